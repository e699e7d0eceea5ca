/*
 * Shows the body of a NewsDetailBean in a CustomWebView row. Each bind stores the holder's web
 * view in mWebView, so getmWebView returns the most recently bound one. It then loads one of four
 * bundled HTML templates, chosen from the saved font preference and night mode, applies zoom and
 * JavaScript settings, and inserts the article content. setActivity and setOnEventListener affect
 * only binds that happen after they are called.
 */
package com.ixberix.qidian.adapter.delegate.news;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.widget.video.CustomWebView;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.PreferencesUtil;

/**
 * Description:展示图文的adapter
 */

public class DetailWebDelegate extends AdapterDelegate<List> {


    /**
     * Optional; while it is null, the web view gets neither the window manager nor the activity.
     */
    private Activity activity;
    private CustomWebView.OnEventListener onEventListener;

    public DetailWebDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object object = items.get(position);
        LogUtil.d("position = "+position);
        return object != null && object.getClass().isAssignableFrom(NewsDetailBean.class);
    }
    /**
     * Overwritten on every bind; it is null until the first row is bound.
     */
    private CustomWebView mWebView;

    public CustomWebView getmWebView(){
        return mWebView;
    }
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NewsDetailWebHolder(mInflater.inflate(R.layout.item_detail_web, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        NewsDetailBean serviceInfo = (NewsDetailBean) items.get(position);
        NewsDetailWebHolder newsDetailWebHolder = (NewsDetailWebHolder) holder;
        mWebView = newsDetailWebHolder.custom;
        if (activity != null){
            mWebView.setManager(activity.getWindowManager());
        }

        // With no stored preference the value is "系统默认"; only "思源宋体" selects the templates without
        // the _nor suffix.
        String font = PreferencesUtil.getStringPreferences(mInflater.getContext(), "font-type", "系统默认");
        if (font.equals("思源宋体")){
            // Example: font 思源宋体 in night mode loads frg_news_detail_night.html, while any other
            // font in day mode loads frg_news_detail_nor.html.
            mWebView.loadUrl(ProjectApplication.isInNightMode() ? "file:///android_asset/frg_news_detail_night.html" : "file:///android_asset/frg_news_detail.html");
        }else {
            mWebView.loadUrl(ProjectApplication.isInNightMode() ? "file:///android_asset/frg_news_detail_night_nor.html" : "file:///android_asset/frg_news_detail_nor.html");
        }
        if (onEventListener!=null) {
            mWebView.setEventListener(onEventListener);
        }
        if (activity != null) {
            mWebView.setActivity(activity);
        }
        // Color 0 is fully transparent, so the row behind the page shows through.
        mWebView.setBackgroundColor(0);
        mWebView.setEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        //字体大小
        if (Constants.TEXT_ZOOM != 100) {
            // Set only when the global zoom differs from 100, which is WebView's default text zoom
            // percentage.
            mWebView.getSettings().setTextZoom(Constants.TEXT_ZOOM);
        }
        // The content is handed over last, after this bind has set the template URL and all the
        // settings.
        mWebView.insertBody(serviceInfo.getContent());
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOnEventListener(CustomWebView.OnEventListener onEventListener) {
        this.onEventListener = onEventListener;
    }

    static class NewsDetailWebHolder extends AbstractViewHolder {
        public CustomWebView custom;

        public NewsDetailWebHolder(View itemView) {
            super(itemView);
            // This id comes from the com.daasuu.ei resource class, not the app's own R.
            custom = (CustomWebView) getView(com.daasuu.ei.R.id.custom);
        }
    }
}
