/*
 * Lets the user edit an account's name, description and avatar, then submits the changes through
 * the ChangeArt use case. getData reads the current values from the launching intent, and initView
 * shows them and wires the controls. Tapping the avatar row opens a one-image cropping gallery.
 * onActivityResult stores the crop path in path. The right title button checks the name with
 * validate. When path is set, the picture is loaded through Glide, Base64-encoded and sent with
 * the other fields. Otherwise the same request goes out with an empty picture string.
 */
package com.ixberix.qidian.module.mine.myart;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import com.ixberix.qidian.module.mine.myart.usecase.ChangeArt;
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

public class ChangeArtActivity extends BaseSlideCloseActivity {
    private EditText et_feed_back, et_name;
    private ImageView iv_pic;
    private LinearLayout ll_tou;
    private TextView tv_num;
    /**
     * Filled from intent extras in getData. getStringExtra returns null for a missing key, so
     * these empty defaults can end up replaced by null.
     */
    private String id = "";
    private String name = "";
    private String avater = "";
    /**
     * Local file of the cropped avatar. While it stays empty, a submit sends no new picture.
     */
    private String path = "";
    private String des = "";
    /**
     * Holds only the single item from the latest accepted gallery result. The avatar click passes
     * a fresh empty list to selectImage, not this one.
     */
    private ArrayList<LocalMedia> selectImages = new ArrayList<>();

    /**
     * Hands the layout to the base screen, which is expected to inflate it before initView looks
     * up the views.
     */
    public ChangeArtActivity() {
        super(R.layout.act_chane_art);
    }

    /**
     * Opens the image gallery for one pick with square (4:4) cropping. The result comes back to
     * onActivityResult under the given request code.
     */
    public void selectImage(int code, ArrayList<LocalMedia> images) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMedia(images)
                .previewImage(true)
                .enableCrop(true)// 是否裁剪
                .hideBottomControls(true)
                .isDragFrame(true)
                .circleDimmedLayer(true)
                .freeStyleCropEnabled(true)
                .hideBottomControls(false)
                .scaleEnabled(true)
                .withAspectRatio(4, 4)// 调整裁剪比例
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(1)
                .forResult(code);
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {

    }

    public String getImageContentPath(String uri) {
        // Above API 28 the string is taken as a content URI and replaced by the file path in its
        // DATA column. On older releases it is returned unchanged.
        if (Build.VERSION.SDK_INT > 28) {
            Cursor cursor = managedQuery(Uri.parse(
                    uri), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            int img_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            uri = cursor.getString(img_index);
        }
        return uri;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1005 is the code the avatar row passes to selectImage. Cancelled picks and other codes
        // change nothing here.
        if (resultCode == RESULT_OK && requestCode == 1005) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // Only the first item is read, matching maxSelectNum(1). The crop path is kept rather
            // than the source file because the picker crops. The new picture is also shown right
            // away in the round avatar view.
            if (list.size() > 0) {
                LocalMedia media = list.get(0);
                selectImages.clear();
                selectImages.add(media);
                path = media.getCutPath();
                MyGlideUtils.loadIvCircleBitmap(mContext, media.getCutPath(), iv_pic);
            }

        }

    }

