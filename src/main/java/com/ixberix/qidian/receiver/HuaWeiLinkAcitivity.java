/*
 * Activity reached from a push notification or link that forwards the push payload to the matching
 * news page. initView and onNewIntent both scan the intent extras for a "data" key. Its JSON is
 * parsed into a NewsListBean, a click event is reported, and the bean's intent is started with
 * action newsdetail, after which this activity finishes. onCreate only logs the link's data and
 * name query parameters.
 */
package com.ixberix.qidian.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.gson.NewsReceiverGsonAdapter;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.rmt.qidiannews.R;

import java.util.Iterator;

import net.obvitra.common.template.BaseActivity;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.Json2ObjUtil;
import net.obvitra.common.util.LogUtil;

public class HuaWeiLinkAcitivity extends BaseActivity {
    public HuaWeiLinkAcitivity() {
        // The layout is handed to BaseActivity's constructor.
        super( R.layout.act_deep);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.d("HuaWeiLinkAcitivity onResume");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.d("HuaWeiLinkAcitivity onDestroy");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = this.getIntent();
        getIntentData(intent);
        LogUtil.d("HuaWeiLinkAcitivity initView");
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d("HuaWeiLinkAcitivity onCreate");
        Intent intent=getIntent();
        LogUtil.d("intent ="+intent.toURI());
        // 推送启动时可能没有 data uri
        if (intent != null && intent.getData() != null) {
            String data=intent.getData().getQueryParameter("data");
            String name=intent.getData().getQueryParameter("name");
            LogUtil.d("data = " + data+"---"+name);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.d("HuaWeiLinkAcitivity onNewIntent");
        this.getIntentData(intent);
    }

    private void getIntentData(Intent intent) {
        String msgId = "";
        String cmd = "";
        int nid = -1;
        if (intent != null) {
            // These push ids are only logged.
            msgId = intent.getStringExtra("_push_msgid");
            cmd = intent.getStringExtra("_push_cmd_type");
            nid = intent.getIntExtra("_push_notifyid", -1);
            Bundle data = intent.getExtras();
            if (data != null) {
                Iterator<String> it = data.keySet().iterator();
                while (it.hasNext()) {
                    String key = it.next() + "";
                    // String concatenation turns a null value into the text "null", which passes
                    // the emptiness check and reaches jump.
                    String content = "" + data.get(key);
                    LogUtil.d("receive data from push, key = " + key + ", content = " + content);
                    // Every extra is logged, but only the data key leads to navigation.
                    if ("data".equals(key) && !TextUtils.isEmpty(content)) {
                        jump(this,content);
                    }
                }
                LogUtil.d("receive data from push，msgId = " + msgId + ", cmd = " + cmd + ", notifyId = " + nid);

            } else {
                LogUtil.d("intent = null");
            }
        }
    }
    private void jump(Context context, String selfDefineContentString) {
        try {
            // A blank payload is skipped, and the activity is not finished.
            if(selfDefineContentString!=null&&selfDefineContentString.trim().length()>0){
                LogUtil.d("HuaWeiLinkAcitivity"+" jump"+selfDefineContentString);
                NewsListBean bean = Json2ObjUtil.json2ObjByType(selfDefineContentString,new NewsReceiverGsonAdapter(),NewsListBean.class);
                // With cdnSwitch on, the bean's Android JSON URL is stored globally before the
                // detail page opens.
                if (ProjectApplication.cdnSwitch) {
                    ProjectApplication.detailUrl = bean.getAndroidJsonConUrl();
                }
                SmcicUtil.pushClick(bean.getTitle(),bean.getId()+"","","图文");
                Intent i = bean.getIntent(context);
                i.setAction("newsdetail");
                IntentUtil.startIntent(context,i);
                // finish runs only after a successful start; if parsing or starting throws, the
                // exception is printed and this activity stays open.
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
