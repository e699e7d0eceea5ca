/*
 * Feeds FlipView one page per NewsListBean. addItems appends a batch and clear empties the list,
 * and each is followed by notifyDataSetChanged. getView reuses a page view when one is passed in,
 * fills it with the title and first list picture, and hands it to NewsListUtil.setNewsJump for tap
 * handling.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.util.MyGlideUtils;

/**
 * Adapter of the flip news list (FlipView): one page per article with its first picture and title;
 * a tap opens it.
 */
public class FlipAdapter extends BaseAdapter {

    public interface Callback {
        void onPageRequested(int page);
    }

    private LayoutInflater mInflater;
    private Callback mCallback;
    private List<NewsListBean> mItems = new ArrayList<>();

    public FlipAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id; addItems only appends, so existing ids stay stable until
        // clear.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a page only when no recycled view is passed in.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_newslist_page, parent, false);
        }
        NewsListBean bean = mItems.get(position);
        ImageView iv_image = convertView.findViewById(R.id.iv_image);
        TextView tv_title = convertView.findViewById(R.id.tv_title);
        tv_title.setText(bean.getTitle());
        // A null or empty picture list is handled here; only the first URL is used.
        if (bean.getListPicUrl() != null && bean.getListPicUrl().size() > 0) {
            MyGlideUtils.loadIv(mInflater.getContext(), bean.getListPicUrl().get(0), iv_image);
        } else {
            // Clears the image so a recycled page does not keep showing the previous article's
            // picture.
            iv_image.setImageDrawable(null);
        }
        // The whole page becomes the tap target that opens the article.
        NewsListUtil.setNewsJump(convertView, bean);
        return convertView;
    }

    public void addItems(List<NewsListBean> items) {
        // Appends rather than replaces; call clear first to reload from scratch.
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }
}
