/*
 * Lists a circle's active members as avatar-and-nickname cells. Tapping an avatar opens the member
 * details screen for that member. The adapter works directly on the list it is given. addList
 * replaces that list's contents, clearList empties it, and both then redraw every row. Each bind
 * loads the avatar as a circular image, sets the nickname and attaches a click handler for that
 * row's member.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.CircleDetailBean;
import com.ixberix.qidian.module.circle.detail.ManDetailsActivity;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;

public class CircleManAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's own list object, so addList and clearList change the caller's data too.
     * getItemCount reads it without a null check, so a null list fails there even though addList
     * and clearList skip it.
     */
    List<CircleDetailBean.ActiveMembersBean> listData;

    Context mContext;

    public CircleManAdapter(List<CircleDetailBean.ActiveMembersBean> list, Context context) {
        this.listData = list;
        this.mContext = context;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_circle_recommend, parent, false);
        return new ListViewHolder(view);
    }

    /**
     * Clears before adding, so the new list replaces the old entries rather than appending to
     * them. Passing the adapter's own list object would leave it empty, because it is cleared
     * first.
     */
    public void addList(List list) {
        if (listData != null) {
            listData.clear();
            listData.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void clearList() {
        if (listData != null) {
            listData.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ListViewHolder viewholder = (ListViewHolder) holder;
        final CircleDetailBean.ActiveMembersBean newsListBean = listData.get(position);
        String url = newsListBean.getAvatar();

        // 读取网络图片
        MyGlideUtils.loadIvCircleBitmap(mContext, url, viewholder.imageView);
        LogUtil.d("title = " + newsListBean.getNickname() + "---" + newsListBean.getId());
        viewholder.tv_title.setText(newsListBean.getNickname());
        // A new listener is attached on every bind and captures this row's bean, so a recycled
        // holder always opens the member it currently shows.
        viewholder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The member id is parsed when the tap happens: a non-numeric id throws
                // NumberFormatException at that point. The parsed value travels under the extra
                // key "keyId".
                IntentUtil.startIntent(mContext, new Intent(mContext, ManDetailsActivity.class)
                        .putExtra("keyId", Integer.parseInt(newsListBean.getId())));
            }
        });
    }


    @Override
    public int getItemCount() {

        return listData.size();
    }


    class ListViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView, iv_bg;
        TextView tv_title, tv_name;

        ListViewHolder(View view) {
            super(view);

            imageView = view.findViewById(R.id.tv_icon);
            iv_bg = view.findViewById(R.id.iv_bg);
            // The nickname field is bound to the view with id tv_name.
            tv_title = view.findViewById(R.id.tv_name);
        }
    }
}
