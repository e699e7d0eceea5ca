/*
 * Claims NewsListBean items whose list type is 231 and binds them to a no-picture news row. The
 * row shows the title, a line of department names built from the bean's relay info, the creation
 * date, and the tap handling that NewsListUtil sets.
 */
package com.ixberix.qidian.adapter.delegate.hotdelegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.HotReplyInfoBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;

/**
 * A row of the daily replies list (list type 231): title, replying departments and time; a tap
 * opens the hotline detail.
 */
public class HotReplyListAdapterDelegate extends AdapterDelegate<List> {

    public HotReplyListAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object object = items.get(position);
        // The class is tested first, and && stops there for other items, so the cast and the
        // listType read only happen for news beans.
        return object.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) object).getListType() == 231;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The reply row reuses the generic no-picture news layout; only the three text views below
        // are filled.
        return new ReplyViewHolder(mInflater.inflate(R.layout.item_newslist_nopic, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        NewsListBean bean = (NewsListBean) items.get(position);
        ReplyViewHolder viewHolder = (ReplyViewHolder) holder;
        viewHolder.tv_title.setText(bean.getTitle());
        // The replying departments' names, joined by 、
        String from = "";
        // A null relay list leaves the department line empty.
        if (bean.getRelayInfo() != null) {
            for (HotReplyInfoBean info : bean.getRelayInfo()) {
                // The separator is added only once the string already holds a name: A, B and C
                // give "A、B、C", and a single name gives no separator.
                from += (from.length() > 0 ? "、" : "") + info.getOrgName();
            }
        }
        viewHolder.tv_from.setText(from);
        // The view held as tv_num receives the formatted creation time here, not a count.
        NewsListUtil.setNewsDate(viewHolder.tv_num, bean.getCreateTime());
        NewsListUtil.setNewsJump(viewHolder.itemView, bean);
    }

    static class ReplyViewHolder extends AbstractViewHolder {
        TextView tv_title = getView(R.id.tv_title);
        TextView tv_from = getView(R.id.tv_from);
        TextView tv_num = getView(R.id.tv_num);

        ReplyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
