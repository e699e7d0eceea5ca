/*
 * A screen for composing a post with a title, a description, a nickname, an optional topic and
 * department, and up to nine attachments, one of which may be a video. mSelectList is the single
 * attachment list: the grid adapter shows it, the upload loop reads it, and the draft JSON saves
 * it. isShowVideo marks index 0 of that list as the video. The topic and department are picked on
 * other screens and come back through EventBus, which is registered in getData and unregistered in
 * onDestroy. Submitting uploads every file first, collects the returned ids, and only then calls
 * the presenter, which answers through fail or onSubmitSuccess.
 */
package com.ixberix.qidian.module.hotline.issue;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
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
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.WebActivity;
import com.ixberix.qidian.adapter.HotIssueAdapter;
import com.ixberix.qidian.bean.HotClassBean;
import com.ixberix.qidian.bean.IssueSaveBean;
import com.ixberix.qidian.bean.TopicListBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.eventbus.OnLineBeginEvent;
import com.ixberix.qidian.module.hotline.department.DepartmentClassActivity;
import com.ixberix.qidian.module.hotline.issue.presenter.HotIssuePresenter;
import com.ixberix.qidian.module.hotline.issue.ui.HotIssueUi;
import com.ixberix.qidian.util.socket.UpLoadUtil;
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
 * Implements HotIssueUi so the presenter can report the submit outcome back to this screen.
 */
public class HotIssueActivity extends BaseSlideCloseActivity implements HotIssueUi {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(com.daasuu.ei.R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.file_line)
    View fileLine;
    @BindView(R.id.ll_topic)
    LinearLayout ll_topic;
    @BindView(R.id.tv_hot_topic)
    TextView tv_hot_topic;
    @BindView(R.id.ll_department)
    LinearLayout ll_department;

    //是否选择了标题
    private boolean isSeleteTitle = true;

    /**
     * The adapter is built on this exact list instance, so changing it and then calling
     * notifyDataSetChanged is enough to refresh the grid. When isShowVideo is true, element 0 is
     * the video and the rest are images.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    //终期选择的文件id集合
    private List<String> mSelectFileId = new ArrayList<>();
    /**
     * Created in initView over mSelectList; updateSelectFile reads its getData() to decide whether
     * the grid is shown.
     */
    private HotIssueAdapter mHotIssueAdapter;
    /**
     * A value of 0 means no topic; tapping the topic chip resets it to 0, and the topic event or a
     * restored draft sets it.
     */
    private int topicId;
    /**
     * A value of 0 means no department; set from HotClassBean.getOid() or from a restored draft.
     */
    private int columnId = 0;
    private HotIssuePresenter presenter;
    private LoadingDialog mLoadingDialog;
    /**
     * Created in initView and used by the image and video pickers to request the storage
     * permissions at runtime.
     */
    RxPermissions rxPermissions;
    @BindView(R.id.tv_fqxz)
    TextView tvfqxz;
    //已上传完成的文件数与上传成功的文件数
    private int fileUploadSign;
    /**
     * Counts only the callbacks whose message equals the success text, while fileUploadSign counts
     * every callback. Submission happens only when both counters equal the list size.
     */
    private int fileSuccessSign;
    //已选文件中第一个是否为视频
    private boolean isShowVideo;

