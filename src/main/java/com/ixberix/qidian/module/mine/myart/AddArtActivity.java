/*
 * Screen for applying to open a new account, collecting a name, a description of up to 50
 * characters, an intro text, a type choice and a cropped avatar. Tapping the avatar area opens
 * PictureSelector with request code 1005, and onActivityResult stores the cropped path and shows
 * it as a circle. The title bar's right button runs validate, which needs a name and a picked
 * image. If that passes, the image is loaded at 864x864 through Glide, turned into a base64 data
 * URI and sent with the form fields through the AddArt use case. A result code of 101 closes the
 * screen after about two seconds.
 */
package com.ixberix.qidian.module.mine.myart;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.module.mine.myart.usecase.AddArt;
import com.ixberix.qidian.widget.CommonTitleBar;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rmt.qidiannews.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.http.JsonHttpCallBack;
import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.ImageUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.ToastUtil;

import okhttp3.Call;

/**
 * @function: 新增入驻起点号
 */
public class AddArtActivity extends BaseSlideCloseActivity {

    private EditText et_feed_back, et_in;
    private TextView tv_num;
    private EditText et_name;
    private ImageView iv_pic;
    private LinearLayout ll_tou;
    /**
     * Only initial values appear here; avater stays empty in this class and is still sent to
     * AddArt. name is refreshed by validate, and path by the image picker.
     */
    private String id = "";
    private String name = "";
    private String avater = "";
    /**
     * Cropped avatar path from the picker; validate refuses to submit while it is empty.
     */
    private String path = "";
    private String des = "";
    private ArrayList<LocalMedia> selectImages = new ArrayList<>();
    private ImageView iv_ge, iv_ji;
    /**
     * true when the iv_ge option is chosen (the default), mapped to categoryId "2" on submit,
     * otherwise "1".
     */
    private Boolean is_ge = true;
    public AddArtActivity() {
        super(R.layout.act_add_art);
    }


