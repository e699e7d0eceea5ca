/*
 * Builds and submits a post made of a title, a description, one video and an optional cover image,
 * with optional topic and column tags. mSelectList backs the media grid: when isShowVideo is true,
 * index 0 holds the video, and a "----" placeholder entry is appended as the add cell while there
 * is room. Picker results come back through onActivityResult under request codes 1001 (images),
 * 1002 (video) and 1005 (cover), and topic and column choices arrive as EventBus events.
 * Submitting uploads the video and a cover in parallel, counts the callbacks, and calls
 * presenter.submitNew after two have arrived. Drafts are kept as JSON in preferences under
 * "issue_save_video_bean_json", written on exit and offered for restore on the next open.
 */
package com.ixberix.qidian.module.hotline.issue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.WebActivity;
import com.ixberix.qidian.adapter.HotIssueAdapter;
import com.ixberix.qidian.adapter.PlayBillAdapter;
import com.ixberix.qidian.bean.FileNowBean;
import com.ixberix.qidian.bean.HotClassBean;
import com.ixberix.qidian.bean.IssueSaveBean;
import com.ixberix.qidian.bean.TopicListBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.module.hotline.department.DepartmentClassActivity;
import com.ixberix.qidian.module.hotline.issue.presenter.HotIssuePresenter;
import com.ixberix.qidian.module.hotline.issue.ui.HotIssueUi;
import com.ixberix.qidian.util.socket.UpLoadUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.rmt.qidiannews.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.PreferencesUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.LoadingDialog;
import net.obvitra.common.widget.MyDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The presenter reports back through the HotIssueUi callbacks fail and onSubmitSuccess; both
 * dismiss mLoadingDialog, which is shown just before submitNew is called.
 */
