/*
 * Renders matrix-account groups in a RecyclerView. Each MatrixSubBean row shows its category name
 * above a four-column grid of SubscriptionBean avatars, which the inner BaseQuickAdapter builds. A
 * group with more than eight accounts starts collapsed to its first eight and gets a bottom
 * toggle. The toggle either appends the rest or rebuilds the grid with the first eight. The
 * expanded state is kept in the bean's select flag, so a rebind restores it. Tapping an avatar or
 * a name in the grid opens ArtDetailsActivity for that account.
 */
package com.ixberix.qidian.adapter.delegate.SubscribeDelegate.homepageDelegate.matrix;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.MatrixSubBean;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.module.mine.detail.ArtDetailsActivity;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;

public class MatrixAdapterDelegate extends AdapterDelegate<List> {

    private String mKeyWord;
    private boolean isShowFollower = false;
    private OnCustomClickListener mListener;

    public MatrixAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public void setListener(OnCustomClickListener listener) {
        this.mListener = listener;
    }

    public void setKeyWord(String key) {
        this.mKeyWord = key;
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        // Matches only when the item's runtime class is MatrixSubBean or one of its supertypes, so
        // an instance of a subclass of MatrixSubBean is not claimed here.
        return items.get(position).getClass().isAssignableFrom(MatrixSubBean.class);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        BigPicViewHolder holder = new BigPicViewHolder(mInflater.inflate(R.layout.item_matrix, parent, false));
        return holder;
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payLoads) {
        MatrixSubBean newsListBean = (MatrixSubBean) items.get(position);
        BigPicViewHolder bigPicViewHolder = (BigPicViewHolder) holder;
        // single-slot holder so the click listener can swap in a new adapter
        ListImageAdapterAdapter listImageAdapterAdapter[] = new ListImageAdapterAdapter[1];
        bigPicViewHolder.tv_name.setText(newsListBean.getCatename());
        // The row background follows the night-mode flag on every bind, because a recycled holder
        // keeps whatever color it had before.
        if (ProjectApplication.isInNightMode()) {
            bigPicViewHolder.ll_parent.setBackgroundColor(mInflater.getContext().getResources().getColor(R.color.t303030));
        } else {
            bigPicViewHolder.ll_parent.setBackgroundColor(mInflater.getContext().getResources().getColor(R.color.transparent));
        }
        // Only groups larger than eight get the toggle; eight or fewer go straight into the grid.
        // Example: 11 accounts collapsed show items 0 to 7 in two rows of four, and expanded they
        // show all 11 over three rows.
        if (newsListBean.getList().size() > 8) {
            bigPicViewHolder.rl_bottom.setVisibility(View.VISIBLE);
            List list = new ArrayList();
            // The select flag on the bean decides whether this bind starts expanded (all items
            // copied) or collapsed (first eight copied), so scrolling away and back keeps the
            // user's choice.
            if (newsListBean.isSelect()) {
                for (int i = 0; i < newsListBean.getList().size(); i++) {
                    list.add(newsListBean.getList().get(i));
                }

            } else {
                for (int i = 0; i < 8; i++) {
                    list.add(newsListBean.getList().get(i));
                }
            }
            listImageAdapterAdapter[0] = new ListImageAdapterAdapter(R.layout.item_matrix_small_item, list);
            initCenter(listImageAdapterAdapter[0], bigPicViewHolder, newsListBean.getList());
            // Label and arrow come from the same flag, and the click handler below reads the label
            // back, so these texts must match the ones compared there.
            if (newsListBean.isSelect()) {
                bigPicViewHolder.tv_bottom.setText("收起");
                bigPicViewHolder.iv_right.setBackgroundResource(R.mipmap.iv_matrix_up);
            } else {
                bigPicViewHolder.tv_bottom.setText("全部");
                bigPicViewHolder.iv_right.setBackgroundResource(R.mipmap.iv_matrix_down);
            }
            bigPicViewHolder.rl_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The branch is chosen by the label currently shown, not by the bean flag.
                    // Expanding appends items from index 8 onward to the adapter already attached,
                    // so with 11 accounts it adds indices 8, 9 and 10 after the eight already
                    // shown.
                    if (bigPicViewHolder.tv_bottom.getText().equals("全部")) {
                        List list = new ArrayList();
                        for (int i = 8; i < newsListBean.getList().size(); i++) {
                            list.add(newsListBean.getList().get(i));
                        }
                        listImageAdapterAdapter[0].addData(list);
                        bigPicViewHolder.tv_bottom.setText("收起");
                        bigPicViewHolder.iv_right.setBackgroundResource(R.mipmap.iv_matrix_up);
                        // Recording the expanded state on the bean lets the next bind build the
                        // full list directly.
                        newsListBean.setSelect(true);
                    } else {
                        bigPicViewHolder.tv_bottom.setText("全部");
                        bigPicViewHolder.iv_right.setBackgroundResource(R.mipmap.iv_matrix_down);
                        List list = new ArrayList();
                        for (int i = 0; i < 8; i++) {
                            list.add(newsListBean.getList().get(i));
                        }
                        // Collapsing creates a fresh adapter with the first eight items and stores
                        // it in the shared slot, so a later expand appends to this new adapter and
                        // not to the one it replaced.
                        listImageAdapterAdapter[0] = new ListImageAdapterAdapter(R.layout.item_matrix_small_item, list);
                        initCenter(listImageAdapterAdapter[0], bigPicViewHolder, list);
                        newsListBean.setSelect(false);
                    }
                }
            });

        } else {
            // Small groups hand the bean's own list to the adapter and hide the toggle, so a
            // holder reused from a large group shows no leftover button.
            initCenter(new ListImageAdapterAdapter(R.layout.item_matrix_small_item, newsListBean.getList()), bigPicViewHolder, newsListBean.getList());
            bigPicViewHolder.rl_bottom.setVisibility(View.GONE);
        }

    }

    /**
     * Installs a new four-column GridLayoutManager and the given adapter on the grid each time,
     * replacing whatever the holder last showed.
     */
    private void initCenter(ListImageAdapterAdapter listImageAdapterAdapter, BigPicViewHolder bigPicViewHolder, List list) {
        bigPicViewHolder.rv_pic.setLayoutManager(new GridLayoutManager(mInflater.getContext(), 4));
        bigPicViewHolder.rv_pic.setAdapter(listImageAdapterAdapter);
    }

    /**
     * Grid adapter for one group's accounts; each cell shows an avatar, a name and a verification
     * badge, and the list field keeps the constructor's data argument.
     */
    class ListImageAdapterAdapter extends BaseQuickAdapter<SubscriptionBean, com.chad.library.adapter.base.BaseViewHolder> {

        public List<SubscriptionBean> list;

        public ListImageAdapterAdapter(int layoutResId, List<SubscriptionBean> data) {
            super(layoutResId, data);
            list = data;
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, SubscriptionBean subscriptionBean) {
            ImageView iv_1 = helper.getView(R.id.iv_1);
            ImageView iv_renzheng_1 = helper.getView(R.id.iv_renzheng_1);
            TextView tv_1 = helper.getView(R.id.tv_1);
            iv_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ArtDetailsActivity.class);
                    // accountId is parsed with Integer.parseInt, so it must be a decimal int
                    // string; otherwise the tap throws NumberFormatException.
                    intent.putExtra("orgId", Integer.parseInt(subscriptionBean.getAccountId()));
                    IntentUtil.startIntent(mContext, intent);
                }
            });

            tv_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ArtDetailsActivity.class);
                    intent.putExtra("orgId", Integer.parseInt(subscriptionBean.getAccountId()));
                    IntentUtil.startIntent(mContext, intent);
                }
            });
            // Badge by verification code: "0" hides it, while "1" and "2" each show one of two
            // badge images. Any other value, null included, leaves the badge as this cell last had
            // it.
            if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "0")) {
                iv_renzheng_1.setVisibility(View.GONE);
            }
            if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "1")) {
                iv_renzheng_1.setVisibility(View.VISIBLE);
                iv_renzheng_1.setBackgroundResource(R.mipmap.iv_huang_renzheng);
            }
            if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "2")) {
                iv_renzheng_1.setVisibility(View.VISIBLE);
                iv_renzheng_1.setBackgroundResource(R.mipmap.iv_lan_renzheng);
            }
            tv_1.setText(subscriptionBean.getAccountName());
            Glide.with(mContext).load(subscriptionBean.getAvatar()).into(iv_1);
        }
    }

    public void hintFollower() {
        isShowFollower = true;
    }

    /**
     * Field initializers run after super(itemView) returns, so each getView lookup happens once
     * per holder against its inflated item view.
     */
    static class BigPicViewHolder extends AbstractViewHolder {
        public TextView tv_name = getView(R.id.tv_name);
        public TextView tv_bottom = getView(R.id.tv_bottom);
        public RelativeLayout rl_bottom = getView(R.id.rl_bottom);
        public LinearLayout ll_parent = getView(R.id.ll_parent);
        public RecyclerView rv_pic = getView(R.id.rv_pic);
        public ImageView iv_right = getView(R.id.iv_right);

        public BigPicViewHolder(View itemView) {
            super(itemView);
        }
    }
}
