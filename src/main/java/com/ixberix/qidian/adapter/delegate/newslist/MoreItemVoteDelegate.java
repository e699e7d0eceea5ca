/*
 * Renders one vote card in a news-list RecyclerView. The card shows a title, a participation count
 * and up to five options, each with a round icon, a title, an optional vote count and a bar that
 * grows from zero to a share of the screen width. isForViewType claims the list entries this
 * delegate draws. onCreateViewHolder inflates the card, and BigPicViewHolder looks up its child
 * views once per holder. onBindViewHolder then fills those views from the bean's nested option
 * list and hands the row's root view to NewsListUtil together with the listener given through
 * setListener.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.github.mmin18.widget.RealtimeBlurView;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;

public class MoreItemVoteDelegate extends AdapterDelegate<List> {

    /**
     * Stays null until setListener is called; each bind passes whatever it holds at that moment to
     * NewsListUtil.setLoseListener, so it should be set before the list is shown.
     */
    private OnCustomClickListener mListener;

    public MoreItemVoteDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    private String mHome;

    public void setHome(String home) {
        mHome = home;
    }

    private String mKeyWord;

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }


    /**
     * Claims an entry only when its runtime class passes isAssignableFrom against NewsListBean and
     * its list type is exactly 116; any other type value is left for another delegate. A null
     * entry makes getClass throw here.
     */
    @Override
    protected boolean isForViewType(List items, int position) {
        Object object = items.get(position);
        if (object.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) object).getListType() == 116) {
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The view is inflated without attaching to parent, as the RecyclerView attaches it
        // itself; every child lookup happens once, in the holder's constructor.
        return new BigPicViewHolder(mInflater.inflate(R.layout.item_vote_more_new, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {

        // The cast relies on isForViewType having accepted this position, so the entry is a
        // NewsListBean.
        final NewsListBean bean = (NewsListBean) items.get(position);
        final BigPicViewHolder bigPicViewHolder = (BigPicViewHolder) holder;

        // getTitle must not return null, since trim is called on it directly.
        bigPicViewHolder.tv_title.setText(bean.getTitle().trim());

        // One slot per visible option row; a slot left null means its row is not filled during
        // this bind.
        NewsListBean newsListBean1 = null, newsListBean2 = null, newsListBean3 = null, newsListBean4 = null, newsListBean5 = null;
        // The blur overlay is hidden on every bind, whatever the option count.
        bigPicViewHolder.iv_more.setVisibility(View.GONE);
        List<NewsListBean> newsListBeans = bean.getmNewsList();
        // A null or empty option list leaves all five slots null. A list of one or two entries
        // also matches none of the size checks below, so no row is filled.
        if (newsListBeans != null && newsListBeans.size() > 0) {
            // Exactly three options: rows four and five are hidden and rows one to three are
            // filled below.
            if (newsListBeans.size() == 3) {
                newsListBean1 = newsListBeans.get(0);
                newsListBean2 = newsListBeans.get(1);
                newsListBean3 = newsListBeans.get(2);

                bigPicViewHolder.tv_4.setVisibility(View.GONE);
                bigPicViewHolder.rl_4.setVisibility(View.GONE);
                bigPicViewHolder.tv_5.setVisibility(View.GONE);
                bigPicViewHolder.rl_5.setVisibility(View.GONE);
            }
            // Exactly four options: row four is shown and row five hidden.
            if (newsListBeans.size() == 4) {
                newsListBean1 = newsListBeans.get(0);
                newsListBean2 = newsListBeans.get(1);
                newsListBean3 = newsListBeans.get(2);
                newsListBean4 = newsListBeans.get(3);

                bigPicViewHolder.tv_4.setVisibility(View.VISIBLE);
                bigPicViewHolder.rl_4.setVisibility(View.VISIBLE);
                bigPicViewHolder.tv_5.setVisibility(View.GONE);
                bigPicViewHolder.rl_5.setVisibility(View.GONE);
            }
            // Five or more options: all five rows are shown; entries past index 4 are never read,
            // so a list of seven shows only its first five.
            if (newsListBeans.size() >= 5) {
                newsListBean1 = newsListBeans.get(0);
                newsListBean2 = newsListBeans.get(1);
                newsListBean3 = newsListBeans.get(2);
                newsListBean4 = newsListBeans.get(3);
                newsListBean5 = newsListBeans.get(4);

                bigPicViewHolder.tv_4.setVisibility(View.VISIBLE);
                bigPicViewHolder.rl_4.setVisibility(View.VISIBLE);
                bigPicViewHolder.tv_5.setVisibility(View.VISIBLE);
                bigPicViewHolder.rl_5.setVisibility(View.VISIBLE);
            }
        }

        // The label reads "participated:" followed by the card's view count; its visibility is
        // decided after the rows are filled, by the same switch that governs the per-option vote
        // counts.
        bigPicViewHolder.tv_num.setText("已参与：" + bean.getVoteViews());


        // Screen width used to size the vote bars; every bar's target width is a fraction of this
        // value minus 200.
        int show_width = ProjectApplication.getInstance().getWidth();
        LogUtil.d("width = " + show_width);

        //显示第一条新闻
        if (newsListBean1 != null) {

            // Only the first picture URL is used; with no pictures the icon is hidden instead of
            // loaded.
            if (newsListBean1.getListPicUrl() != null && newsListBean1.getListPicUrl().size() >= 1) {
                MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), newsListBean1.getListPicUrl().get(0), bigPicViewHolder.iv_icon_1);
            } else {
                bigPicViewHolder.iv_icon_1.setVisibility(View.GONE);
            }


            bigPicViewHolder.tv_1.setText(newsListBean1.getTitle());

            // A switch value of 1 shows the vote count with the vote suffix. Any other value makes
            // it INVISIBLE rather than GONE, so the row keeps its layout space.
            if (bean.getVoteViewDataSwitch() == 1) {
                bigPicViewHolder.tv_item_1.setVisibility(View.VISIBLE);
                bigPicViewHolder.tv_item_1.setText(newsListBean1.getVoteSum() + "票 ");
            } else {
                bigPicViewHolder.tv_item_1.setVisibility(View.INVISIBLE);
            }


            // The percent string is cut at its last "%" and parsed, so it must contain a "%" and a
            // number before it. For example, "42.5%" parses to 42.5; with a width of 1080 the bar
            // targets 42.5 * 880 / 100 = 374.
            float progress_1 = Float.parseFloat(newsListBean1.getVotePercent().substring(0, newsListBean1.getVotePercent().lastIndexOf("%")));
            int width_1 = (int) (progress_1 * (show_width - 200) / 100);
            // The animator runs for 3000 ms from 0 to the target width, so each bind redraws the
            // bar from empty.
            ValueAnimator valueAnimator1 = ValueAnimator.ofInt(0, width_1).setDuration(3000);
            valueAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The bar is a TextView whose layout width is overwritten on every frame;
                    // requestLayout is needed for the new width to take effect.
                    bigPicViewHolder.iv_1.getLayoutParams().width = (Integer) animation.getAnimatedValue();
                    bigPicViewHolder.iv_1.requestLayout();
                }
            });
            valueAnimator1.start();

        }

        //显示第2条新闻
        if (newsListBean2 != null) {

            // Row two follows the same steps as row one: first picture as a round icon or a hidden
            // icon, option title, vote count under the switch, then a bar animated to its percent
            // share.
            if (newsListBean2.getListPicUrl() != null && newsListBean2.getListPicUrl().size() >= 1) {
                MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), newsListBean2.getListPicUrl().get(0), bigPicViewHolder.iv_icon_2);
            } else {
                bigPicViewHolder.iv_icon_2.setVisibility(View.GONE);
            }
            bigPicViewHolder.tv_2.setText(newsListBean2.getTitle());

            if (bean.getVoteViewDataSwitch() == 1) {
                bigPicViewHolder.tv_item_2.setVisibility(View.VISIBLE);
                bigPicViewHolder.tv_item_2.setText(newsListBean2.getVoteSum() + "票 ");
            } else {
                bigPicViewHolder.tv_item_2.setVisibility(View.INVISIBLE);
            }

            // Same parse as row one: the text before the last "%" must be a valid float, or
            // parseFloat throws and the rest of the bind is skipped.
            float progress_2 = Float.parseFloat(newsListBean2.getVotePercent().substring(0, newsListBean2.getVotePercent().lastIndexOf("%")));
            int width_2 = (int) (progress_2 * (show_width - 200) / 100);
            ValueAnimator valueAnimator2 = ValueAnimator.ofInt(0, width_2).setDuration(3000);
            valueAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    bigPicViewHolder.iv_2.getLayoutParams().width = (Integer) animation.getAnimatedValue();
                    bigPicViewHolder.iv_2.requestLayout();
                }
            });
            valueAnimator2.start();
        }

        //显示第3条新闻
        if (newsListBean3 != null) {

            // Row three is filled whenever the list has three or more entries.
            if (newsListBean3.getListPicUrl() != null && newsListBean3.getListPicUrl().size() >= 1) {
                MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), newsListBean3.getListPicUrl().get(0), bigPicViewHolder.iv_icon_3);
            } else {
                bigPicViewHolder.iv_icon_3.setVisibility(View.GONE);
            }
            bigPicViewHolder.tv_3.setText(newsListBean3.getTitle());

            if (bean.getVoteViewDataSwitch() == 1) {
                bigPicViewHolder.tv_item_3.setVisibility(View.VISIBLE);
                bigPicViewHolder.tv_item_3.setText(newsListBean3.getVoteSum() + "票 ");
            } else {
                bigPicViewHolder.tv_item_3.setVisibility(View.INVISIBLE);
            }

            // A value of "100%" makes this bar's target the full screen width minus 200; "0%"
            // makes it 0, so the animator stays at zero.
            float progress_3 = Float.parseFloat(newsListBean3.getVotePercent().substring(0, newsListBean3.getVotePercent().lastIndexOf("%")));
            int width_3 = (int) (progress_3 * (show_width - 200) / 100);
            ValueAnimator valueAnimator3 = ValueAnimator.ofInt(0, width_3).setDuration(3000);
            valueAnimator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    bigPicViewHolder.iv_3.getLayoutParams().width = (Integer) animation.getAnimatedValue();
                    bigPicViewHolder.iv_3.requestLayout();
                }
            });
            valueAnimator3.start();
        }

        //显示第4条新闻
        if (newsListBean4 != null) {

            // Row four is filled only for lists of four or more entries; its visibility was set in
            // the size checks above.
            if (newsListBean4.getListPicUrl() != null && newsListBean4.getListPicUrl().size() >= 1) {
                MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), newsListBean4.getListPicUrl().get(0), bigPicViewHolder.iv_icon_4);
            } else {
                bigPicViewHolder.iv_icon_4.setVisibility(View.GONE);
            }
            bigPicViewHolder.tv_4.setText(newsListBean4.getTitle());

            if (bean.getVoteViewDataSwitch() == 1) {
                bigPicViewHolder.tv_item_4.setVisibility(View.VISIBLE);
                bigPicViewHolder.tv_item_4.setText(newsListBean4.getVoteSum() + "票 ");
            } else {
                bigPicViewHolder.tv_item_4.setVisibility(View.INVISIBLE);
            }

            // The cast to int truncates, so fractional widths are rounded toward zero; for
            // example, 33.3 * 880 / 100 = 293.04 becomes 293.
            float progress_4 = Float.parseFloat(newsListBean4.getVotePercent().substring(0, newsListBean4.getVotePercent().lastIndexOf("%")));
            int width_4 = (int) (progress_4 * (show_width - 200) / 100);
            ValueAnimator valueAnimator4 = ValueAnimator.ofInt(0, width_4).setDuration(3000);
            valueAnimator4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    bigPicViewHolder.iv_4.getLayoutParams().width = (Integer) animation.getAnimatedValue();
                    bigPicViewHolder.iv_4.requestLayout();
                }
            });
            valueAnimator4.start();
        }

        //显示第5条新闻
        if (newsListBean5 != null) {

            // Row five is filled only when the list has at least five entries.
            if (newsListBean5.getListPicUrl() != null && newsListBean5.getListPicUrl().size() >= 1) {
                MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), newsListBean5.getListPicUrl().get(0), bigPicViewHolder.iv_icon_5);
            } else {
                bigPicViewHolder.iv_icon_5.setVisibility(View.GONE);
            }
            bigPicViewHolder.tv_5.setText(newsListBean5.getTitle());

            if (bean.getVoteViewDataSwitch() == 1) {
                bigPicViewHolder.tv_item_5.setVisibility(View.VISIBLE);
                bigPicViewHolder.tv_item_5.setText(newsListBean5.getVoteSum() + "票 ");
            } else {
                bigPicViewHolder.tv_item_5.setVisibility(View.INVISIBLE);
            }

            // Each bind creates and starts a new animator for this bar, as for the other rows.
            float progress_5 = Float.parseFloat(newsListBean5.getVotePercent().substring(0, newsListBean5.getVotePercent().lastIndexOf("%")));
            int width_5 = (int) (progress_5 * (show_width - 200) / 100);
            ValueAnimator valueAnimator5 = ValueAnimator.ofInt(0, width_5).setDuration(3000);
            valueAnimator5.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    bigPicViewHolder.iv_5.getLayoutParams().width = (Integer) animation.getAnimatedValue();
                    bigPicViewHolder.iv_5.requestLayout();
                }
            });
            valueAnimator5.start();
        }


        // Here GONE is used, unlike the per-option counts, so the participation label gives up its
        // space when the switch is not 1.
        if (bean.getVoteViewDataSwitch() == 1) {
            bigPicViewHolder.tv_num.setVisibility(View.VISIBLE);
        } else {
            bigPicViewHolder.tv_num.setVisibility(View.GONE);
        }


        // Both helpers receive the row's root view, and are called only after every child view has
        // been filled; the second one also gets the adapter position and the current listener.
        NewsListUtil.setNewsJump(bigPicViewHolder.itemView, bean);

        NewsListUtil.setLoseListener(bigPicViewHolder.itemView, bean, position, mListener);
    }

    private boolean showFrom = false;

    public void setShowFrom(boolean showFrom) {
        this.showFrom = showFrom;
    }

    /**
     * Holds the card's views, looked up once by id from item_vote_more_new. Index n of each group
     * belongs to option row n: iv_n is the animated bar, iv_icon_n the round picture, tv_n the
     * option title, tv_item_n the vote count and rl_n the row container.
     */
    static class BigPicViewHolder extends AbstractViewHolder {

        public TextView tv_title;
        public ImageView iv_bg;
        /**
         * These are TextViews, not ImageViews; only their layout width is changed, by the
         * animators in onBindViewHolder.
         */
        public TextView iv_1, iv_2, iv_3, iv_4, iv_5;
        public RelativeLayout rl_1, rl_2, rl_3, rl_4, rl_5;
        public ImageView iv_icon_1, iv_icon_2, iv_icon_3, iv_icon_4, iv_icon_5;
        public TextView tv_item_1, tv_item_2, tv_item_3, tv_item_4, tv_item_5;
        public TextView tv_1, tv_2, tv_3, tv_4, tv_5;
        public RealtimeBlurView iv_more;
        public TextView tv_num, tv_select;

        /**
         * Every lookup goes through getView with an id from the inflated layout, so each id must
         * exist in item_vote_more_new for its field to be non-null.
         */
        public BigPicViewHolder(View itemView) {
            super(itemView);
            tv_title = getView(R.id.tv_title);
            iv_bg = getView(R.id.iv_bg);
            iv_1 = getView(R.id.iv_1);
            iv_2 = getView(R.id.iv_2);
            iv_3 = getView(R.id.iv_3);
            iv_4 = getView(R.id.iv_4);
            iv_5 = getView(R.id.iv_5);

            rl_1 = getView(R.id.rl_1);
            rl_2 = getView(R.id.rl_2);
            rl_3 = getView(R.id.rl_3);
            rl_4 = getView(R.id.rl_4);
            rl_5 = getView(R.id.rl_5);

            iv_icon_1 = getView(R.id.iv_icon_1);
            iv_icon_2 = getView(R.id.iv_icon_2);
            iv_icon_3 = getView(R.id.iv_icon_3);
            iv_icon_4 = getView(R.id.iv_icon_4);
            iv_icon_5 = getView(R.id.iv_icon_5);

            tv_item_1 = getView(R.id.tv_item_1);
            tv_item_2 = getView(R.id.tv_item_2);
            tv_item_3 = getView(R.id.tv_item_3);
            tv_item_4 = getView(R.id.tv_item_4);
            tv_item_5 = getView(R.id.tv_item_5);


            tv_1 = getView(R.id.tv_1);
            tv_2 = getView(R.id.tv_2);
            tv_3 = getView(R.id.tv_3);
            tv_4 = getView(R.id.tv_4);
            tv_5 = getView(R.id.tv_5);

            iv_more = getView(R.id.iv_more);
            tv_num = getView(R.id.tv_num);
            tv_select = getView(R.id.tv_select);
        }
    }

    private static class ViewWrapper {
        private View mTarget;

        public ViewWrapper(View target) {
            this.mTarget = target;
        }

        public void setTrueWidth(int width) {
            mTarget.getLayoutParams().width = width;
            mTarget.requestLayout();
        }

        public int getTrueWidth() {
            return mTarget.getLayoutParams().width;
        }
    }

}
