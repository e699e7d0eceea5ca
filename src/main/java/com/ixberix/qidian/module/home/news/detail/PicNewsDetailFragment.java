/*
 * Shows a picture-gallery news item as a pager of zoomable photos with a page counter, a draggable
 * caption, a bottom bar for sharing and commenting, and a share dialog. initView reads the
 * fragment arguments, wires every view and asks the presenter for the detail at once. The
 * presenter answers through showNewsDetail, which fills the pager and replays page selection so
 * the counter and caption match the current page. Later presenter callbacks update the cached
 * like, collect and comment-submitting state that the dialogs read. A presenter must be bound
 * before initView runs, because initView calls it without a null check.
 */
package com.ixberix.qidian.module.home.news.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.PicBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.module.comment.news.NewsCommentActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.CommentDialog;
import com.ixberix.qidian.widget.DetailDialog;
import com.ixberix.qidian.widget.DragLayout;
import com.ixberix.qidian.widget.DragTextView;
import com.ixberix.qidian.widget.skin.SkinView;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.BaseVPAdapter;
import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.ToastUtil;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PicNewsDetailFragment extends BaseFragment implements NewsDetailContract.InternalView,View.OnClickListener {
    private NewsDetailContract.Presenter mPresenter;

    public PicNewsDetailFragment() {
        // The layout is handed to the base fragment, which inflates it before initView looks up
        // the views.
        super(R.layout.frg_pic);
    }

    @Override
    public void bindPresenter(NewsDetailContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    @Override
    public void showNetError() {
        //新闻详情拉取失败，提供重新拉取控件
        tv_reload.setVisibility(View.VISIBLE);
        // Only the reload text stays visible; tapping it shows the spinner again and repeats the
        // request.
        pb.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {

    }

    private String mDetailId;
    @Override
    public void showNewsDetail(NewsDetailBean detail, boolean isLoadMore) {
        // A non-empty id is what later lets the top-right button open the comment list.
        mDetailId = detail.getId();
        tv_reload.setVisibility(View.GONE);
        pb.setVisibility(View.GONE);
        shareUrl = detail.getShareUrl();
        likeSwitch = detail.LikeSwitch();
        // Collect and comment are enabled only when the bean reports exactly 1; any other value
        // disables them.
        collectSwitch =  detail.getmCollectSwitch() == 1;
        commentSwitch = detail.getmCommentSwitch() ==1;
        List<PicBean> picList = detail.getPicList();

        SmcicUtil.detailStatics(detail, mSearch, mHome,"图集");
        if (picList != null){
            // Pictures are appended to whatever the adapter already holds rather than replacing
            // it.
            mAdapter.getData().addAll(picList);
            mAdapter.notifyDataSetChanged();
            // The page listener is called by hand because the pager reports no selection for the
            // page it already shows, so the caption and counter would otherwise stay blank for
            // page mPosition, which is 0 on a first load.
            mListener.onPageSelected(mPosition);
        }
        // The counter is one-based, e.g. mPosition 0 with 5 pictures shows "1/5"; with no picture
        // list it reads "1/0".
        tv_title.setText(String.format("%d/%d",mPosition+1,mAdapter.getCount()));
        // Stored last; the statistics calls in the like and collect callbacks skip reporting while
        // this is still null.
        detailBean = detail;
    }

    @Override
    public void showPics(String newsId, List<String> imageList) {

    }

    @Override
    public void replaceComment(String newsId) {
        // Clearing the flag after a successful comment lets the comment dialog submit again.
        isSubmitting = false;
    }

    @Override
    public void showSubmitFail() {
        ToastUtil.showToast("评论失败");
        // Also cleared on failure so the user can retry the same comment.
        isSubmitting = false;
    }

    @Override
    public void RefreshComment(List commentList) {

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void share(String name, NewsDetailBean news, int size) {
        // When no platform is returned for the name, nothing is shared and no statistics are sent.
        Platform platform = ShareSDK.getPlatform(name);
        if (platform != null) {
            // The postcard from the arguments is set on the bean before the share parameters are
            // built from it.
            news.setPostcard(mPostCard);
            SmcicUtil.detailShareClick(news.getId(),news.getTitle(), mHome);
            SmcicUtil.detailShare(news.getId(),news.getTitle(), mHome,name,news.getIsOriginal());
            // size comes from the share dialog, or is 1 for the WeChat buttons in the bottom bar.
            Platform.ShareParams params = news.getShareInfo(name, size);
            platform.setPlatformActionListener(new CustomShareActionListener());      // 设置分享事件回调
            platform.share(params);
        }
    }

    @Override
    public void setCollectState(boolean state) {
        // The cached value seeds the next share dialog, because a fresh dialog is built on every
        // tap of the share icon; an open dialog is updated in place.
        isCollect = state;
        if (detailDialog != null){
            detailDialog.setCollectState(state);
        }
        if (detailBean != null) {
            SmcicUtil.detailCollect(detailBean.getId(), detailBean.getTitle(), mHome, state);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the space reserved, so the pager does not resize when the
     * bar is toggled.
     */
    private void hiddenBottom() {
        if (rl_bottom != null && mDragLayout != null){
            rl_bottom.setVisibility(View.INVISIBLE);
            mDragLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void showBottom() {
        if (rl_bottom != null && mDragLayout != null) {
            // Alpha is reset to fully opaque so the bar is really visible when shown.
            rl_bottom.setAlpha(1f);
            rl_bottom.setVisibility(View.VISIBLE);
            mDragLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCommentLikeState(String newsId, String comment) {

    }

    @Override
    public void setLikeState(boolean isLike, boolean isLikeSwitch, String newsId) {

    }

    @Override
    public void setLikeState(boolean isLike, boolean isLikeSwitch, int tag) {
        this.isLike = isLike;
        if (detailDialog != null){
            detailDialog.setLike(isLike);
            detailDialog.setLikeSwitch(isLikeSwitch);
        }
        if (detailBean != null) {
            SmcicUtil.detailSupport(detailBean.getId(),detailBean.getTitle(), mHome, "图片", isLike,detailBean.getIsOriginal());
        }
    }

    @Override
    public void toPic(int mPosition, String newsId) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The fragment must be created with an arguments bundle; a missing key yields null, which
        // replaces the "" defaults of mHome and mSearch.
        mPostCard = getArguments().getString("postcard");
        mHome = getArguments().getString("staticsHome");
        mSearch = getArguments().getString("staticsSearch");
        tv_title = (TextView) rootView.findViewById(R.id.tv_title);
        //新闻详情拉取失败，点击这个控件重新拉取
        tv_reload = (TextView) findViewById(R.id.tv_reload);

        rl_bottom = (RelativeLayout) findViewById(R.id.rl_bottom);
        divider = (SkinView) findViewById(R.id.divider);

        //微信
        iv_wechat = (ImageView) findViewById(R.id.iv_weChat);
        //朋友圈
        iv_moment = (ImageView) findViewById(R.id.iv_moment);

        // The divider from the shared layout is hidden on this screen.
        divider.setVisibility(View.GONE);

        tv_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pb.setVisibility(View.VISIBLE);
                // The reload text is hidden again only when showNewsDetail arrives; on another
                // failure showNetError hides the spinner again.
                mPresenter.getNewsDetail();
            }
        });

        iv_wechat.setOnClickListener(this);
        iv_moment.setOnClickListener(this);

        iv_right = (ImageView) rootView.findViewById(R.id.iv_right);
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment list opens only after a detail has loaded, so detailBean is set when
                // the extras are built.
                if (!TextUtils.isEmpty(mDetailId)){
                    Intent intent = new Intent(getActivity(), NewsCommentActivity.class);
                    intent.putExtra("newsDetailBean", detailBean);
                    intent.putExtra("postCard",mPostCard);
                    intent.putExtra("newsId", detailBean.getId() + "");
                    IntentUtil.startIntent(getActivity(), intent);
                }
            }
        });

        iv_back = (ImageView) rootView.findViewById(R.id.iv_back);
        ImageView back = (ImageView) rootView.findViewById(R.id.back);
        // Both back views simply finish the hosting activity.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        iv_share = (ImageView) rootView.findViewById(R.id.iv_show);
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shareUrl is set only by showNewsDetail, so the share dialog cannot open before
                // the detail has loaded.
                if (shareUrl != null){
                    detailDialog = new DetailDialog(getContext(), shareUrl,
                            mPostCard, isCollect,isLike);
                    detailDialog.setNewsId(mDetailId);
                    detailDialog.hideMode();
                    detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                        @Override
                        public void onShare(String name, int size) {
                            LogUtil.d("click share--" + name);
                            // Like and the two collect actions keep the dialog open, so the
                            // presenter's state callbacks can update it in place.
                            if (name.equals("like")) {
                                mPresenter.likeNews();
                                return;
                            }

                            if (name.equals("collect")){
                                mPresenter.addNewsCollection();
                                return;
                            }
                            if (name.equals("cancelcollect")){
                                mPresenter.deleteNewsCollection();
                                return;
                            }
                            // Any other name is treated as a share platform: the dialog closes and
                            // the presenter fetches content, which comes back through share().
                            detailDialog.dismiss();
                            mPresenter.getShareContent(name, size);
                        }
                    });

                    if (collectSwitch){
                        detailDialog.showCollect();
                    }else {
                        detailDialog.hideCollect();
                    }
                    detailDialog.setLikeSwitch(likeSwitch);
                    detailDialog.show();
                }
            }
        });

        tv_comment = (TextView) rootView.findViewById(R.id.tv_comment);
        tv_comment.setOnClickListener(this);

        // The adapter starts empty and is filled by showNewsDetail.
        mAdapter = new CustomAdapter(new ArrayList(),getContext());
        mViewPager = (ViewPager) findViewById(R.id.vp_pic);
        mViewPager.setAdapter(mAdapter);
        // The listener field is initialised at its declaration, so it already exists when it is
        // registered here.
        mViewPager.addOnPageChangeListener(mListener);

        mDragTextView = (DragTextView) findViewById(R.id.dtv);

        mDragLayout = (DragLayout) findViewById(R.id.dl);
        // The drag layout moves the caption view, and it is reset to the bottom on every page
        // change.
        mDragLayout.setDragView(mDragTextView);

        pb = (ProgressBar) findViewById(R.id.pb);
        pb.setVisibility(View.VISIBLE);

        // First request for the detail; the spinner stays up until showNewsDetail or showNetError
        // answers.
        mPresenter.getNewsDetail();
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {

    }

    private ViewPager mViewPager;

    /**
     * Index of the current page, 0 until the pager reports a selection.
     */
    private int mPosition;
    private DragLayout mDragLayout;
    private DragTextView mDragTextView;
    private CustomAdapter mAdapter;
    private boolean isLike = false;
    private boolean likeSwitch = true;// 是否允许点赞
    private boolean collectSwitch = true; // 是否允许收藏
    private boolean commentSwitch = true; // 是否允许评论
    private boolean isCollect = false; //是否已经收藏
    private SkinView divider;
    private TextView tv_title;
    private TextView tv_reload;
    private RelativeLayout rl_bottom;
    private ImageView iv_wechat; //微信
    private ImageView iv_moment; //朋友圈
    private ImageView iv_back; //顶部返回
    /**
     * Builds each page on demand from the PicBean list held by the base adapter.
     */
    class CustomAdapter extends BaseVPAdapter{

        public CustomAdapter(List data, Context context) {
            super(data, context);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The wrapper layout is what gets added to the container and returned as the page
            // object.
            RelativeLayout rl = new RelativeLayout(mContext);

            PhotoView imageView = new PhotoView(mContext);

            rl.addView(imageView,new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));

            container.addView(rl, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            PicBean item = (PicBean) getData().get(position);
            // The picture is loaded from its url into a PhotoView, which gives the page pinch
            // zoom.
            MyGlideUtils.loadIv(mContext,item.getUrl(),imageView);
            imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float v, float v1) {
                        if (rl_bottom != null){
                            // Tapping a photo toggles the bottom bar and caption together.
                            if (rl_bottom.getVisibility() == View.VISIBLE){
                                hiddenBottom();
                            }else {
                                showBottom();
                            }
                        }
                }

                public void onOutsidePhotoTap() {

                }
            });
            return rl;
        }

    }

    private ViewPager.OnPageChangeListener mListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The stored position is what showNewsDetail replays and what the counter uses.
            mPosition = position;
            tv_title.setText(String.format("%d/%d",mPosition+1,mAdapter.getCount()));
            // The size check matters when the listener runs before any pictures have arrived,
            // where reading the list would go out of range.
            if (mAdapter.getData().size() > mPosition){
                PicBean item = (PicBean) mAdapter.getData().get(position);
                mDragTextView.setText(item.getCaption());
                mDragLayout.toBottom();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    private ProgressBar pb;
    private String shareUrl;
    private ImageView iv_share;
    private DetailDialog detailDialog; //分享弹窗
    private TextView tv_comment;
    private ImageView iv_right;
    private String mPostCard;
    private String mHome = "";
    private String mSearch = "";
    private NewsDetailBean detailBean;
    /**
     * Set right after a comment is sent and cleared by replaceComment or showSubmitFail; while it
     * is set, further sends from the dialog are ignored.
     */
    private boolean isSubmitting = false; //是否正在评论中，防止重复评论
    @Override
    public void onClick(View v) {
        // The WeChat and moments buttons share right away with size 1, needing neither login nor
        // the comment switch.
        if (v.getId() == R.id.iv_weChat) {
            ToastUtil.showCenterToast("分享中，请稍后..");
            mPresenter.getShareContent(Wechat.NAME, 1);
            return;
        }
        if (v.getId() == R.id.iv_moment) {
            ToastUtil.showCenterToast("分享中，请稍后..");
            mPresenter.getShareContent(WechatMoments.NAME, 1);
            return;
        }
        // Only the comment text reaches this point, because it is the one other view using this
        // listener.
        UserBean currentUser = ProjectApplication.getCurrentUser();
        if (commentSwitch) {
            if (currentUser == null) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                // Without a logged-in user the login screen opens for a result and no dialog is
                // shown; the user has to tap again afterwards.
                startActivityForResult(intent, Constants.REQUEST_LOGIN);
                return;
            }
            if (v.getId() == R.id.tv_comment) {
                if (null == mPresenter) {
                    return;
                }
                // A new comment dialog is built on every tap; sends go through the isSubmitting
                // guard.
                CommentDialog dialog = new CommentDialog(getContext());
                dialog.setListener(new CommentDialog.OnSendCommentListener() {
                    @Override
                    public void onSend(String message) {
                        if (!isSubmitting) {
                            mPresenter.submitComment(message,"","");
                            if (detailBean != null) {
                                SmcicUtil.detailComment(detailBean.getId(),detailBean.getTitle(), mHome);
                            }
                            isSubmitting = true;
                        }
                    }
                });
                dialog.show();
            }
        } else {
            // When comments are disabled, only this toast is shown, whether or not a user is
            // logged in.
            ToastUtil.showToast("该文章不允许评论！");
        }
    }
}
