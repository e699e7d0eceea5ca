package com.ixberix.qidian.module.hotline.issue;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.rmt.qidiannews.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.PreferencesUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.LoadingDialog;
import net.obvitra.common.widget.MyDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 七点热线问政: the hotline message tab of IssueMainActivity, the fragment form of HotIssueActivity.
 * Title (5 to 29 characters), description, up to nine pictures or one video plus eight pictures,
 * department and topic; files go up through UpLoadUtil, then the message goes to the hotline.
 */
public class HotLineIssueFragment extends BaseFragment implements HotIssueUi {
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.tv_hot_topic)
    TextView tv_hot_topic;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(com.daasuu.ei.R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.file_line)
    View fileLine;
    @BindView(R.id.tv_fqxz)
    TextView tvfqxz;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.ll_topic)
    LinearLayout ll_topic;
    @BindView(R.id.ll_department)
    LinearLayout ll_department;

    /**
     * While isShowVideo is true the chosen video sits at index 0 and pictures follow.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private List<String> mSelectFileId = new ArrayList<>();
    private HotIssueAdapter mHotIssueAdapter;
    private int topicId;
    private int columnId = 0;
    private HotIssuePresenter presenter;
    private LoadingDialog mLoadingDialog;
    private RxPermissions rxPermissions;
    private int fileUploadSign;
    private int fileSuccessSign;
    private boolean isShowVideo;

    public HotLineIssueFragment() {
        super(R.layout.activity_hot_issue);
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        presenter = new HotIssuePresenter(this);
        registerEventBus();
        // The opening screen (a circle or topic page) hands its topic and switches to
        // IssueMainActivity, as HotIssueActivity reads them from its own intent.
        Intent intent = getActivity().getIntent();
        String topicName = intent.getStringExtra("topicName");
        if (TextUtils.equals("on", intent.getStringExtra("objButtonSwtich"))) {
            ll_department.setVisibility(View.GONE);
        }
        if (TextUtils.equals("on", intent.getStringExtra("topicButtonSwtich"))) {
            ll_topic.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(topicName)) {
            topicId = intent.getIntExtra("topicId", 0);
            llSelect.setVisibility(View.VISIBLE);
            tv_hot_topic.setVisibility(View.VISIBLE);
            tv_hot_topic.setText(topicName);
        } else if (!TextUtils.isEmpty(PreferencesUtil.getStringPreferences(getContext(), "issue_save_bean_json"))) {
            showSaveData(false);
        }
        tvfqxz.setSelected(true);
        UserBean currentUser = ProjectApplication.getCurrentUser();
        if (currentUser != null) {
            tvNickName.setText(currentUser.getNickName());
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String xy = "同意《起点新闻网友发帖须知》";
        builder.append(xy);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent web = new Intent(getContext(), WebActivity.class);
                web.putExtra("type", 1);
                web.putExtra("url", "https://assets.news.example/static/html/userNotice.html");
                IntentUtil.startIntent(getContext(), web);
            }
        }, xy.indexOf("《"), xy.indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#3B89FF")), xy.indexOf("《"), xy.indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvfqxz.setMovementMethod(LinkMovementMethod.getInstance());
        tvfqxz.setText(builder);
        tvfqxz.setHighlightColor(getResources().getColor(R.color.transparent));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rxPermissions = new RxPermissions(getActivity());
        mLoadingDialog = new LoadingDialog(getContext());
        mLoadingDialog.setText("上传中...");
        etTitle.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                tvHint.setVisibility(View.GONE);
            } else {
                String title = etTitle.getText().toString();
                if (title.length() < 5) {
                    tvHint.setText("标题不能少于5个字");
                    tvHint.setVisibility(View.VISIBLE);
                } else if (title.length() >= 30) {
                    tvHint.setText("标题不能大于30个字");
                    tvHint.setVisibility(View.VISIBLE);
                } else {
                    tvHint.setVisibility(View.GONE);
                    isShowSubmit();
                }
            }
        });
        TextWatcher watcher = new TextWatcher() {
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
        };
        etTitle.addTextChangedListener(watcher);
        etDes.addTextChangedListener(watcher);
        rvFile.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mHotIssueAdapter = new HotIssueAdapter(R.layout.image_item, mSelectList);
        rvFile.setAdapter(mHotIssueAdapter);
        mHotIssueAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    if (isShowVideo && position == 0) {
                        isShowVideo = false;
                    }
                    mSelectList.remove(position);
                    updateSelectFile();
                }
            }
        });
        mHotIssueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), LookFileActivity.class);
                intent.putExtra("fileList", new Gson().toJson(mSelectList));
                intent.putExtra("position", position);
                IntentUtil.startIntent(getContext(), intent);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_update_nick_name:
            case R.id.tv_nick_name:
                showUpdateName();
                break;
            case R.id.tv_department:
                columnId = 0;
                tvDepartment.setText("");
                tvDepartment.setVisibility(View.GONE);
                if (tvTopic.getVisibility() == View.GONE && tv_hot_topic.getVisibility() == View.GONE) {
                    llSelect.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_topic:
                topicId = 0;
                tvTopic.setText("");
                tvTopic.setVisibility(View.GONE);
                if (tvDepartment.getVisibility() == View.GONE && tv_hot_topic.getVisibility() == View.GONE) {
                    llSelect.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_submit:
                // The selected state is the enabled flag that isShowSubmit sets.
                if (tvSubmit.isSelected()) {
                    submit();
                }
                break;
            case R.id.tv_fqxz:
                tvfqxz.setSelected(!tvfqxz.isSelected());
                isShowSubmit();
                break;
            case R.id.ll_image:
                List<LocalMedia> selectMedia = new ArrayList<>();
                if (isShowVideo && mSelectList.size() > 1) {
                    selectMedia.addAll(mSelectList.subList(1, mSelectList.size()));
                }
                if (!isShowVideo) {
                    selectMedia.addAll(mSelectList);
                }
                withFileAccess(() -> PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMedia(selectMedia)
                        .previewImage(true)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .maxSelectNum(isShowVideo ? 8 : 9)
                        .forResult(1001));
                break;
            case R.id.ll_video:
                if (!isShowVideo && mSelectList.size() == 9) {
                    ToastUtil.showToast("你已选择了9张图片");
                    return;
                }
                withFileAccess(() -> PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .selectionMedia(isShowVideo ? mSelectList.subList(0, 1) : new ArrayList<>())
                        .videoMaxSecond(60)
                        .previewVideo(true)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .maxSelectNum(1)
                        .forResult(1002));
                break;
            case R.id.ll_department:
                IntentUtil.startIntent(getContext(), new Intent(getContext(), DepartmentClassActivity.class).putExtra("isIssue", true));
                break;
            case R.id.ll_topic:
                IntentUtil.startIntent(getContext(), new Intent(getContext(), TopicListActivity.class).putExtra("isShowMore", false));
                break;
        }
    }

    /**
     * Uploads every chosen file, then submits the message with the file ids once all of them
     * succeeded; a text-only message is submitted at once.
     */
    private void submit() {
        if (mSelectList.size() <= 0) {
            mLoadingDialog.show();
            presenter.submit(etTitle.getText().toString(), etDes.getText().toString(), topicId, columnId, tvNickName.getText().toString(), mSelectFileId);
            return;
        }
        Dialog uploadDialog = new Dialog(getActivity(), R.style.DialogTheme);
        uploadDialog.setContentView(R.layout.upload_file_layout);
        uploadDialog.setCanceledOnTouchOutside(false);
        uploadDialog.show();
        TextView tv_describe = uploadDialog.findViewById(R.id.tv_describe);
        fileUploadSign = 0;
        fileSuccessSign = 0;
        mSelectFileId.clear();
        tv_describe.setText(fileSuccessSign + "/" + mSelectList.size());
        for (LocalMedia localMedia : mSelectList) {
            String path = TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath() : localMedia.getCompressPath();
            new UpLoadUtil("upload.news.example").uploadFile(new File(path), (sourceId, msg) -> tv_describe.post(() -> {
                mSelectFileId.add(sourceId);
                fileUploadSign++;
                if (TextUtils.equals(msg, "上传成功")) {
                    fileSuccessSign++;
                    tv_describe.setText(fileSuccessSign + "/" + mSelectList.size());
                }
                if (fileUploadSign == mSelectList.size()) {
                    uploadDialog.dismiss();
                    if (fileUploadSign == fileSuccessSign) {
                        mLoadingDialog.show();
                        presenter.submit(etTitle.getText().toString(), etDes.getText().toString(),
                                topicId, columnId, tvNickName.getText().toString(), mSelectFileId);
                    } else {
                        ToastUtil.showToast("上传失败,请稍后重试");
                    }
                }
            }));
        }
    }

    /**
     * From Android 11 all-files access comes first (the settings screen answers 1024); then the
     * storage permissions are asked and the picker opens.
     */
    private void withFileAccess(Runnable openPicker) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            MyDialog.showConfirm(getActivity(), "本程序需要您同意允许访问文件权限来上传图片与视频", "", "确认", "取消",
                    (dialog, which) -> startActivityForResult(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION), 1024),
                    (dialog, which) -> ToastUtil.showToast("请授权访问图片与视频，否则无法上传成功"));
            return;
        }
        rxPermissions.request(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                openPicker.run();
            } else {
                ToastUtil.showToast("相册需要此权限~");
            }
        });
    }

    @Subscribe
    public void onMessageEvent(TopicListBean.ListBean listBean) {
        // The other tabs of IssueMainActivity listen too; only the shown one takes the choice.
        if (isHidden()) return;
        llSelect.setVisibility(View.VISIBLE);
        tvTopic.setVisibility(View.VISIBLE);
        tvTopic.setText(listBean.getName());
        topicId = listBean.getId();
    }

    @Subscribe
    public void onMessageEvent(HotClassBean listBean) {
        if (isHidden()) return;
        llSelect.setVisibility(View.VISIBLE);
        tvDepartment.setVisibility(View.VISIBLE);
        tvDepartment.setText(listBean.getName());
        columnId = listBean.getOid();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                media.setCompressPath(getContentPath(media.getPath(), MediaStore.Images.Media.DATA));
            }
            if (isShowVideo) {
                LocalMedia media = mSelectList.get(0);
                mSelectList.clear();
                mSelectList.add(media);
            } else {
                mSelectList.clear();
            }
            mSelectList.addAll(selectList);
            updateSelectFile();
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(0);
                media.setCompressPath(getContentPath(media.getPath(), MediaStore.Video.Media.DATA));
                if (isShowVideo) {
                    mSelectList.set(0, media);
                } else {
                    mSelectList.add(0, media);
                }
                isShowVideo = true;
            }
            updateSelectFile();
        }
    }

    private void updateSelectFile() {
        mHotIssueAdapter.notifyDataSetChanged();
        isShowSubmit();
        int visibility = mSelectList.size() > 0 ? View.VISIBLE : View.GONE;
        fileLine.setVisibility(visibility);
        rvFile.setVisibility(visibility);
        scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
    }

    /**
     * Submit is enabled only for a title of 5 to 29 characters, a non-empty description and the
     * notice agreed to.
     */
    private void isShowSubmit() {
        tvSubmit.setSelected(etTitle.getText().toString().length() >= 5
                && etTitle.getText().toString().length() < 30
                && etDes.getText().toString().length() > 0
                && tvfqxz.isSelected());
    }

    /**
     * Above Android 9 the picker path is a content Uri and its DATA column holds the file path.
     */
    private String getContentPath(String uri, String column) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            Cursor cursor = getActivity().managedQuery(Uri.parse(uri), new String[]{column}, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(column);
            cursor.moveToFirst();
            uri = cursor.getString(columnIndex);
        }
        return uri;
    }

    @Override
    public void fail(String info) {
        mLoadingDialog.dismiss();
        ToastUtil.showToast(info);
    }

    @Override
    public void onSubmitSuccess() {
        mLoadingDialog.dismiss();
        EventBus.getDefault().post(new OnLineBeginEvent());
        IntentUtil.startIntent(getContext(), HotIssueSuccessActivity.class);
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        unRegisterEventBus();
        super.onDestroy();
    }

    /**
     * On leaving (isClose) the draft is kept or dropped and the screen closes; on opening, the kept
     * draft is restored or dropped.
     */
    private void showSaveData(boolean isClose) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        dialog.setContentView(R.layout.dia_hint_layout);
        TextView tv_text = dialog.findViewById(R.id.tv_text);
        TextView tv_enter = dialog.findViewById(R.id.tv_enter);
        tv_text.setText(isClose ? "保留此次编辑吗?" : "继续上次的编辑?");
        tv_enter.setText(isClose ? "保存" : "确认");
        dialog.findViewById(R.id.ll_modify_phone).setSelected(ProjectApplication.isInNightMode());
        dialog.findViewById(R.id.iv_line1).setSelected(ProjectApplication.isInNightMode());
        dialog.findViewById(R.id.iv_line2).setSelected(ProjectApplication.isInNightMode());
        tv_enter.setOnClickListener(v -> {
            if (isClose) {
                PreferencesUtil.setPreferences(getContext(), "issue_save_bean_json", getSaveJson());
                dialog.dismiss();
                getActivity().finish();
            } else {
                String json = PreferencesUtil.getStringPreferences(getContext(), "issue_save_bean_json");
                disassembleData(new Gson().fromJson(json, IssueSaveBean.class));
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            PreferencesUtil.setPreferences(getContext(), "issue_save_bean_json", "");
            dialog.dismiss();
            if (isClose) {
                getActivity().finish();
            }
        });
        dialog.show();
    }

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
        mSelectList.addAll(issueSaveBean.getmSelectList());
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
     * With tv_rxwy selected the fixed name 起点网友 is used, otherwise the typed name, which must not
     * be empty.
     */
    private void showUpdateName() {
        View inflate = getLayoutInflater().inflate(R.layout.issue_update_name_layout, null);
        Dialog dialog = new Dialog(getActivity(), R.style.TransDialogTheme);
        dialog.setContentView(inflate);
        dialog.show();
        TextView tv_rxwy = inflate.findViewById(R.id.tv_rxwy);
        tv_rxwy.setSelected(true);
        EditText et_nick_name = inflate.findViewById(R.id.et_nick_name);
        et_nick_name.setOnFocusChangeListener((v, hasFocus) -> {
            et_nick_name.setSelected(hasFocus);
            tv_rxwy.setSelected(!hasFocus);
            if (!hasFocus) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_nick_name.getWindowToken(), 0);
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
            if (tv_rxwy.isSelected()) {
                tvNickName.setText("起点网友");
                dialog.dismiss();
            } else if (TextUtils.isEmpty(et_nick_name.getText().toString())) {
                ToastUtil.showToast("昵称不能为空");
            } else {
                tvNickName.setText(et_nick_name.getText().toString());
                dialog.dismiss();
            }
        });
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Called by IssueMainActivity for this tab: an empty form closes the screen, otherwise the
     * draft dialog asks first.
     */
    public void onBackPressed() {
        if (TextUtils.isEmpty(etTitle.getText().toString()) && TextUtils.isEmpty(etDes.getText().toString())
                && mSelectList.size() <= 0) {
            getActivity().finish();
        } else {
            showSaveData(true);
        }
    }
}
