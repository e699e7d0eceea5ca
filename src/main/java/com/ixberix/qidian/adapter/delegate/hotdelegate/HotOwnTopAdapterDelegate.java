/*
 * Renders a NewsOwnHotLineBean item as a row holding a horizontal ViewPager of NewsNoticeBean
 * entries plus a clickable area. Each row's holder builds its own MyAdapter, starting empty;
 * onBindViewHolder marks the holder non-recyclable and hands the bean's subscribe list to that
 * adapter through setData. MyAdapter returns POSITION_NONE, so every notify rebuilds all pages,
 * each a fifth of the pager wide. A page's look and click target depend on its type: rxKw opens
 * topic details, comment opens the user's issues or the login screen, and any other type opens
 * department details by id.
 */
package com.ixberix.qidian.adapter.delegate.hotdelegate;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsNoticeBean;
import com.ixberix.qidian.bean.NewsOwnHotLineBean;
import com.ixberix.qidian.module.hotline.details.DepartmentDetailsActivity;
import com.ixberix.qidian.module.hotline.details.TopicDetailsActivity;
import com.ixberix.qidian.module.hotline.mine.MyAttentionActivity;
import com.ixberix.qidian.module.hotline.mine.MyIssueActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.ToastUtil;

public class HotOwnTopAdapterDelegate extends AdapterDelegate<List> {
    private OnCustomClickListener mListener;
    /**
     * Set on every bind to the pager of the holder bound most recently.
     */
    ViewPager viewPager;

