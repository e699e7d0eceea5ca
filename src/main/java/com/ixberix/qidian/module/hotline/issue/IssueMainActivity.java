/*
 * Hosts the publishing screen: five publishing fragments share one container, each under a string
 * tag, and one is shown while the rest stay hidden. initView first picks whether the picture tab
 * or the moment tab appears, then fetches the user's account data asynchronously. Only on success
 * does it build or recover the fragments, so mManager stays null until then. The current tag
 * drives the rest: tab clicks set it and call setCurrentFragment, it is saved across recreation,
 * and for three of the tags back presses go to the fragment it names.
 */
package com.ixberix.qidian.module.hotline.issue;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsNoticeBean;
import com.ixberix.qidian.bean.UserAcountBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.module.home.issue.PublishFragment;
import com.ixberix.qidian.module.mine.usecase.GetUserAccountData;
import com.githang.statusbar.StatusBarCompat;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

/**
 * 文章发布页
 */
public class IssueMainActivity extends BaseSlideCloseActivity {
    /**
     * Bottom tab bar. It is hidden when the account's mp state is 0, which leaves the hotline
     * fragment as the only page.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    /**
     * Tab labels. The selected tab is drawn at 16sp and the others at 14sp.
     */
    @BindView(R.id.tv_wenzhang)
    TextView tv_wenzhang;
    @BindView(R.id.tv_qidian)
    TextView tv_qidian;
    @BindView(R.id.tv_tuwen)
    TextView tv_tuwen;
    @BindView(R.id.tv_shipin)
    TextView tv_shipin;
    @BindView(R.id.tv_dongtai)
    TextView tv_dongtai;

    private FragmentManager mManager;  //Fragment Manager
    private PublishFragment mNewsFragment;
    private HotLineIssueFragment mMineFragment;
    private HotIssueVideoFragment mOnLineVideoFragment;
    private HotIssueNewFragment mHotFragment;
    private CircleIssueNewFragment circleIssueNewFragment;
    /**
     * Tags under which the fragments are added to the container. mHotTag holds
     * HotLineIssueFragment, and mPicTag holds HotIssueNewFragment.
     */
    private String mNewsTag = "push"; //发布文章
    private String mPicTag = "pic";//七点图文
    private String mVideoTag = "video";//发布视频
    private String mHotTag = "hot";//分发到七点热线
    private String mCircleTag = "circle";
    /**
     * setCurrentFragment walks this array to show the current tag and hide the rest, so a new
     * page's tag must be added here too.
     */
    private String[] mTagArray = {mNewsTag, mPicTag, mHotTag, mVideoTag, mCircleTag};//保存所有的tag
    /**
     * Empty until initFragment runs. After recreation it is restored from the saved bundle key
     * "tag".
     */
    private String mCurrentTag = "";
    /**
     * Starts at 1 and is replaced by the fetched account's state. A value of 0 forces the hotline
     * fragment.
     */
    int mpState = 1;
    /**
     * The fetched account entries. It stays empty if the account has none, and setCurrentFragment
     * hands it to three of the fragments.
     */
    List<NewsNoticeBean> list = new ArrayList<>();

    /**
     * The entry source from the launching intent. It is null when the extra is absent, which
     * TextUtils.equals treats as no match.
     */
    private String from = "";

    public IssueMainActivity() {
        super(R.layout.activity_issue_main);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These static selections outlive the activity, so clearing them means the next publish
        // screen starts with none chosen.
        Constants.hotClassBean = null;
        Constants.hotDepartmentBean = null;
    }

