/*
 * Shows a vertical pager of short videos that plays one page at a time, and offers publish, share
 * and save actions for them. A single VideoView is created once, and startPlay moves it into the
 * holder of whichever page is selected, while the page listener pauses and resumes the
 * PreloadManager around the current position. The publish bottom sheet keeps its views in fields
 * so that EventBus handlers and tag sheets can update it. Topic choices are kept in topicLists and
 * subjectId, and a circle choice in hotDepartmentBean. The sheet then submits the first video
 * through HotIssuePresenter, and the result arrives in onSubmitSuccess or fail. initView registers
 * with EventBus and onDestroy unregisters, so the handlers only receive events while the activity
 * is alive.
 */
package com.ixberix.qidian.tiktok;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.MenuBillAdapter;
import com.ixberix.qidian.bean.CdnBean;
import com.ixberix.qidian.bean.HotClassBean;
import com.ixberix.qidian.bean.HotDepartmentBean;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.UserAcountBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.bean.VideoBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.module.circle.circleTopicList.CircleTopicClassActivity;
import com.ixberix.qidian.module.circle.select.SelectClassActivity;
import com.ixberix.qidian.module.comment.news.NewsCommentActivity;
import com.ixberix.qidian.module.hotline.issue.presenter.HotIssuePresenter;
import com.ixberix.qidian.module.hotline.issue.ui.HotIssueUi;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.mine.usercenter.bindphone.BindPhoneActivity;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.tiktok.cache.PreloadManager;
import com.ixberix.qidian.tiktok.cache.ProxyVideoCacheManager;
import com.ixberix.qidian.tiktok.render.TikTokRenderViewFactory;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.util.video.VideoDownloader;
import com.ixberix.qidian.widget.DetailDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rmt.qidiannews.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.TimeUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the adapter's click listener through onCustomerListener and as the HotIssueUi that
 * receives publish results.
 */
public class AiVideoActivity extends TikTokBaseActivity<VideoView> implements OnCustomClickListener, HotIssueUi {

    /**
     * Intent extra key under which every start overload stores the starting index.
     */
    private static final String KEY_INDEX = "index";

    /**
     * Holds the beans shown by the pager; it is passed to AiAdapter, and each addAll here is
     * followed by notifyDataSetChanged so the pager sees the new items.
     */
    private List<NewsListBean> mVideoList = new ArrayList<>();
    private AiAdapter mTiktok2Adapter;
    /**
     * Position whose page currently holds the player; it is set only after startPlay attaches and
     * starts the video, and the preload pause and resume calls use it.
     */
    private int mCurPos;
    private TikTokController mController;
    private PreloadManager mPreloadManager;
    /**
     * Passed to the adapter and used by onPageSelected to report each selected item as read.
     */
    private TikPresenter mPresenter = new TikPresenter(this);
    /**
     * Receives this activity as its HotIssueUi, so the outcome of submitCircleNew comes back
     * through onSubmitSuccess or fail.
     */
    private HotIssuePresenter presenter = new HotIssuePresenter(this);

    private VerticalViewPager mViewPager;

    private int currentAudio;

    /**
     * Value of the "mhome" extra; it is handed to the adapter and split on "<a>" for play
     * statistics in startPlay.
     */
    private String home;

    private int page = 1;

    HorizontalScrollView horizontalScrollView;


