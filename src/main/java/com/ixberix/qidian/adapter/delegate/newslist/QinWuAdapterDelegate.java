/*
 * Renders list items of type 95 as a card holding a titled, swipeable pager with one dot per page
 * below it. Each bound NewsListBean carries a list of page beans, and each page bean carries up to
 * four entries shown as avatar, title and badge slots. onBindViewHolder hands the page list to the
 * holder's own MyAdapter, rebuilds the dot row and replaces the pager's page-change listener so
 * the dot for the selected page is highlighted. MyAdapter inflates a fresh view for each page and
 * reports every page as changed, so each setData call redraws all pages from the new list.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.widget.image.GlideCircleWithBorder;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;

/**
 * Claims list-type 95 beans through isForViewType, creates a BannerViewHolder for them and binds
 * each one.
 */
public class QinWuAdapterDelegate extends AdapterDelegate<List> {

    String home;
    /**
     * Pager of the row bound most recently; each bind overwrites it.
     */
    ViewPager viewPager;

    public void setHome(String home) {
        this.home = home;
    }

    public QinWuAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        // The class check passes only when NewsListBean can be assigned to the item's own class,
        // so a plain NewsListBean qualifies but an instance of a subclass does not; because of &&,
        // the cast that reads the list type runs only after the check passes.
        Object item = items.get(position);
        return item.getClass().isAssignableFrom(NewsListBean.class)
                   && 95 == ((NewsListBean) item).getListType();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        return new BannerViewHolder(mInflater.inflate(R.layout.item_qinwu, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder,
            List<Object> payloads) {
        // The bean's getmNewsList holds the pages; each page is itself a NewsListBean whose own
        // list gives that page's entries.
        NewsListBean bean = (NewsListBean) items.get(position);
        BannerViewHolder subscriptionViewHolder = (BannerViewHolder) holder;
        viewPager = subscriptionViewHolder.mPager;
        List list = bean.getmNewsList();
        // Only swaps the data of the holder's existing adapter; since MyAdapter returns
        // POSITION_NONE, every old page is torn down and rebuilt from this list.
        subscriptionViewHolder.mAdapter.setData(bean.getmNewsList());
        // Keeps three pages on each side of the current one alive and puts 20 px between pages;
        // the pager is reset to the first page so it agrees with the dot row, whose first dot
        // starts selected.
        subscriptionViewHolder.mPager.setOffscreenPageLimit(3);
        subscriptionViewHolder.mPager.setPageMargin(20);
        subscriptionViewHolder.mPager.setCurrentItem(0);
        subscriptionViewHolder.tv_title_news.setText(bean.getTitle());
        // Tapping the card body opens the bean's own target, with empty strings for both extra
        // arguments.
        NewsListUtil.setNewsJumpWithSearchOrHome(subscriptionViewHolder.view, bean, "", "");
        // Dots are only added while the row is empty. The row is cleared on every bind, so the
        // dot count follows the current item.
        subscriptionViewHolder.ll_indicator.removeAllViews();
        if (subscriptionViewHolder.ll_indicator.getChildCount() == 0) {//代表第一次运行
            // One dot per page, e.g. four pages give four dots with index 0 selected; the id and
            // the tag of each dot both hold its page index.
            for (int i = 0; i < list.size(); i++) {

                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 30);
                View view_item = mInflater.inflate(R.layout.an_dot, null);
                view_item.setId(i);
                view_item.setTag(i);
                params.setMargins(0, 0, 0, 0);
                if (i == 0) {
                    ImageView iv = view_item.findViewById(R.id.iv);
                    iv.setImageResource(R.mipmap.iv_dot_shen_select);
                } else {
                    ImageView iv = view_item.findViewById(R.id.iv);
                    iv.setImageResource(R.mipmap.iv_dot_shen_unselect);
                }
                subscriptionViewHolder.ll_indicator.addView(view_item);
            }
        }
        // Removing earlier listeners first matters because holders are reused: without it a
        // recycled row would keep listeners that still hold an earlier bean's list and dot row.
        subscriptionViewHolder.mPager.clearOnPageChangeListeners();
        subscriptionViewHolder.mPager.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset,
                            int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Resets every dot, then marks the one for the selected page; the dot
                        // count equals list.size(), so position is a valid child index.
                        LinearLayout linearLayout = subscriptionViewHolder.ll_indicator;
                        for (int i = 0; i < linearLayout.getChildCount(); i++) {
                            ImageView iv = linearLayout.getChildAt(i).findViewById(R.id.iv);
                            iv.setImageResource(R.mipmap.iv_dot_shen_unselect);
                        }
                        // The size check skips the highlight when there are no pages.
                        if (list.size() > 0) {
                            ImageView iv = linearLayout.getChildAt(position)
                                    .findViewById(R.id.iv);
                            iv.setImageResource(R.mipmap.iv_dot_shen_select);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
    }

    /**
     * Each holder owns one MyAdapter, created empty and attached to its pager once in the
     * constructor; later binds only replace its data.
     */
    class BannerViewHolder extends AbstractViewHolder {
        public ViewPager mPager;
        public TextView tv_title_news;
        LinearLayout view;
        LinearLayout ll_indicator;
        public MyAdapter mAdapter;

        public BannerViewHolder(View itemView) {
            super(itemView);
            mPager = (ViewPager) itemView.findViewById(R.id.vp_recommend);
            ll_indicator = itemView.findViewById(R.id.ll_indicator);
            view = itemView.findViewById(R.id.view);
            tv_title_news = itemView.findViewById(R.id.tv_title_news);
            mAdapter = new MyAdapter(new ArrayList<NewsListBean>());
            mPager.setAdapter(mAdapter);
        }
    }

    /**
     * Supplies pages from a list of page beans; a page view is inflated when the pager asks for a
     * position and removed again in destroyItem.
     */
    class MyAdapter extends PagerAdapter {
        public MyAdapter(List<NewsListBean> list) {
            this.list = list;
        }

        /**
         * Replaced as a whole by setData; getCount and instantiateItem both read it.
         */
        public List<NewsListBean> list;

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // getCount equals list.size(), so positions run from 0 to size-1 and the modulo leaves
            // them unchanged, e.g. position 2 with four pages gives 2.
            int newPosition = position % list.size();
            // A fresh view for every page means the INVISIBLE settings below never carry over to
            // another page.
            View inflate = mInflater.inflate(R.layout.item_news_qin_item, container, false);
            TextView tv1 = inflate.findViewById(R.id.tv_1);
            TextView tv2 = inflate.findViewById(R.id.tv_2);
            TextView tv3 = inflate.findViewById(R.id.tv_3);
            TextView tv4 = inflate.findViewById(R.id.tv_4);
            ImageView iv1 = inflate.findViewById(R.id.iv_1);
            ImageView iv2 = inflate.findViewById(R.id.iv_2);
            ImageView iv3 = inflate.findViewById(R.id.iv_3);
            ImageView iv4 = inflate.findViewById(R.id.iv_4);
            ImageView iv_renzheng = inflate.findViewById(R.id.iv_renzheng);
            ImageView iv_renzheng_2 = inflate.findViewById(R.id.iv_renzheng_2);
            ImageView iv_renzheng_3 = inflate.findViewById(R.id.iv_renzheng_3);
            ImageView iv_renzheng_4 = inflate.findViewById(R.id.iv_renzheng_4);
            RelativeLayout rl1 = inflate.findViewById(R.id.rl_1);
            RelativeLayout rl2 = inflate.findViewById(R.id.rl_2);
            RelativeLayout rl3 = inflate.findViewById(R.id.rl_3);
            RelativeLayout rl4 = inflate.findViewById(R.id.rl_4);
            NewsListBean listBean = list.get(newPosition);
            // The branch is chosen by the page's entry count: four or more fill all four slots
            // from the first four entries, so a fifth entry is not shown; three, two and one fill
            // that many slots and hide the rest; zero matches no branch and leaves the slots as
            // inflated.
            if (listBean.getmNewsList().size() >= 4) {
                // Each avatar loads the first URL of the entry's picture list, so that list must
                // not be empty; options with a circle crop are applied, then a
                // GlideCircleWithBorder of width 1 in a fixed colour is set as the transform.
                Glide.with(mInflater.getContext()).asBitmap()
                        .load(listBean.getmNewsList().get(0).getListPicUrl().get(0))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .transform(
                                new GlideCircleWithBorder(mInflater.getContext(), 1,
                                        Color.parseColor("#b33D3D3D")))
                        .into(iv1);
                Glide.with(mInflater.getContext()).asBitmap()
                        .load(listBean.getmNewsList().get(1).getListPicUrl().get(0))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .transform(
                                new GlideCircleWithBorder(mInflater.getContext(), 1,
                                        Color.parseColor("#b33D3D3D")))
                        .into(iv2);
                Glide.with(mInflater.getContext()).asBitmap()
                        .load(listBean.getmNewsList().get(2).getListPicUrl().get(0))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .transform(
                                new GlideCircleWithBorder(mInflater.getContext(), 1,
                                        Color.parseColor("#b33D3D3D")))
                        .into(iv3);
                Glide.with(mInflater.getContext()).asBitmap()
                        .load(listBean.getmNewsList().get(3).getListPicUrl().get(0))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .transform(
                                new GlideCircleWithBorder(mInflater.getContext(), 1,
                                        Color.parseColor("#b33D3D3D")))
                        .into(iv4);
                tv1.setText(listBean.getmNewsList().get(0).getTitle());
                tv2.setText(listBean.getmNewsList().get(1).getTitle());
                tv3.setText(listBean.getmNewsList().get(2).getTitle());
                tv4.setText(listBean.getmNewsList().get(3).getTitle());
                // Each slot's layout opens its own entry when tapped.
                NewsListUtil.setNewsJumpWithSearchOrHome(rl1, listBean.getmNewsList().get(0), "", "");
                NewsListUtil.setNewsJumpWithSearchOrHome(rl2, listBean.getmNewsList().get(1), "", "");
                NewsListUtil.setNewsJumpWithSearchOrHome(rl3, listBean.getmNewsList().get(2), "", "");
                NewsListUtil.setNewsJumpWithSearchOrHome(rl4, listBean.getmNewsList().get(3), "", "");

                // Badge per entry: "0" hides it, "1" and "2" show it with two different images,
                // and any other value leaves the badge as the layout inflated it. Badges are set
                // only in this four-entry branch.
                if (TextUtils.equals(listBean.getmNewsList().get(0).getMediaIsVerify(), "0")) {
                    iv_renzheng.setVisibility(View.GONE);
                }
                if (TextUtils.equals(listBean.getmNewsList().get(0).getMediaIsVerify(), "1")) {
                    iv_renzheng.setVisibility(View.VISIBLE);
                    iv_renzheng.setBackgroundResource(R.mipmap.iv_huang_renzheng);
                }
                if (TextUtils.equals(listBean.getmNewsList().get(0).getMediaIsVerify(), "2")) {
                    iv_renzheng.setVisibility(View.VISIBLE);
                    iv_renzheng.setBackgroundResource(R.mipmap.iv_lan_renzheng);
                }

                if (TextUtils.equals(listBean.getmNewsList().get(1).getMediaIsVerify(), "0")) {
                    iv_renzheng_2.setVisibility(View.GONE);
                }
                if (TextUtils.equals(listBean.getmNewsList().get(1).getMediaIsVerify(), "1")) {
                    iv_renzheng_2.setVisibility(View.VISIBLE);
                    iv_renzheng_2.setBackgroundResource(R.mipmap.iv_huang_renzheng);
                }
                if (TextUtils.equals(listBean.getmNewsList().get(1).getMediaIsVerify(), "2")) {
                    iv_renzheng_2.setVisibility(View.VISIBLE);
                    iv_renzheng_2.setBackgroundResource(R.mipmap.iv_lan_renzheng);
                }

                if (TextUtils.equals(listBean.getmNewsList().get(2).getMediaIsVerify(), "0")) {
                    iv_renzheng_3.setVisibility(View.GONE);
                }
                if (TextUtils.equals(listBean.getmNewsList().get(2).getMediaIsVerify(), "1")) {
                    iv_renzheng_3.setVisibility(View.VISIBLE);
                    iv_renzheng_3.setBackgroundResource(R.mipmap.iv_huang_renzheng);
                }
                if (TextUtils.equals(listBean.getmNewsList().get(2).getMediaIsVerify(), "2")) {
                    iv_renzheng_3.setVisibility(View.VISIBLE);
                    iv_renzheng_3.setBackgroundResource(R.mipmap.iv_lan_renzheng);
                }

                if (TextUtils.equals(listBean.getmNewsList().get(3).getMediaIsVerify(), "0")) {
                    iv_renzheng_4.setVisibility(View.GONE);
                }
                if (TextUtils.equals(listBean.getmNewsList().get(3).getMediaIsVerify(), "1")) {
                    iv_renzheng_4.setVisibility(View.VISIBLE);
                    iv_renzheng_4.setBackgroundResource(R.mipmap.iv_huang_renzheng);
                }
                if (TextUtils.equals(listBean.getmNewsList().get(3).getMediaIsVerify(), "2")) {
                    iv_renzheng_4.setVisibility(View.VISIBLE);
                    iv_renzheng_4.setBackgroundResource(R.mipmap.iv_lan_renzheng);
                }
            }
            // Three entries: the fourth slot is made INVISIBLE, which keeps its space, so the
            // other slots stay where they are.
            if (listBean.getmNewsList().size() == 3) {
                Glide.with(mInflater.getContext()).asBitmap()
                        .load(listBean.getmNewsList().get(0).getListPicUrl().get(0))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .transform(
                                new GlideCircleWithBorder(mInflater.getContext(), 1,
                                        Color.parseColor("#b33D3D3D")))
                        .into(iv1);
                Glide.with(mInflater.getContext()).asBitmap()
                        .load(listBean.getmNewsList().get(1).getListPicUrl().get(0))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .transform(
                                new GlideCircleWithBorder(mInflater.getContext(), 1,
                                        Color.parseColor("#b33D3D3D")))
                        .into(iv2);
                Glide.with(mInflater.getContext()).asBitmap()
                        .load(listBean.getmNewsList().get(2).getListPicUrl().get(0))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .transform(
                                new GlideCircleWithBorder(mInflater.getContext(), 1,
                                        Color.parseColor("#b33D3D3D")))
                        .into(iv3);
                tv1.setText(listBean.getmNewsList().get(0).getTitle());
                tv2.setText(listBean.getmNewsList().get(1).getTitle());
                tv3.setText(listBean.getmNewsList().get(2).getTitle());
                rl4.setVisibility(View.INVISIBLE);
                NewsListUtil.setNewsJumpWithSearchOrHome(rl1, listBean.getmNewsList().get(0), "", "");
                NewsListUtil.setNewsJumpWithSearchOrHome(rl2, listBean.getmNewsList().get(1), "", "");
                NewsListUtil.setNewsJumpWithSearchOrHome(rl3, listBean.getmNewsList().get(2), "", "");
            }
            // Two entries: slots three and four are hidden in the same way.
            if (listBean.getmNewsList().size() == 2) {
                Glide.with(mInflater.getContext()).asBitmap()
                        .load(listBean.getmNewsList().get(0).getListPicUrl().get(0))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .transform(
                                new GlideCircleWithBorder(mInflater.getContext(), 1,
                                        Color.parseColor("#b33D3D3D")))
                        .into(iv1);
                Glide.with(mInflater.getContext()).asBitmap()
                        .load(listBean.getmNewsList().get(1).getListPicUrl().get(0))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .transform(
                                new GlideCircleWithBorder(mInflater.getContext(), 1,
                                        Color.parseColor("#b33D3D3D")))
                        .into(iv2);
                tv1.setText(listBean.getmNewsList().get(0).getTitle());
                tv2.setText(listBean.getmNewsList().get(1).getTitle());
                NewsListUtil.setNewsJumpWithSearchOrHome(rl1, listBean.getmNewsList().get(0), "", "");
                NewsListUtil.setNewsJumpWithSearchOrHome(rl2, listBean.getmNewsList().get(1), "", "");
                rl4.setVisibility(View.INVISIBLE);
                rl3.setVisibility(View.INVISIBLE);
            }
            // One entry: only the first slot stays visible, and its border uses a different colour
            // from the other branches.
            if (listBean.getmNewsList().size() == 1) {
                Glide.with(mInflater.getContext()).asBitmap()
                        .load(listBean.getmNewsList().get(0).getListPicUrl().get(0))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .transform(
                                new GlideCircleWithBorder(mInflater.getContext(), 1,
                                        Color.parseColor("#1a3D3D3D")))
                        .into(iv1);
                tv1.setText(listBean.getmNewsList().get(0).getTitle());
                NewsListUtil.setNewsJumpWithSearchOrHome(rl1, listBean.getmNewsList().get(0), "", "");
                rl4.setVisibility(View.INVISIBLE);
                rl3.setVisibility(View.INVISIBLE);
                rl2.setVisibility(View.INVISIBLE);
            }

            // The pager expects instantiateItem to add the page view to the container itself.
            container.addView(inflate);
            return inflate;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added and returned as this page's key.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager destroy and recreate every existing page after
            // notifyDataSetChanged, so setData always redraws with the new list instead of keeping
            // stale views.
            return POSITION_NONE;
        }

        /**
         * Stores the caller's list by reference and notifies the pager, which then rebuilds all
         * pages.
         */
        public void setData(List<NewsListBean> list) {
            this.list = list;
            notifyDataSetChanged();
            LogUtil.d("notify");
        }
    }
}
