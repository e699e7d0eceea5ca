/*
 * Renders a TopicClassListBean as rows of topic category labels inside one RecyclerView item.
 * onBindViewHolder pads the bean's list so its size is a multiple of cos, and sets hide from
 * whether that padding is present. It then calls the holder's init, which clears the container,
 * rebuilds every row and makes the padded copies invisible. Clicking a label posts a
 * TopicClassEvent on the default EventBus, carrying the first entry whose name matches the label
 * text. The holder also has a second init that wraps labels by measured width against the screen
 * width instead of a fixed column count.
 */
package com.ixberix.qidian.adapter.delegate;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.TopicClassListBean;
import com.ixberix.qidian.bean.TopicDetailClassBean;
import com.ixberix.qidian.eventbus.TopicClassEvent;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;

import org.greenrobot.eventbus.EventBus;

public class TopicClassAdapterDelegate extends AdapterDelegate<List> {
    /**
     * Kept on the delegate rather than on each item, so it is shared by every bind; it is set
     * again on every bind.
     */
    private boolean hide = false;

    public TopicClassAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        // isAssignableFrom is called on the item's runtime class, so this matches items whose
        // class is TopicClassListBean itself or one of its supertypes; subclasses of
        // TopicClassListBean do not match.
        if (items.get(position).getClass().isAssignableFrom(TopicClassListBean.class)) {
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new TopicClassHolder(mInflater.inflate(R.layout.item_topic_class,
                parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        TopicClassHolder topicClassHolder = (TopicClassHolder) holder;
        TopicClassListBean topicClassListBean = (TopicClassListBean) items.get(position);
        int size = topicClassListBean.getList().size();
        // cos is used as the number of labels per row, both for padding here and for row breaks in
        // init.
        int cos = topicClassListBean.getCos();
        // Pads a short last row by appending copies of the last entry, e.g. 5 items with cos 3
        // become 6, giving two full rows of 3. The bean's own list is changed, so the copies stay
        // for later binds. The size and cos checks also keep the modulo off a zero cos.
        if (size != 0 && cos != 0 && size % cos != 0){
            for (int i = size; i % cos != 0; i++) {
                topicClassListBean.getList().add(topicClassListBean.getList().get(size - 1));
            }
        }
        // last is the final index after any padding; a list with one entry gives 0, which keeps
        // hide false.
        int last = topicClassListBean.getList().size() - 1;
        // == compares references, so hide is true only when the final two entries are the same
        // object. Padding always produces that, because it appends the original last object, e.g.
        // [A,B,C,D,E] with cos 3 becomes [A,B,C,D,E,E] and gives true.
        hide = last > 0 && topicClassListBean.getList().get(last) == topicClassListBean.getList().get(last - 1);
        // The bean's list is passed by reference, so it includes the padding added above.
        topicClassHolder.init(topicClassListBean.getList(), topicClassListBean.getCos(), hide);
    }

    /**
     * Holds the ll_parent container, which receives one horizontal LinearLayout per row of labels.
     */
    static class TopicClassHolder extends AbstractViewHolder {
        private LinearLayout ll_parent;

        public TopicClassHolder(View itemView) {
            super(itemView);
            ll_parent = getView(R.id.ll_parent);
        }

        /**
         * Builds rows of cos labels that share each row's width equally. When hide is true, the
         * trailing copies of the last entry are the padding.
         */
        private void init(final List<TopicDetailClassBean> datas, int cos, boolean hide) {
            // Returning before removeAllViews leaves the previously built labels in place when cos
            // is 0.
            if (cos == 0) {
                return;
            }
            ll_parent.removeAllViews();
            // lastReal ends as the index of the last real entry. For [A,B,C,D,E,E] it starts at 5,
            // and get(4)==get(5), so it becomes 4. Then get(3) is not E, so it stops, and only
            // index 5 is hidden.
            int lastReal = datas.size() - 1;
            while (hide && lastReal > 0 && datas.get(lastReal - 1) == datas.get(datas.size() - 1)) {
                lastReal--;
            }
            // The current row. A row is added to ll_parent only when the next row starts, or after
            // the loop ends.
            LinearLayout linearLayout = new LinearLayout(rootView.getContext());
            LinearLayout.LayoutParams layoutParamsChild = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each row gets a 5dp top, right and bottom margin, converted to pixels for the
            // current density.
            int px = (int) dipToPx(5);
            layoutParamsChild.setMargins(0, px, px, px);
            linearLayout.setLayoutParams(layoutParamsChild);
            // Weight 1 lets the labels in a row share its width, and the same params object is
            // reused for every label.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            layoutParams.setMargins(0, 0, 0, 0);
            for (int i = 0; i < datas.size(); i++) {
                if (i != 0) {
                    layoutParams.setMargins((int) dipToPx(6), 0, 0, 0);
                }
                final TextView topicClass = (TextView) LayoutInflater.from(rootView.getContext())
                        .inflate(R.layout.topic_class, null);
                topicClass.setText(datas.get(i).getTopicClassName());
                topicClass.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // A new row starts at every multiple of cos, e.g. indices 0, 3 and 6 for cos 3. A
                // short row always begins with a real entry, because the real size is not a
                // multiple of cos. Padded copies therefore never reach this branch and only need
                // the hide check below.
                if (i != 0 && i % cos == 0) {
                    ll_parent.addView(linearLayout);
                    linearLayout = new LinearLayout(rootView.getContext());
                    linearLayout.setLayoutParams(layoutParamsChild);
                    linearLayout.addView(topicClass, layoutParams);
                } else if (hide && i > lastReal){
                    linearLayout.addView(topicClass, layoutParams);
                    topicClass.setVisibility(View.INVISIBLE);
                } else {
                    linearLayout.addView(topicClass, layoutParams);
                }

                topicClass.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The entry is found by text, so if two entries share a name, the first
                        // one in the list is posted.
                        String clickedClassName = ((TextView) v).getText().toString();
                        for (int j = 0; j < datas.size(); j++) {
                            if (datas.get(j).getTopicClassName().equals(clickedClassName)){
                                TopicClassEvent topicClassEvent = new TopicClassEvent();
                                topicClassEvent.topicClassBean = datas.get(j);
                                EventBus.getDefault().post(topicClassEvent);
                                break;
                            }
                        }
                    }
                });
            }
            // The loop never adds the last row itself, so it is appended here, after all earlier
            // rows.
            ll_parent.removeView(linearLayout);
            ll_parent.addView(linearLayout);
        }

