/*
 * Lists a radio station's programs for the current day and marks each row as past, live or
 * upcoming by comparing the program's start and end with the clock. Times from each bean are
 * joined to today's date, captured once when the adapter is built, and parsed as "yyyy-MM-dd
 * HH:mm". Binding a live row records its name in a field read by getNow. getPlayTitle scans the
 * whole list independently of binding.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixberix.qidian.bean.RadioProgramBean;
import com.rmt.qidiannews.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;

public class RadioProgramAdapter extends BaseListRecyclerAdapter {

    /**
     * Name of the last live program that was bound; empty until a live row is bound and not
     * cleared afterwards.
     */
    private String now = "";
    /**
     * Today's date as "yyyy-MM-dd", fixed at construction and used as the date part of every
     * program time.
     */
    private String mDate;

    public RadioProgramAdapter(Context context, List list) {
        super(context, list);
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        mDate = df.format(date);
    }

    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        return new RadioViewHolder(inflateItemView(R.layout.frg_radio_program_rv_item, parent, false));
    }

    class RadioViewHolder extends AbstractViewHolder {
        private ImageView iv_play;
        private TextView tv_name;
        private TextView tv_state;
        public RadioViewHolder(View itemView) {
            super(itemView);
            iv_play = (ImageView) itemView.findViewById(R.id.iv_play);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
        }

        @Override
        public void setData(int position) {
            RadioProgramBean bean = (RadioProgramBean) getItem(position);
            tv_name.setText(bean.getRamName());

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Example: with ramStart "08:00" and ramEnd "09:00", the strings parsed are today's
            // date followed by 08:00 and 09:00; at 08:30 only the live branch below applies.
            String start = String.format("%s %s",mDate,bean.getRamStart());
            String end = String.format("%s %s",mDate,bean.getRamEnd());
            try {
                long nowDate = System.currentTimeMillis();
                Date startDate = df.parse(start);
                Date endDate = df.parse(end);
                // The three checks are separate ifs, not a chain; when the current time equals the
                // start or end exactly, none applies and the row keeps whatever state its recycled
                // views had.
                if (endDate.getTime()<nowDate) {
                    iv_play.setSelected(false);
                    tv_state.setSelected(false);
                    tv_state.setText("");
                }
                if (nowDate > startDate.getTime() && nowDate < endDate.getTime()) {
                    iv_play.setSelected(true);
                    tv_state.setText("直播中");
                    tv_state.setSelected(true);
                    now = bean.getRamName();
                }
                // Upcoming rows get the same selected styling as the live row but show no status
                // text.
                if (nowDate < startDate.getTime()) {
                    iv_play.setSelected(true);
                    tv_state.setText("");
                    tv_state.setSelected(true);
                }
            } catch (ParseException e) {
                // A time that does not match the pattern leaves the row's state views as they
                // were.
                e.printStackTrace();
            }
        }
    }

    public String getNow() {
        return now;
    }

    /**
     * Returns the name of the first program in list order whose start-to-end window strictly
     * contains the current time, or an empty string if none does; programs whose times fail to
     * parse are skipped.
     */
    public String getPlayTitle() {
        // getData must hold RadioProgramBean items for this cast and loop to work.
        for (RadioProgramBean program : (List<RadioProgramBean>) getData()) {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String start = String.format("%s %s", mDate, program.getRamStart());
            String end = String.format("%s %s", mDate, program.getRamEnd());
            try {
                long nowDate = System.currentTimeMillis();
                Date startDate = df.parse(start);
                Date endDate = df.parse(end);
                if (nowDate > startDate.getTime() && nowDate < endDate.getTime()) {
                    return program.getRamName();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    @Override
    protected int getCustomItemViewType(int position) {
        return 9913;
    }
}
