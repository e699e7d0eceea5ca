/*
 * Renders list items of type 98 as a card with up to five tabs, where each tab is one child entry
 * of the bound NewsListBean. Binding fills the header (title, description, date or source) and
 * then calls initTopButton for tab 0 without jumping. Each tab click calls initTopButton again
 * with isJump true. The holder remembers the current tab in nowSelect, so tapping the shown tab
 * opens that child's detail and tapping another one switches to it. Switching writes the selected
 * sub-entry's video and id onto the bound bean and passes the item position to the listener set
 * through setListener, so a listener that looks up the item at that position finds the selected
 * tab's media.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.graphics.Color;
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
import net.obvitra.common.util.MyViewUtil;
import net.obvitra.common.util.StrParseUtil;
import net.obvitra.common.util.TimeUtil;

/**
 * 视频新闻列表
 */

public class MoreNewsVideoAdapterDelegate extends AdapterDelegate<List> {
    /**
     * Not read. Each holder keeps its own selection index, and every bind resets it to 0.
     */
    private int nowSelect = 0;
    /**
     * Passed as the home argument to the header jump helper in onBindViewHolder; it stays null
     * until setHome is called.
     */
    private String mHome;
    /**
     * Receives cover-picture clicks and tab-switch notifications, each with the adapter position
     * of the card.
     */
    private OnCustomClickListener mListener;
    public void setHome(String home) {
        this.mHome = home;
    }

    /**
     * Tab taps call this listener directly from initTopButton, so set it before rows are shown.
     */
    public void setListener(OnCustomClickListener listener) {
        this.mListener = listener;
    }

    /**
     * The inflater is held by the superclass as mInflater. It is used both to inflate rows and as
     * the context for image loading and view sizing.
     */
    public MoreNewsVideoAdapterDelegate(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }

