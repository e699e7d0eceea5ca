/*
 * Starts activities with a common transition, and in one overload sends an art-detail request to
 * the user's own detail screen. Every startIntent overload ends in the synchronized four-argument
 * version. That version starts the activity and, when the context is a BaseActivity, applies the
 * open and close animations and may finish it after 300 ms. startApp uses isAppStart to launch
 * another component only when no running task already shows the given class.
 */
package net.obvitra.common.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.MemberAssetsBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.module.mine.detail.ArtDetailsActivity;
import com.ixberix.qidian.module.mine.myart.MyArtDetailsActivity;
import com.rmt.qidiannews.R;

import net.obvitra.common.template.BaseActivity;

import java.util.Iterator;
import java.util.List;

public class IntentUtil {

	/**
	 * Tied to the main looper, so the delayed finish runs on the UI thread whichever thread made
	 * the call.
	 */
	private static Handler HANDLER = new Handler(Looper.getMainLooper());

	public static void startIntent(Context context, Class<?> target) {
		// Both Class overloads go straight to the three-argument version, so neither applies the
		// art-detail redirect.
		startIntent(context, new Intent(context, target), true);
	}

	public static void startIntent(Context context, Class<?> target, boolean isTask) {
		Intent intent = new Intent(context, target);
		if (isTask)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startIntent(context, intent, true);
	}

	public static void startIntent(Context context, Intent intent) {
		Class<?> c = null;
		if(intent.getComponent() != null) {
			if(intent.getComponent().getClassName() != null) {
				try {
					c = Class.forName(intent.getComponent().getClassName());
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
		// Without an orgId extra this is -1, which matches only a media entry whose id parses to
		// -1.
		int orgId=intent.getIntExtra("orgId", -1);
		// c stays null when the intent has no component or its class cannot be loaded, so no
		// redirect happens.
		if(c == ArtDetailsActivity.class && ProjectApplication.getCurrentUser()!=null && isMine(orgId)){
			intent.setClass(context, MyArtDetailsActivity.class);
		}
		startIntent(context, intent, true);
	}
	/**
	 * Compares orgId with every entry in Constants.mediaList without stopping early; for example,
	 * orgId 12 with ids "5" and "12" gives true. A non-numeric id makes parseInt throw
	 * NumberFormatException.
	 */
	public static boolean isMine(int orgId){
		boolean isMine=false;
		if(Constants.mediaList.size()>0){
			for (MemberAssetsBean.MemberMediaData mb:Constants.mediaList
					) {
				if(orgId==Integer.parseInt(mb.getId())){
					isMine=true;
				}
			}
		}

		return isMine;
	}
	
	public static void startIntent(Context context, Intent intent, boolean needCloseAni) {
		startIntent(context, intent, needCloseAni, false);
	}

	/**
	 * Static synchronized, so launches from different threads run one at a time on the IntentUtil
	 * class lock.
	 */
	public static synchronized void startIntent(Context context, Intent intent, boolean needCloseAni,
			final boolean needClose) {
		context.startActivity(intent);
		if (context instanceof BaseActivity) {
			final BaseActivity activity = (BaseActivity) context;
			// needCloseAni picks the close animation for the outgoing activity; otherwise the
			// no-change variant is used.
			activity.overridePendingTransition(R.anim.activity_common_open,
					needCloseAni ? R.anim.activity_common_close : R.anim.activity_common_close_no_change);
			// The runnable is posted even when needClose is false; the flag is read only when it
			// runs, 300 ms later.
			HANDLER.postDelayed(new Runnable() {

				@Override
				public void run() {
					if (needClose)
						activity.finish();
				}
			}, 300);
		}
	}

    /**
     * 启动任意应用
     * @param context 上下文
     * @param appPkn 活动名
     * @param appClass 类包名
     * @param the_Class_full_name 类的全部名
     */
    public static void startApp(Context context, String appPkn, String appClass, String the_Class_full_name){
    	// appPkn is compared with activity class names, not package names. appClass is the package
    	// of the new ComponentName and the_Class_full_name its class.
    	if(!isAppStart(context, appPkn)){
    		Intent mIntent = new Intent();
    		mIntent.setComponent(new ComponentName(appClass, the_Class_full_name));
    		context.startActivity(mIntent);
    	}
    }

    public static boolean isAppStart(Context context, String appPkn){
    	boolean isStart = false;
    	//获取app的activity管理器，来进行相对于的操作
        ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
        //获得当前任务栈的前100
        List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(100);
        Iterator<ActivityManager.RunningTaskInfo> it = list.iterator();//list列表里可能有多个堆栈,获得迭代器
        while (it.hasNext()) {
            ActivityManager.RunningTaskInfo taskInfo = it.next();//获得堆栈
            //栈顶或栈底的活动名与之相同,表示已经开启
            if (taskInfo.topActivity.getClassName().equals(appPkn)||taskInfo.baseActivity.getClassName().equals(appPkn)) {
            	isStart = true;
                break;
            }
        }  
        return isStart;
    }
}
