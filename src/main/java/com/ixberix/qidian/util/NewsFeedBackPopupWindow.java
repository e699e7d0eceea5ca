/*
 * Builds and immediately shows a "not interested" feedback popup next to an anchor view, offering
 * four fixed reasons in a two-column grid and reporting the chosen reason ids to a PopupListener
 * as one string. The constructor inflates the layout, initView binds the views and wires the
 * confirm button, initData attaches the adapter and its toggle handler, and initSanjiao picks a
 * side by free screen height and shows the window. Selection state lives only in the adapter's
 * LoseBean items, which both the toggle handler and the confirm handler read. The context is cast
 * to Activity for display metrics and window alpha, so it must be one.
 */
package com.ixberix.qidian.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.adapter.LoseAdapter;
import com.ixberix.qidian.bean.LoseBean;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.util.DensityUtil;

/**
 * @describe： 不感兴趣popupWindow
 */
public class NewsFeedBackPopupWindow extends PopupWindow {
    /**
     * Cast to Activity in initSanjiao and setBackgroundAlpha, so a non-Activity context fails
     * there.
     */
    private Context mContext;
    private RecyclerView mRvLose;
    private TextView tv_select_num;
    private TextView tv_ok;
    /**
     * Two arrow views exist; initSanjiao makes exactly one visible, the one on the side facing the
     * anchor.
     */
    private SanJiaoView sanjiaoView_top;
    private SanJiaoView sanjiaoView_bottom;

    private PopupListener mPopupListener;
    private LoseAdapter loseAdapter;

    public NewsFeedBackPopupWindow(Context context, View anchorView, PopupListener popupListener) {
        super(context);
        mContext = context;
        mPopupListener = popupListener;
        // Full width, with the height taken from the content.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        // Focusable plus outside-touchable lets a tap outside the popup dismiss it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissal puts the host Activity window back to full opacity.
                setBackgroundAlpha(1f);
            }
        });
        //装载内容
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_lose_popupwindow,
                null, false);
        setContentView(contentView);
        // initView must run first because it binds the arrow views that initSanjiao positions;
        // initSanjiao also shows the popup, so construction alone displays it.
        initView(contentView);
        initSanjiao(anchorView);
    }

    /**
     * @describe ：初始化控件SanJiaoView
     */
    private void initSanjiao(View anchorView) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int heightPixels = outMetrics.heightPixels;//屏幕的高度

        LinearLayout.LayoutParams sjparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // Moves the arrow right by the anchor's x position on screen.
        sjparams.setMargins(location[0], 0, 0, 0);
        // Measuring with unspecified specs yields the content's natural height, which the upward
        // offset below needs before the popup is shown.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popHeight = getContentView().getMeasuredHeight();

        // Shows above when less than 400dp remains between the anchor's top and the screen bottom;
        // e.g. a 2000px screen, an anchor top at 1500 and a density of 3 leave 500px against
        // 1200px, so it goes above.
        if ((heightPixels - location[1]) < DensityUtil.dip2px(400)) {
            //上
            sanjiaoView_bottom.setLayoutParams(sjparams);
            sanjiaoView_top.setVisibility(View.GONE);
            sanjiaoView_bottom.setVisibility(View.VISIBLE);
            // The offset -(anchor height + popup height) lifts the popup from below the anchor to
            // end at the anchor's top; an anchor of 120 and a popup of 600 give -720.
            PopupWindowCompat.showAsDropDown(this, anchorView, 0, -(anchorView.getHeight() + popHeight), Gravity.BOTTOM);
        } else {
            sanjiaoView_top.setLayoutParams(sjparams);
            sanjiaoView_top.setVisibility(View.VISIBLE);
            sanjiaoView_bottom.setVisibility(View.GONE);
            PopupWindowCompat.showAsDropDown(this, anchorView, 0, 0, Gravity.BOTTOM);
        }
    }

    /**
     * @describe ：初始化控件
     */
    private void initView(View contentView) {
        sanjiaoView_top = contentView.findViewById(R.id.sanjiaoView_top);
        sanjiaoView_bottom = contentView.findViewById(R.id.sanjiaoView_bottom);
        mRvLose = contentView.findViewById(R.id.rv_lose);
        tv_select_num = contentView.findViewById(R.id.tv_select_num);
        tv_ok = contentView.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<LoseBean> data = loseAdapter.getData();
                StringBuilder select_id = new StringBuilder();
                for (LoseBean datum : data) {
                    if (datum.isSelect()) {
                        // The first selected id goes in without a dash, so selecting 4001 and 4003
                        // yields "4001-4003", in list order.
                        if (TextUtils.isEmpty(select_id)) {
                            select_id.append(datum.getId());
                        } else {
                            select_id.append("-").append(datum.getId());
                        }
                    }
                }
                // When nothing is selected, "5000" is sent instead of an empty string.
                if (TextUtils.isEmpty(select_id)) {
                    select_id.append("5000");
                }
                // The listener may be null; the popup does not dismiss itself here.
                if (mPopupListener != null) {
                    mPopupListener.onPopupListener(select_id.toString());
                }
            }
        });
        // Four fixed reasons, each a label shown in the grid plus the id sent on confirm.
        List<LoseBean> loseBeanList = new ArrayList<>();
        loseBeanList.add(new LoseBean("内容质量差", "4001"));
        loseBeanList.add(new LoseBean("标题党", "4002"));
        loseBeanList.add(new LoseBean("重复、旧闻", "4003"));
        loseBeanList.add(new LoseBean("其他", "4000"));
        initData(loseBeanList);
    }

    /**
     * @describe ：初始化控件RecyclerView
     */
    private void initData(List<LoseBean> loseBeanList) {
        loseAdapter = new LoseAdapter(mContext, loseBeanList);
        // Two columns, so the four reasons form two rows.
        GridLayoutManager myLayoutManger = new GridLayoutManager(mContext, 2);
        mRvLose.setLayoutManager(myLayoutManger);
        mRvLose.setAdapter(loseAdapter);
        loseAdapter.setListener(new OnCustomClickListener() {
            @Override
            public void onCustomerListener(View v, int position) {
                ((LoseBean) loseAdapter.getData().get(position)).setSelect(!((LoseBean) loseAdapter.getData().get(position)).isSelect());
                loseAdapter.notifyItemChanged(position);
                List<LoseBean> data = loseAdapter.getData();
                // Recounts the whole list on every toggle instead of keeping a running counter.
                int count = 0;
                for (LoseBean datum : data) {
                    if (datum.isSelect()) {
                        count++;
                    }
                }

                if (count > 0) {
                    tv_ok.setText("确定");
                    SpannableStringBuilder builder = new SpannableStringBuilder("已选择 " + count + " 个原因");
                    ForegroundColorSpan blueSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.t3b89ff));
                    // Indexes 4 to 5 colour the one character after the three-character prefix and
                    // its space, which is the count's first digit; with four reasons the count
                    // never exceeds one digit.
                    builder.setSpan(blueSpan, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_select_num.setText(builder);
                } else {
                    // At zero selections both texts return to the initial prompt.
                    tv_select_num.setText("选择原因 为您优化");
                    tv_ok.setText("不感兴趣");
                }
            }

            @Override
            public void onErrorClick() {
            }
        });
    }

    //设置添加屏幕的背景透明度
    private void setBackgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole Activity window behind the popup.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * Receives the dash-joined reason ids, or "5000" when none were selected.
     */
    public interface PopupListener {
        void onPopupListener(String content);
    }
}
