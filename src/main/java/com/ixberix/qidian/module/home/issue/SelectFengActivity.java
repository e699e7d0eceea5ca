/*
 * Screen for choosing an article cover image and its publishing options: topics, a circle, an
 * original-content flag, one required tag and any number of optional tags. The cover comes in as a
 * serialized UpLoadBean extra, or from the gallery picker with cropping. Topics and circles arrive
 * as EventBus events handled by onTopicEvent and onCircleEvent, so the activity registers in
 * initView and unregisters in onDestroy. Tags are picked in bottom sheets that lay tag chips out
 * in wrapped rows, and the chosen names live only in two label TextViews until publish maps them
 * back to tag codes. Done, panel slide-close and publish each post a FengEvent with the collected
 * state; only publish sets pub to true and carries tags.
 */
package com.ixberix.qidian.module.home.issue;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.CdnBean;
import com.ixberix.qidian.bean.HotClassBean;
import com.ixberix.qidian.bean.HotDepartmentBean;
import com.ixberix.qidian.bean.UpLoadBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.FengEvent;
import com.ixberix.qidian.module.circle.circleTopicList.CircleTopicClassActivity;
import com.ixberix.qidian.module.circle.select.SelectClassActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

// 选择封面
public class SelectFengActivity extends BaseSlideCloseActivity {

    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.rl_bianji)
    RelativeLayout rl_bianji;
    @BindView(R.id.txt_finish)
    TextView txt_finish;
    @BindView(R.id.hs_scroll)
    HorizontalScrollView horizontalScrollView;
    /**
     * Shows the chosen circle's name, or whatever name onCircleEvent last received.
     */
    @BindView(R.id.tv_select)
    TextView tv_select;
    //用来保存圈子
    private HotDepartmentBean hotDepartmentBean;
    @BindView(R.id.txt_publish)
    TextView txt_publish;
    @BindView(R.id.tv_select_huati)
    TextView tv_select_huati;
    @BindView(R.id.tv_select_biaoqian_1)
    TextView tv_select_biaoqian_1;
    @BindView(R.id.tv_select_biaoqian)
    TextView tv_select_biaoqian;
    @BindView(R.id.ll_topic_con)
    LinearLayout ll_topic_con;
    /**
     * Ticked by each circle event; only while it is ticked is the circle id put into the posted
     * FengEvent.
     */
    @BindView(R.id.cb_publish_circle)
    CheckBox cb_publish_circle;
    @BindView(R.id.ll_cb_circle)
    LinearLayout ll_cb_circle;
    @BindView(R.id.cb_origen)
    CheckBox cb_origen;
    @BindView(R.id.ll_cb_yuanchang)
    LinearLayout ll_cb_yuanchang;
    /**
     * Holds at most the one image picked last; onActivityResult clears it before adding.
     */
    private ArrayList<LocalMedia> selectImages = new ArrayList<>();
    /**
     * The current cover; null until the intent extra or the picker supplies one, and while null
     * Done posts nothing and publish only shows a toast.
     */
    private UpLoadBean imaageUpLoadBean;

    //话题
    private List<HotClassBean> topicLists = new ArrayList<>();
    /**
     * Oids of topicLists as strings, sent as FengEvent.subjects; appended in addHuati and rebuilt
     * from topicLists whenever a topic chip is removed.
     */
    private List<String> subjectId = new ArrayList<>();
    //标签用来保存
    private String requiredTags = "";
    private String optionalTags = "";
    /**
     * The sheet shown most recently; each show method replaces it, and the sheet's close and
     * confirm listeners read this field when clicked, so they act on that latest sheet.
     */
    private BottomSheetDialog bottomSheetDialog;

    public SelectFengActivity() {
        // Hands the layout id to the base class, which inflates it.
        super(R.layout.activity_select_feng);
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        super.initCommonView(savedInstanceState);
        // Night mode uses dark bars and hides them; day mode uses white bars with dark status-bar
        // icons. Both go full screen.
        if (ProjectApplication.isInNightMode()) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.t373737)
                    .hideBar(BarHide.FLAG_HIDE_BAR)
                    .navigationBarColor(R.color.t373737)
                    .fitsSystemWindows(true)
                    .fullScreen(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.white)
                    .navigationBarColor(R.color.white)
                    .fullScreen(true)
                    .init();
        }
    }



    /**
     * Wires the selection rows. Topic and circle pickers are separate screens whose results come
     * back as EventBus events, not activity results.
     */
    private void initQuan() {
        //选择话题（多选）
        tv_select_huati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectFengActivity.this, CircleTopicClassActivity.class);
                // The isIssue extra is read by the topic screen.
                intent.putExtra("isIssue", true);
                IntentUtil.startIntent(SelectFengActivity.this, intent);
            }
        });

        //选择圈子
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.startIntent(SelectFengActivity.this, SelectClassActivity.class);
            }
        });

        // Tapping the whole row toggles the checkbox, so the row acts as one larger hit area for
        // it.
        ll_cb_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_publish_circle.setChecked(!cb_publish_circle.isChecked());
            }
        });
        ll_cb_yuanchang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_origen.setChecked(!cb_origen.isChecked());
            }
        });
        //选择必选标签
        tv_select_biaoqian_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Falls back to Constants.requiredTags when the application-level list is empty.
                // The current label text is passed so the sheet can mark the tag already chosen.
                showBiIcon(ProjectApplication.requiredTags.size() == 0 ? Constants.requiredTags : ProjectApplication.requiredTags, tv_select_biaoqian_1.getText().toString());
            }
        });
        //选择标签
        tv_select_biaoqian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same fallback as the required sheet, using the optional lists; the label holds
                // every chosen optional name joined together.
                showKeIcon(ProjectApplication.optionalTags.size() == 0 ? Constants.optionalTags : ProjectApplication.optionalTags, tv_select_biaoqian.getText().toString());
            }
        });
    }



    /**
     * Shows the single-choice required-tag sheet. The close icon is hidden, and confirm checks the
     * reprint-address box when it is showing.
     */
    public void showBiIcon(List datas, String biaoqian) {


        View view = View.inflate(this, R.layout.dia_sheet_biaoqian, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setVisibility(View.GONE);
        EditText et_zhuanzai = view.findViewById(R.id.et_zhuanzai);
        LinearLayout ll_container = view.findViewById(R.id.ll_container);
        TextView tv_enter = view.findViewById(R.id.tv_enter);
        // Builds the chips and makes the reprint box appear only when the reprint tag is tapped.
        initSheetView(datas, ll_container, et_zhuanzai, biaoqian);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.cancel();
            }
        });
        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box is VISIBLE only after the reprint chip was tapped in this sheet. In that
                // case a non-blank address is required and stored trimmed in Constants.sourceLink;
                // otherwise a toast keeps the sheet open.
                if (et_zhuanzai.getVisibility() == View.VISIBLE) {
                    if (et_zhuanzai.getEditableText().toString().trim().length() > 0) {
                        Constants.sourceLink = et_zhuanzai.getEditableText().toString().trim();
                        bottomSheetDialog.dismiss();
                    } else
                        ToastUtil.showToast("转载稿件必须填写转载地址");
                } else {
                    bottomSheetDialog.dismiss();
                }
            }
        });

        bottomSheetDialog = new BottomSheetDialog(this, R.style.DialogTheme);
        bottomSheetDialog.setContentView(view);
        // setContentView must come first, because the behavior is looked up from the sheet
        // container that becomes the view's parent only once the view is placed in the dialog.
        BottomSheetBehavior<?> behavior = BottomSheetBehavior.from((View) view.getParent());
        // Peek height is two thirds of the screen height; see getPeekHeight.
        behavior.setPeekHeight(getPeekHeight());
        bottomSheetDialog.show();
    }

    /**
     * Shows the multi-choice optional-tag sheet. Close and confirm both just dismiss, because each
     * chip tap already updates tv_select_biaoqian directly.
     */
    public void showKeIcon(List datas, String biaoqian) {

        View view = View.inflate(this, R.layout.dia_sheet_biaoqian_1, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        LinearLayout ll_container = view.findViewById(R.id.ll_container);
        TextView tv_enter = view.findViewById(R.id.tv_enter);
        initSheetView(datas, ll_container, biaoqian);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog = new BottomSheetDialog(this, R.style.DialogTheme);
        bottomSheetDialog.setContentView(view);
        BottomSheetBehavior<?> behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setPeekHeight(getPeekHeight());
        bottomSheetDialog.show();


    }

    /**
     * Maps label text back to tag codes. Every tag whose name occurs anywhere in the label is
     * included, in list order. For example, a label "AB" with tags named "A" and "B" yields both
     * codes, and a name that is a substring of another chosen name also matches.
     */
    public List<String> getTags(List<CdnBean.Tags> datas, String biaoqian) {
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            CdnBean.Tags tag = datas.get(i);
            if (biaoqian.contains(tag.getName())) {
                tags.add(tag.getTag());
            }
        }
        return tags;
    }

    /**
     * Fills the required-tag sheet with one chip per tag, wrapped into horizontal rows. Tapping a
     * chip makes it the only selected one and writes its name into tv_select_biaoqian_1.
     */
    private void initSheetView(final List<CdnBean.Tags> datas, LinearLayout container, EditText et_zhuanzai, String biaoqian) {
        // Clears the container so every call builds the rows from scratch.
        container.removeAllViews();

        // Every chip's text view and item view are kept so a click can restyle all the others.
        final List<TextView> textViews = new ArrayList<>();
        final List<View> relativeLayouts = new ArrayList<>();

        // Current row being filled; it is added to the container only when a new row starts or
        // after the loop.
        LinearLayout two_layout = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParams.setMargins(0, (int) dipToPx(12), 0, 0);
        two_layout.setLayoutParams(layoutParams);
        // Usable row width is the screen width minus 40dp. For example, 1080px at density 3 gives
        // 1080 - 120 = 960px.
        float realWidth = getScreenWidth() - dipToPx(40);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins((int) dipToPx(8), 0, 0, 0);
        float realSurplusWidth = realWidth;
        boolean isUseWidth = false;
        for (int i = 0; i < datas.size(); i++) {
            // Set when the previous step closed a row, so the finished row is attached here and a
            // fresh one started before this tag is placed.
            if (isUseWidth) {
                container.addView(two_layout);
                two_layout = new LinearLayout(this);
                two_layout.setLayoutParams(layoutParams);
                isUseWidth = false;
            }

            View itemView = LayoutInflater.from(this).inflate(R.layout.tag_class, null);
            TextView text_tag = itemView.findViewById(R.id.tv_tg);
            RelativeLayout rl_right = itemView.findViewById(R.id.rl_right);

            // Preselects a chip when its name contains the current label text.
            if (datas.get(i).getName().contains(biaoqian)) {
                text_tag.setBackgroundResource(R.drawable.shape_topic_class_select_bg);
                rl_right.setVisibility(View.VISIBLE);
                text_tag.setTextColor(Color.parseColor("#FE6E07"));
            } else {
                rl_right.setVisibility(View.GONE);
                text_tag.setTextColor(Color.parseColor("#803D3D3D"));
                text_tag.setBackgroundResource(R.drawable.shape_topic_class_normal_bg);
            }

            text_tag.setText(datas.get(i).getName());
            // measure(0, 0) is an UNSPECIFIED measure, so getMeasuredWidth is the chip's natural
            // width used for wrapping.
            text_tag.measure(0, 0);
            textViews.add(text_tag);
            relativeLayouts.add(itemView);

            // A tag wider than a whole row gets a row to itself. The current row is attached, the
            // tag goes into a new row, and the flag attaches that row on the next pass. This
            // branch sets no click listener.
            if (realWidth < text_tag.getMeasuredWidth()) {
                container.addView(two_layout);
                two_layout = new LinearLayout(this);
                two_layout.setLayoutParams(layoutParams);
                two_layout.addView(itemView);//填充到每一行的中
                isUseWidth = true;
            } else {
                if (realSurplusWidth < text_tag.getMeasuredWidth()) {
                    //当前行放不下，换行后重新处理该标签
                    isUseWidth = true;
                    realSurplusWidth = realWidth;
                    // Stepping i back makes the loop process the same tag again after the flag has
                    // started a new row with the full width. For example, with 960px rows and
                    // 300px chips at 24px spacing, the surplus goes 960, 636, 312, then -12, so
                    // the fourth chip wraps.
                    i = i - 1;
                    continue;
                }

                // Each placed chip uses its width plus 8dp of spacing from what is left of the
                // row.
                realSurplusWidth = realSurplusWidth - text_tag.getMeasuredWidth() - dipToPx(8);
                if (two_layout.getChildCount() == 0) {
                    two_layout.addView(itemView);
                } else {
                    two_layout.addView(itemView);
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Tag text views are matched by identity with the one inside the clicked
                        // item, so exactly one chip ends up in the selected style.
                        for (TextView textView : textViews) {
                            if (textView == v.findViewById(R.id.tv_tg)) {
                                textView.setBackgroundResource(R.drawable.shape_topic_class_select_bg);
                                // The required label holds just this one name, which is what
                                // getTags later maps back to a code on publish.
                                tv_select_biaoqian_1.setText(textView.getText());
                                textView.setTextColor(Color.parseColor("#FE6E07"));

                            } else {
                                textView.setBackgroundResource(R.drawable.shape_topic_class_normal_bg);
                                textView.setTextColor(Color.parseColor("#803D3D3D"));
                            }
                        }

                        for (View relativeLayout : relativeLayouts) {
                            if (relativeLayout == v) {
                                relativeLayout.findViewById(R.id.rl_right).setVisibility(View.VISIBLE);
                            } else {
                                relativeLayout.findViewById(R.id.rl_right).setVisibility(View.GONE);
                            }
                        }
                        TextView tv = v.findViewById(R.id.tv_tg);
                        LogUtil.d("tv=" + tv.getText());
                        // Only the tag named "内容为转载" reveals the address box; any other choice
                        // hides it, so confirm no longer asks for an address.
                        if (tv.getText().equals("内容为转载")) {
                            et_zhuanzai.setVisibility(View.VISIBLE);
                        } else {
                            et_zhuanzai.setVisibility(View.INVISIBLE);
                        }
                    }
                });
            }
        }
        // removeView does nothing when the view is not attached, so the last row ends up in the
        // container exactly once, at the end.
        container.removeView(two_layout);
        container.addView(two_layout);
    }

    /**
     * Width in raw pixels of the current display metrics, used for the row-width budget.
     */
    private float getScreenWidth() {
        DisplayMetrics mDisplayMetrics = getResources().getDisplayMetrics();
        return mDisplayMetrics.widthPixels;
    }

    /**
     * Same wrapped-row layout as the required sheet, but each chip toggles on its own and edits
     * tv_select_biaoqian as a concatenation of the chosen names.
     */
    private void initSheetView(final List<CdnBean.Tags> datas, LinearLayout container, String biaoqian) {

        container.removeAllViews();
        final List<TextView> textViews = new ArrayList<>();
        final List<View> relativeLayouts = new ArrayList<>();
        LinearLayout two_layout = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParams.setMargins(0, (int) dipToPx(12), 0, 0);
        two_layout.setLayoutParams(layoutParams);
        float realWidth = getScreenWidth() - dipToPx(40);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins((int) dipToPx(8), 0, 0, 0);
        float realSurplusWidth = realWidth;
        boolean isUseWidth = false;
        for (int i = 0; i < datas.size(); i++) {
            if (isUseWidth) {
                container.addView(two_layout);
                two_layout = new LinearLayout(this);
                two_layout.setLayoutParams(layoutParams);
                isUseWidth = false;
            }

            View itemView = LayoutInflater.from(this).inflate(R.layout.tag_class, null);
            TextView text_tag = itemView.findViewById(R.id.tv_tg);
            RelativeLayout rl_right = itemView.findViewById(R.id.rl_right);

            // Unlike the required sheet, a chip is preselected when the label text contains its
            // name, because the label may hold several names joined together.
            if (biaoqian.contains(datas.get(i).getName())) {
                text_tag.setBackgroundResource(R.drawable.shape_topic_class_select_bg);
                rl_right.setVisibility(View.VISIBLE);
                text_tag.setTextColor(Color.parseColor("#FE6E07"));
            } else {
                rl_right.setVisibility(View.GONE);
                text_tag.setTextColor(Color.parseColor("#803D3D3D"));
                text_tag.setBackgroundResource(R.drawable.shape_topic_class_normal_bg);
            }

            text_tag.setText(datas.get(i).getName());
            text_tag.measure(0, 0);
            textViews.add(text_tag);
            relativeLayouts.add(itemView);

            if (realWidth < text_tag.getMeasuredWidth()) {
                container.addView(two_layout);
                two_layout = new LinearLayout(this);
                two_layout.setLayoutParams(layoutParams);
                two_layout.addView(itemView);//填充到每一行的中
                isUseWidth = true;
            } else {
                if (realSurplusWidth < text_tag.getMeasuredWidth()) {
                    //当前行放不下，换行后重新处理该标签
                    isUseWidth = true;
                    realSurplusWidth = realWidth;
                    i = i - 1;
                    continue;
                }

                realSurplusWidth = realSurplusWidth - text_tag.getMeasuredWidth() - dipToPx(8);
                if (two_layout.getChildCount() == 0) {
                    two_layout.addView(itemView);
                } else {
                    two_layout.addView(itemView);
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Only the clicked item is changed; other chips keep their state, which
                        // makes this a multi-select.
                        for (View relativeLayout : relativeLayouts) {
                            if (relativeLayout == v) {
                                //判断是否显示可见
                                TextView textView = relativeLayout.findViewById(R.id.tv_tg);
                                // The check mark's visibility doubles as the chip's selected
                                // state.
                                if (relativeLayout.findViewById(R.id.rl_right).getVisibility() == View.VISIBLE) {
                                    relativeLayout.findViewById(R.id.rl_right).setVisibility(View.GONE);
                                    textView.setBackgroundResource(R.drawable.shape_topic_class_normal_bg);
                                    textView.setTextColor(Color.parseColor("#803D3D3D"));
                                    // Deselecting removes the name from the label with
                                    // String.replace, which removes every occurrence. For example,
                                    // "AB" minus "A" becomes "B", and once nothing is left the
                                    // placeholder "选择标签" is restored.
                                    String biaoqian = tv_select_biaoqian.getText().toString().replace(textView.getText(), "");
                                    if (biaoqian.length() == 0) {
                                        tv_select_biaoqian.setText("选择标签");
                                    } else {
                                        tv_select_biaoqian.setText(biaoqian);
                                    }
                                } else {
                                    textView.setBackgroundResource(R.drawable.shape_topic_class_select_bg);
                                    // The placeholder is replaced by the first chosen name; later
                                    // names are appended with no separator.
                                    if (tv_select_biaoqian.getText().equals("选择标签")) {
                                        tv_select_biaoqian.setText(textView.getText());
                                    } else {
                                        tv_select_biaoqian.setText(tv_select_biaoqian.getText() + textView.getText().toString());
                                    }
                                    textView.setTextColor(Color.parseColor("#FE6E07"));
                                    relativeLayout.findViewById(R.id.rl_right).setVisibility(View.VISIBLE);
                                }
                            }

                        }

                    }
                });
            }
        }
        container.removeView(two_layout);
        container.addView(two_layout);
    }

    /**
     * Peek height is two thirds of the screen height. For example, 1920px gives 1920 - 640 =
     * 1280px.
     */
    protected int getPeekHeight() {
        int peekHeight = getResources().getDisplayMetrics().heightPixels;
        return peekHeight - (peekHeight / 3);
    }

    /**
     * Receives topics posted on the default EventBus; the duplicate check uses List.contains, so
     * it depends on HotClassBean's equals.
     */
    @Subscribe
    public void onTopicEvent(HotClassBean bean) {
        if (topicLists != null && !topicLists.contains(bean)) {
            addHuati(bean);
        }
    }

    /**
     * Receives the chosen circle. The placeholder name "选择圈子 >" clears the selection, and in both
     * cases the label shows the received name and the circle checkbox becomes ticked.
     */
    @Subscribe
    public void onCircleEvent(HotDepartmentBean bean) {
        if (TextUtils.equals(bean.getName(), "选择圈子 >")) {
            hotDepartmentBean = null;
        } else {
            hotDepartmentBean = bean;
        }
        cb_publish_circle.setChecked(true);
        LogUtil.d("onTopicEvent pic = " + bean.getName());
        tv_select.setText(bean.getName());
    }

    /**
     * Converts dp to pixels with the current density. For example, 12dp at density 3 gives 36px.
     */
    private float dipToPx(int dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }


    /**
     * Appends a topic chip to ll_topic_con and records the topic and its oid. If the container is
     * not bound, nothing is recorded.
     */
    private void addHuati(HotClassBean topic) {
        if (ll_topic_con != null) {
            ll_topic_con.setGravity(Gravity.CENTER_VERTICAL);
            topicLists.add(topic);
            TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.topic_circle, null);
            textView.setText(topic.getName());
            LinearLayout.LayoutParams params = new LinearLayout
                    .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins((int) dipToPx(8), 0, 0, 0);
            textView.setLayoutParams(params);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes every listed topic whose name matches this chip's text, then hides
                    // the chip; the chip's view stays in the layout.
                    Iterator<HotClassBean> iterator = topicLists.iterator();
                    while (iterator.hasNext()) {
                        HotClassBean bean = iterator.next();
                        if (TextUtils.equals(bean.getName(), textView.getText().toString()))
                            iterator.remove();
                    }
                    view.setVisibility(View.GONE);
                    // subjectId is rebuilt from the remaining topics so the two lists stay in step
                    // after a removal.
                    subjectId.clear();
                    for (int i = 0; i < topicLists.size(); i++) {
                        subjectId.add("" + topicLists.get(i).getOid());
                    }
                }
            });

            subjectId.add(topic.getOid() + "");
            ll_topic_con.addView(textView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An optional cover passed in by the caller under the key "feng"; it is shown by its real
        // URL.
        imaageUpLoadBean = (UpLoadBean) getIntent().getSerializableExtra("feng");

        if (imaageUpLoadBean != null) {
            Glide.with(mContext).load(imaageUpLoadBean.getRealUrl()).into(imageview);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration comes first so topic and circle events are received while this screen is
        // open; onDestroy unregisters.
        EventBus.getDefault().register(this);
        rl_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击进行选取图片，
                selectImage(1005, new ArrayList<>());
            }
        });
        //点击完成，
        txt_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Done saves without publishing. It posts pub = false with topics, the circle and
                // the original flag but no tags, and closes the screen even when no cover is set.
                if (imaageUpLoadBean != null) {
                    FengEvent publishEvent = new FengEvent();
                    publishEvent.upLoadBean = imaageUpLoadBean;
                    publishEvent.pub = false;
                    publishEvent.isOrigen = cb_origen.isChecked() ? 1 : 0;
                    publishEvent.subjects = subjectId;
                    // The circle id is sent only when a circle is chosen and its checkbox is
                    // ticked; otherwise it is an empty string.
                    publishEvent.circleId = (hotDepartmentBean != null && cb_publish_circle.isChecked()) ? hotDepartmentBean.getOid() + "" : "";
                    EventBus.getDefault().post(publishEvent);
                }
                finish();
            }
        });
        //点击发布
        txt_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imaageUpLoadBean != null) {
                    requiredTags = tv_select_biaoqian_1.getText().toString();
                    optionalTags = tv_select_biaoqian.getText().toString();
                    // The required label still showing the placeholder or being empty counts as no
                    // required tag chosen.
                    if (requiredTags.length() == 0 || requiredTags.equals("选择标签")) {
                        ToastUtil.showToast("请选择必选标签");
                    } else {
                        FengEvent publishEvent = new FengEvent();
                        publishEvent.upLoadBean = imaageUpLoadBean;
                        publishEvent.pub = true;
                        publishEvent.isOrigen = cb_origen.isChecked() ? 1 : 0;
                        publishEvent.subjects = subjectId;
                        publishEvent.circleId = (hotDepartmentBean != null && cb_publish_circle.isChecked()) ? hotDepartmentBean.getOid() + "" : "";
                        // Both tag lists use the same fallback lists the sheets were built from,
                        // so label names resolve against the same tags that were shown.
                        publishEvent.reTags = getTags(ProjectApplication.requiredTags.size() == 0 ? Constants.requiredTags : ProjectApplication.requiredTags, requiredTags);
                        publishEvent.opTags = getTags(ProjectApplication.optionalTags.size() == 0 ? Constants.optionalTags : ProjectApplication.optionalTags, optionalTags);
                        EventBus.getDefault().post(publishEvent);
                        finish();
                    }
                } else
                    ToastUtil.showToast("请选择文章封面上传");
            }
        });

        initQuan();
        // A topic preset in Constants.hotClassBean is added as the first chip.
        if (Constants.hotClassBean != null)
            addHuati(Constants.hotClassBean);

    }

    @Override
    protected void getData() {

    }

    @Override
    public void onPanelOpened(View panel) {
        LogUtil.d("onPanelOpened =" + slidingPaneLayout.isCan());
        if (!slidingPaneLayout.isCan()) {
            if (imaageUpLoadBean != null) {
                FengEvent publishEvent = new FengEvent();
                publishEvent.upLoadBean = imaageUpLoadBean;
                publishEvent.pub = false;
                publishEvent.isOrigen = cb_origen.isChecked() ? 1 : 0;
                publishEvent.subjects = subjectId;
                publishEvent.circleId = (hotDepartmentBean != null && cb_publish_circle.isChecked()) ? hotDepartmentBean.getOid() + "" : "";
                EventBus.getDefault().post(publishEvent);
            }

            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //选择封面图片
    public void selectImage(int requestCode, ArrayList<LocalMedia> localMedia) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMedia(localMedia)
                .previewImage(true)
                .enableCrop(true) //进行裁剪
                .hideBottomControls(false)
                .isDragFrame(true)
                .freeStyleCropEnabled(true)
                .selectionMode(1)
                .forResult(requestCode);

    }

    /**
     * On SDK levels above 28, looks up the "_data" column for the given content URI and returns
     * it. On lower levels the path is returned unchanged.
     */
    public String getImageContentPath(String path) {
        if (Build.VERSION.SDK_INT > 28) {
            String[] projection = new String[1];
            projection[0] = "_data";
            Cursor cursor = managedQuery(Uri.parse(path), projection, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow("_data");
            cursor.moveToFirst();
            path = cursor.getString(columnIndex);
        }
        return path;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the current cover unchanged.
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == 1005) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            if (localMedia.size() > 0) {
                // Only the first selected item is used; it replaces any earlier cover.
                LocalMedia media = localMedia.get(0);
                selectImages.clear();
                selectImages.add(media);
                imaageUpLoadBean = new UpLoadBean();
                // The cropped file is kept as the real URL for upload and display, and the
                // original path as the show URL.
                imaageUpLoadBean.setRealUrl(media.getCutPath());
                imaageUpLoadBean.setShowUrl(selectImages.get(0).getPath());
                imaageUpLoadBean.setType(3);
                Glide.with(mContext).load(media.getCutPath()).into(imageview);
            }
        }
    }
}
