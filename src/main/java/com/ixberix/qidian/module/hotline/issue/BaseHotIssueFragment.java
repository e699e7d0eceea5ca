/*
 * Shared form logic for the issue tabs: files are chosen through withFileAccess and
 * PictureSelector, return through onActivityResult and onPicked into mSelectList and show in the
 * grid set up by initFileList. Topic and department choices arrive as EventBus events and fill the
 * row under the title. A submit runs as one round of uploads through uploadCallBack, which counts
 * the answers and calls the subclass's submit only if every file succeeded; the presenter then
 * ends in fail or onSubmitSuccess. initCommonView creates the presenter and bus registration, and
 * initView the permissions helper and loading dialog that picking and uploading use.
 */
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
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.WebActivity;
import com.ixberix.qidian.adapter.HotIssueAdapter;
import com.ixberix.qidian.bean.HotClassBean;
import com.ixberix.qidian.bean.NewsNoticeBean;
import com.ixberix.qidian.bean.TopicListBean;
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

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.LoadingDialog;
import net.obvitra.common.widget.MyDialog;

import org.greenrobot.eventbus.Subscribe;

/**
 * The forms of IssueMainActivity's tabs: 热线 (HotLineIssueFragment), 图文 (HotIssueNewFragment) and
 * 视频 (HotIssueVideoFragment). Holds what they share: the notice, topic and department, the
 * pickers behind file access, the list of chosen files, the upload with its progress, leaving.
 */
