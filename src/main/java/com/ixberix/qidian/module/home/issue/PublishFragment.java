/*
 * Lets a user compose a titled rich-text post with inline images and at most one video, then
 * uploads the media and submits the post. Each picked or edited file becomes an UpLoadBean in
 * upLoadBeans. Type 1 is an image, type 2 a video and type 3 the cover. The editor HTML keeps
 * local paths as img or video sources. The publish button checks the title and content, picks a
 * cover and opens SelectFengActivity. A FengEvent with pub set then saves a draft, uploads every
 * bean on its own thread through ChunkedUploader, and submits through HotIssuePresenter once all
 * uploads succeed.
 */
package com.ixberix.qidian.module.home.issue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.FileDesBean;
import com.ixberix.qidian.bean.FileNowBean;
import com.ixberix.qidian.bean.NewsNoticeBean;
import com.ixberix.qidian.bean.UpLoadBean;
import com.ixberix.qidian.eventbus.FengEvent;
import com.ixberix.qidian.module.hotline.issue.presenter.HotIssuePresenter;
import com.ixberix.qidian.module.hotline.issue.ui.HotIssueUi;
import com.ixberix.qidian.util.socket.ChunkedUploader;
import com.ixberix.qidian.widget.richedit.CommonPopupWindow;
import com.ixberix.qidian.widget.richedit.KeyBoardUtils;
import com.ixberix.qidian.widget.richedit.RichEditor;
import com.ixberix.qidian.widget.richedit.RichUtils;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.rmt.qidiannews.R;
import com.utovr.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.MyDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 图文发布
 */

public class PublishFragment extends BaseFragment implements View.OnClickListener, HotIssueUi {


