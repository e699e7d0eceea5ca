package com.ixberix.qidian.module.home.news.hotphone;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.NewsListAdapter;
import com.ixberix.qidian.eventbus.NewsBeginEvent;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.PreferencesUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SwipeRefresh;

import org.greenrobot.eventbus.Subscribe;

/**
 * 热线新闻
 */

public class HotPhoneNewsFragment extends BaseRefreshFragment<NewsListAdapter> implements HotPhoneContract.View {

    /**
     * Set by bindPresenter and cleared in onDestroy; only onBegin checks it for null, and the
     * other callers assume it is bound.
     */
    private HotPhoneContract.Presenter mPresenter;

    /**
     * Holds REPLY_MENU_TYPE or NET_MENU_TYPE once a drawer has opened, and -1 before that; the
     * close listener treats any value other than REPLY_MENU_TYPE as the right drawer.
     */
    private int nowOpen = -1;
    /**
     * Category key sent with every request and also part of the preference cache key; it starts at
     * the reply tab's default category.
     */
    private String requestClassid = "yqfankui";
    public DrawerLayout drawerLayout;

    private TextView tv_loading_tips;
    /**
     * Menu kinds for updateMenu: 1 fills the four items with the reply group's labels and
     * left-drawer actions, 2 with the complaint group's labels and right-drawer actions.
     */
    public static final int REPLY_MENU_TYPE = 1;
    public static final int NET_MENU_TYPE = 2;
    private RelativeLayout left_xiaoxi_layout, right_xiaoxi_layout;
    /**
     * Shared handles to one inflated menu's four labels; after initrightMenu they refer to the
     * right drawer's copy, and updateMenu relabels and rewires them in place.
     */
    private TextView tv_new, tv_report, tv_help, tv_car;
    /**
     * Selection markers, paired by index with the four labels in showRightMenuSelect.
     */
    private ImageView iv_new, iv_report, iv_help, iv_car;
    /**
     * Tab labels; their current text decides the category on a tab click and the menu item that
     * updateMenu highlights.
     */
    private TextView tv_reply, tv_net;
    private ImageView iv_upload;
    private ImageView iv_left_menu, iv_right_menu;

    /**
     * Hands the layout to the base fragment, which supplies the inherited rootView, mAdapter,
     * mRecyclerView and mRefresh used below.
     */
    public HotPhoneNewsFragment() {
        super(R.layout.frg_hotphone);
    }

    /**
     * Pull-to-refresh and load-more both reuse requestClassid, so they stay in the category picked
     * last.
     */
    @Override
    protected void onRefreshData() {
        mPresenter.refreshData(requestClassid);
    }

    @Override
    protected void onLoadMore() {
        mPresenter.loadMore(requestClassid);
    }

