/*
 * Shows a swipe-to-close screen of subscription categories, with one ViewPager page and one tab
 * title for each category. initView finds the views and rebinds presenters to any pages the
 * FragmentManager restored. It then starts an asynchronous category request through
 * UseCaseHandler. When the categories arrive, the callback puts a "我的" entry at the front of the
 * list. The same list then feeds both SubClassAdapter for the pager and a CommonNavigator for the
 * tab strip, and ViewPagerHelper links the two. The showTag extra read in getData decides whether
 * the first page or the first fetched category opens.
 */
package com.ixberix.qidian.module.subscription.mysubscription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.SubClassAdapter;
import com.ixberix.qidian.bean.SubClassBean;
import com.ixberix.qidian.eventbus.ThemeChangeEvent;
import com.ixberix.qidian.module.hotline.search.HotSearchActivity;
import com.ixberix.qidian.module.subscription.moresubscription.MoreSubscriptionPresenter;
import com.ixberix.qidian.module.subscription.moresubscription.usecase.GetMoreSubscription;
import com.ixberix.qidian.module.subscription.mysubscription.usecase.GetAreaDis;
import com.ixberix.qidian.module.subscription.mysubscription.usecase.GetAreaList;
import com.ixberix.qidian.module.subscription.mysubscription.usecase.GetAreaNew;
import com.ixberix.qidian.module.subscription.mysubscription.usecase.GetAreaSubscription;
import com.ixberix.qidian.module.subscription.mysubscription.usecase.GetMySubscription;
import com.ixberix.qidian.module.subscription.usecase.SubscribeSubscription;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.indicator.PositionIndicator;
import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SubscriptionClassActivity extends BaseSlideCloseActivity {

    private MagicIndicator mIndicator;
    private CommonNavigator mNavigator;
    /**
     * Replaced in the success callback by an array one slot longer than the fetched list. Only the
     * log line in getTitleView reads it, and the visible titles come from myChannels.
     */
    private String[] strings = new String[10];
    private ViewPager mViewPager;
    /**
     * getData overwrites this default with the "showTag" extra, which is null when the caller did
     * not set it. Only the exact value "my" opens page 0; null or any other value opens page 1.
     */
    private String showTag = "more";
    /**
     * Set from the "subscriptionBean" extra. The adapter in initMagic reads that extra again
     * itself instead of using this field.
     */
    private SubClassBean nowClass;
    private ImageView iv_back;
    private ImageView iv_search;




    public SubscriptionClassActivity() {
        super(R.layout.act_subclass);
    }

    @Override
    protected void getData() {
        showTag = getIntent().getStringExtra("showTag");
        nowClass = (SubClassBean)getIntent().getSerializableExtra("subscriptionBean");
        LogUtil.d("showTag = "+showTag);
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        // Both branches hide the navigation bar, fit system windows and go full screen. Night mode
        // uses a black status bar with dark navigation icons, and day mode uses a white status bar
        // with dark status text.
        if (ProjectApplication.isInNightMode()){
            ImmersionBar.with(this)
                    .statusBarColor(R.color.black)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .navigationBarDarkIcon(true).
                    fitsSystemWindows(true).
                    fullScreen(true)
                    .init();
        }else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.white)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .fitsSystemWindows(true)
                    .fullScreen(true)
                    .init();
        }
    }

    /**
     * The pager gets its adapter and the tab strip gets its navigator only inside the success
     * callback. Until the categories load, both stay empty and mNavigator stays null.
     */
    private void initMagic(){
        LogUtil.d("init magic");
        UseCaseHandler.getInstance().execute(new GetAreaList(new PositionIndicator()), new GetAreaList.RequestValues(false,false), new UseCase.UseCaseCallback<GetAreaList.ResponseValues>() {
            @Override
            public void onSuccess(GetAreaList.ResponseValues response) {
                LogUtil.d("execute success");

                // This list is mutated below, so the adapter and the navigator both see the entry
                // inserted at index 0.
                List<SubClassBean> myChannels = response.getData();

                strings = new String[myChannels.size() + 1];
                for (int i = 0;i<myChannels.size();i++){
                    strings[i] = myChannels.get(i).getSubclassName();
                    LogUtil.d(myChannels.get(i).getSubclassName());
                }

                LogUtil.d("execute success");

                // A bean with only a name is inserted at index 0, which shifts every fetched
                // category one page to the right. For example, three fetched categories give four
                // pages, and page 1 is the first fetched category.
                SubClassBean bean = new SubClassBean();
                bean.setSubclassName("我的");
                myChannels.add(0,bean);

                FragmentManager fragmentMananger = getSupportFragmentManager();
                // Each page of the adapter comes from myChannels. The adapter also receives the
                // bean passed in by the caller.
                SubClassAdapter mVPAdapter = new SubClassAdapter(fragmentMananger,(SubClassBean)getIntent().getSerializableExtra("subscriptionBean"));
                mVPAdapter.setList(myChannels);//设置数据
                mNavigator = new CommonNavigator(SubscriptionClassActivity.this);
                mNavigator.setAdapter(new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        // Includes the inserted first entry, so the tab count always equals the
                        // page count.
                        return myChannels.size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int i) {

                        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(SubscriptionClassActivity.this);
                        LogUtil.d("navname = " + strings[i]);
                        colorTransitionPagerTitleView.setText(myChannels.get(i).getSubclassName());
                        colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                        colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(),R.color.color_222));
                        colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(),R.color.color_99222));
                        // The final index i is captured per title, so tapping a title scrolls the
                        // pager to the matching page.
                        colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mViewPager.setCurrentItem(i);
                            }
                        });
                        colorTransitionPagerTitleView.setGravity(Gravity.CENTER);
                        return colorTransitionPagerTitleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        // With no indicator returned, the navigator draws no underline, and only
                        // the title colours mark the selected tab.
                        return null;
                    }
                });
                // ViewPagerHelper.bind needs both the navigator and the pager adapter in place. It
                // forwards the pager's scroll and selection callbacks to the indicator so the
                // title colours follow swipes.
                mIndicator.setNavigator(mNavigator);
                mViewPager.setAdapter(mVPAdapter);//给ViewPager设置适配器
                ViewPagerHelper.bind(mIndicator,mViewPager);
                mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        LogUtil.d("position = "+position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // setCurrentItem(0) on a fresh pager that already sits at page 0 fires no
                // selection callback. Calling mNavigator.onPageSelected directly makes sure the
                // matching title is highlighted either way.
                if (TextUtils.equals("my", showTag)){
                    mViewPager.setCurrentItem(0);
                    mNavigator.onPageSelected(0);
                }else {
                    mViewPager.setCurrentItem(1);
                    mNavigator.onPageSelected(1);
                }

            }

            @Override
            public void onError() {
                // Only a toast is shown. The pager and tabs stay empty, and nothing in this class
                // repeats the request.
                ToastUtil.showToast("获取频道失败,请点击重试");
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mIndicator = (MagicIndicator)findViewById(R.id.indicator);
        mViewPager = (ViewPager)findViewById(R.id.vp_sub);
        iv_back = (ImageView)findViewById(R.id.iv_back);
        iv_search = (ImageView)findViewById(R.id.iv_search);

        // Opens the search screen with "from" set to "sub", so it can tell which screen launched
        // it.
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(SubscriptionClassActivity.this, HotSearchActivity.class);
                intent.putExtra("from","sub");
                IntentUtil.startIntent(SubscriptionClassActivity.this,intent);
            }
        });

        // Pages the system restored get their presenters here, as SubClassAdapter.getItem gives
        // new pages theirs.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SubscriptionClassFragment) {
                new MoreSubscriptionPresenter(new GetMoreSubscription(new PositionIndicator()),
                        new SubscribeSubscription(), (SubscriptionClassFragment) fragment, new GetAreaNew(), new GetAreaSubscription(new PositionIndicator()), new GetAreaList(new PositionIndicator()), new GetAreaDis(new PositionIndicator()));
            } else if (fragment instanceof MySubscriptionFragment) {
                new MySubscriptionPresenter(new GetMySubscription(new PositionIndicator()), (MySubscriptionFragment) fragment);
            }
        }

        // The restored pages have already received presenters in the loop above by the time this
        // request starts. The request's callback later attaches the adapter.
        initMagic();


        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Rebuilding the navigator's data makes getTitleView run again for every title, so the titles
     * pick up the current colour resources.
     */
    @Subscribe
    public void onThemeEvent(ThemeChangeEvent themeChangeEvent){
        mNavigator.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, because unregistering an object that was never
        // registered is not a valid EventBus call.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
