/*
 * Shows a titled card holding a four-column grid of discover entries taken from a MenuCardBean.
 * Each bind sets the night-mode icon and the card name, then builds a fresh AllMineDiscoverAdapter
 * over the bean's list. Tapping a grid cell looks up the tapped news item by position in that same
 * list. It then posts a NewsJumpEvent and opens the item through NewsListUtil.
 */
package com.ixberix.qidian.adapter.delegate.menudelegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.AllMineDiscoverAdapter;
import com.ixberix.qidian.bean.MenuCardBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.eventbus.NewsJumpEvent;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;

import org.greenrobot.eventbus.EventBus;

public class MenuICardDelegate extends AdapterDelegate<List> {

    /**
     * Overwritten on every bind, so it only ever refers to the adapter of the card bound most
     * recently.
     */
    private AllMineDiscoverAdapter mineDiscoverAdapter;

    public MenuICardDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object o = items.get(position);
        if (o.getClass().isAssignableFrom(MenuCardBean.class))
            return true;
        else
            return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ImageShowViewHolder(mInflater.inflate(R.layout.item_menu_card, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final ImageShowViewHolder itemHolder = (ImageShowViewHolder) holder;

        RecyclerView rv_find = itemHolder.rv_find;
        TextView tv_name = itemHolder.tv_name;
        // The icon is reset on every bind from the global night flag, so a recycled card picks up
        // a theme change.
        itemHolder.iv_image.setBackgroundResource(ProjectApplication.isnight ? R.mipmap.iv_menu_find_dark : R.mipmap.iv_menu_find);

        final MenuCardBean menuCardBean = (MenuCardBean) items.get(position);
        tv_name.setText(menuCardBean.getName());
        // A new four-column grid manager is set on each bind, replacing any manager left on the
        // recycled inner list.
        rv_find.setLayoutManager(new GridLayoutManager(mInflater.getContext(), 4));
        mineDiscoverAdapter = new AllMineDiscoverAdapter(mInflater.getContext(), menuCardBean.getList());
        rv_find.setAdapter(mineDiscoverAdapter);
        // The listener captures this bind's MenuCardBean, so pos indexes the same list the grid
        // adapter was built from. The event is posted before the jump starts.
        mineDiscoverAdapter.setOnItemClickListener(new AllMineDiscoverAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                NewsListBean newslist_bean = menuCardBean.getList().get(pos);

                EventBus.getDefault().post(new NewsJumpEvent());
                NewsListUtil.setNewsJump(mInflater.getContext(), newslist_bean);
            }
        });


    }


    static class ImageShowViewHolder extends AbstractViewHolder {
        public TextView tv_name;
        public RecyclerView rv_find;
        public View view;
        public ImageView iv_image;

        public ImageShowViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) getView(R.id.tv_name);
            rv_find = (RecyclerView) getView(R.id.rv_find);
            iv_image = (ImageView) getView(R.id.iv_image);
        }
    }


}
