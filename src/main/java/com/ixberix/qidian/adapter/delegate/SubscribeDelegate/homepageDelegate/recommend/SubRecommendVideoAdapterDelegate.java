/*
 * Shows a NewsListBean row of list type 506 as a video card with the item_sub_video layout.
 * isForViewType claims the row, onCreateViewHolder inflates the layout, and onBindViewHolder fills
 * name, highlighted title, description, date, comment count, cover and avatar. The bind also wires
 * the row jump, the header click to the account detail, and the subscribe button. The subscribe
 * button runs the SubData use case when a user is logged in and opens the login screen otherwise.
 * A success callback only touches the holder if it still shows the same bean object, and it checks
 * this through the adapter position.
 */
package com.ixberix.qidian.adapter.delegate.SubscribeDelegate.homepageDelegate.recommend;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.subscription.detail.SubscriptionDetailActivity;
import com.ixberix.qidian.module.subscription.usecase.SubData;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.ToastUtil;

/**
 * 订阅 --关注
 */


public class SubRecommendVideoAdapterDelegate extends AdapterDelegate<List>{
    /**
     * Stored by setListener. Binding does not read it.
     */
    private OnCustomClickListener mListener;
    /**
     * Only setKey and getKey touch this value.
     */
    private  String  key;

    /**
     * Passed to the news jump on each bind. It stays null unless setHome is called first.
     */
    private String mHome;