    /**
     * The base class receives the layout id and inflates it; the views bound with BindView depend
     * on that layout.
     */
    public HotIssueActivity() {
        super(R.layout.activity_hot_issue);
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        // In night mode the status and navigation bars take the dark colour and the layout fits
        // the system windows. The day branch instead uses white bars with dark status bar icons.
        if (ProjectApplication.isInNightMode()){
            ImmersionBar.with(this)
                    .statusBarColor(R.color.t373737)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .navigationBarColor(R.color.t373737)
                    .fitsSystemWindows(true)
                    .fullScreen(true)
                    .init();
        }else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.white)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .navigationBarColor(R.color.white)
                    .fullScreen(true)
                    .init();
        }

    }
    @Override
    protected void getData() {
        // The presenter holds this activity as its HotIssueUi, so submit results arrive in fail
        // and onSubmitSuccess.
        presenter = new HotIssuePresenter(this);
        // Registration must happen before a picker screen posts its selection; otherwise
        // onMessageEvent would miss it.
        EventBus.getDefault().register(this);
        String topicName = getIntent().getStringExtra("topicName");
        // When a switch equals "on", its row is hidden, and the user cannot pick a department or
        // topic from this screen.
        String objButtonSwtich = getIntent().getStringExtra("objButtonSwtich");
        String topicButtonSwtich = getIntent().getStringExtra("topicButtonSwtich");
        if(TextUtils.equals("on",objButtonSwtich)){
            ll_department.setVisibility(View.GONE);
        }
        if(TextUtils.equals("on",topicButtonSwtich)){
            ll_topic.setVisibility(View.GONE);
        }
        // A topic handed in by the caller is shown as a fixed chip and suppresses the
        // continue-draft prompt. topicId defaults to 0 if the extra is missing.
        if (!TextUtils.isEmpty(topicName)){
            topicId = getIntent().getIntExtra("topicId", 0);
            llSelect.setVisibility(View.VISIBLE);
            tv_hot_topic.setVisibility(View.VISIBLE);
            tv_hot_topic.setText(topicName);
        }else if (!TextUtils.isEmpty(PreferencesUtil.getStringPreferences(this, "issue_save_bean_json"))){
           //如果没有专题内容就要检查是否需要 继续上次编辑
            showSaveData(false);
        }

        // The agreement starts out checked, so the submit button can enable as soon as the title
        // and description pass isShowSubmit.
        tvfqxz.setSelected(true);
        //获取用户信息
        UserBean currentUser = ProjectApplication.getCurrentUser();
        // getCurrentUser is dereferenced directly, so this screen expects a logged-in user.
        tvNickName.setText(currentUser.getNickName());

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String xy = "同意《起点新闻网友发帖须知》";
        spannableStringBuilder.append(xy);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(HotIssueActivity.this, WebActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("url", "https://assets.news.example/static/html/userNotice.html");
                IntentUtil.startIntent(HotIssueActivity.this, intent);
            }
        };
        // The span runs from the opening book-title mark up to and including the closing one; the
        // +1 is needed because the span end is exclusive. For this 14-character string that is
        // start 2 and end 14.
        spannableStringBuilder.setSpan(clickableSpan, xy.indexOf("《"), xy.indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#3B89FF")), xy.indexOf("《"), xy.indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView never passes taps to the ClickableSpan.
        tvfqxz.setMovementMethod(LinkMovementMethod.getInstance());
        tvfqxz.setText(spannableStringBuilder);
        // A transparent highlight stops the link from flashing a coloured background when it is
        // pressed.
        tvfqxz.setHighlightColor(getResources().getColor(R.color.transparent));

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rxPermissions = new RxPermissions(this);
        // Wires focus validation and the text watchers before initInput queues the keyboard
        // message that moves focus.
        initEditTextView();

        initInput();
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setText("上传中...");
        // A three-column grid, so the full nine attachments fill three rows.
        rvFile.setLayoutManager(new GridLayoutManager(this, 3));
        mHotIssueAdapter = new HotIssueAdapter(R.layout.image_item, mSelectList);
        rvFile.setAdapter(mHotIssueAdapter);

        mHotIssueAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    // The video is always at index 0, so deleting position 0 while isShowVideo is
                    // true removes the video and must clear the flag. Otherwise the next image
                    // would be treated as the video.
                    if(isShowVideo&&position==0){
                        isShowVideo=false;
                    }
                    mSelectList.remove(position);
                    updateSelectFile();
                }
            }
        });

        mHotIssueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Intent intent = new Intent(HotIssueActivity.this, LookFileActivity.class);
                // The whole list is sent as JSON together with the tapped index, so the viewer can
                // page through every attachment starting at that item.
                String fileList = new Gson().toJson(mSelectList);
                intent.putExtra("fileList",fileList);
                intent.putExtra("position",position);
                IntentUtil.startIntent(HotIssueActivity.this,intent);
            }
        });

    }


    /**
     * Shared click handler for every bound view. Each case below either edits selection state or
     * starts another screen.
     */
    @OnClick(value = {R.id.tv_cancel, R.id.tv_nick_name, R.id.tv_department, R.id.tv_topic, R.id.tv_submit, R.id.tv_fqxz,
            R.id.tv_update_nick_name,R.id.ll_image,R.id.ll_video,R.id.ll_department,R.id.ll_topic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // With no title, no description and no attachments the screen closes at once.
                // Otherwise showSaveData(true) asks whether to keep a draft.
                if(TextUtils.isEmpty(etTitle.getText().toString())&&
                   TextUtils.isEmpty(etDes.getText().toString())&&
                        mSelectList.size()<=0){
                    finish();
                }else {
                    //保留还是继续发表
                    showSaveData(true);
                }
                break;
            case R.id.tv_update_nick_name:
            case R.id.tv_nick_name:     //昵称
                showUpdateName();
                break;
            case R.id.tv_department:    //部门
                // Tapping the department chip removes the department. The selection row hides only
                // when the topic chip and the fixed hot-topic chip are also gone.
                columnId = 0;
                tvDepartment.setText("");
                tvDepartment.setVisibility(View.GONE);
                if(tvTopic.getVisibility()==View.GONE&&tv_hot_topic.getVisibility()==View.GONE){
                    llSelect.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_topic:         //话题
                // Mirrors the department case for the topic chip, resetting topicId to 0.
                topicId = 0;
                tvTopic.setText("");
                tvTopic.setVisibility(View.GONE);
                if(tvDepartment.getVisibility()==View.GONE&&tv_hot_topic.getVisibility()==View.GONE){
                    llSelect.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_submit:        //发表
                // The selected state of tvSubmit serves as the enabled flag maintained by
                // isShowSubmit, so taps are ignored while the input is invalid.
                if (tvSubmit.isSelected()) {
                    if (mSelectList.size() > 0) {
                        //发帖 ，带图片或视频的
                        //先弹框上传文件
                        Dialog uploadDialog = new Dialog(HotIssueActivity.this, R.style.DialogTheme);
                        uploadDialog.setContentView(R.layout.upload_file_layout);
                        // The dialog cannot be dismissed by an outside touch or the back key, so
                        // the user waits until every upload callback has returned.
                        uploadDialog.setCanceledOnTouchOutside(false);
                        uploadDialog.setOnKeyListener(null);
                        uploadDialog.setCancelable(false);
                        uploadDialog.show();
                        TextView tv_describe = uploadDialog.findViewById(R.id.tv_describe);
                        // Counters and collected ids are reset on each attempt, so a retry after a
                        // failure starts from 0/N.
                        fileUploadSign=0;
                        fileSuccessSign=0;
                        mSelectFileId.clear();
                        tv_describe.setText(fileSuccessSign+"/"+mSelectList.size());
                        for (LocalMedia localMedia:mSelectList) {
                            // onActivityResult stores the resolved file path in compressPath, so
                            // that path is preferred and the raw picker path is the fallback.
                            String path = TextUtils.isEmpty(localMedia.getCompressPath())?
                                    localMedia.getPath() : localMedia.getCompressPath();
                            File file=new File(path);
                            // A separate uploader is created for each file, and each callback is
                            // handled independently as it arrives.
                            UpLoadUtil upLoadUtil = new UpLoadUtil("upload.news.example");
                            upLoadUtil.uploadFile(file, new UpLoadUtil.LoadCallBack() {
                                @Override
                                public void loadFinish(String sourceId,String msg) {
                                    // The callback work is posted to the dialog's view, so the
                                    // counters and UI are only touched on the main thread,
                                    // whatever thread the callback arrives on.
                                    tv_describe.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            LogUtil.d("sourceid ="+sourceId+"---"+msg);
                                            // Ids are appended in completion order, not selection
                                            // order, and an id is added even when the message is
                                            // not the success text.
                                            mSelectFileId.add(sourceId);
                                            fileUploadSign+=1;
                                            // Success is recognised only by an exact match of the
                                            // message text.
                                            if(TextUtils.equals(msg,"上传成功")){
                                                fileSuccessSign+=1;
                                                tv_describe.setText(fileSuccessSign+"/"+mSelectList.size());
                                            }
                                            // The decision waits for the last callback. For
                                            // example, with 3 files and 2 successes,
                                            // fileUploadSign is 3 and fileSuccessSign is 2, so a
                                            // failure toast is shown and nothing is submitted.
                                            if(fileUploadSign==mSelectList.size()){
                                                uploadDialog.dismiss();
                                                if(fileUploadSign==fileSuccessSign){
                                                    mLoadingDialog.show();
                                                    // The title, description, selected ids and the
                                                    // nickname currently shown are all read from the
                                                    // views at this moment.
                                                    presenter.submit(etTitle.getText().toString(), etDes.getText().toString(),
                                                            topicId, columnId, tvNickName.getText().toString(), mSelectFileId);
                                                }else {
                                                    ToastUtil.showToast("上传失败,请稍后重试");
                                                }
                                            }
                                         }
                                    });

                                }
                            });

                        }

                    } else {
                        //只有文字的
                        mLoadingDialog.show();
                        // The text-only path skips the upload dialog and passes mSelectFileId to
                        // the presenter as it stands.
                        presenter.submit(etTitle.getText().toString(), etDes.getText().toString(), topicId, columnId, tvNickName.getText().toString(), mSelectFileId);
                    }
                }
                break;
            case R.id.tv_fqxz:
                // Toggles agreement and recomputes the submit state, since an unchecked agreement
                // disables submission.
                tvfqxz.setSelected(!tvfqxz.isSelected());
                isShowSubmit();
                break;
            case R.id.ll_image:
                // The picker is preselected with the images only; the video at index 0 is skipped
                // when present. The cap drops to 8 when a video exists, so video plus images never
                // exceeds nine.
                List<LocalMedia> selectMedia = new ArrayList<>();
                if(isShowVideo&&mSelectList.size()>1){
                    selectMedia.addAll(mSelectList.subList(1,mSelectList.size()));
                }
                if(!isShowVideo){
                    selectMedia.addAll(mSelectList);
                }
                LogUtil.d("进入打开图片选择器.. = "+(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R));
                // On Android 11 and later, all-files access is required before the picker opens.
                // Without it, a confirm dialog sends the user to the system settings page.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){

                    if(!Environment.isExternalStorageManager()){
                        LogUtil.d("无超级权限");
                        MyDialog.showConfirm(HotIssueActivity.this, "本程序需要您同意允许访问文件权限来上传图片与视频"
                                                 , "", "确认", "取消", (dialog, which) -> {
                                            //android 11 之后的 访问其他应用私有目录
                                            Intent intent = new Intent();
                                            intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                            // Request code 1024 is not handled in
                                            // onActivityResult, so after granting access the user
                                            // must tap the image button again.
                                            HotIssueActivity.this.startActivityForResult(intent, 1024);
                        },(dialog, which) -> {
                            //取消
                            ToastUtil.showToast("请授权访问图片与视频，否则无法上传成功");
                        });
                    }else {
                        LogUtil.d("aboolean 有权限");
                        // The runtime storage permissions are requested as well, and each grant is
                        // re-checked with checkSelfPermission before the picker opens.
                        rxPermissions.request(WRITE_EXTERNAL_STORAGE,READ_EXTERNAL_STORAGE).subscribe(
                                aboolean -> {
                                    LogUtil.d("aboolean = "+aboolean);
                                    if (aboolean) {
                                        if (ActivityCompat.checkSelfPermission(HotIssueActivity.this,
                                                READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                                && ActivityCompat.checkSelfPermission(HotIssueActivity.this,
                                                WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                            // Multiple image selection with preview; the result
                                            // returns in onActivityResult under request code 1001.
                                            PictureSelector.create(HotIssueActivity.this)
                                                    .openGallery(PictureMimeType.ofImage())
                                                    .selectionMedia(selectMedia)
                                                    .previewImage(true)
                                                    .selectionMode(PictureConfig.MULTIPLE)
                                                    .maxSelectNum(isShowVideo?8:9)
                                                    .forResult(1001);
                                        }
                                    } else {
                                        // When the permission request is denied, only a toast is
                                        // shown and the picker stays closed.
                                        Toast.makeText(HotIssueActivity.this, "相册需要此权限~", Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }

                }else {
                    //Android 11 -以前的安全模式 读取相册图片与视频

                    rxPermissions.request(WRITE_EXTERNAL_STORAGE,READ_EXTERNAL_STORAGE).subscribe(
                            aboolean -> {
                                LogUtil.d("aboolean = "+aboolean);
                                if (aboolean) {
                                    if (ActivityCompat.checkSelfPermission(HotIssueActivity.this,
                                            READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                            && ActivityCompat.checkSelfPermission(HotIssueActivity.this,
                                            WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                        PictureSelector.create(HotIssueActivity.this)
                                                .openGallery(PictureMimeType.ofImage())
                                                .selectionMedia(selectMedia)
                                                .previewImage(true)
                                                .selectionMode(PictureConfig.MULTIPLE)
                                                .maxSelectNum(isShowVideo?8:9)
                                                .forResult(1001);
                                    }
                                } else {
                                    Toast.makeText(HotIssueActivity.this, "相册需要此权限~", Toast.LENGTH_SHORT).show();
                                }
                            });
                }


                break;
            case R.id.ll_video:
                // Nine images with no video leave no room for a video. With a video present, the
                // list can hold nine because the video takes one of them.
                if(!isShowVideo&&mSelectList.size()==9){
                    ToastUtil.showToast("你已选择了9张图片");
                    return;
                }
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                    if(!Environment.isExternalStorageManager()){
                        MyDialog.showConfirm(HotIssueActivity.this, "本程序需要您同意允许访问文件权限来上传图片与视频"
                                                 , "", "确认", "取消", (dialog, which) -> {
                                            //android 11 之后的 访问其他应用私有目录
                                            Intent intent = new Intent();
                                            intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                            HotIssueActivity.this.startActivityForResult(intent, 1024);
                        },(dialog, which) -> {
                                    //取消
                                    ToastUtil.showToast("请授权访问图片与视频，否则无法上传成功");
                                });
                    }else{
                        // An existing video is preselected so the picker replaces it. Selection is
                        // limited to one clip of at most 60 seconds, with the result under request
                        // code 1002. This branch opens directly once all-files access is granted,
                        // without the runtime request.
                        PictureSelector.create(HotIssueActivity.this)
                                .openGallery(PictureMimeType.ofVideo())
                                .selectionMedia(isShowVideo?mSelectList.subList(0,1):new ArrayList<>())
                                .videoMaxSecond(60)
                                .previewVideo(true)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .maxSelectNum(1)
                                .forResult(1002);
                    }
                }else {
                    // Before Android 11 the video picker opens only after both storage permissions
                    // are granted and re-checked.
                    rxPermissions.request(WRITE_EXTERNAL_STORAGE,READ_EXTERNAL_STORAGE).subscribe(
                            aboolean -> {
                                if (aboolean) {
                                    if (ActivityCompat.checkSelfPermission(HotIssueActivity.this,
                                            READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                            && ActivityCompat.checkSelfPermission(HotIssueActivity.this,
                                            WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                        PictureSelector.create(HotIssueActivity.this)
                                                .openGallery(PictureMimeType.ofVideo())
                                                .selectionMedia(isShowVideo?mSelectList.subList(0,1):new ArrayList<>())
                                                .videoMaxSecond(60)
                                                .previewVideo(true)
                                                .selectionMode(PictureConfig.MULTIPLE)
                                                .maxSelectNum(1)
                                                .forResult(1002);
                                    }
                                } else {
                                    Toast.makeText(HotIssueActivity.this, "相册需要此权限~", Toast.LENGTH_SHORT).show();
                                }
                            });
                }

                break;
            case R.id.ll_department:
                // The department screen returns its choice by posting a HotClassBean on EventBus,
                // which the second onMessageEvent receives.
                Intent i2 = new Intent(HotIssueActivity.this, DepartmentClassActivity.class);
                i2.putExtra("isIssue",true);
                IntentUtil.startIntent(HotIssueActivity.this,i2);
                break;
            case R.id.ll_topic:
                // The topic screen returns its choice as a TopicListBean.ListBean event.
                Intent i1 = new Intent(HotIssueActivity.this, TopicListActivity.class);
                i1.putExtra("isShowMore",false);
                IntentUtil.startIntent(HotIssueActivity.this,i1);
                break;
        }
    }

    /**
     * Uses the default EventBus thread mode, so it runs on the thread that posted the event. It
     * shows the topic chip and stores the id used at submit.
     */
    @Subscribe
    public void onMessageEvent(TopicListBean.ListBean listBean) {
        // 接收到事件后的处理逻辑
        llSelect.setVisibility(View.VISIBLE);
        tvTopic.setVisibility(View.VISIBLE);
        tvTopic.setText(listBean.getName());
        topicId = listBean.getId();
    }

    /**
     * Shows the department chip and takes columnId from getOid, which is what submit sends.
     */
    @Subscribe
    public void onMessageEvent(HotClassBean listBean) {
        // 接收到事件后的处理逻辑
        llSelect.setVisibility(View.VISIBLE);
        tvDepartment.setVisibility(View.VISIBLE);
        tvDepartment.setText(listBean.getName());
        columnId = listBean.getOid();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For each picked image, the picker path is resolved to a file path and stored in
        // compressPath, where the upload loop reads it.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media:selectList) {
                String androidQToPath = getImageContentPath(media.getPath());
                media.setCompressPath(androidQToPath);
            }
           // The picker returns the whole image set, because the current images were preselected,
           // so the list is rebuilt. The video, if any, is kept at the front; for example, video
           // plus 2 images with 3 images picked becomes video plus 3.
           if(isShowVideo){
               LocalMedia media = mSelectList.get(0);
               mSelectList.clear();
               mSelectList.add(media);
               mSelectList.addAll(selectList);
           }else {
               mSelectList.clear();
               mSelectList.addAll(selectList);
           }
            updateSelectFile();
        }
        if (resultCode == RESULT_OK && requestCode == 1002) {
            // 视频选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // A new video replaces the one at index 0, or is inserted at the front otherwise,
            // keeping the rule that the video is always first.
            if (selectList.size()>0){
                LocalMedia media = selectList.get(0);
                String androidQToPath = getVideoContentPath(media.getPath());
                media.setCompressPath(androidQToPath);

                if(isShowVideo){
                    mSelectList.set(0,media);
                }else {
                    if(mSelectList.size()==0){
                        mSelectList.add(media);
                    }else {
                        mSelectList.add(0,media);
                    }
                }
                isShowVideo = true;
            }
            // Runs even when nothing was picked, so the grid visibility and submit state are
            // always recomputed.
            updateSelectFile();
        }
    }

    //更新用户选择的视频图片数据
    private void updateSelectFile() {
        // The adapter shares mSelectList, so a plain notify is enough to show list changes.
        mHotIssueAdapter.notifyDataSetChanged();
        isShowSubmit();
        // The divider and grid are shown only while at least one attachment exists.
        if (mHotIssueAdapter.getData().size() > 0) {
            fileLine.setVisibility(View.VISIBLE);
            rvFile.setVisibility(View.VISIBLE);
        } else {
            fileLine.setVisibility(View.GONE);
            rvFile.setVisibility(View.GONE);
        }
        //滚动到底部
        scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
    }

    //对标题失去焦点时进行输入内容验证
    private void initEditTextView() {

        // Validates the title when it loses focus: fewer than 5 or at least 30 characters shows
        // the hint, so 29 passes and 30 fails. isSeleteTitle becomes false only for a valid title,
        // and initInput reads it to choose which field gets the keyboard.
        etTitle.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                //获取焦点
                isSeleteTitle = true;
                tvHint.setVisibility(View.GONE);
            } else {
                //失去焦点
                String string = etTitle.getText().toString();
                if (string.length() < 5) {
                    tvHint.setText("标题不能少于5个字");
                    tvHint.setVisibility(View.VISIBLE);
                } else if (string.length() >= 30) {
                    tvHint.setText("标题不能大于30个字");
                    tvHint.setVisibility(View.VISIBLE);
                } else {
                    tvHint.setVisibility(View.GONE);
                    isShowSubmit();
                    isSeleteTitle = false;
                }
            }

        });

        // Re-evaluates submit on every edit, so the button tracks the title length live, not only
        // on focus loss.
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isShowSubmit();
            }
        });

        // The description needs at least one character, so every edit here can flip the submit
        // state too.
        etDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isShowSubmit();
            }
        });

    }

    //弹出键盘
    private void initInput() {
        // The Handler is bound to the looper of the thread that creates it, here the main thread,
        // so focusing and showing the keyboard run after the current setup work finishes.
        Handler handler = new Handler(msg -> {

            if (isSeleteTitle) {
                etTitle.setFocusable(true);
                etTitle.setFocusableInTouchMode(true);
                etTitle.requestFocus();
                //弹出键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(etTitle, 0);
                }
            } else {
                etDes.setFocusable(true);
                etDes.setFocusableInTouchMode(true);
                etDes.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(etDes, 0);
                }
            }


            // Returning true marks the message as handled.
            return true;

        });
        // 500 is only the message's what code; the message is queued with no delay.
        handler.sendEmptyMessage(500);
    }

    /**
     * Submit is enabled only when the title length is 5 to 29, the description is non-empty and
     * the agreement is checked. For example, a 4-character title keeps it disabled whatever else
     * is filled in.
     */
    private void isShowSubmit() {
        if (etTitle.getText().toString().length() < 5
                || etTitle.getText().toString().length() >= 30
                || etDes.getText().toString().length() <= 0
                || !tvfqxz.isSelected()) {
            tvSubmit.setSelected(false);
        } else {
            tvSubmit.setSelected(true);
        }

    }

    @Override
    public void fail(String info) {
        // Closes the loading dialog opened before presenter.submit and shows the presenter's
        // message.
        mLoadingDialog.dismiss();
        ToastUtil.showToast(info);
    }

    @Override
    public void onSubmitSuccess() {
        mLoadingDialog.dismiss();
        // The OnLineBeginEvent post lets other subscribers react to the new post before the
        // success screen opens and this screen closes.
        EventBus.getDefault().post(new OnLineBeginEvent());
        IntentUtil.startIntent(this, HotIssueSuccessActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Paired with the register call in getData, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * On Android 10 and later the picker path is treated as a content URI, and the file path is
     * read from the MediaStore DATA column of the first row. On older versions the input comes
     * back unchanged. managedQuery ties the cursor to this activity's lifecycle.
     */
    public String getVideoContentPath(String uri) {
        //如果大于android 9正常使用
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            Cursor cursor = managedQuery(Uri.parse(uri), new String[]{MediaStore.Video.Media.DATA}, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            cursor.moveToFirst();
            uri = cursor.getString(columnIndex);
        }
        return uri;
    }

    /**
     * Same resolution as getVideoContentPath but uses the images DATA column.
     */
    public String getImageContentPath(String uri) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            Cursor cursor = managedQuery(Uri.parse(uri), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            uri = cursor.getString(columnIndex);
        }
        return uri;
    }

    /**
     * isClose true is the exit prompt: confirm saves the draft JSON and closes, cancel erases the
     * draft and closes. isClose false is the startup prompt: confirm restores the stored draft,
     * cancel erases it and stays open.
     */
    private void showSaveData(boolean isClose) {

        Dialog submitDialog = new Dialog(this, R.style.DialogTheme);
        submitDialog.setContentView(R.layout.dia_hint_layout);
        TextView tv_text = submitDialog.findViewById(R.id.tv_text);
        TextView tv_enter = submitDialog.findViewById(R.id.tv_enter);

        if(isClose){
            tv_text.setText("保留此次编辑吗?");
            tv_enter.setText("保存");
        }else {
            tv_text.setText("继续上次的编辑?");
            tv_enter.setText("确认");
        }

        // These views take selected state in night mode, which lets their drawables switch to the
        // dark look.
        submitDialog.findViewById(R.id.ll_modify_phone).setSelected(ProjectApplication.isInNightMode());
        submitDialog.findViewById(R.id.iv_line1).setSelected(ProjectApplication.isInNightMode());
        submitDialog.findViewById(R.id.iv_line2).setSelected(ProjectApplication.isInNightMode());
        tv_enter.setOnClickListener(v -> {

            if(isClose){
                PreferencesUtil.setPreferences(this,"issue_save_bean_json",getSaveJson());
                submitDialog.dismiss();
                finish();

            }else {
                String issueJson = PreferencesUtil.getStringPreferences(this, "issue_save_bean_json");
                // The draft is parsed back with the same Gson mapping that getSaveJson used to
                // write it.
                IssueSaveBean issueSaveBean = new Gson().fromJson(issueJson, IssueSaveBean.class);
                disassembleData(issueSaveBean);
                submitDialog.dismiss();
            }

        });
        submitDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isClose){
                    // Storing an empty string erases the draft, because getData only offers a
                    // restore when the stored value is non-empty.
                    PreferencesUtil.setPreferences(HotIssueActivity.this,"issue_save_bean_json","");
                    submitDialog.dismiss();
                    finish();
                }else {
                    PreferencesUtil.setPreferences(HotIssueActivity.this,"issue_save_bean_json","");
                    submitDialog.dismiss();
                }


            }
        });
        submitDialog.show();
    }



    /**
     * Saves the title, description, attachments and the topic and department ids and names. The
     * names are stored because disassembleData uses a non-empty name to decide whether to restore
     * each selection.
     */
    private String getSaveJson() {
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

    private void disassembleData(IssueSaveBean issueSaveBean) {

        etTitle.setText(issueSaveBean.getTitle());
        etDes.setText(issueSaveBean.getDes());
        // Appends rather than replaces; this is called from the startup prompt, when the list is
        // still empty.
        mSelectList.addAll(issueSaveBean.getmSelectList());
        // A positive duration on the first item marks it as the video, restoring the index-0 video
        // rule.
        isShowVideo = mSelectList.size() > 0 && mSelectList.get(0).getDuration() > 0;

        // The id is restored only together with a non-empty name, so a saved id without a name
        // stays at its current value.
        if(!TextUtils.isEmpty(issueSaveBean.getTopicName())){
            topicId = issueSaveBean.getTopicId();
            llSelect.setVisibility(View.VISIBLE);
            tvTopic.setVisibility(View.VISIBLE);
            tvTopic.setText(issueSaveBean.getTopicName());
        }
        if(!TextUtils.isEmpty(issueSaveBean.getColumnName())){
            columnId = issueSaveBean.getColumnId();
            llSelect.setVisibility(View.VISIBLE);
            tvDepartment.setVisibility(View.VISIBLE);
            tvDepartment.setText(issueSaveBean.getColumnName());
        }

        // Refreshes the grid, the divider and the submit state after restoring.
        updateSelectFile();
    }

    private void showUpdateName(){
        // Lets the user choose between the default nickname and a custom one. Selected state marks
        // the active choice: focusing the edit field selects custom, and tapping the default
        // option moves focus back to it.
        View inflate = getLayoutInflater().inflate(R.layout.issue_update_name_layout, null);
        Dialog mBottomListDialog = new Dialog(this, R.style.TransDialogTheme);
        mBottomListDialog.setContentView(inflate);
        mBottomListDialog.show();
        mBottomListDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                // Restores full window opacity when the dialog closes.
                WindowManager.LayoutParams lp = HotIssueActivity.this.getWindow().getAttributes();
                lp.alpha = 1f;
                HotIssueActivity.this.getWindow().setAttributes(lp);
            }
        });

        TextView tv_rxwy = inflate.findViewById(R.id.tv_rxwy);
        tv_rxwy.setSelected(true);
        EditText et_nick_name = inflate.findViewById(R.id.et_nick_name);
        et_nick_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                et_nick_name.setSelected(hasFocus);
                tv_rxwy.setSelected(!hasFocus);
                if(!hasFocus){
                    // Hides the keyboard when the nickname field loses focus, so it does not stay
                    // open after switching back to the default option.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_nick_name.getWindowToken(), 0);
                }
            }
        });
        tv_rxwy.setOnClickListener(v -> {
            tv_rxwy.setSelected(true);
            et_nick_name.setSelected(false);
            tv_rxwy.setFocusable(true);
            tv_rxwy.setFocusableInTouchMode(true);
            tv_rxwy.requestFocus();
        });
        inflate.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // With the default option selected, a fixed default nickname is applied. Otherwise an
            // empty custom name is rejected with a toast and the dialog stays open.
            if(tv_rxwy.isSelected()){
                tvNickName.setText("起点网友");
                mBottomListDialog.dismiss();
            }else {
                String string = et_nick_name.getText().toString();
                if(TextUtils.isEmpty(string)){
                    ToastUtil.showToast("昵称不能为空");
                }else {
                    tvNickName.setText(string);
                    mBottomListDialog.dismiss();
                }
            }
        });
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(v -> mBottomListDialog.dismiss());

    }

    @Override
    public void onBackPressed() {
        // Same rule as the cancel button. super is never called, so back only closes directly when
        // there is nothing to save.
        if(TextUtils.isEmpty(etTitle.getText().toString())&&
           TextUtils.isEmpty(etDes.getText().toString())&&
           mSelectList.size()<=0){
            finish();
        }else {
            //保留还是继续发表
            showSaveData(true);
        }
    }
}