    /**
     * 选择图片
     */
    public void selectImage(int code, ArrayList<LocalMedia> imageItems) {
        // Opens the gallery for images only, with cropping at a 4:4 ratio and a circular dim
        // layer. The selection is capped at one item, so the result list holds at most one image.
        // The code given here must match the case handled in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMedia(imageItems)
                .previewImage(true)
                .enableCrop(true)
                .circleDimmedLayer(true)
                .hideBottomControls(true)
                .isDragFrame(true)
                .freeStyleCropEnabled(true)
                .hideBottomControls(false)
                .withAspectRatio(4, 4)
                .freeStyleCropEnabled(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(1)
                .forResult(code);
    }

    public String getImageContentPath(String contentUri) {
        String filePath;
        // SDK above 28 means API 29 and up. There the string is parsed as a content URI and
        // queried for the DATA column of its first row; on older versions the input is returned
        // unchanged.
        if (Build.VERSION.SDK_INT > 28) {
            // Android 10 及以上将 content URI 转换为文件路径
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = managedQuery(Uri.parse(contentUri), proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            filePath = cursor.getString(column_index);
        } else {
            filePath = contentUri;
        }
        return filePath;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Matches the code passed to selectImage from the avatar click. Only the first
                // result is kept, replacing any earlier pick, and its cut (cropped) path rather
                // than the original is stored.
                case 1005:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        LocalMedia First = selectList.get(0);
                        selectImages.clear();
                        selectImages.add(First);
                        path = First.getCutPath();
                        MyGlideUtils.loadIvCircleBitmap(mContext, First.getCutPath(), iv_pic);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {

    }

    @Override
    protected void getData() {
        // Night mode gets a dark status bar; otherwise a transparent one with dark icons, skipped
        // only when the SDK is 26.
        if(ProjectApplication.isInNightMode()) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.t373737));
        }else{
            if (Build.VERSION.SDK_INT != 26) {
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.transparent), true);
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        CommonTitleBar titleBar = new CommonTitleBar(this);
        et_feed_back = findViewById(R.id.et_feed);
        et_name = findViewById(R.id.et_name);
        iv_pic = findViewById(R.id.iv_touxiang);
        ll_tou = findViewById(R.id.ll_tou);
        tv_num = findViewById(R.id.tv_num);
        iv_ge = findViewById(R.id.iv_ge_icon);
        iv_ji = findViewById(R.id.iv_ji_icon);
        et_in = findViewById(R.id.et_in);

        // The two icons act as a pair of radio buttons: each click marks itself selected, clears
        // the other and sets is_ge accordingly.
        iv_ge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_ge.setBackgroundResource(R.mipmap.iv_meun_select_right_icon);
                iv_ji.setBackgroundResource(R.mipmap.iv_menuselect_right_normal);
                is_ge = true;
            }
        });
        iv_ji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_ji.setBackgroundResource(R.mipmap.iv_meun_select_right_icon);
                iv_ge.setBackgroundResource(R.mipmap.iv_menuselect_right_normal);
                is_ge = false;
            }
        });
        et_feed_back.setText(des);
        // des starts empty, so the counter normally shows "0/50"; a 12-character des would show
        // "12/50".
        if(TextUtils.isEmpty(des)) {
            tv_num.setText("0/50");
        }else{
            tv_num.setText(des.length()+"/50");
        }
        et_feed_back.addTextChangedListener(new TextWatcher() {
            //文本改变之前
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            //改变过程中调动的方法
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            //文本改变后
            @Override
            public void afterTextChanged(Editable s) {
                // The text is not cut at 50. Typing a 51st character shows "51/50" plus a warning
                // toast, and the full text is still what gets submitted.
                tv_num.setText(s.toString().length()+"/50");
                if (s.toString().length()>50) {
                    ToastUtil.showToast("最大不能超过50个字");
                }
            }
        });
        ll_tou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage(1005, new ArrayList<LocalMedia>());
            }
        });
        titleBar.showTitleText("起点号入驻申请");
        titleBar.showRightImage(R.mipmap.iv_change_right);
        titleBar.showLeftImage(R.mipmap.back);
        titleBar.setRightClickListener(v -> {
            LogUtil.d("validate = " + validate());
            if (validate()) {
                // Blocks repeated taps. The button is made clickable again when the request
                // returns.
                v.setClickable(false);
                // Loads the picked file at 864x864 so a Bitmap is available to encode. If the load
                // fails, onLoadFailed returns false and nothing is sent.
                MyGlideUtils.loadIvListener(this, path, new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(final GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The cast assumes Glide delivers a BitmapDrawable for this path. The
                        // prefix is added only when the encoder's output lacks it, so a bare
                        // base64 string becomes "data:image/png;base64,...".
                        String bit = ImageUtil.BitMap2StrByBase64(((BitmapDrawable)resource).getBitmap());
                        if (!bit.startsWith("data:image")) {
                            bit = "data:image/png;base64," + bit;
                        }
                        String topicName = et_feed_back.getText().toString();
                        String categoryId = is_ge?"2":"1";
                        AddArt addArt = new AddArt(topicName, avater, name, bit, categoryId, et_in.getText().toString());
                        // No request values are passed because the AddArt constructor already
                        // carries every field.
                        UseCaseHandler.getInstance().execute(addArt, null, new UseCase.UseCaseCallback<AddArt.ResponseValues>() {
                            @Override
                            public void onSuccess(AddArt.ResponseValues response) {
                                ToastUtil.showToast(response.getTopic().getMsg());
                                v.setClickable(true);
                                // Only code 101 is treated as a completed application. The delay
                                // leaves the server message toast visible before finish() runs;
                                // any other code keeps the form open for editing.
                                if (response.getTopic().getCode() == 101) {

                                    new CountDownTimer(2000, 2000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {

                                        }

                                        @Override
                                        public void onFinish() {
                                            finish();
                                        }
                                    }.start();
                                }
                            }

                            @Override
                            public void onError() {
                                ToastUtil.showToast("网络错误，新增失败");
                                v.setClickable(true);
                            }
                        });
                        // Returning false lets Glide carry on with its normal handling of the
                        // loaded resource.
                        return false;
                    }
                }, 864, 864);
            }

        });
        titleBar.setLeftClickListener(v -> AddArtActivity.this.finish());
    }

    /**
     * Also copies the name field into name as a side effect, which is the value later sent to
     * AddArt. Checks run in order, so with both missing only the name toast appears.
     */
    public boolean validate() {
        name = et_name.getText().toString();
        if (TextUtils.isEmpty(et_name.getText().toString())) {
            ToastUtil.showToast("请输入起点号名称");
            return false;
        }
        if (TextUtils.isEmpty(path)) {
            ToastUtil.showToast("请选择头像");
            return false;
        }
        return true;
    }

    /**
     * Deserializes the response as a plain ResultBean through the TypeToken below. It shows the
     * message when data is non-null and closes the screen right away on code 101, unlike the
     * delayed close in the AddArt path.
     */
    private JsonHttpCallBack<ResultBean> callBack = new JsonHttpCallBack<ResultBean>("", true) {
        @Override
        public void onSuccess(Call call, ResultBean data) {
            if (data != null) {
                ToastUtil.showToast("" + data.getMsg());
                if (data.getCode() == 101) {
                    finish();
                }
            }
        }

        @Override
        public Type getType() {
            return new TypeToken<ResultBean>() {
            }.getType();
        }
    };
}
