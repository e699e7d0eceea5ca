/*
 * Binds comment rows in a RecyclerView list. Each row shows the commenter's avatar, nickname,
 * formatted time, like state and count, and the comment text; a reply gets the replied-to nickname
 * prefixed in blue. Every position reports the same custom view type, so onCreateCustomViewHolder
 * always builds a CommentViewHolder, whose setData reads the CommentBean at its position through
 * getItem. Taps on the text and like views go to the base adapter's setClickListener with the row
 * position, while the expand control calls ExpandableTextView.expand directly.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixberix.qidian.bean.CommentBean;
import com.ixberix.qidian.widget.ExpandableTextView;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.StrParseUtil;
import net.obvitra.common.util.TimeUtil;

public class CommentAdapter extends BaseListRecyclerAdapter {

    public CommentAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflateItemView(R.layout.frg_comment_rv_item, parent, false);
        return new CommentViewHolder(convertView);
    }

    @Override
    protected AbstractViewHolder getDefaultEmptyView(ViewGroup parent) {
        View empty = LayoutInflater.from(mContext).inflate(R.layout.common_empty_rv_item, parent, false);
        return new AbstractViewHolder(empty) {
            @Override
            public void setData(int position) {

            }
        };
    }

    @Override
    protected int getCustomItemViewType(int position) {
        // The same constant is returned for every position, so only one data holder type exists
        // and onCreateCustomViewHolder never needs to look at viewType.
        return 9913;
    }

    //--------------------------------- ViewHolder ---------------------------------------------//

    class CommentViewHolder extends AbstractViewHolder {
        private ImageView iv_logo;
        private TextView tv_name;
        private TextView tv_date;
        private TextView tv_like;
        private ExpandableTextView tv_content;
        private TextView tv_expand;

        public CommentViewHolder(View itemView) {
            super(itemView);
            iv_logo = itemView.findViewById(R.id.iv_logo);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_like = itemView.findViewById(R.id.tv_like);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_expand = itemView.findViewById(R.id.tv_expand);
        }

        @Override
        public void setData(int position) {
            CommentBean bean = (CommentBean) getItem(position);

            MyGlideUtils.loadIvCircleBitmap(mContext, bean.getFacePicurl(), iv_logo);
            tv_name.setText(bean.getNickname());

            String timeResult;
            String timeStr = bean.getCreateTime();
            // Only strings longer than three characters are passed to TimeUtil.getShowDate; for
            // null or shorter strings tv_date is not touched in this bind.
            if (null != timeStr && timeStr.length() > 3) {
                timeResult = TimeUtil.getShowDate(timeStr);
                tv_date.setText(timeResult);
            }

            //是否点赞过
            tv_like.setSelected(TextUtils.equals("1", bean.getIsLike()));
            // The selected state follows isLike equal to "1", and TextUtils.equals also handles a
            // null value. The count text is written only when it parses to more than zero; for
            // zero or less the view's text is left as it was.
            String likenum = bean.getComLikeNum();
            if (StrParseUtil.parseInt(likenum) > 0) {
                tv_like.setText(likenum);
            }

            //谁回复“张3”，则显示其他人用黑色字体，张3用蓝色字体
            String des = bean.getComContent();
            // Holders are reused across rows, so collapse runs on every bind, before the new text
            // is set and before canExpand is checked below.
            tv_content.collapse();
            String name = bean.getParUsernickanme();
            if (!TextUtils.isEmpty(name)) {
                // With name "Li" and content "hi", the text becomes "回复Li:hi".
                String content = String.format("回复%s:%s", name, des);
                SpannableString spaStrHight = new SpannableString(content);
                // Start is 2 because the prefix "回复" is two characters, so the span covers only
                // the nickname: for "回复Li:hi" it spans indices 2 to 4, which is "Li".
                int start = 2;
                int end = start + name.length();
                int red = Color.parseColor("#56b2ff");
                ForegroundColorSpan span = new ForegroundColorSpan(red);
                // SPAN_EXCLUSIVE_INCLUSIVE also colours text later inserted at the span's end but
                // not at its start.
                spaStrHight.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_content.setText(spaStrHight);
            } else {
                tv_content.setText(des);
            }

            //是否展开
            if (tv_content.canExpand()) {
                tv_expand.setVisibility(View.VISIBLE);
                tv_expand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_content.expand();
                    }
                });
            } else {
                // The listener is cleared as well as hidden so that a reused holder does not keep
                // an expand action bound for an earlier row.
                tv_expand.setVisibility(View.GONE);
                tv_expand.setOnClickListener(null);
            }

            // Both views report the bind-time position to the base adapter's click handling.
            setClickListener(tv_content, position);
            setClickListener(tv_like, position);
        }
    }
}
