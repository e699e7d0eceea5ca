/*
 * Lays out SubscriptionBean items as account rows with a follow button. onCreateViewHolder
 * inflates item_more_subscription into a holder marked non-recyclable. onBindViewHolder fills in
 * the name, the article count, the avatar and the verification badge. It tints the count with the
 * saved theme colour and colours the app's current search keywords in the name.
 * SubscriptionBean.isSubscribed sets both the button's selected state and its label. Taps on the
 * row container and on the button both go, with the bound position, to the listener from
 * setListener, and are ignored while no listener is set.
 */
package com.ixberix.qidian.adapter.delegate;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.PreferencesUtil;

public class MoreSubscriptionAdapterDelegate extends AdapterDelegate<List> {

    private String key;
    private String mHome;

    public void setHome(String home){
        this.mHome = home;
    }

    public void setListener(OnCustomClickListener l){
        this.mListener = l;
    }
    private OnCustomClickListener mListener;

    public MoreSubscriptionAdapterDelegate( LayoutInflater inflater) {
        super(inflater);
    }


    public void setKeyWord(String key){
        this.key = key;
    }

    @Override
    protected boolean isForViewType(final List items, int position) {
        // isAssignableFrom is called on the item's class with SubscriptionBean.class as the
        // argument. It is true when the item is exactly a SubscriptionBean, or when its class is a
        // supertype of SubscriptionBean; an instance of a SubscriptionBean subclass returns false.
        Class<?> aClass = items.get(position).getClass();
        boolean assignableFrom = aClass.isAssignableFrom(SubscriptionBean.class);
        if (assignableFrom) {
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        RecyclerView.ViewHolder vh = new MoreViewHolder(mInflater.inflate(R.layout.item_more_subscription, parent, false));
        // Marks the holder non-recyclable, so RecyclerView does not hand it to another position
        // once it scrolls away. A new holder is inflated instead.
        vh.setIsRecyclable(false);
        return vh;
    }

    @Override
    protected void onBindViewHolder( final List items, final int position,  RecyclerView.ViewHolder holder, List<Object> payloads) {

        MoreViewHolder holder1 = (MoreViewHolder) holder;
        final SubscriptionBean data = (SubscriptionBean) items.get(position);

        // Both branches set the overlay's visibility, so binding again after a night-mode change
        // updates it.
        if(ProjectApplication.isInNightMode()){
            holder1.iv_dark_bg.setVisibility(View.VISIBLE);
        }else{
            holder1.iv_dark_bg.setVisibility(View.GONE);
        }

        holder1.tv_title.setText(data.getAccountName());

        // The theme colour is read from the "themeColor" preference on every bind, defaulting to
        // Constants.THEME_COLOR_BLUE.
        int intPreferences = PreferencesUtil.getIntPreferences(ProjectApplication.getInstance(), "themeColor", Constants.THEME_COLOR_BLUE);

        // The colour span covers index 1 up to the length of the count's digits plus 1. That is
        // exactly the digits after the leading 共: for a total of 25 the text is 共25篇文章 and the
        // span [1, 3) colours only "25".
        String s = "共"+data.getMediaNewsListTotal()+"篇文章 ";
        SpannableString spannableString;
        spannableString = new SpannableString(s);
        //颜色
        spannableString.setSpan(new ForegroundColorSpan(intPreferences), 1, (data.getMediaNewsListTotal()+"").length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder1.tv_info.setText(spannableString);

        MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), data.getAvatar(), holder1.iv_logo,R.mipmap.bg_preload_head);

        // Runs after the plain setText, with the same account name and
        // ProjectApplication.searchKeyWords, so keyword colouring is the last change made to the
        // title.
        NewsListUtil.setColorKeyWord(holder1.tv_title,data.getAccountName(),ProjectApplication.searchKeyWords);

        boolean subscribed = SubscriptionBean.isSubscribed(data.getIsSubscribed());
        holder1.tv_subscribe.setSelected(subscribed);

        ImageView iv_renzheng = holder1.iv_renzheng;

        // Three independent checks: "0" hides the badge, while "1" and "2" show it with different
        // images. Any other value, null included, leaves the badge's visibility and image as they
        // were.
        if(TextUtils.equals(data.getMediaIsVerify(),"0")){//不认证
            iv_renzheng.setVisibility(View.GONE);
        }
        if(TextUtils.equals(data.getMediaIsVerify(),"1")){//已认证
            iv_renzheng.setVisibility(View.VISIBLE);
            iv_renzheng.setBackgroundResource(R.mipmap.iv_huang_renzheng);
        }
        if (TextUtils.equals(data.getMediaIsVerify(),"2")) {
            iv_renzheng.setVisibility(View.VISIBLE);
            iv_renzheng.setBackgroundResource(R.mipmap.iv_lan_renzheng);
        }

        // The label follows the same isSubscribed result that sets the button's selected state.
        holder1.tv_subscribe.setText(subscribed ? "已关注" : "+关注");

        // The row and the follow button pass the same position, and the listener can tell them
        // apart only by the View it receives.
        holder1.rl_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    LogUtil.d("subadapter = "+data.getIsSubscribed());
                    mListener.onCustomerListener(v,position);
                }
            }
        });
        holder1.tv_subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCustomerListener(v,position);
                }
            }
        });


    }

    static class MoreViewHolder extends AbstractViewHolder {

        public ImageView iv_logo;
        public RelativeLayout rl_sub;
        public ImageView iv_renzheng;
        public ImageView iv_dark_bg;
        public TextView tv_title;
        public TextView tv_info;
        public TextView tv_subscribe;

        public MoreViewHolder(View itemView ) {
            super(itemView );
            iv_logo =  getView(R.id.iv_logo);
            rl_sub = getView(R.id.rl_sub);
            iv_renzheng = getView(R.id.iv_renzheng);
            iv_dark_bg = getView(R.id.iv_dark_bg);
            tv_title = getView(R.id.tv_title);
            tv_info = getView(R.id.tv_info);
            tv_subscribe = getView(R.id.tv_subscribe);
        }
    }

}