    @Override
    protected void getData() {
        // Night mode gets a fixed dark status bar. In day mode, API 26 leaves the bar untouched
        // and other releases make it transparent with the extra flag set to true.
        if (ProjectApplication.isInNightMode()) {
            StatusBarCompat.setStatusBarColor( this, getResources().getColor(R.color.t373737));
        } else {
            if (Build.VERSION.SDK_INT == 26) {
            } else {
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.transparent), true);
            }
        }
        // These extras supply the values initView shows and the id and avatar that every submit
        // sends back.
        id = getIntent().getStringExtra("artId");
        name = getIntent().getStringExtra("artName");
        avater = getIntent().getStringExtra("artAvatar");
        des = getIntent().getStringExtra("artDes");
        LogUtil.d("接收" + id + "---" + name + "---" + avater + "----" + des);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        CommonTitleBar bar = new CommonTitleBar(this);
        et_feed_back = findViewById(R.id.et_feed);
        et_name = findViewById(R.id.et_name);
        iv_pic = findViewById(R.id.iv_touxiang);
        ll_tou = findViewById(R.id.ll_tou);
        tv_num = findViewById(R.id.tv_num);

        // A null or empty des shows 0/50, because TextUtils.isEmpty treats null as empty.
        et_feed_back.setText(des);
        et_name.setText(name);
        if (TextUtils.isEmpty(des)) {
            tv_num.setText("0/50");
        } else {
            tv_num.setText(des.length() + "/50");
        }

        MyGlideUtils.loadIvCircleBitmap(this, avater, iv_pic);

        et_feed_back.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the characters of the whole text. For example, 53 characters show 53/50
                // and raise the toast. This listener only warns and does not shorten the text.
                tv_num.setText(editable.toString().length() + "/50");
                if (editable.toString().length() > 50) {
                    ToastUtil.showToast("最大不能超过50个字");
                }
            }
        });

        // Request code 1005 must match the check in onActivityResult, or the picked image is
        // ignored.
        ll_tou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectImage(1005, new ArrayList<LocalMedia>());
            }
        });

        bar.showTitleText("账号信息修改");
        bar.showRightImage(R.mipmap.iv_change_right);
        bar.showLeftImage(R.mipmap.back);
        // Both branches call validate first, so name holds the trimmed-in field value before
        // ChangeArt is built. An empty name stops the submit with a toast.
        bar.setRightClickListener(view -> {
            if (!TextUtils.isEmpty(path)) {
                if (validate()) {
                    // The cropped file is loaded at 864x864 only to get a Bitmap for encoding. If
                    // the load fails, onLoadFailed sends nothing and shows no message.
                    MyGlideUtils.loadIvListener(this, path, new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    Drawable drawable = resource;
                                    // The cast relies on Glide handing back a BitmapDrawable for
                                    // this still image.
                                    BitmapDrawable bd = (BitmapDrawable) drawable;
                                    Bitmap bitmap = bd.getBitmap();
                                    String pic = ImageUtil.BitMap2StrByBase64(bitmap);

                                    // Adds a data-URI header only when the encoder did not. For
                                    // example, a bare Base64 body becomes data:image/png;base64,
                                    // followed by that body.
                                    if(!pic.startsWith("data:image")){
                                        pic = "data:image/png;base64,"+pic;
                                    }

                                    String des = et_feed_back.getText().toString();
                                    // avater is still the original avatar from the intent. The new
                                    // picture travels only in the last argument.
                                    ChangeArt artWithImage = new ChangeArt(des, avater, name, id, pic);
                                    UseCaseHandler.getInstance().execute(artWithImage, null, new UseCase.UseCaseCallback<ChangeArt.ResponseValues>() {
                                        @Override
                                        public void onSuccess(ChangeArt.ResponseValues response) {
                                            ToastUtil.showToast(response.getTopic().getMsg());
                                        }

                                        @Override
                                        public void onError() {
                                            ToastUtil.showToast("网络错误，修改失败");
                                        }
                                    });
                                    // Returning false lets Glide go on to its normal handling of
                                    // the loaded drawable.
                                    return false;
                                }
                            },
                            864, 864);
                }

            }else {
                if (validate()) {
                    String des = et_feed_back.getText().toString();
                    // Without a new picture, the last argument is an empty string and avater
                    // carries the existing avatar.
                    ChangeArt art = new ChangeArt(des, avater, name, id, "");
                    UseCaseHandler.getInstance().execute(art, null, new UseCase.UseCaseCallback<ChangeArt.ResponseValues>() {
                        @Override
                        public void onSuccess(ChangeArt.ResponseValues response) {
                            ToastUtil.showToast(response.getTopic().getMsg());
                        }

                        @Override
                        public void onError() {
                            ToastUtil.showToast("网络错误，修改失败");
                        }
                    });
                }
            }
        });
        bar.setLeftClickListener(view -> ChangeArtActivity.this.finish());
    }

    /**
     * Rejects an empty name with a toast. Otherwise it copies the field into name, which both
     * submit paths read right after this returns.
     */
    public boolean validate() {
        if (TextUtils.isEmpty(et_name.getText().toString())) {
            ToastUtil.showToast("请输入起点号名称");
            return false;
        }
        name = et_name.getText().toString();

        return true;
    }

    /**
     * Shows the server message, and closes the screen only when the result code is 101.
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
            // The anonymous TypeToken subclass keeps the full ResultBean type so the JSON can be
            // mapped onto it.
            return new TypeToken<ResultBean>() {
            }.getType();
        }
    };

}
