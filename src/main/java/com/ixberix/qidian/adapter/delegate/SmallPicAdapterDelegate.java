/*
 * Binds news items of list type 2, 5 or 7 to a single-picture row in a RecyclerView adapter made
 * of delegates. The adapter asks isForViewType which delegate owns a position, calls
 * onCreateViewHolder to inflate the row, then calls onBindViewHolder to fill it. The setters store
 * a listener, a home tag and the showFrom flag, which are read on each bind, so a change affects
 * rows bound after it. Each row has two bottom bars that both get the source, date and read count.
 * A task posted after layout then shows one bar or the other based on how many lines the title
 * takes.
 */
package com.ixberix.qidian.adapter.delegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.MediaBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.TimeUtil;

public class SmallPicAdapterDelegate extends AdapterDelegate<List> {

    /**
     * Handed to NewsListUtil.setLoseListener on every bind; it stays null until setListener is
     * called.
     */
    private OnCustomClickListener mListener;
    /**
     * mHome is forwarded to setNewsJumpWithSearchOrHome on every bind, so it must be set before
     * rows are bound for the jump to carry it.
     */
    private String mKeyWord,mHome;
    /**
     * Chooses which visibility rule onBindViewHolder applies to the date and source views; the
     * default false swaps between date and source.
     */
    private boolean  showFrom = false;
    public SmallPicAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }
    public void setHome(String home) {
        this.mHome = home;
    }
    public void setListener(OnCustomClickListener listener) {
        this.mListener = listener;
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        // An item passes the class test when NewsListBean can be assigned to its runtime class, so
        // a plain NewsListBean passes and an instance of a subclass does not; list type 225577 is
        // left to SmallPicNewAdapterDelegate.
        Object o = items.get(position);
        if (o.getClass().isAssignableFrom(NewsListBean.class)) {
            int type = ((NewsListBean) o).getListType();
            return type == 2 || type == 5 || type == 7;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only so the root's layout params resolve.
        return new SmallPicViewHolder(mInflater.inflate(R.layout.item_newslist_singlepic, parent, false));
    }

    public void setKeyWord(String keyWord) {
        this.mKeyWord = keyWord;
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The holder comes from this delegate's onCreateViewHolder, and the item is one that
        // isForViewType accepted.
        final SmallPicViewHolder smallPicViewHolder = (SmallPicViewHolder) holder;
        final NewsListBean newsListBean = (NewsListBean) items.get(position);

        NewsListUtil.setNewsTitleTextSize(smallPicViewHolder.tv_title);

        // The keyword list is app-wide, so the title is highlighted whenever a search has filled
        // it, in every list that uses this delegate.
        NewsListUtil.setColorKeyWord(smallPicViewHolder.tv_title, newsListBean.getTitle(), ProjectApplication.searchKeyWords);

        NewsListUtil.setNewsDes(newsListBean, smallPicViewHolder.tv_des, ProjectApplication.searchKeyWords);

        // Both bottom bars get the same source and date because the visible bar is only chosen
        // later, in the task posted after layout.
        smallPicViewHolder.tv_from.setText(newsListBean.getFrom());
        smallPicViewHolder.tv_from_2.setText(newsListBean.getFrom());

        NewsListUtil.setNewsDate(smallPicViewHolder.tv_num, newsListBean.getCreateTime());
        LogUtil.d("title = "+newsListBean.getTitle()+"--- time = "+ TimeUtil.getShowDate(newsListBean.getCreateTime()));
        NewsListUtil.setNewsDate(smallPicViewHolder.tv_num_2, newsListBean.getCreateTime());

        NewsListUtil.setLoseListener(smallPicViewHolder.itemView, newsListBean, position, mListener);

        // A non-empty global keyword list marks the jump as coming from search; otherwise an empty
        // tag is passed.
        String fromSearch = "";
        if (ProjectApplication.searchKeyWords != null && ProjectApplication.searchKeyWords.size() > 0) {
            fromSearch = "fromSearch";
        }

        //设置点击跳转
        NewsListUtil.setNewsJumpWithSearchOrHome(smallPicViewHolder.itemView, newsListBean, fromSearch,mHome);

        // 收藏按钮
        NewsListUtil.setCollectView(smallPicViewHolder.itemView,position);


        // 阅读数
        NewsListUtil.setNewsRead(smallPicViewHolder.tv_comment_num, newsListBean.getNewsView());
        // The read count also goes into both bars, for the same reason as the source and date.
        NewsListUtil.setNewsRead(smallPicViewHolder.tv_comment_num_2, newsListBean.getNewsView());

        // Only the first list picture is used; a null or empty list loads no image.
        List<String> suolvtu = newsListBean.getListPicUrl();
        if (suolvtu != null && !suolvtu.isEmpty()) {
            String url = suolvtu.get(0);
            // The suffix test is case-sensitive, so a URL ending in ".GIF" takes the bitmap loader
            // with the placeholder.
            if (url.endsWith(".gif")){
                MyGlideUtils.loadIvRoundRectGIFWithHolder(mInflater.getContext(), url, smallPicViewHolder.iv_pic);
            }else {
                MyGlideUtils.loadIvRoundRectBitmapWithHolder(mInflater.getContext(), url, R.mipmap.bg_preloadbig, smallPicViewHolder.iv_pic, 10);
            }

        }
        // Type 5 hides the audio badge and makes the video duration visible only when video media
        // exists; type 7 shows the audio badge and fills its text only when audio media exists;
        // type 2 hides both.
        if (newsListBean.getListType()==5){
            smallPicViewHolder.tv_audio_time.setVisibility(View.GONE);
            if (newsListBean.getVideoUrl()!=null) {
                MediaBean videoUrl = newsListBean.getVideoUrl();
                smallPicViewHolder.tv_video_time.setVisibility(View.VISIBLE);
                smallPicViewHolder.tv_video_time.setText(videoUrl.getTime());
            }
        }else if (newsListBean.getListType()==7){
            smallPicViewHolder.tv_video_time.setVisibility(View.GONE);
            smallPicViewHolder.tv_audio_time.setVisibility(View.VISIBLE);
            if (newsListBean.getAudioUrl()!=null) {
                MediaBean audioUrl = newsListBean.getAudioUrl();
                smallPicViewHolder.tv_audio_time.setText(audioUrl.getTime());
            }
        }else {
            smallPicViewHolder.tv_video_time.setVisibility(View.GONE);
            smallPicViewHolder.tv_audio_time.setVisibility(View.GONE);
        }

        // With showFrom set, only the date views change: they are shown for items created today
        // and hidden otherwise, and the source views are not touched here.
        if (showFrom){
            if (TimeUtil.isToday(newsListBean.getCreateTime())) {
                smallPicViewHolder.tv_num.setVisibility(View.VISIBLE);
                smallPicViewHolder.tv_num_2.setVisibility(View.VISIBLE);
            } else {
                smallPicViewHolder.tv_num.setVisibility(View.GONE);
                smallPicViewHolder.tv_num_2.setVisibility(View.GONE);
            }
        }else {
            // Example without showFrom: an item from today shows the date and hides the source; an
            // older item with a non-empty source shows the source and hides the date; an older
            // item with an empty or null source falls back to the date.
            if (TimeUtil.isToday(newsListBean.getCreateTime())
            ){
                smallPicViewHolder.tv_num.setVisibility(View.VISIBLE);
                smallPicViewHolder.tv_num_2.setVisibility(View.VISIBLE);
                smallPicViewHolder.tv_from.setVisibility(View.GONE);
                smallPicViewHolder.tv_from_2.setVisibility(View.GONE);
            }else {
                if (TextUtils.isEmpty(newsListBean.getFrom())){
                    smallPicViewHolder.tv_num.setVisibility(View.VISIBLE);
                    smallPicViewHolder.tv_num_2.setVisibility(View.VISIBLE);
                    smallPicViewHolder.tv_from.setVisibility(View.GONE);
                    smallPicViewHolder.tv_from_2.setVisibility(View.GONE);
                }else {
                    smallPicViewHolder.tv_num.setVisibility(View.GONE);
                    smallPicViewHolder.tv_num_2.setVisibility(View.GONE);
                    smallPicViewHolder.tv_from.setVisibility(View.VISIBLE);
                    smallPicViewHolder.tv_from_2.setVisibility(View.VISIBLE);
                }
            }
        }

        // getLineCount has a value only after the title is laid out, so the check is posted. A
        // title over two lines moves source, date and marks into the second bar; two lines or
        // fewer keeps the first bar.
        smallPicViewHolder.tv_title.post(new Runnable() {
            @Override
            public void run() {
                if (smallPicViewHolder.tv_title.getLineCount()>2){
                    smallPicViewHolder.ll_bottom_2.setVisibility(View.VISIBLE);
                    smallPicViewHolder.ll_bottom.setVisibility(View.GONE);
                    NewsListUtil.setNewsListMark2(smallPicViewHolder.itemView, newsListBean.getNewsListMarkArr());
                }else {
                    NewsListUtil.setNewsListMark(smallPicViewHolder.itemView, newsListBean.getNewsListMarkArr());
                    smallPicViewHolder.ll_bottom_2.setVisibility(View.GONE);
                    smallPicViewHolder.ll_bottom.setVisibility(View.VISIBLE);
                }
            }
        });

    }
public void setShowFrom(boolean showFrom){
        this.showFrom = showFrom;
}
    /**
     * Field initializers run after super(itemView) returns, so each getView lookup runs once per
     * holder against the inflated row, not on every bind.
     */
    static class SmallPicViewHolder extends AbstractViewHolder {
        ImageView iv_lose = getView(R.id.iv_lose),
                iv_lose_2 = getView(R.id.iv_lose_2),
                ll_view = getView(R.id.ll_view),iv_radio=getView(R.id.iv_radio);
        LinearLayout   ll_bottom_2 = getView(R.id.ll_bottom_2),
                ll_bottom = getView(R.id.ll_bottom);
        TextView tv_title = getView(R.id.tv_title),
                tv_num_2 = getView(R.id.tv_num_2),
                tv_num = getView(R.id.tv_num),
                tv_from_2 = getView(R.id.tv_from_2),
                tv_from = getView(R.id.tv_from),
                tv_des = getView(R.id.tv_des),
                tv_video_time = getView(R.id.tv_video_time),
                tv_audio_time = getView(R.id.tv_audio_time);
        ImageView iv_pic = getView(R.id.iv_pic),
                iv_audio_play = getView(R.id.iv_audio_play);
        LinearLayout rl_left = getView(R.id.rl_left);
        RelativeLayout rl_small_video = getView(R.id.rl_small_video);
        TextView tv_comment_num = getView(R.id.tv_comment_num);
        TextView tv_comment_num_2 = getView(R.id.tv_comment_num_2);
        SmallPicViewHolder(View itemView) {
            super(itemView);

        }
    }

}
