/*
 * Shows feedback options from ContentBean items, with a check icon that follows the bean's
 * isSelect flag. The option whose content equals "其他" also shows an EditText. Typing there copies
 * the text into the bean's et_content and notifies the listener. A tap on any row notifies the
 * same listener with the row position. The holder remembers the TextWatcher it last installed, so
 * each bind removes that watcher before possibly adding a new one.
 */
package com.ixberix.qidian.adapter.delegate;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.ContentBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;

public class FanKuiSelectDelegate extends AdapterDelegate<List> {
    private OnCustomClickListener onCustomClickListener;

    public FanKuiSelectDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public static final String TAG = "FanKuiSelectDelegate";
    @Override
    protected boolean isForViewType(List items, int position) {
        Object o = items.get(position);
        // instanceof accepts subclasses of ContentBean and returns false for a null item.
        if (o instanceof ContentBean) {
            return true;
        }
        return false;
    }

    public void setOnCustomClickListener(OnCustomClickListener onCustomClickListener) {
        this.onCustomClickListener = onCustomClickListener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        NewsDetailTitleHolder newsDetailTitleHolder = new NewsDetailTitleHolder(mInflater.inflate(R.layout.item_fankui_select, parent, false));
        return newsDetailTitleHolder;
    }

    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final NewsDetailTitleHolder newsDetailTitleHolder = (NewsDetailTitleHolder) holder;

        final ContentBean newsListBean = (ContentBean) items.get(position);

        newsDetailTitleHolder.tv_name.setText(newsListBean.getContent());
        LogUtil.d(  "name = "+newsListBean.getContent()+"---"+newsListBean.isSelect());
        if (newsListBean.isSelect()) {
            newsDetailTitleHolder.iv_select.setBackgroundResource(R.mipmap.iv_meun_select_right_icon);
        } else {
            newsDetailTitleHolder.iv_select.setBackgroundResource(R.mipmap.iv_menuselect_right_normal);
        }
        // A recycled holder still carries the watcher from its previous bean. Leaving it in place
        // would write typed text into the wrong bean and report a stale position.
        if (newsDetailTitleHolder.watcher != null) {
            newsDetailTitleHolder.et_feed.removeTextChangedListener(newsDetailTitleHolder.watcher);
            newsDetailTitleHolder.watcher = null;
        }
        // The "other" option shows a free-text input
        if (TextUtils.equals("其他", newsListBean.getContent())) {
            newsDetailTitleHolder.et_feed.setVisibility(View.VISIBLE);
            newsDetailTitleHolder.line.setVisibility(View.INVISIBLE);
            newsDetailTitleHolder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String s = editable.toString();
                    // The text is stored on the bean before the listener runs, so the listener can
                    // read the current input from the item.
                    newsListBean.setEt_content(s);
                   // Both this call and the row click pass the itemView and the position. The
                   // listener's arguments cannot tell typing apart from a tap.
                   onCustomClickListener.onCustomerListener(newsDetailTitleHolder.itemView,position);
                }
            };
            // The watcher is added only for the free-text option and is kept on the holder so the
            // next bind can remove it.
            newsDetailTitleHolder.et_feed.addTextChangedListener(newsDetailTitleHolder.watcher);
        }else {
            newsDetailTitleHolder.et_feed.setVisibility(View.GONE);
            newsDetailTitleHolder.line.setVisibility(View.VISIBLE);
        }
        newsDetailTitleHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCustomClickListener.onCustomerListener(view, position);
            }
        });
    }

    /**
     * The watcher field holds the listener currently attached to et_feed, or null when none is
     * attached.
     */
    static class NewsDetailTitleHolder extends AbstractViewHolder {
        TextView tv_name;
        ImageView iv_select;
        TextView tv_des;
        ImageView line;
        EditText et_feed;
        TextWatcher watcher;

        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_select = itemView.findViewById(R.id.iv_select);
            tv_des = itemView.findViewById(R.id.tv_des);
            line = itemView.findViewById(com.king.zxing.R.id.line);
            et_feed = itemView.findViewById(R.id.et_feed);
        }
    }
}
