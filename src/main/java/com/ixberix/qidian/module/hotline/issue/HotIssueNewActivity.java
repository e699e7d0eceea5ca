/*
 * Lets the user compose a post with a title, a description, up to nine media items and optional
 * topic and department chips, then uploads each file and submits the result through
 * HotIssuePresenter. mSelectList is the grid's backing list: an optional video at index 0, images
 * after it, and a trailing "----" placeholder that acts as the add tile while there is room.
 * Picker results come back through onActivityResult and rebuild that list. Submitting counts
 * upload callbacks and calls the presenter only after every file reports success. Drafts are
 * stored as JSON in preferences, and topic and department choices arrive as EventBus events.
 */
package com.ixberix.qidian.module.hotline.issue;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
 * Description: 指示的热线提交界面
 */
public class HotIssueNewActivity extends BaseSlideCloseActivity implements HotIssueUi {

    /**
     * Its selected state doubles as the enabled flag: isShowSubmit sets it from the title length,
     * and the tv_submit branch of onViewClicked reads it to choose between uploading and prompting
     * for a title.
     */
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * A three-column grid showing mSelectList through mHotIssueAdapter, including the placeholder
     * add tile.
     */
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_des)
    EditText etDes;
    /**
     * updateSelectFile hides this divider in both of its branches, so it stays hidden once any
     * selection refresh has run.
     */
    @BindView(R.id.file_line)
    View fileLine;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Hidden whenever the title field gains or loses focus.
     */
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    /**
     * The row holding the topic and department chips. It is shown when either chip is set, and
     * hidden only when both tvTopic and tvDepartment are GONE.
     */
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    /**
     * Holds the agreement text with its clickable span; tapping the view itself flips its selected
     * state through onViewClicked.
     */
    @BindView(R.id.tv_fqxz)
    TextView tvfqxz;
    @BindView(R.id.ll_department)
    LinearLayout ll_department;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.rl_bianji)
    RelativeLayout rl_bianji;
    @BindView(R.id.tv_bianji)
    TextView tv_bianji;
    /**
     * The container that initSearchHistory clears and refills with rows of tag views.
     */
    @BindView(R.id.ll_parent)    LinearLayout ll_parent;
    /**
     * Reassigned to the bottom sheet's list each time showMenu inflates a new sheet.
     */
    private RecyclerView recyclerView;
    /**
     * Shows the cropped cover image returned for request code 1005.
     */
    @BindView(R.id.imageview)
    ImageView imageview;

    /**
     * Built over the same mSelectList instance, so mutating that list and calling
     * notifyDataSetChanged is enough to redraw the grid.
     */
    private HotIssueAdapter mHotIssueAdapter;
    /**
     * When isShowVideo is true, index 0 holds the video. Code that appends the "----" placeholder
     * checks hasEmpty first and appends at the end, so the list carries at most one placeholder
     * and it sits last.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Set on submit to the real items of mSelectList without the placeholder; the upload loop and
     * its completion count both read it.
     */
    private List<LocalMedia> mLocalList = new ArrayList<>();
    /**
     * Filled with the non-placeholder items and serialized as the preview list for
     * LookFileActivity.
     */
    private List<LocalMedia> mLookList = new ArrayList<>();
    /**
     * 保存上传文件成功的资源id
     */
    private List<String> mSelectFileId = new ArrayList<>();
    /**
     * Counts finished upload callbacks, whether they succeeded or not; the batch is complete when
     * it reaches mLocalList.size().
     */
    private int fileUploadSign;
    /**
     * Counts only callbacks whose message equals the success text; it must equal fileUploadSign
     * for the presenter to be called.
     */
    private int fileSuccessSign;
    private List<FileNowBean> fileNowBeans = new ArrayList<>();
    /**
     * Department id from a HotClassBean event or a restored draft; 0 means none and is restored
     * when the department chip is tapped.
     */
    private int columnId = 0;
    /**
     * Chooses which field initInput focuses. It starts true and becomes false once the title loses
     * focus.
     */
    private boolean isSeleteTitle = true;
    /**
     * Topic id from the "topicId" intent extra, a TopicListBean event or a draft; reset to 0 when
     * the topic chip is tapped.
     */
    private int topicId;
    /**
     * 是否选择了视频
     */
    private boolean isShowVideo;
    /**
     * Shown while the presenter submits; fail and onSubmitSuccess both dismiss it.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Used for runtime storage permission requests only on API levels below 30; newer levels go
     * through the all-files access settings screen instead.
     */
    RxPermissions rxPermissions;
    @BindView(R.id.ll_topic)
    LinearLayout ll_topic;

    /**
     * Hands the layout resource to the base class, which inflates it.
     */
    public HotIssueNewActivity() {
        super(R.layout.activity_issue);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.d("on resumen ="+mSelectList.size());
    }

    /**
     * Lays out tag views in rows that wrap to the width, a flow layout built from horizontal
     * LinearLayouts. With a 1080 px screen at density 3, totalWidth is 1080 - 90 = 990. Each 300
     * px tag consumes 300 + 24 = 324, so after three tags useWidth is 18. The fourth tag does not
     * fit, so j is decremented and the row flagged. The next pass appends the row, starts a new
     * one and places the same tag again.
     */
    private void initSearchHistory(final List<String> list) {
        ll_parent.removeAllViews();
        LinearLayout m_linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams linearLayout_params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each row gets a 10 dp top margin; the same params object is reused for every new row.
        linearLayout_params.setMargins(0, (int) dipToPx(10), 0, 0);
        m_linearLayout.setLayoutParams(linearLayout_params);

        // 父容器的总宽度
        float totalWidth = getScreenWidth() - dipToPx(30);
        // 当前行剩余的宽度
        float useWidth = totalWidth;
        // Non-zero means the current row is finished and must be appended before the next tag is
        // placed.
        int isNewLine = 0;
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every tag except the first in a row gets this 8 dp left gap; the 8 dp is also charged
        // against useWidth.
        tvParams.setMargins((int) dipToPx(8), 0, 0, 0);
        for (int j = 0; j < list.size(); j++) {
            // Flushes the finished row here rather than at the moment it overflows, so the retried
            // tag lands in a fresh row.
            if (isNewLine != 0) {
                ll_parent.addView(m_linearLayout);
                m_linearLayout = new LinearLayout(this);
                m_linearLayout.setLayoutParams(linearLayout_params);
                isNewLine = 0;
            }
            final TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.topic_class, null);
            // Casts the inflated tag's background to GradientDrawable to recolor it. Indexes 0 and
            // 1 mod 3 get explicit colors; index 2 keeps the layout's own background.
            GradientDrawable drawable = (GradientDrawable) tv.getBackground();

            if (j % 3 == 0) {
                drawable.setColor(Color.parseColor("#f24a3e"));
            } else if (j % 3 == 1) {
                drawable.setColor(Color.parseColor("#800b3070"));
            }

            tv.setText(list.get(j));
            // measure(0, 0) passes UNSPECIFIED specs, so getMeasuredWidth returns the tag's
            // natural width before any parent constrains it.
            tv.measure(0, 0);// 事先行测量一下

            // A tag wider than the whole row goes into a row of its own. The flag makes the next
            // iteration flush that row.
            if (totalWidth < tv.getMeasuredWidth()) {
                // 超过整行宽度的标签单独占一行
                isNewLine = 1;
                ll_parent.addView(m_linearLayout);
                m_linearLayout = new LinearLayout(this);
                m_linearLayout.setLayoutParams(linearLayout_params);
                m_linearLayout.addView(tv);
                continue;// 开始写下一行
            } else if (useWidth < tv.getMeasuredWidth()) {
                // Undoing the increment makes the loop retry this tag after the row break, and
                // useWidth is reset for the new row.
                j--;
                isNewLine = 1;
                useWidth = totalWidth;
                continue;// 开始写下一行
            }
            useWidth -= tv.getMeasuredWidth() + dipToPx(8);
            // The first tag in a row keeps its default params, so it has no left margin.
            if (m_linearLayout.getChildCount() == 0) {
                m_linearLayout.addView(tv);

            } else {
                tv.setLayoutParams(tvParams);
                m_linearLayout.addView(tv);
            }

            /**
             * 热门标签
             */
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A tap tags the view and hides the ll_topic row.
                    view.setTag("topicclass");// 移除时标记
                    String topicName = tv.getText().toString();
                    ll_topic.setVisibility(View.GONE);
                }
            });

        }
        // The row being filled when the loop ends has not been added yet, so it is appended here.
        ll_parent.removeView(m_linearLayout);
        ll_parent.addView(m_linearLayout);
    }

    /**
     * Converts dp to pixels with the display density: at density 3, 10 dp gives 30 px.
     */
    private float dipToPx(int dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }

    private float getScreenWidth() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.widthPixels;
    }


    /**
     * Styles the status and navigation bars to match night or day mode, hides the navigation bar
     * and applies the settings with init().
     */
    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        if (ProjectApplication.isInNightMode()) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.t373737)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .navigationBarColor(R.color.t373737)
                    .fitsSystemWindows(true)
                    .fullScreen(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.white)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .navigationBarColor(R.color.white)
                    .fitsSystemWindows(true)
                    .fullScreen(true)
                    .init();
        }
    }

    /**
     * Passed both to each UpLoadUtil and to submitNew. getData replaces it with the "accountId"
     * intent extra, which is null when that extra is absent.
     */
    private String accountId = "0";

    @Override
    protected void getData() {
        // The presenter reports back through this activity's fail and onSubmitSuccess.
        presenter = new HotIssuePresenter(this);
        // Needed for the two @Subscribe methods to receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);

        String topicName = getIntent().getStringExtra("topicName");
        String objButtonSwtich = getIntent().getStringExtra("objButtonSwtich");
        String topicButtonSwtich = getIntent().getStringExtra("topicButtonSwtich");
        accountId = getIntent().getStringExtra("accountId");
        // An "on" switch hides the department row or the topic row, so the user cannot pick that
        // value.
        if(TextUtils.equals("on",objButtonSwtich)){ll_department.setVisibility(View.GONE);}
        if(TextUtils.equals("on",topicButtonSwtich)){ll_topic.setVisibility(View.GONE);}
        // A topic passed in the intent is preselected and no draft is offered. Without one, a
        // non-empty stored draft triggers the restore prompt.
        if (!TextUtils.isEmpty(topicName)) {
            topicId = getIntent().getIntExtra("topicId", 0);
            llSelect.setVisibility(View.VISIBLE);
            tvTopic.setVisibility(View.VISIBLE);
            tvTopic.setText(topicName);
        } else {
            String issueSaveBeanJson = PreferencesUtil.getStringPreferences(this, "issue_save_bean_json");
            if (!TextUtils.isEmpty(issueSaveBeanJson)) {
                showSaveData(false);
            }
        }
        //默认选中发布须知
        tvfqxz.setSelected(true);
        ProjectApplication.getCurrentUser();
        //设置超链接样式，点击事件
        SpannableStringBuilder spannableStr = new SpannableStringBuilder();
        // The span range 6 to 16 covers the bracketed title, both brackets included. Changing this
        // text requires changing both setSpan ranges.
        spannableStr.append("已阅读并同意《起点新闻创作公约》 ");
        spannableStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HotIssueNewActivity.this, WebActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("url", "https://assets.portal.example/static/html/userNotice.html");
                IntentUtil.startIntent(HotIssueNewActivity.this, intent);
            }
        }, 6, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置超链接颜色
        spannableStr.setSpan(new ForegroundColorSpan(Color.parseColor("#E62F31")), 6, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan receives clicks only when the TextView uses LinkMovementMethod.
        tvfqxz.setMovementMethod(LinkMovementMethod.getInstance());
        tvfqxz.setText(spannableStr);
        // A transparent highlight keeps the span from tinting when it is pressed.
        tvfqxz.setHighlightColor(getResources().getColor(R.color.transparent));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // RxPermissions is created here, during view setup, and reused for each pre-API-30
        // permission request.
        rxPermissions = new RxPermissions(this);
        initEditTextView();
        initInput();

        /**
         * 热门标签
         */
        List<String> list = new ArrayList<>();
        list.add("# 自选话题");
        list.add("# 发现西安");
        list.add("# 暑假");
        list.add("#  旅游");
        // The label shown while the presenter submits.
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setText("上传中...");
        rvFile.setLayoutManager(new GridLayoutManager(this, 3));
        // Seeds the list with the placeholder so the grid starts with an add tile; hasEmpty and
        // isEmptyMedia recognise it by the "----" path.
        LocalMedia media = new LocalMedia();
        media.setPath("----");
        mSelectList.add(media);
        mHotIssueAdapter = new HotIssueAdapter(R.layout.image_item, mSelectList);
        rvFile.setAdapter(mHotIssueAdapter);
        updateSelectFile();

        // Handles the delete icon on a grid tile.
        mHotIssueAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    // The video only ever sits at index 0, so deleting position 0 while a video is
                    // shown clears the video flag.
                    if (isShowVideo) {
                        if (position == 0) {
                            isShowVideo = false;
                        }
                    }
                    mSelectList.remove(position);
                    // A full list of nine real items has no placeholder, so after a deletion one
                    // is appended. For example, nine images minus one leaves eight plus a new add
                    // tile.
                    if (!hasEmpty(mSelectList)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath("----");
                        mSelectList.add(media);
                    }
                    updateSelectFile();
                }
            }
        });

        // Tapping the placeholder opens the picker; tapping a real item opens the preview.
        mHotIssueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击添加图片按钮
                if (isEmptyMedia(mSelectList.get(position))) {
                    for (LocalMedia media : mSelectList) {
                        if (TextUtils.equals("----", media.getPath())) {
                            continue;
                        }
                        mLookList.clear();
                        mLookList.add(media);
                    }
                    // Builds the picker's preselection: the images alone, excluding the video at
                    // index 0 and the trailing placeholder. The picker's result then replaces just
                    // the image part of the list.
                    List<LocalMedia> integers = new ArrayList<>();
                    if (isShowVideo && mSelectList.size() > 1) {
                        integers.addAll(mSelectList.subList(1, mSelectList.size()));
                    }
                    if (!isShowVideo) {
                        integers.addAll(mSelectList);
                    }
                    if (hasEmpty(integers)) {
                        // The placeholder is always last, so removing the last entry drops it.
                        integers.remove(integers.size() - 1);
                    }

                    // From API 30, file access needs the all-files permission. Without it, a
                    // dialog sends the user to the settings screen with request code 1024,
                    // onActivityResult toasts the outcome, and the user must tap the add tile
                    // again.
                    if(Build. VERSION. SDK_INT >= 30){
                        //判断是否是android R以上的版本，是的话需要去动态获取访问全部文件权限

                        if(!Environment.isExternalStorageManager()){
                            //判断是否已经赋予权限
                            new MyDialog();
                            MyDialog.showConfirm(HotIssueNewActivity.this, "本程序需要您同意允许访问文件权限来上传图片与视频", "", "确认", "取消",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            Intent intent = new Intent();
                                            intent.setAction(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                            startActivityForResult(intent,1024);
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            ToastUtil.showToast("请授权访问图片与视频，否则无法上传成功");
                                        }
                                    });
                        }else{
                            PictureSelector.create(HotIssueNewActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .selectionMedia(integers)// 是否传入已选图片 List<LocalMedia> list
                                    .previewImage(true)// 是否可预览图片 true or false
                                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or
                                    .maxSelectNum(isShowVideo ? 8 : 9)// 最大图片选择数量 int
                                    .forResult(1001);
                        }
                    }else{
                        // Below API 30 the runtime grant is requested, and both permissions are
                        // checked again before the picker opens.
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                            if (granted) {
                                if (ActivityCompat.checkSelfPermission(HotIssueNewActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                        && ActivityCompat.checkSelfPermission(HotIssueNewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                    PictureSelector.create(HotIssueNewActivity.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .selectionMedia(integers)// 是否传入已选图片 List<LocalMedia> list
                                            .previewImage(true)// 是否可预览图片 true or false
                                            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or
                                            .maxSelectNum(isShowVideo ? 8 : 9)// 最大图片选择数量 int
                                            .forResult(1001);
                                }
                            } else {
                                Toast.makeText(HotIssueNewActivity.this, "相册需要此权限~", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    //点击预览图片按钮
                    Intent intent = new Intent(HotIssueNewActivity.this, LookFileActivity.class);
                    // The preview gets only real items. Because the placeholder is last, the
                    // tapped position still indexes the same item in the filtered list.
                    if (hasEmpty(mSelectList)) {
                        mLookList.clear();
                        for (LocalMedia media : mSelectList) {
                            if (TextUtils.equals("----", media.getPath())) {
                                continue;
                            }
                            mLookList.add(media);
                        }
                        intent.putExtra("fileList", new Gson().toJson(mLookList));
                    } else {
                        intent.putExtra("fileList", new Gson().toJson(mSelectList));
                    }
                    intent.putExtra("position", position);
                    IntentUtil.startIntent(HotIssueNewActivity.this, intent);
                }
            }
        });
    }




    /**
     * Kept in a field so the sheet's close button can cancel it.
     */
    private BottomSheetDialog bottomSheetDialog;

    /**
     * Shows a bottom sheet whose title depends on type ("话题" for topics, "频道" for channels,
     * anything else for collections). Only the collection variant shows the new button, and a
     * counter tracks the name length against 20 characters.
     */
    public void showMenu(List data, String type) {
        View view = View.inflate(this, R.layout.dia_sheet_issue, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_common);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_icon_title);
        TextView tv_new = (TextView) view.findViewById(R.id.tv_new);
        TextView tv_heji_num = (TextView) view.findViewById(R.id.tv_heji_num);
        EditText text = (EditText) view.findViewById(R.id.et_heji);
        LinearLayout ll_add_heji = (LinearLayout)view.findViewById(R.id.ll_add_heji);
        View heji_line = (View)view.findViewById(R.id.heji_line);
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
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s!=null){
                    String str = s.toString();
                    if(str.length()>20){
                        ToastUtil.showCenterShortToast("合集标题长度不能超过20个字");
                    }
                    tv_heji_num.setText(str.length()+"/20");
                }
            }
        });
        tv_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button toggles between the list and the new-collection form by comparing its
                // own label, and it flips that label each time.
                if(tv_new.getText().equals("新建合集")) {
                    tv_title.setText("新建合集");
                    ll_add_heji.setVisibility(View.VISIBLE);
                    heji_line.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    tv_new.setText("确定");
                }else{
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
        // layoutManager的设置
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // An adapter is attached only for non-empty data; otherwise the list stays empty.
        if (data != null && data.size() > 0) {
            PlayBillAdapter adapter = new PlayBillAdapter(this, data);
            recyclerView.setAdapter(adapter);
        }
        bottomSheetDialog = new BottomSheetDialog(this, R.style.DialogTheme);
        bottomSheetDialog.setContentView(view);
        // 设置弹窗高度
        ((BottomSheetBehavior) BottomSheetBehavior.from((View) view.getParent())).setPeekHeight(getPeekHeight());
        bottomSheetDialog.show();
    }

    /**
     * 弹窗高度为屏幕高度的三分之二
     *
     * @return peekHeight
     */
    protected int getPeekHeight() {
        // Integer division truncates: for 2000 px the result is 2000 - 666 = 1334.
        int peekHeight = getResources().getDisplayMetrics().heightPixels;
        return peekHeight - peekHeight / 3;
    }

    /**
     * 点击事件处理
     */
    @OnClick({R.id.ll_video, R.id.ll_image, R.id.tv_cancel, R.id.tv_department, R.id.tv_fqxz, R.id.tv_submit, R.id.tv_topic, R.id.ll_department, R.id.tv_nick_name, R.id.tv_update_nick_name,R.id.ll_topic,R.id.rl_bianji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_topic:
                // The chosen topic comes back as a TopicListBean event handled by onMessageEvent.
                IntentUtil.startIntent(this, new Intent(this, TopicListActivity.class).putExtra("isShowMore", false));
                break;
            // Uses the same image-only preselection as the grid's add tile, so the result replaces
            // the images and keeps any video.
            case R.id.ll_image:
                List<LocalMedia> integers = new ArrayList<>();
                if (isShowVideo && mSelectList.size() > 1) {
                    integers.addAll(mSelectList.subList(1, mSelectList.size()));
                }
                if (!isShowVideo) {
                    integers.addAll(mSelectList);
                }
                if (hasEmpty(integers)) {
                    integers.remove(integers.size() - 1);
                }
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMedia(integers)// 是否传入已选图片 List<LocalMedia> list
                        .previewImage(true)// 是否可预览图片 true or false
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or
                        .maxSelectNum(isShowVideo ? 8 : 9)// 最大图片选择数量 int
                        .forResult(1001);
                break;
            case R.id.ll_video:
                // Nine entries with no video leave no room to prepend one, so the video picker is
                // refused.
                if (!isShowVideo && mSelectList.size() == 9) {
                    ToastUtil.showToast("你已选择了9张图片");
                    return;
                }
                List<LocalMedia> videoList = new ArrayList<>();
                if (isShowVideo) {
                    // An existing video is passed as the preselection; the result with request
                    // code 1002 replaces index 0.
                    videoList.addAll(mSelectList.subList(0, 1));
                }
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .selectionMedia(videoList)// 是否传入已选视频 List<LocalMedia> list
                        .videoMaxSecond(60)
                        .previewVideo(true)// 是否可预览视频 true or false
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or
                        .maxSelectNum(1)// 最大选择数量 int
                        .forResult(1002);
                break;
            case R.id.rl_bianji:
                    // Picks a single cover image cropped at 16:9; the result arrives with request
                    // code 1005.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .selectionMedia(mFengImage)// 是否传入已选图片 List<LocalMedia> list
                            .previewImage(true)// 是否可预览图片 true or false
                            .enableCrop(true)// 是否裁剪 true or false
                            .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                            .isDragFrame(true)// 是否可拖动裁剪框(固定)
                            .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                            .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or
                            .maxSelectNum(1)// 最大图片选择数量 int
                            .forResult(1005);
                break;
            case R.id.tv_cancel:
                // A blank title, a blank description and at most one list entry (the placeholder)
                // mean nothing to keep, so the screen closes; otherwise the save-draft prompt
                // appears.
                if (TextUtils.isEmpty(etTitle.getText().toString()) && TextUtils.isEmpty(etDes.getText().toString()) && mSelectList.size() <= 1) {
                    finish();
                } else {
                    showSaveData(true);
                }
                break;
            case R.id.tv_department:
                // Tapping the department chip clears it; the chip row hides only if the topic chip
                // is also gone.
                columnId = 0;
                tvDepartment.setText("");
                tvDepartment.setVisibility(View.GONE);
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
            case R.id.tv_fqxz:
                tvfqxz.setSelected(!tvfqxz.isSelected());
                isShowSubmit();
                break;
            case R.id.tv_submit:
                LogUtil.d("tv sub = "+tvSubmit.isSelected());
                //点击提交按钮
                if (tvSubmit.isSelected()) {
                    if (Constants.imageContentLength < 0) {
                        return;
                    }
                    // The description length limit is checked against the current text here as
                    // well as in the text watcher.
                    if (etDes.getText().toString().length() > Constants.imageContentLength) {
                        ToastUtil.showToast("内容最多" + Constants.imageContentLength + "个字");
                        return;
                    }
                    // One entry or fewer is treated as the placeholder alone, so there is nothing
                    // to upload.
                    if (mSelectList.size() <= 1) {
                        ToastUtil.showToast("请选择图片上传");
                        return;
                    }
                    // With nine entries, a placeholder at index 8 means eight real items;
                    // otherwise all nine are real. Lists shorter than nine always end with the
                    // placeholder, so the else branch drops the last entry.
                    if (mSelectList.size() == 9) {
                        if ("----".equals(mSelectList.get(8).getPath())) {
                            // subList returns a view backed by mSelectList. mSelectList must not
                            // change structurally while uploads are running, or later reads of
                            // mLocalList fail. The dialog below blocks outside touches and back
                            // for that reason.
                            mLocalList = mSelectList.subList(0, mSelectList.size() - 1);
                        } else {
                            mLocalList = mSelectList;
                        }
                    } else {
                        mLocalList = mSelectList.subList(0, mSelectList.size() - 1);
                    }
                    // The progress dialog cannot be dismissed by back or an outside touch, so the
                    // user cannot edit the list while uploads run.
                    Dialog dialog = new Dialog(this, R.style.DialogTheme);
                    dialog.setContentView(R.layout.upload_file_layout);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setOnKeyListener(null);
                    dialog.setCancelable(false);
                    dialog.show();
                    TextView tv_describe = dialog.findViewById(R.id.tv_describe);
                    // Counters and collected ids are reset so the totals from one submit attempt
                    // never carry into the next.
                    fileUploadSign = 0;
                    fileSuccessSign = 0;
                    mSelectFileId.clear();
                    fileNowBeans.clear();
                    tv_describe.setText(fileSuccessSign + "/" + mLocalList.size());
                    for (int i = 0; i < mLocalList.size(); i++) {
                        LocalMedia media = mLocalList.get(i);
                        LogUtil.d("path = "+media.getCompressPath());
                        // Prefers compressPath, which onActivityResult fills with the resolved
                        // file path, and falls back to the raw path.
                        File file = new File(TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath());
                        // A new uploader is created for each file, so uploads run independently
                        // and finish in any order.
                        UpLoadUtil upLoadUtil = new UpLoadUtil(accountId,5114);
                        upLoadUtil.uploadFile(file, new UpLoadUtil.LoadCallBack() {
                            @Override
                            public void loadFinish(final String sourceId, final String msg) {
                                // Posting to the view runs the block on the main thread, so the
                                // counter updates and view changes from all callbacks happen one
                                // at a time.
                                tv_describe.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        LogUtil.d("sourceid ="+sourceId+"---"+msg);
                                        // Ids are appended in the order callbacks arrive, not in
                                        // selection order, and failed uploads add theirs too.
                                        mSelectFileId.add(sourceId);
                                        fileUploadSign++;
                                        if (TextUtils.equals(msg, "上传成功")) {
                                            fileSuccessSign++;
                                            tv_describe.setText(fileSuccessSign + "/" + mLocalList.size());
                                        }
                                        // Once every callback has arrived, the dialog closes. For
                                        // example, with three files and two successes the counts
                                        // are 3 and 2, so the failure toast shows; with three
                                        // successes submitNew runs.
                                        if (fileUploadSign == mLocalList.size()) {
                                            dialog.dismiss();
                                            if (fileUploadSign == fileSuccessSign) {
                                                mLoadingDialog.show();
                                                presenter.submitNew(etTitle.getText().toString(), "", etDes.getText().toString(), 72, "", accountId,mSelectFileId);
                                            } else {
                                                ToastUtil.showToast("上传失败,请稍后重试");
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    }
                } else {
                    // When submit is not enabled, a blank or whitespace-only title produces a
                    // prompt.
                    if (etTitle.getText().toString().trim().length() == 0) {
                        ToastUtil.showToast("请输入标题");
                    }
                }
                break;
            // Both the nickname label and its edit button open the same dialog.
            case R.id.tv_nick_name://昵称
            case R.id.tv_update_nick_name://上传人点击修改昵称
                showUpdateName();
                break;
            case R.id.ll_department:
                IntentUtil.startIntent(this, new Intent(HotIssueNewActivity.this, DepartmentClassActivity.class).putExtra("isIssue", true));
                break;
            default:
                break;
        }
    }
    /**
     * Holds the current cover so the cover picker reopens with it preselected.
     */
    private List<LocalMedia> mFengImage = new ArrayList<LocalMedia>();
    @Subscribe
    public void onMessageEvent(TopicListBean.ListBean topic) {
        llSelect.setVisibility(View.VISIBLE);
        tvTopic.setVisibility(View.VISIBLE);
        tvTopic.setText(topic.getName());
        topicId = topic.getId();
    }

    @Subscribe
    public void onMessageEvent(HotClassBean hotClassBean) {
        llSelect.setVisibility(View.VISIBLE);
        tvDepartment.setVisibility(View.VISIBLE);
        tvDepartment.setText(hotClassBean.getName());
        columnId = hotClassBean.getOid();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == RESULT_OK && requestCode == 1001) {
            // Each returned path is resolved to a file path and stored in compressPath, which the
            // upload step reads first.
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : localMedia) {
                media.setCompressPath(getImageContentPath(media.getPath()));
            }
            // With a video present, index 0 is kept and the images after it are replaced;
            // otherwise the whole list is replaced.
            if (isShowVideo) {
                LocalMedia videoMedia = mSelectList.get(0);
                mSelectList.clear();
                mSelectList.add(videoMedia);
                mSelectList.addAll(localMedia);
            } else {
                mSelectList.clear();
                mSelectList.addAll(localMedia);
            }
            LocalMedia media = new LocalMedia();
            media.setPath("----");
            // The placeholder is appended only while room remains: a video plus eight images makes
            // nine entries, so no add tile is added.
            if (mSelectList.size() < 9 && !hasEmpty(mSelectList)) {
                mSelectList.add(media);
            }
            updateSelectFile();
        }
        if (resultCode == RESULT_OK && requestCode == 1002) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            if (localMedia.size() > 0) {
                LocalMedia video = localMedia.get(0);
                video.setCompressPath(getVideoContentPath(video.getPath()));
                if (isShowVideo) {
                    // An existing video is swapped in place. A new one is prepended, so the images
                    // shift right and the placeholder stays last.
                    mSelectList.set(0, video);
                } else {
                    if (mSelectList.size() == 0) {
                        mSelectList.add(video);
                    } else {
                        mSelectList.add(0, video);
                    }
                }
                isShowVideo = true;
            }
            LocalMedia media = new LocalMedia();
            media.setPath("----");
            if (mSelectList.size() < 9 && !hasEmpty(mSelectList)) {
                mSelectList.add(media);
            }
            updateSelectFile();
        }
        if (resultCode == RESULT_OK && requestCode == 1005) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            if (localMedia.size() > 0) {
                LocalMedia video = localMedia.get(0);
                mFengImage.clear();
                mFengImage.add(video);
                // Glide loads the cropped file path into the cover view; mContext is supplied by
                // the base class.
                Glide.with(mContext).load(video.getCutPath()).into(imageview);
            }
        }
        // Reports whether the all-files access requested from the settings screen was granted.
        if (resultCode == RESULT_OK && requestCode == 1024 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                ToastUtil.showToast("获取权限成功，请选择图片或视频上传");
            } else {
                ToastUtil.showToast("未获取到权限，无法上传图片或者视频");
            }
        }

    }

    /**
     * 列表中是否包含添加按钮占位项
     */
    private boolean hasEmpty(List<LocalMedia> list) {
        // A linear scan for the "----" placeholder path.
        for (LocalMedia media : list) {
            if (TextUtils.equals(media.getPath(), "----")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 更新选择的图片信息
     */
    private void updateSelectFile() {
        // Redraws the grid, refreshes the submit state and scrolls to the bottom. The scroll is
        // posted so it runs after the new layout is measured.
        mHotIssueAdapter.notifyDataSetChanged();
        isShowSubmit();
        if (mHotIssueAdapter.getData().size() > 0) {
            fileLine.setVisibility(View.GONE);
            rvFile.setVisibility(View.VISIBLE);
        } else {
            fileLine.setVisibility(View.GONE);
            rvFile.setVisibility(View.VISIBLE);
        }
        scrollView.post(() -> scrollView.fullScroll(ScrollView.FOCUS_DOWN));
    }

    private void initEditTextView() {
        // Records which field last had focus so initInput knows which one to focus, and rechecks
        // the submit state when the title loses focus.
        etTitle.setOnFocusChangeListener((view, b) -> {
            if (b) {
                isSeleteTitle = true;
                tvHint.setVisibility(View.GONE);
            } else {
                String title = etTitle.getText().toString();
                tvHint.setVisibility(View.GONE);
                isShowSubmit();
                isSeleteTitle = false;
            }
        });

        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                isShowSubmit();
            }
        });

        etDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Warns on every edit while the text exceeds a positive limit; submission checks
                // the same limit again.
                if (Constants.imageContentLength > 0 && editable.toString().length() > Constants.imageContentLength) {
                    ToastUtil.showToast("内容最多" + Constants.imageContentLength + "个字");
                }
                isShowSubmit();
            }
        });
    }

    /**
     * 获取焦点
     */
    private void initInput() {
        // The Handler is bound to the main thread's looper, so the callback runs on a later pass
        // of the main loop, after the views are attached. The 500 is the message's what value, and
        // the callback ignores it.
        new Handler(message -> {
            if (isSeleteTitle) {
                etTitle.setFocusable(true);
                etTitle.setFocusableInTouchMode(true);
                etTitle.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.showSoftInput(etTitle, 0);
            } else {
                etDes.setFocusable(true);
                etDes.setFocusableInTouchMode(true);
                etDes.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.showSoftInput(etDes, 0);
            }
            return true;
        }).sendEmptyMessage(500);
    }

    /**
     * 是否显示提交按钮
     */
    private void isShowSubmit() {
        // Only the title decides whether submit is enabled; the media and description do not
        // affect it.
        if (etTitle.getText().toString().length() > 0) {
            tvSubmit.setSelected(true);
        } else if (etTitle.getText().toString().length() == 0) {
            tvSubmit.setSelected(false);
        }
    }

    /**
     * Closes the loading dialog and shows the presenter's error message.
     */
    @Override
    public void fail(String erroInfo) {
        mLoadingDialog.dismiss();
        ToastUtil.showToast(erroInfo);
    }

    /**
     * Closes the loading dialog, confirms success and closes the screen.
     */
    @Override
    public void onSubmitSuccess() {
        mLoadingDialog.dismiss();
        ToastUtil.showToast("上传成功");
        finish();
    }

    private HotIssuePresenter presenter;

    /**
     * Matches only the placeholder path.
     */
    private boolean isEmptyMedia(LocalMedia medias) {
        return TextUtils.equals("----", medias.getPath());
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Above API 28, treats the path as a content Uri and reads the DATA column from its first row.
     * managedQuery ties the cursor to this activity's lifecycle. On older levels the input is
     * returned unchanged.
     */
    public String getVideoContentPath(String contentUri) {
        String imgPath = contentUri;
        if (Build.VERSION.SDK_INT > 28) {
            String[] proj = {MediaStore.Video.Media.DATA};
            Cursor actualimagecursor = managedQuery(Uri.parse(contentUri), proj, null, null, null);
            int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            actualimagecursor.moveToFirst();
            imgPath = actualimagecursor.getString(actual_image_column_index);
        }
        return imgPath;
    }

    /**
     * The image counterpart of getVideoContentPath, querying the images DATA column instead.
     */
    public String getImageContentPath(String contentUri) {
        String imgPath = contentUri;
        if (Build.VERSION.SDK_INT > 28) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor actualimagecursor = managedQuery(Uri.parse(contentUri), proj, null, null, null);
            int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            actualimagecursor.moveToFirst();
            imgPath = actualimagecursor.getString(actual_image_column_index);
        }
        return imgPath;
    }

    /**
     * 退出 || 进入数据弹框
     */
    private void showSaveData(boolean isHint) {
        // isHint true is the exit prompt (save or discard, then close); false is the restore
        // prompt shown when the screen opens. Both prompts use the "issue_save_bean_json"
        // preference key.
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setContentView(R.layout.dia_hint_layout);
        TextView tv_text = dialog.findViewById(R.id.tv_text);
        TextView tv_enter = (TextView) dialog.findViewById(R.id.tv_enter);
        if (isHint) {
            tv_text.setText("保留此次编辑吗?");
            tv_enter.setText("保存");
        } else {
            tv_text.setText("继续上次的编辑?");
            tv_enter.setText("确认");
        }
        dialog.findViewById(R.id.ll_modify_phone).setSelected(ProjectApplication.isInNightMode());
        dialog.findViewById(R.id.iv_line1).setSelected(ProjectApplication.isInNightMode());
        dialog.findViewById(R.id.iv_line2).setSelected(ProjectApplication.isInNightMode());
        tv_enter.setOnClickListener(v -> {
            if (isHint) {
                //保存数据
                String saveData = getSaveJson();
                // The draft is written before finish so the next visit can offer to restore it.
                PreferencesUtil.setPreferences(this, "issue_save_bean_json", saveData);
                dialog.dismiss();
                finish();
            } else {
                //读取数据
                String saveData = PreferencesUtil.getStringPreferences(this, "issue_save_bean_json");
                // The stored JSON is parsed back into IssueSaveBean and applied to the form.
                IssueSaveBean issueSaveBean = new Gson().fromJson(saveData, IssueSaveBean.class);
                disassembleData(issueSaveBean);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isHint) {
                    // Declining clears the stored draft in both modes; only the exit prompt also
                    // closes the screen.
                    PreferencesUtil.setPreferences(HotIssueNewActivity.this, "issue_save_bean_json", "");
                    dialog.dismiss();
                    finish();
                } else {
                    PreferencesUtil.setPreferences(HotIssueNewActivity.this, "issue_save_bean_json", "");
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * 进行序列化
     */
    private String getSaveJson() {
        // The list is saved as-is, including the placeholder, so a restored list already ends with
        // its add tile.
        IssueSaveBean issueSaveBean = new IssueSaveBean();
        issueSaveBean.setTitle(etTitle.getText().toString());
        issueSaveBean.setDes(etDes.getText().toString());
        issueSaveBean.setmSelectList(mSelectList);
        issueSaveBean.setColumnId(columnId);
        issueSaveBean.setTopicId(topicId);
        issueSaveBean.setTopicName(tvTopic.getText().toString());
        issueSaveBean.setColumnName(tvDepartment.getText().toString());
        return new Gson().toJson(issueSaveBean);
    }

    /**
     * 进行反序列化
     *
     * @param issueSaveBean
     */
    private void disassembleData(IssueSaveBean issueSaveBean) {
        etTitle.setText(issueSaveBean.getTitle());
        etDes.setText(issueSaveBean.getDes());
        // The current list is replaced only when the saved one is non-empty; an empty saved list
        // leaves the existing placeholder in place.
        if (issueSaveBean.getmSelectList().size() > 0) mSelectList.clear();
        mSelectList.addAll(issueSaveBean.getmSelectList());
        // A video is inferred from a positive duration on the first item, which restores the rule
        // that index 0 holds the video.
        isShowVideo = mSelectList.size() > 0 && mSelectList.get(0).getDuration() > 0;
        // Each chip is restored only when its saved name is non-empty, since the names are saved
        // from the chip text.
        if (!TextUtils.isEmpty(issueSaveBean.getTopicName())) {
            topicId = issueSaveBean.getTopicId();
            llSelect.setVisibility(View.VISIBLE);
            tvTopic.setVisibility(View.VISIBLE);
            tvTopic.setText(issueSaveBean.getTopicName());
        }
        if (!TextUtils.isEmpty(issueSaveBean.getColumnName())) {
            columnId = issueSaveBean.getColumnId();
            llSelect.setVisibility(View.VISIBLE);
            tvDepartment.setVisibility(View.VISIBLE);
            tvDepartment.setText(issueSaveBean.getColumnName());
        }
        updateSelectFile();
    }

    /**
     * 进行修改昵称展示
     */
    private void showUpdateName() {
        // Lets the user choose between the fixed default name and a custom one, and writes the
        // choice to tvNickName.
        View view = getLayoutInflater().inflate(R.layout.issue_update_name_layout, null);
        final Dialog dialog = new Dialog(this, R.style.TransDialogTheme);
        dialog.setContentView(view);
        dialog.show();

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Resets the window alpha to fully opaque whenever the dialog closes.
                WindowManager.LayoutParams params = HotIssueNewActivity.this.getWindow().getAttributes();
                params.alpha = 1f;
                HotIssueNewActivity.this.getWindow().setAttributes(params);
            }
        });

        TextView tv_rxwy = (TextView) view.findViewById(R.id.tv_rxwy);
        // The default-name option starts selected.
        tv_rxwy.setSelected(true);

        EditText et_nick_name = view.findViewById(R.id.et_nick_name);

        et_nick_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Focus on the edit text selects it and deselects the default option; losing focus
                // hides the keyboard.
                et_nick_name.setSelected(b);
                tv_rxwy.setSelected(!b);
                if (!b) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_nick_name.getWindowToken(), 0);
                }
            }
        });

        // Taking focus onto the default option removes it from the edit text, which fires that
        // field's listener and hides the keyboard.
        tv_rxwy.setOnClickListener(view1 -> {
            tv_rxwy.setSelected(true);
            et_nick_name.setSelected(false);
            tv_rxwy.setFocusable(true);
            tv_rxwy.setFocusableInTouchMode(true);
            tv_rxwy.requestFocus();
        });

        // Confirm applies the default name, or a non-empty custom name; an empty custom name keeps
        // the dialog open.
        view.findViewById(R.id.tv_ok).setOnClickListener(view1 -> {
            //进行确认按钮的绑定
            if (tv_rxwy.isSelected()) {
                //起点网友
                tvNickName.setText("起点网友");
                dialog.dismiss();
            } else {
                String nickName = et_nick_name.getText().toString();
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtil.showToast("昵称不能为空");
                } else {
                    tvNickName.setText(nickName);
                    dialog.dismiss();
                }
            }
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(view1 -> dialog.dismiss());
    }

    @Override
    public void onBackPressed() {
        // Uses the same emptiness test as the cancel button: close directly when nothing is
        // entered, otherwise offer to save a draft.
        if (TextUtils.isEmpty(etTitle.getText().toString()) && TextUtils.isEmpty(etDes.getText().toString()) && mSelectList.size() <= 1) {
            finish();
        } else {
            showSaveData(true);
        }
    }
}
