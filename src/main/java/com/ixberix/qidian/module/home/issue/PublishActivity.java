/*
 * Lets the user write a titled rich-text post with inline images and one video, then publish it.
 * Media picked through PictureSelector comes back in onActivityResult, which inserts it into the
 * RichEditor and records an UpLoadBean per file in upLoadBeans. The image popup edits, moves or
 * deletes a tapped image and keeps that list in step with the HTML. The publish button checks
 * title and body, picks a cover and opens SelectFengActivity. A FengEvent with pub set, received
 * over EventBus, saves a draft, uploads every file, tags the HTML with the returned source ids and
 * submits it through HotIssuePresenter, which reports back via onSubmitSuccess or fail.
 */
package com.ixberix.qidian.module.home.issue;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.UpLoadBean;
import com.ixberix.qidian.eventbus.FengEvent;
import com.ixberix.qidian.module.hotline.issue.presenter.HotIssuePresenter;
import com.ixberix.qidian.module.hotline.issue.ui.HotIssueUi;
import com.ixberix.qidian.util.socket.UpLoadUtil;
import com.ixberix.qidian.widget.richedit.CommonPopupWindow;
import com.ixberix.qidian.widget.richedit.KeyBoardUtils;
import com.ixberix.qidian.widget.richedit.RichEditor;
import com.ixberix.qidian.widget.richedit.RichUtils;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.rmt.qidiannews.R;
import com.utovr.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.MyDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class PublishActivity extends BaseSlideCloseActivity implements View.OnClickListener, HotIssueUi {


    @BindView(R.id.rich_Editor)
    RichEditor rich_Editor;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.button_bold)
    ImageView button_bold;
    @BindView(R.id.button_underline)
    ImageView button_underline;
    @BindView(R.id.button_list_ul)
    ImageView button_list_ul;
    @BindView(R.id.button_list_ol)
    ImageView button_list_ol;
    @BindView(R.id.button_video)
    ImageView button_video;
    @BindView(R.id.button_rich_undo)
    ImageView button_rich_undo;
    @BindView(R.id.button_rich_do)
    ImageView button_rich_do;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.txt_publish)
    TextView txt_publish;
    /**
     * Count of upload callbacks received in the current publish attempt, failed ones included;
     * reaching upLoadBeans.size() means every file has answered.
     */
    private int fileUploadSign;
    /**
     * Count of callbacks whose message equals the success text; it matches fileUploadSign at the
     * end only if no upload failed.
     */
    private int fileSuccessSign;
    private int isFrom;
    /**
     * Image action popup built by initPop and shown from the editor's image click listener.
     */
    private CommonPopupWindow popupWindow;
    /**
     * Holds the most recently inserted image; passed as the preselection when the popup's edit
     * action reopens the picker.
     */
    private ArrayList<LocalMedia> selectImages = new ArrayList<LocalMedia>();
    /**
     * Holds the most recently inserted video.
     */
    private ArrayList<LocalMedia> videos = new ArrayList<LocalMedia>();
    /**
     * One entry per file to upload: type 1 image, type 2 video, type 3 cover. realUrl is the local
     * file that is uploaded; showUrl is the path written into the editor HTML and is what popup
     * actions and getRealContent match against.
     */
    private ArrayList<UpLoadBean> upLoadBeans = new ArrayList<>();
    private List<String> sourceList = new ArrayList<>();
    /**
     * src of the image last tapped in the editor; popup actions and the replace result locate the
     * tag with it.
     */
    private String currentUrl = "";
    private int pp = 1;
    private int vp = 1;
    private HotIssuePresenter presenter;
    /**
     * Source id returned for the type 3 cover upload; stays empty when no cover is in the list.
     */
    private String fengId = "";
    /**
     * Source ids of all non-cover uploads, in the order their callbacks arrive rather than list
     * order.
     */
    private List<String> mSelectFileId = new ArrayList<>();
    /**
     * Replaced in onCreate by the "accountId" intent extra, which is null when the extra is
     * absent; used for both uploading and submitting.
     */
    private String accountId = "0";
    /**
     * Current cover. It starts as an empty bean so the publish check can read its realUrl before
     * any cover is chosen; FengEvent beans replace it.
     */
    private UpLoadBean firstFeng ;
    private String Fengurl = "";
    RxPermissions rxPermissions;//权限
    /**
     * The layout id goes to the base class; the presenter gets this activity as its UI callback
     * before onCreate runs.
     */
    public PublishActivity() {
        super(R.layout.activity_publish);
        presenter = new HotIssuePresenter(this);
        firstFeng = new UpLoadBean();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The editor field is bound from the layout, so it is null-checked before being resumed.
        if (rich_Editor != null) {
            rich_Editor.onResume();
            rich_Editor.resumeTimers();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so no further FengEvents reach a finished
        // activity.
        EventBus.getDefault().unregister(this);
        // Child views are removed before destroy so the editor releases its content with the
        // activity.
        if (rich_Editor != null) {
            rich_Editor.removeAllViewsInLayout();
            rich_Editor.removeAllViews();
            rich_Editor.destroy();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void getData() {

    }
    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        super.initCommonView(savedInstanceState);
        // Night mode uses dark bar colours and hides the bars; day mode uses white bars with dark
        // status-bar icons.
        if (ProjectApplication.isInNightMode()) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.t373737)
                    .hideBar(BarHide.FLAG_HIDE_BAR)
                    .navigationBarColor(R.color.t373737)
                    .fitsSystemWindows(true)
                    .fullScreen(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.white)//改变状态栏的颜色
                    .navigationBarColor(R.color.white)
                    .fullScreen(true)//有导航栏的情况下，为true时  是全面屏(应用覆盖导航栏)
                    .init();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before anything else so a FengEvent can be received as soon as the activity
        // exists.
        EventBus.getDefault().register(this);
        isFrom = getIntent().getIntExtra("isFrom", 0);
        accountId = getIntent().getStringExtra("accountId");
        rxPermissions = new RxPermissions(this);
        // initPop runs before initEditor so popupWindow already exists when the editor's image
        // click listener first shows it.
        initPop();
        initEditor();
    }

    @Subscribe
    public void onUpLoadChange(FengEvent upLoadBean) {
        // pub set means publish now; otherwise the event only swaps the cover.
        if (upLoadBean.pub) {
            //有封面新则替换，没有则不变
            if(upLoadBean.upLoadBean!= null){
                firstFeng = upLoadBean.upLoadBean;
            }
            //保存草稿
            SharedPreferences sharedPreferences = getSharedPreferences("art", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("content", rich_Editor.getHtml());
            editor.putString("title", edit_name.getText().toString().trim());
            Gson gson = new Gson();
            String strJson = gson.toJson(upLoadBeans);
            editor.putString("source", strJson);
            editor.commit();
            LogUtil.d("content  =" + rich_Editor.getHtml());
            // Cover entries (type 3) already in the list are removed before the new cover is
            // appended, so the new cover is the one uploaded for fengId.
            if (upLoadBean.upLoadBean != null) {
                for (int i = 0;i<upLoadBeans.size();i++){
                    if(upLoadBeans.get(i).getType() == 3){
                        upLoadBeans.remove(upLoadBeans.get(i));
                    }
                }
                upLoadBeans.add(upLoadBean.upLoadBean);
            }
            // An empty list shows a toast and uploads nothing, so a post with no media file is not
            // submitted from here.
            if (upLoadBeans != null && upLoadBeans.size() > 0) {
                Dialog dialog = new Dialog(this, R.style.DialogTheme);
                dialog.setContentView(R.layout.upload_file_layout);
                // The progress dialog cannot be closed by touching outside it while uploads run.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnKeyListener(null);
                dialog.show();
                TextView tv_describe = (TextView) dialog.findViewById(R.id.tv_describe);
                // Counters, fengId and mSelectFileId restart for each publish attempt.
                fileUploadSign = 0;
                fileSuccessSign = 0;
                fengId = "";
                mSelectFileId.clear();
                tv_describe.setText("发布中...");
                tv_describe.setVisibility(View.GONE);
                for (UpLoadBean fileBean : upLoadBeans) {
                    LogUtil.d("path = " + fileBean.getRealUrl() + "---" + fileBean.getShowUrl());
                    File file = new File(fileBean.getRealUrl());
                    // Each file gets its own UpLoadUtil; the callback result is handed to the UI
                    // thread with View.post before the shared counters and id lists are changed.
                    new UpLoadUtil(accountId, 5114).uploadFile(file, new UpLoadUtil.LoadCallBack() {
                        @Override
                        public void loadFinish(String sourceId, String msg) {
                            tv_describe.post(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtil.d("sourceid =" + sourceId + "---" + msg);
                                    fileBean.setSourceId(sourceId);
                                    // The cover's id goes to fengId; every other id is appended to
                                    // mSelectFileId.
                                    if(fileBean.getType() == 3){
                                        fengId = sourceId;
                                    }else {
                                        mSelectFileId.add(sourceId);
                                    }
                                    // Failed uploads still advance this counter, so the completion
                                    // check fires even when some files fail.
                                    fileUploadSign++;
                                    if (TextUtils.equals(msg, "上传成功")) {
                                        fileSuccessSign++;
                                    }
                                    // Example with three files where two succeed: after the third
                                    // callback fileUploadSign is 3, equal to the list size, but
                                    // fileSuccessSign is 2, so the dialog closes, the failure
                                    // toast shows and the activity stays open; the next attempt
                                    // resets both counters.
                                    if (fileUploadSign == upLoadBeans.size()) {
                                        //所有资源上传完成
                                        dialog.dismiss();
                                        // On full success getRealContent, which needs every bean's
                                        // sourceId set, builds the body; the activity then
                                        // finishes right after handing the request to the
                                        // presenter.
                                        if (fileUploadSign == fileSuccessSign) {
                                            //上传成功
                                            presenter.submitNew(edit_name.getText().toString(), getRealContent(), "", 71, fengId, accountId, mSelectFileId);
                                            finish();
                                        } else {
                                            //上传失败
                                            ToastUtil.showToast("上传失败,请稍后重试");
                                        }

                                    }
                                }
                            });

                        }
                    });
                }


            } else {
                // Reached when upLoadBeans is empty or has been set to null by a draft restore.
                ToastUtil.showToast("请选择图片上传");
            }
        } else {
            //封面变化
            if(upLoadBean.upLoadBean!= null){
                // Without pub, a non-null bean only becomes the new cover and nothing is uploaded.
                firstFeng = upLoadBean.upLoadBean;
            }
        }

    }

    /**
     * Offers to restore the draft saved at publish time; a draft counts as present only if its
     * saved title is non-empty. The tv_pic button restores title, HTML and the upload list,
     * replacing upLoadBeans entirely; the tv_video button just closes the dialog.
     */
    private void initCaoGao() {
        final SharedPreferences sharedPreferences = getSharedPreferences("art", MODE_PRIVATE);
        String title = sharedPreferences.getString("title", "");
        String content = sharedPreferences.getString("content", "");
        String sourceJson = sharedPreferences.getString("source", "");
        if (title != null && title.length() > 0) {
            final Dialog dialog = new Dialog(PublishActivity.this, R.style.DialogTheme);
            dialog.setContentView(R.layout.dia_select_caogao);
            dialog.findViewById(R.id.tv_pic).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edit_name.setText(title);
                    rich_Editor.setHtml(content);
                    if (sourceJson != null && sourceJson.length() > 0) {
                        Gson gson = new Gson();
                        upLoadBeans = gson.fromJson(sourceJson, new TypeToken<ArrayList<UpLoadBean>>() {
                        }.getType());
                    }
                    dialog.dismiss();
                }
            });
            dialog.findViewById(R.id.tv_video).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    private void initEditor() {
        rich_Editor.setEditorFontSize(18);
        rich_Editor.setEditorFontColor(getResources().getColor(R.color.frg_news_list_title));
        rich_Editor.setEditorBackgroundColor( Color.WHITE);
        rich_Editor.setPadding(10, 10, 10, 10);
        rich_Editor.setPlaceholder("请输入发布内容");
        // Text changes are only logged.
        rich_Editor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                Log.e("富文本文字变动", text);

            }
        });
      edit_name.addTextChangedListener(new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {

          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {

          }

          @Override
          public void afterTextChanged(Editable s) {
              String strTemp = rich_Editor.getHtml();
          }
      });
        // Keeps the toolbar icons in step with the formatting at the cursor, comparing enum names.
        // The unordered-list check runs after the ordered one and resets the ordered icon, so it
        // wins if both are reported. Example: types [BOLD, UNORDEREDLIST] give the bold icon
        // highlighted, underline plain, ordered-list plain, then unordered-list highlighted.
        rich_Editor.setOnDecorationChangeListener(new RichEditor.OnDecorationStateListener() {
            @Override
            public void onStateChangeListener(String text, List<RichEditor.Type> types) {
                ArrayList<String> stringList = new ArrayList<>();
                for (int i = 0; i < types.size(); i++) {
                    stringList.add(types.get(i).name());
                }
                if (stringList.contains("BOLD")) {
                    button_bold.setImageResource(R.mipmap.bold_);
                } else {
                    button_bold.setImageResource(R.mipmap.bold);
                }
                if (stringList.contains("UNDERLINE")) {
                    button_underline.setImageResource(R.mipmap.underline_);
                } else {
                    button_underline.setImageResource(R.mipmap.underline);
                }
                if (stringList.contains("ORDEREDLIST") ) {
                    button_list_ul.setImageResource(R.mipmap.list_ul);
                    button_list_ol.setImageResource(R.mipmap.list_ol_);
                } else {
                    button_list_ol.setImageResource(R.mipmap.list_ol);
                }
                if (stringList.contains("UNORDEREDLIST")) {
                    button_list_ol.setImageResource(R.mipmap.list_ol);
                    button_list_ul.setImageResource(R.mipmap.list_ul_);
                } else {
                    button_list_ul.setImageResource(R.mipmap.list_ul);
                }
            }
        });
      // Tapping an image stores its src in currentUrl, which the popup actions then use to find
      // the tag.
      rich_Editor.setImageClickListener(new RichEditor.ImageClickListener() {
          @Override
          public void onImageClick(String imageUrl) {
              LogUtil.d("show pop");
              currentUrl = imageUrl;
              popupWindow.showBottom(ll_root.getRootView(), 1f);
          }
      });
    }

    /**
     * 图片操作弹窗
     */
    private void initPop() {
        // Every action matches the tapped image by the exact text <img src="…" alt="dachshund"
        // width="100%">; markup that differs in attribute order or spacing is not found and
        // String.replace leaves the HTML unchanged.
        View inflate = LayoutInflater.from(this).inflate(R.layout.newapp_pop_picture, null);
        inflate.findViewById(R.id.linear_cancle).setOnClickListener(view1 -> popupWindow.dismiss());
        // Replaces the tapped image: after storage permission is granted, the picker opens under
        // request code 11 and onActivityResult swaps the tag and its bean using currentUrl.
        inflate.findViewById(R.id.linear_editor).setOnClickListener(view -> {
            //编辑图片
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            if (ActivityCompat.checkSelfPermission(PublishActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                                    ActivityCompat.checkSelfPermission(PublishActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                selectImage(11, selectImages);
                                popupWindow.dismiss();
                            }
                        }else {
                            Toast.makeText(this,"相册需要此权限",Toast.LENGTH_SHORT).show();
                            popupWindow.dismiss();
                        }
                    });

        });
        // Adds a <br> before the image. The matched text includes the trailing <br>, so an image
        // not followed by <br> is left as it is.
        inflate.findViewById(R.id.linear_insert_before_pic).setOnClickListener(view -> {
            //改成前插
            String oldPath = "<img src=\"" + currentUrl + "\" alt=\"dachshund\" width=\"100%\"><br>";
            String newPath = "<br><img src=\"" + currentUrl + "\" alt=\"dachshund\" width=\"100%\"><br>";
            String html = rich_Editor.getHtml().replace(oldPath, newPath);
            currentUrl = "";
            rich_Editor.setHtml(html);
            // When RichUtils judges the resulting HTML empty, the editor is reset to an empty
            // string.
            if (RichUtils.isEmpty(rich_Editor.getHtml())) {
                rich_Editor.setHtml("");
            }
            popupWindow.dismiss();

        });
        // Adds a <br> after the image; because the pattern has no trailing <br>, each tap adds one
        // more line break.
        inflate.findViewById(R.id.linear_insert_after_pic).setOnClickListener(view -> {

            //改成后插
            String oldPath = "<img src=\"" + currentUrl + "\" alt=\"dachshund\" width=\"100%\">";
            String newPath = "<img src=\"" + currentUrl + "\" alt=\"dachshund\" width=\"100%\"><br>";
            String html = rich_Editor.getHtml().replace(oldPath, newPath);
            // Cleared so a later action cannot act on an image that is no longer selected.
            currentUrl = "";
            rich_Editor.setHtml(html);
            if (RichUtils.isEmpty(rich_Editor.getHtml())) {
                rich_Editor.setHtml("");
            }
            popupWindow.dismiss();
        });
        // Deletes the tag and every non-cover bean with the same showUrl. The loop runs backwards
        // so a removal does not shift entries not yet visited; a cover bean for the same image is
        // kept.
        inflate.findViewById(R.id.linear_delete_pic).setOnClickListener(view -> {
            //删除图片
            String oldPath = "<img src=\"" + currentUrl + "\" alt=\"dachshund\" width=\"100%\">";
            String html = rich_Editor.getHtml().replace(oldPath, "");
            for (int i = upLoadBeans.size() - 1; i >= 0; i--) {
                if (upLoadBeans.get(i).getType() != 3 && TextUtils.equals(upLoadBeans.get(i).getShowUrl(), currentUrl)) {
                    upLoadBeans.remove(i);
                }
            }
            currentUrl = "";
            rich_Editor.setHtml(html);
            if (RichUtils.isEmpty(rich_Editor.getHtml())) {
                rich_Editor.setHtml("");
            }
            popupWindow.dismiss();
        });
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(inflate)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                //设置外部是否可点击
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.pop_animation)
                .create();
        // Whenever the popup closes, editor input is enabled again.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rich_Editor.setInputEnabled(true);
            }
        });

    }

    @OnClick({R.id.button_image, R.id.button_bold, R.id.button_underline, R.id.button_list_ul, R.id.button_list_ol,
            R.id.button_video, R.id.button_rich_undo, R.id.button_rich_do, R.id.txt_finish,
            R.id.txt_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_finish://返回
                finish();
                break;
            // The limit of 20 counts the image URLs found in the current HTML, so images deleted
            // from the body no longer count.
            case R.id.button_image:
                //插入图片
                if (!TextUtils.isEmpty(rich_Editor.getHtml())) {
                    ArrayList<String> stringList = RichUtils.returnImageUrlsFromHtml(rich_Editor.getHtml());
                    if (stringList != null && stringList.size() >= 20) {
                        Toast.makeText(PublishActivity.this, "最多添加20张照片~", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // 先判断有没有权限
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
                   if (Environment.isExternalStorageManager()){
                       rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                               .subscribe(aBoolean -> {
                                   if (aBoolean) {
                                       if (ActivityCompat.checkSelfPermission(PublishActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                                               ActivityCompat.checkSelfPermission(PublishActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                                                       PackageManager.PERMISSION_GRANTED) {
                                           // Request code 1005 marks an insertion;
                                           // onActivityResult adds a new type 1 bean for it.
                                           selectImage(1005, new ArrayList<>());

                                           KeyBoardUtils.closeKeybord(edit_name, PublishActivity.this);
                                       }
                                   }else {
                                       Toast.makeText(this,"相册需要此权限~",Toast.LENGTH_SHORT).show();
                                   }
                               });
                   }else {
                       MyDialog myDialog =new MyDialog();
                       MyDialog.showConfirm(PublishActivity.this, "本程序需要您同意允许访问文件权限来上传图片与视频", "", "确认", "取消", new DialogInterface.OnClickListener() {
                           @Override
                           public void onClick(DialogInterface dialog, int which) {
                               Intent intent = new Intent();
                               intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                               startActivity(intent);
                           }
                       }, new DialogInterface.OnClickListener() {
                           @Override
                           public void onClick(DialogInterface dialog, int which) {
                               ToastUtil.showToast("请授权访问图片与视频，否则无法上传成功");

                           }
                       });
                   }
                }else {
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    if (ActivityCompat.checkSelfPermission(PublishActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                                            ActivityCompat.checkSelfPermission(PublishActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                        selectImage(1005, new ArrayList<>());

                                        KeyBoardUtils.closeKeybord(edit_name, PublishActivity.this);
                                    }
                                }else {
                                    Toast.makeText(this,"相册需要此权限~",Toast.LENGTH_SHORT).show();
                                }
                            });


                }

                break;
            // The formatting commands call againEdit first so the editor has focus for the command
            // to apply.
            case R.id.button_bold://字体加粗
                againEdit();
                rich_Editor.setBold();

                break;
            case R.id.button_underline://下划线
                againEdit();
                rich_Editor.setUnderline();
                break;
            case R.id.button_list_ul:
                againEdit();
                rich_Editor.setBullets();

                break;
            case R.id.button_list_ol://数字
                againEdit();
                rich_Editor.setNumbers();

                break;
            // Undo and redo act on the editor directly without refocusing it.
            case R.id.button_rich_undo://撤销
                rich_Editor.undo();
                break;
            case R.id.button_rich_do://恢复
                rich_Editor.redo();
                break;
            // Uses the same permission flow as images, then selectVideo, which itself refuses a
            // second video.
            case R.id.button_video://插入视频
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
                    if (Environment.isExternalStorageManager()){
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(aBoolean -> {
                                    if (aBoolean) {
                                        if (ActivityCompat.checkSelfPermission(PublishActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                                                ActivityCompat.checkSelfPermission(PublishActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                                                        PackageManager.PERMISSION_GRANTED) {
                                            selectVideo(105, videos);
                                            KeyBoardUtils.closeKeybord(edit_name, PublishActivity.this);
                                        }
                                    }else {
                                        Toast.makeText(this,"相册需要此权限~",Toast.LENGTH_SHORT).show();
                                    }
                                });

                    }else {
                        MyDialog myDialog =new MyDialog();
                        MyDialog.showConfirm(PublishActivity.this, "本程序需要您同意允许访问文件权限来上传图片与视频", "", "确认", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                startActivity(intent);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ToastUtil.showToast("请授权访问图片与视频，否则无法上传成功");

                            }
                        });
                    }
                }else {
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    if (ActivityCompat.checkSelfPermission(PublishActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                                            ActivityCompat.checkSelfPermission(PublishActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                                                    PackageManager.PERMISSION_GRANTED) {
                                        selectVideo(105, videos);
                                        KeyBoardUtils.closeKeybord(edit_name, PublishActivity.this);
                                    }
                                }else {
                                    Toast.makeText(this,"相册需要此权限~",Toast.LENGTH_SHORT).show();
                                }
                            });
                }

                break;
            case R.id.txt_publish://发布
                // The trimmed title must be non-empty, then the HTML must be non-empty; either
                // failure shows a toast and nothing is opened.
                if (edit_name.getText().toString().trim().length()>0){
                    //富文本内容不能为空
                    if(rich_Editor.getHtml()!=null && rich_Editor.getHtml().length()>0){
                       String url =  rich_Editor.getHtml();
                        LogUtil.d("url =" +url);
                        // Jsoup parses the editor HTML to find img tags; the first one can become
                        // the default cover.
                        Document doc = Jsoup.parse(rich_Editor.getHtml());
                        Elements document = doc.select("img");
                        for (Element element:document){
                         LogUtil.d("src = " + element.attr("src"));
                        }
                        if(document !=null && document.size()>0){
                            // 没有封面时用第一张图片
                            LogUtil.d("firstFeng = " + firstFeng.getRealUrl());
                            // Example: a body with images A then B and no cover chosen makes
                            // firstFeng a type 3 bean with showUrl A and realUrl resolved by
                            // getImageContentPath. The bean is changed in place, so a second
                            // publish tap keeps it.
                            if(firstFeng == null || firstFeng.getRealUrl()== null || firstFeng.getRealUrl().length()<=0){
                                String imageSrc = document.get(0).attr("src");
                                firstFeng.setType(3);
                                firstFeng.setShowUrl(imageSrc);
                                firstFeng.setRealUrl(getImageContentPath(imageSrc));
                            }

                        }

                        Intent intent = new Intent();
                        // The cover is passed to SelectFengActivity only if it has a file path;
                        // with no images and no cover the screen opens without one.
                        if(firstFeng != null && firstFeng.getRealUrl()!=null && firstFeng.getRealUrl().length()>0){
                            intent.putExtra("feng",firstFeng);
                        }
                        intent.setClass(PublishActivity.this,SelectFengActivity.class);
                        IntentUtil.startIntent(PublishActivity.this,intent);
                    }else {
                        ToastUtil.showToast("请输入要发布的内容");
                    }
                }else {
                    ToastUtil.showToast("请输入标题");
                }

                break;

        }
    }

    /**
     * Marks each uploaded file in the HTML with its source id by inserting an attribute before
     * every matching src. Example: showUrl "/x/a.jpg" with sourceId "42" turns src="/x/a.jpg" into
     * data-sourceid ='42' src="/x/a.jpg". A bean whose showUrl is not in the HTML changes nothing.
     */
    private String getRealContent(){
        /*<img data-sourceid='' src="" />*/
        String result = rich_Editor.getHtml();
        for (UpLoadBean bean:upLoadBeans){
            String sourceid = bean.getSourceId();
            result = result.replace("src=\"" + bean.getShowUrl(),"data-sourceid ='"+sourceid+"' src=\"" + bean.getShowUrl());
        }
        LogUtil.d("new url = " + result);
        return result;
    }
    /**
     * 编辑前为获取到焦点，先点击一下
     */
    private void againEdit() {
        rich_Editor.focusEditor();
        KeyBoardUtils.openKeybord(edit_name, this);
    }

    /**
     * 选择图片
     */

    public void selectImage(int selectCode, ArrayList<LocalMedia> selectImages) {
        PictureSelector.create(PublishActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMedia(selectImages)
                .previewImage(true)
                .hideBottomControls(true)
                .freeStyleCropEnabled(true)
                .selectionMode(2)
                .maxSelectNum(1)
                .forResult(selectCode);
    }

    /**
     * 选择视频
     */

    public void selectVideo(int selectCode, ArrayList<LocalMedia> videoItems) {
        if(rich_Editor.getHtml() != null && rich_Editor.getHtml().contains("<video")){
            ToastUtil.showToast("最多只能上传一个视频");
        }else {
            ArrayList<LocalMedia> videoLs = new ArrayList<LocalMedia>();
            PictureSelector.create(PublishActivity.this)
                    .openGallery(PictureMimeType.ofVideo())
                    .selectionMedia(videoLs)
                    .videoMaxSecond(20 * 60)//视频最大选择秒数
                    .recordVideoSecond(10 * 60)//视频录制最大秒数
                    .previewVideo(true)
                    .selectionMode(2)
                    .maxSelectNum(1)
                    .forResult(selectCode);
        }

    }

    /*
     *Android 9 以上从媒体库查询文件真实路径
     */
    public String getVideoContentPath(String videoPath) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            Uri uri = Uri.parse(videoPath);
            @SuppressLint("Recycle") Cursor cursor = managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        }
        return videoPath;
    }
    /**
     * Same lookup for images; also used to turn the first body image into a cover file path.
     */
    public String getImageContentPath(String imagePath) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            Uri uri = Uri.parse(imagePath);
            @SuppressLint("Recycle") Cursor cursor = managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        }
        return imagePath;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1005) {
                // 图片选择结果回调
                List<LocalMedia> tempSelectList = PictureSelector.obtainMultipleResult(data);
                if (tempSelectList.size() > 0) {
                    LocalMedia media = tempSelectList.get(0);
                    selectImages.clear();
                    selectImages.add(media);
                    againEdit();
                    UpLoadBean up = new UpLoadBean();
                    // realUrl is the resolved file used for upload; showUrl keeps the picker path
                    // that insertImage writes into the HTML, so later matching by src finds this
                    // bean.
                    up.setRealUrl(getImageContentPath(media.getPath()));
                    up.setShowUrl(selectImages.get(0).getPath());
                    up.setType(1);//代表图片
                    upLoadBeans.add(up);
                    LogUtil.d("add pic = " + up.getRealUrl());
                    rich_Editor.insertImage(selectImages.get(0).getPath(), "dachshund");
                    KeyBoardUtils.openKeybord(edit_name, PublishActivity.this);
                    // Scrolling is delayed 200 ms so it happens after the editor has taken in the
                    // new content.
                    rich_Editor.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (rich_Editor != null) {
                                rich_Editor.scrollToBottom();
                            }
                        }
                    }, 200);
                }
            }
            if (requestCode == 105) {
                List<LocalMedia> tempSelectList = PictureSelector.obtainMultipleResult(data);
                if (tempSelectList.size() > 0) {
                    LocalMedia media = tempSelectList.get(0);
                    videos.clear();
                    videos.add(media);
                    againEdit();
                    // The video is inserted before its bean is recorded; its showUrl is the same
                    // picker path, so getRealContent can tag the inserted src.
                    rich_Editor.insertVideo(videos.get(0).getPath());
                    UpLoadBean up = new UpLoadBean();
                    up.setRealUrl(getVideoContentPath(media.getPath()));
                    up.setShowUrl(videos.get(0).getPath());
                    up.setType(2);//代表视频
                    upLoadBeans.add(up);
                    LogUtil.d("add video = " + up.getRealUrl());
                    KeyBoardUtils.openKeybord(edit_name, PublishActivity.this);
                    rich_Editor.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (rich_Editor != null) {
                                rich_Editor.scrollToBottom();
                            }
                        }
                    }, 200);
                }

            }
            // Request code 11 replaces the tapped image. Any bean whose showUrl equals currentUrl,
            // cover included, is removed and a new type 1 bean is appended at the end. The HTML
            // swap replaces every occurrence of the old URL, and currentUrl then points at the new
            // image so a following popup action targets it.
            if (requestCode == 11) {
                List<LocalMedia> tempSelectList = PictureSelector.obtainMultipleResult(data);
                if (tempSelectList.size() > 0) {
                    String newContent = tempSelectList.get(0).getPath();
                    for (int i=0;i<upLoadBeans.size();i++){
                        if(TextUtils.equals(upLoadBeans.get(i).getShowUrl(),currentUrl)){
                            upLoadBeans.remove(i);

                            //add obj
                            UpLoadBean up = new UpLoadBean();
                            up.setRealUrl(getImageContentPath(newContent));
                            up.setShowUrl(newContent);
                            up.setType(1);//代表图片
                            upLoadBeans.add(up);
                        }
                    }
                    if (!TextUtils.isEmpty(newContent)) {
                        String newUrl = rich_Editor.getHtml().replace(currentUrl, newContent);
                        rich_Editor.setHtml(newUrl);
                        currentUrl = newContent;
                    }

                }
            }
        }
    }



    /**
     * Presenter callback after a successful submit: confirms and closes the screen.
     */
    @Override
    public void onSubmitSuccess() {

        ToastUtil.showToast("上传成功");
        finish();
    }

    /**
     * Presenter callback on failure: shows the server message, or a default text when it is empty.
     */
    @Override
    public void fail(String msg) {
        ToastUtil.showToast(TextUtils.isEmpty(msg) ? "发布失败,请稍后重试" : msg);
    }
}