public class HotIssueVideoActivity extends BaseSlideCloseActivity implements HotIssueUi {
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_fqxz)
    TextView tvfqxz;
    @BindView(R.id.ll_topic)
    LinearLayout ll_topic;
    @BindView(R.id.ll_department)
    LinearLayout ll_department;
    private HotIssueAdapter mHotIssueAdapter;
    /**
     * This list is shared with mHotIssueAdapter, so edits to it appear in the grid once the
     * adapter is notified. When isShowVideo is true, the video sits at index 0; images follow,
     * then at most one "----" placeholder.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private List<LocalMedia> mLocalList = new ArrayList<>();
    /**
     * Scratch list that is refilled before media are handed to the viewer screen as JSON.
     */
    private List<LocalMedia> mLookList = new ArrayList<>();
    /**
     * Source ids returned for video uploads; it is cleared at the start of each submit and passed
     * to submitNew.
     */
    private List<String> mSelectFileId = new ArrayList<>();
    private List<FileNowBean> fileNowBeans = new ArrayList<>();
    /**
     * Source id of the last upload that was not a video, sent to submitNew as the cover.
     */
    private String thumbId = "";
    /**
     * Zero means no topic, which is the value the tv_topic tap resets it to.
     */
    private int topicId;
    /**
     * Column id from a HotClassBean event or a restored draft; tapping tv_department resets it to
     * 0.
     */
    private int columnId = 0;
    /**
     * Number of upload callbacks received during the current submit, whatever their result; the
     * submit fires when it reaches 2.
     */
    private int fileUploadSign;
    private int fileSuccessSign;
    /**
     * Picks which box initInput focuses. It starts true and follows etTitle's focus changes.
     */
    private boolean isSeleteTitle = true;
    /**
     * Cropped cover image; the 1005 result clears it before adding, so it holds at most one entry.
     */
    private ArrayList<LocalMedia> mFengImage = new ArrayList<>();
    /**
     * The chosen video; the 1002 result clears it before adding one entry, and submit requires it
     * to be non-empty.
     */
    private List<LocalMedia> nowVideo = new ArrayList<>();
    private BottomSheetDialog bottomSheetDialog;
    private RecyclerView recyclerView;
    @BindView(R.id.tv_bianji)
    TextView tv_bianji;
    @BindView(R.id.rl_bianji)
    RelativeLayout rl_bianji;
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.tv_genghuan)
    TextView tv_genghuan;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.file_line)
    View fileLine;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    private HotIssuePresenter presenter;
    private LoadingDialog mLoadingDialog;
    RxPermissions rxPermissions;
    /**
     * True while mSelectList's first entry is the video. Image pickers use it to leave index 0 out
     * of their preselection and to cap images at 8 instead of 9.
     */
    private boolean isShowVideo;
    /**
     * Overwritten in getData with the "accountId" intent extra, then passed to each UpLoadUtil and
     * to submitNew.
     */
    private String accountId = "0";

    public HotIssueVideoActivity() {
        super(R.layout.activity_issue_video);
    }


    /**
     * Lays out tag TextViews in rows that wrap like a flow layout. Each row is a horizontal
     * LinearLayout added to ll_parent. width tracks the space left in the current row, and
     * isNewLine asks the next pass to close the row and start a fresh one.
     */
    private void initSearchHistory(final List<String> datas) {
        ll_parent.removeAllViews();
        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 10dp of top margin separates the rows; at density 3.0 that is 30px.
        parentParams.setMargins(0, (int) dipToPx(10), 0, 0);
        linearLayout.setLayoutParams(parentParams);
        // Usable row width is the screen width less 30dp; on a 1080px screen at density 3.0 that
        // is 1080 - 90 = 990px.
        float lastWidth = getScreenWidth() - dipToPx(30); // 第一行剩余长度

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins((int) dipToPx(8), 0, 0, 0);
        // Set when the current row is full. The next pass adds the row to ll_parent before placing
        // its item.
        boolean isNewLine = false;
        // Space still free in the current row, starting at the full usable width.
        float width = lastWidth;
        for (int i = 0; i < datas.size(); i++) {
            // A row is attached to ll_parent only when the next item needs a new row; the last row
            // is attached after the loop.
            if (isNewLine) {
                ll_parent.addView(linearLayout);
                linearLayout = new LinearLayout(this);
                linearLayout.setLayoutParams(parentParams);
                isNewLine = false;
            }
            // The inflated tag's background must be a GradientDrawable for the cast below, and its
            // fill is recoloured per item.
            TextView item = (TextView) LayoutInflater.from(this).inflate(R.layout.topic_class, null);
            GradientDrawable gradientDrawable = (GradientDrawable) item.getBackground();
            // Colours cycle by index modulo 3. Indexes 0 and 1 get the two listed colours, and
            // index 2 keeps the drawable's own fill.
            if (i % 3 == 0) {
                gradientDrawable.setColor(Color.parseColor("#f24a3e"));
            } else if (i % 3 == 1) {
                gradientDrawable.setColor(Color.parseColor("#800b3070"));
            }
            item.setText(datas.get(i));
            // measure(0, 0) uses unspecified specs, so getMeasuredWidth is the tag's natural width
            // before it is placed.
            item.measure(0, 0);
            // A tag wider than a whole row closes the current row and takes a new row alone.
            // isNewLine then makes the following tag open yet another row.
            if (lastWidth < item.getMeasuredWidth()) { // 如果第一个 TextView 宽度大于第一行剩余长度，则换行放置
                ll_parent.addView(linearLayout);
                linearLayout = new LinearLayout(this);
                linearLayout.setLayoutParams(parentParams);
                linearLayout.addView(item);
                isNewLine = true;
                continue;
            }
            // The tag doesn't fit the space left, so i-- retries the same tag in the next pass,
            // after the flag has started a new row. Example with 990px usable and 300px tags plus
            // 24px gaps: the free space goes 990, 666, 342, 18, and the fourth tag moves down.
            if (width < item.getMeasuredWidth()) {
                isNewLine = true;
                i--; // 从当前 TextView 开始，重新加入下一行
                width = lastWidth; // 将宽度重置
                continue;
            }
            // The 8dp subtracted matches the left margin given to every tag after the first in a
            // row.
            width -= item.getMeasuredWidth() + dipToPx(8);
            // The first tag in a row gets no left margin, so rows start flush.
            if (linearLayout.getChildCount() == 0) {
                linearLayout.addView(item);
            } else {
                item.setLayoutParams(params);
                linearLayout.addView(item);
            }

            // A tapped tag is marked with the "topicclass" tag and the topic row is hidden.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.setTag("topicclass");
                    String topic = ((TextView) view).getText().toString();
                    ll_topic.setVisibility(View.GONE);
                }
            });
        }
        // removeView does nothing when the row is not yet a child of ll_parent, so the final row
        // ends up attached once, at the end.
        ll_parent.removeView(linearLayout);
        ll_parent.addView(linearLayout);
    }


    /**
     * Converts dp to pixels for the current display; for example 8dp at density 2.75 gives 22.0px.
     */
    private float dipToPx(int dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }

    /**
     * Width in pixels of the current display metrics, which follows the current orientation.
     */
    private float getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Colours the status and navigation bars white with dark status icons in day mode and t373737
     * in night mode. In both modes the navigation bar is hidden and the window is full screen.
     */
    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        // Night mode is read once here, so a mode change while the screen is open won't recolour
        // the bars.
        if (ProjectApplication.isInNightMode()) {
            ImmersionBar.with(this).statusBarColor(R.color.t373737).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).navigationBarColor(R.color.t373737).fitsSystemWindows(true).fullScreen(true).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).navigationBarColor(R.color.white).fitsSystemWindows(true).fullScreen(true).init();
        }
    }

    /**
     * Creates the presenter and registers for EventBus events; onDestroy unregisters. Intent
     * extras preset the screen: "on" switches hide the department or topic rows, and a topicName
     * preselects a topic.
     */
    @Override
    protected void getData() {
        presenter = new HotIssuePresenter(this);
        EventBus.getDefault().register(this);
        // Absent string extras come back null, which TextUtils.equals and isEmpty treat as not
        // "on" and empty.
        String topicName = getIntent().getStringExtra("topicName");
        String objButtonSwtich = getIntent().getStringExtra("objButtonSwtich");
        String topicButtonSwtich = getIntent().getStringExtra("topicButtonSwtich");
        accountId = getIntent().getStringExtra("accountId");
        // An "on" switch hides the row, so that choice can't be made from this screen.
        if (TextUtils.equals("on", objButtonSwtich)) {
            ll_department.setVisibility(View.GONE);
        }
        if (TextUtils.equals("on", topicButtonSwtich)) {
            ll_topic.setVisibility(View.GONE);
        }
        // A preset topic takes priority, and in that case no draft restore is offered. Otherwise a
        // non-empty saved draft opens the restore prompt (isOut false).
        if (!TextUtils.isEmpty(topicName)) {
            topicId = getIntent().getIntExtra("topicId", 0);
            llSelect.setVisibility(View.VISIBLE);
            tvTopic.setVisibility(View.VISIBLE);
            tvTopic.setText(topicName);
        } else {
            if (!TextUtils.isEmpty(PreferencesUtil.getStringPreferences(this, "issue_save_video_bean_json"))) {
                showSaveData(false);
            }
        }
        // The agreement box starts checked.
        tvfqxz.setSelected(true);
        ProjectApplication.getCurrentUser();

        // The span range 6 to 16 covers the bracketed title: the six characters before it give
        // start 6, and the ten characters of the title end at exclusive index 16.
        SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        mBuilder.append("已阅读并同意《晨光新闻创作公约》 ");
        // Tapping the bracketed title opens WebActivity with type 1 on the notice page.
        mBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(HotIssueVideoActivity.this, WebActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("url", "https://assets.portal.example/static/html/userNotice.html");
                IntentUtil.startIntent(HotIssueVideoActivity.this, intent);
            }
        }, 6, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colours the same range as the clickable span, so only the title looks like a link.
        mBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#E62F31")), 6, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 颜色
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan.
        tvfqxz.setMovementMethod(LinkMovementMethod.getInstance());
        tvfqxz.setText(mBuilder);
        // A transparent highlight stops the link from showing a tinted box while it is pressed.
        tvfqxz.setHighlightColor(getResources().getColor(com.rmt.qidiannews.R.color.transparent));

    }

    /**
     * Sets up the permission helper, the edit-text listeners, the keyboard focus, the upload
     * dialog text and the media grid bound to mSelectList. The grid starts hidden.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // RxPermissions is built here, before any click can reach the storage permission request
        // in onViewClicked.
        rxPermissions = new RxPermissions(this);
        initEditTextView();
        initInput();
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setText("上传中...");
        rvFile.setVisibility(View.GONE);
        // Three columns, so nine entries fill three rows.
        rvFile.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter holds mSelectList itself; later edits to that list change what the grid
        // shows.
        mHotIssueAdapter = new HotIssueAdapter(R.layout.image_item, mSelectList);
        rvFile.setAdapter(mHotIssueAdapter);
        // A delete tap on the video at index 0 clears the video state first, so index 0 is no
        // longer treated as a video. After the removal, a placeholder is appended if none remains,
        // so the add cell comes back.
        mHotIssueAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    // Only the first position can hold the video, so deleting index 0 while
                    // isShowVideo is true drops nowVideo.
                    if (isShowVideo && position == 0) {
                        isShowVideo = false;
                        nowVideo.clear();
                    }
                    // 删除数据
                    mSelectList.remove(position);
                    // Example: deleting one image from a full grid of nine, which has no
                    // placeholder, leaves eight entries plus a new placeholder.
                    if (!hasEmpty(mSelectList)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath("----");
                        mSelectList.add(media);
                    }
                }
            }
        });
        // A tap on the placeholder opens a dialog to pick images or a video; a tap on a real entry
        // opens LookFileActivity.
        mHotIssueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The loop clears mLookList for each real entry before adding it, so afterwards it
                // holds only the last real entry.
                if (isEmptyMedia(mSelectList.get(position))) {
                    for (LocalMedia media : mSelectList) {
                        if (TextUtils.equals("----", media.getPath())) {
                            continue;
                        } else {
                            mLookList.clear();
                            mLookList.add(media);
                        }
                    }
                    // The DialogTheme dialog offers two choices; each choice dismisses the dialog
                    // before opening the picker.
                    Dialog dialog = new Dialog(HotIssueVideoActivity.this, R.style.DialogTheme);
                    dialog.setContentView(R.layout.dia_select_pic_video);
                    dialog.findViewById(R.id.tv_pic).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The preselection leaves out the video at index 0 and drops a
                            // trailing placeholder, so the picker only sees real images.
                            List<LocalMedia> selectList = new ArrayList<>();
                            if (isShowVideo && mSelectList.size() > 1) {
                                selectList.addAll(mSelectList.subList(1, mSelectList.size()));
                            }
                            if (!isShowVideo) {
                                selectList.addAll(mSelectList);
                            }
                            // Removing the last entry assumes the placeholder is at the end, which
                            // is where every shown code path appends it.
                            if (hasEmpty(selectList)) {// 判断是否有空图
                                selectList.remove(selectList.size() - 1);
                            }
                            // The image picker returns under 1001. Its cap is 8 when a video takes
                            // a slot and 9 otherwise, so the grid never exceeds nine media.
                            dialog.dismiss();
                            PictureSelector.create(HotIssueVideoActivity.this)
                                    .openGallery(PictureMimeType.ofImage())//图片
                                    .selectionMedia(selectList)
                                    .previewImage(true)
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .maxSelectNum((isShowVideo) ? 8 : 9)
                                    .forResult(1001);
                        }
                    });
                    dialog.findViewById(R.id.tv_video).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With no video and nine entries, the grid is nine images and no slot
                            // is left for a video.
                            if (!isShowVideo && mSelectList.size() == 9) {
                                ToastUtil.showToast("你已选择了9张图片");
                                return;
                            }
                            dialog.dismiss();
                            // Preselects the current video when one exists. The picker allows one
                            // video of up to 60 seconds and returns under 1002.
                            PictureSelector.create(HotIssueVideoActivity.this)
                                    .openGallery(PictureMimeType.ofVideo())
                                    .selectionMedia((isShowVideo) ? mSelectList.subList(0, 1) : new ArrayList<>())
                                    .videoMaxSecond(60)
                                    .previewVideo(true)
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .maxSelectNum(1)
                                    .forResult(1002);
                        }
                    });
                    // Shown after both listeners are attached.
                    dialog.show();
                } else {
                    // The position passed to the viewer is the grid position, which counts the
                    // video at index 0 when one is present.
                    Intent intent = new Intent(HotIssueVideoActivity.this, LookFileActivity.class);
                    // The viewer receives a JSON list. With a placeholder present every real
                    // entry is passed, otherwise the whole list, and the tapped position is
                    // passed as is.
                    if (hasEmpty(mSelectList)) {
                        mLookList.clear();
                        for (LocalMedia media : mSelectList) {
                            if (TextUtils.equals("----", media.getPath())) {
                                continue;
                            } else {
                                mLookList.add(media);
                            }
                        }
                        intent.putExtra("fileList", new Gson().toJson(mLookList));
                    } else {
                        intent.putExtra("fileList", new Gson().toJson(mSelectList));
                    }
                    intent.putExtra("position", position);
                    IntentUtil.startIntent(HotIssueVideoActivity.this, intent);
                }
            }
        });
    }




    /**
     * Bottom sheet for choosing a topic ("话题"), a channel ("频道") or, for any other type, a
     * collection. Only the collection mode shows the tv_new button that switches to a create form.
     * Each call builds a new sheet and stores it in bottomSheetDialog.
     */
    public void showMenu(List data, String type) {
        View view = View.inflate(this, R.layout.dia_sheet_issue, null);
        recyclerView = view.findViewById(R.id.rv_common);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tv_title = view.findViewById(R.id.tv_icon_title);
        TextView tv_new = view.findViewById(R.id.tv_new);
        TextView tv_heji_num = view.findViewById(R.id.tv_heji_num);
        EditText etHeji = view.findViewById(R.id.et_heji);
        LinearLayout ll_add_heji = view.findViewById(R.id.ll_add_heji);
        View heji_line = view.findViewById(R.id.heji_line);
        // The type string picks the sheet title and whether tv_new is visible.
        if (TextUtils.equals(type, "话题")) {
            tv_title.setText("请选择相关话题");
            tv_new.setVisibility(View.GONE);
        } else if (TextUtils.equals(type, "频道")) {
            tv_title.setText("选择频道");
            tv_new.setVisibility(View.GONE);
        } else {
            tv_title.setText("选择合集");
            tv_new.setVisibility(View.VISIBLE);
        }
        // The counter shows the length as "n/20"; past 20 characters a toast warns, but the text
        // is not cut.
        etHeji.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: typing 21 characters shows "21/20" together with the warning toast.
                if (editable != null) {
                    String content = editable.toString();
                    if (content.length() > 20) {
                        ToastUtil.showCenterShortToast("合集标题长度不能超过20个字");
                    }
                    tv_heji_num.setText(content.length() + "/20");
                }
            }
        });
        // tv_new switches mode based on its own label: "新建合集" opens the create form and relabels
        // itself "确定", and the other label returns to the list.
        tv_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv_new.getText().equals("新建合集")) {
                    tv_title.setText("新建合集");
                    ll_add_heji.setVisibility(View.VISIBLE);
                    heji_line.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    tv_new.setText("确定");
                } else {
                    tv_title.setText("新建合集");
                    ll_add_heji.setVisibility(View.GONE);
                    heji_line.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    tv_new.setText("新建合集");
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.cancel();
            }
        });
        // The list gets an adapter only when data has entries; otherwise it stays empty.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (data != null && data.size() > 0) {
            PlayBillAdapter billAdapter = new PlayBillAdapter(this, data);
            recyclerView.setAdapter(billAdapter);
        }

        // setContentView must run before BottomSheetBehavior.from, because the view gets its sheet
        // parent only once it is placed in the dialog.
        bottomSheetDialog = new BottomSheetDialog(this, R.style.DialogTheme);
        bottomSheetDialog.setContentView(view);
        // The behaviour is read from the parent container, not the inflated view, and its peek
        // height is set before show.
        BottomSheetBehavior<View> mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        mDialogBehavior.setPeekHeight(getPeekHeight());
        bottomSheetDialog.show();
    }

    /**
     * Peek height is two thirds of the screen height using integer division; for 2340px that is
     * 2340 - 780 = 1560px.
     */
    protected int getPeekHeight() {
        int peekHeight = getResources().getDisplayMetrics().heightPixels;
        return peekHeight - peekHeight / 3;
    }

    /**
     * An entry is the add-cell placeholder when its path is exactly "----".
     */
    private boolean isEmptyMedia(LocalMedia it) {
        return TextUtils.equals("----", it.getPath());
    }

    /**
     * A single handler serves every bound click; the switch dispatches on the view id.
     */
    @OnClick({R.id.ll_video, R.id.ll_image, R.id.tv_cancel, R.id.tv_submit, R.id.ll_department,
            R.id.tv_department, R.id.ll_topic, R.id.tv_topic, R.id.tv_fqxz, R.id.tv_update_nick_name, R.id.tv_nick_name, R.id.rl_bianji, R.id.tv_bianji, R.id.tv_genghuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Leaves at once only when title, description and mSelectList are all empty. A list
            // holding only the placeholder counts as non-empty, so it leads to the save prompt.
            case R.id.tv_cancel:
                if (TextUtils.isEmpty(etTitle.getText().toString()) && TextUtils.isEmpty(etDes.getText().toString()) && mSelectList.size() <= 0) {
                    finish();
                } else {
                    showSaveData(true);
                }
                break;
            case R.id.tv_update_nick_name:
            case R.id.tv_nick_name:
                showUpdateName();
                break;
            // tvSubmit's selected state means the title is non-empty (set by isShowSubmit);
            // otherwise the tap asks for a title.
            case R.id.tv_submit:
                if (tvSubmit.isSelected()) {
                    // The description limit comes from Constants.videoContentLength; a longer
                    // description is rejected with a toast naming the limit.
                    if (Constants.videoContentLength > 0) {
                        if (etDes.getText().toString().length() <= Constants.videoContentLength) {
                            // A video is required; without one only a toast is shown.
                            if (nowVideo.size() > 0) {
                                // Progress dialog showing uploaded/total; outside touches don't
                                // close it.
                                final Dialog uploadDialog = new Dialog(this, R.style.DialogTheme);
                                uploadDialog.setContentView(R.layout.upload_file_layout);
                                uploadDialog.setCanceledOnTouchOutside(false);
                                uploadDialog.setOnKeyListener(null);
                                uploadDialog.show();
                                TextView tv_describe = uploadDialog.findViewById(R.id.tv_describe);
                                // Counters and ids are reset so callbacks from this submit start
                                // counting from zero.
                                fileUploadSign = 0;
                                fileSuccessSign = 0;
                                mSelectFileId.clear();
                                // mSelectList is rebuilt as the video, then the cover if one
                                // exists. Index 0 is therefore the file uploaded as a video and
                                // any others as images.
                                mSelectList.clear();
                                mSelectList.addAll(nowVideo);
                                if (mFengImage.size() > 0) {
                                    mSelectList.addAll(mFengImage);
                                }
                                // Example: a video with a cover starts the dialog at "0/2".
                                tv_describe.setText(fileSuccessSign + "/" + mSelectList.size());
                                // Each file starts its upload right away without waiting for the
                                // others, so callbacks may arrive in any order.
                                for (int i = 0; i < mSelectList.size(); i++) {
                                    LocalMedia localMedia = mSelectList.get(i);
                                    File file;
                                    // The file comes from the cropped path if set, else the
                                    // compressed path if non-empty, else the original path.
                                    if (localMedia.getCutPath() != null && localMedia.getCutPath().length() > 0) {
                                        LogUtil.d("cut path = " + localMedia.getCutPath());
                                        file = new File(localMedia.getCutPath());
                                    } else {
                                        file = new File(TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath() : localMedia.getCompressPath());
                                        LogUtil.d("file path = " + file.getAbsolutePath() + "----" + localMedia.getPath() + "---" + localMedia.getCompressPath());
                                    }
                                    // Each file gets its own UpLoadUtil built from accountId and
                                    // the fixed value 5114.
                                    UpLoadUtil upLoadUtil = new UpLoadUtil(accountId, 5114);
                                    // The last argument is "视频" for index 0 and "图片" otherwise.
                                    // The callback puts a source id into mSelectFileId when msg
                                    // contains "视频" and into thumbId otherwise.
                                    upLoadUtil.uploadFile(file, new UpLoadUtil.LoadCallBack() {
                                        @Override
                                        public void loadFinish(String sourceId, String msg) {
                                            // post moves the bookkeeping onto the main thread,
                                            // where the counters and the dialog's TextView are
                                            // changed.
                                            tv_describe.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    LogUtil.d("sourceid =" + sourceId + "---" + msg);
                                                    // Example: the video callback adds its id to
                                                    // mSelectFileId, and the cover callback sets
                                                    // thumbId.
                                                    if (msg.contains("视频")) {
                                                        mSelectFileId.add(sourceId);
                                                    } else {
                                                        thumbId = sourceId;
                                                    }
                                                    // Every callback counts toward fileUploadSign; only
                                                    // those whose msg contains "上传成功" also raise
                                                    // fileSuccessSign and the progress text.
                                                    fileUploadSign++;
                                                    if (msg.contains("上传成功")) {
                                                        fileSuccessSign++;
                                                        tv_describe.setText(fileSuccessSign + "/" + mSelectList.size());
                                                    }
                                                    LogUtil.d("sourceid fileUploadSign = " + fileUploadSign + "---" + fileSuccessSign);
                                                    // The batch is complete after two callbacks: video
                                                    // plus cover. Two successes out of two lead to
                                                    // submitNew; a failure leaves fileSuccessSign at 1
                                                    // and shows the retry toast.
                                                    if (fileUploadSign == 2) {
                                                        uploadDialog.dismiss();
                                                        // mLoadingDialog is shown before submitNew; fail or
                                                        // onSubmitSuccess dismisses it.
                                                        if (fileUploadSign == fileSuccessSign) {
                                                            mLoadingDialog.show();
                                                            // Sends title, an empty second field, description,
                                                            // the fixed value 76, the cover id, accountId and
                                                            // the video ids.
                                                            presenter.submitNew(etTitle.getText().toString(), "", etDes.getText().toString(), 76, thumbId, accountId, mSelectFileId);
                                                        } else {
                                                            ToastUtil.showToast("上传失败,请稍后重试");
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                    }, i == 0 ? "视频" : "图片");
                                    // With no cover chosen the list holds only the video. Glide
                                    // then decodes a bitmap from the video path and uploads it as
                                    // the cover, so a second callback still arrives and the count
                                    // can reach two.
                                    if (mSelectList.size() == 1) {
                                        // The image callback runs after Glide decodes the bitmap,
                                        // which may come after the video upload has already
                                        // finished.
                                        Glide.with(mContext).asBitmap().load(localMedia.getPath()).into(new CustomTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                                // The bitmap is encoded as PNG into memory; PNG is
                                                // lossless, so the quality value of 100 has no
                                                // effect.
                                                resource.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                                UpLoadUtil upLoadUtil = new UpLoadUtil(accountId, 5114);
                                                // This upload sends the in-memory bytes, not a file,
                                                // and tags them "图片" so the result becomes thumbId.
                                                upLoadUtil.uploadFile(baos, new UpLoadUtil.LoadCallBack() {
                                                    @Override
                                                    public void loadFinish(String sourceId, String msg) {
                                                        tv_describe.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                LogUtil.d("sourceid =" + sourceId + "---" + msg);
                                                                if (msg.contains("视频")) {
                                                                    mSelectFileId.add(sourceId);
                                                                } else {
                                                                    thumbId = sourceId;
                                                                }
                                                                fileUploadSign++;
                                                                if (msg.contains("上传成功")) {
                                                                    fileSuccessSign++;
                                                                    tv_describe.setText(fileSuccessSign + "/" + mSelectList.size());
                                                                }
                                                                LogUtil.d("sourceid fileUploadSign = " + fileUploadSign + "---" + fileSuccessSign);
                                                                if (fileUploadSign == 2) {
                                                                    uploadDialog.dismiss();
                                                                    if (fileUploadSign == fileSuccessSign) {
                                                                        mLoadingDialog.show();
                                                                        presenter.submitNew(etTitle.getText().toString(), "", etDes.getText().toString(), 76, thumbId, accountId, mSelectFileId);
                                                                    } else {
                                                                        ToastUtil.showToast("上传失败,请稍后重试");
                                                                    }
                                                                }
                                                            }
                                                        });
                                                    }
                                                }, "图片");
                                            }

                                            // Nothing keeps the bitmap after upload, so there is
                                            // nothing to release when the target is cleared.
                                            @Override
                                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                            }
                                        });
                                    }
                                }
                            } else {
                                // Reached when the description fits but no video has been chosen.
                                ToastUtil.showCenterShortToast("请选择视频上传");
                            }
                        } else {
                            ToastUtil.showToast("内容最多" + Constants.videoContentLength + "个字");
                        }
                    }
                } else {
                    // The title is empty, since isShowSubmit leaves tvSubmit unselected for an
                    // empty title.
                    ToastUtil.showCenterShortToast("请输入标题");
                }
                break;
            // Same checks and picker setup as the video choice in the add-cell dialog, with
            // results returned under 1002.
            case R.id.ll_video:
                if (!isShowVideo && mSelectList.size() == 9) {
                    ToastUtil.showToast("你已选择了9张图片");
                    return;
                }
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .selectionMedia((isShowVideo) ? mSelectList.subList(0, 1) : new ArrayList<>())
                        .videoMaxSecond(60)
                        .previewVideo(true)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .maxSelectNum(1)
                        .forResult(1002);
                break;
            // TopicListActivity is opened with isShowMore false; the chosen topic comes back as a
            // TopicListBean.ListBean event.
            case R.id.ll_topic:
                IntentUtil.startIntent(this, new Intent(this, TopicListActivity.class).putExtra("isShowMore", false));
                break;
            // DepartmentClassActivity is opened with isIssue true; the choice comes back as a
            // HotClassBean event.
            case R.id.ll_department:
                IntentUtil.startIntent(this, new Intent(this, DepartmentClassActivity.class).putExtra("isIssue", true));
                break;
            // The preselection leaves out the video at index 0 but, unlike the dialog path, does
            // not strip the placeholder.
            case R.id.ll_image:
                List<LocalMedia> selectList = new ArrayList<>();
                if (isShowVideo && mSelectList.size() > 1) {
                    selectList.addAll(mSelectList.subList(1, mSelectList.size()));
                }
                if (!isShowVideo) {
                    selectList.addAll(mSelectList);
                }
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())//图片
                        .selectionMedia(selectList)
                        .previewImage(true)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .maxSelectNum((isShowVideo) ? 8 : 9)
                        .forResult(1001);
                break;
            // Tapping the shown column tag clears it. llSelect hides only when the topic tag is
            // hidden too.
            case R.id.tv_department:
                columnId = 0;
                tvDepartment.setText("");
                tvDepartment.setVisibility(View.GONE);
                // The row stays visible while the other tag still shows.
                if (tvTopic.getVisibility() == View.GONE) {
                    llSelect.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_topic:
                topicId = 0;
                tvTopic.setText("");
                tvTopic.setVisibility(View.GONE);
                if (tvDepartment.getVisibility() == View.GONE) {
                    llSelect.setVisibility(View.GONE);
                }
                break;
            // Toggles the agreement's selected state, then re-evaluates the submit button.
            case R.id.tv_fqxz:
                tvfqxz.setSelected(!tvfqxz.isSelected());
                isShowSubmit();
                break;
            // Opens the video picker from the preview area. On Android 11 and above this first
            // requires all-files access; below that, runtime storage permissions are requested.
            case R.id.rl_bianji:
            case R.id.tv_genghuan:
                // On Android 11 and above the picker opens only once
                // Environment.isExternalStorageManager reports access.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Confirming opens the system all-files access settings under request 1024.
                    // Cancelling only shows a toast, and the return below leaves the picker
                    // closed.
                    if (!Environment.isExternalStorageManager()) {
                        new MyDialog();
                        MyDialog.showConfirm(this, "本程序需要您同意允许访问文件权限来上传图片与视频", "", "确认", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                startActivityForResult(intent, 1024);

                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ToastUtil.showToast("请授权访问图片与视频，否则无法上传成功");
                            }
                        });
                        return;
                    }

                    // Allows a selected video up to 1200 seconds and recording up to 600 seconds,
                    // unlike the 60-second limit on the other video pickers. The result also comes
                    // back under 1002.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofVideo())
                            .selectionMedia(new ArrayList<>())
                            .videoMaxSecond(1200)
                            .recordVideoSecond(600)
                            .previewVideo(true)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .maxSelectNum(1)
                            .forResult(1002);
                    return;
                }

                // The result arrives asynchronously, so the picker opens from inside the
                // subscription, not after this call.
                rxPermissions
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) { // Always true pre-M
                                // Both permissions are checked again before the picker opens.
                                if (ActivityCompat.checkSelfPermission(HotIssueVideoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(HotIssueVideoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                    PictureSelector.create(this)
                                            .openGallery(PictureMimeType.ofVideo())
                                            .selectionMedia(new ArrayList<>())
                                            .videoMaxSecond(1200)
                                            .recordVideoSecond(600)
                                            .previewVideo(true)
                                            .selectionMode(PictureConfig.MULTIPLE)
                                            .maxSelectNum(1)
                                            .forResult(1002);
                                }

                            } else {
                                // Shown when the user denies the storage request.
                                Toast.makeText(this, "相册需要此权限~", Toast.LENGTH_SHORT).show();
                            }
                        });
                break;

            // Opens the cover picker: one image, cropped with a 9:16 starting ratio that may be
            // changed freely, with the current cover preselected. The result returns under 1005.
            case R.id.tv_bianji:
                // Android 11 and above use the same all-files access gate as the preview area;
                // below that the picker opens with no runtime permission request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (!Environment.isExternalStorageManager()) {
                        new MyDialog();
                        MyDialog.showConfirm(this, "本程序需要您同意允许访问文件权限来上传图片与视频", "", "确认", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                startActivityForResult(intent, 1024);

                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ToastUtil.showToast("请授权访问图片与视频，否则无法上传成功");
                            }
                        });
                        return;
                    }

                    // enableCrop makes the result carry a cut path, which onActivityResult loads
                    // into the preview.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())//图片
                            .selectionMedia(mFengImage)
                            .previewImage(true)
                            .enableCrop(true)
                            .hideBottomControls(true)
                            .isDragFrame(true)
                            .withAspectRatio(9, 16)
                            .freeStyleCropEnabled(true)
                            .selectionMode(PictureConfig.SINGLE)
                            .maxSelectNum(1)
                            .forResult(1005);
                    return;
                }

                // Same picker as in the Android 11 branch above.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())//图片
                        .selectionMedia(mFengImage)
                        .previewImage(true)
                        .enableCrop(true)
                        .hideBottomControls(true)
                        .isDragFrame(true)
                        .withAspectRatio(9, 16)
                        .freeStyleCropEnabled(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .maxSelectNum(1)
                        .forResult(1005);
                break;

        }
    }

    /**
     * Topic chosen in TopicListActivity. Under EventBus's default thread mode it runs on the
     * posting thread and shows the tag with its name and id.
     */
    @Subscribe
    public void onMessageEvent(TopicListBean.ListBean bean) {
        llSelect.setVisibility(View.VISIBLE);
        tvTopic.setVisibility(View.VISIBLE);
        tvTopic.setText(bean.getName());
        topicId = bean.getId();
    }

    /**
     * Column chosen in DepartmentClassActivity; its oid becomes columnId and its name the visible
     * tag.
     */
    @Subscribe
    public void onMessageEvent(HotClassBean bean) {
        llSelect.setVisibility(View.VISIBLE);
        tvDepartment.setVisibility(View.VISIBLE);
        tvDepartment.setText(bean.getName());
        columnId = bean.getOid();
    }

    /**
     * Merges picker results into the screen state: 1001 replaces the images, 1002 sets the video
     * at index 0, and 1005 sets the cover. Results that are not RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each new image gets a compress path from getImageContentPath, which is what the upload
        // falls back to when no cut path exists.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            // 图片选择结果回调
            List<LocalMedia> imageList = PictureSelector.obtainMultipleResult(data);
            // On Android 10 and above the image path is read as a content URI and resolved to a
            // file path; below that it stays unchanged.
            for (LocalMedia localMedia : imageList) {
                localMedia.setCompressPath(getImageContentPath(localMedia.getPath()));
            }
            // With a video present it is kept at index 0 and only the images after it are replaced
            // by the new selection.
            if (isShowVideo) {// 视频在
                LocalMedia media = mSelectList.get(0);
                mSelectList.clear();
                mSelectList.add(media);
                mSelectList.addAll(imageList);
            } else {
                mSelectList.clear();
                mSelectList.addAll(imageList);
            }
            // A placeholder is appended only when there are fewer than nine entries and none is
            // present. Example: a video plus 8 images makes 9, so no add cell; 3 images make 3
            // entries plus the placeholder.
            LocalMedia media = new LocalMedia();
            media.setPath("----");
            // Nine entries fill the grid, so the add cell is left out.
            if (mSelectList.size() < 9) {
                if (!hasEmpty(mSelectList)) {
                    mSelectList.add(media);
                }
            }
        }
        // Only the first returned video is used. Its path also feeds the preview image, and
        // nowVideo is replaced so submit uploads this one.
        if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            // A result with no videos changes nothing here, but the placeholder rule below still
            // runs.
            if (localMediaList.size() > 0) {
                LocalMedia media = localMediaList.get(0);
                media.setCompressPath(getVideoContentPath(media.getPath()));
                Glide.with(mContext).load(media.getPath()).into(imageview);
                nowVideo.clear();
                nowVideo.add(media);
                // With a video already present, index 0 is replaced in place; otherwise the video
                // is put in front of any images and isShowVideo becomes true.
                if (isShowVideo) {
                    mSelectList.set(0, media);
                } else {
                    // add on an empty list and add at 0 give the same result.
                    if (mSelectList.size() == 0) {
                        mSelectList.add(media);
                    } else {
                        mSelectList.add(0, media);
                    }
                    isShowVideo = true;
                }
            }
            // Same nine-entry placeholder rule as for images; a video plus 8 images reaches nine.
            LocalMedia media = new LocalMedia();
            media.setPath("----");
            if (mSelectList.size() < 9) {
                if (!hasEmpty(mSelectList)) {
                    mSelectList.add(media);
                }
            }
        }

        // The cover replaces any earlier one, and the preview switches to the cropped file.
        if (resultCode == Activity.RESULT_OK && requestCode == 1005) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            if (localMediaList.size() > 0) {
                LocalMedia media = localMediaList.get(0);
                mFengImage.clear();
                mFengImage.add(media);
                // The preview loads the cut path, since this picker always crops.
                Glide.with(mContext).load(media.getCutPath()).into(imageview);
            }
        }
    }

    /**
     * Linear scan for the "----" placeholder; the parameter hides the field of the same name, so
     * any list can be checked.
     */
    private boolean hasEmpty(List<LocalMedia> mSelectList) {
        for (LocalMedia media : mSelectList) {
            if (TextUtils.equals(media.getPath(), "----")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Notifies the grid, refreshes the submit state and shows the grid. The scroll to the bottom
     * is posted so it runs after the new layout is measured.
     */
    private void updateSelectFile() {
        mHotIssueAdapter.notifyDataSetChanged();
        isShowSubmit();
        // Both branches give the same visibility, so the grid shows even when the list is empty.
        if (mHotIssueAdapter.getData().size() > 0) {
            fileLine.setVisibility(View.GONE);
            rvFile.setVisibility(View.VISIBLE);
        } else {
            fileLine.setVisibility(View.GONE);
            rvFile.setVisibility(View.VISIBLE);
        }
        // Posting waits until the grid has been laid out, so fullScroll reaches the real bottom.
        scrollView.post(() -> {
            // 滚动到底部
            scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
        });
    }


    /**
     * Wires the title and description boxes. Title focus updates isSeleteTitle, and every text
     * change refreshes the submit button.
     */
    private void initEditTextView() {
        // Gaining focus marks the title as active; losing it refreshes the submit state and marks
        // the description as active for initInput.
        etTitle.setOnFocusChangeListener((view, b) -> {
            if (b) {
                isSeleteTitle = true;
                tvHint.setVisibility(View.GONE);
            } else {
                tvHint.setVisibility(View.GONE);
                isShowSubmit();
                isSeleteTitle = false;
            }
        });
        // onTextChanged and afterTextChanged both call isShowSubmit, so the button follows each
        // keystroke.
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                isShowSubmit();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                isShowSubmit();
            }
        });

        // The description is not cut to the limit. Each change past it shows a toast, and submit
        // rejects it again.
        etDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A non-positive limit skips this warning.
                if (Constants.videoContentLength > 0) {
                    if (editable.toString().length() > Constants.videoContentLength) {
                        ToastUtil.showToast("内容最多" + Constants.videoContentLength + "个字");
                    }
                }
                isShowSubmit();
            }
        });
    }


    /**
     * Puts focus and the soft keyboard on the title or the description, chosen by isSeleteTitle
     * when the message is handled.
     */
    private void initInput() {
        // The Handler uses the looper of the thread that builds it, the main thread during
        // initView. The callback returns true to mark the message handled.
        Handler mHandler = new Handler(message -> {
            if (isSeleteTitle) {
                etTitle.setFocusable(true);
                etTitle.setFocusableInTouchMode(true);
                etTitle.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.showSoftInput(etTitle, 0);
                }
            } else {
                etDes.setFocusable(true);
                etDes.setFocusableInTouchMode(true);
                etDes.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.showSoftInput(etDes, 0);
                }
            }
            return true;
        });
        // 500 is the message's what code, which the callback ignores. The message is queued, not
        // delayed, and runs after the current main-thread work, so the views are ready for focus.
        mHandler.sendEmptyMessage(500);
    }

    /**
     * The submit button's selected state mirrors whether the title has text; the tv_submit click
     * reads that state as its first check.
     */
    private void isShowSubmit() {
        if (etTitle.getText().toString().length() > 0) {
            tvSubmit.setSelected(true);
        } else if (etTitle.getText().toString().length() == 0) {
            tvSubmit.setSelected(false);
        }
    }

    /**
     * The presenter reports a failure: the loading dialog closes and the message is shown.
     */
    @Override
    public void fail(String data) {
        mLoadingDialog.dismiss();
        ToastUtil.showToast(data);
    }

    /**
     * After a successful submit the draft is cleared and the screen closes.
     */
    @Override
    public void onSubmitSuccess() {
        mLoadingDialog.dismiss();
        ToastUtil.showToast("上传成功");
        // An empty string clears the draft, so getData's isEmpty check won't offer a restore next
        // time.
        PreferencesUtil.setPreferences(this, "issue_save_video_bean_json", "");
        finish();
    }

    /**
     * Unregisters from EventBus, pairing with the register call in getData.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * On Android 10 and above, treats the path as a content URI and reads the MediaStore DATA
     * column of the first row. On older versions the path is returned unchanged.
     */
    public String getVideoContentPath(String videoPath) {
        String data = videoPath;
        // API level greater than P means Android 10 and above.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            // managedQuery ties the cursor to this activity's lifecycle, so it is not closed here.
            Cursor cursor = managedQuery(Uri.parse(videoPath), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            data = cursor.getString(column_index);
        }
        return data;
    }

    /**
     * Same lookup as getVideoContentPath, used for images from the 1001 result.
     */
    public String getImageContentPath(String imagePath) {
        String data = imagePath;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            Cursor cursor = managedQuery(Uri.parse(imagePath), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            data = cursor.getString(column_index);
        }
        return data;
    }

    /**
     * One dialog for both draft prompts. isOut true is the exit prompt: save keeps the draft and
     * cancel drops it, and both close the screen. isOut false is the restore prompt on open:
     * confirm loads the draft and cancel drops it.
     */
    private void showSaveData(boolean isOut) {
        Dialog saveDialog = new Dialog(HotIssueVideoActivity.this, R.style.DialogTheme);
        saveDialog.setContentView(R.layout.dia_hint_layout);
        TextView tv_text = saveDialog.findViewById(R.id.tv_text);
        TextView tv_enter = saveDialog.findViewById(R.id.tv_enter);
        // Only the message and confirm labels differ between the two modes.
        if (isOut) {
            tv_text.setText("保留此次编辑吗?");
            tv_enter.setText("保存");
        } else {
            tv_text.setText("继续上次的编辑?");
            tv_enter.setText("确认");
        }
        // The night-mode flag is passed as the selected state, letting the layout's selectors pick
        // night colours.
        saveDialog.findViewById(R.id.ll_modify_phone).setSelected(ProjectApplication.isInNightMode());
        saveDialog.findViewById(R.id.iv_line1).setSelected(ProjectApplication.isInNightMode());
        saveDialog.findViewById(R.id.iv_line2).setSelected(ProjectApplication.isInNightMode());
        // Saving serialises the current state through getSaveJson before finishing; restoring
        // parses the stored JSON into an IssueSaveBean and applies it.
        tv_enter.setOnClickListener(view -> {
            if (isOut) {
                PreferencesUtil.setPreferences(HotIssueVideoActivity.this, "issue_save_video_bean_json", getSaveJson());
                saveDialog.dismiss();
                finish();
            } else {
                // Read again at tap time, not passed in from getData.
                String json = PreferencesUtil.getStringPreferences(HotIssueVideoActivity.this, "issue_save_video_bean_json");
                IssueSaveBean issueSaveBean = new Gson().fromJson(json, IssueSaveBean.class);
                disassembleData(issueSaveBean);
                saveDialog.dismiss();
            }
        });
        // Cancel clears the stored draft in both modes; only the exit prompt also closes the
        // screen.
        saveDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isOut) {
                    PreferencesUtil.setPreferences(HotIssueVideoActivity.this, "issue_save_video_bean_json", "");
                    saveDialog.dismiss();
                    finish();
                } else {
                    PreferencesUtil.setPreferences(HotIssueVideoActivity.this, "issue_save_video_bean_json", "");
                    saveDialog.dismiss();
                }
            }
        });
        saveDialog.show();
    }

    /**
     * Serialises title, description, cover, video, grid list and the topic and column ids and
     * names with Gson.
     */
    private String getSaveJson() {
        IssueSaveBean bean = new IssueSaveBean();
        bean.setTitle(etTitle.getText().toString());
        bean.setDes(etDes.getText().toString());
        // mSelectList is saved with its placeholder entry, so a restored grid gets its add cell
        // back.
        bean.setmImageList(mFengImage);
        bean.setmVideoList(nowVideo);
        bean.setmSelectList(mSelectList);
        bean.setColumnId(columnId);
        bean.setTopicId(topicId);
        // Names come from the tag TextViews, which are emptied when a tag is cleared, so an empty
        // name marks no selection.
        bean.setTopicName(tvTopic.getText().toString());
        bean.setColumnName(tvDepartment.getText().toString());
        return new Gson().toJson(bean);
    }

    /**
     * Applies a saved draft to the screen. mSelectList is appended, not cleared; in the
     * restore-on-open path it is still empty at that point.
     */
    private void disassembleData(IssueSaveBean bean) {
        etTitle.setText(bean.getTitle());
        etDes.setText(bean.getDes());
        // The video preview is loaded first, so a saved cover loaded next takes over the preview.
        if (bean.getmVideoList() != null && bean.getmVideoList().size() > 0) {
            Glide.with(mContext).load(bean.getmVideoList().get(0).getPath()).into(imageview);
            isShowVideo = true;
        }
        // The cover's cut path feeds the preview, as in the 1005 result.
        if (bean.getmImageList() != null && bean.getmImageList().size() > 0) {
            Glide.with(mContext).load(bean.getmImageList().get(0).getCutPath()).into(imageview);
            mFengImage.clear();
            mFengImage.addAll(bean.getmImageList());
        }
        // nowVideo is replaced by the deserialised list itself, not copied into the existing list.
        if (bean.getmVideoList() != null) {
            nowVideo = bean.getmVideoList();
        }
        // Restores the grid order saved by getSaveJson, with the video first when isShowVideo was
        // set.
        mSelectList.addAll(bean.getmSelectList());
        // Ids are restored only when the saved tag name is non-empty, matching how clearing a tag
        // empties its text.
        if (!TextUtils.isEmpty(bean.getTopicName())) {
            topicId = bean.getTopicId();
            llSelect.setVisibility(View.VISIBLE);
            tvTopic.setVisibility(View.VISIBLE);
            tvTopic.setText(bean.getTopicName());
        }
        if (!TextUtils.isEmpty(bean.getColumnName())) {
            columnId = bean.getColumnId();
            llSelect.setVisibility(View.VISIBLE);
            tvDepartment.setVisibility(View.VISIBLE);
            tvDepartment.setText(bean.getColumnName());
        }
    }


    /**
     * Dialog for choosing the displayed name. tv_rxwy's selected state means the default name, and
     * the edit box takes over when it gains focus. OK applies the choice, refusing an empty custom
     * name.
     */
    private void showUpdateName() {
        View view = getLayoutInflater().inflate(R.layout.issue_update_name_layout, null);
        Dialog dialog = new Dialog(this, R.style.TransDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        // Resets the window's alpha to 1 when the dialog closes.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // The default option starts selected, so OK without typing applies "晨光网友".
        TextView tv_rxwy = view.findViewById(R.id.tv_rxwy);
        tv_rxwy.setSelected(true);
        EditText et_nick_name = view.findViewById(R.id.et_nick_name);
        // Focus on the edit box deselects the default option; losing focus selects it again and
        // hides the keyboard.
        et_nick_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                et_nick_name.setSelected(hasFocus);
                tv_rxwy.setSelected(!hasFocus);
                if (!hasFocus) {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(et_nick_name.getWindowToken(), 0);
                }
            }
        });
        // Tapping the default option takes focus away from the edit box, which fires the listener
        // above.
        tv_rxwy.setOnClickListener(view1 -> {
            tv_rxwy.setSelected(true);
            et_nick_name.setSelected(false);
            tv_rxwy.setFocusable(true);
            tv_rxwy.setFocusableInTouchMode(true);
            tv_rxwy.requestFocus();
        });
        // OK reads which option is selected; a blank custom name shows a toast and keeps the
        // dialog open.
        view.findViewById(R.id.tv_ok).setOnClickListener(v1 -> {
            if (tv_rxwy.isSelected()) {
                tvNickName.setText("晨光网友");
                dialog.dismiss();
            } else {
                String content = et_nick_name.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast("昵称不能为空");
                } else {
                    tvNickName.setText(content);
                    dialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v2 -> {
            dialog.dismiss();
        });
    }

    /**
     * Back follows the same rule as the cancel button: finish when empty, otherwise the save
     * prompt. super is not called, so every back press is handled here.
     */
    @Override
    public void onBackPressed() {
        // A grid holding only the placeholder is non-empty, so it still leads to the save prompt.
        if (TextUtils.isEmpty(etTitle.getText().toString()) && TextUtils.isEmpty(etDes.getText().toString()) && mSelectList.size() <= 0) {
            finish();
        } else {
            showSaveData(true);
        }
    }

}
