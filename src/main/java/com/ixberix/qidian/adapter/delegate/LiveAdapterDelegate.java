/*
 * Binds the live header item, any LiveHeaderBean, into item_newslist_live: a cover picture plus
 * four tabs. onBindViewHolder loads the cover when the bean carries video data and reads the theme
 * color from preferences. It then lets the holder's changeClass highlight the tab that matches the
 * bean's selection. The cover and all four tab labels share one click listener, which forwards the
 * clicked view and the position to the listener set through setListener. The receiver can tell the
 * five targets apart only by that view.
 */
package com.ixberix.qidian.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.LiveHeaderBean;
import com.ixberix.qidian.constant.Constants;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.PreferencesUtil;

public class LiveAdapterDelegate extends AdapterDelegate<List> {
    /**
     * Receiver of cover and tab clicks; nothing is forwarded while it is null.
     */
    private OnCustomClickListener mListener;

    public LiveAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        // Matches on the LiveHeaderBean class check alone, with no list type involved.
        if (items.get(position).getClass().isAssignableFrom(LiveHeaderBean.class)) {
            return true;
        } else {
            return false;
        }
    }

    public void setListener(OnCustomClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new LiveViewHolder(mInflater.inflate(R.layout.item_newslist_live, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, final int position,
                                    RecyclerView.ViewHolder holder, List<Object> payloads) {
        LiveViewHolder viewHolder = (LiveViewHolder) holder;
        // Debug log of the item's title, suffixed with "---live".
        LogUtil.d(((LiveHeaderBean) items.get(position)).getTitle() + "---live");
        if (items.get(position) instanceof LiveHeaderBean) {
            LiveHeaderBean liveHeaderBean = (LiveHeaderBean) items.get(position);
            // Created once per bind and reused for all five click targets, each of which reports
            // the same position.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onCustomerListener(v, position);
                    }
                }
            };
            // The cover image and its click are set only when video data exists; otherwise iv_pic
            // keeps whatever an earlier bind gave it.
            if (liveHeaderBean.getmVideoUrl() != null) {
                MyGlideUtils.loadIvCenterCropDontTransform(viewHolder.itemView.getContext(), liveHeaderBean.getVideoCover(), viewHolder.iv_pic, R.mipmap.bg_preloadbig);
                viewHolder.iv_pic.setOnClickListener(listener);
            }
            // The theme color is read from the "themeColor" preference on each bind, falling back
            // to Constants.THEME_COLOR_BLUE, so a changed theme shows on the next bind.
            int color = PreferencesUtil.getIntPreferences(viewHolder.itemView.getContext(), "themeColor", Constants.THEME_COLOR_BLUE);
            // getSelect picks the tab: 45, 46, 47 and 48 highlight tv_jx, tv_gz, tv_sn and tv_sb
            // in that order, and -1 falls back to the first tab.
            viewHolder.changeClass(color, liveHeaderBean.getSelect());
            viewHolder.tv_jx.setOnClickListener(listener);
            viewHolder.tv_gz.setOnClickListener(listener);
            viewHolder.tv_sn.setOnClickListener(listener);
            viewHolder.tv_sb.setOnClickListener(listener);
        }
    }

    static class LiveViewHolder extends AbstractViewHolder {
        /**
         * Each tv_ tab pairs with the iv_ view of the same suffix, which is shown in the theme
         * color only for the selected tab.
         */
        public TextView tv_jx, tv_gz, tv_sn, tv_sb;
        /**
         * iv_pic holds the cover; iv_play is looked up but not touched during binding.
         */
        public ImageView iv_jx, iv_gz, iv_sn, iv_sb, iv_pic, iv_play;

        public LiveViewHolder(View itemView) {
            super(itemView);
            tv_jx = getView(R.id.tv_jx);
            tv_gz = getView(R.id.tv_gz);
            tv_sn = getView(R.id.tv_sn);
            tv_sb = getView(R.id.tv_sb);
            iv_jx = getView(R.id.iv_jx);
            iv_gz = getView(R.id.iv_gz);
            iv_sn = getView(R.id.iv_sn);
            iv_sb = getView(R.id.iv_sb);
            iv_pic = getView(R.id.iv_pic);
            iv_play = getView(R.id.iv_play);
        }

        // Highlights the selected tab; -1 means nothing selected, so the first tab is highlighted.
        void changeClass(int color, int position) {
            // Each case sets all four tabs. The chosen tab gets the theme color for its text and
            // its indicator background, with the indicator visible. The other three get the
            // frg_news_list_from color and a hidden indicator, so no highlight from an earlier
            // bind survives.
            if (position != -1) {
                // A value other than -1 or 45 to 48 matches no case and leaves the tabs exactly as
                // a previous bind left them.
                switch (position) {
                    case 45:
                        tv_jx.setTextColor(color);
                        iv_jx.setBackgroundColor(color);
                        iv_jx.setVisibility(View.VISIBLE);

                        tv_gz.setTextColor(rootView.getContext().getResources().getColor(R.color.frg_news_list_from));
                        iv_gz.setVisibility(View.GONE);

                        tv_sb.setTextColor(rootView.getContext().getResources().getColor(R.color.frg_news_list_from));
                        iv_sb.setVisibility(View.GONE);

                        tv_sn.setTextColor(rootView.getContext().getResources().getColor(R.color.frg_news_list_from));
                        iv_sn.setVisibility(View.GONE);
                        break;
                    case 46:
                        tv_jx.setTextColor(rootView.getContext().getResources().getColor(R.color.frg_news_list_from));
                        iv_jx.setVisibility(View.GONE);

                        tv_gz.setTextColor(color);
                        iv_gz.setBackgroundColor(color);
                        iv_gz.setVisibility(View.VISIBLE);

                        tv_sb.setTextColor(rootView.getContext().getResources().getColor(R.color.frg_news_list_from));
                        iv_sb.setVisibility(View.GONE);

                        tv_sn.setTextColor(rootView.getContext().getResources().getColor(R.color.frg_news_list_from));
                        iv_sn.setVisibility(View.GONE);
                        break;
                    case 47:
                        tv_jx.setTextColor(rootView.getContext().getResources().getColor(R.color.frg_news_list_from));
                        iv_jx.setVisibility(View.GONE);

                        tv_gz.setTextColor(rootView.getContext().getResources().getColor(R.color.frg_news_list_from));
                        iv_gz.setVisibility(View.GONE);

                        tv_sb.setTextColor(rootView.getContext().getResources().getColor(R.color.frg_news_list_from));
                        iv_sb.setVisibility(View.GONE);

                        // Case 47 highlights tv_sn and case 48 highlights tv_sb, even though each
                        // block writes tv_sb before tv_sn.
                        tv_sn.setTextColor(color);
                        iv_sn.setBackgroundColor(color);
                        iv_sn.setVisibility(View.VISIBLE);

                        break;
                    case 48:
                        tv_jx.setTextColor(rootView.getContext().getResources().getColor(R.color.frg_news_list_from));
                        iv_jx.setVisibility(View.GONE);

                        tv_gz.setTextColor(rootView.getContext().getResources().getColor(R.color.frg_news_list_from));
                        iv_gz.setVisibility(View.GONE);

                        tv_sb.setTextColor(color);
                        iv_sb.setBackgroundColor(color);
                        iv_sb.setVisibility(View.VISIBLE);

                        tv_sn.setTextColor(rootView.getContext().getResources().getColor(R.color.frg_news_list_from));
                        iv_sn.setVisibility(View.GONE);

                        break;
                }
            } else {
                // Gives the same result as case 45: the first tab, tv_jx, is highlighted.
                tv_jx.setTextColor(color);
                iv_jx.setBackgroundColor(color);
                iv_jx.setVisibility(View.VISIBLE);

                tv_gz.setTextColor(rootView.getContext().getResources().getColor(R.color.frg_news_list_from));
                iv_gz.setVisibility(View.GONE);

                tv_sb.setTextColor(rootView.getContext().getResources().getColor(R.color.frg_news_list_from));
                iv_sb.setVisibility(View.GONE);

                tv_sn.setTextColor(rootView.getContext().getResources().getColor(R.color.frg_news_list_from));
                iv_sn.setVisibility(View.GONE);

            }
        }
    }
}
