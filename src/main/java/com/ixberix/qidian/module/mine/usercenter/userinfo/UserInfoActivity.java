/*
 * Shows and edits the signed-in user's profile: avatar, nickname, phone number, password and a
 * description of up to 50 characters, plus logout and account cancellation. initView reads the
 * current user from ProjectApplication and, for each field, shows the _ds value when it is
 * non-empty and the plain value otherwise. It also wires each row to onClick, which opens the
 * matching dialog or screen. Edits are checked locally and then passed to the UserInfoContract
 * presenter. showIconChange and showDesChange are the contract's view callbacks. A new avatar
 * comes back from the picker in onActivityResult, is uploaded in chunks on a background thread,
 * and its file id is then handed to the presenter.
 */
package com.ixberix.qidian.module.mine.usercenter.userinfo;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.ShareSDK;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.FileDesBean;
import com.ixberix.qidian.bean.FileNowBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.eventbus.LogoutEvent;
import com.ixberix.qidian.model.UserInfoModel;
import com.ixberix.qidian.module.mine.usercenter.FindPwActivity;
import com.ixberix.qidian.module.mine.usercenter.bindphone.BindPhoneActivity;
import com.ixberix.qidian.module.mine.usercenter.usecase.LoginPresenter;
import com.ixberix.qidian.util.socket.ChunkedUploader;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.CommonTitleBar;
import com.githang.statusbar.StatusBarCompat;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rmt.qidiannews.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.Md5Util;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.StrParseUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.MyDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * <b>功能描述：</b>编辑个人信息  <br>
 */