    public HotOwnTopAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        // Any item whose class is NewsOwnHotLineBean (or a supertype of it) is claimed, with no
        // further field check.
        Object listObject = items.get(position);
        if (listObject.getClass().isAssignableFrom(NewsOwnHotLineBean.class)) {
            return true;
        }
        return false;

    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_hotline_owntop, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int p, RecyclerView.ViewHolder holder, List<Object> payloads) {
        RecommendSubscriptionViewHolder hotViewHolder = (RecommendSubscriptionViewHolder) holder;
        // Keeps this holder out of RecyclerView's reuse pool, so its pager and adapter stay tied
        // to the row they were bound for.
        holder.setIsRecyclable(false);
        NewsOwnHotLineBean newsOwnHotLineBean = (NewsOwnHotLineBean) items.get(p);
        List<NewsNoticeBean> list = newsOwnHotLineBean.getSubscribeList();
        viewPager = hotViewHolder.viewPager;
        // Opens MyAttentionActivity when ProjectApplication.getCurrentUser() is non-null;
        // otherwise shows a login prompt toast and opens LoginActivity.
        hotViewHolder.ll_my_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ProjectApplication.getCurrentUser() != null) {
                    IntentUtil.startIntent(mInflater.getContext(), MyAttentionActivity.class);
                } else {
                    ToastUtil.showToast("登陆账号，体验更多功能");
                    IntentUtil.startIntent(mInflater.getContext(), LoginActivity.class);
                }
            }
        });
        // setData swaps the adapter's list and notifies, which rebuilds the pages for the new
        // entries.
        hotViewHolder.myAdapter.setData(list);
    }

    /**
     * Declared as an inner class so it can construct MyAdapter, which reads the delegate's
     * inherited mInflater.
     */
    class RecommendSubscriptionViewHolder extends AbstractViewHolder {
        ImageView iv_news_shape;
        LinearLayout ll_my_top;
        ViewPager viewPager;
        MyAdapter myAdapter;

        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            viewPager = itemView.findViewById(R.id.vp_recommend);
            iv_news_shape = (ImageView) itemView.findViewById(R.id.iv_news_shape);
            ll_my_top = itemView.findViewById(R.id.ll_my_top);
            // One adapter per holder, empty until the first bind supplies the subscribe list.
            myAdapter = new MyAdapter(new ArrayList<>());
            viewPager.setAdapter(myAdapter);
        }
    }

    /**
     * Pager adapter that inflates item_hotline_owntoplist for each entry and hands back the page
     * view itself as the page's key object.
     */
    public class MyAdapter extends PagerAdapter {
        List<NewsNoticeBean> list;

        public MyAdapter(List<NewsNoticeBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // 对ViewPager页号求模取出View列表中要显示的项
            position %= list.size();

            // Because getCount equals list.size(), the page index is already below the size, so
            // the modulo above keeps it unchanged, for example 3 % 5 = 3; an empty list gives a
            // count of 0 and no page is instantiated.
            final NewsNoticeBean newsListBean = list.get(position);
            //需要创建view
            View view = mInflater.inflate(R.layout.item_hotline_owntoplist, container, false);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_type = (TextView) view.findViewById(R.id.tv_type);
            ImageView iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
            TextView tv_pic = (TextView) view.findViewById(R.id.tv_pic);

            // A null entry still adds its inflated page, but leaves it unfilled and with no click
            // handler.
            if (newsListBean != null) {
                tv_title.setText(newsListBean.getName());
                tv_pic.setVisibility(View.GONE);

                ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
                String avatar = newsListBean.getAvatar();
                // Topic entries show the label 话题 when a user is logged in and the entry is
                // attentive, else 推荐话题, and load the avatar as a rounded rectangle with 4 passed
                // as the corner value.
                if (TextUtils.equals(newsListBean.getType(), "rxKw")) {
                    if (ProjectApplication.getCurrentUser() != null && newsListBean.isAttentive()) {
                        tv_type.setText("话题");
                    } else {
                        tv_type.setText("推荐话题");
                    }
                    iv_icon.setVisibility(View.GONE);
                    tv_type.setVisibility(View.VISIBLE);
                    MyGlideUtils.loadIvRoundRectBitmap(mInflater.getContext(), avatar, iv_pic, 4);
                } else if (TextUtils.equals(newsListBean.getType(),"comment")) {
                    tv_type.setVisibility(View.GONE);
                    iv_icon.setVisibility(View.GONE);
                    iv_pic.setBackgroundResource(R.mipmap.iv_mymessage);
                    LogUtil.d("------跳转我的留言");
                } else {
                    iv_icon.setVisibility(View.VISIBLE);
                    tv_type.setVisibility(View.GONE);
                    // Entries of any other type without an avatar show their name's first
                    // character, skipping every 《 as in ABC》 giving A; a null or empty name leaves
                    // the badge text unset.
                    if (TextUtils.isEmpty(avatar)) {
                        tv_pic.setVisibility(View.VISIBLE);
                        iv_pic.setVisibility(View.INVISIBLE);
                        if (newsListBean.getName() != null && newsListBean.getName().length() > 0) {
                            if (newsListBean.getName().startsWith("《")) {
                                String substring = newsListBean.getName().replace("《", "");
                                tv_pic.setText(String.valueOf(substring.charAt(0)));
                            } else {
                                tv_pic.setText(String.valueOf(newsListBean.getName().charAt(0)));
                            }
                        }
                    } else {
                        tv_pic.setVisibility(View.GONE);
                        iv_pic.setVisibility(View.VISIBLE);
                        MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), avatar, iv_pic, R.mipmap.bg_preload_head);
                    }
                }
                // The same type check picks the target: rxKw passes keyId and title to
                // TopicDetailsActivity, comment requires a logged-in user for MyIssueActivity, and
                // anything else passes the id as orgId to DepartmentDetailsActivity.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.equals(newsListBean.getType(),"rxKw")) {
                            Intent intent = new Intent(mInflater.getContext(), TopicDetailsActivity.class);
                            intent.putExtra("keyId", newsListBean.getId());
                            intent.putExtra("title", newsListBean.getName());
                            IntentUtil.startIntent(mInflater.getContext(), intent);
                        }else if (TextUtils.equals(newsListBean.getType(),"comment")) {
                            if (ProjectApplication.getCurrentUser() != null) {
                                IntentUtil.startIntent(mInflater.getContext(), MyIssueActivity.class);
                            } else {
                                ToastUtil.showToast("登陆账号，体验更多功能");
                                IntentUtil.startIntent(mInflater.getContext(), LoginActivity.class);
                            }
                        }else {
                            IntentUtil.startIntent(mInflater.getContext(), new Intent(mInflater.getContext(), DepartmentDetailsActivity.class).putExtra("orgId", newsListBean.getId()));
                        }

                    }
                });
            }
            // The returned view is the key object, which is why isViewFromObject compares by
            // identity and destroyItem removes the object as a View.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes notifyDataSetChanged destroy and rebuild all
            // pages, so setData always shows fresh contents.
            return POSITION_NONE;
        }

        public void setData(List<NewsNoticeBean> list) {
            this.list = list;
            notifyDataSetChanged();
            LogUtil.d("notify");
        }

        @Override
        public float getPageWidth(int position) {
            // Each page takes 0.2 of the pager's width, so five entries fit across it at once.
            return 0.2f;

        }
    }
}