    public void initleftMenu() {
        drawerLayout = rootView.findViewById(R.id.main_drawer_layout);
        // Color.alpha(0) is 0, so the scrim is fully transparent and the list is not dimmed behind
        // an open drawer.
        drawerLayout.setScrimColor(Color.alpha(0));
        drawerLayout.setClipChildren(true);
        // Locked closed, so the drawers cannot be swiped open and only open through openDrawer
        // from the menu icons.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        left_xiaoxi_layout = rootView.findViewById(R.id.main_left_drawer_layout);
        // Inflated without a parent and added to the left container below, so the left drawer gets
        // its own copy of the menu.
        View inflate = getActivity().getLayoutInflater().inflate(R.layout.act_hotphone_menu, null);
        tv_new = inflate.findViewById(R.id.tv_new);
        tv_report = inflate.findViewById(R.id.tv_report);
        tv_help = inflate.findViewById(R.id.tv_help);
        tv_car = inflate.findViewById(R.id.tv_car);
        tv_car = inflate.findViewById(R.id.tv_car);

        iv_new = inflate.findViewById(R.id.iv_new);
        iv_report = inflate.findViewById(R.id.iv_report);
        iv_help = inflate.findViewById(R.id.iv_help);
        iv_car = inflate.findViewById(R.id.iv_car);
        left_xiaoxi_layout.addView(inflate);
        // Relabels the shared menu to the reply group before toggling the left drawer.
        iv_left_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateMenu(REPLY_MENU_TYPE);
                openLeftLayout();
            }
        });
        // The reply tab is the first selection, so the complaint menu icon starts hidden.
        iv_right_menu.setVisibility(View.GONE);
        updateMenu(REPLY_MENU_TYPE);
    }

    /**
     * Repeats the drawer setup for the right side and reassigns every menu field to the right
     * copy, so it has to run after initleftMenu.
     */
    public void initrightMenu() {
        drawerLayout = rootView.findViewById(R.id.main_drawer_layout);
        drawerLayout.setScrimColor(Color.alpha(0));
        drawerLayout.setClipChildren(true);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        right_xiaoxi_layout = rootView.findViewById(R.id.main_right_drawer_layout);
        View inflate = getActivity().getLayoutInflater().inflate(R.layout.act_hotphone_menu, null);
        tv_new = inflate.findViewById(R.id.tv_new);
        tv_report = inflate.findViewById(R.id.tv_report);
        tv_help = inflate.findViewById(R.id.tv_help);
        tv_car = inflate.findViewById(R.id.tv_car);
        iv_new = inflate.findViewById(R.id.iv_new);
        iv_report = inflate.findViewById(R.id.iv_report);
        iv_help = inflate.findViewById(R.id.iv_help);
        iv_car = inflate.findViewById(R.id.iv_car);
        right_xiaoxi_layout.addView(inflate);
        iv_right_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateMenu(NET_MENU_TYPE);
                openRightLayout();
            }
        });
        // Runs the reply branch again, now on the right copy; tv_reply already reads the group
        // title, which matches no item, so no highlight changes.
        updateMenu(REPLY_MENU_TYPE);

        // setDrawerListener replaces any earlier listener; on close it shows again the menu icon
        // of the drawer opened last, since opening hid that icon.
        drawerLayout.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                if (nowOpen == REPLY_MENU_TYPE) {
                    iv_left_menu.setVisibility(View.VISIBLE);
                } else {
                    iv_right_menu.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        });
    }

    /**
     * Sets the labels and click actions of the four menu items for one group, highlights the item
     * that matches the tab's current text, and then resets the tab to the group title. For
     * example, with REPLY_MENU_TYPE and the tab reading 深度关注, showMenuSelect picks tv_report and
     * the tab then becomes 舆情反馈. setOnClickListener replaces the earlier listener, so each call
     * fully rewires the items.
     */
    public void updateMenu(int type) {
        if (type == REPLY_MENU_TYPE) {
            tv_new.setText("最新回复");
            tv_report.setText("深度关注");
            tv_help.setText("问政报告");
            tv_car.setText("每日有回应");
            // Each item click sets its category, toggles the open left drawer closed, puts the
            // item title on the reply tab and reloads the list.
            tv_new.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestClassid = "yqfankui";
                    openLeftLayout();
                    tv_reply.setText("最新回复");
                    mPresenter.refreshData(requestClassid);
                }
            });
            tv_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestClassid = "shendu";
                    openLeftLayout();
                    tv_reply.setText("深度关注");
                    mPresenter.refreshData(requestClassid);
                }
            });
            tv_help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestClassid = "wenzheng";
                    openLeftLayout();
                    tv_reply.setText("问政报告");
                    mPresenter.refreshData(requestClassid);
                }
            });
            tv_car.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestClassid = "huiying";
                    openLeftLayout();
                    tv_reply.setText("每日有回应");
                    mPresenter.refreshData(requestClassid);
                }
            });

            // Must read the tab text before the next line overwrites it with the group title.
            showMenuSelect(tv_reply.getText().toString());
            tv_reply.setText("舆情反馈");
        } else {
            // Items in this branch act on the right drawer and the complaint tab instead.
            tv_new.setText("投诉举报");
            tv_report.setText("咨询求助");
            tv_help.setText("建言献策");
            tv_car.setText("汽车维权");
            tv_help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestClassid = "jianyan";
                    openRightLayout();
                    tv_net.setText("建言献策");
                    mPresenter.refreshData(requestClassid);
                }
            });
            tv_new.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestClassid = "tousu";
                    openRightLayout();
                    tv_net.setText("投诉举报");
                    mPresenter.refreshData(requestClassid);
                }
            });
            tv_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestClassid = "zixun";
                    openRightLayout();
                    tv_net.setText("咨询求助");
                    mPresenter.refreshData(requestClassid);
                }
            });
            tv_car.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestClassid = "qiche";
                    openRightLayout();
                    tv_net.setText("汽车维权");
                    mPresenter.refreshData(requestClassid);
                }
            });
            // As in the reply branch, the tab text is read before it is reset to the group title.
            showMenuSelect(tv_net.getText().toString());
            tv_net.setText("网友投诉");
        }
    }

    /**
     * Toggles the right drawer and hides its icon while the drawer is open; nowOpen is set only on
     * opening, for the close listener.
     */
    public void openRightLayout() {
        if (drawerLayout.isDrawerOpen(right_xiaoxi_layout)) {
            iv_right_menu.setVisibility(View.VISIBLE);
            drawerLayout.closeDrawer(right_xiaoxi_layout);
        } else {
            iv_right_menu.setVisibility(View.GONE);
            drawerLayout.openDrawer(right_xiaoxi_layout);
            nowOpen = NET_MENU_TYPE;
        }
    }

    /**
     * Left counterpart of openRightLayout, recording REPLY_MENU_TYPE on open.
     */
    public void openLeftLayout() {
        if (drawerLayout.isDrawerOpen(left_xiaoxi_layout)) {
            iv_left_menu.setVisibility(View.VISIBLE);
            drawerLayout.closeDrawer(left_xiaoxi_layout);
        } else {
            iv_left_menu.setVisibility(View.GONE);
            drawerLayout.openDrawer(left_xiaoxi_layout);
            nowOpen = REPLY_MENU_TYPE;
        }
    }

    /**
     * Maps an item title to its row id, sending left-group titles to showLeftMenuSelect and
     * right-group titles to showRightMenuSelect; any other text, such as a group title, changes
     * nothing.
     */
    public void showMenuSelect(String text) {
        if (text.equals("最新回复") || text.equals("投诉举报")) {
            if (text.equals("最新回复")) {
                showLeftMenuSelect(R.id.tv_new);
            } else {
                showRightMenuSelect(R.id.tv_new);
            }
        } else if (text.equals("深度关注") || text.equals("咨询求助")) {
            if (text.equals("深度关注")) {
                showLeftMenuSelect(R.id.tv_report);
            } else {
                showRightMenuSelect(R.id.tv_report);
            }
        } else if (text.equals("问政报告") || text.equals("建言献策")) {
            if (text.equals("问政报告")) {
                showLeftMenuSelect(R.id.tv_help);
            } else {
                showRightMenuSelect(R.id.tv_help);
            }
        } else if (text.equals("每日有回应") || text.equals("汽车维权")) {
            if (text.equals("每日有回应")) {
                showLeftMenuSelect(R.id.tv_car);
            } else {
                showRightMenuSelect(R.id.tv_car);
            }
        }
    }

    /**
     * Works through the shared fields: the row whose id matches gets the highlight color and a
     * visible marker, and the rest get the normal color and an INVISIBLE marker, which keeps their
     * space in the row.
     */
    public void showRightMenuSelect(int id) {
        TextView[] textViews = new TextView[]{tv_new, tv_report, tv_help, tv_car};
        ImageView[] imageViews = new ImageView[]{iv_new, iv_report, iv_help, iv_car};
        for (int i = 0; i < textViews.length; i++) {
            if (id == textViews[i].getId()) {
                textViews[i].setTextColor(Color.parseColor("#039cec"));
                imageViews[i].setVisibility(View.VISIBLE);
            } else {
                textViews[i].setTextColor(getResources().getColor(R.color.frg_news_list_from));
                imageViews[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Same highlighting, but looks the rows up by id in rootView instead of through the shared
     * fields; the two id arrays pair by index.
     */
    public void showLeftMenuSelect(int id) {
        int[] textViews = new int[]{R.id.tv_new, R.id.tv_report, R.id.tv_help, R.id.tv_car};
        int[] imageViews = new int[]{R.id.iv_new, R.id.iv_report, R.id.iv_help, R.id.iv_car};
        for (int i = 0; i < textViews.length; i++) {
            if (id == textViews[i]) {
                ((TextView) rootView.findViewById(textViews[i])).setTextColor(Color.parseColor("#039cec"));
                rootView.findViewById(imageViews[i]).setVisibility(View.VISIBLE);
            } else {
                ((TextView) rootView.findViewById(textViews[i])).setTextColor(ContextCompat.getColor(getContext(), R.color.frg_news_list_from));
                ((ImageView) rootView.findViewById(imageViews[i])).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Starts empty; rows arrive through showList.
     */
    @Override
    protected NewsListAdapter generateAdapter() {
        return new NewsListAdapter(getContext(), new ArrayList<>());
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * Order matters: tabs and icons are looked up before the drawer setup that uses them, and the
     * first load comes last.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Needed for onBegin to receive events; unRegisterEventBus in onDestroy undoes it.
        registerEventBus();
        tv_net = (TextView) rootView.findViewById(R.id.tv_net);
        tv_reply = (TextView) rootView.findViewById(R.id.tv_reply);
        iv_upload = (ImageView) rootView.findViewById(R.id.iv_upload);
        iv_left_menu = (ImageView) rootView.findViewById(R.id.iv_left_menu);
        iv_right_menu = (ImageView) rootView.findViewById(R.id.iv_right_menu);
        tv_loading_tips = rootView.findViewById(R.id.tv_loading_tips);
        initleftMenu();
        initrightMenu();
        iv_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the message page in NewsOutDetailActivity, passing its address in the url
                // extra.
                Intent intent = new Intent(getActivity(), NewsOutDetailActivity.class);
                intent.putExtra("url", "http://hotline.example/data/html/message.html");
                IntentUtil.startIntent(getContext(), intent);
            }
        });
        // Derives the category from the tab's own text: the group title and 最新回复 both give
        // yqfankui, and any other text keeps the previous category.
        tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv_reply.getText().equals("舆情反馈")) {
                    requestClassid = "yqfankui";
                } else if (tv_reply.getText().equals("最新回复")) {
                    requestClassid = "yqfankui";
                } else if (tv_reply.getText().equals("深度关注")) {
                    requestClassid = "shendu";
                } else if (tv_reply.getText().equals("问政报告")) {
                    requestClassid = "wenzheng";
                } else if (tv_reply.getText().equals("每日有回应")) {
                    requestClassid = "huiying";
                }
                // Pressed icon for this tab and normal icon for the other; setBounds is required
                // because setCompoundDrawables draws with each drawable's existing bounds.
                Drawable drawable = getResources().getDrawable(R.mipmap.btn_publicop_press);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                Drawable drawable1 = getResources().getDrawable(R.mipmap.btn_complaints_nor);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tv_reply.setTextColor(Color.parseColor("#039cec"));
                tv_reply.setCompoundDrawables(drawable, null, null, null);
                tv_net.setTextColor(getResources().getColor(R.color.frg_news_list_from));
                tv_net.setCompoundDrawables(drawable1, null, null, null);
                // Only the active tab's menu icon is shown.
                iv_right_menu.setVisibility(View.GONE);
                iv_left_menu.setVisibility(View.VISIBLE);
                mPresenter.refreshData(requestClassid);
            }
        });
        tv_net.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 网友投诉 is the complaint group title and maps to wytousu; the other labels map to
                // their own item categories.
                if (tv_net.getText().equals("网友投诉")) {
                    requestClassid = "wytousu";
                } else if (tv_net.getText().equals("咨询求助")) {
                    requestClassid = "zixun";
                } else if (tv_net.getText().equals("建言献策")) {
                    requestClassid = "jianyan";
                } else if (tv_net.getText().equals("投诉举报")) {
                    requestClassid = "tousu";
                } else if (tv_net.getText().equals("汽车维权")) {
                    requestClassid = "qiche";
                }

                Drawable drawable = getResources().getDrawable(R.mipmap.btn_complaints_press);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                Drawable drawable1 = getResources().getDrawable(R.mipmap.btn_publicop_nor);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tv_net.setTextColor(Color.parseColor("#039cec"));
                tv_net.setCompoundDrawables(drawable, null, null, null);
                tv_reply.setTextColor(getResources().getColor(R.color.frg_news_list_from));
                tv_reply.setCompoundDrawables(drawable1, null, null, null);
                iv_right_menu.setVisibility(View.VISIBLE);
                iv_left_menu.setVisibility(View.GONE);
                mPresenter.refreshData(requestClassid);
            }
        });
        // First load, with the default category.
        mPresenter.refreshData(requestClassid);
    }

    @Override
    protected Refresh getRefresh() {
        // Pull-to-refresh comes from the sp SwipeRefreshLayout in this layout.
        return new SwipeRefresh((SwipeRefreshLayout) rootView.findViewById(R.id.sp));
    }

    @Override
    public void hideLoading() {
        mAdapter.showLoading(false);
    }

    @Override
    public void showLoadFailure() {
        mAdapter.showNetError(true);
    }

    /**
     * Shows the tips text, stops the spinner and allows pulling again.
     */
    @Override
    public void showLoadingTips() {
        tv_loading_tips.setVisibility(View.VISIBLE);
        mRefresh.setRefresh(false);
        mRefresh.setCanRefresh(true);
    }

    /**
     * The error placeholder appears only when nothing is loaded, so a failed refresh keeps the
     * existing rows; refresh is re-enabled in both cases.
     */
    @Override
    public void showNetError() {
        if (mAdapter.getData().size() <= 0) {
            mAdapter.showNetError(true);
        }
        mRefresh.setCanRefresh(true);
    }

    /**
     * Reloads the current category and jumps to the top; it does nothing once onDestroy has
     * cleared the presenter.
     */
    @Subscribe
    public void onBegin(NewsBeginEvent BeginEvent) {
        if (mPresenter != null) {
            mPresenter.refreshData(requestClassid);
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void bindPresenter(HotPhoneContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Passes !refresh to showListData, so a refresh and a page load are handled differently. While
     * the adapter holds fewer than 100 rows, they are saved under "class" plus the category (for
     * shendu the key is classshendu); at 100 or more nothing is saved. mRefresh.close then ends
     * the refresh state.
     */
    @Override
    public void showList(boolean refresh, List data) {
        tv_loading_tips.setVisibility(View.GONE);
        showListData(data, !refresh);
        if (mAdapter.getData().size() < 100) {
            PreferencesUtil.setPreferences(ProjectApplication.getInstance(), "class" + requestClassid, mAdapter.getData());
        }
        mRefresh.close();
    }

    /**
     * Clearing the presenter first makes a late onBegin do nothing.
     */
    @Override
    public void onDestroy() {
        mPresenter = null;
        super.onDestroy();
        unRegisterEventBus();
    }
}
