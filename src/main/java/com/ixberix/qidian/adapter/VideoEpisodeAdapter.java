/*
 * Shows the episode numbers of one group. Each cell's number comes from the group start plus the
 * cell's position, not from the Integer item itself, and the cell equal to the current episode is
 * highlighted with a playing icon. Changing either the current episode or the group start redraws
 * every cell.
 */
package com.ixberix.qidian.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rmt.qidiannews.R;

import java.util.List;

public class VideoEpisodeAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private int mCurrentEpisode = 1;
    private int mSelectedGroupStart = 1; // 当前选中的分组起始集数

    public VideoEpisodeAdapter(List<Integer> data) {
        super(R.layout.item_video_episode, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        int position = helper.getAdapterPosition();
        // For a group starting at 31, position 0 shows 31 and position 9 shows 40; the bound item
        // value is not used.
        int episode = mSelectedGroupStart + position;
        helper.setText(R.id.tv_episode, String.valueOf(episode));

        // At most one cell in the shown group can match, and none does when the current episode
        // lies in another group.
        if (episode == mCurrentEpisode) {
            // 选中状态
            helper.setBackgroundRes(R.id.tv_episode, R.drawable.shape_fff8f0_8);
            helper.setTextColor(R.id.tv_episode, Color.parseColor("#ffFF6622"));
            helper.setGone(R.id.iv_playing, true);
        } else {
            // 未选中状态
            helper.setBackgroundRes(R.id.tv_episode, R.drawable.shape_ff77f7f);
            helper.setTextColor(R.id.tv_episode, Color.parseColor("#ff221F1F"));
            helper.setGone(R.id.iv_playing, false);
        }

        helper.addOnClickListener(R.id.tv_episode);
    }

    public void setCurrentEpisode(int episode) {
        mCurrentEpisode = episode;
        // A full refresh is needed because both the old and the new highlighted cells must be
        // rebound.
        notifyDataSetChanged();
    }

    public void setSelectedGroupStart(int start) {
        mSelectedGroupStart = start;
        notifyDataSetChanged();
    }
}