    public String getKey() {
        return key;
    }
    public void setHome(String home) {
        mHome = home;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    public SubRecommendVideoAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object mData = items.get(position);
        // Passes only for exact NewsListBean instances with list type 506.
        return mData.getClass().isAssignableFrom(NewsListBean.class) &&
                ((NewsListBean) mData).getListType() == 506;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_sub_video, parent, false));
    }

    @Override
    protected void onBindViewHolder(final List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final RecommendSubscriptionViewHolder subscriptionViewHolder = (RecommendSubscriptionViewHolder) holder;
        final NewsListBean listBean = (NewsListBean) items.get(position);
        subscriptionViewHolder.tv_name.setText(listBean.getMediaAccountName());
        // The title text comes only from setColorKeyWord, which receives the current search
        // keywords.
        NewsListUtil.setColorKeyWord(subscriptionViewHolder.tv_title, listBean.getTitle(), ProjectApplication.searchKeyWords);
        NewsListUtil.setNewsDes(listBean,subscriptionViewHolder.tv_des,ProjectApplication.searchKeyWords);
        NewsListUtil.setNewsDate(subscriptionViewHolder.tv_time, listBean.getCreateTime());

        // A nonzero count shows with "评" appended, so 7 becomes "7评". A count of zero hides the
        // view.
        if (listBean.getNewsCommentNum() != 0) {
            subscriptionViewHolder.tv_comment.setText(listBean.getNewsCommentNum() + "评");
            subscriptionViewHolder.tv_comment.setVisibility(View.VISIBLE);
        } else {
            subscriptionViewHolder.tv_comment.setVisibility(View.GONE);
        }

        // A flag of 0 shows the subscribe button, and any other value shows iv_dislike. Setting
        // both views in each branch resets recycled holders.
        if (listBean.getMediaIsSubscribe() == 0) {
            subscriptionViewHolder.iv_dislike.setVisibility(View.GONE);
            subscriptionViewHolder.tv_sub.setVisibility(View.VISIBLE);
        } else {
            subscriptionViewHolder.iv_dislike.setVisibility(View.VISIBLE);
            subscriptionViewHolder.tv_sub.setVisibility(View.GONE);
        }
        // The header click builds a SubscriptionBean from the media fields, with the area id
        // turned into a string, for example 3 to "3". It passes the bean as the "subscriptionBean"
        // extra.
        subscriptionViewHolder.ll_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mInflater.getContext(),
                        SubscriptionDetailActivity.class);
                final SubscriptionBean subBean = new SubscriptionBean();
                subBean.setAccountId(listBean.getMediaAccountId());
                subBean.setAccountName(listBean.getMediaAccountName());
                subBean.setAvatar(listBean.getMediaAccountAvatar());
                subBean.setmAreaId(listBean.getMediaAreaId() + "");
                subBean.setIsSubscribed(listBean.getMediaIsSubscribe());
                intent.putExtra("subscriptionBean", subBean);
                IntentUtil.startIntent(mInflater.getContext(), intent);
            }
        });

        // The cover loads, center-cropped from the first picture URL, only when the bean has a
        // video URL and at least one picture. Otherwise iv_pic is not touched.
        if (listBean.getVideoUrl() != null){
            List<String> listPicUrl = listBean.getListPicUrl();
            if(listPicUrl != null && listPicUrl.size() >0){
                MyGlideUtils.loadIvCenterCrop(mInflater.getContext(),listPicUrl.get(0),subscriptionViewHolder.iv_pic,R.mipmap.bg_preloadbig);
            }
        }



        // The avatar loads on every bind, with the head placeholder.
        MyGlideUtils.loadIv(mInflater.getContext(),listBean.getMediaAccountAvatar(),R.mipmap.bg_preload_head,subscriptionViewHolder.iv_icon);

        String fromSearch = "";


        // A non-null, non-empty keyword list turns fromSearch into "fromSearch". Together with
        // mHome, it is passed to the row's jump handler.
        if (ProjectApplication.searchKeyWords != null && ProjectApplication.searchKeyWords.size() > 0) {
            fromSearch = "fromSearch";

        }

        NewsListUtil.setNewsJumpWithSearchOrHome(subscriptionViewHolder.itemView, listBean, fromSearch, mHome);
        subscriptionViewHolder.tv_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // A logged-in user is required. Otherwise a toast is shown and LoginActivity
                // opens.
                if (ProjectApplication.getCurrentUser() != null) {

                    final SubData data = new SubData();

                    // The request sends the media open id with the action "subscribe". The account
                    // name is kept only for the follow statistic.
                    final String ids = listBean.getMediaOpenId();


                    final String name = listBean.getMediaAccountName();
                    
                    UseCaseHandler.getInstance().execute(data,
                            new SubData.RequestValues(ids, "subscribe"),
                            new UseCase.UseCaseCallback<SubData.ResponseValue>() {
                                @Override
                                public void onSuccess(SubData.ResponseValue response) {
                                    SmcicUtil.follow(ids, name, true);
                                    // The bean's subscribe flag is set, so a later bind shows the
                                    // subscribed state. The holder is updated only while it still
                                    // shows this bean.
                                    listBean.setMediaIsSubscribe(1);
                                    // getAdapterPosition gives NO_POSITION when the holder has no
                                    // current position. The bounds check keeps items.get from
                                    // throwing: with pos 4 and only 3 items, the update is
                                    // skipped. Reference equality then confirms that the row at
                                    // pos is still this bean.
                                    int pos = subscriptionViewHolder.getAdapterPosition();
                                    if (pos != RecyclerView.NO_POSITION && pos < items.size() && items.get(pos) == listBean) {
                                        subscriptionViewHolder.iv_dislike.setVisibility(View.VISIBLE);
                                        subscriptionViewHolder.tv_sub.setVisibility(View.GONE);
                                    }

                                }

                                @Override
                                public void onError() {
                                    // On failure the follow statistic is recorded as false. The
                                    // holder goes back to the unsubscribed look without the
                                    // position check, and the bean's flag stays as it was.
                                    ToastUtil.showToast("关注失败");
                                    SmcicUtil.follow(ids, name, false);
                                    subscriptionViewHolder.iv_dislike.setVisibility(View.GONE);
                                    subscriptionViewHolder.tv_sub.setVisibility(View.VISIBLE);

                                }
                            });
                } else {
                    // Shown when no user is logged in, before the login screen opens.
                    ToastUtil.showToast("登录账号,体验更多功能");
                    Intent intent = new Intent(mInflater.getContext(),LoginActivity.class);
                    IntentUtil.startIntent(mInflater.getContext(),intent);

                }
            }
        });


    }
    /**
     * Finds each view once by id for reuse across binds. This layout has no video-duration view.
     */
    static class RecommendSubscriptionViewHolder extends AbstractViewHolder {
        private ImageView iv_icon;
        private TextView tv_name;
        private ImageView iv_pic;
        private TextView tv_title;
        private TextView tv_time;
        private TextView tv_des;
        private TextView tv_comment;
        private ImageView iv_dislike;
        private LinearLayout ll_top;
        private TextView tv_sub;


        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            iv_dislike = (ImageView) itemView.findViewById(R.id.iv_dislike);

            tv_name = (TextView) itemView.findViewById(R.id.tv_name);

            iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
            tv_sub = (TextView) itemView.findViewById(R.id.tv_sub);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            ll_top = (LinearLayout) itemView.findViewById(R.id.ll_top);
            tv_des = (TextView) itemView.findViewById(R.id.tv_des);
            tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);
        }
    }
}
