/*
 * Drives a two-level settings list for a live-stream push screen, where each top-level row is a
 * string label and some rows have a child row holding the current value. Group rows encode their
 * value as a suffix on the label, which GroupItemViewHolder strips to pick a layout section. Taps
 * and seek-bar releases write the chosen value through PushConfigUtils, rewrite the matching entry
 * in the shared dts list, and then either call notifyNewData or post a PushSetChangeEvent. Group
 * and child rows are bound purely by position, so the list order must match the index checks in
 * onGroupItemClick and SubItemViewHolder.show.
 */
package com.ixberix.qidian.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.eventbus.PushSetChangeEvent;
import com.ixberix.qidian.module.home.issue.issuevideo.IssueVideoSetActivity;
import com.ixberix.qidian.util.qk.PushConfigUtils;
import com.ixberix.qidian.widget.topMenu.MenuItem;
import com.ixberix.qidian.widget.topMenu.TopMenu;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.BaseSecondaryRecyclerAdapter;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Group rows are handled by index: 3 opens a resolution popup, 4 to 6 only rotate the arrow, and 8
 * toggles recording. Any other index does nothing except show the debug toast.
 */
public class PushSetAdapter extends BaseSecondaryRecyclerAdapter<PushSetAdapter.GroupItemViewHolder, PushSetAdapter.SubItemViewHolder> {
    /**
     * The list is shared by reference with every SubItemViewHolder, which edits its entries in
     * place when a value changes. It is replaced wholesale by setData.
     */
    public List<DataTree<String, String>> dts = new ArrayList<>();
    private Context context;

    public PushSetAdapter(Context context){

        this.context = context;
    }

    /**
     * The list is stored and passed on without copying, so later edits by the holders change the
     * caller's list too.
     */
    public void setData(List datas) {
        this.dts = datas;
        notifyNewData(datas);
    }


