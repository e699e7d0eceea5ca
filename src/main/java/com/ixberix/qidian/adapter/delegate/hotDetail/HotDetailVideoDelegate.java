/*
 * Shows a video entry of a hot-detail article as a cover image with a play button; playback itself
 * is left to the registered OnCustomClickListener. Binding loads the picture, resizes the
 * container from the bean's pixel size and hides the iv_v_bg overlay. Tapping play shows the
 * overlay and reports the bound position to the listener. When a row leaves the window the overlay
 * is hidden again, so a row that comes back into view shows its cover.
 */
package com.ixberix.qidian.adapter.delegate.hotDetail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.NewsHotDetailContentBean;
import com.ixberix.qidian.bean.PixelBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;

public class HotDetailVideoDelegate extends AdapterDelegate<List> {

    public static final String TAG = "HotDetailVideoDelegate";
    private OnCustomClickListener onCustomClickListener;
    public NewsDetailBean newsDetailBean;

    public HotDetailVideoDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object o = items.get(position);
        if (o != null && o.getClass().isAssignableFrom(NewsHotDetailContentBean.class)) {
            // Uses the same content bean as text rows; only the "video" type string routes an item
            // here.
            return TextUtils.equals(((NewsHotDetailContentBean) o).getType(), "video");

        }
        return false;
    }

    /**
     * Must be set before any play button is tapped, because the click handler calls this listener
     * directly.
     */
    public void setOnCustomClickListener(OnCustomClickListener onCustomClickListener) {
        this.onCustomClickListener = onCustomClickListener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        NewsDetailTitleHolder newsDetailTitleHolder = new NewsDetailTitleHolder(mInflater.inflate(R.layout.item_hotdetail_video, parent, false));
        LogUtil.d("onCreateViewHolder = " + newsDetailTitleHolder.getClass());
        return newsDetailTitleHolder;
    }


    @Override
    protected void onBindViewHolder(@NonNull List items, final int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        final NewsDetailTitleHolder newsDetailTitleHolder = (NewsDetailTitleHolder) holder;

        NewsHotDetailContentBean contentBean = (NewsHotDetailContentBean) items.get(position);
        MyGlideUtils.loadIv(mInflater.getContext(), contentBean.getValue().getPicurl(), newsDetailTitleHolder.iv_pic);// 图片

        PixelBean pixelBean = contentBean.getValue().getPixel();
        // Width and height arrive as strings and are parsed to int, so non-numeric values throw
        // NumberFormatException. A missing pixel bean or a height of "0" leaves the container at
        // its layout size.
        if (pixelBean != null && !pixelBean.getHeight().equals("0")) {
            MyViewUtil.setViewRatio(mInflater.getContext(), newsDetailTitleHolder.rl_video, 16, Integer.parseInt(pixelBean.getWidth()), Integer.parseInt(pixelBean.getHeight()));
        }
        newsDetailTitleHolder.iv_v_bg.setVisibility(View.INVISIBLE);
        newsDetailTitleHolder.iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newsDetailTitleHolder.iv_v_bg.setVisibility(View.VISIBLE);
                // Reports the position captured at bind time, not the holder's current adapter
                // position.
                onCustomClickListener.onCustomerListener(view, position);
            }
        });

    }

    @Override
    protected void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // The null check allows for a layout without iv_v_bg; hiding the overlay here undoes what
        // a play tap showed.
        NewsDetailTitleHolder detailTitleHolder = ((NewsDetailTitleHolder) holder);
        if (detailTitleHolder.iv_v_bg != null) {
            detailTitleHolder.iv_v_bg.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Holds the play button, the cover image, the overlay and the RelativeLayout whose size ratio
     * is set during bind.
     */
    public class NewsDetailTitleHolder extends AbstractViewHolder {

        ImageView iv_play;
        ImageView iv_pic;
        ImageView iv_v_bg;
        RelativeLayout rl_video;

        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
            iv_v_bg = (ImageView) itemView.findViewById(R.id.iv_v_bg);
            iv_play = (ImageView) itemView.findViewById(R.id.iv_play);
            rl_video = (RelativeLayout) itemView.findViewById(R.id.rl_video);
        }
    }
}