public class UserInfoActivity extends BaseSlideCloseActivity implements UserInfoContract.View, View.OnClickListener {
    @BindView(R.id.rl_logout)
    RelativeLayout rl_logout;
    /**
     * Looked up with findViewById in initView instead of bound, so it is null until initView runs;
     * showUserInfo and the nickname branches depend on it.
     */
    private TextView tv_name;
    @BindView(R.id.ll_user_root)
    LinearLayout llUserRoot;
    @BindView(R.id.iv_right_touxiang)
    ImageView iv_right_touxiang;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_shenhe)
    TextView tv_shenhe;
    @BindView(R.id.tv_name_shehe)
    TextView tv_name_shehe;
    @BindView(R.id.ll_touxiang)
    LinearLayout ll_touxiang;
    @BindView(R.id.rl_nickname)
    LinearLayout rlNickname;
    @BindView(R.id.iv_name_right)
    ImageView iv_name_right;
    @BindView(R.id.rl_phone)
    LinearLayout rl_phone;
    /**
     * Also looked up in initView. showUserInfo, which onResume calls, writes the masked phone into
     * it.
     */
    private TextView tv_phone;
    @BindView(R.id.rl_change_password)
    LinearLayout rlChangePassword;
    @BindView(R.id.tv_jianjie_shehe)
    TextView tv_jianjie_shehe;
    @BindView(R.id.et_feed)
    EditText et_feed;
    @BindView(R.id.tv_jianjie_xiugai)
    TextView tv_jianjie_xiugai;
    @BindView(R.id.ll_cancel_user)
    LinearLayout ll_cancel_user;
    /**
     * Keeps the latest phone-check dialog so the lambdas in verifyPhone can dismiss it. Each
     * verifyPhone call replaces it.
     */
    private Dialog changePhoneDialog;
    /**
     * Read from the showBindDialog extra in getData. When true, initView opens the phone dialog
     * right away.
     */
    private boolean show;
    @BindView(R.id.tv_num)
    TextView tv_num;


    /**
     * Assigned only in initView because bindPresenter is empty. Every dialog handler and upload
     * callback goes through it.
     */
    private UserInfoContract.Presenter mPresenter;

    public UserInfoActivity() {
        // The layout id goes to the base class, which is expected to inflate it before initView
        // looks up views.
        super(R.layout.activity_user_info_bak);
    }

    @Override
    protected void getData() {
        // Defaults to false when the launching intent does not carry the extra.
        show = getIntent().getBooleanExtra("showBindDialog", false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Created first so that any click fired further down, such as the rl_phone callOnClick,
        // already finds a presenter.
        mPresenter = new UserInfoPresenter(this, new UserInfoModel());

        CommonTitleBar bar = new CommonTitleBar(this);
        bar.showTitleText("个人资料");
        bar.showLeftImage(R.mipmap.back);
        bar.setLeftClickListener(view -> finish());
        tv_name = findViewById(R.id.tv_name);
        findViewById(R.id.rl_change_password).setOnClickListener(this);
        findViewById(R.id.rl_nickname).setOnClickListener(this);
        findViewById(R.id.ll_cancel_user).setOnClickListener(this);
        ll_touxiang.setOnClickListener(this);
        rl_logout.setOnClickListener(this);
        rl_phone.setOnClickListener(this);
        // callOnClick runs only an attached listener, so it must come after
        // rl_phone.setOnClickListener. It reaches verifyPhone through onClick.
        if (show) {
            rl_phone.callOnClick();
        }
        tv_phone = findViewById(R.id.tv_phone);

        // Used without a null check, so the screen must only be opened while a user is signed in.
        UserBean userBean = ProjectApplication.getCurrentUser();

        // A non-empty _ds avatar shows tv_shenhe and hides the arrow. A plain avatar does the
        // reverse. If both URLs are empty, neither branch runs and the views keep their layout
        // defaults.
        if (userBean.getFacePicurl_ds() != null && userBean.getFacePicurl_ds().length() > 0) {
            //有头像
            MyGlideUtils.loadIvCircleBitmap(this,userBean.getFacePicurl_ds(),iv_icon);
            tv_shenhe.setVisibility(View.VISIBLE);
            iv_right_touxiang.setVisibility(View.GONE);
        } else if (userBean.getFacePicurl() != null && userBean.getFacePicurl().length() > 0) {
            MyGlideUtils.loadIvCircleBitmap(this,userBean.getFacePicurl(),iv_icon);
            tv_shenhe.setVisibility(View.INVISIBLE);
            iv_right_touxiang.setVisibility(View.VISIBLE);
        }

        // A _ds nickname is shown left-aligned with tv_name_shehe visible. The plain nickname is
        // right-aligned and the marker is hidden.
        if (userBean.getNickName_ds() != null && userBean.getNickName_ds().length() > 0) {
            tv_name.setText(userBean.getNickName_ds());
            tv_name_shehe.setVisibility(View.VISIBLE);
            iv_name_right.setVisibility(View.GONE);

            tv_name.setGravity(Gravity.LEFT);
        } else {
            tv_name_shehe.setVisibility(View.GONE);
            iv_name_right.setVisibility(View.INVISIBLE);
            tv_name.setText(userBean.getNickName());
            tv_name.setGravity(Gravity.RIGHT);
        }


        // The counter shows text length against 50; for example, a 12-character description gives
        // "12/50". The counter is set by hand here because the watcher below is added only after
        // this text is placed.
        if (userBean.getDescription_ds() != null && userBean.getDescription_ds().length() > 0) {
            et_feed.setText(userBean.getDescription_ds());
            tv_jianjie_shehe.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(userBean.getDescription_ds())) {
                tv_num.setText("0/50");
            } else {
                tv_num.setText(userBean.getDescription_ds().length() + "/50");

            }
        } else {
            // Passing a null description to setText leaves the field empty, and the counter then
            // reads "0/50" through the isEmpty branch.
            et_feed.setText(userBean.getDescription());
            tv_jianjie_shehe.setVisibility(View.GONE);

            if (TextUtils.isEmpty(userBean.getDescription())) {
                tv_num.setText("0/50");
            } else {
                tv_num.setText(userBean.getDescription().length() + "/50");

            }
        }

        // Added after the initial setText calls, so loading the stored description does not fire
        // it. Only user edits update the counter.
        et_feed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing past 50 is not blocked, only warned about. For example, 51 characters
                // shows "51/50" plus the toast, and the submit button below then refuses to send.
                tv_num.setText(s.toString().length() + "/50");
                if (s.toString().length() > 50)
                    ToastUtil.showToast("最大不能超过50个字");
            }
        });


        // Sends the user's uid, userId and the text to the presenter only when the length is 50 or
        // less. With 50 characters the text is sent; with 51, a centered toast appears and nothing
        // is sent.
        tv_jianjie_xiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_feed.getEditableText().toString() != null && et_feed.getEditableText().toString().length() <= 50) {
                    mPresenter.changeDes(ProjectApplication.getCurrentUser().getUid(), ProjectApplication.getCurrentUser().getUserId(), et_feed.getEditableText().toString());
                } else {
                    ToastUtil.showCenterToast("请检查字数在上传");
                }
            }
        });
        LogUtil.d("phoneNum = " + userBean.getPhoneNum());
        tv_phone.setText(StrParseUtil.getShowPhone(userBean.getPhoneNum()));

        // Both branches color the same set of views: the status bar, the root, four rows and two
        // texts. Switching modes therefore never leaves a view in the other mode's color.
        if (ProjectApplication.isInNightMode()) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.t373737));
            llUserRoot.setBackgroundResource(R.color.t373737);

            rlNickname.setBackgroundResource(R.color.t444444);
            rl_phone.setBackgroundResource(R.color.t444444);
            rlChangePassword.setBackgroundResource(R.color.t444444);
            ll_cancel_user.setBackgroundResource(R.color.t444444);

            tv_name.setTextColor(getResources().getColor(R.color.t808080));
            tv_phone.setTextColor(getResources().getColor(R.color.t808080));
        } else {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
            llUserRoot.setBackgroundResource(R.color.tf8f8f8);
            rlNickname.setBackgroundResource(R.color.white);
            rl_phone.setBackgroundResource(R.color.white);
            rlChangePassword.setBackgroundResource(R.color.white);
            ll_cancel_user.setBackgroundResource(R.color.white);
            tv_name.setTextColor(getResources().getColor(R.color.color_66222));
            tv_phone.setTextColor(getResources().getColor(R.color.color_66222));
        }
    }

    /**
     * Above API 28, the argument is parsed as a content URI and managedQuery reads the MediaStore
     * DATA column of the first row as a file path. On 28 and below the string is returned
     * unchanged.
     */
    public String getImageContentPath(String imgPath) {

        if (Build.VERSION.SDK_INT > 28) {
            Uri imgUri = Uri.parse(imgPath);
            Cursor cursor = managedQuery(imgUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            int actual_image_column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(actual_image_column_index);
        } else {
            return imgPath;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored. Only request code 1005, the one onClick passes to
        // changeTouxiang, is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1005:
                    List<LocalMedia> list1 = PictureSelector.obtainMultipleResult(data);

                    // An empty result does nothing. Otherwise only the first item is used; the
                    // crop output is shown as the new avatar before the upload starts.
                    if (list1.size() > 0) {
                        LocalMedia localMedia = list1.get(0);
                        selectImages.clear();
                        selectImages.add(localMedia);
                        MyGlideUtils.loadIvCircleBitmap(mContext,localMedia.getCutPath(),iv_icon);
                        updateIcon(selectImages);

                    }
                    break;
                default:

                    break;
            }
        }
    }

    /**
     * Holds at most one item, because onActivityResult clears it before adding the new pick.
     */
    private ArrayList<LocalMedia> selectImages = new ArrayList<>();

    /**
     * Shows a dialog that touching outside cannot close, then starts one upload thread per item,
     * passing the loop index to initUpload. Either upload callback dismisses the dialog, except on
     * a non-success finish.
     */
    private void updateIcon(ArrayList<LocalMedia> mLocalList) {
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setContentView(R.layout.upload_file_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(null);
        dialog.show();
        TextView tv_describe = dialog.findViewById(R.id.tv_describe);
        tv_describe.setVisibility(View.GONE);
        for (int i = 0; i < mLocalList.size(); i++) {
            LocalMedia localMedia = mLocalList.get(i);
            LogUtil.d("path = " + localMedia.getCompressPath()+"--"+localMedia.getCutPath()+"--"+localMedia.getPath());

            FileDesBean bean = new FileDesBean();
            // Prefers the compressed file and falls back to the crop output when no compressed
            // path is set.
            File file = new File(TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getCutPath() : localMedia.getCompressPath());
            bean.setFile(file);
            bean.setType(localMedia.getMimeType());

            try {
                int finalI = i;
                // initUpload runs on its own thread, off the main thread. Exceptions thrown while
                // starting it are only printed.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            new ChunkedUploader(CNWestUrl.UPLOAD_PART, new ChunkedUploader.LoadCallBack() {
                                @Override
                                public void loadFinish(FileNowBean sourceId, String msg) {
                                    // Posting through a view moves the result onto the main
                                    // thread, where the presenter call and the dialog dismissal
                                    // take place.
                                    tv_describe.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only a message exactly equal to the success text
                                            // passes the returned file id to changeIcon. Any other
                                            // message shows a toast, and the progress dialog stays
                                            // on screen.
                                            if (TextUtils.equals(msg, "上传成功")) {
                                                String uuid = sourceId.getFileId();
                                                mPresenter.changeIcon(ProjectApplication.getCurrentUser().getUid(), ProjectApplication.getCurrentUser().getUserId(), uuid);
                                                dialog.dismiss();
                                            } else {
                                                ToastUtil.showToast("上传失败,请稍后重试");

                                            }
                                        }
                                    });


                                }

                                // An upload error shows a toast and dismisses the dialog. The
                                // avatar preview already loaded into iv_icon stays as it is.
                                @Override
                                public void loadError(String msg) {
                                    ToastUtil.showToast("文件过大，上传失败");
                                    dialog.dismiss();
                                }
                            })
                                    .initUpload(bean, file.getAbsolutePath(), file.length(), finalI, "YOUR_UPLOAD_KEY");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 更换头像
     */
    private void changeTouxiang(int requestCode, ArrayList<LocalMedia> selectMedia) {
        // Opens the gallery for a single image, with preview and a fixed 1:1 crop. The pick
        // returns to onActivityResult under requestCode. selectMedia preselects items, and onClick
        // always passes an empty list.
        PictureSelector.create(UserInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMedia(selectMedia)
                .previewImage(true)// 是否可预览图片 true or false
                .enableCrop(true)// 是否裁剪 true or false
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true)
                .selectionMode(2)
                .maxSelectNum(1)
                .forResult(requestCode);// 结果回调onActivityResult code
    }


    @Override
    public void onClick(View view) {
        // Dispatches row clicks by view id. The title bar's back button and tv_jianjie_xiugai have
        // their own listeners and do not pass through here.
        switch (view.getId()) {
            case R.id.ll_cancel_user:
                IntentUtil.startIntent(this, CancelUserActivity.class);
                break;
            case R.id.ll_touxiang:
                changeTouxiang(1005, new ArrayList<>());
                break;
            case R.id.rl_change_password:

                updatePassword();

                break;
            case R.id.rl_logout:
                new MyDialog();
                // Confirming runs the logout steps in order: server logout, ShareSDK cookie
                // removal, clearing the current user, posting LogoutEvent, clearing the stats user
                // info, then finishing. The user is cleared before the event is posted, so
                // subscribers that read ProjectApplication see null. The cancel listener does
                // nothing.
                MyDialog.showConfirm(this, "是否退出起点新闻", "", "确认", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new LoginPresenter(null).logout();
                        ShareSDK.removeCookieOnAuthorize(true);
                        ProjectApplication.setCurrentUser(null);
                        EventBus.getDefault().post(new LogoutEvent());
                        SmcicUtil.cleanUserInfo(UserInfoActivity.this);
                        rl_logout.setVisibility(View.GONE);
                        finish();

                    }
                }, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                break;
            case R.id.rl_nickname:
                updateNickName();
                break;
            case R.id.rl_phone:
                verifyPhone();
                break;

        }

    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, for example after BindPhoneActivity, so the phone
        // number and a pending nickname are refreshed.
        super.onResume();
        showUserInfo();
    }

    private void updatePassword() {

        // A third-party account with no stored password only gets a hint toast here. The dialog
        // still opens.
        if (TextUtils.isEmpty(ProjectApplication.getCurrentUser().getPassWord()) &&
                ProjectApplication.getCurrentUser().isThirdLogin()) {
            ToastUtil.showToast("第三方首次修改密码，旧密码为空不用填写");
        }
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setContentView(R.layout.dia_modify_psw);
        // The night-mode flag is passed to the dialog's container and dividers through their
        // selected state.
        dialog.findViewById(R.id.ll_modify_psw).setSelected(ProjectApplication.isInNightMode());
        dialog.findViewById(R.id.iv_line1).setSelected(ProjectApplication.isInNightMode());
        dialog.findViewById(R.id.iv_line2).setSelected(ProjectApplication.isInNightMode());
        final TextView tvForget = dialog.findViewById(R.id.tv_forget);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);

        final ImageView ivPasswordState = dialog.findViewById(R.id.iv_icon);
        ivPasswordState.setVisibility(View.INVISIBLE);
        TextView tvChange = dialog.findViewById(R.id.tv_change);
        EditText etNewPassword = dialog.findViewById(R.id.et_new_password);
        EditText oldPassWord = dialog.findViewById(R.id.et_old);
        tvForget.setOnClickListener(v -> {
            IntentUtil.startIntent(this, FindPwActivity.class);
            dialog.dismiss();
        });
        // On gaining focus, the status icon is shown. When validateOldPassword accepts the old
        // entry, the icon shows the correct state and the forget link is hidden; otherwise it
        // shows the incorrect state and the forget link appears.
        etNewPassword.setOnFocusChangeListener((view, b) -> {
            if (b) {
                ivPasswordState.setVisibility(View.VISIBLE);
                if (validateOldPassword(oldPassWord.getText().toString())) { //密码相同
                    ivPasswordState.setBackgroundResource(R.mipmap.iv_correctpassword);
                    tvForget.setVisibility(View.GONE);
                } else {
                    ivPasswordState.setBackgroundResource(R.mipmap.iv_incorrectpassword);
                    tvForget.setVisibility(View.VISIBLE);
                }
            }

        });
        tvChange.setOnClickListener(v -> {


            // Third-party accounts need only a new password of 6 to 20 characters, and an empty
            // string is sent as the old password. For example, a 5-character entry is rejected
            // with a toast.
            if (ProjectApplication.getCurrentUser().isThirdLogin()) {
                if (TextUtils.isEmpty(etNewPassword.getText().toString()) || etNewPassword.getText().toString().length() < 6
                        || etNewPassword.getText().toString().length() > 20) {
                    ToastUtil.showToast("密码长度为6-20位");
                    return;
                }
                mPresenter.changePassword(ProjectApplication.getCurrentUser().getUid(), "" + ProjectApplication.getCurrentUser().getUserId(),
                        etNewPassword.getText().toString(), "");


            } else {
                if (TextUtils.isEmpty(etNewPassword.getText().toString()) || etNewPassword.getText().toString().length() < 6
                        || etNewPassword.getText().toString().length() > 20) {
                    ToastUtil.showToast("密码长度为6-20位");
                    return;
                }
                ivPasswordState.setBackgroundResource(R.mipmap.iv_correctpassword);
                tvForget.setVisibility(View.GONE);
                // validateUserLogin receives MD5 hex digests, so its length checks see
                // 32-character strings and its equality check compares the hashes. The presenter
                // still receives both passwords as plain text.
                if (!validateUserLogin(Md5Util.md5(oldPassWord.getText().toString()), Md5Util.md5(etNewPassword.getText().toString())))
                    return;

                mPresenter.changePassword(ProjectApplication.getCurrentUser().getUid(), "" + ProjectApplication.getCurrentUser().getUserId(),
                        etNewPassword.getText().toString(), oldPassWord.getText().toString());

            }
            // Reached only when no check returned early, so a rejected entry keeps the dialog open
            // for correction.
            dialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void verifyPhone() {
        // The user must type the currently bound number exactly before BindPhoneActivity opens.
        // Any difference shows a centered toast, and the dialog stays open.
        changePhoneDialog = new Dialog(this, R.style.DialogTheme);
        changePhoneDialog.setContentView(R.layout.dia_modify_phone);
        TextView title = changePhoneDialog.findViewById(R.id.tv_title);
        title.setText("更换手机号");
        changePhoneDialog.findViewById(R.id.ll_modify_phone).setSelected(ProjectApplication.isInNightMode());
        changePhoneDialog.findViewById(R.id.iv_line1).setSelected(ProjectApplication.isInNightMode());
        changePhoneDialog.findViewById(R.id.iv_line2).setSelected(ProjectApplication.isInNightMode());
        final TextView tvCancel = changePhoneDialog.findViewById(R.id.tv_cancel);
        TextView tvEnter = changePhoneDialog.findViewById(R.id.tv_enter);
        ImageView ivClear = changePhoneDialog.findViewById(R.id.iv_clear);
        final EditText etPhoneNum = changePhoneDialog.findViewById(R.id.et_phoneNum);
        etPhoneNum.setHint("请输入当前绑定的手机号");
        tvCancel.setOnClickListener(v -> changePhoneDialog.dismiss());
        tvEnter.setOnClickListener(v -> {

            if (TextUtils.equals(etPhoneNum.getText().toString(), ProjectApplication.getCurrentUser().getPhoneNum())) {
                IntentUtil.startIntent(this, BindPhoneActivity.class);
                changePhoneDialog.dismiss();
            } else {
                ToastUtil.showCenterToast("手机号错误");
            }

        });
        ivClear.setOnClickListener(v -> etPhoneNum.setText(""));
        changePhoneDialog.show();
    }

    private void updateNickName() {

        // The nickname dialog closes only after validateUserNickName accepts the entry and the
        // presenter has been called. Cancel closes it with cancel() instead of dismiss().
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setContentView(R.layout.dia_modify_nickname);
        dialog.findViewById(R.id.ll_modify_nickname).setSelected(ProjectApplication.isInNightMode());
        dialog.findViewById(R.id.iv_line1).setSelected(ProjectApplication.isInNightMode());
        dialog.findViewById(R.id.iv_line2).setSelected(ProjectApplication.isInNightMode());
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvEnter = dialog.findViewById(R.id.tv_enter);
        EditText etNickName = dialog.findViewById(R.id.et_nickname);
        ImageView ivClear = dialog.findViewById(R.id.iv_clear);
        ivClear.setOnClickListener(v -> etNickName.setText(""));
        tvEnter.setOnClickListener(v -> {

            if (validateUserNickName(etNickName.getText().toString())) {
                mPresenter.changeNickName(ProjectApplication.getCurrentUser().getUid(), ProjectApplication.getCurrentUser().getUserId(), etNickName.getText().toString());
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(v -> dialog.cancel());
        dialog.show();

    }

    @Override
    public void bindPresenter(UserInfoContract.Presenter presenter) {

    }


    /**
     * Checks run in order and stop at the first failure, each with its own toast: old password
     * under 6 characters, new password under 6 characters, then old equal to new. Two different
     * 6-character entries pass.
     */
    public boolean validateUserLogin(String oldPassWord, String newPassWord) {
        if (TextUtils.isEmpty(oldPassWord) || oldPassWord.length() < 6) {
            ToastUtil.showToast("密码不能少于6位！");
            return false;
        } else if (TextUtils.isEmpty(newPassWord) || newPassWord.length() < 6) {
            ToastUtil.showToast("新密码不能少于6位！");
            return false;
        } else if (TextUtils.equals(oldPassWord, newPassWord)) {
            ToastUtil.showToast("新密码不能和旧密码相同");
            return false;
        }
        return true;
    }

    public boolean validateUserNickName(String nickName) {
        // The length must be between 2 and 20 inclusive. For example, "a" fails, "ab" passes, and
        // a 21-character name fails.
        if (TextUtils.isEmpty(nickName) || nickName.length() < 2 || nickName.length() > 20) {
            ToastUtil.showToast("用户名长度在2~20位之间");
            return false;
        }
        return true;
    }


    public boolean validateOldPassword(String psw) {
        return true;
    }

    @Override
    public void showUserInfo() {
        // Closes the screen once the current user has been cleared, for example by logout. This
        // also keeps the lines below from reading a null user.
        if (ProjectApplication.getCurrentUser() == null) {
            finish();
            return;
        }
        // Only a non-null _ds nickname changes the name row, showing it left-aligned with the
        // marker. Otherwise the name keeps what initView set.
        if (ProjectApplication.getCurrentUser().getNickName_ds() != null) {
            tv_name.setText(ProjectApplication.getCurrentUser().getNickName_ds());
            tv_name_shehe.setVisibility(View.VISIBLE);
            iv_name_right.setVisibility(View.GONE);
            tv_name.setGravity(Gravity.LEFT);
        }
        tv_phone.setText(StrParseUtil.getShowPhone(ProjectApplication.getCurrentUser().getPhoneNum()));


    }

    @Override
    public void showIconChange() {
        tv_shenhe.setVisibility(View.VISIBLE);
        iv_right_touxiang.setVisibility(View.GONE);
    }

    @Override
    public void showDesChange() {
        // Shows the description marker, matching initView's state for a non-empty _ds description.
        tv_jianjie_shehe.setVisibility(View.VISIBLE);
    }


}