    @Override
    public RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_set, parent, false);
        return new GroupItemViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_set_sub, parent, false);
        return new SubItemViewHolder(view);
    }

    @Override
    public void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex) {
        // GroupItemViewHolder only ever makes sections VISIBLE and never hides the others. A
        // recycled holder would therefore keep the sections from its previous row, so group
        // holders are kept out of the recycle pool.
        holder.setIsRecyclable(false);
        ((GroupItemViewHolder) holder).setData(dts.get(groupItemIndex).getGroupItem());
    }

    /**
     * The group index, not the child index, is passed as the holder's "subindex" argument.
     * SubItemViewHolder.show chooses its layout from that group position (4, 5 or 6) and edits dts
     * at that position.
     */
    @Override
    public void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex, int subItemIndex) {
        ((SubItemViewHolder) holder).setData(dts.get(groupItemIndex).getSubItems().get(subItemIndex), dts, groupItemIndex);

    }

    /**
     * isExpand is passed only to setViewChange to pick the arrow rotation direction. Expanding and
     * collapsing children is left to the base adapter.
     */
    @Override
    public void onGroupItemClick(Boolean isExpand, final GroupItemViewHolder holder, final int groupItemIndex) {
        ToastUtil.showToast("position = " + groupItemIndex);
        // Row 3 is the resolution row. It does not expand a child and instead shows a drop-down
        // menu anchored to the arrow.
        if (groupItemIndex == 3){
            setViewChange(holder.iv_open,240,isExpand);

            // The context must be an IssueVideoSetActivity, which is also a FragmentActivity, or
            // the casts in this branch throw ClassCastException. setBack(true) is set while the
            // popup is open and cleared in the dismiss listener.
            TopMenu topMenu = new TopMenu((FragmentActivity) context);

            ((IssueVideoSetActivity)context).setBack(true);
            // The menu labels are matched by text in the click listener below. Renaming one here
            // means changing its case label too, or that choice stops saving.
            final List<MenuItem> menuItems = new ArrayList<>();
            menuItems.add(new MenuItem("320x180"));
            menuItems.add(new MenuItem("512x288"));
            menuItems.add(new MenuItem("640x480"));
            menuItems.add(new MenuItem("1024x576"));
            topMenu.setHeight(DensityUtil.dip2px(184f))
                    .setWidth(280)
                    .showIcon(false)
                    .dimBackground(false)
                    .needAnimationStyle(true)
                    .setAnimationStyle(R.style.top_anim_style)
                    .addMenuList(menuItems)
                    .setOnMenuItemClickListener(new TopMenu.OnMenuItemClickListener() {
                        @Override
                        public void onMenuItemClick(int position) {
                            // Each label maps to the integer code stored by putVideoCameraSize.
                            // Any text that matches no case still updates the row label without
                            // saving a new size.
                            switch (menuItems.get(position).getText()){
                                case "320x180": PushConfigUtils.putVideoCameraSize(context,3);
                                    break;
                                case "512x288": PushConfigUtils.putVideoCameraSize(context,4);
                                    break;
                                case "640x480": PushConfigUtils.putVideoCameraSize(context,2);
                                    break;
                                case "1024x576": PushConfigUtils.putVideoCameraSize(context,7);
                                    break;
                            }
                            // Rebuilding the label with its prefix lets
                            // GroupItemViewHolder.setData split it again. For example,
                            // "分辨率640x480" shows "640x480" as the value.
                            dts.get(groupItemIndex).setGroupItem("分辨率"+menuItems.get(position).getText());
                            PushSetAdapter.this.notifyNewData(dts);
                        }
                    })
                    .showAsDropDown(holder.iv_open,-225,0);
            // Dismissing the menu, whether or not an item was chosen, clears the activity's back
            // flag and re-binds the list so the arrow row redraws.
            topMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ((IssueVideoSetActivity)context).setBack(false);
                    PushSetAdapter.this.notifyNewData(dts);
                }
            });
        }
        // Rows 4, 5 and 6 have child rows bound by SubItemViewHolder. Here only the arrow
        // animation runs.
        if (groupItemIndex == 4){
            setViewChange(holder.iv_open,240,isExpand);
        }
        if (groupItemIndex == 5){
            setViewChange(holder.iv_open,240,isExpand);
        }
        if (groupItemIndex == 6){
            setViewChange(holder.iv_open,240,isExpand);

        }
        // Row 8 flips the stored recording switch. The stored value is then read back to build the
        // new label suffix, so the label follows what was actually saved.
        if (groupItemIndex == 8){
            if (PushConfigUtils.getRecordSwitch(ProjectApplication.getInstance())){
                PushConfigUtils.putRecordSwitch(ProjectApplication.getInstance(),false);

            }else {
                PushConfigUtils.putRecordSwitch(ProjectApplication.getInstance(),true);
            }
            // The appended "0" or "1" is dropped again by setData, which keeps only the "直播时保存录像"
            // part. showBottom then reads the switch state directly from PushConfigUtils.
            dts.get(groupItemIndex).setGroupItem("直播时保存录像"+(PushConfigUtils.getRecordSwitch(ProjectApplication.getInstance())?"0":"1"));
            PushSetAdapter.this.notifyNewData(dts);
        }

    }

    /**
     * Rotates the arrow view over the given duration in milliseconds. A collapsed row turns from 0
     * to 180 degrees, and an expanded one from 180 to 360, so the arrow ends pointing back the way
     * it started after two taps.
     */
    private void setViewChange(View view, int duration, boolean isExpand) {
        ObjectAnimator animator;
        if (!isExpand){
            animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 180f);

        }else {
            animator = ObjectAnimator.ofFloat(view, "rotation", 180f, 360f);
        }
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * Child clicks only re-bind the list. The real value changes happen in the listeners that
     * SubItemViewHolder attaches to its own views.
     */
    @Override
    public void onSubItemClick(SubItemViewHolder holder, int groupItemIndex, int subItemIndex) {
        notifyNewData(dts);

    }

    /**
     * One layout holds four optional sections (head, middle, url and bottom), all looked up once
     * here. Binding turns on the one that matches the row's label.
     */
    public static class GroupItemViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_url;
        LinearLayout ll_middle;
        LinearLayout ll_bottom;
        LinearLayout ll_head;
        TextView tv_head;
        TextView tv_bottom;
        TextView tv_middle;
        TextView tv_set_num;
        TextView tv_portrait;
        TextView tv_landscape;
        ImageView iv_record;
        ImageView iv_open;
        TextView tv_sd;

        public GroupItemViewHolder(View itemView) {
            super(itemView);
            ll_url = itemView.findViewById(R.id.ll_url);
            ll_middle = itemView.findViewById(R.id.ll_middle);
            ll_bottom = itemView.findViewById(R.id.ll_bottom);
            ll_head = itemView.findViewById(R.id.ll_head);
            tv_head = itemView.findViewById(R.id.tv_head);
            tv_bottom = itemView.findViewById(R.id.tv_bottom);
            tv_middle = itemView.findViewById(R.id.tv_default);
            tv_set_num = itemView.findViewById(R.id.tv_set_num);
            tv_landscape = itemView.findViewById(R.id.tv_landscape);
            tv_portrait = itemView.findViewById(R.id.tv_portrait);
            iv_record = itemView.findViewById(R.id.iv_record);
            iv_open = itemView.findViewById(R.id.iv_open);
            tv_sd = itemView.findViewById(R.id.tv_sd);
        }

        /**
         * The data must be a String. Labels that carry a value keep a fixed prefix and the rest is
         * the value. For example, "码率800kbps" puts "800kbps" in tv_set_num and reduces the label
         * to "码率", which selects the middle section.
         */
        public void setData(Object data) {
            String s2= "";


            String s= (String) data;
            // The substring offsets equal the character length of each prefix: 3 for "分辨率", 2 for
            // "帧率" and "码率", and 4 for "声音增益" and "存储位置". Changing a prefix means changing its
            // offset.
            if (s.contains("分辨率")){
                s2 = s.substring(3);
                tv_set_num.setText(s2);
                s= "分辨率";
            }
            if (s.contains("帧率")){
                s2 = s.substring(2);
                tv_set_num.setText(s2);
                s= "帧率";
            }
            if (s.contains("码率")){
                s2 = s.substring(2);
                tv_set_num.setText(s2);
                s= "码率";
            }
            if (s.contains("声音增益")){
                s2 = s.substring(4);
                tv_set_num.setText(s2);
                s= "声音增益";
            }
            // The recording label's suffix is discarded instead of shown, because showBottom draws
            // the switch image from the saved setting.
            if (s.contains("直播时保存录像")){
                s= "直播时保存录像";
            }
            // The storage-location value goes to tv_sd in the bottom section, not to tv_set_num.
            if (s.contains("存储位置")){
                s2 = s.substring(4);
                tv_sd.setText(s2);
                s= "存储位置";
            }

            show(s);

        }


        /**
         * Labels that match no case leave every section in its inflated state, so such a row shows
         * whatever the layout makes visible by default.
         */
        private void show(final String data) {
            switch (data){
                case "存储设置":
                    showHead(data);
                    break;
                case "推流模式" : showHead(data);
                    break;
                case "直播视频" :showHead(data);
                    break;
                case "分辨率" : showMiddle(data);
                    break;
                case "帧率":showMiddle(data);
                    break;
                case "码率":showMiddle(data);
                    break;
                case "声音增益":showMiddle(data);
                    break;
                case "url":
                    showUrl(data);
                    break;
                case "直播时保存录像":showBottom(data);
                    break;
                case "存储位置" : showBottom(data);
                break;
            }
        }

        private void showHead(final String data) {
            ll_head.setVisibility(View.VISIBLE);
            tv_head.setText(data);
        }

        /**
         * Shows the orientation toggle. Orientation 0 highlights the landscape button with the app
         * colour, and any other value highlights portrait. Night mode only swaps the unselected
         * button's grey shades.
         */
        private void showUrl(final String data) {
            ll_url.setVisibility(View.VISIBLE);
            if (PushConfigUtils.getScreenOrientation(ProjectApplication.getInstance())==0) {
                if (ProjectApplication.getInstance().isInNightMode()) {
                    tv_landscape.setBackgroundColor(ProjectApplication.getInstance().getColor());
                    tv_portrait.setBackgroundColor(ProjectApplication.getInstance().getResources().getColor(R.color.t373737));
                    tv_landscape.setTextColor(ProjectApplication.getInstance().getResources().getColor(R.color.white));
                    tv_portrait.setTextColor(ProjectApplication.getInstance().getResources().getColor(R.color.t808080));

                }else {
                    tv_landscape.setBackgroundColor(ProjectApplication.getInstance().getColor());
                    tv_portrait.setBackgroundColor(ProjectApplication.getInstance().getResources().getColor(R.color.common_background));
                    tv_landscape.setTextColor(ProjectApplication.getInstance().getResources().getColor(R.color.white));
                    tv_portrait.setTextColor(ProjectApplication.getInstance().getResources().getColor(R.color.frg_news_list_title));

                }

            }else {

                if (ProjectApplication.getInstance().isInNightMode()) {
                    tv_portrait.setBackgroundColor(ProjectApplication.getInstance().getColor());
                    tv_landscape.setBackgroundColor(ProjectApplication.getInstance().getResources().getColor(R.color.t373737));
                    tv_landscape.setTextColor(ProjectApplication.getInstance().getResources().getColor(R.color.t808080));
                    tv_portrait.setTextColor(ProjectApplication.getInstance().getResources().getColor(R.color.white));

                }else {
                    tv_portrait.setBackgroundColor(ProjectApplication.getInstance().getColor());
                    tv_landscape.setBackgroundColor(ProjectApplication.getInstance().getResources().getColor(R.color.common_background));
                    tv_landscape.setTextColor(ProjectApplication.getInstance().getResources().getColor(R.color.frg_news_list_title));
                    tv_portrait.setTextColor(ProjectApplication.getInstance().getResources().getColor(R.color.white));

                }

            }
            // These clicks only store the new orientation and post PushSetChangeEvent. They do not
            // recolour the buttons, so the highlight changes only when a listener for that event
            // causes the row to be bound again.
            tv_landscape.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PushConfigUtils.putScreenOrientation(ProjectApplication.getInstance(),0);
                    EventBus.getDefault().post(new PushSetChangeEvent());
                }
            });
            tv_portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PushConfigUtils.putScreenOrientation(ProjectApplication.getInstance(),1);
                    EventBus.getDefault().post(new PushSetChangeEvent());

                }
            });
        }

        /**
         * The bottom section serves two rows. The recording row shows the on or off image and
         * hides tv_sd, while the storage-location row hides the image and shows tv_sd, whose text
         * setData has already filled.
         */
        private void showBottom(String data) {
            ll_bottom.setVisibility(View.VISIBLE);
            tv_bottom.setText(data);
            if (data.equals("直播时保存录像")){
                iv_record.setVisibility(View.VISIBLE);
                if (PushConfigUtils.getRecordSwitch(ProjectApplication.getInstance())){
                    iv_record.setBackgroundResource(R.mipmap.iv_record_on);
                }else {
                    iv_record.setBackgroundResource(R.mipmap.iv_record_off);
                }
                tv_sd.setVisibility(View.GONE);


            }else {
                iv_record.setVisibility(View.GONE);
                tv_sd.setVisibility(View.VISIBLE);
            }



        }

        private void showMiddle(String data) {
            ll_middle.setVisibility(View.VISIBLE);
            tv_middle.setText(data);

        }
    }

    /**
     * Child layout with three panels: frame-rate buttons, a bit-rate seek bar and a sound-gain
     * seek bar. Binding always sets all three visibilities, so recycled child holders do not carry
     * a panel over.
     */
    public static class SubItemViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_sound;
        LinearLayout ll_rate;
        LinearLayout ll_bit_rate;
        TextView tv_rate1;
        TextView tv_rate2;
        TextView tv_rate3;
        TextView tv_rate4;
        SeekBar rate_seekBar;
        SeekBar sound_seekBar;


        public SubItemViewHolder(View itemView) {
            super(itemView);
            ll_sound = itemView.findViewById(R.id.ll_sound);
            ll_rate = itemView.findViewById(R.id.ll_rate);
            ll_bit_rate = itemView.findViewById(R.id.ll_bit_rate);
            tv_rate1 = itemView.findViewById(R.id.tv_rate1);
            tv_rate2 = itemView.findViewById(R.id.tv_rate2);
            tv_rate3 = itemView.findViewById(R.id.tv_rate3);
            tv_rate4 = itemView.findViewById(R.id.tv_rate4);
            rate_seekBar = itemView.findViewById(R.id.rate_seekBar);
            sound_seekBar = itemView.findViewById(R.id.sound_seekBar);
        }

        /**
         * The data is the child's stored value as a String, and subindex is the parent group's
         * position in dts.
         */
        public void setData(Object data, List<DataTree<String, String>> dts, int subindex) {
            String s= (String) data;
            LogUtil.d("subindex = "+subindex);

            show(s,subindex,dts);

        }

        /**
         * Group positions other than 4, 5 and 6 leave every panel in its inflated state and attach
         * no listeners.
         */
        private void show(String s, int subindex, List<DataTree<String, String>> dts) {
            switch (subindex){
                case 4: showRate(s,subindex,dts);
                    break;
                case 5: showBitRate(s,subindex,dts);
                    break;
                case 6: showSound(s,subindex,dts);

                    break;
            }
        }

        /**
         * The child value s is compared with the four button texts, and the matching button gets
         * the highlighted background. If nothing matches, the backgrounds are left as they were.
         */
        private void showRate(final String s, final int subindex, final List<DataTree<String, String>> dts){
            ll_rate.setVisibility(View.VISIBLE);
            ll_bit_rate.setVisibility(View.GONE);
            ll_sound.setVisibility(View.GONE);
            // A tap rewrites both the group label ("帧率" plus the button text) and the single child
            // value. It then saves the rate and posts PushSetChangeEvent without calling
            // notifyNewData.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v instanceof TextView){
                        dts.get(subindex).setGroupItem("帧率"+((TextView)v).getText());
                        dts.get(subindex).getSubItems().clear();
                        dts.get(subindex).getSubItems().add(((TextView)v).getText()+"");
                        TextView textView = (TextView) v;
                        // Only the first two characters of the tapped label are parsed, so every
                        // button text must start with a two-digit number. A shorter or non-numeric
                        // start throws an exception. The cast to String also assumes the text is a
                        // plain String.
                        int frameRate = Integer.parseInt(((String) textView.getText()).substring(0, 2));
                        PushConfigUtils.putVideoFrameRate(ProjectApplication.getInstance(),frameRate);
                        EventBus.getDefault().post(new PushSetChangeEvent());
                    }
                }
            };
            tv_rate1.setOnClickListener(onClickListener);
            tv_rate2.setOnClickListener(onClickListener);
            tv_rate3.setOnClickListener(onClickListener);
            tv_rate4.setOnClickListener(onClickListener);
            if (s.equals(tv_rate1.getText())){
                tv_rate1.setBackgroundResource(R.drawable.shape_rate_tf0eff5);
                tv_rate2.setBackgroundResource(R.drawable.shape_rate_tffffff);
                tv_rate3.setBackgroundResource(R.drawable.shape_rate_tffffff);
                tv_rate4.setBackgroundResource(R.drawable.shape_rate_tffffff);

            }
            if (s.equals(tv_rate2.getText())){
                tv_rate1.setBackgroundResource(R.drawable.shape_rate_tffffff);
                tv_rate2.setBackgroundResource(R.drawable.shape_rate_tf0eff5);
                tv_rate3.setBackgroundResource(R.drawable.shape_rate_tffffff);
                tv_rate4.setBackgroundResource(R.drawable.shape_rate_tffffff);
            }
            if (s.equals(tv_rate3.getText())){
                tv_rate1.setBackgroundResource(R.drawable.shape_rate_tffffff);
                tv_rate2.setBackgroundResource(R.drawable.shape_rate_tffffff);
                tv_rate3.setBackgroundResource(R.drawable.shape_rate_tf0eff5);
                tv_rate4.setBackgroundResource(R.drawable.shape_rate_tffffff);
            }
            if (s.equals(tv_rate4.getText())){
                tv_rate1.setBackgroundResource(R.drawable.shape_rate_tffffff);
                tv_rate2.setBackgroundResource(R.drawable.shape_rate_tffffff);
                tv_rate3.setBackgroundResource(R.drawable.shape_rate_tffffff);
                tv_rate4.setBackgroundResource(R.drawable.shape_rate_tf0eff5);
            }

        }

        /**
         * The seek bar position is the bit rate minus 100, clamped at 0. For example, a stored
         * "800" puts the thumb at 700, and a stored "50" puts it at 0. The value must be an
         * integer string or parseInt throws.
         */
        private void showBitRate(String s, final int subindex, final List<DataTree<String, String>> dts){
            ll_rate.setVisibility(View.GONE);
            ll_bit_rate.setVisibility(View.VISIBLE);
            ll_sound.setVisibility(View.GONE);
            int progress = Integer.parseInt(s);
            rate_seekBar.setProgress(progress-100>=0?progress-100:0);

            rate_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Adding 100 reverses the offset, so releasing the thumb at 700 saves 800 and
                    // sets the label to "码率800kbps". The lowest value that can be saved is 100.
                    int progress = 100+seekBar.getProgress();
                    dts.get(subindex).setGroupItem("码率"+progress+"kbps");
                    dts.get(subindex).getSubItems().clear();
                    dts.get(subindex).getSubItems().add(progress+"");
                    PushConfigUtils.putVideoBitRate(ProjectApplication.getInstance(),progress);
                    EventBus.getDefault().post(new PushSetChangeEvent());
                }
            });
        }

        /**
         * Unlike the bit rate, the gain value maps straight onto the seek bar position with no
         * offset. Values outside the bar's range are left to SeekBar's own clamping.
         */
        private void showSound(String s, final int subindex, final List<DataTree<String, String>> dts){
            ll_rate.setVisibility(View.GONE);
            ll_bit_rate.setVisibility(View.GONE);
            ll_sound.setVisibility(View.VISIBLE);
            int progress = Integer.parseInt(s);
            sound_seekBar.setProgress(progress);
            sound_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Only the released position is saved. Intermediate moves are ignored because
                    // onProgressChanged is empty. For example, releasing at 60 stores 60 and sets
                    // the label to "声音增益60%".
                    int progress = seekBar.getProgress();
                    dts.get(subindex).setGroupItem("声音增益"+progress+"%");
                    dts.get(subindex).getSubItems().clear();
                    dts.get(subindex).getSubItems().add(progress+"");
                    PushConfigUtils.putAudioGainRatio(ProjectApplication.getInstance(),progress);
                    EventBus.getDefault().post(new PushSetChangeEvent());
                }
            });

        }
    }
}
