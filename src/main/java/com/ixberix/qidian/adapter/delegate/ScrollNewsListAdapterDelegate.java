/*
 * Binds a news list row of listType 102 that pairs a lead block with a SkinSwitchTextView cycling
 * through the bean's inner news list. The lead block shows the first list picture when the bean
 * has one. Without a picture it shows the title split into a two-character top line and the
 * remainder below. Holders are marked non-recyclable at bind time, and taps on the lead block and
 * on the switching text both lead to the bean's own news target through NewsListUtil.
 */
package com.ixberix.qidian.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;

public class ScrollNewsListAdapterDelegate extends AdapterDelegate<List> {

    private OnCustomClickListener mListener;
    ViewPager viewPager;


    public ScrollNewsListAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object object = items.get(position);
        // Non-NewsListBean items are rejected before the cast. getClass().isAssignableFrom also
        // rejects subclasses of NewsListBean.
        if (!object.getClass().isAssignableFrom(NewsListBean.class))
            return false;
        NewsListBean newsListBean = (NewsListBean) object;
        //检查是否属于该类型
        return newsListBean.getListType() == 102;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        //inflate
        View view = mInflater.inflate(R.layout.item_newslist_scroll, parent, false);
        //创建viewholder 传入view对象
        return new RecommendSubscriptionViewHolder(view);
    }

    /**
     * Marking the holder non-recyclable keeps RecyclerView from reusing this holder, and its
     * running SkinSwitchTextView, for another position.
     */
    @Override
    protected void onBindViewHolder(@NonNull final List items, final int position, @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {//绑定holder和数据
        //强制类型转换
        final RecommendSubscriptionViewHolder viewHolder = (RecommendSubscriptionViewHolder) holder;
        //不复用该holder

        holder.setIsRecyclable(false);
        final NewsListBean listBean = (NewsListBean) items.get(position);
        String title = listBean.getTitle();
        // A null or empty picture list falls to the text-only layout, and the two branches show
        // and hide opposite sets of views.
        if (listBean.getListPicUrl() != null && listBean.getListPicUrl().size() > 0) {
            viewHolder.iv_pic.setVisibility(View.VISIBLE);
            viewHolder.tv_top.setVisibility(View.GONE);
            viewHolder.tv_bottom.setVisibility(View.GONE);
            viewHolder.ll_text.setVisibility(View.GONE);
            // Only the first picture is used. A URL ending in ".gif" goes through the GIF loader
            // and any other URL through the plain image loader.
            if(listBean.getListPicUrl().get(0).endsWith(".gif")) {
                MyGlideUtils.loadIvRoundRectGIF(mInflater.getContext(), listBean.getListPicUrl().get(0), viewHolder.iv_pic);
            }else{
                MyGlideUtils.loadIv(mInflater.getContext(), listBean.getListPicUrl().get(0), viewHolder.iv_pic);

            }
            NewsListUtil.setNewsJump(viewHolder.iv_pic, listBean);
        } else {
            //无图片时显示文字
            viewHolder.iv_pic.setVisibility(View.GONE);
            viewHolder.tv_top.setVisibility(View.VISIBLE);
            viewHolder.ll_text.setVisibility(View.VISIBLE);
            viewHolder.tv_bottom.setVisibility(View.VISIBLE);

            // Example: "头条新闻" puts "头条" on top and "新闻" below. A one-character title goes on top
            // alone, with the bottom line hidden. With exactly two characters the bottom text is
            // left as it was.
            if(title.length()>=2){
                String top = title.substring(0,2);
                viewHolder.tv_top.setText(top);
                String bottom = title.substring(2);
                if(bottom.length()>0){
                    viewHolder.tv_bottom.setText(bottom);
                }
            }else{
                viewHolder.tv_top.setText(title);
                viewHolder.tv_bottom.setVisibility(View.GONE);
            }
            // The text block gets its tap target from NewsListUtil with an empty first string and
            // "头条<a>1" as the second argument.
            NewsListUtil.setNewsJumpWithSearchOrHome(viewHolder.ll_text, listBean, "", "头条<a>1");
        }

        final SkinSwitchTextView skinSwitchTextView = viewHolder.skinSwitchTextView;
        // The switcher is fed the bean's nested news list each time the row is bound.
        skinSwitchTextView.startPlay(listBean.getmNewsList());


        skinSwitchTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When ProjectApplication.cdnSwitch is on, the bean's Android JSON content URL is
                // stored in the shared ProjectApplication.detailUrl before the jump, so whatever
                // reads it next sees this row's URL. The jump itself uses listBean, not the entry
                // currently shown by the switcher.
                if (ProjectApplication.cdnSwitch) {
                    ProjectApplication.detailUrl = listBean.getAndroidJsonConUrl();
                }
                LogUtil.d("position =" + skinSwitchTextView.getPosition());
                NewsListUtil.JumpWithSearchOrHome(mInflater.getContext(), listBean, "", "");
            }
        });

    }


    /**
     * ViewHolder内部类，负责复用
     */
    class RecommendSubscriptionViewHolder extends AbstractViewHolder {
        SkinSwitchTextView skinSwitchTextView;
        TextView tv_top;
        TextView tv_bottom;
        ImageView iv_shape;
        RelativeLayout ll_text;
        ImageView iv_pic;



        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            skinSwitchTextView = itemView.findViewById(R.id.tv_switch);
            tv_top = itemView.findViewById(R.id.tv_top);
            tv_bottom = itemView.findViewById(R.id.tv_bottom);
            iv_shape = itemView.findViewById(R.id.iv_shape);
            ll_text = itemView.findViewById(R.id.ll_text);
            iv_pic = itemView.findViewById(R.id.iv_pic);
        }



    }

}
