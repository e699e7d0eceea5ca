/*
 * Shows a list of MyMessageBean messages with two row layouts chosen per item. Messages of type
 * "1" use item_message_news, showing the commenter, the comment and the news it was made on, with
 * the row handed to NewsListUtil.setNewsJump; all other items use item_message_msg, showing the
 * comment together with the user and text it answers. Holders read their bean from mList in
 * setData, and comment rows register their tappable views through the base adapter's
 * setClickListener. A full-size preload image fills the list while loading.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.MyMessageBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.widget.skin.SkinImageView;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.TimeUtil;

public class MyMessageAdapter extends BaseListRecyclerAdapter {
    /**
     * View-type codes returned by getCustomItemViewType and matched again in
     * onCreateCustomViewHolder.
     */
    private static int MY_COMMENT_NEWS = 201;
    private static int OTHER_NEWS = 202;

    public MyMessageAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected int getCustomItemViewType(int itemPosition) {
        Object item = getItem(itemPosition);
        // For a MyMessageBean item the check passes, and msgType "1" gives 201; any other msgType,
        // including null, falls through to 202.
        if (item.getClass().isAssignableFrom(MyMessageBean.class)) {
            if (TextUtils.equals("1", ((MyMessageBean) item).getMsgType())) {
                return MY_COMMENT_NEWS;
            }
        }
        return OTHER_NEWS;
    }

    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parentViewGroup, int viewType) {
        if (viewType == MY_COMMENT_NEWS) {
            return new MessageNewsViewHolder(inflateItemView(R.layout.item_message_news, parentViewGroup, false));
        } else if (viewType == OTHER_NEWS) {
            return new MessageCommentViewHolder(inflateItemView(R.layout.item_message_msg, parentViewGroup, false));
        }
        return null;
    }

    @Override
    protected AbstractViewHolder getDefaultLoadingView(ViewGroup parentViewGroup) {
        SkinImageView iv = new SkinImageView(mContext);
        iv.setImageResource(R.mipmap.preload_homepage);
        iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new AbstractViewHolder(iv);
    }

    private class MessageNewsViewHolder extends AbstractViewHolder {

        private ImageView iv_user_icon;
        private ImageView iv_user_icon_night;
        private ImageView iv_news_pic;
        private ImageView iv_news_pic_night;
        private TextView tv_nick_name;
        private TextView tv_time;
        private TextView tv_my_comment;
        private TextView tv_news_title;

        public MessageNewsViewHolder(View itemView) {
            super(itemView);
            iv_user_icon = getView(R.id.iv_user_icon);
            iv_user_icon_night = getView(R.id.iv_user_icon_night);
            iv_news_pic = getView(R.id.iv_news_pic);
            iv_news_pic_night = getView(R.id.iv_news_pic_night);
            tv_nick_name = getView(R.id.tv_nick_name);
            tv_time = getView(R.id.tv_time);
            tv_my_comment = getView(R.id.tv_my_comment);
            tv_news_title = getView(R.id.tv_news_title);
        }

        @Override
        public void setData(int position) {
            MyMessageBean data = (MyMessageBean) mList.get(position);
            tv_nick_name.setText(data.getNickName());
            tv_time.setText(TimeUtil.getShowDate(data.getCreateTime()));
            tv_my_comment.setText(data.getComContent());
            // Without a news object the title is cleared rather than kept from a recycled row.
            tv_news_title.setText(data.getNews() != null ? data.getNews().getTitle() : null);
            MyGlideUtils.loadIvCircleBitmap(mContext, data.getFacePicurl(), iv_user_icon);
            // The avatar's night overlay follows night mode on every bind.
            iv_user_icon_night.setVisibility(ProjectApplication.isInNightMode() ? View.VISIBLE : View.GONE);
            // Only the first list picture is shown; when there is none the image is cleared and
            // its overlay hidden, so a recycled row keeps no earlier picture.
            if (data.getNews() != null && data.getNews().getListPicUrl() != null && !data.getNews().getListPicUrl().isEmpty()) {
                iv_news_pic_night.setVisibility(ProjectApplication.isInNightMode() ? View.VISIBLE : View.GONE);
                MyGlideUtils.loadIv(mContext, data.getNews().getListPicUrl().get(0), iv_news_pic);
            } else {
                iv_news_pic_night.setVisibility(View.GONE);
                iv_news_pic.setImageDrawable(null);
            }
            // The row is given a jump to the news only when a news object exists.
            if (data.getNews() != null) {
                NewsListUtil.setNewsJump(itemView, data.getNews());
            }
        }
    }

    private class MessageCommentViewHolder extends AbstractViewHolder {
        private ImageView iv_user_icon;
        private TextView tv_nick_name;
        private TextView tv_time;
        private TextView tv_my_comment;
        private TextView tv_reply, tv_msg;
        private LinearLayout ll_user_top;

        public MessageCommentViewHolder(View itemView) {
            super(itemView);
            iv_user_icon = getView(R.id.iv_user_icon);
            tv_nick_name = getView(R.id.tv_nick_name);
            tv_time = getView(R.id.tv_time);
            tv_my_comment = getView(R.id.tv_my_comment);
            tv_reply = itemView.findViewById(R.id.tv_reply);
            tv_msg = getView(R.id.tv_msg);
            ll_user_top = getView(R.id.ll_user_top);
        }

        @Override
        public void setData(int position) {
            MyMessageBean data = (MyMessageBean) mList.get(position);
            tv_nick_name.setText(data.getNickName());
            tv_time.setText(TimeUtil.getShowDate(data.getCreateTime()));
            tv_my_comment.setText(data.getComContent());
            // Joins the answered user's nickname and content with a colon, e.g. nickname "abc" and
            // content "ok" give "abc:ok".
            tv_msg.setText(data.getToUserInfo().getNickName() + ":" + data.getToUserInfo().getComContent());

            MyGlideUtils.loadIvCircleBitmap(mContext, data.getFacePicurl(), iv_user_icon);
            // The reply label is shown only for msgType "3"; other types reaching this holder hide
            // it.
            if (TextUtils.equals("3", data.getMsgType())) {
                tv_reply.setVisibility(View.VISIBLE);
            } else {
                tv_reply.setVisibility(View.GONE);
            }
            // Both the quoted message and the user header are registered through the base
            // adapter's setClickListener with this row's position.
            setClickListener(tv_msg, position);
            setClickListener(ll_user_top, position);
        }
    }
}