    /**
     * 显示视频
     */
    public void showVideo(List videoList, boolean isInit) {
        // Appends instead of replacing, so repeated calls grow the list; when isInit is true the
        // pager jumps to page 0 and playback starts there.
        mVideoList.addAll(videoList);
        mTiktok2Adapter.notifyDataSetChanged();
        if (isInit) {
            mViewPager.setCurrentItem(0);
            // Deferred with post because startPlay searches the pager's attached children for a
            // matching holder, and those children exist only after the pager has laid out.
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    startPlay(0);
                }
            });
        }

    }

    /**
     * Each start overload casts the list to Serializable to put it in the Intent; a list type that
     * does not implement Serializable fails here with ClassCastException.
     */
    public static void start(Context context, int index, List<NewsListBean> videoList) {
        Intent intent = new Intent(context, AiVideoActivity.class);
        intent.putExtra(KEY_INDEX, index);
        intent.putExtra("videoList", (Serializable) videoList);
        context.startActivity(intent);
    }



    /**
     * Adds the "show" flag, which initView reads with a default of true and passes to the
     * adapter's setShow.
     */
    public static void start(Context context, int index, List<NewsListBean> videoList,boolean show) {
        Intent intent = new Intent(context, AiVideoActivity.class);
        intent.putExtra(KEY_INDEX, index);
        intent.putExtra("videoList", (Serializable) videoList);
        intent.putExtra("show",show);
        context.startActivity(intent);
    }

    /**
     * Takes VideoBean items and also stores "currentId" and "mhome", which initView reads into
     * CurrentId and home.
     */
    public static void start(Context context, int index, List<VideoBean> videoList, int currentId,String home) {
        Intent intent = new Intent(context, AiVideoActivity.class);
        intent.putExtra(KEY_INDEX, index);
        intent.putExtra("currentId", currentId);
        intent.putExtra("mhome", home);
        intent.putExtra("videoList", (Serializable) videoList);
        context.startActivity(intent);
    }



    /**
     * Adds the "cdnUrl" extra, which initView reads into mCdnUrl.
     */
    public static void start(Context context, int index, List<VideoBean> videoList, int currentId,String home,String cdnUrl) {
        Intent intent = new Intent(context, AiVideoActivity.class);
        intent.putExtra(KEY_INDEX, index);
        intent.putExtra("currentId", currentId);
        intent.putExtra("mhome", home);
        intent.putExtra("cdnUrl", cdnUrl);
        intent.putExtra("videoList", (Serializable) videoList);
        context.startActivity(intent);
    }


    /**
     * Adds the "isCircle" flag, which initView reads with a default of false.
     */
    public static void start(Context context, int index, List<VideoBean> videoList, int currentId,String home,String cdnUrl,boolean isCircle) {
        Intent intent = new Intent(context, AiVideoActivity.class);
        intent.putExtra(KEY_INDEX, index);
        intent.putExtra("currentId", currentId);
        intent.putExtra("mhome", home);
        intent.putExtra("cdnUrl", cdnUrl);
        intent.putExtra("isCircle", isCircle);
        intent.putExtra("videoList", (Serializable) videoList);
        context.startActivity(intent);
    }

    /**
     * Filled from the "cdnUrl" extra in initView; in this class it only appears in the debug log.
     */
    private String mCdnUrl ="";
    /**
     * Filled from the "currentId" extra, defaulting to 0 when the caller did not supply one.
     */
    private int CurrentId;
    /**
     * Controls the adapter's setShow; callers that do not pass the flag get true.
     */
    private boolean show =true;
    @Override
    protected void initView() {
        // The steps run in this order: extras first, because initViewPager hands home to the
        // adapter; the adapter is built before setShow and the list fill; and mPreloadManager is
        // assigned before any page callback or startPlay can run.
        super.initView();
        Intent intent = getIntent();
        home = intent.getStringExtra("mhome");
        mCdnUrl = intent.getStringExtra("cdnUrl");
        show = intent.getBooleanExtra("show",true);
        // Registering here and unregistering in onDestroy lets onTopicEvent and onCircleEvent
        // update the publish sheet only while this screen exists.
        EventBus.getDefault().register(this);
        setStatusBarTransparent();
        initVideoView();
        initViewPager();
        mPreloadManager = PreloadManager.getInstance(this);
        // Every start overload stores "videoList"; if the extra is absent this returns null and
        // the addAll below throws.
        List videoList = (List) getIntent().getSerializableExtra("videoList");
        mTiktok2Adapter.setShow(show);
        mVideoList.addAll(videoList);
        mTiktok2Adapter.notifyDataSetChanged();
        intent.getIntExtra(KEY_INDEX, 0);
        CurrentId = intent.getIntExtra("currentId", 0);
        intent.getBooleanExtra("isCircle", false);

        LogUtil.d("home = "+ home+"---"+mCdnUrl);

        // Playback always begins on page 0; as with showVideo, startPlay is posted so that it runs
        // after the pager has attached its pages.
        mViewPager.setCurrentItem(0);
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                startPlay(0);
            }
        });

    }

    /**
     * One VideoView and one controller are shared by all pages; looping is enabled so a clip
     * restarts until the user swipes away.
     */
    private void initVideoView() {

        mVideoView = new VideoView(this);
        mVideoView.setLooping(true);

        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());

        mController = new TikTokController(this);
        mVideoView.setVideoController(mController);
    }


    private void initViewPager() {
        // The back arrow simply closes the activity.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mViewPager = findViewById(R.id.vvp);
        // Keeps up to four pages on each side attached, so startPlay can usually find the target
        // holder among the pager's children.
        mViewPager.setOffscreenPageLimit(4);
        mTiktok2Adapter = new AiAdapter(mVideoList);
        mTiktok2Adapter.setHome(home);
        mTiktok2Adapter.setCustomClickListener(this);
        mTiktok2Adapter.setTikPresenter(mPresenter);
        mViewPager.setAdapter(mTiktok2Adapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Tracks the swipe direction so that the preload manager can be told which way the user is
        // moving.
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            /**
             * 是否是反向滑动
             */
            private boolean mIsReverseScroll;

            /**
             * 开始拖动时所在的页面位置
             */
            private int mCurItem;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // While dragging forward, position stays equal to the start page, so the flag is
                // left as it was. Dragging backward from page 3 reports position 2, and since 2 <
                // 3 the flag becomes true.
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The adapter state update and the read report run on every selection, before the
                // check below, even when the page already holds the player.
                mTiktok2Adapter.changeState(position);
                mPresenter.readNews(mVideoList.get(position).getId()+"");


                // Skips restarting the player when the selected page is already the one playing.
                if (position == mCurPos) return;
                startPlay(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Records the page at the moment a drag begins; onPageScrolled compares against
                // it.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }

                // Preloading is paused during any drag or settle and resumed only once the pager
                // is idle, each time centred on mCurPos in the recorded direction.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
    }

    /**
     * 开始播放
     */

    private void startPlay(int position) {
        // Only attached children are searched. If no holder has the requested position, nothing is
        // played and mCurPos keeps its old value.
        int count = mViewPager.getChildCount();
        // The shared radio player is paused before any video starts, so audio from both never
        // overlaps.
        if (ProjectApplication.getRadioPlayer().isPlaying()){
            ProjectApplication.getRadioPlayer().pause();
        }
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            // Each page view carries its AiAdapter.ViewHolder as its tag; mPosition on the holder
            // identifies which item that page shows.
            AiAdapter.ViewHolder viewHolder = (AiAdapter.ViewHolder) itemView.getTag();
            if (viewHolder.mPosition == position) {
                // Releasing first stops the previous clip. The view must then leave its old
                // container, because addView below would throw for a view that still has a parent.
                mVideoView.release();
                removeViewFormParent(mVideoView);

                NewsListBean videoBean = mVideoList.get(position);
                // home is expected in the form "X<a>Y". Part [1] and part [0] go to the statistics
                // call in that order, and the length check keeps split from being indexed on a
                // string with nothing after the separator.
                if (home!=null&& home.length()>0&&home.split("<a>").length>1){
                    SmcicUtil.videoPlay("短视频",""
                            +videoBean.getId(),videoBean.getTitle(),home.split("<a>")[1],home.split("<a>")[0],0,videoBean.getLikeNum(),
                            TimeUtil.toDate(videoBean.getCreateTime()),true);
                }
                // The player is given the URL returned by the preload manager for the item's video
                // address, not the address itself.
                String playUrl = mPreloadManager.getPlayUrl(videoBean.getVideoUrl().getUrl());
                L.i("startPlay: " + "position: " + position + "  url: " + playUrl);
                mVideoView.setUrl(playUrl);
                // The page's TikTokView becomes the controller overlay, and the player goes in at
                // index 0 of the container so that it lies beneath the container's other children.
                mController.addControlComponent(viewHolder.mTikTokView, true);
                viewHolder.mPlayerContainer.addView(mVideoView, 0);
                mVideoView.start();
                // Recorded only after the player starts, so that onPageSelected and the preload
                // calls refer to the page actually playing.
                mCurPos = position;
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending preload tasks and clears the video cache before unregistering from
        // EventBus.
        mPreloadManager.removeAllPreloadTask();
        ProxyVideoCacheManager.clearAllCache(this);
        EventBus.getDefault().unregister(this);
    }



    /**
     * 发布
     */
    TextView tv_select;
    TextView tv_select_huati;
    TextView tv_select_biaoqian;
    TextView tv_select_biaoqian_1;
    TextView et_title;
    TextView et_des;
    CheckBox cb_origen;
    CheckBox cb_publish_circle;
    LinearLayout ll_cb_circle;
    LinearLayout ll_cb_yuanchang;
    private BottomSheetDialog selectBottomSheetDialog;
    private HotDepartmentBean hotDepartmentBean;
    LinearLayout ll_topic_con;

    /**
     * Builds the publish sheet from a fresh layout each time, storing its views in fields that
     * initQuan, the tag sheets and the EventBus handlers all write to later.
     */
    public void showFaBuDialog() {
        View sheetView = View.inflate(this, R.layout.dia_sheet_fabu, null);
        TextView tv_qiehuan = sheetView.findViewById(R.id.tv_qiehuan);
        TextView tv_name_hao = sheetView.findViewById(R.id.tv_name_hao);
        ImageView iv_icon_hao = sheetView.findViewById(R.id.iv_icon_hao);
        tv_select = sheetView.findViewById(R.id.tv_select);
        tv_select_huati = sheetView.findViewById(R.id.tv_select_huati);
        tv_select_biaoqian = sheetView.findViewById(R.id.tv_select_biaoqian);
        tv_select_biaoqian_1 = sheetView.findViewById(R.id.tv_select_biaoqian_1);
        et_title = sheetView.findViewById(R.id.et_title);
        et_des = sheetView.findViewById(R.id.et_des);
        cb_origen = sheetView.findViewById(R.id.cb_origen);
        cb_publish_circle = sheetView.findViewById(R.id.cb_publish_circle);
        ll_topic_con = sheetView.findViewById(R.id.ll_topic_con);
        ll_cb_circle = sheetView.findViewById(R.id.ll_cb_circle);
        ll_cb_yuanchang = sheetView.findViewById(R.id.ll_cb_yuanchang);

        // With no member data, the name and avatar keep their layout defaults, and the submit
        // button refuses to proceed.
        if (ProjectApplication.nowMemberData != null) {
            tv_name_hao.setText(ProjectApplication.nowMemberData.getName());
            MyGlideUtils.loadIvCircleBitmap(this, ProjectApplication.nowMemberData.getAvatar(), iv_icon_hao);
        }

        // Must run after the field assignments above, because it sets listeners on those views and
        // writes the default required-tag label.
        initQuan();
        // The attachment list is reset to hold only the first video's id, whichever page the sheet
        // was opened from.
        mSelectFileId.clear();
        mSelectFileId.add(mVideoList.get(0).getVideoUrl().getAttaId());
        // Topic selections are reset together with the freshly inflated chip container, so chips
        // left from an earlier sheet cannot feed the submission.
        topicLists.clear();
        subjectId.clear();
        tv_qiehuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures the two tag labels as shown at submit time; getTags later maps the
                // names contained in these strings back to tag codes.
                requiredTags = tv_select_biaoqian_1.getText().toString();
                optionalTags = tv_select_biaoqian.getText().toString();
                if (ProjectApplication.nowMemberData == null) {
                    ToastUtil.showCenterToast("账号信息获取失败，请重试");
                    return;
                }
                // publishSign blocks a second submission while one is in flight. fail resets it,
                // and onSubmitSuccess leaves it set, so later taps only show publishText.
                if (!publishSign) {
                    publishSign = true;
                    // The submission always uses the first video in mVideoList. nowMemberData is
                    // non-null here because it was checked above. Each tag list falls
                    // back to the Constants defaults when the application list is empty.
                    presenter.submitCircleNew(et_title.getText().toString(), et_des.getText().toString(), et_des.getText().toString(), 76, mVideoList.get(0).getVideoUrl().getImageUploadId(), ProjectApplication.nowMemberData.getId(), mSelectFileId, subjectId, hotDepartmentBean != null && cb_publish_circle.isChecked() ? hotDepartmentBean.getOid()+"" : "", cb_origen.isChecked() ? "1" : "0",getTags(ProjectApplication.requiredTags.size()==0?Constants.requiredTags: ProjectApplication.requiredTags,requiredTags),getTags(ProjectApplication.optionalTags.size()==0?Constants.optionalTags: ProjectApplication.optionalTags,optionalTags));
                } else {
                    ToastUtil.showToast(publishText);
                }
            }
        });

        // Once shown, the sheet is forced to its expanded state instead of opening at peek height.
        selectBottomSheetDialog = new BottomSheetDialog(this, R.style.DialogTheme);
        //弹出时直接展开
        selectBottomSheetDialog.setOnShowListener(dia ->
        {
            View bottomSheet = selectBottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        selectBottomSheetDialog.setContentView(sheetView);
        selectBottomSheetDialog.show();
    }

    /**
     * Snapshots of the required and optional tag labels, taken when submit is tapped.
     */
    private String requiredTags = "";
    private String optionalTags = "";

    private void initQuan() {
        tv_select_huati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AiVideoActivity.this, CircleTopicClassActivity.class);
                intent.putExtra("isIssue", true);
                IntentUtil.startIntent(AiVideoActivity.this, intent);
            }
        });
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startIntent(AiVideoActivity.this, SelectClassActivity.class);
            }
        });
        // Tapping anywhere on either row toggles its checkbox, not only the box itself.
        ll_cb_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_publish_circle.setChecked(!cb_publish_circle.isChecked());
            }
        });
        ll_cb_yuanchang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_origen.setChecked(!cb_origen.isChecked());
            }
        });

        tv_select_biaoqian_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag list falls back to the Constants defaults whenever the application list
                // is empty, the same rule used at submit time.
                showBiIcon(ProjectApplication.requiredTags.size()==0?Constants.requiredTags: ProjectApplication.requiredTags,tv_select_biaoqian_1.getText().toString());
            }
        });
        tv_select_biaoqian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeIcon(ProjectApplication.optionalTags.size()==0?Constants.optionalTags: ProjectApplication.optionalTags,tv_select_biaoqian.getText().toString());
            }
        });

        // Sets the required-tag label to the name of the entry whose code is "ai". If several
        // entries match, the last one wins; if none matches, the label keeps its layout text.
        if (ProjectApplication.requiredTags.size()>0) {
            for (CdnBean.Tags tag : ProjectApplication.requiredTags) {
                if (tag.getTag().equals("ai")) {
                    tv_select_biaoqian_1.setText(tag.getName());
                }
            }
        }else {
            for (CdnBean.Tags tag : Constants.requiredTags) {
                if (tag.getTag().equals("ai")) {
                    tv_select_biaoqian_1.setText(tag.getName());
                }
            }
        }

    }


    private BottomSheetDialog bottomSheetDialog;

    /**
     * Single-choice sheet for required tags; the raw List is handed to the three-argument
     * initSheetView, which treats it as CdnBean.Tags.
     */
    public void showBiIcon(List data, String filterItem) {
        View sheetView = View.inflate(this, R.layout.dia_sheet_biaoqian, null);
        ImageView iv_close = sheetView.findViewById(R.id.iv_close);
        iv_close.setVisibility(View.GONE);
        EditText et_zhuanzai = sheetView.findViewById(R.id.et_zhuanzai);
        LinearLayout ll_container = sheetView.findViewById(R.id.ll_container);
        TextView tv_enter = sheetView.findViewById(R.id.tv_enter);
        initSheetView(data, ll_container, et_zhuanzai,filterItem);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.cancel();
            }
        });
        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the repost-address field is showing, the sheet closes only after a
                // non-blank address has been stored in Constants.sourceLink.
                if (et_zhuanzai.getVisibility() == View.VISIBLE) {
                    if (et_zhuanzai.getEditableText().toString().trim().length() > 0) {
                        Constants.sourceLink = et_zhuanzai.getEditableText().toString().trim();
                        bottomSheetDialog.dismiss();
                    } else {
                        ToastUtil.showToast("转载稿件必须填写转载地址");
                    }
                } else {
                    bottomSheetDialog.dismiss();
                }
            }
        });
        // setContentView has to come before getParent, because the dialog wraps the content in its
        // sheet container; BottomSheetBehavior is taken from that container.
        bottomSheetDialog = new BottomSheetDialog(this, R.style.DialogTheme);
        bottomSheetDialog.setContentView(sheetView);
        View parent = (View) sheetView.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        int peekHeight = getPeekHeight();
        behavior.setPeekHeight(peekHeight);
        bottomSheetDialog.show();
    }

    /**
     * Peek height is two thirds of the screen height, using integer division: 2400 px gives 2400 −
     * 800 = 1600, and 2000 px gives 2000 − 666 = 1334.
     */
    protected int getPeekHeight() {
        int peekHeight = getResources().getDisplayMetrics().heightPixels;
        //减去屏幕高度的三分之一
        int softInputHeight = peekHeight / 3;
        peekHeight -= softInputHeight;
        return peekHeight;
    }

    /**
     * Multi-choice sheet for optional tags; it uses the overload of initSheetView that has no
     * repost field.
     */
    public void showKeIcon(List data, String filterItem) {
        View sheetView = View.inflate(this, R.layout.dia_sheet_biaoqian_1, null);
        ImageView iv_close = sheetView.findViewById(R.id.iv_close);
        LinearLayout ll_container = sheetView.findViewById(R.id.ll_container);
        TextView tv_enter = sheetView.findViewById(R.id.tv_enter);
        initSheetView(data, ll_container,filterItem);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog = new BottomSheetDialog(this, R.style.DialogTheme);
        bottomSheetDialog.setContentView(sheetView);
        View parent = (View) sheetView.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        int peekHeight = getPeekHeight();
        behavior.setPeekHeight(peekHeight);
        bottomSheetDialog.show();
    }


    private float getScreenWidth() {
        //屏幕宽
        return getResources().getDisplayMetrics().widthPixels;
    }
    /**
     * Returns the codes of the tags whose display name occurs anywhere in filterItem, in list
     * order. With filterItem "SportsNews" and names "Sports", "News" and "Music", the result is
     * the codes for Sports and News.
     */
    public List<String> getTags(List<CdnBean.Tags> tags,String filterItem){
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            CdnBean.Tags s = tags.get(i);
            if (filterItem.contains(s.getName())){
                strings.add(s.getTag());
            }
        }
        return strings;
    }
    /**
     * Lays the tags out in wrapped rows. sy is the width left in the current row, starting at the
     * screen width minus 40dp. A tag that fits uses its measured width plus an 8dp gap; a tag that
     * does not fit sets comma and steps i back, so the next pass closes the row and retries the
     * same tag.
     */
    private void initSheetView(List<CdnBean.Tags> datas, LinearLayout ll_container, EditText et_zhuanzai,String filterItem) {
        ll_container.removeAllViews();
        List<TextView> tvlist = new ArrayList<>();
        List<View> viewlist = new ArrayList<>();

        //规定LinearLayout layout布局相关参数
        LinearLayout layout = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, (int) dipToPx(12), 0, 0);
        layout.setLayoutParams(layoutParams);
        //根据屏幕宽度来判断是否换行
        float screenWidth = getScreenWidth() - dipToPx(40);
        //规定TextView layout_params相关参数
        LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(ViewPager.LayoutParams.WRAP_CONTENT, ViewPager.LayoutParams.WRAP_CONTENT);
        textViewLayoutParams.setMargins((int) dipToPx(8), 0, 0, 0);
        //当前行剩余宽度
        float sy = screenWidth;
        //换行标识
        boolean comma = false;
        //上下文
        Context context = this;
        //当宽度不够时判断是否换行
        for (int i = 0; i < datas.size(); i++) {
            if (comma) {
                ll_container.addView(layout);
                //重新声明即可自动清除上一行内容
                layout = new LinearLayout(context);
                layout.setLayoutParams(layoutParams);
                comma = false;
            }
            View itemView = LayoutInflater.from(this).inflate(R.layout.tag_class, null);
            TextView tv = itemView.findViewById(R.id.tv_tg);
            RelativeLayout rl_right = itemView.findViewById(R.id.rl_right);
            // Preselection here tests whether the tag name contains filterItem, the reverse of the
            // multi-choice overload.
            if (datas.get(i).getName().contains(filterItem)){
                tv.setBackgroundResource(R.drawable.shape_topic_class_select_bg);
                rl_right.setVisibility(View.VISIBLE);
                tv.setTextColor(Color.parseColor("#FE6E07"));
            }else {
                rl_right.setVisibility(View.GONE);
                tv.setTextColor(Color.parseColor("#803D3D3D"));
                tv.setBackgroundResource(R.drawable.shape_topic_class_normal_bg);
            }

            tv.setText(datas.get(i).getName());
            // measure(0, 0) uses unspecified specs, so the measured width is the text's natural
            // width, before any layout.
            tv.measure(0, 0);
            tvlist.add(tv);
            viewlist.add(itemView);
            // A tag wider than a whole row is placed alone in a new row, and comma makes the next
            // tag start another one. Only tags placed through the fitting branch below get a click
            // listener.
            if (screenWidth < tv.getMeasuredWidth()) {
                ll_container.addView(layout);
                layout = new LinearLayout(context);
                layout.setLayoutParams(layoutParams);
                layout.addView(itemView);
                comma = true;
            } else {
                // Example: with a row width of 1000 px and an 8dp gap of 16 px, tags 300 px wide
                // leave 684, then 368, then 52. A fourth 300 px tag does not fit, so it is retried
                // in a new row with sy reset to 1000.
                if (!(sy < tv.getMeasuredWidth())) {
                    sy = sy - tv.getMeasuredWidth() - dipToPx(8);
                    if (layout.getChildCount() == 0) {
                        layout.addView(itemView);
                    } else {
                        layout.addView(itemView);
                    }
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Single selection: the clicked tag is highlighted and copied to the
                            // required-tag label, and every other tag is reset to the normal
                            // style.
                            for (TextView tv1 : tvlist) {
                                if (tv1 == v.findViewById(R.id.tv_tg)) {
                                    tv1.setBackgroundResource(R.drawable.shape_topic_class_select_bg);
                                    tv_select_biaoqian_1.setText(tv1.getText());
                                    tv1.setTextColor(Color.parseColor("#FE6E07"));
                                } else {
                                    tv1.setBackgroundResource(R.drawable.shape_topic_class_normal_bg);
                                    tv1.setTextColor(Color.parseColor("#803D3D3D"));
                                }
                            }
                            for (View view : viewlist) {
                                //选择那个就显示那个的图标
                                if (view == v) {
                                    view.findViewById(R.id.rl_right).setVisibility(View.VISIBLE);
                                } else {
                                    view.findViewById(R.id.rl_right).setVisibility(View.GONE);
                                }
                            }
                            TextView view = v.findViewById(R.id.tv_tg);
                            LogUtil.d("tv=" + view.getText());
                            // The repost-address field is shown only for one specific tag name.
                            // Otherwise it is made INVISIBLE, which keeps its space, and that
                            // visibility is what tv_enter checks.
                            if (view.getText().equals("内容为转载")) {
                                et_zhuanzai.setVisibility(View.VISIBLE);
                            } else {
                                et_zhuanzai.setVisibility(View.INVISIBLE);
                            }
                        }
                    });
                } else {
                    i--;
                    sy = screenWidth;
                    comma = true;
                }
            }

        }
        //最后一行刷新加入
        ll_container.removeView(layout);
        ll_container.addView(layout);

    }
    /**
     * Same row-wrapping layout as the overload above, but with toggle selection. The label text
     * itself holds the selection: a tag starts selected when its name occurs in filterItem.
     */
    private void initSheetView(List<CdnBean.Tags> datas, LinearLayout ll_container,String filterItem) {
        ll_container.removeAllViews();
        List<TextView> tvlist = new ArrayList<>();
        List<View> viewlist = new ArrayList<>();

        //规定LinearLayout layout布局相关参数
        LinearLayout layout = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, (int) dipToPx(12), 0, 0);
        layout.setLayoutParams(layoutParams);
        //根据屏幕宽度来判断是否换行
        float screenWidth = getScreenWidth() - dipToPx(40);
        //规定TextView layout_params相关参数
        LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(ViewPager.LayoutParams.WRAP_CONTENT, ViewPager.LayoutParams.WRAP_CONTENT);
        textViewLayoutParams.setMargins((int) dipToPx(8), 0, 0, 0);
        //当前行剩余宽度
        float sy = screenWidth;
        //换行标识
        boolean comma = false;
        //上下文
        Context context = this;
        //当宽度不够时判断是否换行
        for (int i = 0; i < datas.size(); i++) {
            if (comma) {
                ll_container.addView(layout);
                //重新声明即可自动清除上一行内容
                layout = new LinearLayout(context);
                layout.setLayoutParams(layoutParams);
                comma = false;
            }
            View itemView = LayoutInflater.from(this).inflate(R.layout.tag_class, null);
            TextView tv = itemView.findViewById(R.id.tv_tg);
            RelativeLayout rl_right = itemView.findViewById(R.id.rl_right);
            // The containment here runs from the label text to the name, so a label of "AB"
            // preselects both "A" and "B".
            if (filterItem.contains(datas.get(i).getName())){
                tv.setBackgroundResource(R.drawable.shape_topic_class_select_bg);
                rl_right.setVisibility(View.VISIBLE);
                tv.setTextColor(Color.parseColor("#FE6E07"));
            }else {
                rl_right.setVisibility(View.GONE);
                tv.setTextColor(Color.parseColor("#803D3D3D"));
                tv.setBackgroundResource(R.drawable.shape_topic_class_normal_bg);
            }

            tv.setText(datas.get(i).getName());
            tv.measure(0, 0);
            tvlist.add(tv);
            viewlist.add(itemView);
            if (screenWidth < tv.getMeasuredWidth()) {
                ll_container.addView(layout);
                layout = new LinearLayout(context);
                layout.setLayoutParams(layoutParams);
                layout.addView(itemView);
                comma = true;
            } else {
                if (!(sy < tv.getMeasuredWidth())) {
                    sy = sy - tv.getMeasuredWidth() - dipToPx(8);
                    if (layout.getChildCount() == 0) {
                        layout.addView(itemView);
                    } else {
                        layout.addView(itemView);
                    }
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            for (View view : viewlist) {
                                //选择那个就显示那个的图标
                                if (view == v) {
                                    //判断是否选中
                                    TextView tagView = view.findViewById(R.id.tv_tg);
                                    if (view.findViewById(R.id.rl_right).getVisibility() == View.VISIBLE) {
                                        view.findViewById(R.id.rl_right).setVisibility(View.GONE);
                                        tagView.setBackgroundResource(R.drawable.shape_topic_class_normal_bg);
                                        tagView.setTextColor(Color.parseColor("#803D3D3D"));

                                        // Deselecting removes every occurrence of the name from
                                        // the label, and an empty result restores the placeholder.
                                        // For example, "ABC" minus "B" becomes "AC".
                                        String replace = tv_select_biaoqian.getText().toString().replace(tagView.getText(), "");
                                        if (replace.length() == 0) {
                                            tv_select_biaoqian.setText("选择标签");
                                        } else {
                                            tv_select_biaoqian.setText(replace);
                                        }
                                    } else {
                                        tagView.setBackgroundResource(R.drawable.shape_topic_class_select_bg);
                                        // Selecting replaces the placeholder with the first name
                                        // and appends later names with no separator; getTags later
                                        // recovers the names by substring matching.
                                        if (tv_select_biaoqian.getText().equals("选择标签")) {
                                            tv_select_biaoqian.setText(tagView.getText());
                                        } else {
                                            tv_select_biaoqian.setText(tv_select_biaoqian.getText() + tagView.getText().toString());
                                        }
                                        tagView.setTextColor(Color.parseColor("#FE6E07"));
                                        view.findViewById(R.id.rl_right).setVisibility(View.VISIBLE);

                                    }
                                }
                            }

                        }
                    });
                } else {
                    i--;
                    sy = screenWidth;
                    comma = true;
                }
            }

        }
        //最后一行刷新加入
        ll_container.removeView(layout);
        ll_container.addView(layout);

    }


    /**
     * Ignores a topic that topicLists already contains, as judged by HotClassBean.equals; other
     * topics go to addHuati.
     */
    @Subscribe
    public void onTopicEvent(HotClassBean hotClassBean) {
        if (topicLists == null) return;
        if (topicLists.contains(hotClassBean)) return;
        addHuati(hotClassBean);
    }

    /**
     * An event carrying the placeholder name clears the chosen circle. Every event ticks the
     * circle checkbox and shows the name, so the sheet's views must already be bound by
     * showFaBuDialog.
     */
    @Subscribe
    public void onCircleEvent(HotDepartmentBean hotDepartmentBean ) {
        if (TextUtils.equals(hotDepartmentBean.getName(),"选择圈子 >")){
            this.hotDepartmentBean = null;
        }else {
            this.hotDepartmentBean = hotDepartmentBean;
        }

        this.cb_publish_circle.setChecked(true);
        tv_select.setText(hotDepartmentBean.getName());
    }

    /**
     * Converts dp to pixels using the display density; at density 3.0, 12dp gives 36 px.
     */
    private float dipToPx(int dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }

    /**
     * Chosen topics, kept in step with subjectId, which carries their oids as strings for
     * submission.
     */
    private List<HotClassBean> topicLists = new ArrayList<>();
    /**
     * Does nothing until the publish sheet has bound ll_topic_con. Otherwise it records the topic,
     * adds a tappable chip and appends the oid to subjectId.
     */
    private void addHuati(HotClassBean hotClassBean) {
        if (ll_topic_con == null) return;
        ll_topic_con.setGravity(Gravity.CENTER_VERTICAL);
        if (topicLists.size()>0&&topicLists.contains(hotClassBean)){
            ToastUtil.showCenterToast("当前话题已选择");
            return;
        }
        topicLists.add(hotClassBean);
        final TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.topic_circle, null);
        textView.setText(hotClassBean.getName());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewPager.LayoutParams.WRAP_CONTENT, ViewPager.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins((int) dipToPx(8), 0, 0, 0);
        textView.setLayoutParams(layoutParams);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //根据名字从topicLists删除
                Iterator<HotClassBean> iterator =topicLists.iterator();
                while (iterator.hasNext()) {
                    HotClassBean hotClassBean = iterator.next();
                    if (TextUtils.equals(hotClassBean.getName(),textView.getText().toString())){
                        iterator.remove();
                    }
                }
                // The chip is hidden with GONE rather than removed from ll_topic_con.
                v.setVisibility(View.GONE);
                subjectId.clear();
                for (int i = 0; i < topicLists.size(); i++) {
                    subjectId.add(topicLists.get(i).getOid() +"");
                }
            }
        });
        //记录话题id并显示
        subjectId.add(hotClassBean.getOid() +"");
        ll_topic_con.addView(textView);
    }



    /**
     * Detaches the view only when its parent is a FrameLayout; a view under any other parent stays
     * attached, so player containers are expected to be FrameLayouts.
     */
    public static void removeViewFormParent(View v) {
        if (v == null) {
            return;
        }
        ViewParent parent = v.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(v);
        }
    }

    /**
     * Flips the item's isLike between 0 and 1; the likeNum argument does not change any count
     * here.
     */
    public void updateLikeNum(String likeNum, int mPosition) {
        NewsListBean newsListBean = mVideoList.get(mPosition);
        if (newsListBean.getIsLike() == 0) {
            //没有点赞
            newsListBean.setIsLike(1);
        } else {
            newsListBean.setIsLike(0);
        }
        LogUtil.d("like =" + (newsListBean.getIsLike() == 0));
    }



    /**
     * Lists the member accounts in a bottom sheet. If data is null or its account list is empty,
     * the sheet opens with a recycler that has no adapter.
     */
    public void showMenuSelect(UserAcountBean data) {
        final View sheetView = View.inflate(this, R.layout.dia_sheet_main_menu_select, null);
        RecyclerView rv_common = sheetView.findViewById(R.id.rv_common);
        rv_common.setLayoutManager(new LinearLayoutManager(this));
        BottomSheetDialog bottomSheetDialogMenu = new BottomSheetDialog(this, R.style.DialogTheme);
        if (data != null && data.getMpAccount().size() > 0) {
            MenuBillAdapter playBillAdapter = new MenuBillAdapter(this, data.getMpAccount());
            playBillAdapter.setPartentBill(bottomSheetDialogMenu);
            rv_common.setAdapter(playBillAdapter);
            playBillAdapter.setListener(new OnCustomClickListener() {
                @Override
                public void onCustomerListener(View v, int position) {
                    // Marks only the tapped account as attentive and clears all the others, then
                    // redraws the list.
                    for (int i = 0; i < data.getMpAccount().size(); i++) {
                        if(i == position){
                            data.getMpAccount().get(i).setAttentive(true);
                        }else{
                            data.getMpAccount().get(i).setAttentive(false);
                        }
                    }
                    playBillAdapter.notifyDataSetChanged();
                }

                @Override
                public void onErrorClick() {

                }
            });
        }
        //弹窗的布局
        bottomSheetDialogMenu.setContentView(sheetView);
        bottomSheetDialogMenu.show();
    }

    /**
     * Dispatches the adapter's item-button taps by view id; position indexes mVideoList.
     */
    @Override
    public void onCustomerListener(View v, int position) {
        switch (v.getId()) {
            case R.id.iv_share:
                NewsListBean newsListBean = mVideoList.get(position);
                String shareUrl = newsListBean.getShareUrl();
                String postCard = newsListBean.getmPostcard();
                String title = newsListBean.getTitle();
                // The more dialog opens only when the item has a share URL; otherwise the tap has
                // no effect.
                if (!TextUtils.isEmpty(shareUrl)) {
                    DetailDialog detailDialog = new DetailDialog(AiVideoActivity.this, shareUrl, newsListBean.isCollect(), newsListBean.LikeSwitch(), postCard, newsListBean.isLike());
                    if (newsListBean.collectSwitch()){
                        detailDialog.showCollect();
                    }else {
                        detailDialog.hideCollect();
                    }
                    detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                        @Override
                        public void onShare(String platForm, int shareType) {
                           // The collect and cancel-collect actions return before dismiss, so the
                           // dialog stays open for them and no share is sent.
                           if (platForm.equals("collect")){//收藏
                                     return;
                           }else if (platForm.equals("cancelcollect")){
                                     return;
                           }
                            detailDialog.dismiss();
                            // The V2 share image is passed when it is non-empty; otherwise share
                            // receives "" and picks its own fallback image.
                            if (newsListBean.getShareImageUrlV2() != null && newsListBean.getShareImageUrlV2().length() > 0) {
                                share(platForm, title, shareUrl, shareType, postCard,newsListBean.getShareImageUrlV2(),newsListBean);
                            } else {
                                share(platForm, title, shareUrl, shareType, postCard,"",newsListBean);
                            }
                        }
                    });
                    detailDialog.show();
                }
                break;

            case R.id.iv_comment:

                // Opening comments requires a signed-in user with a phone number. Otherwise the
                // login screen or the bind-phone screen is started with the REQUEST_LOGIN request
                // code.
                UserBean user = ProjectApplication.getCurrentUser();
                if (user != null && !TextUtils.isEmpty(user.getPhoneNum())) {
                    NewsListBean bean = mVideoList.get(position);
                    NewsDetailBean detailBean = new NewsDetailBean();
                    detailBean.setShareUrl(bean.getShareUrl());
                    Intent commentIntent = new Intent(AiVideoActivity.this, NewsCommentActivity.class);
                    commentIntent.putExtra("newsId", bean.getId() + "");
                    commentIntent.putExtra("newsDetailBean", detailBean);
                    IntentUtil.startIntent(AiVideoActivity.this, commentIntent);
                } else {
                    if (user == null) {
                        Intent intent = new Intent(AiVideoActivity.this, LoginActivity.class);
                        startActivityForResult(intent, Constants.REQUEST_LOGIN);
                    } else if (TextUtils.isEmpty(user.getPhoneNum())) {
                        Intent intent = new Intent(AiVideoActivity.this, BindPhoneActivity.class);
                        startActivityForResult(intent, Constants.REQUEST_LOGIN);
                    }
                }

                break;
            case R.id.tv_fabu:
                showFaBuDialog();
                break;
            case R.id.tv_save:
                LogUtil.d("保存的本地相册..");
                NewsListBean bean = mVideoList.get(position);
                // On API 29 and above, saving goes through VideoDownloader to public downloads
                // under a name stamped with the current milliseconds.
                if (Build.VERSION.SDK_INT >= 29) {
                    VideoDownloader.saveToPublicDownloads(this, bean.getVideoUrl().getUrl(), "qdxw_" + System.currentTimeMillis() + ".mp4", new VideoDownloader.DownloadListener() {
                        @Override
                        public void onSuccess(File file) {
                            // Both callbacks post their toasts with runOnUiThread, so the toast
                            // appears on the main thread whichever thread calls back.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showCenterToast("视频已保存到本地..");
                                }
                            });
                        }

                        @Override
                        public void onFailure(Exception e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showCenterToast("请检查网络后重试..");
                                }
                            });
                            // 下载失败
                        }

                        @Override
                        public void onProgress(int progress) {
                        }
                    });
                } else {
                    // Below API 29, the file is downloaded on a new thread straight into the
                    // public DCIM folder. Only an HTTP 200 response writes a file, and neither a
                    // non-200 response nor an exception shows the user anything.
                    new Thread(() -> {
                        // 网络请求代码
                        try {
                            URL url = new URL(bean.getVideoUrl().getUrl());
                            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                            connection.connect();
                            if (connection.getResponseCode() == connection.HTTP_OK) {
                                // 获取公共DCIM目录
                                File externalFilesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                                // 创建新的文件对象
                                File videoFile = new File(externalFilesDir, "qdxw_" + System.currentTimeMillis() + ".mp4");
                                // 下载视频
                                try (InputStream inputStream = connection.getInputStream();
                                     FileOutputStream outputStream = new FileOutputStream(videoFile)) {
                                    // Copies the stream in 4 KB chunks; try-with-resources closes
                                    // both streams before the media scan is requested.
                                    byte[] buffer = new byte[4096];
                                    int bytesRead;
                                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                                        outputStream.write(buffer, 0, bytesRead);
                                    }
                                }
                                // Asks the media scanner to index the new file so that it shows up
                                // in the gallery.
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                intent.setData(Uri.fromFile(videoFile));
                                sendBroadcast(intent);

                                runOnUiThread(() -> {
                                    Toast.makeText(AiVideoActivity.this, "当前系统版本过低，已保存在SD卡目录下", Toast.LENGTH_SHORT).show();
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }).start();
                }

                break;
        }
    }


    /**
     * Looks up the ShareSDK platform by name; the statistics call runs before the null check, so
     * it is recorded even when no platform matches.
     */
    public void share(String platForm, String title, String shareUrl, int shareType, String postCard,String ShareImageUrlV2,NewsListBean bean) {
        Platform plat = ShareSDK.getPlatform(platForm);
        SmcicUtil.share("12313454",title,"","",platForm);
        if (null != plat) {
            Platform.ShareParams sp = new Platform.ShareParams();
            // A non-empty V2 share title takes priority over the plain title for every platform.
            if (bean.getShareTitleV2() != null && bean.getShareTitleV2().length() > 0) {
                sp.setTitle(bean.getShareTitleV2());
            } else {
                sp.setTitle(title);
            }
            // For Weibo, the text carries the title and the link, and the image is the V2 image
            // or, failing that, the common fallback picture.
            if (plat == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                //微博分享内容带上链接
                String shareCon = "起点新闻：" + title + " " + shareUrl;
                sp.setText(shareCon);
                //微博分享图片
                if (TextUtils.isEmpty(ShareImageUrlV2)) {
                    sp.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
                } else {
                    sp.setImageUrl(ShareImageUrlV2);
                }
            } else {
                // Other platforms use the V2 description or a fixed default text. Share type 0
                // sends the postcard image; any other type uses the V2 image or the fallback.
                if (bean.getShareDescV2() != null && bean.getShareDescV2().length() > 0) {
                    sp.setText(bean.getShareDescV2());
                } else {
                    sp.setText("来自起点新闻客户端");
                }
                if (shareType == 0) {
                    sp.setImageUrl(postCard);
                } else if (TextUtils.isEmpty(ShareImageUrlV2)) {
                    sp.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
                } else {
                    sp.setImageUrl(ShareImageUrlV2);
                }
            }
            // The same link is set both as the URL and as the title URL.
            sp.setUrl(shareUrl);//自定义分享跳转的url
            sp.setTitleUrl(shareUrl);
            //分享的媒体类型：海报分享为图片，其余为网页
            if (shareType == 0) {
                sp.setShareType(Platform.SHARE_IMAGE);
            } else {
                sp.setShareType(Platform.SHARE_WEBPAGE);
            }
            // CustomShareActionListener receives the platform's result for this share.
            plat.setPlatformActionListener(new CustomShareActionListener());
            plat.share(sp);
        }
    }

    @Override
    protected int getLayoutResId() {
        // Layout inflated by the base activity for this screen.
        return R.layout.activity_aitok;
    }
    @Override
    protected int getTitleResId() {
        return com.daasuu.ei.R.string.app_name;
    }

    @Override
    public void onSubmitSuccess() {
        ToastUtil.showCenterToast("发布成功");
        if (selectBottomSheetDialog != null) {
            selectBottomSheetDialog.dismiss();
            publishSign = true;
            publishText = "已发布成功！";
        }
    }

    /**
     * Text toasted when submit is tapped while publishSign is set; it starts as a please-wait
     * message and is changed after a successful submission.
     */
    private String publishText = "发布中,请稍后重试...";
    @Override
    public void onErrorClick() {

    }

    @Override
    public void fail(String msg) {
        // Clearing publishSign after a failure lets the user submit again from the same sheet.
        ToastUtil.showCenterToast("网络错误，请重试..");
        publishSign = false;
    }

    /**
     * Guard against repeated submission; showFaBuDialog does not clear it, so a successful
     * submission blocks any further ones from this activity.
     */
    private boolean publishSign = false;
    /**
     * Attachment ids sent with the submission; showFaBuDialog resets it to the first video's id.
     */
    private List<String> mSelectFileId = new ArrayList<>();
    /**
     * Topic oids sent as subjects; addHuati appends to it and a chip tap rebuilds it from
     * topicLists.
     */
    private List<String> subjectId = new ArrayList<>();
}
