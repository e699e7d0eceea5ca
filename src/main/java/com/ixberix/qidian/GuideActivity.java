/*
 * Guide screen that plays a Lottie animation in four segments, pausing at elapsed-time thresholds
 * of 900, 2770, 4700 and 7000 ms. A left swipe resumes to the next pause. A right swipe rewinds
 * one segment. Once the fourth pause is reached, a tap or a left swipe opens WelcomeActivity. The
 * four boolean flags are shared between the update listener, which clears them, and the touch
 * handler, which re-arms them. Helpers also route a push payload to its target screen, and a pager
 * adapter supplies guide images.
 */
package com.ixberix.qidian;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.gson.NewsReceiverGsonAdapter;
import com.rmt.qidiannews.R;

import net.obvitra.common.template.BaseActivity;
import net.obvitra.common.util.Json2ObjUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.UpdateUtil;

import java.util.Set;

public class GuideActivity extends BaseActivity {
    private ViewPager pager;
    /**
     * Read by the adapter's last page: when true, a tap finishes this activity instead of opening
     * WelcomeActivity.
     */
    boolean isFromSetting = false;
    private LinearLayout llIndicator;
    private int[] pics = {R.mipmap.guide1, R.mipmap.guide2, R.mipmap.guide3};
    private LottieAnimationView lottieAnimationView;
    /**
     * Each flag stays true until the animation passes its threshold and is paused there, and a
     * rewind sets flags back to true so the same pause fires again.
     */
    private boolean isFirst = true;
    private boolean isSecond = true;
    private boolean isThird = true;
    private boolean isFourth = true;
    public GuideActivity() {
        super(R.layout.act_guide);
    }

    /**
     * Starts WelcomeActivity from the given context and finishes this activity.
     */
    public void goToWelcome(Context context) {
        context.startActivity(new Intent(context, WelcomeActivity.class));
        LogUtil.d(System.currentTimeMillis()+"-------");
        finish();
    }