public abstract class BaseHotIssueFragment extends BaseFragment implements HotIssueUi {
    /**
     * Its selected state marks the form as ready to send; onTextEdited sets it from the title.
     */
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
    /**
     * Its selected state is the agreement tick: preset in initCommonView and flipped on each tap.
     */
    @BindView(R.id.tv_fqxz)
    TextView tvfqxz;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.ll_topic)
    LinearLayout ll_topic;
    @BindView(R.id.ll_department)
    LinearLayout ll_department;
    @BindView(R.id.rl_bianji)
    RelativeLayout rl_bianji;
    @BindView(R.id.tv_bianji)
    TextView tv_bianji;
    @BindView(R.id.imageview)
    ImageView imageview;

    /**
     * 热线 and 图文: while isShowVideo is true the chosen video sits at index 0 and pictures follow.
     * 视频: the one video picked.
     */
    protected List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Chosen cover, at most one; it is uploaded with the files and sent as thumbId.
     */
    protected List<LocalMedia> mFengImage = new ArrayList<>();
    /**
     * Emptied at the start of every upload round in uploadCallBack, together with thumbId, so ids
     * from an earlier attempt never mix into a new submit.
     */
    protected List<String> mSelectFileId = new ArrayList<>();
    protected String thumbId = "";
    /**
     * Answers received and answers that reported success in the current upload round; both are
     * reset when a round starts.
     */
    private int fileUploadSign;
    private int fileSuccessSign;
    /**
     * 0 means no topic; tapping the shown topic resets it to 0.
     */
    protected int topicId;
    /**
     * Department id, likewise 0 when none is chosen or the shown one is tapped away.
     */
    protected int columnId = 0;
    /**
     * True exactly while mSelectList holds a video at index 0 on the 热线 and 图文 tabs; onPicked sets
     * it and deleting index 0 clears it.
     */
    protected boolean isShowVideo;
    private HotIssueAdapter mHotIssueAdapter;
    protected HotIssuePresenter presenter;
    protected LoadingDialog mLoadingDialog;
    private RxPermissions rxPermissions;
    /**
     * Accounts handed over by setUserAccontData; starts empty.
     */
    List<NewsNoticeBean> list = new ArrayList<>();
    /**
     * Stays "0" until setUserAccontData copies the current account id.
     */
    protected String accountId = "0";
    /**
     * Forwards only the finished edit, so a subclass changes the submit rule by overriding
     * onTextEdited.
     */
    protected final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            onTextEdited(s);
        }
    };

    public BaseHotIssueFragment(int resId) {
        super(resId);
    }

    /**
     * 图文 and 视频: the accounts the user may post under; the post goes to
     * ProjectApplication.nowAcountId.
     */
    public void setUserAccontData(List<NewsNoticeBean> list) {
        this.list = list;
        // The id comes from the application at the time of the call, not from the list passed in.
        accountId = ProjectApplication.nowAcountId + "";
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        presenter = new HotIssuePresenter(this);
        // Registered here and unregistered in onDestroy, so topic and department events reach the
        // form for its whole life.
        registerEventBus();
        tvfqxz.setSelected(true);
        // Without a signed-in user the name keeps the layout's text.
        if (ProjectApplication.getCurrentUser() != null) {
            tvNickName.setText(ProjectApplication.getCurrentUser().getNickName());
        }
        showNotice();
    }

    protected void showNotice() {
        showNotice("已阅读并同意《起点新闻创作公约》 ", "https://assets.portal.example/static/html/userNotice.html", "#E62F31");
    }

    /**
     * The notice that tv_fqxz agrees to: its part in 《》 shows in color and opens url.
     */
    protected void showNotice(String text, String url, String color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // For the default text 已阅读并同意《起点新闻创作公约》 the marks sit at 6 and 15, so the span runs from 6
        // to 16 and covers the title with both marks. The text must contain 《 before 》, otherwise
        // the range is invalid and setSpan throws.
        int start = text.indexOf("《");
        int end = text.indexOf("》") + 1;
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("url", url);
                IntentUtil.startIntent(getContext(), intent);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without a LinkMovementMethod the ClickableSpan would not receive taps.
        tvfqxz.setMovementMethod(LinkMovementMethod.getInstance());
        tvfqxz.setText(builder);
        // A transparent highlight keeps the tapped link from being painted with a selection color.
        tvfqxz.setHighlightColor(getResources().getColor(R.color.transparent));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // withFileAccess and uploadCallBack use these, so no pick or upload may start before
        // initView.
        rxPermissions = new RxPermissions(getActivity());
        mLoadingDialog = new LoadingDialog(getContext());
        mLoadingDialog.setText("上传中...");
        etTitle.addTextChangedListener(watcher);
    }

    /**
     * 图文 and 视频: a title is enough to submit.
     */
    protected void onTextEdited(Editable s) {
        tvSubmit.setSelected(s.length() > 0);
    }

    /**
     * 热线 and 图文: the chosen files in three columns; a tap shows them, the delete mark drops one.
     */
    protected void initFileList(RecyclerView recyclerView) {
        // Three columns; the adapter works on mSelectList itself, so every change to the list must
        // be followed by updateSelectFile to redraw.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mHotIssueAdapter = new HotIssueAdapter(R.layout.image_item, mSelectList);
        recyclerView.setAdapter(mHotIssueAdapter);
        mHotIssueAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                // Removing index 0 while a video is shown removes the video, so the flag is
                // cleared to keep isShowVideo true only with a video in front.
                if (isShowVideo && position == 0) {
                    isShowVideo = false;
                }
                mSelectList.remove(position);
                updateSelectFile();
            }
        });
        mHotIssueAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), LookFileActivity.class);
            // The viewer receives the list as a JSON string, a snapshot, together with the tapped
            // position.
            intent.putExtra("fileList", new Gson().toJson(mSelectList));
            intent.putExtra("position", position);
            IntentUtil.startIntent(getContext(), intent);
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_nick_name:
            case R.id.tv_update_nick_name:
                showUpdateName();
                break;
            case R.id.tv_fqxz:
                tvfqxz.setSelected(!tvfqxz.isSelected());
                break;
            case R.id.ll_topic:
                IntentUtil.startIntent(getContext(), new Intent(getContext(), TopicListActivity.class).putExtra("isShowMore", false));
                break;
            case R.id.ll_department:
                IntentUtil.startIntent(getContext(), new Intent(getContext(), DepartmentClassActivity.class).putExtra("isIssue", true));
                break;
            case R.id.tv_topic:
                // Tapping the shown topic removes it; the row hides once the department is gone
                // too.
                topicId = 0;
                tvTopic.setText("");
                tvTopic.setVisibility(View.GONE);
                if (nothingSelected()) llSelect.setVisibility(View.GONE);
                break;
            case R.id.tv_department:
                columnId = 0;
                tvDepartment.setText("");
                tvDepartment.setVisibility(View.GONE);
                if (nothingSelected()) llSelect.setVisibility(View.GONE);
                break;
            case R.id.ll_image:
                List<LocalMedia> images = new ArrayList<>();
                // Only pictures are preselected: with a video at index 0 the rest of the list,
                // otherwise all of it.
                if (isShowVideo && mSelectList.size() > 1) {
                    images.addAll(mSelectList.subList(1, mSelectList.size()));
                }
                if (!isShowVideo) {
                    images.addAll(mSelectList);
                }
                // With a video one slot is taken, so at most 8 pictures can be picked; the total
                // stays at 9 files either way.
                withFileAccess(() -> PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMedia(images)
                        .previewImage(true)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .maxSelectNum(isShowVideo ? 8 : 9)
                        .forResult(1001));
                break;
            case R.id.ll_video:
                // Nine pictures and no video would make ten files once a video is added, so the
                // picker is refused.
                if (!isShowVideo && mSelectList.size() == 9) {
                    ToastUtil.showToast("你已选择了9张图片");
                    return;
                }
                // A shown video is preselected so picking again replaces it; videos longer than 60
                // seconds are not accepted by the picker.
                withFileAccess(() -> PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .selectionMedia(isShowVideo ? mSelectList.subList(0, 1) : new ArrayList<>())
                        .videoMaxSecond(60)
                        .previewVideo(true)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .maxSelectNum(1)
                        .forResult(1002));
                break;
        }
    }

    /**
     * Whether no topic and no department is shown any more, so that the row can hide.
     */
    protected boolean nothingSelected() {
        return tvTopic.getVisibility() == View.GONE && tvDepartment.getVisibility() == View.GONE;
    }

    /**
     * The cover is cropped to aspectX:aspectY and answers 1005.
     */
    protected void pickCover(int aspectX, int aspectY) {
        // The current cover is preselected, and single mode with one pick keeps mFengImage at one
        // item.
        withFileAccess(() -> PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMedia(mFengImage)
                .previewImage(true)
                .enableCrop(true)
                .hideBottomControls(true)
                .withAspectRatio(aspectX, aspectY)
                .freeStyleCropEnabled(true)
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .forResult(1005));
    }

    /**
     * From Android 11 all-files access comes first (the settings screen answers 1024); then the
     * storage permissions are asked and the picker opens.
     */
    protected void withFileAccess(Runnable openPicker) {
        // From API 30 the picker opens only once all-files access is held; otherwise the user is
        // sent to settings and has to tap again afterwards, because this call returns without
        // opening it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            MyDialog.showConfirm(getActivity(), "本程序需要您同意允许访问文件权限来上传图片与视频", "", "确认", "取消",
                    (dialog, which) -> startActivityForResult(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION), 1024),
                    (dialog, which) -> ToastUtil.showToast("请授权访问图片与视频，否则无法上传成功"));
            return;
        }
        // RxPermissions reports true only when both permissions are granted.
        rxPermissions.request(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                openPicker.run();
            } else {
                ToastUtil.showToast("相册需要此权限~");
            }
        });
    }

    /**
     * Shows the progress of total uploads and returns the callback that each of them answers:
     * onFile takes the file id, and once all answered, submit runs if every upload succeeded.
     */
    protected UpLoadUtil.LoadCallBack uploadCallBack(int total, UpLoadUtil.LoadCallBack onFile, Runnable submit) {
        Dialog uploadDialog = new Dialog(getActivity(), R.style.DialogTheme);
        uploadDialog.setContentView(R.layout.upload_file_layout);
        // Touches outside cannot close the dialog; it closes only once every upload has answered.
        uploadDialog.setCanceledOnTouchOutside(false);
        uploadDialog.show();
        TextView tv_describe = uploadDialog.findViewById(R.id.tv_describe);
        // Starting a round clears the counters, the collected ids and the cover id, so a retry
        // after a failure starts from zero.
        fileUploadSign = 0;
        fileSuccessSign = 0;
        mSelectFileId.clear();
        thumbId = "";
        tv_describe.setText(fileSuccessSign + "/" + total);
        // Posting to the view moves each answer onto the main thread, so counting, the progress
        // text and submit run there one after another.
        return (sourceId, msg) -> tv_describe.post(() -> {
            onFile.loadFinish(sourceId, msg);
            fileUploadSign++;
            // Success is recognised only by the answer text containing 上传成功; any other answer
            // counts as failed.
            if (msg.contains("上传成功")) {
                fileSuccessSign++;
                tv_describe.setText(fileSuccessSign + "/" + total);
            }
            // With total 3 and answers success, failure, success, the third answer closes the
            // dialog with 3 answered and 2 succeeded, so the toast appears and submit does not
            // run.
            if (fileUploadSign == total) {
                uploadDialog.dismiss();
                if (fileUploadSign == fileSuccessSign) {
                    mLoadingDialog.show();
                    submit.run();
                } else {
                    ToastUtil.showToast("上传失败,请稍后重试");
                }
            }
        });
    }

    protected static String pathOf(LocalMedia media) {
        // onPicked stores the resolved file path as the compress path, so that path is preferred
        // and the picker path is the fallback.
        return TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
    }

    @Subscribe
    public void onMessageEvent(TopicListBean.ListBean topic) {
        // The other tabs of IssueMainActivity listen too; only the shown one takes the choice.
        if (isHidden()) return;
        // Showing a topic also shows the row that holds it.
        llSelect.setVisibility(View.VISIBLE);
        tvTopic.setVisibility(View.VISIBLE);
        tvTopic.setText(topic.getName());
        topicId = topic.getId();
    }

    @Subscribe
    public void onMessageEvent(HotClassBean hotClassBean) {
        // Department choice, taken only by the shown tab, like the topic.
        if (isHidden()) return;
        llSelect.setVisibility(View.VISIBLE);
        tvDepartment.setVisibility(View.VISIBLE);
        tvDepartment.setText(hotClassBean.getName());
        columnId = hotClassBean.getOid();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            onPicked(requestCode, PictureSelector.obtainMultipleResult(data));
        }
    }

    /**
     * 热线 and 图文: pictures (1001) follow the video, a video (1002) takes index 0.
     */
    protected void onPicked(int requestCode, List<LocalMedia> localMedia) {
        if (requestCode == 1001) {
            for (LocalMedia media : localMedia) {
                // Each picked picture gets its file path resolved from the content Uri and kept as
                // the compress path.
                media.setCompressPath(getContentPath(media.getPath(), MediaStore.Images.Media.DATA));
            }
            // The picker was preselected with the current pictures, so its result replaces all of
            // them while a video at index 0 is kept.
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
            // An empty result changes nothing, but the grid is still refreshed.
            if (localMedia.size() > 0) {
                LocalMedia video = localMedia.get(0);
                video.setCompressPath(getContentPath(video.getPath(), MediaStore.Video.Media.DATA));
                if (isShowVideo) {
                    // A shown video is replaced in place; otherwise the new video is inserted in
                    // front of the pictures.
                    mSelectList.set(0, video);
                } else {
                    mSelectList.add(0, video);
                }
                isShowVideo = true;
            }
            updateSelectFile();
        }
    }

    protected void setCover(LocalMedia media) {
        mFengImage.clear();
        mFengImage.add(media);
        // The cropped file is shown, since pickCover turns cropping on.
        Glide.with(this).load(media.getCutPath()).into(imageview);
    }

    protected void updateSelectFile() {
        mHotIssueAdapter.notifyDataSetChanged();
        fileLine.setVisibility(mSelectList.size() > 0 ? View.VISIBLE : View.GONE);
        // Posted so the scroll happens after the grid has been laid out with its new items.
        scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
    }

    /**
     * Above Android 9 the picker path is a content Uri and its DATA column holds the file path.
     */
    protected String getContentPath(String uri, String column) {
        // P is API 28; on that and older systems the picker path is returned unchanged, and above
        // it only the first row of the query is read.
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
        // Closes the loading dialog that uploadCallBack opened before submit.
        mLoadingDialog.dismiss();
        ToastUtil.showToast(erroInfo);
    }

    @Override
    public void onSubmitSuccess() {
        mLoadingDialog.dismiss();
        ToastUtil.showToast("上传成功");
        // A successful submit closes the whole screen.
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        // Unregistered first, so no event reaches the views while the fragment is torn down.
        unRegisterEventBus();
        super.onDestroy();
    }

    /**
     * With tv_rxwy selected the fixed name 起点网友 is used, otherwise the typed name, which must not
     * be empty.
     */
    protected void showUpdateName() {
        View view = getLayoutInflater().inflate(R.layout.issue_update_name_layout, null);
        Dialog dialog = new Dialog(getActivity(), R.style.TransDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        TextView tv_rxwy = view.findViewById(R.id.tv_rxwy);
        // 起点网友 is the default choice each time the dialog opens.
        tv_rxwy.setSelected(true);
        EditText et_nick_name = view.findViewById(R.id.et_nick_name);
        // Focus decides the choice: the name field is selected while focused and 起点网友 otherwise;
        // leaving the field also hides the keyboard.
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
            // Making the label focusable lets it take focus from the name field, which fires the
            // listener above and unselects the field.
            tv_rxwy.setFocusable(true);
            tv_rxwy.setFocusableInTouchMode(true);
            tv_rxwy.requestFocus();
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // The typed text is used as it stands; only an empty text is refused.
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
     * Called by IssueMainActivity for the shown tab: an empty form closes the screen, otherwise
     * leave() asks first.
     */
    public void onBackPressed() {
        // Only title, description and chosen files count; a topic, department or cover alone still
        // closes without asking.
        if (TextUtils.isEmpty(etTitle.getText().toString()) && TextUtils.isEmpty(etDes.getText().toString()) && mSelectList.size() == 0) {
            getActivity().finish();
        } else {
            leave();
        }
    }

    protected void leave() {
        // Only 确认 has an action; 取消 passes none.
        MyDialog.showConfirm(getActivity(), "放弃此次编辑吗?", "", "确认", "取消",
                (dialog, which) -> getActivity().finish(), null);
    }
}
