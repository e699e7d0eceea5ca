/*
 * Binds live-shop goods rows with a thumbnail, name, description, tag, current price and previous
 * price. Tapping a row opens a confirmation dialog, and confirming passes the goods link to
 * openBrowser. That method builds an ACTION_VIEW intent and shows a browser chooser only when some
 * activity can handle it, otherwise it shows a toast.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixberix.qidian.bean.LiveShopBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.ToastUtil;

public class GoodsListAdapter extends BaseQuickAdapter<LiveShopBean, BaseViewHolder> {

    private boolean isShowMore;

    public GoodsListAdapter(int layoutResId, List<LiveShopBean> data, boolean isShowMore) {
        super(layoutResId, data);
        this.isShowMore = isShowMore;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LiveShopBean liveShopBean) {
        if (liveShopBean != null) {
            ImageView iv_good_icon = helper.getView(R.id.iv_good_icon);
            TextView tv_good_num = helper.getView(R.id.tv_good_num);
            TextView tv_good_name = helper.getView(R.id.tv_good_name);
            TextView tv_good_des = helper.getView(R.id.tv_good_des);
            TextView tv_real_price = helper.getView(R.id.tv_real_price);
            TextView tv_last_price = helper.getView(R.id.tv_last_price);
            // setFlags replaces every paint flag at once, so strike-through and anti-alias are set
            // together here.
            tv_last_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_last_price.getPaint().setAntiAlias(true);//抗锯齿

            tv_good_name.setText(helper.getPosition()+"---");
            tv_good_num.setText(helper.getPosition() + "");
            MyGlideUtils.loadIvRoundRectBitmap(helper.itemView.getContext(), liveShopBean.getGood_thumb(), iv_good_icon, 3);
            tv_good_name.setText(liveShopBean.getGood_name());
            tv_good_des.setText(liveShopBean.getDescription());
            // Both prices are shown with a "¥" prefix in front of the bean's values.
            tv_real_price.setText("¥" + liveShopBean.getGood_real_price());

            tv_last_price.setText("¥" + liveShopBean.getGood_price());
            // This setFlags call again replaces the whole flag set, leaving only the underline
            // flag; the next line turns anti-aliasing back on.
            tv_last_price.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
            tv_last_price.getPaint().setAntiAlias(true);//抗锯齿
            tv_good_num.setText(liveShopBean.getTag());
            // The listener captures this bind's bean, so confirming opens that row's goods link.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(helper.itemView.getContext());
                    builder.setTitle("提示");
                    builder.setMessage("购买该商品，需要跳转到系统默认浏览器，确定前往吗？");
                    builder.setPositiveButton("前往", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            openBrowser(helper.itemView.getContext(), liveShopBean.getGood_link());
                        }
                    });
                    // The negative button adds no action of its own; the dialog closes and nothing
                    // else happens.
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    builder.show();

                }
            });
        }
    }

    /**
     * Any URL string is parsed into the intent's data; whether a browser can open it is settled by
     * resolveActivity below.
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);

        // resolveActivity returns null when no installed activity handles the intent, and in that
        // case startActivity is not called, so no exception is raised for a missing handler.
        if (intent.resolveActivity(context.getPackageManager()) != null) {//可以接收
            LogUtil.d("alex = " + intent.resolveActivity(context.getPackageManager()).getClassName());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            ToastUtil.showToast("链接错误或无浏览器");
        }
    }
}
