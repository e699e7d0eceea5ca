/*
 * Binds recommendation rows of list type 18 to the item_video_class layout, which has four
 * title-and-picture slots plus one extra image. onBindViewHolder walks the row's nested list and
 * fills slot i from entry i. For each entry it loads the first picture URL center-cropped and
 * hands the image view and bean to NewsListUtil.setNewsJump. The extra image iv_fi posts a
 * MedioTabEvent with tab value 3, unlike the radio delegates' 2.
 */
package com.ixberix.qidian.adapter.delegate.media.recommend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.eventbus.MedioTabEvent;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.MyGlideUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 推荐页面--电视精选
 */
public class RecommendTVClassListAdapterDelegate extends AdapterDelegate<List> {

    /**
     * Creates a new delegate that inflates Views using
     * the given {@code LayoutInflater}.
     *
     * @param inflater the inflater used to inflate Views
     */
    public RecommendTVClassListAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    private OnCustomClickListener mListener;

    public void setListener(OnCustomClickListener mListener) {
        this.mListener = mListener;

    }

    /**
     * Takes only NewsListBean entries whose list type is 18.
     */
    @Override
    protected boolean isForViewType(List items, int position) {
        Object item = items.get(position);
        return item.getClass().isAssignableFrom(NewsListBean.class) && (((NewsListBean) item).getListType() == 18);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_video_class, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, final int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        final RecommendSubscriptionViewHolder subscriptionViewHolder = (RecommendSubscriptionViewHolder) holder;
        // Not recyclable, so the pictures and jump targets bound here stay with this row.
        holder.setIsRecyclable(false);
        NewsListBean newsListBean_VP = (NewsListBean) items.get(position);
        List<NewsListBean> list = newsListBean_VP.getmNewsList();
        // Entries past index 3 match no branch and are skipped. With fewer than four entries, the
        // unmatched slots keep whatever the layout holds. For a list of 6, slots f, s, t and fo
        // get entries 0 to 3, and entries 4 and 5 are ignored.
        for (int i = 0; i < list.size(); i++) {
            // Captured per iteration, so each slot's jump is bound to its own entry rather than
            // the loop's last one.
            final NewsListBean newsListBean = list.get(i);
            if (i == 0) {
                subscriptionViewHolder.tv_f.setText(list.get(i).getTitle());
                MyGlideUtils.loadIvCenterCrop(mInflater.getContext(), list.get(i).getListPicUrl().get(0), subscriptionViewHolder.iv_f);
                NewsListUtil.setNewsJump(subscriptionViewHolder.iv_f, newsListBean);
            }
            if (i == 1) {
                subscriptionViewHolder.tv_s.setText(list.get(i).getTitle());
                MyGlideUtils.loadIvCenterCrop(mInflater.getContext(), list.get(i).getListPicUrl().get(0), subscriptionViewHolder.iv_s);
                NewsListUtil.setNewsJump(subscriptionViewHolder.iv_s, newsListBean);

            }
            if (i == 2) {
                subscriptionViewHolder.tv_t.setText(list.get(i).getTitle());
                MyGlideUtils.loadIvCenterCrop(mInflater.getContext(), list.get(i).getListPicUrl().get(0), subscriptionViewHolder.iv_t);
                NewsListUtil.setNewsJump(subscriptionViewHolder.iv_t, newsListBean);
            }
            if (i == 3) {
                subscriptionViewHolder.tv_fo.setText(list.get(i).getTitle());
                MyGlideUtils.loadIvCenterCrop(mInflater.getContext(), list.get(i).getListPicUrl().get(0), subscriptionViewHolder.iv_fo);
                NewsListUtil.setNewsJump(subscriptionViewHolder.iv_fo, newsListBean);
            }
        }
        // This listener doesn't depend on the list, so it is set even when the nested list is
        // empty.
        subscriptionViewHolder.iv_fi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MedioTabEvent(3));
            }
        });
    }

    ViewPager viewPager;

    /**
     * The pairs tv_f/iv_f, tv_s/iv_s, tv_t/iv_t and tv_fo/iv_fo are filled from entries 0, 1, 2
     * and 3; iv_fi only receives the tab click listener.
     */
    class RecommendSubscriptionViewHolder extends AbstractViewHolder {

        TextView tv_f;
        ImageView iv_f;
        TextView tv_s;
        ImageView iv_s;
        TextView tv_t;
        ImageView iv_t;
        TextView tv_fo;
        ImageView iv_fo;
        ImageView iv_fi;

        public RecommendSubscriptionViewHolder(View view) {
            super(view);
            tv_f = view.findViewById(R.id.tv_f);
            iv_f = view.findViewById(R.id.iv_f);
            tv_s = view.findViewById(R.id.tv_s);
            iv_s = view.findViewById(R.id.iv_s);
            tv_t = view.findViewById(R.id.tv_t);
            iv_t = view.findViewById(R.id.iv_t);
            tv_fo = view.findViewById(R.id.tv_fo);
            iv_fo = view.findViewById(R.id.iv_fo);
            iv_fi = view.findViewById(R.id.iv_fi);
        }
    }

}
