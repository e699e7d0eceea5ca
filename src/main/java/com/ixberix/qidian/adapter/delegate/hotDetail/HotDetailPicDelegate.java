/*
 * Shows one image block of a hot-news detail body. It also records each bound ImageView in a
 * SparseArray owned by the caller, keyed by the image's index in a URL list that the caller also
 * owns. The caller hands both collections in through setHotPic, and the array fills up as rows are
 * bound. Taps on an image are forwarded, with the row position, to the listener set through
 * setOnCustomClickListener.
 */
package com.ixberix.qidian.adapter.delegate.hotDetail;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.NewsHotDetailContentBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.MyGlideUtils;

/**
 *图片适配器
 */
public class HotDetailPicDelegate extends AdapterDelegate<List> {

    public static final String TAG = "HotDetailTitleDelegate";

    public HotDetailPicDelegate(LayoutInflater mInflater) {
        super(mInflater);
    }

    public NewsDetailBean newsDetailBean;

    @Override
    protected boolean isForViewType(List items, int position) {
        Object o = items.get(position);
        // Content beans are shared with other block types. Only those whose type is exactly img
        // are claimed, and a null type fails the TextUtils.equals check.
        if (o != null && o.getClass().isAssignableFrom(NewsHotDetailContentBean.class)) {
            return  TextUtils.equals(((NewsHotDetailContentBean) o).getType(), "img");
        }
        return
                false;
    }


    private OnCustomClickListener onCustomClickListener;


    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NewsDetailTitleHolder(mInflater.inflate(R.layout.item_hotdetail_pic, parent, false));
    }
    SparseArray<ImageView> imageGroupList;
    List<String> imageUrl;

    /**
     * Both references are kept rather than copied, so changes the caller later makes to either
     * collection are seen on the next bind.
     */
    public void setHotPic(SparseArray<ImageView> imageGroupList, List<String> imageUrl) {
        this.imageGroupList = imageGroupList;
        this.imageUrl = imageUrl;
    }


    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        NewsDetailTitleHolder newsDetailTitleHolder = (NewsDetailTitleHolder) holder;
        NewsHotDetailContentBean value = (NewsHotDetailContentBean) items.get(position);
        MyGlideUtils.loadIv(mInflater.getContext(), value.getValue().getUrl(), newsDetailTitleHolder.iv_pic);
        // Registration is skipped when either collection is missing. The key is the URL's index in
        // imageUrl: with imageUrl [a, b, c] and a row showing b, the view is stored under key 1. A
        // URL absent from the list gives indexOf -1 and is stored under key -1. Binding the same
        // URL again replaces its entry with the newer view.
        if(imageGroupList!=null&&imageUrl!=null){
            //添加到组里面
            imageGroupList.append(imageUrl.indexOf(value.getValue().getUrl()),newsDetailTitleHolder.iv_pic);
        }

        newsDetailTitleHolder.iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set before the first tap. The position is the one captured
                // at this bind.
                onCustomClickListener.onCustomerListener(view, position);
            }
        });


    }

    public void setOnCustomClickListener(OnCustomClickListener onCustomClickListener) {
        this.onCustomClickListener = onCustomClickListener;
    }

    class NewsDetailTitleHolder extends AbstractViewHolder {
        ImageView iv_pic;

        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
        }
    }
}
