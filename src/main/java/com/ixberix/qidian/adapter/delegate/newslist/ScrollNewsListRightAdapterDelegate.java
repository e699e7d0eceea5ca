/*
 * Renders a NewsListBean row with list type 118, showing either the bean's first picture or its
 * title split over two text lines, beside a SkinSwitchTextView that cycles through the bean's
 * child news list. isForViewType picks the item, onCreateViewHolder inflates the layout and the
 * holder looks up its views, and onBindViewHolder fills them and sets the tap handlers. A tap on
 * the switcher opens whichever child the switcher shows at that moment, because the position is
 * read when the click happens, not when the row is bound.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.widget.skin.SkinSwitchTextView;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;

public class ScrollNewsListRightAdapterDelegate extends AdapterDelegate<List> {

    private OnCustomClickListener mListener;

    ViewPager viewPager;

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    public ScrollNewsListRightAdapterDelegate(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }

    /**
     * True for a NewsListBean item whose list type is 118; other items are left for other
     * delegates in the same adapter.
     */
    @Override
    protected boolean isForViewType(List items, int position) {
        Object item = items.get(position);
        return item.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) item).getListType() == 118;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_newslist_scroll_right, parent, false));
    }

    @Override
    protected void onBindViewHolder(final List items, final int position, final RecyclerView.ViewHolder holder, List<Object> payloads) {
        final RecommendSubscriptionViewHolder itemHolder = (RecommendSubscriptionViewHolder) holder;

        // Takes this holder out of RecyclerView's recycling pool, so the switcher started below
        // and its click listener stay tied to this one row instead of being reused for another
        // position.
        holder.setIsRecyclable(false);

        final NewsListBean listBean = (NewsListBean) items.get(position);
        String title = listBean.getTitle();

        // Each branch sets the visibility of all four views, so the picture layout and the text
        // layout never show together. Only the first URL in the list is loaded.
        if (null != listBean.getListPicUrl() && listBean.getListPicUrl().size() > 0) {
            itemHolder.iv_pic.setVisibility(View.VISIBLE);
            itemHolder.tv_top.setVisibility(View.GONE);
            itemHolder.tv_bottom.setVisibility(View.GONE);
            itemHolder.ll_text.setVisibility(View.GONE);
            MyGlideUtils.loadIv(mInflater.getContext(), listBean.getListPicUrl().get(0), itemHolder.iv_pic);
            NewsListUtil.setNewsJump(itemHolder.iv_pic, listBean);
        } else {
            itemHolder.iv_pic.setVisibility(View.GONE);
            itemHolder.tv_top.setVisibility(View.VISIBLE);
            itemHolder.ll_text.setVisibility(View.VISIBLE);
            itemHolder.tv_bottom.setVisibility(View.VISIBLE);
            String first;
            // Example: title "ABCDE" gives top "AB" and bottom "CDE". A two-character title leaves
            // the remainder empty, so tv_bottom stays visible and keeps its earlier text. A
            // one-character title goes to the else branch, which hides tv_bottom.
            if (title.length() >= 2) {
                first = title.substring(0, 2);
                itemHolder.tv_top.setText(first);
                String second = title.substring(2);
                if (second.length() > 0) {
                    itemHolder.tv_bottom.setText(second);
                }
            } else {
                itemHolder.tv_top.setText(title);
                itemHolder.tv_bottom.setVisibility(View.GONE);
            }
            // The text block gets its own jump handler, which is given an empty string and a fixed
            // label as its last two arguments. In the picture branch, setNewsJump is used instead.
            NewsListUtil.setNewsJumpWithSearchOrHome(itemHolder.ll_text, listBean, "", "头条<a>1");
        }

        final SkinSwitchTextView skinSwitchTextView = itemHolder.skinSwitchTextView;
        // The switcher receives the bean's child list; its getPosition is later used as an index
        // into that same list.
        skinSwitchTextView.startPlay(listBean.getmNewsList());

        skinSwitchTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When cdnSwitch is on, detailUrl is set from the tapped child's Android JSON URL
                // before the child's intent is built.
                if (ProjectApplication.cdnSwitch) {
                    ProjectApplication.detailUrl = listBean.getmNewsList().get(skinSwitchTextView.getPosition()).getAndroidJsonConUrl();
                }

                LogUtil.d("position =" + skinSwitchTextView.getPosition());

                // The child is fetched again with the same index as above, and the child itself
                // builds the intent, which is started from the inflater's context.
                NewsListBean childBeab = listBean.getmNewsList().get(skinSwitchTextView.getPosition());
                Intent intent = childBeab.getIntent(mInflater.getContext());
                IntentUtil.startIntent(mInflater.getContext(), intent);

            }
        });

    }

    /**
     * Views are looked up once, when the holder is created; iv_shape is looked up but
     * onBindViewHolder never reads it.
     */
    class RecommendSubscriptionViewHolder extends AbstractViewHolder {
        TextView tv_top, tv_bottom;
        SkinSwitchTextView skinSwitchTextView;
        RelativeLayout ll_text;
        ImageView iv_pic, iv_shape;

        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            skinSwitchTextView = (SkinSwitchTextView) itemView.findViewById(R.id.tv_switch);
            tv_top = (TextView) itemView.findViewById(R.id.tv_top);
            tv_bottom = (TextView) itemView.findViewById(R.id.tv_bottom);
            iv_shape = (ImageView) itemView.findViewById(R.id.iv_shape);
            ll_text = (RelativeLayout) itemView.findViewById(R.id.ll_text);
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
        }
    }

}
