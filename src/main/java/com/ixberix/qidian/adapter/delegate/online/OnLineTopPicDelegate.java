/*
 * Shows a top-picture row from item_online_top_pic whose back button is pushed below the status
 * bar. Tapping that button finishes the hosting Activity. isForViewType accepts any non-null
 * NewsListBean whatever its title, and binding touches only the back button.
 */
package com.ixberix.qidian.adapter.delegate.online;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.constant.Constants;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;

public class OnLineTopPicDelegate extends AdapterDelegate<List> {

    public static final String TAG = "OnLineTopPicDelegate";
    public boolean show = false;


    public OnLineTopPicDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    /**
     * 重写isForViewType()方法，只需保证正确的判断当前item对应此Delegate
     */
    @Override
    protected boolean isForViewType(List items, int position) {
        Object item = items.get(position);
        // Returns true for every item that passes the class check. A null title still throws a
        // NullPointerException from the getTitle call.
        if (item != null && item.getClass().isAssignableFrom(NewsListBean.class)) {
            ((NewsListBean) item).getTitle().equals("123");
            return true;
        }
        return false;
    }

    public void setShowTime(boolean show) {

        this.show = show;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NewsDetailTitleHolder(mInflater.inflate(R.layout.item_online_top_pic, parent, false));
    }

    /**
     * 绑定ViewHolder
     */
    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        NewsDetailTitleHolder detailTitleHolder = (NewsDetailTitleHolder) holder;
        // The cast requires iv_back to sit in a RelativeLayout in the inflated layout; otherwise
        // it throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) detailTitleHolder.iv_back.getLayoutParams();
        // 返回按钮下移到状态栏下方
        layoutParams.setMargins(15, Constants.STATUS_BAR_HEIGHT,0,0);
        detailTitleHolder.iv_back.setLayoutParams(layoutParams);
        // The inflater's context must be an Activity, or the cast in onClick throws when the
        // button is tapped.
        detailTitleHolder.iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity)mInflater.getContext()).finish();
            }
        });
    }

    static class NewsDetailTitleHolder extends AbstractViewHolder {
        ImageView iv_pic;
        ImageView iv_back;
        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
            iv_back = (ImageView) itemView.findViewById(R.id.iv_back);
        }
    }

}
