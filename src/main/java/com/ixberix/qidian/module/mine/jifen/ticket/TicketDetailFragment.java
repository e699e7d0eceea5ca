/*
 * Shows the outcome of one exchange, taken from the ticket given by the host, and below it a
 * two-column grid that TicketDetailPresenter fills page by page. initView wires the click
 * handlers, fills the top section and requests page 1. Pull-to-refresh resets mPage to 1, and
 * reaching the bottom asks for the next page. The presenter answers through onTicketDetail or
 * fail; both read mPage, to choose between replacing and appending and to roll back a failed page.
 * setId and setTopBean must be called before the view is created, because initView reads both
 * values.
 */
package com.ixberix.qidian.module.mine.jifen.ticket;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixberix.qidian.adapter.jifen.GoodItemAdapter;
import com.ixberix.qidian.bean.GoodRecommedListBean;
import com.ixberix.qidian.bean.JiFenTicketDetailGood;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.module.mine.jifen.JiFenMainActivity;
import com.ixberix.qidian.module.mine.jifen.useticket.UseTicketDetailActivity;
import com.king.zxing.util.CodeUtils;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.template.CustomRecyclerScrollListener;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

public class TicketDetailFragment extends BaseFragment implements View.OnClickListener, TicketDetailUi {

   private boolean canRefresh = true;

   @BindView(com.daasuu.ei.R.id.scrollView)
   NestedScrollView scrollView;
   @BindView(R.id.tv_jifen)
   TextView tv_jifen;
   @BindView(R.id.tv_name)
   TextView tv_name;
   @BindView(R.id.tv_use)
   TextView tv_use;
   @BindView(R.id.tv_duihuan_num)
   TextView tv_duihuan_num;
   @BindView(R.id.tv_fail_info)
   TextView tv_fail_info;
   @BindView(R.id.tv_fanhui)
   TextView tv_fanhui;
   @BindView(R.id.tv_copy)
   TextView tv_copy;

   @BindView(R.id.ll_good_fail)
   LinearLayout ll_good_fail;
   @BindView(R.id.rv_common)
   RecyclerView recycleView;
   @BindView(R.id.iv_back)
   ImageView iv_back;
   @BindView(R.id.iv_pic)
   ImageView iv_pic;
   @BindView(R.id.iv_code)
   ImageView iv_code;
   @BindView(R.id.ll_good_success)
   LinearLayout ll_good;
   @BindView(R.id.list_loding_base)
   RelativeLayout list_loding_base;
   @BindView(R.id.rl_top)
   RelativeLayout rl_top;
   @BindView(R.id.card_num)
   TextView card_num;

   @BindView(R.id.card_password)
   TextView card_password;

   @BindView(R.id.iv_show)
   ImageView iv_show;

   @BindView(R.id.tv_duihuan_title)
   TextView tv_duihuan_title;

   @BindView(R.id.tv_copy_card)
   TextView tv_copy_card;

   @BindView(R.id.tv_copy_pass)
   TextView tv_copy_pass;

   @BindView(R.id.rl_duihuan)
   RelativeLayout rl_duihuan;

   @BindView(R.id.ll_card)
   LinearLayout ll_card;

   /**
    * Grid adapter. It is created empty in initView and grows only through onTicketDetail.
    */
   private GoodItemAdapter newsListAdapter;
   private TicketDetailPresenter jiFenDetailPresenter;
   private SmartRefresh smartRefresh;
   /**
    * Records which state showPassWord applied last. It starts false, so the first tap on iv_show
    * shows the password as plain text.
    */
   private boolean pwdIsVisible = false;

   private  JiFenTicketDetailGood ticket;

   public TicketDetailFragment() {
      super(R.layout.frg_ticket_detail);
   }

   @Override
   public void onResume() {

      super.onResume();
   }

   /**
    * Passed unchanged as the first argument of every page request. It stays 0 if setId is never
    * called.
    */
   private int id = 0;

   /**
    * Page most recently requested. It is 1 on entry and after a refresh, is raised before each
    * bottom-reach request, and is lowered by fail for pages above 1. onTicketDetail reads it to
    * tell a first page from a later one.
    */
   private int mPage=1;

   public void setId(int id) {
      this.id = id;
   }

   public void setTopBean(JiFenTicketDetailGood ticket) {
      this.ticket = ticket;
   }

   @Override
   protected void initCommonView(Bundle savedInstanceState) {
      // initView calls into this presenter both in its listeners and for the first load, so it
      // relies on this running first.
      jiFenDetailPresenter = new TicketDetailPresenter(this);
   }

