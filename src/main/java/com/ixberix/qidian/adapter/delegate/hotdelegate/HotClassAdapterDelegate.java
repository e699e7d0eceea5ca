/*
 * Binds HotClassBean items that are not circles into item_hot_class rows of a RecyclerView; it is
 * one of several delegates that each claim list items through isForViewType. onCreateViewHolder
 * inflates the row, and MoreViewHolder looks up its views once per row; onBindViewHolder then
 * fills in the name, description, avatar or letter badge, night-mode background and follow state.
 * Both the row and its follow button report clicks to the one listener stored by setListener,
 * passing the clicked view and the bound position, so the listener tells the two apart by the
 * view.
 */
package com.ixberix.qidian.adapter.delegate.hotdelegate;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.HotClassBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.MyGlideUtils;

public class HotClassAdapterDelegate extends AdapterDelegate<List> {

    private OnCustomClickListener mListener;
    private String mHome;
    /**
     * Starts false, so the follow button shows; hintFollower sets it to true and nothing shown
     * resets it, so every bind after that call hides the button.
     */
    private boolean isShowFollower=false;
    private String key;

    public HotClassAdapterDelegate(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }

    public void setHome(String home) {
        mHome = home;
    }

    public void setListener(OnCustomClickListener customListener) {
        mListener = customListener;
    }

    public void hintFollower(){
        this.isShowFollower=true;
    }

    public void setKeyWord(String keyWord) {
        this.key = keyWord;
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object listObject = items.get(position);
        // isAssignableFrom is true only when the item's runtime class is HotClassBean or a
        // supertype of it, so a subclass instance is not claimed; circle items (isIscircle true)
        // return false and are left for other delegates.
        if (listObject.getClass().isAssignableFrom(HotClassBean.class)) {
            HotClassBean newsListBean = (HotClassBean) listObject;
            return !newsListBean.isIscircle();
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new MoreViewHolder(mInflater.inflate(R.layout.item_hot_class, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        MoreViewHolder hotViewHolder = (MoreViewHolder) holder;
        final HotClassBean bean = (HotClassBean) items.get(position);
        // Both branches set visibility explicitly because a reused holder still carries the state
        // of the row it showed before.
        if (ProjectApplication.isInNightMode()) {
            hotViewHolder.iv_dark_bg.setVisibility(View.VISIBLE);
        } else {
            hotViewHolder.iv_dark_bg.setVisibility(View.GONE);
        }
        hotViewHolder.tv_subscribe.setVisibility(isShowFollower?View.GONE:View.VISIBLE);
        hotViewHolder.tv_title.setText(bean.getName());
        hotViewHolder.tv_info.setText(bean.getDescription());

        // Reads the application-wide ProjectApplication.searchKeyWords, not the value given to
        // setKeyWord, and runs after the plain setText on the same view.
        NewsListUtil.setColorKeyWord(hotViewHolder.tv_title, bean.getName(), ProjectApplication.searchKeyWords);

        // With no avatar a text badge replaces the image; INVISIBLE keeps the image's space in the
        // layout, while the badge is GONE in the other branch and takes no space.
        if (TextUtils.isEmpty(bean.getAvatar())) {
            hotViewHolder.iv_logo.setVisibility(View.INVISIBLE);
            hotViewHolder.tv_logo.setVisibility(View.VISIBLE);
            if (bean.getName() != null && bean.getName().length() > 0) {
                // A leading 《 is dropped for the badge: replace removes every 《, so 《ABC》 becomes
                // ABC》 and the badge shows A. A null or empty name leaves whatever badge text the
                // holder had.
                if (bean.getName().startsWith("《")) {
                    String substring = bean.getName().replace("《", "");
                    hotViewHolder.tv_logo.setText(String.valueOf(substring.charAt(0)));
                } else {
                    hotViewHolder.tv_logo.setText(String.valueOf(bean.getName().charAt(0)));
                }
            }
        } else {
            hotViewHolder.tv_logo.setVisibility(View.GONE);
            hotViewHolder.iv_logo.setVisibility(View.VISIBLE);
            MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), bean.getAvatar(), hotViewHolder.iv_logo, R.mipmap.bg_preload_head);
        }

        // A subscribe value of 0 gives the label 关注 and the unselected state; any other value
        // gives 已关注 and the selected state.
        hotViewHolder.tv_subscribe.setText(bean.getSubscribe() == 0 ? "关注" : "已关注");
        hotViewHolder.tv_subscribe.setSelected(bean.getSubscribe() != 0);


        // position is captured at bind time, so the listener receives the index this holder was
        // bound with.
        hotViewHolder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("sssssssss","sdfsdfsdfds:"+String.valueOf(mListener));
                if (mListener != null) {
                    mListener.onCustomerListener(v, position);
                }
            }
        });
        hotViewHolder.tv_subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCustomerListener(v, position);
                }
            }
        });


    }

    /**
     * Holds the row's views, fetched once per inflated row through AbstractViewHolder.getView and
     * cast to their widget types.
     */
    static class MoreViewHolder extends AbstractViewHolder {

        public TextView tv_logo;
        public ImageView iv_logo;
        public RelativeLayout rl_root;
        public ImageView iv_dark_bg;
        public TextView tv_title;
        public TextView tv_info;
        public TextView tv_subscribe;
        public MoreViewHolder(View itemView) {
            super(itemView);
            tv_logo = (TextView) getView(R.id.tv_logo);
            iv_logo = (ImageView) getView(R.id.iv_logo);
            rl_root = (RelativeLayout) getView(R.id.rl_root);
            iv_dark_bg = (ImageView) getView(R.id.iv_dark_bg);
            tv_title = (TextView) getView(R.id.tv_title);
            tv_info = (TextView) getView(R.id.tv_info);
            tv_subscribe = (TextView) getView(R.id.tv_subscribe);
        }
    }

}
