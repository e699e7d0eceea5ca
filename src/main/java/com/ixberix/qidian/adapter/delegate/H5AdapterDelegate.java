/*
 * Embeds a web page in a list row for a NewsListBean whose title equals "战疫情123". Each bind sets
 * up the holder's OutNewsWebView again. It installs a chrome client that drives the progress bar
 * and a MyWebViewClient that is given the URL, then loads the item's getOutUrl. A rebind therefore
 * installs new clients and reloads the page.
 */
package com.ixberix.qidian.adapter.delegate;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.widget.MyWebViewChromeClient;
import com.ixberix.qidian.widget.MyWebViewClient;
import com.ixberix.qidian.widget.OutNewsWebView;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;

public class H5AdapterDelegate extends AdapterDelegate<List> {

    private OnCustomClickListener mListener;

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    public H5AdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object o = items.get(position);
        // Only NewsListBean itself (not a subclass) can match, and then only if the title is
        // equal. A null title throws here.
        if (o.getClass().isAssignableFrom(NewsListBean.class)) {
            //和标题 相等
            return ((NewsListBean)o).getTitle().equals("战疫情123");
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new H5ViewHolder(mInflater.inflate(R.layout.item_newslist_html, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final NewsListBean itemData = (NewsListBean) items.get(position);
        final H5ViewHolder viewHolder = (H5ViewHolder) holder;
        //加载网页
        final ProgressBar pb = viewHolder.pb;
        pb.setBackgroundColor(Color.TRANSPARENT);
        OutNewsWebView web = viewHolder.webView;
        // WRAP_CONTENT height lets the row grow to the height of the loaded page.
        web.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        String url = itemData.getOutUrl();

        //进度设置
        web.setWebChromeClient(new MyWebViewChromeClient() {



            @Override
            public void onOpen(Intent intent) {

            }

            @Override
            public void onOpen(Intent intent, ValueCallback<Uri[]> filePathCallback) {

            }

            @Override
            public void onProgress(int progress) {
                // At 100 the bar is set to GONE. Only an INVISIBLE bar is shown again, so after a
                // finished load the bar stays hidden for later loads in the same holder, even
                // though its progress keeps being updated.
                if (progress == 100) {
                    pb.setVisibility(View.GONE);
                } else {
                    if (View.INVISIBLE == pb.getVisibility()) {
                        pb.setVisibility(View.VISIBLE);
                    }
                    pb.setProgress(progress);
                }
            }

            @Override
            public void onGetImagePath(String path) {

            }
        });
        MyWebViewClient myWebViewClient = new MyWebViewClient(web);
        web.setWebViewClient(myWebViewClient);
        // setMediaPlaybackRequiresUserGesture exists from API 17. Setting it to false lets page
        // media start without a tap.
        if (Build.VERSION.SDK_INT >= 17) {
            web.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        // The client is given the URL before loading starts, so it already holds the URL when the
        // first callbacks arrive.
        myWebViewClient.setUrl(url);
        viewHolder.webView.loadUrl(url);
    }

    static class H5ViewHolder extends AbstractViewHolder {
        public OutNewsWebView webView;
        public ProgressBar pb;

        public H5ViewHolder(View itemView) {
            super(itemView);
            webView = (OutNewsWebView) getView(R.id.web);
            pb = (ProgressBar) getView(R.id.pb);
        }
    }
}
