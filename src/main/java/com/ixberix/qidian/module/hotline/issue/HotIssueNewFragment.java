package com.ixberix.qidian.module.hotline.issue;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.WebActivity;
import com.ixberix.qidian.adapter.HotIssueAdapter;
import com.ixberix.qidian.bean.CdnBean;
import com.ixberix.qidian.bean.HotClassBean;
import com.ixberix.qidian.bean.HotDepartmentBean;
import com.ixberix.qidian.bean.NewsNoticeBean;
import com.ixberix.qidian.bean.TopicListBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.module.circle.circleTopicList.CircleTopicClassActivity;
import com.ixberix.qidian.module.circle.select.SelectClassActivity;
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
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.LoadingDialog;
import net.obvitra.common.widget.MyDialog;

import org.greenrobot.eventbus.Subscribe;

/**
 * 图文: the picture-post tab of IssueMainActivity, posting under the chosen media account
 * (setUserAccontData). Title, text, up to nine pictures or one video plus eight pictures, an
 * optional cover, and the circle options of a post: circle, subjects, tags, originality.
 */
public class HotIssueNewFragment extends BaseFragment implements HotIssueUi {
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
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
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.rl_bianji)
    RelativeLayout rl_bianji;
    @BindView(R.id.tv_bianji)
    TextView tv_bianji;
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.rv_common)
    RecyclerView rv_common;
    @BindView(R.id.tv_name_hao)
    TextView tv_name_hao;
    @BindView(R.id.tv_select_biaoqian)
    TextView tv_select_biaoqian;
    @BindView(R.id.tv_select_biaoqian_1)
    TextView tv_select_biaoqian_1;
    @BindView(R.id.iv_icon_hao)
    ImageView iv_icon_hao;
    @BindView(R.id.hs_scroll)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.tv_select)
    TextView tv_select;
    @BindView(R.id.tv_select_huati)
    TextView tv_select_huati;
    @BindView(R.id.cb_origen)
    CheckBox cb_origen;
    @BindView(R.id.cb_publish_circle)
    CheckBox cb_publish_circle;
    @BindView(R.id.ll_topic_con)
    LinearLayout ll_topic_con;
    @BindView(R.id.ll_cb_circle)
    LinearLayout ll_cb_circle;
    @BindView(R.id.ll_cb_yuanchang)
    LinearLayout ll_cb_yuanchang;

    /**
     * While isShowVideo is true the chosen video sits at index 0 and pictures follow.
     */
    protected List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Chosen cover, at most one; it is uploaded with the files and sent as thumbId.
     */
    private List<LocalMedia> mFengImage = new ArrayList<>();
    private List<String> mSelectFileId = new ArrayList<>();
    private List<String> subjectId = new ArrayList<>();
    private List<HotClassBean> topicLists = new ArrayList<>();
    private HotDepartmentBean hotDepartmentBean;
    private String thumbId = "";
    private int fileUploadSign;
    private int fileSuccessSign;
    private int topicId;
    private int columnId = 0;
    private boolean isShowVideo;
    /**
     * DepartmentClassActivity and CircleTopicClassActivity both answer with a HotClassBean, so the
     * picker opened last tells a department from a subject.
     */
    private boolean isPickHuati;
    private HotIssueAdapter mHotIssueAdapter;
    protected HotIssuePresenter presenter;
    private LoadingDialog mLoadingDialog;
    private RxPermissions rxPermissions;
    List<NewsNoticeBean> list = new ArrayList<>();
    protected String accountId = "0";

    public HotIssueNewFragment() {
        super(R.layout.frg_issue_pic);
    }

    /**
     * The accounts the user may post under; the current one is ProjectApplication.nowAcountId.
     */
    public void setUserAccontData(List<NewsNoticeBean> list) {
        this.list = list;
        accountId = ProjectApplication.nowAcountId + "";
        showAccount();
    }

    /**
     * Shows the list entry of the current account; nowMemberData, when set, is shown instead.
     */
    protected void showAccount() {
        if (tv_name_hao == null) return;
        for (NewsNoticeBean bean : list) {
            if (ProjectApplication.nowAcountId == bean.getId()) {
                MyGlideUtils.loadIvCircleBitmap(getContext(), bean.getAvatar(), iv_icon_hao);
                tv_name_hao.setText(bean.getAtName());
            }
        }
        if (ProjectApplication.nowMemberData != null) {
            MyGlideUtils.loadIvCircleBitmap(getContext(), ProjectApplication.nowMemberData.getAvatar(), iv_icon_hao);
            tv_name_hao.setText(ProjectApplication.nowMemberData.getName());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) showAccount();
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        presenter = new HotIssuePresenter(this);
        registerEventBus();
        tvfqxz.setSelected(true);
        if (ProjectApplication.getCurrentUser() != null) {
            tvNickName.setText(ProjectApplication.getCurrentUser().getNickName());
        }
        SpannableStringBuilder spannableStr = new SpannableStringBuilder();
        spannableStr.append("已阅读并同意《起点新闻创作公约》 ");
        spannableStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("url", "https://assets.portal.example/static/html/userNotice.html");
                IntentUtil.startIntent(getContext(), intent);
            }
        }, 6, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStr.setSpan(new ForegroundColorSpan(Color.parseColor("#E62F31")), 6, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvfqxz.setMovementMethod(LinkMovementMethod.getInstance());
        tvfqxz.setText(spannableStr);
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
        rv_common.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mHotIssueAdapter = new HotIssueAdapter(R.layout.image_item, mSelectList);
        rv_common.setAdapter(mHotIssueAdapter);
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
        tv_select.setOnClickListener(v -> IntentUtil.startIntent(getContext(), SelectClassActivity.class));
        tv_select_huati.setOnClickListener(v -> {
            isPickHuati = true;
            IntentUtil.startIntent(getContext(), new Intent(getContext(), CircleTopicClassActivity.class).putExtra("isIssue", true));
        });
        ll_cb_circle.setOnClickListener(v -> cb_publish_circle.setChecked(!cb_publish_circle.isChecked()));
        ll_cb_yuanchang.setOnClickListener(v -> cb_origen.setChecked(!cb_origen.isChecked()));
        tv_select_biaoqian_1.setOnClickListener(v -> showTags(getRequiredTags(), tv_select_biaoqian_1, false));
        tv_select_biaoqian.setOnClickListener(v -> showTags(getOptionalTags(), tv_select_biaoqian, true));
        // A circle or subject page that opened the publisher hands its circle or subject over
        // through Constants; IssueMainActivity clears both when it closes.
        if (Constants.hotDepartmentBean != null) {
            onCircleEvent(Constants.hotDepartmentBean);
        }
        if (Constants.hotClassBean != null) {
            addHuati(Constants.hotClassBean);
        }
        showAccount();
    }

    private List<CdnBean.Tags> getRequiredTags() {
        return ProjectApplication.requiredTags.size() == 0 ? Constants.requiredTags : ProjectApplication.requiredTags;
    }

    private List<CdnBean.Tags> getOptionalTags() {
        return ProjectApplication.optionalTags.size() == 0 ? Constants.optionalTags : ProjectApplication.optionalTags;
    }

    /**
     * Required tag: one choice. Optional tags: several, written one after the other into the
     * label, as getTags reads them back by name.
     */
    private void showTags(List<CdnBean.Tags> tags, TextView label, boolean multi) {
        String[] names = new String[tags.size()];
        boolean[] checked = new boolean[tags.size()];
        for (int i = 0; i < tags.size(); i++) {
            names[i] = tags.get(i).getName();
            checked[i] = label.getText().toString().contains(names[i]);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(multi ? "选择标签" : "选择分类");
        if (multi) {
            builder.setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                    .setPositiveButton("确定", (dialog, which) -> {
                        StringBuilder text = new StringBuilder();
                        for (int i = 0; i < names.length; i++) {
                            if (checked[i]) text.append(names[i]);
                        }
                        label.setText(text.length() == 0 ? "选择标签" : text.toString());
                    });
        } else {
            builder.setItems(names, (dialog, which) -> label.setText(names[which]));
        }
        builder.show();
    }

    /**
     * Tag keys of every tag whose name is in the label text.
     */
    private List<String> getTags(List<CdnBean.Tags> tags, String filterItem) {
        List<String> strings = new ArrayList<>();
        for (CdnBean.Tags tag : tags) {
            if (filterItem.contains(tag.getName())) {
                strings.add(tag.getTag());
            }
        }
        return strings;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_topic:
                IntentUtil.startIntent(getContext(), new Intent(getContext(), TopicListActivity.class).putExtra("isShowMore", false));
                break;
            case R.id.ll_department:
                isPickHuati = false;
                IntentUtil.startIntent(getContext(), new Intent(getContext(), DepartmentClassActivity.class).putExtra("isIssue", true));
                break;
            case R.id.ll_image:
                List<LocalMedia> images = new ArrayList<>();
                if (isShowVideo && mSelectList.size() > 1) {
                    images.addAll(mSelectList.subList(1, mSelectList.size()));
                }
                if (!isShowVideo) {
                    images.addAll(mSelectList);
                }
                withFileAccess(() -> PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMedia(images)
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
            case R.id.rl_bianji:
                withFileAccess(() -> PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMedia(mFengImage)
                        .previewImage(true)
                        .enableCrop(true)
                        .hideBottomControls(true)
                        .withAspectRatio(16, 9)
                        .freeStyleCropEnabled(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .maxSelectNum(1)
                        .forResult(1005));
                break;
            case R.id.tv_cancel:
                onBackPressed();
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
            case R.id.tv_submit:
                if (!tvSubmit.isSelected()) {
                    ToastUtil.showToast("请输入标题");
                } else if (!tvfqxz.isSelected()) {
                    ToastUtil.showToast("请阅读并同意创作公约");
                } else if (Constants.imageContentLength > 0 && etDes.getText().toString().length() > Constants.imageContentLength) {
                    ToastUtil.showToast("内容最多" + Constants.imageContentLength + "个字");
                } else if (mSelectList.size() == 0) {
                    ToastUtil.showToast("请选择图片上传");
                } else {
                    upload();
                }
                break;
            case R.id.tv_nick_name:
            case R.id.tv_update_nick_name:
                showUpdateName();
                break;
        }
    }

    /**
     * Uploads the files and the cover, then submits the post once every upload succeeded.
     */
    private void upload() {
        List<LocalMedia> files = new ArrayList<>(mSelectList);
        files.addAll(mFengImage);
        Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        dialog.setContentView(R.layout.upload_file_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tv_describe = dialog.findViewById(R.id.tv_describe);
        fileUploadSign = 0;
        fileSuccessSign = 0;
        mSelectFileId.clear();
        thumbId = "";
        tv_describe.setText(fileSuccessSign + "/" + files.size());
        for (LocalMedia media : files) {
            boolean isCover = mFengImage.contains(media);
            String path = isCover && !TextUtils.isEmpty(media.getCutPath()) ? media.getCutPath()
                    : TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
            new UpLoadUtil(accountId, 5114).uploadFile(new File(path), (sourceId, msg) -> tv_describe.post(() -> {
                if (isCover) {
                    thumbId = sourceId;
                } else {
                    mSelectFileId.add(sourceId);
                }
                fileUploadSign++;
                if (TextUtils.equals(msg, "上传成功")) {
                    fileSuccessSign++;
                    tv_describe.setText(fileSuccessSign + "/" + files.size());
                }
                if (fileUploadSign == files.size()) {
                    dialog.dismiss();
                    if (fileUploadSign == fileSuccessSign) {
                        mLoadingDialog.show();
                        presenter.submitCircleNew(etTitle.getText().toString(), "", etDes.getText().toString(), 72, thumbId, accountId,
                                mSelectFileId, subjectId, hotDepartmentBean != null && cb_publish_circle.isChecked() ? hotDepartmentBean.getOid() + "" : "",
                                cb_origen.isChecked() ? "1" : "0",
                                getTags(getRequiredTags(), tv_select_biaoqian_1.getText().toString()),
                                getTags(getOptionalTags(), tv_select_biaoqian.getText().toString()));
                    } else {
                        ToastUtil.showToast("上传失败,请稍后重试");
                    }
                }
            }));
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
    public void onMessageEvent(TopicListBean.ListBean topic) {
        // The other tabs of IssueMainActivity listen too; only the shown one takes the choice.
        if (isHidden()) return;
        llSelect.setVisibility(View.VISIBLE);
        tvTopic.setVisibility(View.VISIBLE);
        tvTopic.setText(topic.getName());
        topicId = topic.getId();
    }

    @Subscribe
    public void onMessageEvent(HotClassBean hotClassBean) {
        if (isHidden()) return;
        if (isPickHuati) {
            if (!topicLists.contains(hotClassBean)) addHuati(hotClassBean);
            return;
        }
        llSelect.setVisibility(View.VISIBLE);
        tvDepartment.setVisibility(View.VISIBLE);
        tvDepartment.setText(hotClassBean.getName());
        columnId = hotClassBean.getOid();
    }

    /**
     * The placeholder name "选择圈子 >" clears the chosen circle.
     */
    @Subscribe
    public void onCircleEvent(HotDepartmentBean bean) {
        if (isHidden()) return;
        hotDepartmentBean = TextUtils.equals(bean.getName(), "选择圈子 >") ? null : bean;
        cb_publish_circle.setChecked(true);
        tv_select.setText(bean.getName());
    }

    /**
     * Adds a subject chip; tapping the chip removes the subject again.
     */
    private void addHuati(HotClassBean topic) {
        ll_topic_con.setGravity(Gravity.CENTER_VERTICAL);
        topicLists.add(topic);
        subjectId.add(topic.getOid() + "");
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.topic_circle, null);
        textView.setText(topic.getName());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(DensityUtil.dip2px(8), 0, 0, 0);
        textView.setLayoutParams(params);
        textView.setOnClickListener(v -> {
            topicLists.remove(topic);
            subjectId.remove(topic.getOid() + "");
            ll_topic_con.removeView(v);
        });
        ll_topic_con.addView(textView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 1001) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : localMedia) {
                media.setCompressPath(getContentPath(media.getPath(), MediaStore.Images.Media.DATA));
            }
            if (isShowVideo) {
                LocalMedia video = mSelectList.get(0);
                mSelectList.clear();
                mSelectList.add(video);
            } else {
                mSelectList.clear();
            }
            mSelectList.addAll(localMedia);
            updateSelectFile();
        } else if (requestCode == 1002) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            if (localMedia.size() > 0) {
                LocalMedia video = localMedia.get(0);
                video.setCompressPath(getContentPath(video.getPath(), MediaStore.Video.Media.DATA));
                if (isShowVideo) {
                    mSelectList.set(0, video);
                } else {
                    mSelectList.add(0, video);
                }
                isShowVideo = true;
            }
            updateSelectFile();
        } else if (requestCode == 1005) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            if (localMedia.size() > 0) {
                mFengImage.clear();
                mFengImage.add(localMedia.get(0));
                tv_bianji.setVisibility(View.GONE);
                Glide.with(this).load(localMedia.get(0).getCutPath()).into(imageview);
            }
        }
    }

    private void updateSelectFile() {
        mHotIssueAdapter.notifyDataSetChanged();
        fileLine.setVisibility(mSelectList.size() > 0 ? View.VISIBLE : View.GONE);
        scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
    }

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
     * With tv_rxwy selected the fixed name 起点网友 is used, otherwise the typed name, which must not
     * be empty.
     */
    private void showUpdateName() {
        View view = getLayoutInflater().inflate(R.layout.issue_update_name_layout, null);
        Dialog dialog = new Dialog(getActivity(), R.style.TransDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        TextView tv_rxwy = view.findViewById(R.id.tv_rxwy);
        tv_rxwy.setSelected(true);
        EditText et_nick_name = view.findViewById(R.id.et_nick_name);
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
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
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
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Called by IssueMainActivity for this tab: an empty form closes the screen, otherwise the user
     * is asked first.
     */
    public void onBackPressed() {
        if (TextUtils.isEmpty(etTitle.getText().toString()) && TextUtils.isEmpty(etDes.getText().toString()) && mSelectList.size() == 0) {
            getActivity().finish();
        } else {
            MyDialog.showConfirm(getActivity(), "放弃此次编辑吗?", "", "确认", "取消",
                    (dialog, which) -> getActivity().finish(), null);
        }
    }
}
