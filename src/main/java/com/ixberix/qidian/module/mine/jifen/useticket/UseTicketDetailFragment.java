/*
 * Shows the detail of one redeemed points ticket. initView wires the click handlers, gathers nine
 * location slots into parallel lists and asks the presenter for the detail of the id given to
 * setId, both at start and on each pull-to-refresh. The presenter answers through onJiFenDetails
 * or fail, which switch sections by order type and state, fill texts, load images and start QR
 * generation on a worker thread. Clicks copy codes to the clipboard, mask or unmask the card
 * password, or open the goods detail screen with the goods_id kept from the last answer. setId has
 * to come before initView for the first request to use that id.
 */
package com.ixberix.qidian.module.mine.jifen.useticket;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.ixberix.qidian.bean.JiFenTicketDetailGood;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.module.mine.jifen.detail.JiFenDetailActivity;
import com.king.zxing.util.CodeUtils;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

public class UseTicketDetailFragment extends BaseFragment implements View.OnClickListener,UseTicketDetailUi {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_card)
    LinearLayout ll_card;
    @BindView(R.id.list_loding_base)
    RelativeLayout list_loding_base;
    @BindView(R.id.ll_ticket)
    LinearLayout ll_ticket;
    @BindView(R.id.rl_duihuan)
    RelativeLayout rl_duihuan;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.pb)
    RelativeLayout pb;
    @BindView(R.id.tv_jifen)
    TextView tv_jifen;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_duihuan_title)
    TextView tv_duihuan_title;
    @BindView(R.id.tv_duihuan_num)
    TextView tv_duihuan_num;
    @BindView(R.id.tv_good_info)
    TextView tv_good_info;
    @BindView(R.id.tv_guize_info)
    TextView tv_guize_info;
    @BindView(R.id.tv_use)
    TextView tv_use;
    @BindView(R.id.tv_duihuan)
    TextView tv_duihuan;
    @BindView(R.id.rl_good_item)
    RelativeLayout rl_good_item;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.tv_copy_card)
    TextView tv_copy_card;
    @BindView(R.id.ll_guize)
    LinearLayout ll_guize;
    @BindView(R.id.tv_ticket_num)
    TextView tv_ticket_num;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_hexiao_time)
    TextView tv_hexiao_time;
    @BindView(R.id.tv_xiadan_time)
    TextView tv_xiadan_time;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.card_num)
    TextView card_num;
    @BindView(R.id.tv_card_num)
    TextView tv_card_num;
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.iv_3)
    ImageView iv_3;
    @BindView(R.id.iv_4)
    ImageView iv_4;
    @BindView(R.id.iv_5)
    ImageView iv_5;
    @BindView(R.id.iv_6)
    ImageView iv_6;
    @BindView(R.id.iv_7)
    ImageView iv_7;
    @BindView(R.id.iv_8)
    ImageView iv_8;
    @BindView(R.id.iv_9)
    ImageView iv_9;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_5)
    TextView tv_5;
    @BindView(R.id.tv_6)
    TextView tv_6;
    @BindView(R.id.tv_7)
    TextView tv_7;
    @BindView(R.id.tv_8)
    TextView tv_8;
    @BindView(R.id.tv_9)
    TextView tv_9;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;
    @BindView(R.id.ll_4)
    LinearLayout ll_4;
    @BindView(R.id.ll_5)
    LinearLayout ll_5;
    @BindView(R.id.ll_6)
    LinearLayout ll_6;
    @BindView(R.id.ll_7)
    LinearLayout ll_7;
    @BindView(R.id.ll_8)
    LinearLayout ll_8;
    @BindView(R.id.ll_9)
    LinearLayout ll_9;
    @BindView(R.id.ll_pass)
    LinearLayout ll_pass;
    @BindView(R.id.card_password)
    TextView card_password;
    @BindView(R.id.iv_show)
    ImageView iv_show;
    @BindView(R.id.tv_copy_pass)
    TextView tv_copy_pass;

    /**
     * Bound through an id from the com.daasuu.ei resource class rather than the app's own R.
     */
    @BindView(com.daasuu.ei.R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Wraps the layout's smart_refresh view and is created in initView, so onJiFenDetails and fail
     * depend on initView having run before they close it.
     */
    private SmartRefresh smartRefresh;

    /**
     * Created in initCommonView with this fragment as its UI, so its answers come back to
     * onJiFenDetails or fail.
     */
    private UseTicketDetailPresenter jiFenDetailPresenter;

    private boolean canRefresh = true;
    /**
     * Whether card_password shows plain text; it starts false, so the first eye click unmasks the
     * password.
     */
    private  boolean pwdIsVisible = false;
    /**
     * Ticket id used for every request, both the first one and each refresh; it stays 0 unless
     * setId gives another value.
     */
    private int id = 0;
    /**
     * Taken from each detail answer and sent as "id" to the goods detail screen; until an answer
     * arrives it is 0, so an early click opens that screen with 0.
     */
    private int goods_id = 0;


    /**
     * Parallel lists where index i holds the row, text and icon of location slot i+1, so
     * initLocation can address one slot by one index.
     */
    private List<LinearLayout> ll_list = new ArrayList<>();
    private List<TextView> tv_list = new ArrayList<>();
    private List<ImageView> iv_list = new ArrayList<>();

    /**
     * The base class receives the layout to inflate.
     */
    public UseTicketDetailFragment() {
        super(R.layout.frg_use_ticket_detail);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        // The presenter has to exist before initView, because initView sends the first request
        // through it.
        jiFenDetailPresenter = new UseTicketDetailPresenter(this);
    }

    /**
     * The QR bitmap is built on a worker thread, and only the ImageView update is posted back to
     * the UI thread, and dropped when the screen has gone (its views unbound) by then. The size is
     * 70dp converted to pixels, with the launcher icon as the centre logo.
     */
    private void createQRCode(String url){
        // Resources are read here on the calling thread, because a Fragment's getResources needs
        // an attached context; the worker uses only this reference.
        final android.content.res.Resources res = getResources();
        new Thread(() -> {
            Bitmap logo = BitmapFactory.decodeResource(res, R.mipmap.ic_launcher);
            Bitmap bitmap = CodeUtils.createQRCode(url, DensityUtil.dip2px(70.0F), logo);
            // The activity is looked up once the bitmap is ready; null means the fragment has been
            // detached, and the bitmap is then thrown away.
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

    /**
     * Fills at most nine slots in list order: entry i makes row i visible, sets its text to the
     * entry's content and loads its icon center-cropped. Entries past the ninth are skipped, so 11
     * shops fill slots 1 to 9 and drop the last two. Slots with no entry keep the visibility they
     * already had.
     */
    private void initLocation(List<JiFenTicketDetailGood.ShopInfo> shops_info){
        for (int i=0;i<shops_info.size();i++){
            if (i<9){
                JiFenTicketDetailGood.ShopInfo shopInfo = shops_info.get(i);
                ll_list.get(i).setVisibility(View.VISIBLE);
                tv_list.get(i).setText(shopInfo.getContent());
                MyGlideUtils.loadIvCenterCrop(getContext(),shopInfo.getIcon(),iv_list.get(i));
            }
        }

    }

    /**
     * Runs once the views are bound. It registers this fragment for every clickable view, shows
     * the loading overlay, pushes the top bar below the status bar, builds the slot lists and
     * sends the first request.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        iv_back.setOnClickListener(this);
        tv_duihuan.setOnClickListener(this);
        tv_copy.setOnClickListener(this);
        tv_copy_card.setOnClickListener(this);
        tv_copy_pass.setOnClickListener(this);
        rl_good_item.setOnClickListener(this);
        // The overlay stays up until a non-null detail or a failure hides it.
        list_loding_base.setVisibility(View.VISIBLE);
        iv_show.setOnClickListener(this);
        // The top margin equals the status bar height, so the top bar is not drawn under the
        // status bar on the full-screen activity.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_top.getLayoutParams();
        params.setMargins(0, Constants.STATUS_BAR_HEIGHT,0,0);
        rl_top.setLayoutParams(params);

        // Order matters here: index i in each list has to be ll_(i+1), tv_(i+1) and iv_(i+1), or
        // initLocation would pair one shop's text with another slot's row.
        ll_list.add(ll_1);
        ll_list.add(ll_2);
        ll_list.add(ll_3);
        ll_list.add(ll_4);
        ll_list.add(ll_5);
        ll_list.add(ll_6);
        ll_list.add(ll_7);
        ll_list.add(ll_8);
        ll_list.add(ll_9);

        tv_list.add(tv_1);
        tv_list.add(tv_2);
        tv_list.add(tv_3);
        tv_list.add(tv_4);
        tv_list.add(tv_5);
        tv_list.add(tv_6);
        tv_list.add(tv_7);
        tv_list.add(tv_8);
        tv_list.add(tv_9);

        iv_list.add(iv_1);
        iv_list.add(iv_2);
        iv_list.add(iv_3);
        iv_list.add(iv_4);
        iv_list.add(iv_5);
        iv_list.add(iv_6);
        iv_list.add(iv_7);
        iv_list.add(iv_8);
        iv_list.add(iv_9);

        smartRefresh = new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.smart_refresh));
        smartRefresh.setOnRefreshListener(new Refresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull repeats the same request for the same id, and the spinner is closed
                // again by onJiFenDetails or fail.
                jiFenDetailPresenter.getDepartmentDetails(id);
            }
        });

        jiFenDetailPresenter.getDepartmentDetails(id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.iv_show:
                showPassWord();
                break;
            // The goods row and the redeem button open the same goods detail screen, passing
            // goods_id from the last answer.
            case R.id.rl_good_item:
            case R.id.tv_duihuan:
                Intent intent = new Intent();
                intent.putExtra("id",goods_id);
                intent.setClass(getContext(), JiFenDetailActivity.class);
                IntentUtil.startIntent(getContext(),intent);
                break;
            case R.id.tv_copy:
                // Each copy button puts the text its view shows at that moment on the clipboard as
                // plain text, under its own label, so an empty or older value is copied as it
                // stands.
                ClipboardManager clipboard = (ClipboardManager) rootView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("兑换码", tv_duihuan_num.getText().toString());
                clipboard.setPrimaryClip(clip);
                ToastUtil.showToast("已经复制到剪贴板");
                break;
            case R.id.tv_copy_card:
                ClipboardManager clipboard1 = (ClipboardManager) rootView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip1 = ClipData.newPlainText("卡号", card_num.getText().toString());
                clipboard1.setPrimaryClip(clip1);
                ToastUtil.showToast("已经复制到剪贴板");
                break;
            case R.id.tv_copy_pass:
                ClipboardManager clipboard2 = (ClipboardManager) rootView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The real password text is copied even while it is masked, because a
                // transformation method only changes how text is drawn, not what getText returns.
                ClipData clip2 = ClipData.newPlainText("密码", card_password.getText().toString());
                clipboard2.setPrimaryClip(clip2);
                ToastUtil.showToast("已经复制到剪贴板");
                break;
        }
    }

    /**
     * Switches card_password between plain and masked display and swaps the eye icon to match. The
     * flag flips after the change, so it always records the state just applied.
     */
    private void showPassWord() {
        if (!pwdIsVisible) {
            //密码可见
            card_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iv_show.setImageDrawable(getResources().getDrawable(R.mipmap.iv_good_pass_show));
        } else {
            //密码不可见
            iv_show.setImageDrawable(getResources().getDrawable(R.mipmap.iv_good_pass_no_show));
            card_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        pwdIsVisible = !pwdIsVisible;
    }

    /**
     * Presenter callback with the ticket detail. A null detail only closes the spinner and leaves
     * the loading overlay showing.
     */
    @Override
    public void onJiFenDetails(JiFenTicketDetailGood detailsBean) {
        // A detail that comes after the screen has gone (its views unbound) is dropped.
        if (list_loding_base == null) return;
        canRefresh = true;
        smartRefresh.close();
        if (detailsBean != null){
            list_loding_base.setVisibility(View.GONE);
            goods_id = detailsBean.getGoods_id();

            // Type 2 is shown as a card: the card number and secret fill the card section, while
            // the redeem-code row and the used-ticket section are hidden. Any other type shows the
            // redeem-code row and hides the card section.
            if (detailsBean.getOrder_type() == 2){
                tv_duihuan_title.setText("卡劵");
                tv_copy.setVisibility(View.VISIBLE);
                ll_guize.setVisibility(View.VISIBLE);
                pb.setVisibility(View.VISIBLE);
                ll_ticket.setVisibility(View.GONE);
                rl_duihuan.setVisibility(View.GONE);
                ll_card.setVisibility(View.VISIBLE);
                card_num.setText(detailsBean.getRedeem_code());
                card_password.setText(detailsBean.getRedeem_code_secret());
            }else {
                tv_duihuan_title.setText("兑换码");
                rl_duihuan.setVisibility(View.VISIBLE);
                ll_card.setVisibility(View.GONE);
            }

            // State 1 marks the ticket usable, and only for type 1 does it show the rules and QR
            // area and build the QR from redeem_qrcode. State 2 marks it used, hides the rules and
            // QR area and fills the used-ticket section. State 3 marks it expired and hides the QR
            // area, ticket section, password row and copy button. Any other state leaves all these
            // views as they were.
            switch (detailsBean.getOrder_state()){
                case 1:
                    tv_use.setText("可使用");
                    if (detailsBean.getOrder_type() == 1){
                        tv_copy.setVisibility(View.VISIBLE);
                    ll_guize.setVisibility(View.VISIBLE);
                    pb.setVisibility(View.VISIBLE);
                    ll_ticket.setVisibility(View.GONE);
                    createQRCode(detailsBean.getRedeem_qrcode());
                    }
                    break;
                case 2:
                    tv_use.setText("已使用");
                    tv_copy.setVisibility(View.GONE);
                    ll_guize.setVisibility(View.GONE);
                    pb.setVisibility(View.GONE);
                    ll_ticket.setVisibility(View.VISIBLE);
                    // Joining with "" turns each value into text whatever its type; an object
                    // value that is null would show as the text null.
                    tv_ticket_num.setText(""+detailsBean.getPay_integral());
                    tv_phone.setText(""+detailsBean.getMember_phone());
                    tv_hexiao_time.setText(""+detailsBean.getOrder_use_at());
                    tv_xiadan_time.setText(""+detailsBean.getOrder_created_at());
                    tv_order_num.setText(detailsBean.getOrder_number());
                    ll_pass.setVisibility(View.GONE);
                    break;
                case 3:
                    tv_use.setText("已过期");
                    ll_guize.setVisibility(View.VISIBLE);
                    ll_ticket.setVisibility(View.GONE);
                    pb.setVisibility(View.GONE);
                    ll_pass.setVisibility(View.GONE);
                    tv_copy.setVisibility(View.GONE);
                    break;
            }



            // Every state except 1 greys both code texts, strikes them through and hides the
            // card-copy button.
            if (detailsBean.getOrder_state() !=1){
                tv_duihuan_num.setTextColor(Color.parseColor("#999999"));
                // setFlags replaces the whole flag set of the paint with strike-through plus
                // anti-alias, so any flag set earlier is dropped.
                tv_duihuan_num.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                card_num.setTextColor(Color.parseColor("#999999"));
                tv_card_num.setTextColor(Color.parseColor("#999999"));
                card_num.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                tv_copy_card.setVisibility(View.GONE);
            }

            tv_name.setText(detailsBean.getGoods_name());
            tv_jifen.setText(detailsBean.getNum_cost_str());
            // The code text is set after the styling above, and the grey strike-through applies to
            // the view whatever text it holds.
            tv_duihuan_num.setText(detailsBean.getRedeem_code());

            // A null or empty shop list leaves all nine slots as they are.
            if (detailsBean.getShops_info() !=null && detailsBean.getShops_info().size()>0){
                initLocation(detailsBean.getShops_info());
            }
            tv_guize_info.setText(detailsBean.getRule());
            // The goods thumbnail is loaded with rounded corners, with 12 passed as the corner
            // argument.
            MyGlideUtils.loadIvRoundRectBitmap(getContext(), detailsBean.getGoods_thumbs(), iv_pic, 12);
        }
    }

    /**
     * Shows the message and, while the screen is there, closes the loading overlay and the refresh
     * spinner; the other views keep their current state.
     */
    @Override
    public void fail(String msg) {
        if (list_loding_base != null) {
            list_loding_base.setVisibility(View.GONE);
            smartRefresh.close();
        }
        // The message is shown even if the screen has already gone.
        ToastUtil.showToast(msg);
    }
}
