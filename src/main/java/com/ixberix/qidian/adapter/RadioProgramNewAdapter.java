/*
 * Lists a day's radio programs as rows with a name, a start-to-end time range and a playing
 * marker, styled for the app's night or day mode. Each program's start and end are joined to
 * today's date, fixed when the adapter is built, and parsed to timestamps. Those timestamps are
 * compared with the current time and reformatted as hours and minutes for display.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.RadioProgramBean;
import com.rmt.qidiannews.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;

public class RadioProgramNewAdapter extends BaseListRecyclerAdapter {

    private String mDate;

    public RadioProgramNewAdapter(Context context, List list) {
        super(context, list);
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        mDate = df.format(date);
    }
    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        return new RadioViewHolder(inflateItemView(R.layout.radio_program_item, parent, false));
    }

    class RadioViewHolder extends AbstractViewHolder {
        private LinearLayout ll_playing;
        private TextView tv_name;
        private TextView tv_time;
        private RelativeLayout srl_bg;
        RadioViewHolder(View itemView) {
            super(itemView);
            srl_bg=(RelativeLayout)itemView.findViewById(R.id.srl_bg);
            ll_playing = (LinearLayout) itemView.findViewById(R.id.ll_playing);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);

        }

        @Override
        public void setData(int position) {
            try {
                // The background is chosen on every bind, so a row reflects the night mode setting
                // at the time it is rebound.
                if (ProjectApplication.isInNightMode()) {
                    srl_bg.setBackgroundResource(R.drawable.shape_444_3);
                } else {
                    srl_bg.setBackgroundResource(R.drawable.shape_f5_3);
                }
                setClickListener(itemView, position);
                SimpleDateFormat d = new SimpleDateFormat("HH:mm");
                RadioProgramBean bean = (RadioProgramBean) getItem(position);
                // The combined text is parsed with a seconds field, so ramStart and ramEnd must
                // carry seconds, such as "08:00:00"; a shorter time throws ParseException.
                String start = String.format("%s %s", mDate, bean.getRamStart());
                String end = String.format("%s %s", mDate, bean.getRamEnd());
                Calendar cal = Calendar.getInstance();
                cal.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(start));
                long startTimestamp = cal.getTimeInMillis();
                cal.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(end));
                long endTimestamp = cal.getTimeInMillis();
                long now = System.currentTimeMillis();
                // Both bounds are strict: at exactly the start or end time the marker is hidden.
                if (now > startTimestamp && now < endTimestamp) {
                    ll_playing.setVisibility(View.VISIBLE);
                } else {
                    ll_playing.setVisibility(View.GONE);
                }
                tv_name.setText(bean.getRamName());
                // Example: start "08:00:00" and end "09:30:00" display as "08:00一09:30", joined by
                // the character 一.
                tv_time.setText(d.format(new Date(startTimestamp)) + "一" + d.format(new Date(endTimestamp)));

            } catch (ParseException e) {
                // The catch covers the whole bind, so a parse failure leaves name, time and marker
                // as the recycled view last showed them, although background and click listener
                // are already set.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getCustomItemViewType(int position) {
        return 9913;
    }
}