    /**
     * Logs every extra, and for a non-empty "json" extra calls jump, which opens the target
     * screen; a null extra becomes the text "null", which counts as non-empty.
     */
    private void getIntentData(Intent intent) {
        if (intent == null) {
            return;
        }
        String msgId = intent.getStringExtra("_push_msgid");
        String cmdStr = intent.getStringExtra("_push_cmd_type");
        // When the extra is absent, -1 is used.
        int notifyId = intent.getIntExtra("_push_notifyid", -1);

        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Set<String> keys = bundle.keySet();
            for (String key : keys) {
                Object obj = bundle.get(key);
                String value = obj + "";
                LogUtil.d("receive data from push, key = " + key + ", content = " + value);
                if ("json".equals(key) && !TextUtils.isEmpty(value)) {
                    //接受到消息后，再跳转自定义的跳转页面
                    jump(this,value);
                }
            }
            LogUtil.d("receive data from push，msgId = " + msgId + ", cmd = " + cmdStr + ", notifyId = " + notifyId);
        } else {
            LogUtil.d("intent = null");
        }
    }

    private boolean fromPush = false;
    /**
     * Parses the JSON into a NewsListBean with the custom Gson adapter and asks it for an Intent.
     * It launches that Intent with NEW_TASK and CLEAR_TOP and then finishes. Any exception is
     * printed and the activity stays open, but fromPush stays true because it is set first.
     */
    private void jump(Context context, String value){
        fromPush = true;
        try {
            NewsListBean item = Json2ObjUtil.json2ObjByType(value, new NewsReceiverGsonAdapter(), NewsListBean.class);
            Intent intent = item.getIntent(context);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.d("fromPush = " + fromPush);
    }

    /**
     * From KitKat on, IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide again;
     * older versions use LOW_PROFILE instead.
     */
    public void setHideVirtualKey(Window window) {
        //隐藏虚拟按键并全屏显示
        int uiOptions = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int kitKatValue =
                            View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            ;

            uiOptions |= kitKatValue;
        } else {
            uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }

        window.getDecorView().setSystemUiVisibility(uiOptions);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LogUtil.d(System.currentTimeMillis()+"-------");
        lottieAnimationView = (LottieAnimationView) findViewById(R.id.animation_view);
        // The animation is loaded from the asset file "data.json".
        lottieAnimationView.setAnimation("data.json");
        try {
            // Both branches call goToWelcome, which finishes this activity, but the rest of
            // initView still runs; a NameNotFoundException is only printed.
            if (UpdateUtil.isFirstOpen(this, getPackageName())) {
                goToWelcome(this);
            } else {
                goToWelcome(this);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Both translucent flags are cleared and only the status flag is added back, so the
            // navigation bar is not translucent.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //设置沉浸式
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS );
            //系统栏显示状态变化时，重新隐藏虚拟按键
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    // The hide flags are reapplied each time the system bars change visibility.
                    setHideVirtualKey(getWindow());
                }
            });
        }

        lottieAnimationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing until the fourth pause has been reached.
                if(!isFourth) {
                    goToWelcome(GuideActivity.this);
                }
            }
        });
        lottieAnimationView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN://当屏幕检测到第一个触点按下之后就会触发到这个事件
                        mPosX = event.getX();
                        mPosY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE://当触点在屏幕上有移动的时候
                        mCurPosX = event.getX();
                        mCurPosY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP://当屏幕上唯一的触点放开之后就会触发
                        // The swipe direction comes from the last move point minus the down point,
                        // with a 45 px threshold; for example, down at x=300 and a last move at
                        // x=200 gives -100, a left swipe.
                        if (mCurPosX - mPosX < 0
                        && (Math.abs(mCurPosX - mPosX) > 45)) {
                            LogUtil.d("向左滑动");//向左滑动
                            if(isFourth) {
                                // Before the last pause, the animation plays on to the next
                                // threshold.
                                lottieAnimationView.resumeAnimation();
                            }else{
                                goToWelcome(GuideActivity.this);
                            }
                        } else if (mCurPosX - mPosX > 0
                        && (Math.abs(mCurPosX - mPosX) > 45)) {
                            // Right swipes are ignored while the animation is playing and before
                            // the second pause is reached.
                            if(lottieAnimationView.isAnimating()) {
                                break;
                            }
                            if(!isSecond){
                                LogUtil.d("向右滑动");//向右滑动
                                LogUtil.d("isFourth ="+isFourth+"---isThird ="+isThird+"---isSecond = "+isSecond);
                                // The latest reached pause is rewound: from the fourth it goes to
                                // 23.5/50 = 0.47 progress, from the third to 11.5/50 = 0.23, and
                                // from the second to 0. The matching flags are re-armed so the
                                // update listener pauses there again.
                                if(!isFourth) {
                                    isThird = true;
                                    isFourth = true;
                                    lottieAnimationView.setProgress(23.5f/50.0f);
                                }else if(!isThird) {
                                    isSecond = true;
                                    isThird = true;
                                    lottieAnimationView.setProgress(11.5f/50.0f);
                                }else if(!isSecond) {
                                    isFirst = true;
                                    isSecond = true;
                                    lottieAnimationView.setProgress(0);
                                }
                                lottieAnimationView.resumeAnimation();

                            }
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL://如果收不到UP事件那么CANCEL事件也可以
                        break;
                }
                // The event is not consumed, so the view's own click handling still runs.
                return false;
            }
        });
        lottieAnimationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                LogUtil.d("time =" + (valueAnimator.getAnimatedFraction() * valueAnimator.getDuration()));
                // Elapsed ms is the fraction times the duration; for example, 0.25 of a 4000 ms
                // duration gives 1000, which is over 900 and pauses the first stop if isFirst is
                // still true.
                float time = (valueAnimator.getAnimatedFraction() * valueAnimator.getDuration());
                if(time > 900 && isFirst) {
                    lottieAnimationView.pauseAnimation();
                    isFirst = false;
                }
                if(time > 2770 && isSecond) {
                    lottieAnimationView.pauseAnimation();
                    isSecond = false;
                }
                if(time > 4700 && isThird) {
                    lottieAnimationView.pauseAnimation();
                    isThird = false;
                }
                if(time > 7000 && isFourth) {
                    lottieAnimationView.pauseAnimation();
                    isFourth = false;
                }
            }
        });

        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * These hold the down point and the latest move point of the current gesture, in view pixels.
     */
    private float mPosX, mPosY, mCurPosX, mCurPosY;
    @Override
    protected void getData() {

    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {

    }

    /**
     * Shows one page per image resource, and only the last page shows the go button and handles
     * taps.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        private int[] imagesRsId;

        public ViewPagerAdapter(int[] imagesRsId) {
            this.imagesRsId = imagesRsId;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added, since that view is itself the page key.
            container.removeView((View) object);
        }

        private class ViewHold {
            private ImageView ivPic;
            private ImageView go;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is inflated without a parent and is attached by the addView call below.
            View view = LayoutInflater.from(GuideActivity.this).inflate(R.layout.item_vp_guide, null);
            ViewHold viewHold = new ViewHold();
            viewHold.ivPic = (ImageView) view.findViewById(R.id.givPic);
            viewHold.go = (ImageView) view.findViewById(R.id.goBtn);
            if (imagesRsId != null && imagesRsId.length > 0) {
                viewHold.ivPic.setImageResource(imagesRsId[position]);
            }
            if (position == imagesRsId.length - 1) {
                viewHold.go.setVisibility(View.VISIBLE);
                viewHold.ivPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Returns to the caller when opened from settings, and otherwise continues
                        // to WelcomeActivity.
                        if (isFromSetting) {
                            finish();
                        }else{
                            goToWelcome(GuideActivity.this);
                        }
                    }
                });
            }else{
                viewHold.go.setVisibility(View.GONE);
            }

            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            return imagesRsId.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matching works because instantiateItem returns the page view itself.
            return view == object;
        }
    }
}
