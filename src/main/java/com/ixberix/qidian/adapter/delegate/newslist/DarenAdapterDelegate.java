/*
 * Renders list rows of type 127 as a titled header above a horizontal strip of media accounts,
 * each with a round avatar, a verification badge and a follow toggle. isForViewType picks the row,
 * onCreateViewHolder inflates item_daren, and onBindViewHolder hands the row's nested news list to
 * a fresh inner adapter that binds one account per cell. When a user is logged in, a follow tap
 * runs the SubData use case and on success flips the bean's subscribe flag, so the icon stays
 * right when the cell is rebound; otherwise the tap opens the login screen.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.subscription.usecase.SubData;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.image.GlideCircleWithBorder;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.MyViewUtil;
import net.obvitra.common.util.ToastUtil;

public class DarenAdapterDelegate extends AdapterDelegate<List> {
    /**
     * Holds the strip of whichever row was bound last; each bind overwrites it, so it never refers
     * to more than one row.
     */
    private RecyclerView mPager;
    String home;

    public void setHome(String home) {
        this.home = home;
    }


    public DarenAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    /**
     * 对应itemType
     *
     * @param data
     * @param position
     * @return
     */
    @Override
    protected boolean isForViewType(List data, int position) {
        Object obj = data.get(position);
        // Matches only rows whose list type is 127. The check runs from the element's class toward
        // NewsListBean rather than using instanceof, so a subclass instance of NewsListBean is not
        // matched.
        return obj.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) obj).getListType() == 127;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new BannerViewHolder(mInflater.inflate(R.layout.item_daren, parent, false));
    }

    @Override
    protected void onBindViewHolder(List data, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        NewsListBean listBean = (NewsListBean) data.get(position);
        BannerViewHolder mViewHolder = (BannerViewHolder) holder;
        mPager = mViewHolder.mPager;

        //订阅数据
        List<NewsListBean> mNewsList = listBean.getmNewsList();  // 这里是二级list
        mViewHolder.tv_title_news.setText(listBean.getTitle());
        //直接设置点击监听
        NewsListUtil.setNewsJumpWithSearchOrHome(mViewHolder.view, listBean, "", "");
        // A new horizontal layout manager and a new adapter are created on every bind, so a
        // recycled row never keeps the previous row's cells. The inner adapter stores the same
        // nested list, so follow-state changes it makes land in the beans this row holds.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mViewHolder.itemView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mViewHolder.mPager.setLayoutManager(linearLayoutManager);
        NewsSubCateAdapter newsSubCateAdapter = new NewsSubCateAdapter(mNewsList);
        mPager.setAdapter(newsSubCateAdapter);
    }

    class BannerViewHolder extends AbstractViewHolder {
        public RecyclerView mPager;
        LinearLayout view;
        public TextView tv_title_news;

        public BannerViewHolder(View itemView) {
            super(itemView);
            mPager = itemView.findViewById(R.id.vp_recommend);
            view = itemView.findViewById(R.id.view);
            tv_title_news = itemView.findViewById(R.id.tv_title_news);
        }
    }

    /**
     * Binds one cell per entry of the nested list, reading and writing the same NewsListBean
     * objects the outer row holds.
     */
    class NewsSubCateAdapter extends RecyclerView.Adapter {
        private List<NewsListBean> listData;

        public NewsSubCateAdapter(List<NewsListBean> listData) {
            this.listData = listData;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daren_normal, parent, false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ViewHolder myHoolder = (ViewHolder) holder;

            NewsListBean newsListBean = listData.get(position);
            myHoolder.tv_1.setText(newsListBean.getTitle());


            MyViewUtil.setViewThirdRatio1(myHoolder.itemView.getContext(), myHoolder.itemView, 9, 4.4f);
            // Loads the entry's first picture URL as a round avatar, then applies
            // GlideCircleWithBorder with width 1 and an eight-digit color whose alpha byte is 1a,
            // roughly 10% opacity. getListPicUrl must hold at least one URL here.
            Glide.with(mInflater.getContext())
                    .asBitmap()
                    .load(newsListBean.getListPicUrl().get(0))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .transform(new GlideCircleWithBorder(mInflater.getContext(), 1, Color.parseColor("#1a3D3D3D")))
                    .into(myHoolder.iv_1);
            // MediaIsVerify selects the badge: "0" hides it, while "1" and "2" show it with two
            // different backgrounds. Any other value, null included, leaves the badge as the
            // recycled cell last had it.
            if (TextUtils.equals(newsListBean.getMediaIsVerify(), "0")) {
                myHoolder.iv_renzheng.setVisibility(View.GONE);//隐藏认证图标
            }
            if (TextUtils.equals(newsListBean.getMediaIsVerify(), "1")) {
                myHoolder.iv_renzheng.setVisibility(View.VISIBLE);//显示认证图标
                myHoolder.iv_renzheng.setBackgroundResource(R.mipmap.iv_huang_renzheng);//加入背景图

            }
            if (TextUtils.equals(newsListBean.getMediaIsVerify(), "2")) {
                myHoolder.iv_renzheng.setVisibility(View.VISIBLE);//显示认证图标
                myHoolder.iv_renzheng.setBackgroundResource(R.mipmap.iv_lan_renzheng);//加入背景图
            }
            // The follow icon reflects the bean's current flag: 0 shows the not-followed image,
            // and any other value shows the followed one.
            myHoolder.iv_guanzhu.setBackgroundResource(newsListBean.getMediaIsSubscribe() == 0 ? R.mipmap.iv_daren_weiguanzhu : R.mipmap.iv_daren_yiguanzhu);
            myHoolder.iv_guanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a logged-in user the tap only opens LoginActivity with a prompt, and
                    // no request is made.
                    if (ProjectApplication.getCurrentUser() != null) {
                        SubData subData = new SubData();
                        subData.setPostEvent(false);
                        String ids = newsListBean.getMediaOpenId() + "";// 需要第三方的openid
                        String name = newsListBean.getTitle();
                        //                    1.关注 【subscribe】2.取消关注【unsubscribe】
                        int type = newsListBean.getMediaIsSubscribe();// 订阅状态:0：未订阅  1：已订阅
                        // The flag read at tap time picks the action: 0 sends "subscribe",
                        // anything else sends "unsubscribe". For example, flag 0 sends subscribe,
                        // and on success the bean becomes 1 and the icon switches to followed.
                        UseCaseHandler.getInstance().execute(subData, new SubData.RequestValues(ids, type == 0 ? "subscribe" : "unsubscribe"), new UseCase.UseCaseCallback<SubData.ResponseValue>() {
                            @Override
                            public void onSuccess(SubData.ResponseValue response) {
                                SmcicUtil.follow(ids, name, type == 0 ? true : false);
                                ToastUtil.showToast(type == 0 ? "关注成功" : "取消关注成功");
                                // Updating the bean, not just the view, keeps the new state when
                                // RecyclerView rebinds this cell.
                                newsListBean.setMediaIsSubscribe(type == 0 ? 1 : 0);// 订阅状态:0：未订阅  1：已订阅
                                myHoolder.iv_guanzhu.setBackgroundResource(newsListBean.getMediaIsSubscribe() == 0 ? R.mipmap.iv_daren_weiguanzhu : R.mipmap.iv_daren_yiguanzhu);

                            }

                            @Override
                            public void onError() {
                                // On error the statistics call reports false whichever action was
                                // attempted, and the bean and icon stay unchanged.
                                SmcicUtil.follow(ids, name, false);
                                ToastUtil.showToast("关注失败");
                            }
                        });
                    } else {
                        IntentUtil.startIntent(myHoolder.itemView.getContext(), LoginActivity.class);
                        ToastUtil.showToast("登录账号,体验更多功能");
                    }

                }
            });

            //直接设置点击监听
            NewsListUtil.setNewsJumpWithSearchOrHome(myHoolder.itemView, newsListBean, "", "");

        }

        @Override
        public int getItemCount() {
            return listData.size();
        }

        /**
         * Caches the four views of item_daren_normal, looked up once per inflated cell.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tv_1;
            private ImageView iv_renzheng;
            private ImageView iv_guanzhu;
            private ImageView iv_1;

            ViewHolder(View view) {
                super(view);
                tv_1 = view.findViewById(R.id.tv_1);
                iv_renzheng = view.findViewById(R.id.iv_renzheng);
                iv_guanzhu = view.findViewById(R.id.iv_guanzhu);
                iv_1 = view.findViewById(R.id.iv_1);
            }
        }
    }

}
