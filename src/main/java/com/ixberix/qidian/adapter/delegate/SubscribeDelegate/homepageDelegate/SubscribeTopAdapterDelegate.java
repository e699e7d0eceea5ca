/*
 * Shows up to four subscription-class tiles and a "more" button for a list element holding a
 * SubscriptionClassListBean with a non-empty list. isForViewType accepts only such beans,
 * onCreateViewHolder inflates item_subscription_top, and onBindViewHolder fills one tile per
 * SubClassBean in list order and clears the unused tiles. A tile tap opens
 * SubscriptionClassActivity directly, while a tap on "more" goes to the listener set through
 * setListener.
 */
package com.ixberix.qidian.adapter.delegate.SubscribeDelegate.homepageDelegate;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.SubClassBean;
import com.ixberix.qidian.bean.SubscriptionClassListBean;
import com.ixberix.qidian.module.subscription.mysubscription.SubscriptionClassActivity;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.MyGlideUtils;

public class SubscribeTopAdapterDelegate extends AdapterDelegate<List> {
    public static final String TAG = "SubscribeTopAdapterDelegate";
    /**
     * Receives only taps on iv_more. Tile taps are handled inside this delegate and never reach
     * it. While it is null, "more" taps do nothing.
     */
    private OnCustomClickListener mListener;


    public void setListener(OnCustomClickListener listener) {
        this.mListener = listener;
    }

    public SubscribeTopAdapterDelegate(LayoutInflater mInflater) {
        super(mInflater);
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position)
    {
        Object object= items.get(position);
        // This holds when the element's runtime class is SubscriptionClassListBean or one of its
        // supertypes. A bean with a null or empty inner list is left for the other delegates, so
        // this row never shows with zero tiles.
        if(object.getClass().isAssignableFrom(SubscriptionClassListBean.class))
        {
            SubscriptionClassListBean bean= (SubscriptionClassListBean) object;
            if(bean.getList()!=null&&bean.getList().size()>0)
                return true;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent)
    {
        return new SubscribeViewHolder(mInflater.inflate(R.layout.item_subscription_top, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, final int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads)
    {
        final SubscribeViewHolder mHolder = (SubscribeViewHolder) holder;
        // The cast matches isForViewType, which accepted this position only for a
        // SubscriptionClassListBean.
        SubscriptionClassListBean bean= (SubscriptionClassListBean)items.get(position);
        final List<SubClassBean> list=bean.getList();

        mHolder.iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onCustomerListener(v, position);
            }
        });

        if(list!=null)
        {

            // The holder has four tiles, so at most four entries are shown. A list of 6 fills
            // tiles 0 to 3 and ignores entries 4 and 5. A list of 2 fills tiles 0 and 1, and the
            // loop below clears tiles 2 and 3.
            final int listSize= Math.min(4,list.size());

            for (int i=0;i<listSize;i++)
            {
                final SubClassBean subscriptionBean= list.get(i);

                mHolder.tv_title_arr[i].setText(subscriptionBean.getSubclassName());
                MyGlideUtils.loadIv(mHolder.itemView.getContext(), subscriptionBean.getImageUrl(), mHolder.iv_arr[i]);
                mHolder.tv_title_arr[i].setText(subscriptionBean.getSubclassName());

                // Each listener captures its own SubClassBean, so tile i always opens the class it
                // displays. The bean travels as the "subscriptionBean" extra, and showTag is fixed
                // to "my".
                mHolder.ll_arr[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(mInflater.getContext(),SubscriptionClassActivity.class);
                        intent.putExtra("subscriptionBean",subscriptionBean);
                        intent.putExtra("showTag","my");
                        IntentUtil.startIntent(mInflater.getContext(),intent);
                    }
                });
            }

            // Tiles beyond the list are cleared so a recycled holder shows nothing stale there.
            for (int i=listSize;i<mHolder.ll_arr.length;i++)
            {
                mHolder.tv_title_arr[i].setText("");
                mHolder.iv_arr[i].setImageDrawable(null);
                mHolder.ll_arr[i].setOnClickListener(null);
            }

        }
    }

    /**
     * Holds the four tiles as parallel arrays: index i in iv_arr, tv_title_arr and ll_arr is the
     * image, title and clickable container of the same tile. Both bind loops index all three
     * arrays with the same i and rely on this.
     */
    static class SubscribeViewHolder extends AbstractViewHolder {
        public ImageView iv_more;

        public ImageView iv_1,iv_2,iv_3,iv_4;
        public ImageView[] iv_arr;
        public TextView tv_title_1,tv_title_2,tv_title_3,tv_title_4;
        public TextView[] tv_title_arr;
        public RelativeLayout ll_1,ll_2,ll_3,ll_4;
        public RelativeLayout[] ll_arr;


        public SubscribeViewHolder(View view)
        {
            super(view);

            iv_more = (ImageView) view.findViewById(R.id.iv_more);
            iv_1 = (ImageView) view.findViewById(R.id.iv_1);
            iv_2 = (ImageView) view.findViewById(R.id.iv_2);
            iv_3 = (ImageView) view.findViewById(R.id.iv_3);
            iv_4 = (ImageView) view.findViewById(R.id.iv_4);
            // Array order maps list entry 0 to iv_1 through entry 3 to iv_4. The title and
            // container arrays below follow the same order.
            iv_arr=new ImageView[]{iv_1,iv_2,iv_3,iv_4};

            tv_title_1 = (TextView) view.findViewById(R.id.tv_title_1);
            tv_title_2 = (TextView) view.findViewById(R.id.tv_title_2);
            tv_title_3 = (TextView) view.findViewById(R.id.tv_title_3);
            tv_title_4 = (TextView) view.findViewById(R.id.tv_title_4);
            tv_title_arr=new TextView[]{tv_title_1,tv_title_2,tv_title_3,tv_title_4};

            ll_1= (RelativeLayout) view.findViewById(R.id.ll_1);
            ll_2= (RelativeLayout) view.findViewById(R.id.ll_2);
            ll_3= (RelativeLayout) view.findViewById(R.id.ll_3);
            ll_4= (RelativeLayout) view.findViewById(R.id.ll_4);
            ll_arr=new RelativeLayout[]{ll_1,ll_2,ll_3,ll_4};
        }
    }
}
