/*
 * Lists a day's VideoProgramBean programs with one row layout. Each row shows the program's name,
 * its start-end time and a state label, found by comparing its start and end with the current
 * time. getPlayName applies the same comparison to the whole list to find the program on air now.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixberix.qidian.bean.VideoProgramBean;
import com.rmt.qidiannews.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.util.TimeUtil;

public class LiveProgramAdapter extends BaseListRecyclerAdapter {
	/**
	 * Holds the last name found by getPlayName. It starts empty and keeps its old value whenever
	 * no program is on air.
	 */
	private String mPlayName = "";

	public LiveProgramAdapter(Context context, List datas) {
		super(context, datas);
	}

	@Override
	protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent,
			int viewType) {
		return new LiveViewHolder(inflateItemView(R.layout.frg_live_rv_item,
				parent, false));
	}

	@Override
	protected int getCustomItemViewType(int position) {
		// A single fixed view type, so every row is a LiveViewHolder.
		return 9913;
	}

	/**
	 * Scans every program; when several are on air, the last one in list order wins. A
	 * ParseException stops the scan, and the method returns whatever was found so far or left over
	 * from an earlier call. A start or end equal to now does not count, because both checks are
	 * strict.
	 */
	public String getPlayName() {
		List<VideoProgramBean> programs = getData();
		final Calendar calendar = Calendar.getInstance();
		final Date now = calendar.getTime();

		try {
			for (VideoProgramBean bean : programs) {
				final Date startTime = TimeUtil.getStandardDate(
						bean.getOlmStart(), "HH:mm:ss");
				final Date endTime = TimeUtil.getStandardDate(
						bean.getOlmEnd(), "HH:mm:ss");
				if (endTime.after(now) && startTime.before(now)) {
					mPlayName = bean.getOlmName();
				}
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return mPlayName;
	}

	class LiveViewHolder extends AbstractViewHolder {

		private ImageView iv_play;
		private TextView tv_duration, tv_name, tv_state;

		public LiveViewHolder(View itemView) {
			super(itemView);
			iv_play = (ImageView) itemView.findViewById(R.id.iv_play);
			tv_duration = (TextView) itemView.findViewById(R.id.tv_duration);
			tv_name = (TextView) itemView.findViewById(R.id.tv_name);
			tv_state = (TextView) itemView.findViewById(R.id.tv_state);
		}

		@Override
		public void setData(int position) {
			final VideoProgramBean program = (VideoProgramBean) getItem(position);
			tv_name.setText(program.getOlmName());
			try {
				final Calendar calendar = Calendar.getInstance();
				final Date now = calendar.getTime();
				final Date startTime = TimeUtil.getStandardDate(
						program.getOlmStart(), "HH:mm:ss");
				final Date endTime = TimeUtil.getStandardDate(
						program.getOlmEnd(), "HH:mm:ss");

				// Example: a start of 08:00:00 and an end of 09:30:00 show as 08:00-09:30.
				SimpleDateFormat hms = new SimpleDateFormat("HH:mm");
				String durationStr = String.format("%s-%s",
						hms.format(startTime), hms.format(endTime));
				tv_duration.setText(durationStr);
				// The three checks cover ended, on air and not yet started. If the start or end
				// equals now, none of them matches and the row keeps the state labels from the
				// program it showed before.
				if (endTime.before(now)) {
					iv_play.setSelected(false);
					tv_state.setSelected(false);
					tv_state.setText("已播放");
				}
				if (endTime.after(now) && startTime.before(now)) {
					iv_play.setSelected(true);
					tv_state.setSelected(true);
					tv_state.setText("直播中");
				}
				if (startTime.after(now)) {
					iv_play.setSelected(true);
					tv_state.setSelected(true);
					tv_state.setText("预约");
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}
}