    /**
     * Holds the latest image picked for insertion (request 1005). It is cleared and refilled on
     * each result and passed as the preselection when an image is replaced (request 11).
     */
    private ArrayList<LocalMedia> selectImages = new ArrayList<LocalMedia>();
    /**
     * Holds the latest picked video; cleared and refilled on each request-105 result.
     */
    private ArrayList<LocalMedia> videos = new ArrayList<LocalMedia>();
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.rich_Editor)
    RichEditor rich_Editor;
    @BindView(R.id.button_rich_undo)
    ImageView button_rich_undo;
    @BindView(R.id.button_rich_do)
    ImageView button_rich_do;
    @BindView(R.id.button_bold)
    ImageView button_bold;
    @BindView(R.id.button_underline)
    ImageView button_underline;
    @BindView(R.id.button_list_ol)
    ImageView button_list_ol;
    @BindView(R.id.button_list_ul)
    ImageView button_list_ul;
    @BindView(R.id.txt_publish)
    TextView txt_publish;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.iv_icon_hao)
    ImageView iv_icon_hao;
    @BindView(R.id.tv_name_hao)
    TextView tv_name_hao;
    /**
     * Read from the host activity intent extra "isFrom" in initView, defaulting to 0.
     */
    private int isFrom;//来源页面
    private CommonPopupWindow popupWindow;
    RxPermissions rxPermissions;
    /**
     * Central upload list in insertion order. showUrl must equal the src text in the editor HTML,
     * because delete, replace and getRealContent all find entries by matching that string. realUrl
     * is the file path that gets uploaded. After upload, sourceId holds the server file id.
     */
    private ArrayList<UpLoadBean> upLoadBeans = new ArrayList<>();
    private List<String> sourceList = new ArrayList<>();
    /**
     * Src of the image last tapped in the editor. The image click listener sets it, and the popup
     * actions and request 11 read it. Insert and delete actions reset it to "".
     */
    private String currentUrl = "";
    private int pp = 1;
    private int vp = 1;
    @BindView(R.id.ll_video)
    LinearLayout ll_video;


    /**
     * 设置账号数据
     */
    public void setUserAccontData(List<NewsNoticeBean> list) {
        // list.get(0) requires a non-empty list; an empty list throws here before anything is
        // stored.
        LogUtil.d("设置顶部信息 = " + ProjectApplication.nowAcountId + "----" + list.size() + "----" + list.get(0).getId());
        this.list = list;
        // Captures the account id as a string at call time; later changes to nowAcountId are not
        // seen until this is called again.
        accountId = ProjectApplication.nowAcountId + "";
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resumes the editor view, pairing with the destroy call in onDestroy.
        if (rich_Editor != null) {
            rich_Editor.onResume();
            rich_Editor.resumeTimers();
        }

        // Every entry whose id equals the current account sets the avatar and name, so the last
        // match wins. The nowMemberData block after it then overrides both when it is set.
        for (int i = 0; i < list.size(); i++) {
            if (ProjectApplication.nowAcountId == (list.get(i).getId())) {
                MyGlideUtils.loadIvCircleBitmap(getContext(), list.get(i).getAvatar(), iv_icon_hao);
                tv_name_hao.setText(list.get(i).getAtName());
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
        // Refreshes the header only when the fragment becomes visible again, using the same
        // account-then-member order as onResume.
        if (!hidden) {
            for (int i = 0; i < list.size(); i++) {
                if (ProjectApplication.nowAcountId == (list.get(i).getId())) {
                    MyGlideUtils.loadIvCircleBitmap(getContext(), list.get(i).getAvatar(), iv_icon_hao);
                    tv_name_hao.setText(list.get(i).getAtName());
                }
            }
            if (ProjectApplication.nowMemberData != null) {
                MyGlideUtils.loadIvCircleBitmap(getContext(), ProjectApplication.nowMemberData.getAvatar(), iv_icon_hao);
                tv_name_hao.setText(ProjectApplication.nowMemberData.getName());
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check on tv_name_hao covers calls that arrive before the views are bound, since
        // visibility hints can be set before the view exists.
        if (isVisibleToUser && tv_name_hao != null) {

            for (int i = 0; i < list.size(); i++) {
                if (ProjectApplication.nowAcountId == (list.get(i).getId())) {
                    MyGlideUtils.loadIvCircleBitmap(getContext(), list.get(i).getAvatar(), iv_icon_hao);
                    tv_name_hao.setText(list.get(i).getAtName());
                }
            }
            if (ProjectApplication.nowMemberData != null) {
                MyGlideUtils.loadIvCircleBitmap(getContext(), ProjectApplication.nowMemberData.getAvatar(), iv_icon_hao);
                tv_name_hao.setText(ProjectApplication.nowMemberData.getName());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so no FengEvent reaches a destroyed fragment.
        EventBus.getDefault().unregister(this);
        if (rich_Editor != null) {
            // Child views are removed before destroy so the editor is fully torn down.
            rich_Editor.removeAllViewsInLayout();
            rich_Editor.removeAllViews();
            rich_Editor.destroy();
        }
    }

    /**
     * Created with this fragment as its HotIssueUi, so submit results come back through
     * onSubmitSuccess and fail.
     */
    private HotIssuePresenter presenter = new HotIssuePresenter(this);

    /**
     * Server file id of the cover upload (type 3), filled in loadFinish. It stays empty when no
     * cover entry is uploaded.
     */
    private String fengId = "";
    /**
     * Server ids of non-cover uploads in completion order, not list order, because threads finish
     * independently. It is cleared at the start of each publish attempt.
     */
    private List<String> mSelectFileId = new ArrayList<String>();

    /**
     * Starts publishing when the event has pub set. It saves a draft, swaps in the event's cover,
     * and uploads each bean on its own thread. Completions are counted on the UI thread. Only when
     * every upload reports success does it submit the post with the event's subjects, circle,
     * origin flag and tags, and then finish the activity.
     */
    @Subscribe
    public void onUpLoadChange(FengEvent event) {
        // When pub is false, the event only updates the remembered cover (see the else branch).
        if (event.pub) {

            if (event.upLoadBean != null) {
                firstFeng = event.upLoadBean;
            }
            // The draft is written before uploading, under the same keys initCaoGao reads. It
            // holds the editor HTML with local paths, the trimmed title, and the JSON of
            // upLoadBeans as it stood before the cover swap below. commit writes synchronously.
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("art", Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                // 创建存储器对象
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("content", rich_Editor.getHtml());
                editor.putString("title", edit_name.getText().toString().trim());
                editor.putString("source", new Gson().toJson(upLoadBeans));
                // 提交修改
                editor.commit();
            }
            LogUtil.d("content  =" + rich_Editor.getHtml());
            // Clears type-3 entries from any earlier attempt so the cover carried by this event is
            // the one uploaded.
            for (int i = 0; i < upLoadBeans.size(); i++) {
                if (upLoadBeans.get(i).getType() == 3) {
                    upLoadBeans.remove(upLoadBeans.get(i));
                }
            }
            if (event.upLoadBean != null) {
                upLoadBeans.add(event.upLoadBean);
            }
            // With no beans there is nothing to upload and no submit happens, so a post without
            // any media cannot be published from here.
            if (upLoadBeans.size() > 0) {
                Dialog d = new Dialog(getActivity(), R.style.DialogTheme);
                d.setContentView(R.layout.upload_file_layout);
                // The progress dialog cannot be dismissed by an outside touch; only the upload
                // callbacks close it.
                d.setCanceledOnTouchOutside(false);
                d.setOnKeyListener(null);
                d.show();
                TextView tv_describe = d.findViewById(R.id.tv_describe);
                // Both counters start at zero for each attempt; they are compared against
                // upLoadBeans.size() to detect the last completion.
                fileUploadSign = 0;
                fileSuccessSign = 0;
                mSelectFileId.clear();
                tv_describe.setText("发布中...");
                tv_describe.setVisibility(View.GONE);
                // Each file is uploaded on its own new thread, so uploads run concurrently. Its
                // list index is passed to the uploader as finalZ.
                for (int i = 0; i < upLoadBeans.size(); i++) {
                    final UpLoadBean fileBean = upLoadBeans.get(i);
                    final File file = new File(upLoadBeans.get(i).getRealUrl());
                    FileDesBean mFileDesBean = new FileDesBean();
                    mFileDesBean.setFile(file);
                    mFileDesBean.setType(upLoadBeans.get(i).getType());
                    try {
                        // Copied into an effectively final local so the anonymous Runnable can
                        // capture the loop index.
                        final int finalZ = i;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    // Posting the loadFinish work to tv_describe runs it on the
                                    // main thread. That way the counters, mSelectFileId and the
                                    // dialog are only touched there, whatever thread the uploader
                                    // calls back on.
                                    ChunkedUploader uploader = new ChunkedUploader(CNWestUrl.UPLOAD_PART, new ChunkedUploader.LoadCallBack() {

                                        @Override
                                        public void loadFinish(final FileNowBean fileId, final String msg) {
                                            tv_describe.post(new Runnable() {
                                                @Override
                                                public void run() {

                                                    // Stores the server id on the bean so getRealContent
                                                    // can add it as data-sourceid to the matching src.
                                                    fileBean.setSourceId(fileId.getFileId());
                                                    if (fileBean.getType() == 3) {
                                                        fengId = fileId.getFileId();
                                                    } else {
                                                        mSelectFileId.add(fileId.getFileId());
                                                    }
                                                    // fileUploadSign counts every finished file, while
                                                    // fileSuccessSign counts only those whose message
                                                    // equals "上传成功". For example, with 3 files where 2
                                                    // succeed, the third finish makes 3 == size. The
                                                    // dialog closes, but 3 != 2, so the failure toast
                                                    // shows and nothing is submitted.
                                                    fileUploadSign++;
                                                    if (TextUtils.equals(msg, "上传成功")) {
                                                        fileSuccessSign++;
                                                    }

                                                    if (fileUploadSign == upLoadBeans.size()) {
                                                        d.dismiss();
                                                        if (fileUploadSign ==
                                                                fileSuccessSign) {
                                                            // Runs only after every bean has its sourceId, so
                                                            // getRealContent can tag all media. 71 and the event
                                                            // fields are passed through unchanged.
                                                            presenter.submitCircleNew(edit_name.getText().toString(),
                                                                    getRealContent(), "", 71, fengId, accountId,
                                                                    mSelectFileId, event.subjects, event.circleId,
                                                                    event.isOrigen + "", event.reTags,
                                                                    event.opTags);
                                                            // The activity finishes right after the submit call;
                                                            // the presenter's answer arrives later through
                                                            // onSubmitSuccess or fail.
                                                            getActivity().finish();
                                                        } else {
                                                            ToastUtil.showToast("上传失败,请稍后重试");
                                                        }
                                                    }
                                                }
                                            });
                                        }

                                        @Override
                                        public void loadError(String msg) {
                                            ToastUtil.showToast("文件过大，上传失败");
                                            d.dismiss();
                                        }
                                    });
                                    // Sends the file's absolute path, byte length and list index
                                    // along with the descriptor carrying the file and its type.
                                    uploader.initUpload(mFileDesBean, file.getAbsolutePath(), file.length(),
                                            finalZ, "YOUR_UPLOAD_KEY");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                ToastUtil.showToast("请选择图片上传");
            }
        } else {
            // Only remembers the chosen cover. The next publish click passes it back as the "feng"
            // extra instead of falling back to the first image.
            if (event.upLoadBean != null) {
                firstFeng = event.upLoadBean;
            }
        }
    }

    /**
     * Stays "0" until setUserAccontData is called.
     */
    private String accountId = "0";

    /**
     * Cover candidate. The default bean has no realUrl, which makes the publish click fall back to
     * the first img in the HTML. That path also mutates this same object.
     */
    private UpLoadBean firstFeng = new UpLoadBean();

    private int fileUploadSign;
    private int fileSuccessSign;

    private String Fengurl = "";
    /**
     * Account entries from setUserAccontData; the header code looks up nowAcountId among them.
     */
    List<NewsNoticeBean> list = new ArrayList<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Makes the root view focusable in touch mode and gives it focus once the view exists.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    /**
     * Offers to restore the draft saved by onUpLoadChange, but only when the saved title is
     * non-empty. Tapping tv_pic restores the title, HTML and upload list. Tapping tv_video just
     * closes the dialog, leaving the stored draft in place.
     */
    private void initCaoGao() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("art", Context.MODE_PRIVATE);
        String title = sharedPreferences.getString("title", "");
        String content = sharedPreferences.getString("content", "");
        String sourceJson = sharedPreferences.getString("source", "");
        if ((title != null && title.length() > 0)) {
            Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
            dialog.setContentView(R.layout.dia_select_caogao);
            dialog.findViewById(R.id.tv_pic).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edit_name.setText(title);
                    rich_Editor.setHtml(content);
                    if (sourceJson != null && sourceJson.length() > 0) {
                        Gson gson = new Gson();
                        // The restored list replaces upLoadBeans wholesale. Its showUrl values
                        // match the src strings in the restored HTML only because both were saved
                        // from the same state.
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

    public PublishFragment() {
        // Passes the layout to BaseFragment, which inflates and binds it.
        super(R.layout.frg_publish);
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {

    }

    public void getData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LogUtil.d("初始化图文发布界面");
        // Must run before any FengEvent can be delivered; it pairs with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);
        isFrom = getActivity().getIntent().getIntExtra("isFrom", 0);
        rxPermissions = new RxPermissions(getActivity());
        for (int i = 0; i < list.size(); i++) {
            if (ProjectApplication.nowAcountId == (list.get(i).getId())) {
                MyGlideUtils.loadIvCircleBitmap(getContext(), list.get(i).getAvatar(), iv_icon_hao);
                tv_name_hao.setText(list.get(i).getAtName());
            }
        }
        if (ProjectApplication.nowMemberData != null) {
            MyGlideUtils.loadIvCircleBitmap(getContext(), ProjectApplication.nowMemberData.getAvatar(), iv_icon_hao);
            tv_name_hao.setText(ProjectApplication.nowMemberData.getName());
        }
        // initPop runs before initEditor because the image click listener set up there shows
        // popupWindow.
        initPop();
        initEditor();
    }


    @Override
    public void onClick(View v) {

    }

    private void initEditor() {
        //设置编辑框内容字体大小
        rich_Editor.setEditorFontSize(18);
        rich_Editor.setEditorFontColor(getResources().getColor(R.color.frg_news_list_title));
        //设置编辑框背景颜色
        rich_Editor.setEditorBackgroundColor(Color.WHITE);
        //设置编辑框内边距
        rich_Editor.setPadding(10, 10, 10, 10);
        //设置编辑框提示文字
        rich_Editor.setPlaceholder("添加正文");
        // Only logs each text change; nothing is stored.
        rich_Editor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                Log.e("富文本文字变动", text);
            }
        });

        edit_name.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Calls getHtml and discards the result; title edits do not change any state here.
                rich_Editor.getHtml();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

        });

        //文本样式改变时回调
        rich_Editor.setOnDecorationChangeListener(new RichEditor.OnDecorationStateListener() {

            @Override
            public void onStateChangeListener(String text, List<RichEditor.Type> types) {
                // Converts the active style types to their enum names, then highlights the
                // matching toolbar icons. Ordered and unordered lists are shown as exclusive: when
                // one is active, the other's icon is reset to normal.
                List<String> textList = new ArrayList<>();

                for (int i = 0; i < types.size(); i++) {
                    textList.add(types.get(i).name());
                }
                if (textList.contains("BOLD")) {
                    button_bold.setImageResource(R.mipmap.bold_);
                } else {
                    button_bold.setImageResource(R.mipmap.bold);
                }
                if (textList.contains("UNDERLINE")) {
                    button_underline.setImageResource(R.mipmap.underline_);
                } else {
                    button_underline.setImageResource(R.mipmap.underline);
                }
                if (textList.contains("ORDEREDLIST")) {
                    button_list_ul.setImageResource(R.mipmap.list_ul);
                    button_list_ol.setImageResource(R.mipmap.list_ol_);
                } else {
                    button_list_ol.setImageResource(R.mipmap.list_ol);
                }
                if (textList.contains("UNORDEREDLIST")) {
                    button_list_ol.setImageResource(R.mipmap.list_ol);
                    button_list_ul.setImageResource(R.mipmap.list_ul_);
                } else {
                    button_list_ul.setImageResource(R.mipmap.list_ul);
                }
            }
        });
        // Remembers the tapped image's src, then shows the bottom action popup used for replace,
        // insert-line and delete.
        rich_Editor.setImageClickListener(new RichEditor.ImageClickListener() {
            @Override
            public void onImageClick(String imageUrl) {
                LogUtil.d("show pop");
                currentUrl = imageUrl;
                popupWindow.showBottom(ll_root.getRootView(), 1f);
            }
        });


    }

    private void initPop() {
        // Each popup action works on currentUrl and closes the popup; closing re-enables editor
        // input.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.newapp_pop_picture, null);
        view.findViewById(R.id.linear_cancle).setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        view.findViewById(R.id.linear_editor).setOnClickListener(v -> {
            // Replace: once permission is granted, opens the gallery with request 11, preselecting
            // selectImages; the swap happens in onActivityResult.
            requestMediaPermission(false, () -> {
                selectImage(11, selectImages);
                popupWindow.dismiss();
            });
        });
        view.findViewById(R.id.linear_insert_before_pic).setOnClickListener(v -> {
            // The search string must match exactly the markup produced by insertImage, with alt
            // "dachshund", width 100% and a trailing br; otherwise replace changes nothing. For
            // currentUrl "/a.jpg", `<img src="/a.jpg" alt="dachshund" width="100%"><br>` becomes
            // `<br><img ...><br>`, adding an empty line before the image.
            String s = "<img src=\"" + currentUrl + "\" " + "alt=\"dachshund\" " + "width=\"" + "100%" + "\">" + "<br" +
                    ">";
            String news = "<br>" + "<img src=\"" + currentUrl + "\" " + "alt=\"dachshund\" " + "width=\"" + "100%" + "\">" + "<br>";
            String s1 = rich_Editor.getHtml().replace(s, news);
            currentUrl = "";
            rich_Editor.setHtml(s1);
            // If RichUtils judges the result empty, the editor is reset to an empty string.
            if (RichUtils.isEmpty(rich_Editor.getHtml())) {
                rich_Editor.setHtml("");
            }
            popupWindow.dismiss();
        });
        view.findViewById(R.id.linear_insert_after_pic).setOnClickListener(v -> {
            // Matches the bare img tag and appends a br, adding a line break after every
            // occurrence of that image.
            String s = "<img src=\"" + currentUrl + "\" " + "alt=\"dachshund\" " + "width=\"" + "100%" + "\">";
            String news = "<img src=\"" + currentUrl + "\" " + "alt=\"dachshund\" " + "width=\"" + "100%" + "\">" + "<br>";
            String s1 = rich_Editor.getHtml().replace(s, news);
            currentUrl = "";
            rich_Editor.setHtml(s1);
            if (RichUtils.isEmpty(rich_Editor.getHtml())) {
                rich_Editor.setHtml("");
            }
            popupWindow.dismiss();
        });
        view.findViewById(R.id.linear_delete_pic).setOnClickListener(v -> {
            // Delete removes the image tag and its entry in upLoadBeans.
            String s = "<img src=\"" + currentUrl + "\" " + "alt=\"dachshund\" " + "width=\"" + "100%" + "\">";
            String news = "";
            String s1 = rich_Editor.getHtml().replace(s, news);
            // Iterates backward so removing by index does not shift entries still to be checked.
            // The cover entry (type 3) is kept even if it shares the same showUrl.
            for (int i = upLoadBeans.size() - 1; i >= 0; i--) {
                if (upLoadBeans.get(i).getType() != 3 && TextUtils.equals(upLoadBeans.get(i).getShowUrl(), currentUrl)) {
                    upLoadBeans.remove(i);
                }
            }
            currentUrl = "";
            rich_Editor.setHtml(s1);
            if (RichUtils.isEmpty(rich_Editor.getHtml())) {
                rich_Editor.setHtml("");
            }
            popupWindow.dismiss();
        });
        // Full-width, content-height popup that closes on an outside touch and uses the
        // pop_animation style.
        popupWindow = new CommonPopupWindow.Builder(getActivity()).setView(view).setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)/*设置弹窗的宽度和高度*/.setOutsideTouchable(true)/*设置外部是否可以点击*/.setAnimationStyle(R.style.pop_animation).create();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, including outside touches, so editor input is always
                // re-enabled.
                rich_Editor.setInputEnabled(true);
            }
        });
    }

    /**
     * Runs onGranted only after the needed permission is granted. On API 30 and above without
     * all-files access, it shows a dialog that can open the system settings and returns without
     * running onGranted, so the user must tap again afterward. On API 33 and above it asks for the
     * image or video media permission only; below that it asks for storage read and write.
     */
    private void requestMediaPermission(boolean isVideo, Runnable onGranted) {
        if (Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
            new MyDialog();
            MyDialog.showConfirm(getActivity(), "本程序需要您同意允许访问文件权限来上传图片与视频", "", "确认",
                "取消", (dialog, which) -> {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        startActivity(intent);
                }, (dialog, which) -> {
                        ToastUtil.showToast("请授权访问图片与视频，否则无法上传成功");
                }
            );
            return;
        }
        if (Build.VERSION.SDK_INT >= 33) {
            String perm = isVideo ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_MEDIA_IMAGES;
            // RxPermissions emits true only when the requested permission is granted.
            rxPermissions.request(perm).subscribe((Boolean granted) -> {
                if (granted) {
                    onGranted.run();
                } else {
                    Toast.makeText(getActivity(), "需要访问媒体权限来上传文件", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe((Boolean granted) -> {
                    if (granted) {
                        onGranted.run();
                    } else {
                        Toast.makeText(getActivity(), "相册需要此权限~", Toast.LENGTH_SHORT).show();
                    }
                });
        }
    }


    /**
     * ButterKnife routes these view ids to this method. The undo and redo ids are listed here, but
     * button_rich_undo and button_rich_do appear in the switch.
     */
    @OnClick({R.id.button_rich_undo, R.id.button_rich_do, R.id.button_bold, R.id.button_underline, R.id.ll_image,
            R.id.button_list_ol, R.id.button_list_ul, R.id.txt_finish, R.id.txt_publish, R.id.ll_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_rich_undo:
                rich_Editor.undo();
                break;
            case R.id.button_rich_do:
                rich_Editor.redo();
                break;
            case R.id.button_bold:
                // againEdit runs first so the style is applied to the focused editor.
                againEdit();
                rich_Editor.setBold();
                break;
            case R.id.button_underline:
                againEdit();
                rich_Editor.setUnderline();
                break;
            case R.id.ll_image:
                // The limit counts img sources in the current HTML. With 19 images the picker
                // still opens; at 20 or more it stops with a toast.
                if (!TextUtils.isEmpty(rich_Editor.getHtml())) {
                    ArrayList<String> imgurls = RichUtils.returnImageUrlsFromHtml(rich_Editor.getHtml());
                    if (imgurls != null && imgurls.size() >= 20) {
                        Toast.makeText(getActivity(), "最多添加20张照片~", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Request 1005 with an empty preselection; the picked image is inserted in
                // onActivityResult.
                requestMediaPermission(false, () -> {
                    selectImage(1005, new ArrayList<>());
                    KeyBoardUtils.closeKeybord(edit_name, getContext());
                });
                break;
            case R.id.ll_video:
                // Any "<video" tag already in the HTML blocks a second video.
                if (rich_Editor.getHtml() != null && rich_Editor.getHtml().contains("<video")) {
                    ToastUtil.showToast("最多只能上传一个视频");
                } else {
                    requestMediaPermission(true, () -> {
                        selectVideo(105, videos);
                        KeyBoardUtils.closeKeybord(edit_name, getContext());
                    });
                }

                break;
            case R.id.button_list_ol:
                againEdit();
                rich_Editor.setNumbers();
                break;
            case R.id.button_list_ul:
                againEdit();
                rich_Editor.setBullets();
                break;
            case R.id.txt_finish:
                getActivity().finish();
                break;
            case R.id.txt_publish:
                // The title must be non-empty after trimming, and the HTML must be non-null and
                // non-empty. An editor holding only an image still passes.
                if (edit_name.getText().toString().trim().length() > 0) {
                    if (rich_Editor.getHtml() != null && rich_Editor.getHtml().length() > 0) {
                        LogUtil.d("url =" + rich_Editor.getHtml());
                        Elements tables = Jsoup.parse(rich_Editor.getHtml()).select("img");
                        for (Element img : tables) {
                            LogUtil.d("src = " + img.attr("src"));
                        }
                        if (tables != null && tables.size() > 0) {
                            // 设置第一个图片
                            LogUtil.d("firstFeng = " + firstFeng.getRealUrl());
                            // With no cover chosen, the first img src becomes the cover: type 3,
                            // showUrl set to that src, and realUrl resolved through
                            // getImageContentPath.
                            if (firstFeng == null || firstFeng.getRealUrl() == null || firstFeng.getRealUrl().length() <= 0) {
                                String firstUrl = tables.get(0).attr("src");
                                firstFeng.setType(3);
                                firstFeng.setShowUrl(firstUrl);
                                firstFeng.setRealUrl(getImageContentPath(firstUrl));
                            }
                        }
                        Intent intent = new Intent();
                        // The cover goes to SelectFengActivity only when it has a file path; the
                        // publish continues from the FengEvent it leads to.
                        if (firstFeng != null && firstFeng.getRealUrl() != null && firstFeng.getRealUrl().length() > 0) {
                            intent.putExtra("feng", firstFeng);
                        }
                        intent.setClass(getActivity(), SelectFengActivity.class);
                        IntentUtil.startIntent(getActivity(), intent);
                    } else {
                        ToastUtil.showToast("请输入要发布的内容");
                    }
                } else {
                    ToastUtil.showToast("请输入标题");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Adds data-sourceid='id' before each non-cover src. For showUrl "/a.jpg" with sourceId "f1",
     * `src="/a.jpg` becomes `data-sourceid ='f1' src="/a.jpg`. String.replace tags every
     * occurrence, so this must run after all uploads have set their ids.
     */
    private String getRealContent() {
        String content = rich_Editor.getHtml();
        LogUtil.d("new url before = " + content);
        for (UpLoadBean upLoadBean : upLoadBeans) {
            String fileId = upLoadBean.getSourceId();
            if (upLoadBean.getType() == 3) {//封面不再url中添加fileId
                continue;
            }
            content = content.replace("src=\"" + upLoadBean.getShowUrl(), "data-sourceid ='" + fileId + "' src=\"" +
                    upLoadBean.getShowUrl());
        }
        LogUtil.d("new url = " + content);
        return content;
    }

    private void againEdit() {
        // Focuses the editor, then raises the soft keyboard through edit_name.
        rich_Editor.focusEditor();
        KeyBoardUtils.openKeybord(edit_name, getContext());
    }

    /**
     * * 调图库方法
     */
    public void selectImage(int code, ArrayList<LocalMedia> images) {
        // Images only, multiple-select mode capped at one item, with preview and free-style crop
        // enabled. The result arrives in onActivityResult under the given request code.
        PictureSelector.create(PublishFragment.this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMedia(images)//设置选择过的作品
                .previewImage(true)//作品显示的时候是否执行预览
                .hideBottomControls(true)
                .freeStyleCropEnabled(true)
                .selectionMode(PictureConfig.MULTIPLE) /* 多选 Multiple or single  */
                .maxSelectNum(1)// 最大图片选择数量 int
                .forResult(code);

    }

    public void selectVideo(int code, ArrayList<LocalMedia> images) {
        // Same one-video check as the click handler, so calling this directly is also guarded.
        if (rich_Editor.getHtml() != null && rich_Editor.getHtml().contains("<video")) {
            ToastUtil.showToast("最多只能上传一个视频");
        } else {
            // 去掉已有的视频，保留其他文件
            ArrayList<UpLoadBean> oldBeans = new ArrayList<>(upLoadBeans);
            upLoadBeans.clear();
            if (oldBeans.size() > 0) {
                for (UpLoadBean upLoadAllBean : oldBeans) {
                    if (upLoadAllBean.getType() == 2) {
                        continue;
                    }
                    upLoadBeans.add(upLoadAllBean);
                }
                oldBeans.clear();
            }

            ArrayList<LocalMedia> mSelectedImages = new ArrayList<>();
            // Video picker with no preselection, one item at most, preview playback on, and
            // recording capped at 600 seconds.
            PictureSelector.create(PublishFragment.this)
                    .openGallery(PictureMimeType.ofVideo())
                    .selectionMedia(mSelectedImages)//设置选择过的作品
                    .recordVideoSecond(600)//视频秒数(单位秒)
                    .previewVideo(true)//视频是否预览播放
                    .selectionMode(PictureConfig.MULTIPLE) /* 多选 Multiple or single  */
                    .maxSelectNum(1)// 最大图片选择数量 int
                    .forResult(code);

        }
    }


    public String getVideoContentPath(String path) {
        String displayUrl = path;
        // Above API 28 the path is treated as a content Uri and its DATA column is queried for the
        // file path; at API 28 and below the path is returned as is. The cursor comes from
        // managedQuery, so the activity manages it.
        if (android.os.Build.VERSION.SDK_INT > 28) {
            //接口中path为Image        Uri 去Android 应用目录
            Uri uri = Uri.parse(path);
            String[] proj = {MediaStore.Video.Media.DATA};
            Cursor actualimagecursor = getActivity().managedQuery(uri, proj, null, null, null);
            int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            actualimagecursor.moveToFirst();
            displayUrl = actualimagecursor.getString(actual_image_column_index);
        }
        return displayUrl;
    }

    public String getImageContentPath(String path) {
        String displayUrl = path;
        // Same lookup as getVideoContentPath, using the image DATA column; the result is the path
        // uploaded as realUrl.
        if (android.os.Build.VERSION.SDK_INT > 28) {
            //接口中path为Image        Uri 去Android 应用目录
            Uri uri = Uri.parse(path);
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor actualimagecursor = getActivity().managedQuery(uri, proj, null, null, null);
            int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            actualimagecursor.moveToFirst();
            displayUrl = actualimagecursor.getString(actual_image_column_index);
        }
        return displayUrl;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled picker changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1005:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        LocalMedia media = selectList.get(0);
                        selectImages.clear();
                        selectImages.add(media);
                        againEdit();

                        UpLoadBean upLoadBean = new UpLoadBean();
                        // realUrl is the resolved file path for upload. showUrl is the picker path
                        // exactly as insertImage writes it into src, so later string matches find
                        // this bean.
                        upLoadBean.setRealUrl(getImageContentPath(media.getPath()));
                        upLoadBean.setShowUrl(selectImages.get(0).getPath());
                        upLoadBean.setType(1);
                        upLoadBeans.add(upLoadBean);
                        LogUtil.d("add pic = " + upLoadBean.getRealUrl());
                        // The "dachshund" alt text is required because the popup actions search
                        // for exactly this markup.
                        rich_Editor.insertImage(selectImages.get(0).getPath(), "dachshund");


                        // The 200 ms delay lets the editor update before the keyboard opens and it
                        // scrolls to the end. The null check covers a fragment destroyed in the
                        // meantime.
                        rich_Editor.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (rich_Editor != null) {
                                    KeyBoardUtils.openKeybord(edit_name, getActivity());
                                    rich_Editor.scrollToBottom();
                                }
                            }
                        }, 200);


                    }
                    break;
                case 105:
                    List<LocalMedia> selectListvideo = PictureSelector.obtainMultipleResult(data);
                    if (selectListvideo.size() > 0) {
                        LocalMedia media = selectListvideo.get(0);
                        videos.clear();
                        videos.add(media);
                        againEdit();

                        // The video goes into the HTML first. Its bean is type 2 with the same
                        // path as showUrl, so getRealContent can tag the src.
                        rich_Editor.insertVideo(videos.get(0).getPath());
                        UpLoadBean upLoadBean = new UpLoadBean();
                        upLoadBean.setRealUrl(getVideoContentPath(media.getPath()));
                        upLoadBean.setShowUrl(videos.get(0).getPath());
                        upLoadBean.setType(2);
                        // Earlier video entries are dropped before this one is added, matching the
                        // one-video rule.
                        if (upLoadBeans != null && upLoadBeans.size() > 0) {
                            for (UpLoadBean upLoadAllBean : upLoadBeans) {
                                if (upLoadAllBean.getType() == 2) {
                                    upLoadBeans.remove(upLoadAllBean);
                                }
                            }
                        }
                        upLoadBeans.add(upLoadBean);
                        LogUtil.d("add video = " + upLoadBean.getRealUrl());
                        rich_Editor.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (rich_Editor != null) {
                                    KeyBoardUtils.openKeybord(edit_name, getActivity());
                                    rich_Editor.scrollToBottom();
                                }
                            }
                        }, 200);
                    }
                    break;

                //编辑图片
                case 11:
                    List<LocalMedia> selectListedit = PictureSelector.obtainMultipleResult(data);
                    if (selectListedit.size() > 0) {
                        // Replaces the tapped image. The bean whose showUrl equals currentUrl is
                        // removed, and a new type-1 bean is appended at the end, so list order
                        // changes.
                        String url = selectListedit.get(0).getPath();
                        for (int i = 0; i < upLoadBeans.size(); i++) {
                            if (TextUtils.equals(upLoadBeans.get(i).getShowUrl(), currentUrl)) {
                                upLoadBeans.remove(i);
                                UpLoadBean upLoadBean = new UpLoadBean();
                                upLoadBean.setRealUrl(getImageContentPath(url));
                                upLoadBean.setShowUrl(url);
                                upLoadBean.setType(1);
                                upLoadBeans.add(upLoadBean);
                            }
                        }
                        if (!TextUtils.isEmpty(url)) {
                            // Every occurrence of the old path in the HTML becomes the new path.
                            // currentUrl then follows it, so further popup actions target the new
                            // image.
                            String news = rich_Editor.getHtml().replace(currentUrl, url);
                            rich_Editor.setHtml(news);
                            currentUrl = url;
                        }

                    }
                    break;
            }
        }
    }

    @Override
    public void onSubmitSuccess() {
        // Called by the presenter after a successful submit.
        ToastUtil.showToast("上传成功");
    }

    @Override
    public void fail(String msg) {
        // Shows the presenter's message, or a generic failure text when it is empty.
        ToastUtil.showToast(TextUtils.isEmpty(msg) ? "发布失败,请稍后重试" : msg);
    }
}
