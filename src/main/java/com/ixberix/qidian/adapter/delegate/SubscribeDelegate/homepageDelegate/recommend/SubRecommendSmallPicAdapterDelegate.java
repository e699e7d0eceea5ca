/*
 * Binds recommendation-feed rows with one small picture: a news item with list type 502 is shown
 * with its media account's name, avatar, highlighted title, description, date, comment count and
 * the first listed picture. The adapter calls isForViewType to claim rows, onCreateViewHolder to
 * inflate item_sub_smallpic, and onBindViewHolder to fill the views and wire the taps. The account
 * header opens ArtDetailsActivity with a numeric org id. The row body jumps through NewsListUtil
 * using the shared search keywords and the home tag from setHome. The follow button runs the
 * SubData use case and updates both the bean and the views.
 */
package com.ixberix.qidian.adapter.delegate.SubscribeDelegate.homepageDelegate.recommend;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.module.mine.detail.ArtDetailsActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.subscription.usecase.SubData;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.ToastUtil;

public class SubRecommendSmallPicAdapterDelegate extends AdapterDelegate<List> {

    private String key;
    /**
     * Home tag passed to NewsListUtil when the row jump is wired; it stays null until setHome is
     * called.
     */
    private String mHome;

    public String getKey() {
        return key;
    }

    public void setHome(String home) {
        this.mHome = home;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public SubRecommendSmallPicAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        // List type 502 separates these rows from the no-picture rows (501). The class test runs
        // before the cast and does not pass for a subclass of NewsListBean.
        return items.get(position).getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) items.get(position)).getListType() == 502;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_sub_smallpic, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
       final RecommendSubscriptionViewHolder viewHolder = (RecommendSubscriptionViewHolder) holder;
        final NewsListBean newsListBean = (NewsListBean) items.get(position);
        viewHolder.tv_name.setText(newsListBean.getMediaAccountName());

        // The title text is set only through NewsListUtil, which receives the global search
        // keywords so that matches can be highlighted.
        NewsListUtil.setColorKeyWord(viewHolder.tv_title, newsListBean.getTitle(), ProjectApplication.searchKeyWords);


        NewsListUtil.setNewsDes(newsListBean, viewHolder.tv_des,ProjectApplication.searchKeyWords);

        NewsListUtil.setNewsDate(viewHolder.tv_time, newsListBean.getCreateTime());



        // A count of 0 hides the label; a count of 5 shows "5评". Both branches set visibility
        // because holders are recycled.
        if (newsListBean.getNewsCommentNum() != 0) {
            viewHolder.tv_comment.setVisibility(View.VISIBLE);
            viewHolder.tv_comment.setText(newsListBean.getNewsCommentNum() + "评");
        } else {
            viewHolder.tv_comment.setVisibility(View.GONE);
        }

        // Any non-empty keyword list yields "fromSearch"; a null or empty list yields an empty
        // string. NewsListUtil uses this value together with mHome to decide where the row jumps.
        String fromSearch = ProjectApplication.searchKeyWords != null && ProjectApplication.searchKeyWords.size() > 0 ? "fromSearch" : "";
        NewsListUtil.setNewsJumpWithSearchOrHome(viewHolder.itemView, newsListBean,fromSearch,mHome);

        // Only 0 means not followed and shows the follow button; any other value shows iv_dislike,
        // so exactly one of the two is visible.
        if (newsListBean.getMediaIsSubscribe() == 0) {//未关注
            viewHolder.iv_dislike.setVisibility(View.GONE);
            viewHolder.tv_sub.setVisibility(View.VISIBLE);
        } else {//已关注
            viewHolder.iv_dislike.setVisibility(View.VISIBLE);
            viewHolder.tv_sub.setVisibility(View.GONE);
        }

        //跳转订阅号
        viewHolder.ll_top.setOnClickListener(view ->{
            Intent intent = new Intent();
            intent.setClass(mInflater.getContext(), ArtDetailsActivity.class);
            // The account id is held as a string and parsed here, so "37" is sent as 37. A
            // non-numeric id throws NumberFormatException when the header is tapped, not when the
            // row is bound.
            intent.putExtra("orgId", Integer.parseInt(newsListBean.getMediaAccountId()));
            IntentUtil.startIntent(mInflater.getContext(), intent);
        });

        List<String> list = newsListBean.getListPicUrl();

        // Only the first URL is shown. A null or empty list makes no load call for iv_pic.
        if (list != null && !list.isEmpty()) {
            String url = list.get(0);
            MyGlideUtils.loadIvGifOrPicWithHolder(mInflater.getContext(), url, R.mipmap.bg_preloadbig, viewHolder.iv_pic);
        }

        MyGlideUtils.loadIv(mInflater.getContext(), newsListBean.getMediaAccountAvatar(), R.mipmap.bg_preload_head, viewHolder.iv_icon);

        //关注
        viewHolder.tv_sub.setOnClickListener(view ->{
            // Following needs a signed-in user; otherwise the tap shows a prompt and opens the
            // login screen.
            if (ProjectApplication.getCurrentUser() != null) {
                final SubData subData = new SubData();
                final String ids = newsListBean.getMediaOpenId();
                final String name = newsListBean.getMediaAccountName();
                // The media open id and the action "subscribe" make up the request. ids and name
                // are finals so both callbacks can report them.
                UseCaseHandler.getInstance().execute(subData, new SubData.RequestValues(ids,
                                "subscribe"),
                        new UseCase.UseCaseCallback<SubData.ResponseValue>() {
                            @Override
                            public void onSuccess(SubData.ResponseValue response) {
                                //关注成功 添加统计
                                SmcicUtil.follow(ids,name,true);
                                // Storing 1 in the bean makes the next bind of this row take the
                                // followed branch above.
                                newsListBean.setMediaIsSubscribe(1);
                                viewHolder.iv_dislike.setVisibility(View.VISIBLE);
                                viewHolder.tv_sub.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError() {
                                //关注失败 添加统计
                                SmcicUtil.follow(ids,name,false);
                                ToastUtil.showToast("关注失败");
                                // On failure the follow button returns and the bean is untouched,
                                // so later binds still show the row as not followed.
                                viewHolder.iv_dislike.setVisibility(View.GONE);
                                viewHolder.tv_sub.setVisibility(View.VISIBLE);
                            }
                        });
            } else {
                ToastUtil.showToast("登录账号,体验更多功能");
                Intent intent = new Intent(mInflater.getContext(), LoginActivity.class);
                IntentUtil.startIntent(mInflater.getContext(), intent);
            }
        });

    }

    /**
     * Holds each child view, found once at inflation, including iv_pic, which the no-picture
     * layout lacks.
     */
    static class RecommendSubscriptionViewHolder extends AbstractViewHolder {
        private ImageView iv_icon;
        private LinearLayout ll_top;
        private TextView tv_name;
        private ImageView iv_pic;
        private ImageView iv_dislike;
        private TextView tv_sub;
        private TextView tv_title;
        private TextView tv_time;
        private TextView tv_des;
        private TextView tv_comment;

        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            ll_top = itemView.findViewById(R.id.ll_top);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            iv_dislike = itemView.findViewById(R.id.iv_dislike);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_sub = itemView.findViewById(R.id.tv_sub);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_des = itemView.findViewById(R.id.tv_des);
            tv_comment = itemView.findViewById(R.id.tv_comment);


        }
    }

}