    @Override
    protected void getData() {

        // Night mode gets a dark status bar colour. Otherwise the bar is white and full-screen,
        // with dark icons.
        if(ProjectApplication.isInNightMode()){
            StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.t373737));
        }else {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .navigationBarColor(R.color.t303030)
                    .fullScreen(true)
                    .init();
        }
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        from = getIntent().getStringExtra("from");
        LogUtil.d("from = "+from);

        // Members of user type 2, and the case with no member at all, see the moment tab; every
        // other member sees the picture tab.
        if(ProjectApplication.nowMemberData!=null){
            if(ProjectApplication.nowMemberData.getUserType() == 2){
                tv_dongtai.setVisibility(View.VISIBLE);
                tv_tuwen.setVisibility(View.GONE);

            }else {
                tv_dongtai.setVisibility(View.GONE);
                tv_tuwen.setVisibility(View.VISIBLE);
            }
        }else {
            tv_dongtai.setVisibility(View.VISIBLE);
            tv_tuwen.setVisibility(View.GONE);
        }

        // An explicit "from" overrides the account rule. For example, a type-2 member opened with
        // "tupian" sees the picture tab instead.
        if (TextUtils.equals(from, "dongtai")) {
            tv_dongtai.setVisibility(View.VISIBLE);
            tv_tuwen.setVisibility(View.GONE);
        }
        if (TextUtils.equals(from, "tupian")) {
            tv_dongtai.setVisibility(View.GONE);
            tv_tuwen.setVisibility(View.VISIBLE);
        }


        final GetUserAccountData getUserAccountData = new GetUserAccountData();
        // The fragments are built only inside onSuccess, after the account arrives. On error the
        // screen shows a toast and closes.
        UseCaseHandler.getInstance().execute(getUserAccountData, new GetUserAccountData.RequestValues(), new UseCase.UseCaseCallback<GetUserAccountData.ResponseValues>() {
            @Override
            public void onSuccess(GetUserAccountData.ResponseValues response) {
                UserAcountBean bean = response.getBean();
                ProjectApplication.setUserAcountBean(bean);
                if(bean.getMpAccount()!=null){
                    if(bean.getMpAccount().size()>0){
                        list = bean.getMpAccount();
                        // The first account becomes the current one only when none has been chosen
                        // yet, that is, when the id is 0.
                        if(ProjectApplication.nowAcountId == 0){
                            ProjectApplication.nowAcountId = bean.getMpAccount()
                                    .get(0).getId();
                        }
                    }
                }
                // Opening from "rexian" sets the state to 0 on the fetched bean. That hides the
                // tab bar and shows the hotline fragment below.
                if(TextUtils.equals(from,"rexian")){
                    bean.getMpState().setState(0);
                }
                mpState = bean.getMpState().getState();
                if(bean.getMpState().getState() == 0){
                    ll_bottom.setVisibility(View.GONE);
                }else {
                    ll_bottom.setVisibility(View.VISIBLE);

                }
                // savedInstanceState is captured from initView so that the fragment step can tell
                // a fresh start from a recreation.
                initFragment(savedInstanceState);
            }

            @Override
            public void onError() {
                ToastUtil.showToast("未获取数据,请重试");
                finish();
            }
        });


    }

    private void initFragment(Bundle savedInstanceState) {
        mManager = getSupportFragmentManager();
        // A fresh set is created when there is no saved state, or when the manager has lost the
        // news fragment. Otherwise the existing fragments are looked up by tag.
        if (savedInstanceState == null || mManager.findFragmentByTag(mNewsTag) == null) {
            this.mNewsFragment = new PublishFragment();
            this.mMineFragment = new HotLineIssueFragment();
            this.mOnLineVideoFragment = new HotIssueVideoFragment();
            this.mHotFragment = new HotIssueNewFragment();
            this.circleIssueNewFragment = new CircleIssueNewFragment();

            FragmentTransaction transaction = mManager.beginTransaction();
            // Every fragment is added hidden, and exactly one is then shown, chosen by mpState
            // first and then by "from".
            transaction.add(R.id.fl_container, mNewsFragment, mNewsTag).hide(mNewsFragment);
            transaction.add(R.id.fl_container, mMineFragment, mHotTag).hide(mMineFragment);
            transaction.add(R.id.fl_container, mOnLineVideoFragment, mVideoTag).hide(mOnLineVideoFragment);
            transaction.add(R.id.fl_container, mHotFragment, mPicTag).hide(mHotFragment);
            transaction.add(R.id.fl_container, circleIssueNewFragment, mCircleTag).hide(circleIssueNewFragment);
            // mpState 0 wins over any "from" value, so "rexian", or any account with state 0,
            // always lands on the hotline page.
            if (mpState == 0) {
                transaction.show(mMineFragment);
                mCurrentTag = mHotTag;
                transaction.commitAllowingStateLoss();
            }else if (TextUtils.equals(from, "tupian")) {
                mCurrentTag=mPicTag;
                transaction.show(mHotFragment);
                transaction.commitAllowingStateLoss();
                tv_wenzhang.setTextSize(14);
                tv_qidian.setTextSize(14);
                tv_dongtai.setTextSize(14);
                tv_tuwen.setTextSize(16);
                tv_shipin.setTextSize(14);
            } else if (TextUtils.equals(from, "dongtai")) {
                mCurrentTag=mCircleTag;
                transaction.show(circleIssueNewFragment);
                transaction.commitAllowingStateLoss();
                tv_wenzhang.setTextSize(14);
                tv_qidian.setTextSize(14);
                tv_tuwen.setTextSize(14);
                tv_dongtai.setTextSize(16);
                tv_shipin.setTextSize(14);
            }else if (TextUtils.equals(from, "shipin")) {
                mCurrentTag=mVideoTag;
                transaction.show(mOnLineVideoFragment);
                transaction.commitAllowingStateLoss();
                tv_wenzhang.setTextSize(14);
                tv_qidian.setTextSize(14);
                tv_dongtai.setTextSize(14);
                tv_tuwen.setTextSize(14);
                tv_shipin.setTextSize(16);
            }else {
                // With no matching "from", the article page is the default.
                transaction.show(mNewsFragment);
                mCurrentTag = mNewsTag;
                tv_wenzhang.setTextSize(16);
                tv_qidian.setTextSize(14);
                tv_dongtai.setTextSize(14);
                tv_tuwen.setTextSize(14);
                tv_shipin.setTextSize(14);
                transaction.commitAllowingStateLoss();
            }

        } else {
            mCurrentTag = savedInstanceState.getString("tag");
            mNewsFragment = (PublishFragment) mManager.findFragmentByTag(mNewsTag);
            mMineFragment = (HotLineIssueFragment) mManager.findFragmentByTag(mHotTag);
            mOnLineVideoFragment = (HotIssueVideoFragment) mManager.findFragmentByTag(mVideoTag);
            mHotFragment = (HotIssueNewFragment) mManager.findFragmentByTag(mPicTag);
        }

        // Runs in both branches. It reapplies the show/hide state for mCurrentTag in a new
        // transaction and passes the account list to the shown fragment.
        setCurrentFragment();

    }

    public void setCurrentFragment() {
        FragmentTransaction transaction = mManager.beginTransaction();
        for (String tag :
                mTagArray) {
            // Tags with no added fragment are skipped.
            Fragment mLastFragment = mManager.findFragmentByTag(tag);
            if (mLastFragment != null) {
                if (TextUtils.equals(mCurrentTag, tag))
                    transaction.show(mLastFragment);
                else transaction.hide(mLastFragment);
            }
        }
        // A state-loss commit lets this run from the async callback even after the activity's
        // state has been saved. The change may then be lost on recreation.
        transaction.commitAllowingStateLoss();
        // Only the article, video and picture fragments receive the account list; the hotline and
        // moment fragments do not.
        if (TextUtils.equals(mCurrentTag, mNewsTag))
            mNewsFragment.setUserAccontData(list);
        if (TextUtils.equals(mCurrentTag, mVideoTag))
            mOnLineVideoFragment.setUserAccontData(list);
        if (TextUtils.equals(mCurrentTag, mPicTag))
            mHotFragment.setUserAccontData(list);

    }

    @OnClick({R.id.tv_wenzhang, R.id.tv_qidian, R.id.tv_shipin, R.id.tv_tuwen, R.id.tv_dongtai})
    public void onViewClicked(View view) {
        // mManager is set only after the account fetch succeeds, so taps before then do nothing.
        if (mManager == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_wenzhang://文章
                tv_wenzhang.setTextSize(16);
                tv_qidian.setTextSize(14);
                tv_tuwen.setTextSize(14);
                tv_dongtai.setTextSize(14);
                tv_shipin.setTextSize(14);
                mCurrentTag = mNewsTag;
                setCurrentFragment();
                break;
            case R.id.tv_dongtai://动态
                tv_wenzhang.setTextSize(14);
                tv_qidian.setTextSize(14);
                tv_tuwen.setTextSize(14);
                tv_dongtai.setTextSize(16);
                tv_shipin.setTextSize(14);
                mCurrentTag = mCircleTag;
                setCurrentFragment();
                break;
            case R.id.tv_qidian://七点热线问政
                tv_wenzhang.setTextSize(14);
                tv_qidian.setTextSize(16);
                tv_tuwen.setTextSize(14);
                tv_dongtai.setTextSize(14);
                tv_shipin.setTextSize(14);
                mCurrentTag = mHotTag;
                setCurrentFragment();
                break;
            case R.id.tv_shipin://视频
                tv_wenzhang.setTextSize(14);
                tv_qidian.setTextSize(14);
                tv_tuwen.setTextSize(14);
                tv_dongtai.setTextSize(14);
                tv_shipin.setTextSize(16);
                mCurrentTag = mVideoTag;
                setCurrentFragment();
                break;
            case R.id.tv_tuwen://图文
                tv_wenzhang.setTextSize(14);
                tv_qidian.setTextSize(14);
                tv_tuwen.setTextSize(16);
                tv_dongtai.setTextSize(14);
                tv_shipin.setTextSize(14);
                mCurrentTag = mPicTag;
                setCurrentFragment();
                break;

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            // initFragment reads this tag to show the same page again after recreation.
            outState.putString("tag", mCurrentTag);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // The video, picture and hotline fragments each handle back themselves and are looked up
        // again by tag. On the article or moment page, back goes to the activity.
        if (TextUtils.equals(mCurrentTag, mVideoTag)) {
            mOnLineVideoFragment = (HotIssueVideoFragment) mManager.findFragmentByTag(mCurrentTag);
            mOnLineVideoFragment.onBackPressed();
        } else if (TextUtils.equals(mCurrentTag, mPicTag)) {
            mHotFragment = (HotIssueNewFragment) mManager.findFragmentByTag(mCurrentTag);
            mHotFragment.onBackPressed();
        } else if (TextUtils.equals(mCurrentTag, mHotTag)) {
            mMineFragment = (HotLineIssueFragment) mManager.findFragmentByTag(mCurrentTag);
            mMineFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
