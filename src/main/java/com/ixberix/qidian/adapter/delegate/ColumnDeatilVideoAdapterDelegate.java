/*
 * Binds VideoBean items to a video card with a cover, title, duration, category icon and name, and
 * a shortened creation time. The card, cover, play icon and video area all report clicks through
 * the one OnCustomClickListener, passing the clicked view and the adapter position. That listener
 * is set through setOnCustomClickListener. The click handlers call it without a null check, so it
 * must be set before the user can tap a bound row. getTimeString formats the time locally for each
 * bind.
 */
package com.ixberix.qidian.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.VideoBean;
import com.rmt.qidiannews.R;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;

public class ColumnDeatilVideoAdapterDelegate extends AdapterDelegate<List> {
    private OnCustomClickListener onCustomClickListener;

    public ColumnDeatilVideoAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object o = items.get(position);
        // An item matches when VideoBean can be assigned to its runtime class. An exact VideoBean
        // matches, but a subclass instance does not.
        if (o.getClass().isAssignableFrom(VideoBean.class)) {
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {

        return new ItemVideoHolder(inflateItemView(R.layout.frg_column_details_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ItemVideoHolder holder1 = (ItemVideoHolder) holder;
        VideoBean newsListBean = (VideoBean) items.get(position);

        // The cover ratio and the cover image are set only when the item has video data.
        if (newsListBean.getVideoUrl() != null) {
            String picUrl = newsListBean.getVideoUrl().getPicUrl();

            //16:9
            MyViewUtil.setViewRatio(mInflater.getContext(), holder1.rl_video, 15, 16, 9);
            MyGlideUtils.loadIv(mInflater.getContext(), picUrl, R.mipmap.bg_preloadbig, holder1.iv_pic);
        }
        holder1.tv_video_title.setText(newsListBean.getNewsTitle());
        // The duration text is set only when the item has video data. Otherwise the view keeps
        // whatever text it already had.
        if (newsListBean.getVideoUrl() != null) {
            holder1.tv_video_time.setText(newsListBean.getVideoUrl().getTime());
        }
        holder1.tv_name_type.setText(newsListBean.getmNewsCateName());
        // A null create time shows an empty string. Text that does not match the full pattern is
        // shown unchanged.
        holder1.tv_time.setText(getTimeString(newsListBean.getCreateTime()));

        MyGlideUtils.loadIv(mInflater.getContext(), newsListBean.getNewsCateThumb(), holder1.iv_image_type);
        // The play icon is made visible on every bind.
        holder1.iv_play.setVisibility(View.VISIBLE);
        // Each handler captures the position the row had at bind time. If items move without a
        // rebind, the listener still receives the old index.
        holder1.iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCustomClickListener.onCustomerListener(view, position);
            }
        });
        holder1.iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCustomClickListener.onCustomerListener(view, position);
            }
        });
        holder1.rl_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCustomClickListener.onCustomerListener(view, position);
            }
        });
        holder1.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCustomClickListener.onCustomerListener(view, position);
            }
        });
    }

    /**
     * Turns "yyyy-MM-dd HH:mm:ss" into "MM-dd HH:mm", dropping the year and the seconds. Parsing
     * with a ParsePosition returns null instead of throwing on unparsable text, in which case the
     * text is shown as given; a null time gives an empty string. New formatters are made per call because SimpleDateFormat keeps
     * mutable state.
     */
    private String getTimeString(String createTime) {
        if (createTime == null) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ParsePosition pos = new ParsePosition(0);
        // The ParsePosition overload only needs the text to start with the pattern. Any characters
        // after the seconds are ignored rather than causing a null result.
        Date strtodate = formatter.parse(createTime, pos);
        if (strtodate == null) {
            return createTime;
        }

        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        return format.format(strtodate);

    }

    /**
     * Must be called before the first click, because all four click handlers on each card call
     * this listener directly.
     */
    public void setOnCustomClickListener(OnCustomClickListener onCustomClickListener) {
        this.onCustomClickListener = onCustomClickListener;
    }

    /**
     * Inflates through a LayoutInflater built from the context of the delegate's inflater.
     */
    protected View inflateItemView(int layoutId, ViewGroup parent, boolean attachToRoot) {
        LayoutInflater inflater = LayoutInflater.from(mInflater.getContext());
        return inflater.inflate(layoutId, parent, attachToRoot);
    }

    /**
     * Holds every view the bind step writes to, looked up once when the holder is created.
     */
    class ItemVideoHolder extends AbstractViewHolder {
        private final LinearLayout ll_item;
        private final RelativeLayout rl_video;
        private final ImageView iv_play;
        private final ImageView iv_pic;
        private final ImageView iv_image_type;
        private final TextView tv_name_type;
        private final TextView tv_time;
        private final TextView tv_video_title;
        private final TextView tv_video_time;

        public ItemVideoHolder(View view) {
            super(view);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);

            rl_video = view.findViewById(R.id.rl_video);
            iv_play = view.findViewById(R.id.iv_play);
            iv_pic = view.findViewById(R.id.iv_pic);

            iv_image_type = (ImageView) view.findViewById(R.id.iv_image_type);
            tv_name_type = (TextView) view.findViewById(R.id.tv_name_type);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_video_title = (TextView) view.findViewById(R.id.tv_video_title);
            tv_video_time = (TextView) view.findViewById(R.id.tv_video_time);

        }
    }
}
