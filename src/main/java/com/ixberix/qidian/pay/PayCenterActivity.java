/*
 * Shows a payment screen for an order passed in the intent extra "backPayBean": it displays the
 * amount and, when the pay view is tapped, has the presenter fetch WeChat payment data, which
 * onGetOrder hands to WeChatPayUtil.pay. The payment result arrives later as a PayCenterEvent on
 * EventBus, so the activity is registered in initView and unregistered in onDestroy.
 */
package com.ixberix.qidian.pay;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.BackPayBean;
import com.ixberix.qidian.bean.PayDataBean;
import com.ixberix.qidian.eventbus.PayCenterEvent;
import com.ixberix.qidian.util.WeChatPayUtil;
import com.ixberix.qidian.widget.CommonTitleBar;
import com.githang.statusbar.StatusBarCompat;
import com.rmt.qidiannews.R;

import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.PreferencesUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayCenterActivity extends BaseSlideCloseActivity implements PayCenterUi {

   private PayCenterPresenter payCenterPresenter;
   private TextView tv_zhifu;
   private TextView tv_rmb;


   @Override protected void initCommonView(Bundle savedInstanceState) {

   }


   @Override protected void getData() {

      // Night mode sets a fixed dark status bar color; otherwise the bar is made transparent,
      // except on API level 26 where it is left as is.
      if (ProjectApplication.isInNightMode()) {
         StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.t373737));
      } else {
         if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.transparent),
                    true);
         }
      }
   }


/*
 * 订阅支付返回结果
 * */

   @Subscribe
   public void onPayEvent(PayCenterEvent payEvent) {
      LogUtil.d("PayCenterActivity支付回调 payEvent ="+payEvent.code);
      // Code 0 counts as success and closes the screen; any other code only shows a retry message,
      // leaving the screen open so pay can be tapped again.
      ToastUtil.showToast(payEvent.code == 0 ? "支付成功" : "支付出现问题，请重试");
      if (payEvent.code == 0) {
         finish();
      }
   }

   @Override protected void onDestroy() {
      super.onDestroy();
      EventBus.getDefault().unregister(this);
   }

   public PayCenterActivity() {
      super(R.layout.act_pay_center);
   }


   @Override protected void initView(Bundle savedInstanceState) {
      // Registers onPayEvent for PayCenterEvent; onDestroy removes this registration.
      EventBus.getDefault().register(this);
      CommonTitleBar bar = new CommonTitleBar(this);
      bar.showTitleText("支付");
      bar.showRightText("");
      bar.showLeftImage(R.mipmap.back);
      bar.setLeftClickListener((view) -> finish());

      payCenterPresenter = new PayCenterPresenter(this);
      tv_zhifu = findViewById(R.id.tv_zhifu);
      tv_rmb = findViewById(R.id.tv_rmb);
      // With no extra, the amount keeps its layout text and tapping pay does nothing, because both
      // uses check for null.
      BackPayBean backPayBean = (BackPayBean) getIntent().getSerializableExtra("backPayBean");

      if (backPayBean != null) {
         LogUtil.d("backPayBean = "+backPayBean.getPayAppId());
         tv_rmb.setText(backPayBean.getPayRmbStr());
      }

      tv_zhifu.setOnClickListener(new View.OnClickListener() {
         @Override public void onClick(View v) {
            if (backPayBean != null) {
               // Results come back through onGetOrder on success or onError on failure.
               payCenterPresenter.getPay(backPayBean.getPayAppId(), backPayBean.getOrderNumber(),"wechatAppPay");
            }
         }
      });

   }

   @Override public void onGetOrder(PayDataBean payDataBean) {
      LogUtil.d("获取订单信息成功 订单id =" + payDataBean.getOut_trade_no());
      // Saves out_trade_no under the preference key "trade_id" before handing the signed fields to
      // WeChatPayUtil.pay.
      PreferencesUtil.setPreferences(this,"trade_id",payDataBean.getOut_trade_no());
      WeChatPayUtil.pay(this, payDataBean.getPartnerid(), payDataBean.getPrepayid(),
              payDataBean.getNonceStr(), payDataBean.getTimeStamp(), payDataBean.getSign());
   }

   @Override public void onError(String msg) {
      ToastUtil.showToast(msg);
   }

   public boolean validate() {
      return true;
   }

   /**
    * Shows a fixed message and ignores msg.
    */
   @Override public void fail(String msg) {
      ToastUtil.showToast("获取信息失败");
   }
}
