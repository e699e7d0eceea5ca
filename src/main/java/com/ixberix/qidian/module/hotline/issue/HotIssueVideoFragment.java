package com.ixberix.qidian.module.hotline.issue;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.WebActivity;
import com.ixberix.qidian.bean.HotClassBean;
import com.ixberix.qidian.bean.NewsNoticeBean;
import com.ixberix.qidian.bean.TopicListBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.module.hotline.department.DepartmentClassActivity;
import com.ixberix.qidian.module.hotline.issue.presenter.HotIssuePresenter;
import com.ixberix.qidian.module.hotline.issue.ui.HotIssueUi;
import com.ixberix.qidian.util.socket.UpLoadUtil;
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

import butterknife.BindView;
import butterknife.OnClick;

import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.LoadingDialog;
import net.obvitra.common.widget.MyDialog;

import org.greenrobot.eventbus.Subscribe;

/**
 * 视频: the video-post tab of IssueMainActivity, the fragment form of HotIssueVideoActivity,
 * posting under the chosen media account (setUserAccontData). One video, an optional cropped
 * cover (else a frame of the video), title and text.
 */
public class HotIssueVideoFragment extends BaseFragment implements HotIssueUi {
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_fqxz)
    TextView tvfqxz;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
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
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;

    /**
     * The one video picked (request 1002) and the cropped cover (request 1005), at most one each.
     */
    private List<LocalMedia> nowVideo = new ArrayList<>();
    private List<LocalMedia> mFengImage = new ArrayList<>();
    private List<String> mSelectFileId = new ArrayList<>();
    private String thumbId = "";
    private int fileUploadSign;
    private int fileSuccessSign;
    private int topicId;
    private int columnId = 0;
    private HotIssuePresenter presenter;
    private LoadingDialog mLoadingDialog;
    private RxPermissions rxPermissions;
    List<NewsNoticeBean> list = new ArrayList<>();
    private String accountId = "0";

    public HotIssueVideoFragment() {
        super(R.layout.activity_issue_video);
    }

    /**
     * The accounts the user may post under; the post goes to ProjectApplication.nowAcountId.
     */
    public void setUserAccontData(List<NewsNoticeBean> list) {
        this.list = list;
        accountId = ProjectApplication.nowAcountId + "";
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        presenter = new HotIssuePresenter(this);
        registerEventBus();
        tvfqxz.setSelected(true);
        if (ProjectApplication.getCurrentUser() != null) {
            tvNickName.setText(ProjectApplication.getCurrentUser().getNickName());
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("已阅读并同意《起点新闻创作公约》 ");
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("url", "https://assets.portal.example/static/html/userNotice.html");
                IntentUtil.startIntent(getContext(), intent);
            }
        }, 6, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#E62F31")), 6, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvfqxz.setMovementMethod(LinkMovementMethod.getInstance());
        tvfqxz.setText(builder);
        tvfqxz.setHighlightColor(getResources().getColor(R.color.transparent));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rxPermissions = new RxPermissions(getActivity());
        mLoadingDialog = new LoadingDialog(getContext());
        mLoadingDialog.setText("上传中...");
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvSubmit.setSelected(s.length() > 0);
            }
        });
    }

    @OnClick({R.id.ll_video, R.id.rl_bianji, R.id.tv_genghuan, R.id.tv_bianji, R.id.tv_cancel, R.id.tv_submit, R.id.ll_department,
            R.id.tv_department, R.id.ll_topic, R.id.tv_topic, R.id.tv_fqxz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_video:
            case R.id.rl_bianji:
            case R.id.tv_genghuan:
                withFileAccess(() -> PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .selectionMedia(new ArrayList<>())
                        .videoMaxSecond(1200)
                        .recordVideoSecond(600)
                        .previewVideo(true)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .maxSelectNum(1)
                        .forResult(1002));
                break;
            case R.id.tv_bianji:
                withFileAccess(() -> PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMedia(mFengImage)
                        .previewImage(true)
                        .enableCrop(true)
                        .hideBottomControls(true)
                        .withAspectRatio(9, 16)
                        .freeStyleCropEnabled(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .maxSelectNum(1)
                        .forResult(1005));
                break;
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_submit:
                if (!tvSubmit.isSelected()) {
                    ToastUtil.showCenterShortToast("请输入标题");
                } else if (Constants.videoContentLength > 0 && etDes.getText().toString().length() > Constants.videoContentLength) {
                    ToastUtil.showToast("内容最多" + Constants.videoContentLength + "个字");
                } else if (nowVideo.size() == 0) {
                    ToastUtil.showCenterShortToast("请选择视频上传");
                } else {
                    upload();
                }
                break;
            case R.id.ll_topic:
                IntentUtil.startIntent(getContext(), new Intent(getContext(), TopicListActivity.class).putExtra("isShowMore", false));
                break;
            case R.id.ll_department:
                IntentUtil.startIntent(getContext(), new Intent(getContext(), DepartmentClassActivity.class).putExtra("isIssue", true));
                break;
            case R.id.tv_department:
                columnId = 0;
                tvDepartment.setText("");
                tvDepartment.setVisibility(View.GONE);
                if (tvTopic.getVisibility() == View.GONE) llSelect.setVisibility(View.GONE);
                break;
            case R.id.tv_topic:
                topicId = 0;
                tvTopic.setText("");
                tvTopic.setVisibility(View.GONE);
                if (tvDepartment.getVisibility() == View.GONE) llSelect.setVisibility(View.GONE);
                break;
            case R.id.tv_fqxz:
                tvfqxz.setSelected(!tvfqxz.isSelected());
                break;
        }
    }

    /**
     * Uploads the video and its cover, a frame of the video when no cover was cropped, then
     * submits once both uploads succeeded.
     */
    private void upload() {
        Dialog uploadDialog = new Dialog(getActivity(), R.style.DialogTheme);
        uploadDialog.setContentView(R.layout.upload_file_layout);
        uploadDialog.setCanceledOnTouchOutside(false);
        uploadDialog.show();
        TextView tv_describe = uploadDialog.findViewById(R.id.tv_describe);
        fileUploadSign = 0;
        fileSuccessSign = 0;
        mSelectFileId.clear();
        tv_describe.setText("0/2");
        UpLoadUtil.LoadCallBack callBack = (sourceId, msg) -> tv_describe.post(() -> {
            if (msg.contains("视频")) {
                mSelectFileId.add(sourceId);
            } else {
                thumbId = sourceId;
            }
            fileUploadSign++;
            if (msg.contains("上传成功")) {
                fileSuccessSign++;
                tv_describe.setText(fileSuccessSign + "/2");
            }
            if (fileUploadSign == 2) {
                uploadDialog.dismiss();
                if (fileUploadSign == fileSuccessSign) {
                    mLoadingDialog.show();
                    presenter.submitNew(etTitle.getText().toString(), "", etDes.getText().toString(), 76, thumbId, accountId, mSelectFileId);
                } else {
                    ToastUtil.showToast("上传失败,请稍后重试");
                }
            }
        });
        LocalMedia video = nowVideo.get(0);
        new UpLoadUtil(accountId, 5114).uploadFile(new File(TextUtils.isEmpty(video.getCompressPath()) ? video.getPath() : video.getCompressPath()), callBack, "视频");
        if (mFengImage.size() > 0) {
            new UpLoadUtil(accountId, 5114).uploadFile(new File(mFengImage.get(0).getCutPath()), callBack, "图片");
        } else {
            Glide.with(this).asBitmap().load(video.getPath()).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    resource.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    new UpLoadUtil(accountId, 5114).uploadFile(baos, callBack, "图片");
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }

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
    public void onMessageEvent(TopicListBean.ListBean bean) {
        // The other tabs of IssueMainActivity listen too; only the shown one takes the choice.
        if (isHidden()) return;
        llSelect.setVisibility(View.VISIBLE);
        tvTopic.setVisibility(View.VISIBLE);
        tvTopic.setText(bean.getName());
        topicId = bean.getId();
    }

    @Subscribe
    public void onMessageEvent(HotClassBean bean) {
        if (isHidden()) return;
        llSelect.setVisibility(View.VISIBLE);
        tvDepartment.setVisibility(View.VISIBLE);
        tvDepartment.setText(bean.getName());
        columnId = bean.getOid();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
        if (localMediaList.size() == 0) return;
        LocalMedia media = localMediaList.get(0);
        if (requestCode == 1002) {
            media.setCompressPath(getVideoContentPath(media.getPath()));
            nowVideo.clear();
            nowVideo.add(media);
            tv_genghuan.setVisibility(View.VISIBLE);
            Glide.with(this).load(media.getPath()).into(imageview);
        } else if (requestCode == 1005) {
            mFengImage.clear();
            mFengImage.add(media);
            Glide.with(this).load(media.getCutPath()).into(imageview);
        }
    }

    private String getVideoContentPath(String uri) {
        if (Build.VERSION.SDK_INT > 28) {
            Cursor cursor = getActivity().managedQuery(Uri.parse(uri), new String[]{MediaStore.Video.Media.DATA}, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            cursor.moveToFirst();
            uri = cursor.getString(columnIndex);
        }
        return uri;
    }

    @Override
    public void fail(String erroInfo) {
        mLoadingDialog.dismiss();
        ToastUtil.showToast(erroInfo);
    }

    @Override
    public void onSubmitSuccess() {
        mLoadingDialog.dismiss();
        ToastUtil.showToast("上传成功");
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        unRegisterEventBus();
        super.onDestroy();
    }

    /**
     * Called by IssueMainActivity for this tab: an empty form closes the screen, otherwise the user
     * is asked first.
     */
    public void onBackPressed() {
        if (TextUtils.isEmpty(etTitle.getText().toString()) && TextUtils.isEmpty(etDes.getText().toString()) && nowVideo.size() == 0) {
            getActivity().finish();
        } else {
            MyDialog.showConfirm(getActivity(), "放弃此次编辑吗?", "", "确认", "取消",
                    (dialog, which) -> getActivity().finish(), null);
        }
    }
}
