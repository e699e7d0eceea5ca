/*
 * Shows and edits the signed-in user's profile: avatar, nickname, bio, phone, password, account
 * cancellation and logout. initView reads the current user from ProjectApplication once and
 * prefers each field's _ds value over the plain one; a non-empty _ds value also shows a marker
 * label and hides the edit arrow. Row clicks go through onClick, which opens edit dialogs or other
 * activities, and edits are sent to a UserInfoPresenter built in initView. An avatar change runs
 * from the picker to onActivityResult to updateIcon, which uploads the file in chunks on a
 * background thread and then passes the returned file id to the presenter. onResume refreshes the
 * name and phone, and closes the screen once no user is signed in.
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
import com.ixberix.qidian.util.socket.ChunkedUploader;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.CommonTitleBar;
import com.githang.statusbar.StatusBarCompat;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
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

public class UserInfoActivityBak extends BaseSlideCloseActivity implements UserInfoContract.View, View.OnClickListener {
    @BindView(R.id.ll_user_root)
    LinearLayout llUserRoot;
    @BindView(R.id.rl_change_password)
    LinearLayout rlChangePassword;
    @BindView(R.id.rl_nickname)
    LinearLayout rlNickname;
    @BindView(R.id.rl_phone)
    LinearLayout rl_phone;
    @BindView(R.id.ll_cancel_user)
    LinearLayout ll_cancel_user;
    @BindView(R.id.rl_logout)
    RelativeLayout rl_logout;
    /**
     * Holds at most the one picked image, because onActivityResult clears it before each add.
     */
    private ArrayList<LocalMedia> selectImages = new ArrayList<>();
    private TextView tv_name;
    private TextView tv_phone;
    /**
     * Kept in a field so the verifyPhone lambdas can dismiss it; each verifyPhone call replaces it
     * with a new dialog.
     */
    private Dialog changePhoneDialog;
    /**
     * Assigned only in initView, because bindPresenter is empty; every edit request on this screen
     * goes through it.
     */
    private UserInfoContract.Presenter mPresenter;
    /**
     * Set from the intent in getData and read by initView to open the phone dialog at once.
     */
    private boolean show;

    @BindView(R.id.ll_touxiang)
    LinearLayout ll_touxiang;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.iv_name_right)
    ImageView iv_name_right;
    @BindView(R.id.iv_right_touxiang)
    ImageView iv_right_touxiang;
    @BindView(R.id.tv_name_shehe)
    TextView tv_name_shehe;
    @BindView(R.id.tv_shenhe)
    TextView tv_shenhe;
    @BindView(R.id.tv_jianjie_shehe)
    TextView tv_jianjie_shehe;
    @BindView(R.id.tv_jianjie_xiugai)
    TextView tv_jianjie_xiugai;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.et_feed)
    EditText et_feed;

    public UserInfoActivityBak() {
        super(R.layout.activity_user_info_bak);
    }

    @Override
    protected void getData() {
        // Falls back to false when the starting intent carries no "showBindDialog" extra.
        show = getIntent().getBooleanExtra("showBindDialog",false);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The presenter receives this activity as its view and a new UserInfoModel.
        mPresenter = new UserInfoPresenter(this,new UserInfoModel());
        CommonTitleBar commonTitleBar = new CommonTitleBar(this);
        commonTitleBar.showTitleText("个人资料");
        commonTitleBar.showLeftImage(R.mipmap.back);
        commonTitleBar.setLeftClickListener(v -> finish());
        tv_name = findViewById(R.id.tv_name);
        findViewById(R.id.rl_change_password).setOnClickListener(this);
        findViewById(R.id.rl_nickname).setOnClickListener(this);
        findViewById(R.id.ll_cancel_user).setOnClickListener(this);
        ll_touxiang.setOnClickListener(this);
        rl_logout.setOnClickListener(this);
        rl_phone.setOnClickListener(this);
        // callOnClick only reaches onClick if the listener is already registered, so this check
        // has to come after the setOnClickListener calls. It opens the phone verification dialog
        // straight away.
        if(show){
            rl_phone.callOnClick();
        }
        tv_phone = findViewById(R.id.tv_phone);

        // Read once here. Later changes to the current user reach the screen only through
        // showUserInfo and the other contract callbacks.
        UserBean bean = ProjectApplication.getCurrentUser();
        // The _ds avatar URL wins over the plain one. If both are null or empty, iv_icon and both
        // markers keep whatever the layout gives them.
        if (bean.getFacePicurl_ds() != null && bean.getFacePicurl_ds().length() > 0) {
            MyGlideUtils.loadIvCircleBitmap(this,bean.getFacePicurl_ds(),iv_icon);
            tv_shenhe.setVisibility(View.VISIBLE);
            iv_right_touxiang.setVisibility(View.GONE);
        } else if (bean.getFacePicurl() != null && bean.getFacePicurl().length() > 0) {
            MyGlideUtils.loadIvCircleBitmap(this,bean.getFacePicurl(),iv_icon);
            tv_shenhe.setVisibility(View.INVISIBLE);
            iv_right_touxiang.setVisibility(View.VISIBLE);
        }

        // With a _ds nickname the name is left-aligned next to its marker. Otherwise the plain
        // nickname is right-aligned, and the arrow is INVISIBLE rather than GONE, so it still
        // takes up its space.
        if(bean.getNickName_ds() != null && bean.getNickName_ds().length() > 0){
            tv_name.setText(bean.getNickName_ds());
            tv_name_shehe.setVisibility(View.VISIBLE);
            iv_name_right.setVisibility(View.GONE);
            tv_name.setGravity(Gravity.LEFT);
        }else{
            tv_name_shehe.setVisibility(View.GONE);
            iv_name_right.setVisibility(View.INVISIBLE);
            tv_name.setText(bean.getNickName());
            tv_name.setGravity(Gravity.RIGHT);
        }

        // The counter shows the bio length out of 50; for example, a 12-character bio gives
        // "12/50".
        if(bean.getDescription_ds() != null && bean.getDescription_ds().length() > 0){
            et_feed.setText(bean.getDescription_ds());
            tv_jianjie_shehe.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(bean.getDescription_ds())){
                tv_num.setText("0/"+50);
            }else{
                tv_num.setText(bean.getDescription_ds().length()+"/"+50);
            }
        }else{
            et_feed.setText(bean.getDescription());
            tv_jianjie_shehe.setVisibility(View.GONE);
            if(TextUtils.isEmpty(bean.getDescription())){
                tv_num.setText("0/"+50);
            }else{
                tv_num.setText(bean.getDescription().length()+"/"+50);
            }
        }

        // Only afterTextChanged does any work; the other two callbacks are empty because the
        // interface requires them.
        et_feed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is not capped and the text is not cut. Typing 53 characters shows
                // "53/50" and repeats the toast on each change past 50; the limit is only enforced
                // when the bio is submitted.
                tv_num.setText(s.toString().length()+"/50");
                if(s.toString().length() > 50){
                    ToastUtil.showToast("最大不能超过50个字");
                }
            }
        });

        tv_jianjie_xiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks submission above 50 characters. Exactly 50 passes, and so does an empty
                // bio.
                if(et_feed.getEditableText().toString() == null || et_feed.getEditableText().toString().length() > 50){
                    ToastUtil.showCenterToast("请检查字数在上传");
                }else{
                    // Sends the user's uid, userId and the bio text. showDesChange is the contract
                    // callback that then shows the bio marker.
                    mPresenter.changeDes(ProjectApplication.getCurrentUser().getUid(),ProjectApplication.getCurrentUser().getUserId(),et_feed.getEditableText().toString());
                }
            }
        });

        // The phone number is shown in the form StrParseUtil.getShowPhone produces, not as the raw
        // stored value.
        tv_phone.setText(StrParseUtil.getShowPhone(bean.getPhoneNum()));
        // Night mode switches the status bar, the root and row backgrounds and the name and phone
        // text colours together. The two branches set the same views, so a view added to one
        // branch needs adding to the other.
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
     * Above Android P, the path is treated as a content URI and its first row's MediaStore DATA
     * column becomes the path, through an activity-managed cursor. On P and below, the input comes
     * back unchanged.
     */
    public String getImageContentPath(String path) {

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            Cursor cursor = managedQuery(Uri.parse(path), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(column_index);
        }

        return path;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so backing out of the picker leaves the avatar and
        // selectImages as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 1005 is the request code that onClick passes to changeTouxiang for the avatar
                // row.
                case 1005://图片选择
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                    // An empty result list changes nothing and starts no upload.
                    if (localMediaList.size() > 0) {
                        LocalMedia localMedia = localMediaList.get(0);
                        selectImages.clear();
                        selectImages.add(localMedia);
                        // The cropped image is shown at once, before the upload result is known.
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
     * Starts one upload per list entry behind a progress dialog that has no description. The
     * dialog is dismissed in the upload callbacks.
     */
    private void updateIcon(ArrayList<LocalMedia> mLocalList) {

        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setContentView(R.layout.upload_file_layout);
        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(null);
        dialog.show();
        final TextView tv_describe = (TextView) dialog.findViewById(R.id.tv_describe);
        tv_describe.setVisibility(View.GONE);

        for (int i = 0; i < mLocalList.size(); i++) {
            LocalMedia mLocalMedia = mLocalList.get(i);
            LogUtil.d("path = "+(mLocalMedia.getCompressPath()+"--"+mLocalMedia.getCutPath()+"--"+mLocalMedia.getPath()));
            final FileDesBean mFileBean = new FileDesBean();
            // The compressed file is uploaded when it exists; otherwise the cropped file is.
            final File mFile = new File(TextUtils.isEmpty(mLocalMedia.getCompressPath()) ? mLocalMedia.getCutPath() : mLocalMedia.getCompressPath());

            mFileBean.setFile(mFile);
            mFileBean.setType(mLocalMedia.getMimeType());

            try {
                // Copies i into a final local because the anonymous Runnable can only capture
                // effectively final values.
                final int fileIndex = i;
                // Each file uploads on its own new thread, so the network work stays off the UI
                // thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ChunkedUploader mChunkedUploader = new ChunkedUploader(CNWestUrl.UPLOAD_PART, new ChunkedUploader.LoadCallBack() {
                                @Override
                                public void loadFinish(FileNowBean bean, String message) {
                                    final String msg = message;
                                    final FileNowBean fileBean = bean;
                                    // Posting to tv_describe moves the result handling onto the UI
                                    // thread before it touches the presenter and the dialog.
                                    tv_describe.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only an exact match with the success message counts.
                                            // The uploaded file's id is then sent to changeIcon as
                                            // the new face address.
                                            if (TextUtils.equals(msg,"上传成功")) {
                                                String faceAddress = fileBean.getFileId();
                                                mPresenter.changeIcon(ProjectApplication.getCurrentUser().getUid(),ProjectApplication.getCurrentUser().getUserId(),faceAddress);
                                                dialog.dismiss();
                                            } else {
                                                ToastUtil.showToast("上传失败,请稍后重试");
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void loadError(String message) {
                                    ToastUtil.showToast("文件过大，上传失败");
                                    dialog.dismiss();
                                }
                            });
                            // Passes the file bean, the absolute path, the file size in bytes and
                            // the file's index in the list to the uploader.
                            mChunkedUploader.initUpload(mFileBean, mFile.getAbsolutePath(), mFile.length(), fileIndex, "YOUR_UPLOAD_SECRET");
                        } catch (Exception e) {
                            // Any exception from creating or starting the upload is only printed.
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
     * tag becomes the request code that onActivityResult receives. MULTIPLE mode combined with
     * maxSelectNum(1) returns at most one image, and the 1:1 crop gives it a cut path.
     */
    private void changeTouxiang(int tag, ArrayList<LocalMedia> selectList) {
        //选择器配置
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .selectionMedia(selectList)//是否传入已选图片
                .previewImage(true)//是否可预览图片
                .enableCrop(true)//是否裁剪
                .hideBottomControls(true)//是否显示uCrop工具栏，默认不显示
                .isDragFrame(true)//是否可拖动裁剪框(固定)
                .withAspectRatio(1, 1)//裁剪比例
                .freeStyleCropEnabled(true)
                .selectionMode(PictureConfig.MULTIPLE)//单选.PictureConfig.SINGLE、多选.PictureConfig.MULTIPLE
                .maxSelectNum(1)
                .forResult(tag);
    }

    @Override
    public void onClick(View v) {
        // Each row id maps to one action; ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.ll_cancel_user:
                IntentUtil.startIntent(this,CancelUserActivity.class);
                break;
            case R.id.ll_touxiang:
                changeTouxiang(1005,new ArrayList<>());
                break;
            case R.id.rl_change_password:
                updatePassword();
                break;
            case R.id.rl_logout:
                new MyDialog();
                // showConfirm is called statically. The confirm listener runs the logout and the
                // cancel listener does nothing.
                MyDialog.showConfirm(this, "是否退出起点新闻", "", "确认", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The steps run in this order: clear the authorize cookie setting, drop
                        // the current user, announce logout, clear statistics user data, then
                        // close. Nulling the user before posting LogoutEvent means code that reads
                        // the current user after the event finds none.
                        ShareSDK.removeCookieOnAuthorize(true);
                        ProjectApplication.setCurrentUser(null);
                        EventBus.getDefault().post(new LogoutEvent());
                        SmcicUtil.cleanUserInfo(UserInfoActivityBak.this);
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
        super.onResume();
        // Refreshes the screen each time it returns to the front, for example after
        // BindPhoneActivity changes the phone, and finishes it if the user has logged out.
        showUserInfo();
    }

    /**
     * Builds the change-password dialog. Third-party accounts skip the old-password checks; other
     * accounts must pass validateUserLogin.
     */
    private void updatePassword() {
        // This toast is only a hint; the dialog still opens.
        if (TextUtils.isEmpty(ProjectApplication.getCurrentUser().getPassWord()) && ProjectApplication.getCurrentUser().isThirdLogin()) {
            ToastUtil.showToast("第三方首次修改密码，旧密码为空不用填写");
        }
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setContentView(R.layout.dia_modify_psw);
        // The selected state of the container and divider views follows night mode.
        dialog.findViewById(R.id.ll_modify_psw).setSelected(ProjectApplication.isInNightMode());
        dialog.findViewById(R.id.iv_line1).setSelected(ProjectApplication.isInNightMode());
        dialog.findViewById(R.id.iv_line2).setSelected(ProjectApplication.isInNightMode());
        final TextView tv_forget = dialog.findViewById(R.id.tv_forget);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        final ImageView iv_icon = dialog.findViewById(R.id.iv_icon);
        iv_icon.setVisibility(View.INVISIBLE);
        TextView tv_change = (TextView) dialog.findViewById(R.id.tv_change);
        final EditText et_new_password = dialog.findViewById(R.id.et_new_password);
        final EditText et_old = dialog.findViewById(R.id.et_old);
        tv_forget.setOnClickListener(v -> {
            IntentUtil.startIntent(UserInfoActivityBak.this, FindPwActivity.class);
            dialog.dismiss();
        });
        // validateOldPassword returns true for every input, so focusing the new-password field
        // always shows the correct icon and hides the forget link.
        et_new_password.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                iv_icon.setVisibility(View.VISIBLE);
                boolean validateOldPassword = validateOldPassword(et_old.getText().toString());
                if (validateOldPassword) {
                    iv_icon.setBackgroundResource(R.mipmap.iv_correctpassword);
                    tv_forget.setVisibility(View.GONE);
                } else {
                    iv_icon.setBackgroundResource(R.mipmap.iv_incorrectpassword);
                    tv_forget.setVisibility(View.VISIBLE);
                }
            }
        });
        tv_change.setOnClickListener(v -> {
            // For third-party logins only the new password's length is checked, and the old
            // password is sent as an empty string.
            if (ProjectApplication.getCurrentUser().isThirdLogin()) {
                // A length of 6 to 20 is required. For example, "12345" (5 characters) shows the
                // toast, and the return skips the dismiss, so the dialog stays open.
                if (TextUtils.isEmpty(et_new_password.getText().toString()) || et_new_password.getText().toString().length() < 6 || et_new_password.getText().toString().length() > 20) {
                    ToastUtil.showToast("密码长度为6-20位");
                    return;
                }
                mPresenter.changePassword(ProjectApplication.getCurrentUser().getUid(), "" + ProjectApplication.getCurrentUser().getUserId(), et_new_password.getText().toString(), "");
            } else {
                if (TextUtils.isEmpty(et_new_password.getText().toString()) || et_new_password.getText().toString().length() < 6 || et_new_password.getText().toString().length() > 20) {
                    ToastUtil.showToast("密码长度为6-20位");
                    return;
                }
                iv_icon.setBackgroundResource(R.mipmap.iv_correctpassword);
                tv_forget.setVisibility(View.GONE);
                // The hashes are only used for validateUserLogin; the presenter receives the plain
                // texts.
                String oldpwd = Md5Util.md5(et_old.getText().toString());
                String newpwd = Md5Util.md5(et_new_password.getText().toString());
                boolean validateUserLogin = validateUserLogin(oldpwd, newpwd);
                if (!validateUserLogin) {
                    return;
                }
                mPresenter.changePassword(ProjectApplication.getCurrentUser().getUid(), "" + ProjectApplication.getCurrentUser().getUserId(), et_new_password.getText().toString(), et_old.getText().toString());
            }

            // Reached only after a changePassword request has been sent.
            dialog.dismiss();

        });
        tv_cancel.setOnClickListener(v ->dialog.dismiss());
        dialog.show();
    }


    /**
     * Asks the user to re-enter the bound phone number before opening BindPhoneActivity.
     */
    private void verifyPhone() {
        changePhoneDialog = new Dialog(this, R.style.DialogTheme);
        changePhoneDialog.setContentView(R.layout.dia_modify_phone);
        TextView tv_title = (TextView) changePhoneDialog.findViewById(R.id.tv_title);
        tv_title.setText("更换手机号");
        changePhoneDialog.findViewById(R.id.ll_modify_phone).setSelected(ProjectApplication.isInNightMode());
        changePhoneDialog.findViewById(R.id.iv_line1).setSelected(ProjectApplication.isInNightMode());
        changePhoneDialog.findViewById(R.id.iv_line2).setSelected(ProjectApplication.isInNightMode());
        TextView tv_cancel = changePhoneDialog.findViewById(R.id.tv_cancel);
        TextView tv_enter = changePhoneDialog.findViewById(R.id.tv_enter);
        final ImageView iv_clear = changePhoneDialog.findViewById(R.id.iv_clear);
        final EditText et_phoneNum = changePhoneDialog.findViewById(R.id.et_phoneNum);
        et_phoneNum.setHint("请输入当前绑定的手机号");
        tv_cancel.setOnClickListener(v -> changePhoneDialog.dismiss());
        tv_enter.setOnClickListener(v -> {
            // Requires an exact string match with the stored number, so extra spaces or a country
            // prefix fail.
            if (TextUtils.equals(et_phoneNum.getText().toString(), ProjectApplication.getCurrentUser().getPhoneNum())) {
                IntentUtil.startIntent(UserInfoActivityBak.this, BindPhoneActivity.class);
                changePhoneDialog.dismiss();
            } else {
                ToastUtil.showCenterToast("手机号错误");
            }
        });
        iv_clear.setOnClickListener(v -> et_phoneNum.setText(""));
        changePhoneDialog.show();
    }


    /**
     * Builds the nickname dialog. The request is sent and the dialog closed only when
     * validateUserNickName accepts the text.
     */
    private void updateNickName() {

        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setContentView(R.layout.dia_modify_nickname);
        dialog.findViewById(R.id.ll_modify_nickname).setSelected(ProjectApplication.isInNightMode());
        dialog.findViewById(R.id.iv_line1).setSelected(ProjectApplication.isInNightMode());
        dialog.findViewById(R.id.iv_line2).setSelected(ProjectApplication.isInNightMode());
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        TextView tv_enter = dialog.findViewById(R.id.tv_enter);
        final ImageView iv_clear = dialog.findViewById(R.id.iv_clear);
        final EditText et_nickname = dialog.findViewById(R.id.et_nickname);
        iv_clear.setOnClickListener(v -> et_nickname.setText(""));
        tv_enter.setOnClickListener(v -> {
            boolean validateUserNickName = validateUserNickName(et_nickname.getText().toString());
            if (validateUserNickName) {
                mPresenter.changeNickName(ProjectApplication.getCurrentUser().getUid(), ProjectApplication.getCurrentUser().getUserId(), et_nickname.getText().toString());
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(v -> dialog.cancel());
        dialog.show();
    }


    /**
     * Returns true for every input, the empty string included.
     */
    public boolean validateOldPassword(String oldPsw) {
        return true;
    }

    /**
     * Checks run in order: old password, then new password, then equality. The first failing check
     * shows its own toast and returns false. The caller passes MD5 values, so equal plain
     * passwords give equal hashes and are rejected.
     */
    public boolean validateUserLogin(String oldPsw, String newPsw) {
        if (TextUtils.isEmpty(oldPsw) || oldPsw.length() < 6) {
            ToastUtil.showToast("密码不能少于6位！");
            return false;
        } else if (TextUtils.isEmpty(newPsw) || newPsw.length() < 6) {
            ToastUtil.showToast("新密码不能少于6位！");
            return false;
        } else if (TextUtils.equals(oldPsw, newPsw)) {
            ToastUtil.showToast("新密码不能和旧密码相同");
            return false;
        } else {
            return true;
        }
    }


    /**
     * The argument is the nickname text. For example, "A" is rejected, "Al" is accepted, and 21
     * characters are rejected.
     */
    public boolean validateUserNickName(String oldPsw) {
        if (TextUtils.isEmpty(oldPsw) || oldPsw.length() < 2 || oldPsw.length() > 20) {
            ToastUtil.showToast("用户名长度在2~20位之间");
            return false;
        } else {
            return true;
        }

    }


    @Override
    public void showUserInfo() {
        // Closes the screen once no user is signed in, which happens after the logout flow nulls
        // the current user.
        if (ProjectApplication.getCurrentUser() == null) {
            finish();
            return;
        }
        // Only null is checked here, so an empty _ds nickname still switches to the marker layout.
        // The plain-nickname layout is never restored here; initView is the only place that sets
        // it.
        if (ProjectApplication.getCurrentUser().getNickName_ds() != null) {
            tv_name.setText(ProjectApplication.getCurrentUser().getNickName_ds());
            tv_name_shehe.setVisibility(View.VISIBLE);
            iv_name_right.setVisibility(View.GONE);
            tv_name.setGravity(Gravity.LEFT);
        }
        // Re-reads the phone so a number changed elsewhere shows on return.
        tv_phone.setText(StrParseUtil.getShowPhone(ProjectApplication.getCurrentUser().getPhoneNum()));
    }

    @Override
    public void showIconChange() {
        // Contract callback that puts the avatar row into its marker state, with the label shown
        // and the arrow removed.
        tv_shenhe.setVisibility(View.VISIBLE);
        iv_right_touxiang.setVisibility(View.GONE);
    }

    @Override
    public void showDesChange() {
        // Contract callback that shows the bio marker; the bio text itself is left as typed.
        tv_jianjie_shehe.setVisibility(View.VISIBLE);
    }

    /**
     * Left empty because initView creates and stores the presenter directly.
     */
    @Override
    public void bindPresenter(UserInfoContract.Presenter presenter) {

    }


}