        /**
         * Flow layout: fills each row with labels at their measured widths until the next one
         * would overflow the screen width minus 30dp, then starts a new row. The top of each row
         * is 10dp below the previous one.
         */
        private void init(final List<TopicDetailClassBean> datas) {
            ll_parent.removeAllViews();
            LinearLayout linearLayout = new LinearLayout(rootView.getContext());
            LinearLayout.LayoutParams layoutParamsChild = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParamsChild.setMargins(0, (int) dipToPx(10), 0, 0);
            linearLayout.setLayoutParams(layoutParamsChild);
            float scaleWidth = getScreenWidth();
            // temp is the usable width of one row; freeWidth below counts down from it as labels
            // are placed.
            float temp = scaleWidth - dipToPx(30);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Labels after the first in a row get an 8dp left gap, which matches the 8dp
            // subtracted from freeWidth for every label.
            layoutParams.setMargins((int) dipToPx(8), 0, 0, 0);
            float freeWidth = temp;
            boolean isFull = false;//标记是否需要刷新布局
            // Trace with temp 300px, 8dp = 16px and labels 120px wide: the first leaves 164, the
            // second leaves 28, and the third does not fit. The third then sets freeWidth back to
            // 300, marks the row full and is retried, so it opens the next row.
            for (int i = 0; i < datas.size(); i++) {
                if (isFull) {
                    ll_parent.addView(linearLayout);
                    linearLayout = new LinearLayout(rootView.getContext());
                    linearLayout.setLayoutParams(layoutParamsChild);
                    isFull = false;
                }
                final TextView topicClass = (TextView) LayoutInflater.from(rootView.getContext())
                        .inflate(R.layout.topic_class, null);
                topicClass.setText(datas.get(i).getTopicClassName());
                topicClass.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // A label wider than an entire row is put alone on a new row; isFull then forces
                // the following label onto another row.
                if (temp < topicClass.getMeasuredWidth()) {
                    ll_parent.addView(linearLayout);

                    linearLayout = new LinearLayout(rootView.getContext());
                    linearLayout.setLayoutParams(layoutParamsChild);
                    linearLayout.addView(topicClass);
                } else {
                    // The label fits when freeWidth is at least its measured width; the 8dp gap is
                    // only charged after placement.
                    if (!(freeWidth < topicClass.getMeasuredWidth())) {
                        freeWidth -= (topicClass.getMeasuredWidth() + dipToPx(8));
                        // The first label in a row keeps its default params, so it has no left
                        // gap.
                        if (linearLayout.getChildCount() == 0) {
                            linearLayout.addView(topicClass);
                        } else {
                            topicClass.setLayoutParams(layoutParams);
                            linearLayout.addView(topicClass);
                        }

                        topicClass.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                v.setTag("topicclass");
                                String clickedClassName = ((TextView) v).getText().toString();
                                for (int j = 0; j < datas.size(); j++) {
                                    if (datas.get(j).getTopicClassName().equals(clickedClassName)){
                                        Intent intent = new Intent();
                                        break;
                                    }
                                }
                            }
                        });
                        // continue skips isFull, so the next label goes on the same row.
                        continue;
                    }
                    // does not fit into the current row: retry this item on a new row
                    i--;
                    freeWidth = temp;
                }
                // Reached after the oversize branch or after a failed fit. The next pass adds the
                // current row and opens a new one before placing its label.
                isFull = true;
            }
            // Adds the last row, which the loop only builds and never appends.
            ll_parent.removeView(linearLayout);
            ll_parent.addView(linearLayout);
        }

        /**
         * Converts dp to pixels with the display density, e.g. 5dp at density 2.0 gives 10.0.
         */
        private float dipToPx(int dpi) {
            return TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            dpi, rootView.getResources().getDisplayMetrics());
        }

        /**
         * Full display width in pixels, returned as a float for the width arithmetic in init.
         */
        private float getScreenWidth() {
            DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            return width;
        }
    }
}