   /**
    * Decoding the logo and encoding the QR code run on a worker thread; the bitmap is posted back
    * because views may only be touched on the UI thread, and dropped when the screen has gone
    * (its views unbound) by then. The 70 dp size is converted to pixels first.
    */
   private void createQRCode(String content){
       // Resources are fetched here on the calling thread, while the fragment is still attached,
       // rather than inside the worker.
       final android.content.res.Resources res = getResources();
       new Thread(() -> {
           Bitmap logo = BitmapFactory.decodeResource(res, R.mipmap.ic_launcher);
           Bitmap bitmap = CodeUtils.createQRCode(content, DensityUtil.dip2px( 70), logo);
           Activity activity = getActivity();
           if (activity != null) {
              activity.runOnUiThread(() -> {
                 if (iv_code != null) {
                    iv_code.setImageBitmap(bitmap);
                 }
              });
           }
       }).start();
   }

   @Override
   protected void initView(Bundle savedInstanceState) {
      iv_back.setOnClickListener(this);
      ll_good.setOnClickListener(this);
      tv_copy.setOnClickListener(this);
      tv_copy_card.setOnClickListener(this);
      tv_copy_pass.setOnClickListener(this);
      iv_show.setOnClickListener(this);
      // Pushes the top bar down by the status bar height. The host activity draws full screen, so
      // without this margin the bar would sit under the status bar.
      RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rl_top.getLayoutParams();
      lp.setMargins(0, Constants.STATUS_BAR_HEIGHT, 0, 0);
      rl_top.setLayoutParams(lp);

      // The loading overlay stays up until the first onTicketDetail or fail hides it.
      list_loding_base.setVisibility(View.VISIBLE);
      newsListAdapter = new GoodItemAdapter(new ArrayList<>(), getActivity());
      recycleView.setAdapter(newsListAdapter);
      recycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
      newsListAdapter.notifyDataSetChanged();

      // Refresh resets mPage to 1, so the reply replaces the grid instead of appending to it.
      smartRefresh = new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.smart_refresh));
      smartRefresh.setOnRefreshListener(new Refresh.OnRefreshListener() {
         @Override
         public void onRefresh() {
            mPage = 1;
            jiFenDetailPresenter.getDepartmentDetails(id, mPage);
         }
      });

      // With no ticket, neither the success section nor the failure section is touched.
      if(ticket!=null){
          LogUtil.d("ticket.getBuy_result_state() ="+ticket.getBuy_result_state());
         // Only state 1 shows the success section. Any other value shows the failure section with
         // the ticket's buy_result text.
         if(ticket.getBuy_result_state()==1){
             ll_good.setVisibility(View.VISIBLE);
             ll_good_fail.setVisibility(View.GONE);
             tv_name.setText(ticket.getGoods_name());
             tv_jifen.setText(ticket.getNum_cost_str());
             tv_duihuan_num.setText(ticket.getRedeem_code());
             //判断是卡券还是码
             if(ticket.getOrder_type()==2){
                 tv_duihuan_title.setText("卡劵");
                 tv_copy.setVisibility(View.VISIBLE);
                 rl_duihuan.setVisibility(View.GONE);
                 ll_card.setVisibility(View.VISIBLE);
                 card_num.setText(ticket.getRedeem_code());
                 card_password.setText(ticket.getRedeem_code_secret());
             }else{
                 tv_duihuan_title.setText("兑换码");
                 rl_duihuan.setVisibility(View.VISIBLE);
                 ll_card.setVisibility(View.GONE);
                 createQRCode(ticket.getRedeem_qrcode());
             }

             MyGlideUtils.loadIvRoundRectBitmap(getContext(),ticket.getGoods_thumbs(),iv_pic,12);
         }else{
             ll_good.setVisibility(View.GONE);
             ll_good_fail.setVisibility(View.VISIBLE);
             tv_fail_info.setText(ticket.getBuy_result());
         }
      }



      tv_use.setOnClickListener(this);
      tv_fanhui.setOnClickListener(this);
      // Each bottom reach raises mPage before the call, so the request carries the new page. For
      // example, 1 becomes 2 and page 2 is requested; fail undoes this.
      recycleView.addOnScrollListener(new CustomRecyclerScrollListener(getActivity()) {
         @Override
         public void onBottomReach() {
            super.onBottomReach();
            if (newsListAdapter != null) {
                jiFenDetailPresenter.getDepartmentDetails(id,++mPage);

            }
         }
      });

       // First load, for page 1. The overlay shown above stays until the reply or failure arrives.
       jiFenDetailPresenter.getDepartmentDetails(id, mPage);

   }


   /**
    * Switches the password field between plain and masked text and the eye icon to match. It then
    * flips the flag, which picks the branch for the next tap.
    */
   private void showPassWord() {
      if (!pwdIsVisible) {
         card_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
          iv_show.setImageDrawable(getResources().getDrawable(R.mipmap.iv_good_pass_show));
      } else {
          iv_show.setImageDrawable(getResources().getDrawable(R.mipmap.iv_good_pass_no_show));
         card_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
      }
      pwdIsVisible = !pwdIsVisible;
   }

   @Override
   public void onClick(View v) {
      switch (v.getId()) {

         case R.id.iv_show:
            showPassWord();
            break;
         case R.id.iv_back:
            getActivity().finish();
            break;
           // Reads ticket, so it needs a non-null ticket; this view is only made visible in the
           // success branch. The use button inside it opens the same order detail.
           case R.id.tv_use:
           case R.id.ll_good_success:
            Intent intent = new Intent();
            intent.putExtra("ticket",ticket);
            intent.putExtra("id",ticket.getOrder_id());
            intent.setClass(getContext(), UseTicketDetailActivity.class);
            IntentUtil.startIntent(getContext(),intent);
            break;
           // The three copy cases differ only in their clip label and source view. Each copies the
           // text the view shows at the moment of the tap.
           case R.id.tv_copy:
           ClipboardManager cm = (ClipboardManager) rootView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
           // 创建普通字符型ClipData
           ClipData mClipData = ClipData.newPlainText("兑换码", tv_duihuan_num.getText().toString());
           // 将ClipData内容放到系统剪贴板里。
           cm.setPrimaryClip(mClipData);
           ToastUtil.showToast("已经复制到剪贴板");
            break;

           case R.id.tv_copy_card:
           ClipboardManager cm1 = (ClipboardManager) rootView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
           // 创建普通字符型ClipData
           ClipData mClipData1 = ClipData.newPlainText("卡号", card_num.getText().toString());
           // 将ClipData内容放到系统剪贴板里。
           cm1.setPrimaryClip(mClipData1);
           ToastUtil.showToast("已经复制到剪贴板");
            break;

             case R.id.tv_copy_pass:
           ClipboardManager cm2 = (ClipboardManager) rootView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
           // 创建普通字符型ClipData
           ClipData mClipData2 = ClipData.newPlainText("密码", card_password.getText().toString());
           // 将ClipData内容放到系统剪贴板里。
           cm2.setPrimaryClip(mClipData2);
           ToastUtil.showToast("已经复制到剪贴板");
              break;

           // Returns to JiFenMainActivity. FLAG_ACTIVITY_CLEAR_TOP removes the activities above an
           // existing instance of it in the task instead of stacking a new copy.
           case R.id.tv_fanhui:
                Intent intent2 = new Intent();
                intent2.setClass(getContext(), JiFenMainActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                IntentUtil.startIntent(getContext(),intent2);
            break;
         default:
            break;
      }
   }

   @Override
   public void onTicketDetail(GoodRecommedListBean detailsBean) {
      // A page that comes after the screen has gone (its views unbound) is dropped.
      if (list_loding_base == null) return;
      canRefresh = true;
      // Hides the first-load overlay and ends any refresh spinner that is running.
      list_loding_base.setVisibility(View.GONE);
      smartRefresh.close();
      // Page 1 (entry or pull-to-refresh) replaces the list; later pages append to it.
      if (mPage == 1) {
         newsListAdapter.getData().clear();
         newsListAdapter.notifyDataSetChanged();
      }
      // Example: after a refresh with 10 items shown, a page-1 reply of 6 leaves 6. A following
      // page-2 reply of 6 then makes 12.
      newsListAdapter.addAllData(detailsBean.getList());
   }

   @Override
   public void fail(String e) {
      // Undoes the increment made for a failed bottom-reach request, so the next bottom reach asks
      // for the same page again. Page 1 is never lowered. For example, a failed page 3 leaves
      // mPage at 2, and the next reach requests 3 again.
      if (mPage > 1) mPage--;
      // A failed page closes the loading overlay and the refresh spinner too, while the screen is there.
      if (list_loding_base != null) {
         list_loding_base.setVisibility(View.GONE);
         smartRefresh.close();
      }
      // The message is shown whether or not the screen is still there.
      ToastUtil.showToast(e);
   }
}