    /**
     * The class test asks whether the item's class is assignable from NewsListBean. A subclass
     * instance of NewsListBean therefore does not match, even when its list type is 98.
     */
    @Override
    protected boolean isForViewType(List items, int position) {
        Object item = items.get(position);
        return item.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) item)
                .getListType(
                ) == 98;
    }
    private String key;
    public String getKey() {
        return key;
    }

    public void setKey(String searchKey) {
        this.key = searchKey;
    }

    /**
     * Inflates item_more_news_video without attaching it to the parent. The holder then looks up
     * every child view once.
     */
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NewsListVideoViewHolder(mInflater.inflate(R.layout
                .item_more_news_video, parent, false));
    }

    /**
     * Binds the header fields and resets the tab strip to the first child on every bind, whatever
     * tab the recycled holder showed before.
     */
    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder
            holder,
            List<Object> payloads) {
        final NewsListBean newsListBean = (NewsListBean) items.get(position);
        LogUtil.d("title =" + newsListBean.getTitle());
        final NewsListVideoViewHolder newsListVideoViewHolder = (NewsListVideoViewHolder) holder;
        // The description is filled using the application-wide search keyword list, not the key
        // stored on this delegate.
        NewsListUtil.setNewsDes(newsListBean, newsListVideoViewHolder.tv_des,
                ProjectApplication.searchKeyWords);
        newsListVideoViewHolder.tv_title.setText(newsListBean.getTitle());
        newsListVideoViewHolder.tv_video_time.setVisibility(View.GONE);
        newsListVideoViewHolder.tv_from.setText(newsListBean.getFrom());
        // The date is written into tv_num, which is hidden just below and shown again only for
        // items created today.
        NewsListUtil.setNewsDate(newsListVideoViewHolder.tv_num, newsListBean.getCreateTime());
        NewsListUtil.setLoseListener(newsListVideoViewHolder.itemView, newsListBean, position,
                this.mListener);
        newsListVideoViewHolder.tv_num.setVisibility(View.GONE);
        NewsListUtil.setNewsListMark(newsListVideoViewHolder.itemView, newsListBean
                .getNewsListMarkArr());
        // For example, a keyword list of size 2 gives "fromSearch", while a null or empty list
        // gives an empty string. The header jump uses this value.
        String from = ProjectApplication.searchKeyWords != null && ProjectApplication
                .searchKeyWords
                .size() > 0 ? "fromSearch" : "";
        NewsListUtil.setNewsJumpWithSearchOrHome(newsListVideoViewHolder.ll_top, newsListBean,
                from,
                this.mHome);
        // Only one of date and source is visible at a time. An item created today shows the date,
        // and any other item shows the source.
        if (TimeUtil.isToday(newsListBean.getCreateTime())) {
            newsListVideoViewHolder.tv_num.setVisibility(View.VISIBLE);
            newsListVideoViewHolder.tv_from.setVisibility(View.GONE);
        } else {
            newsListVideoViewHolder.tv_num.setVisibility(View.GONE);
            newsListVideoViewHolder.tv_from.setVisibility(View.VISIBLE);
        }
        //默认显示第一个专题图片
        initTopButton(newsListVideoViewHolder, newsListBean, 0, position, false);
        // Each tab passes its fixed index from 0 to 4. Tabs past the end of the child list are
        // hidden by initTopButton, so they cannot be tapped. The position captured here is the one
        // from this bind.
        newsListVideoViewHolder.rl_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initTopButton(newsListVideoViewHolder, newsListBean, 0, position, true);
            }
        });
        newsListVideoViewHolder.rl_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initTopButton(newsListVideoViewHolder, newsListBean, 1, position, true);
            }
        });
        newsListVideoViewHolder.rl_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initTopButton(newsListVideoViewHolder, newsListBean, 2, position, true);
            }
        });
        newsListVideoViewHolder.rl_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initTopButton(newsListVideoViewHolder, newsListBean, 3, position, true);
            }
        });
        newsListVideoViewHolder.rl_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initTopButton(newsListVideoViewHolder, newsListBean, 4, position, true);
            }
        });
    }

    /**
     * When bind calls with isJump false, the else branch always runs, because that call cannot
     * satisfy the jump test. The else branch re-renders all tabs and the media area for the chosen
     * index.
     */
    private void initTopButton(final NewsListVideoViewHolder newsListVideoViewHolder, final
    NewsListBean
            newsListBean, int select, final int position, boolean isJump) {
        // "Already selected" is checked against the last tab chosen in this holder's row.
        if (newsListVideoViewHolder.nowSelect == select && isJump) { //已经选中该项，再次点击则打开详情
            // Opens the selected child entry itself with empty from and home arguments, unlike the
            // header jump, which passes the search flag and mHome.
            NewsListUtil.JumpWithSearchOrHome(newsListVideoViewHolder.itemView
                    .getContext(), newsListBean.getmNewsList().get
                    (select), "", "");
        } else {
            // Recording the index first is what makes the next tap on the same tab take the
            // open-detail branch.
            newsListVideoViewHolder.nowSelect = select;
            // The first tab is always shown, and the rest start hidden. The loop re-shows one tab
            // per existing child: with 3 children, rl_1 to rl_3 are visible and rl_4 and rl_5 stay
            // gone.
            newsListVideoViewHolder.rl_1.setVisibility(View.VISIBLE);
            newsListVideoViewHolder.rl_2.setVisibility(View.GONE);
            newsListVideoViewHolder.rl_3.setVisibility(View.GONE);
            newsListVideoViewHolder.rl_4.setVisibility(View.GONE);
            newsListVideoViewHolder.rl_5.setVisibility(View.GONE);
            List<NewsListBean> list = newsListBean.getmNewsList();
            // Children at index 5 or higher get no tab and can never be selected, because select
            // is at most 4.
            for (int i = 0; i < list.size(); i++) {
                // The selected tab gets dark text and a visible indicator. Other tabs get grey
                // text and an INVISIBLE indicator, which keeps its layout space so the tab widths
                // do not shift.
                if (i == 0) {
                    newsListVideoViewHolder.tv_1.setText(list.get(0).getTitle());
                    if (i == select) {
                        newsListVideoViewHolder.tv_1.setTextColor(Color.parseColor("#3D3D3D"));
                        newsListVideoViewHolder.iv_1.setVisibility(View.VISIBLE);
                    } else {
                        newsListVideoViewHolder.tv_1.setTextColor(Color.parseColor("#999999"));
                        newsListVideoViewHolder.iv_1.setVisibility(View.INVISIBLE);
                    }
                }
                if (i == 1) {
                    newsListVideoViewHolder.rl_2.setVisibility(View.VISIBLE);
                    newsListVideoViewHolder.tv_2.setText(list.get(1).getTitle());
                    if (i == select) {
                        newsListVideoViewHolder.tv_2.setTextColor(Color.parseColor("#3D3D3D"));
                        newsListVideoViewHolder.iv_2.setVisibility(View.VISIBLE);
                    } else {
                        newsListVideoViewHolder.tv_2.setTextColor(Color.parseColor("#999999"));
                        newsListVideoViewHolder.iv_2.setVisibility(View.INVISIBLE);
                    }
                }
                if (i == 2) {
                    newsListVideoViewHolder.rl_3.setVisibility(View.VISIBLE);
                    newsListVideoViewHolder.tv_3.setText(list.get(2).getTitle());
                    if (i == select) {
                        newsListVideoViewHolder.tv_3.setTextColor(Color.parseColor("#3D3D3D"));
                        newsListVideoViewHolder.iv_3.setVisibility(View.VISIBLE);
                    } else {
                        newsListVideoViewHolder.tv_3.setTextColor(Color.parseColor("#999999"));
                        newsListVideoViewHolder.iv_3.setVisibility(View.INVISIBLE);
                    }
                }
                if (i == 3) {
                    newsListVideoViewHolder.rl_4.setVisibility(View.VISIBLE);
                    newsListVideoViewHolder.tv_4.setText(list.get(3).getTitle());
                    if (i == select) {
                        newsListVideoViewHolder.tv_4.setTextColor(Color.parseColor("#3D3D3D"));
                        newsListVideoViewHolder.iv_4.setVisibility(View.VISIBLE);
                    } else {
                        newsListVideoViewHolder.tv_4.setTextColor(Color.parseColor("#999999"));
                        newsListVideoViewHolder.iv_4.setVisibility(View.INVISIBLE);
                    }
                }
                if (i == 4) {
                    newsListVideoViewHolder.rl_5.setVisibility(View.VISIBLE);
                    newsListVideoViewHolder.tv_5.setText(list.get(4).getTitle());
                    if (i == select) {
                        newsListVideoViewHolder.tv_5.setTextColor(Color.parseColor("#3D3D3D"));
                        newsListVideoViewHolder.iv_5.setVisibility(View.VISIBLE);
                    } else {
                        newsListVideoViewHolder.tv_5.setTextColor(Color.parseColor("#999999"));
                        newsListVideoViewHolder.iv_5.setVisibility(View.INVISIBLE);
                    }
                }
                // Media is loaded only for the selected index. The other tabs just get their
                // titles and colours.
                if (i == select) {
                    // Media for the selected tab comes from the first child of that entry. If the
                    // entry has no child list, the picture area is reset to the placeholder.
                    if (list.get(i).getmNewsList() != null) {
                        NewsListBean bean = list.get(i).getmNewsList().get(0);
                        MediaBean mediaBean = bean.getVideoUrl();
                        // The video path needs both a media object and a non-empty URL. Otherwise
                        // the entry is treated as a picture entry.
                        if (mediaBean != null && mediaBean.getUrl().length() > 0) {
                            newsListVideoViewHolder.iv_play.setVisibility(View.VISIBLE);
                            // The cover is the first comma-separated picture URL. For example,
                            // "a.jpg,b.jpg" loads "a.jpg", and the preload image shows until it
                            // arrives.
                            List<String> videoPick = StrParseUtil.splitByOperator(mediaBean
                                    .getPicUrl(), ",");
                            // The container and the picture are sized by the same call with the
                            // same arguments, so the cover fills the video area.
                            MyViewUtil.setViewRatio(mInflater.getContext(),
                                    newsListVideoViewHolder.rl_video,
                                    16, 16, 9);
                            MyViewUtil.setViewRatio(mInflater.getContext(),
                                    newsListVideoViewHolder.iv_pic,
                                    16, 16, 9);
                            //加载视频封面图
                            String videoUrl = videoPick.get(0);
                            MyGlideUtils.loadIvCenterCrop(mInflater.getContext(), videoUrl,
                                    newsListVideoViewHolder.iv_pic, R.mipmap
                                            .bg_preloadbig);
                            //传入视频地址
                            newsListBean.setVideoUrl(mediaBean);
                            newsListBean.setId(list.get(i).getmNewsList().get(0).getId());
                            // The cover click forwards the position to the listener and does
                            // nothing when no listener is set.
                            newsListVideoViewHolder.iv_pic.setOnClickListener(new View
                                    .OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (MoreNewsVideoAdapterDelegate.this.mListener != null) {
                                        mListener.onCustomerListener(v, position);
                                    }
                                }
                            });
                            // A tab switch made by a tap notifies the listener at once. The
                            // initial render from bind does not.
                            if (isJump) {
                                mListener.onCustomerListener(newsListVideoViewHolder.iv_pic,
                                        position);
                            }
                        } else {
                            // Clearing the video stops a previously selected video tab's media
                            // from staying on the bean after switching to a picture entry.
                            newsListBean.setVideoUrl(null);
                            // The listener is notified on a tap even though this entry has no
                            // video.
                            if (isJump) { //点击时跳转
                                mListener.onCustomerListener(newsListVideoViewHolder.iv_pic,
                                        position);
                            }
                            MyViewUtil.setViewRatio(mInflater.getContext(),
                                    newsListVideoViewHolder.rl_video, 16, 16, 9);
                            MyViewUtil.setViewRatio(mInflater.getContext(),
                                    newsListVideoViewHolder.iv_pic,
                                    16, 16, 9);
                            //加载原图url
                            if (list.get(i).getmNewsList().get(0).getListPicUrl() != null
                                    && list
                                    .get(i)
                                    .getmNewsList().get(0)
                                    .getListPicUrl().size() > 0) {
                                String bigPhotoUrl = list.get(i).getmNewsList().get(0)
                                        .getListPicUrl().get(0);
                                MyGlideUtils.loadIvCenterCrop(mInflater.getContext(),
                                        bigPhotoUrl,
                                        newsListVideoViewHolder.iv_pic, R.mipmap
                                                .bg_preloadbig);
                            }
                            // In the picture case, the cover is handed to the jump helper with the
                            // sub-entry itself and empty from and home arguments.
                            NewsListUtil.setNewsJumpWithSearchOrHome(newsListVideoViewHolder
                                            .iv_pic,
                                    list.get(i).getmNewsList().get(0), "",
                                    "");
                            newsListVideoViewHolder.iv_play.setVisibility(View.GONE);
                        }
                    } else {
                        newsListVideoViewHolder.iv_play.setVisibility(View.GONE);
                        newsListVideoViewHolder.iv_pic.setImageResource(R.mipmap.bg_preloadbig);
                        // Dropping the click keeps a listener left from an earlier tab from firing
                        // on the placeholder.
                        newsListVideoViewHolder.iv_pic.setOnClickListener(null);
                    }
                }
            }
        }
    }

    /**
     * Caches every child view of the card so binding does no lookups. The tab state lives here
     * rather than on the delegate because each row needs its own selection.
     */
    static class NewsListVideoViewHolder extends AbstractViewHolder {
        public TextView tv_title;
        public TextView tv_num;
        public TextView tv_des;
        public TextView tv_from;
        public TextView tv_video_time;
        public TextView tv_state;
        public ImageView iv_pic;//新闻图片
        public ImageView iv_play;//播放
        public RelativeLayout rl_video;
        public LinearLayout ll_top;
        public TextView tv_chakan;
        public RelativeLayout rl_1;
        public RelativeLayout rl_2;
        public RelativeLayout rl_3;
        public RelativeLayout rl_4;
        public RelativeLayout rl_5;
        public TextView tv_1;
        public TextView tv_2;
        public TextView tv_3;
        public TextView tv_4;
        public TextView tv_5;
        public ImageView iv_1;
        public ImageView iv_2;
        public ImageView iv_3;
        public ImageView iv_4;
        public ImageView iv_5;
        /**
         * The index of the tab currently shown in this row. initTopButton compares against it to
         * decide between opening and switching, and it survives recycling until the next bind
         * resets it to 0.
         */
        public int nowSelect = 0;

        /**
         * Each field is bound to the view with the matching id, except the title, which comes from
         * tv_card_title.
         */
        public NewsListVideoViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) getView(R.id.tv_card_title);
            tv_num = (TextView) getView(R.id.tv_num);
            tv_des = (TextView) getView(R.id.tv_des);
            tv_from = (TextView) getView(R.id.tv_from);
            tv_video_time = (TextView) getView(R.id.tv_video_time);
            tv_state = (TextView) getView(R.id.tv_state);
            iv_pic = (ImageView) getView(R.id.iv_pic);
            iv_play = (ImageView) getView(R.id.iv_play);
            rl_video = (RelativeLayout) getView(R.id.rl_video);
            ll_top = (LinearLayout) getView(R.id.ll_top);
            tv_chakan = (TextView) getView(R.id.tv_chakan);
            rl_1 = (RelativeLayout) getView(R.id.rl_1);
            rl_2 = (RelativeLayout) getView(R.id.rl_2);
            rl_3 = (RelativeLayout) getView(R.id.rl_3);
            rl_4 = (RelativeLayout) getView(R.id.rl_4);
            rl_5 = (RelativeLayout) getView(R.id.rl_5);
            tv_1 = (TextView) getView(R.id.tv_1);
            tv_2 = (TextView) getView(R.id.tv_2);
            tv_3 = (TextView) getView(R.id.tv_3);
            tv_4 = (TextView) getView(R.id.tv_4);
            tv_5 = (TextView) getView(R.id.tv_5);
            iv_1 = (ImageView) getView(R.id.iv_1);
            iv_2 = (ImageView) getView(R.id.iv_2);
            iv_3 = (ImageView) getView(R.id.iv_3);
            iv_4 = (ImageView) getView(R.id.iv_4);
            iv_5 = (ImageView) getView(R.id.iv_5);
        }
    }
}
