/*
 * Runs a search screen: a keyword typed into the box is checked by validateKeyWord and sql_inj,
 * then passed to a different presenter call depending on the "from" argument, and the results land
 * in the refresh list through NewsListAdapter. While the box is empty it shows hot topics,
 * recommended titles and a search history that is kept in preferences and laid out as wrapped rows
 * of tags. The listeners share mKeyWord, from, history and position. initView registers with
 * EventBus and asks the presenter for topics, and onDestroyView unregisters and drops the
 * presenter.
 */
package com.ixberix.qidian.module.hotline.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.NewsListAdapter;
import com.ixberix.qidian.bean.HotClassBean;
import com.ixberix.qidian.bean.HotTopicBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.SearchHotResultBean;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.eventbus.SubClassChangeEvent;
import com.ixberix.qidian.module.hotline.details.DepartmentDetailsActivity;
import com.ixberix.qidian.module.hotline.details.TopicDetailsActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.subscription.detail.SubscriptionDetailActivity;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.PreferencesUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view half of HotSearchContract and as the adapter's click listener; list paging and
 * loading states come from BaseRefreshFragment.
 */
public class HotSearchFragment extends BaseRefreshFragment<NewsListAdapter> implements HotSearchContract.View, OnCustomClickListener {
    private HotSearchContract.Presenter mPresenter;
    private EditText et_search;
    public ImageView iv_clear;
    private TextView tv_clear;
    public TextView tv_more;
    private TextView tv_close;
    private LinearLayout ll_history;
    private ScrollView ll_topic;
    private LinearLayout ll_like;
    private LinearLayout ll_parent;
    public LinearLayout ll_1;
    public LinearLayout ll_2;
    public LinearLayout ll_3;
    public LinearLayout ll_4;
    public LinearLayout ll_5;
    public LinearLayout ll_6;
    public LinearLayout ll_7;
    public LinearLayout ll_8;
    public LinearLayout ll_9;
    public LinearLayout ll_10;
    public TextView tv_1;
    public TextView tv_like_title_1;
    public TextView tv_like_title_2;
    public TextView tv_like_title_3;
    public TextView tv_like_title_4;
    public TextView tv_like_title_5;
    public TextView tv_like_title_6;
    public TextView tv_like_title_7;
    public TextView tv_like_title_8;
    public TextView tv_like_title_9;
    public TextView tv_like_title_10;
    public TextView tv_2;
    public TextView tv_3;
    public TextView tv_4;
    public TextView tv_5;
    public TextView tv_6;
    public TextView tv_7;
    public TextView tv_8;
    public TextView tv_9;
    public TextView tv_10;
    public ImageView iv_3;
    public ImageView iv_4;
    public ImageView iv_5;
    public ImageView iv_6;
    public ImageView iv_7;
    public ImageView iv_8;
    public ImageView iv_9;
    public ImageView iv_1;
    public ImageView iv_10;
    public ImageView iv_2;
    /**
     * The four arrays run in parallel, so index i is topic slot i (text, badge, container) and
     * recommended title i; showTopic fills them by that index.
     */
    public TextView[] textViews = new TextView[10];
    public TextView[] titles = new TextView[10];
    public ImageView[] imageViews = new ImageView[10];
    public LinearLayout[] linearLayouts = new LinearLayout[10];
    private ImageView iv_empty;
    /**
     * Read from the arguments in initView and compared with equals in every search path, so
     * callers must supply a non-null value; "department", "main" and "sub" get their own presenter
     * calls and any other value searches news.
     */
    public String from = "";

    /**
     * Trimmed box text, refreshed by afterTextChanged; the search paths may overwrite it with
     * ProjectApplication.searchKey when the box is empty.
     */
    private String mKeyWord;
    /**
     * Results list container: hidden while the topic panel is shown and shown once a query is
     * typed or run.
     */
    private SmartRefreshLayout sp;
    /**
     * When true, tapping a department row returns it through EventBus and closes the screen
     * instead of opening its details.
     */
    private boolean isIssue;
    /**
     * Past keywords, newest first at index 0, with no duplicates; replaced by the stored list in
     * readDiskDataToMemory and saved under KEY after each change.
     */
    public List<String> history = new ArrayList<>();
    /**
     * Preferences key under which the history list is stored and read.
     */
    private static String KEY = "SEARCH_HISTORY";

    /**
     * Updates the row last opened through rl_sub, whose index onCustomerListener keeps in
     * position, with the subscription state carried by the event.
     */
    @Subscribe
    public void onSubChangeEvent(SubClassChangeEvent event) {
        if (mAdapter != null) {
            if (mAdapter.getData() != null) {
                // The size check skips the update when the list has shrunk since the row was
                // opened, for example after a new search cleared it.
                if (mAdapter.getData().size() > position) {
                    List data = mAdapter.getData();
                    SubscriptionBean subscriptionBean = (SubscriptionBean) data.get(position);
                    subscriptionBean.setIsSubscribed(event.sub);
                    // Putting the changed bean back at the same index keeps row order; the whole
                    // list is then redrawn.
                    data.remove(position);
                    data.add(position, subscriptionBean);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    public HotSearchFragment() {
        super(R.layout.frg_hot_search);
    }

    /**
     * Returning to a screen whose box already holds a query leaves the box unfocused; an empty box
     * keeps the focus requested in initView.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("search resumen");
        if (et_search != null) {
            if (et_search.getText().toString().trim().length() > 0) {
                et_search.clearFocus();
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView; without it onSubChangeEvent would never
        // receive events.
        EventBus.getDefault().register(this);
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments bundle.
        from = getArguments().getString("from");
        // Night mode gets a black status bar with dark navigation icons, day mode a white bar with
        // dark status text; both hide the navigation bar.
        if (ProjectApplication.isInNightMode()) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.black)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .navigationBarDarkIcon(true)
                    .fitsSystemWindows(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.white)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .fitsSystemWindows(true)
                    .init();
        }
        et_search = rootView.findViewById(R.id.et_search);
        ll_topic = rootView.findViewById(R.id.sl_topic);
        ll_parent = rootView.findViewById(R.id.ll_parent);
        ll_history = rootView.findViewById(R.id.ll_history);
        ll_like = rootView.findViewById(R.id.ll_like);
        iv_clear = rootView.findViewById(R.id.iv_clear);
        tv_clear = rootView.findViewById(R.id.tv_clear);
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeHistory();
            }
        });
        sp = rootView.findViewById(R.id.sp);
        // Results stay hidden until a query is typed or run, so the topic panel is what first
        // shows.
        sp.setVisibility(View.GONE);
        // The hint shows ProjectApplication.searchKey, and both search paths fall back to that
        // same value when the box is left empty.
        if (ProjectApplication.searchKey != null && ProjectApplication.searchKey.trim().length() > 0) {
            et_search.setHint(ProjectApplication.searchKey);
        }
        et_search.setFocusable(true);
        et_search.setFocusableInTouchMode(true);
        // Focus is requested at once so the box is active when the screen opens; onResume clears
        // it again when text is present.
        et_search.requestFocus();
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled; returning true consumes it, and any other
                // action returns false so the system handles it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Empty box with a non-blank hint: the hint text becomes the keyword, although
                    // the box itself stays empty.
                    if (TextUtils.isEmpty(mKeyWord)) {
                        LogUtil.d("key = " + ProjectApplication.searchKey);
                        if (ProjectApplication.searchKey != null && ProjectApplication.searchKey.trim().length() > 0) {
                            mKeyWord = ProjectApplication.searchKey;
                        }
                    }
                    if (!TextUtils.isEmpty(mKeyWord)) {
                        if (validateKeyWord(mKeyWord)) {
                            ll_topic.setVisibility(View.GONE);
                            sp.setVisibility(View.VISIBLE);
                            mAdapter.getData().clear();
                            showLoading();
                            mAdapter.setKeyWord(mKeyWord);
                            // Routing by from: "department" searches departments, "main" refreshes
                            // page 1, "sub" starts a fresh subscription search (false means not
                            // load-more), and any other value adds the keyword to history and
                            // searches news page 1. Only that last branch records history.
                            if (from.equals("department")) {
                                mPresenter.searchDepartment(mKeyWord);
                            } else if (from.equals("main")) {
                                mPresenter.refreshData(1, mKeyWord);
                            } else if (from.equals("sub")) {
                                mPresenter.searchSub(mKeyWord, false);
                            } else {
                                addHistory(mKeyWord);
                                mPresenter.searchNews(1, mKeyWord);
                            }
                        } else {
                            ToastUtil.showToast("无查询结果");
                        }
                    } else {
                        ToastUtil.showToast("关键字不能为空");
                    }
                    // Returns true even when the keyword was rejected, so the action is treated as
                    // handled after the toast.
                    return true;
                }
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-blank text turns the right-hand label into "搜索", hides the topic panel,
                // shows the result area and shows the clear icon.
                if (charSequence != null && charSequence.toString().trim().length() > 0) {
                    tv_close.setText("搜索");
                    ll_topic.setVisibility(View.GONE);
                    sp.setVisibility(View.VISIBLE);
                    if (mAdapter.getData() != null) {
                        // Clears results from the previous query as soon as the text changes, so
                        // stale rows never sit under a new keyword.
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    iv_clear.setVisibility(View.VISIBLE);
                } else {
                    tv_close.setText("取消");
                    // When the box is emptied, the topic panel is shown again for every source
                    // except "department" and "sub".
                    if (!from.equals("department") && !from.equals("sub")) {
                        ll_topic.setVisibility(View.VISIBLE);
                    }
                    sp.setVisibility(View.GONE);
                    iv_clear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    // mKeyWord always holds the trimmed text; a box holding only spaces gives "",
                    // which the search paths treat as empty.
                    mKeyWord = editable.toString().trim();
                }
            }
        });
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting "" runs onTextChanged's empty branch, which brings the topic panel back
                // where from allows and resets the label to "取消".
                et_search.setText("");
                sp.setVisibility(View.GONE);
                iv_clear.setVisibility(View.GONE);
            }
        });
        tv_close = rootView.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label acts as a mode switch: "取消" closes the activity, and any other text
                // runs the same validation and routing as the keyboard search action. showListData
                // puts "取消" back, so after results arrive this button closes the screen until the
                // text is edited again.
                if (tv_close.getText().equals("取消")) {
                    getActivity().finish();
                } else {
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Goes on when either a typed keyword or a non-blank hint exists; the hint is
                    // used only when nothing was typed.
                    if (!TextUtils.isEmpty(mKeyWord) || (ProjectApplication.searchKey != null && ProjectApplication.searchKey.trim().length() > 0)) {
                        if (TextUtils.isEmpty(mKeyWord) && ProjectApplication.searchKey != null && ProjectApplication.searchKey.trim().length() > 0) {
                            mKeyWord = ProjectApplication.searchKey;
                        }
                        if (!TextUtils.isEmpty(mKeyWord)) {
                            if (validateKeyWord(mKeyWord)) {
                                mAdapter.getData().clear();
                                showLoading();
                                mAdapter.setKeyWord(mKeyWord);
                                if (from.equals("department")) {
                                    mPresenter.searchDepartment(mKeyWord);
                                } else if (from.equals("main")) {
                                    mPresenter.refreshData(1, mKeyWord);
                                } else if (from.equals("sub")) {
                                    mPresenter.searchSub(mKeyWord, false);
                                } else {
                                    addHistory(mKeyWord);
                                    mPresenter.searchNews(1, mKeyWord);
                                }
                            } else {
                                ToastUtil.showToast("无查询结果");
                            }
                        } else {
                            ToastUtil.showToast("关键字不能为空");
                        }
                    } else {
                        ToastUtil.showToast("关键字不能为空");
                    }
                }
            }
        });
        // Must run before topics arrive, because showTopic writes through the arrays that
        // initTopic fills.
        initTopic(rootView);
        mAdapter.setListener(this);
        if (mPresenter != null) {
            mPresenter.getTopicList();
        }
        // Loads stored history into the history field; it is drawn later, when showTopic calls
        // initSearchHistory.
        readDiskDataToMemory();
    }

    /**
     * Looks up the ten fixed slots of each kind and stores them in the arrays at index 0 to 9, so
     * the slot for item i is reached by index alone.
     */
    private void initTopic(View view) {
        tv_1 = view.findViewById(R.id.tv_1);
        tv_2 = view.findViewById(R.id.tv_2);
        tv_3 = view.findViewById(R.id.tv_3);
        tv_4 = view.findViewById(R.id.tv_4);
        tv_5 = view.findViewById(R.id.tv_5);
        tv_6 = view.findViewById(R.id.tv_6);
        tv_7 = view.findViewById(R.id.tv_7);
        tv_8 = view.findViewById(R.id.tv_8);
        tv_9 = view.findViewById(R.id.tv_9);
        tv_10 = view.findViewById(R.id.tv_10);
        tv_more = view.findViewById(R.id.tv_more);
        textViews[0] = tv_1;
        textViews[1] = tv_2;
        textViews[2] = tv_3;
        textViews[3] = tv_4;
        textViews[4] = tv_5;
        textViews[5] = tv_6;
        textViews[6] = tv_7;
        textViews[7] = tv_8;
        textViews[8] = tv_9;
        textViews[9] = tv_10;
        iv_1 = view.findViewById(R.id.iv_1);
        iv_2 = view.findViewById(R.id.iv_2);
        iv_3 = view.findViewById(R.id.iv_3);
        iv_4 = view.findViewById(R.id.iv_4);
        iv_5 = view.findViewById(R.id.iv_5);
        iv_6 = view.findViewById(R.id.iv_6);
        iv_7 = view.findViewById(R.id.iv_7);
        iv_8 = view.findViewById(R.id.iv_8);
        iv_9 = view.findViewById(R.id.iv_9);
        iv_10 = view.findViewById(R.id.iv_10);
        imageViews[0] = iv_1;
        imageViews[1] = iv_2;
        imageViews[2] = iv_3;
        imageViews[3] = iv_4;
        imageViews[4] = iv_5;
        imageViews[5] = iv_6;
        imageViews[6] = iv_7;
        imageViews[7] = iv_8;
        imageViews[8] = iv_9;
        imageViews[9] = iv_10;
        ll_1 = view.findViewById(R.id.ll_1);
        ll_2 = view.findViewById(R.id.ll_2);
        ll_3 = view.findViewById(R.id.ll_3);
        ll_4 = view.findViewById(R.id.ll_4);
        ll_5 = view.findViewById(R.id.ll_5);
        ll_6 = view.findViewById(R.id.ll_6);
        ll_7 = view.findViewById(R.id.ll_7);
        ll_8 = view.findViewById(R.id.ll_8);
        ll_9 = view.findViewById(R.id.ll_9);
        ll_10 = view.findViewById(R.id.ll_10);
        linearLayouts[0] = ll_1;
        linearLayouts[1] = ll_2;
        linearLayouts[2] = ll_3;
        linearLayouts[3] = ll_4;
        linearLayouts[4] = ll_5;
        linearLayouts[5] = ll_6;
        linearLayouts[6] = ll_7;
        linearLayouts[7] = ll_8;
        linearLayouts[8] = ll_9;
        linearLayouts[9] = ll_10;
        tv_like_title_1 = view.findViewById(R.id.tv_like_title_1);
        tv_like_title_2 = view.findViewById(R.id.tv_like_title_2);
        tv_like_title_3 = view.findViewById(R.id.tv_like_title_3);
        tv_like_title_4 = view.findViewById(R.id.tv_like_title_4);
        tv_like_title_5 = view.findViewById(R.id.tv_like_title_5);
        tv_like_title_6 = view.findViewById(R.id.tv_like_title_6);
        tv_like_title_7 = view.findViewById(R.id.tv_like_title_7);
        tv_like_title_8 = view.findViewById(R.id.tv_like_title_8);
        tv_like_title_9 = view.findViewById(R.id.tv_like_title_9);
        tv_like_title_10 = view.findViewById(R.id.tv_like_title_10);
        titles[0] = tv_like_title_1;
        titles[1] = tv_like_title_2;
        titles[2] = tv_like_title_3;
        titles[3] = tv_like_title_4;
        titles[4] = tv_like_title_5;
        titles[5] = tv_like_title_6;
        titles[6] = tv_like_title_7;
        titles[7] = tv_like_title_8;
        titles[8] = tv_like_title_9;
        titles[9] = tv_like_title_10;
    }

    /**
     * Wraps the same sp layout that initView shows and hides, so pull and load-more gestures come
     * from the results area.
     */
    @Override
    protected Refresh getRefresh() {
        return new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
    }

    /**
     * Reads isIssue here so the adapter is set up before its first row binds; an absent flag
     * counts as false.
     */
    @Override
    protected NewsListAdapter generateAdapter() {
        isIssue = getArguments().getBoolean("isIssue", false);
        NewsListAdapter adapter = new NewsListAdapter(getActivity(), new ArrayList<>());
        if (isIssue) {
            adapter.setHintHotClassAdapterDelegateFollower();
        }
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getActivity());
    }

    /**
     * Pull-to-refresh sends no request; it only closes the refresh indicator when a presenter is
     * bound.
     */
    @Override
    protected void onRefreshData() {
        if (mPresenter != null) {
            mRefresh.close();
        }
    }

    /**
     * Department searches have no paging, so they, and a missing presenter, only get the footer
     * hidden. "main" asks for more through loadMore, "sub" repeats searchSub with true for
     * load-more, and other sources use loadNewsMore.
     */
    @Override
    protected void onLoadMore() {
        if (mPresenter != null && !from.equals("department")) {
            if (from.equals("main")) {
                mPresenter.loadMore(1, mKeyWord);
            } else if (from.equals("sub")) {
                mPresenter.searchSub(mKeyWord, true);
            } else {
                mPresenter.loadNewsMore(1, mKeyWord);
            }
        } else {
            showLoadingFooter(false);
        }
    }

    /**
     * 验证关键字
     */
    private boolean validateKeyWord(String keyword) {
        // Characters in this class (ASCII and full-width punctuation) are removed before the
        // length check, so a keyword made only of punctuation counts as empty.
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(keyword);
        LogUtil.d(keyword);
        LogUtil.d(m.replaceAll("").trim());
        // Accepted only when no sql_inj token matches the raw keyword and the stripped, trimmed
        // text is 1 to 19 characters long. "!!!" strips to "" and fails; "rock and roll" fails on
        // the word "and"; "天气预报" passes with length 4.
        return !sql_inj(keyword) && m.replaceAll("").trim().length() > 0 && m.replaceAll("").trim().length() < 20;
    }

    /**
     * 验证sql注入
     */
    public static boolean sql_inj(String str) {
        // Tokens are split on the literal '|' and each is a case-sensitive regex. The SQL words
        // match only as whole words, so "world" or "midnight" pass. " count" carries its leading
        // space, so it matches only with a space before it. "*", "%", "--" and "+" are matched as
        // literal characters; a single "-", as in "Wi-Fi", passes.
        String inj_str = "'|\\band\\b|\\bexec\\b|\\binsert\\b|\\bselect\\b|\\bdelete\\b|\\bupdate\\b|\\bfor\\b| count\\b|\\*|%|\\bchr\\b|\\bmid\\b|\\bmaster\\b|\\btruncate\\b|\\bchar\\b|\\bdeclare\\b|\\bor\\b|--|\\+";
        // The "|" separator has to be escaped because the split pattern is a regex; without it the
        // string would split between every character.
        String inj_stra[] = TextUtils.split(inj_str, "\\|");
        for (int i = 0; i < inj_stra.length; i++) {
            // find() matches anywhere in the keyword, and the first matching token ends the scan
            // with true.
            if (Pattern.compile(inj_stra[i]).matcher(str).find()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Bound presenter; unbindPresenter sets it to null, and onRefreshData and onLoadMore check for
     * that before using it.
     */
    @Override
    public void bindPresenter(HotSearchContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    /**
     * After any result list is shown the label is reset to "取消", so the close button then finishes
     * the screen.
     */
    @Override
    public void showListData(List data, boolean isLoadMore) {
        LogUtil.d("showlist");
        super.showListData(data, isLoadMore);
        tv_close.setText("取消");
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
    }

    /**
     * Called when paging runs out; the toast tells the user that no more news is available.
     */
    @Override
    public void showNoMore() {
        super.showNoMore();
        ToastUtil.showToast("没有更多新闻了");
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    /**
     * Unregisters only when registered, since EventBus rejects unregistering a subscriber it does
     * not hold, then drops the presenter.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbindPresenter();
    }

    /**
     * Fills the idle panel: up to ten hot topics in the fixed slots, up to ten recommended titles,
     * and then the history tags. None of this happens when the hot topic list is null.
     */
    @Override
    public void showTopic(SearchHotResultBean<List<NewsListBean>> data) {
        List<HotTopicBean> hotpot = (List<HotTopicBean>) data.getHotpot();
        if (hotpot != null) {
            // Cut to ten because there are only ten slots; indexing past 9 would go beyond the
            // arrays.
            if (hotpot.size() > 10) {
                hotpot = hotpot.subList(0, 10);

            }
            for (int i = 0; i < hotpot.size(); i++) {
                if (hotpot.get(i) != null) {
                    if (ProjectApplication.isInNightMode()) {
                        // A null topic entry skips this block, so its slot keeps whatever
                        // visibility and background the layout gave it.
                        linearLayouts[i].setBackgroundResource(R.drawable.shape_hot_topic_bg_dark);
                    } else {
                        linearLayouts[i].setBackgroundResource(R.drawable.shape_hot_topic_bg);
                    }
                    linearLayouts[i].setVisibility(View.VISIBLE);
                    textViews[i].setText(hotpot.get(i).getName());
                    int width = ProjectApplication.getInstance().getWidth();
                    // Caps a topic label at half the screen width minus 71dp; on a 1080px-wide
                    // screen at density 3, that is 540 - 213 = 327px.
                    textViews[i].setMaxWidth(width / 2 - DensityUtil.dip2px(71.0F));
                    // itype 1, 2 and 3 each set their own badge; any other value leaves the badge
                    // image unchanged.
                    if (hotpot.get(i).getItype() == 1) {
                        imageViews[i].setBackgroundResource(R.mipmap.iv_hot_recommend_jian);
                    }
                    if (hotpot.get(i).getItype() == 2) {
                        imageViews[i].setBackgroundResource(R.mipmap.iv_hot_recommend_icon_re);
                    }
                    if (hotpot.get(i).getItype() == 3) {
                        imageViews[i].setBackgroundResource(R.mipmap.iv_hot_recommend_icon_new);
                    }
                    // Copies of the loop index and list in effectively final locals, which the
                    // click listener needs in order to capture them.
                    int finalX = i;
                    List<HotTopicBean> finalList = hotpot;
                    linearLayouts[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LogUtil.d("click topic");
                            SmcicUtil.appClick("RecommendedHotWordSearch");
                            IntentUtil.startIntent(getContext(), new Intent(getContext(), TopicDetailsActivity.class).putExtra("keyId", finalList.get(finalX).getId()));
                        }
                    });
                }
            }
            List<NewsListBean> data1 = data.getData();
            // Bounded by both the result size and the ten title slots, so fewer results leave the
            // remaining titles untouched.
            for (int i = 0; i < data1.size() && i < titles.length; i++) {
                titles[i].setText(data1.get(i).getTitle());
                // The intent is built once when the title is bound, and each tap reuses that same
                // intent.
                Intent intent = data1.get(i).getIntent(getContext());
                titles[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SmcicUtil.appClick("RecommendedHotWordSearch");
                        IntentUtil.startIntent(getContext(), intent);
                    }
                });
            }
            // History is redrawn only here and in addHistory and removeHistory, so the tags stay
            // hidden until topics arrive.
            initSearchHistory(history);
        }
    }

    /**
     * Reads the row's follow state, already changed by the presenter, to pick the toast: 0 means
     * the follow was removed, anything else means it was added. Rows that are not HotClassBean are
     * cast to SubscriptionBean.
     */
    @Override
    public void showFollowSuccess(int position) {
        if (mAdapter.getData().get(position) instanceof HotClassBean) {
            HotClassBean item = (HotClassBean) mAdapter.getData().get(position);
            if (item != null) {
                if (item.getSubscribe() == 0) {
                    ToastUtil.showCenterShortToast("取消关注成功");
                } else {
                    ToastUtil.showCenterShortToast("关注成功");
                }
            }
            mAdapter.notifyItemChanged(position);
        } else {
            SubscriptionBean item = (SubscriptionBean) mAdapter.getData().get(position);
            if (item != null) {
                if (item.getIsSubscribed() == 0) {
                    ToastUtil.showCenterShortToast("取消关注成功");
                } else {
                    ToastUtil.showCenterShortToast("关注成功");
                }
            }
            mAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Index of the subscription row opened from rl_sub, kept so onSubChangeEvent can update that
     * row later; 0 until a row is opened.
     */
    private int position = 0;

    /**
     * Handles clicks that the adapter sends on, keyed by the id of the tapped view.
     */
    @Override
    public void onCustomerListener(View view, int position) {
        int id = view.getId();
        // rl_root rows are departments: either handed back through EventBus when isIssue is set,
        // or opened in DepartmentDetailsActivity by their oid.
        if (id == R.id.rl_root) {
            HotClassBean item = (HotClassBean) mAdapter.getItem(position);
            // Posts the HotClassBean itself as the event and finishes, so the subscriber must
            // already be registered to receive it.
            if (isIssue) {
                EventBus.getDefault().post(item);
                getActivity().finish();
            } else {
                IntentUtil.startIntent(getActivity(), new Intent(getActivity(), DepartmentDetailsActivity.class).putExtra("orgId", item.getOid()));
            }
        } else if (id == R.id.tv_subscribe) {
            // Following needs a signed-in user; otherwise the user gets a toast and the login
            // screen and no request is sent.
            if (ProjectApplication.getCurrentUser() != null) {
                if (mAdapter.getItem(position) instanceof HotClassBean) {
                    HotClassBean item2 = (HotClassBean) mAdapter.getItem(position);
                    mPresenter.follow(item2, position);
                } else {
                    SubscriptionBean item2 = (SubscriptionBean) mAdapter.getItem(position);
                    mPresenter.subscribe(item2, position);
                }
            } else {
                ToastUtil.showToast("登录账号,体验更多功能");
                IntentUtil.startIntent(getContext(), LoginActivity.class);
            }
        } else if (id == R.id.rl_sub) {
            // Kept before navigation so a SubClassChangeEvent sent from the detail screen updates
            // this row.
            this.position = position;
            SubscriptionBean subscriptionBean = (SubscriptionBean) mAdapter.getItem(position);
            Intent intent = new Intent(getContext(), SubscriptionDetailActivity.class);
            intent.putExtra("subscriptionBean", subscriptionBean);
            IntentUtil.startIntent(getContext(), intent);
        }

    }

    /**
     * Lays history tags in rows like a flow layout: a row takes tags while they fit the screen
     * width minus 30dp, each later tag taking an 8dp left margin. With a 990px row width and 8dp =
     * 24px, 400px tags leave 566 and then 142, so a third 400px tag starts a new row.
     */
    private void initSearchHistory(List<String> data) {
        ll_parent.removeAllViews();
        LinearLayout parent = new LinearLayout(rootView.getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, (int) dipToPx(10), 0, 0);
        parent.setLayoutParams(params);
        // Usable row width; temp is what is left of the current row.
        float screenWidth = getScreenWidth() - dipToPx(30);
        float temp = screenWidth;
        // A flag meaning the current row is finished: when set, the next iteration first attaches
        // that row and starts a new one.
        int t = 0;

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.setMargins((int) dipToPx(8), 0, 0, 0);
        for (int i = 0; i < data.size(); i++) {
            // Adds the finished row to the container and starts a fresh one before the current tag
            // is placed.
            if (t != 0) {
                t = 0;
                ll_parent.addView(parent);
                parent = new LinearLayout(rootView.getContext());
                parent.setLayoutParams(params);
            }

            TextView textView = (TextView) LayoutInflater.from(rootView.getContext()).inflate(R.layout.topic_class, null);
            textView.setText(data.get(i));
            // measure(0, 0) measures unconstrained, giving the tag's natural width before it is
            // attached.
            textView.measure(0, 0);
            if (screenWidth < textView.getMeasuredWidth()) {
                // a tag wider than a whole row gets a row of its own
                ll_parent.addView(parent);
                parent = new LinearLayout(rootView.getContext());
                parent.setLayoutParams(params);
                parent.addView(textView);
                t = 1;
            } else if (temp < textView.getMeasuredWidth()) {
                // row is full: start a new row and retry this tag there
                t = 1;
                i--;
                temp = screenWidth;
                continue;
            } else {
                // Takes the tag width and its 8dp margin from the space left in the row.
                temp = temp - textView.getMeasuredWidth() - dipToPx(8);
                // The first tag in a row gets no left margin, so rows line up on the left edge.
                if (parent.getChildCount() == 0) {
                    parent.addView(textView);
                } else {
                    textView.setLayoutParams(params2);
                    parent.addView(textView);
                }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tag fills the box and runs it directly: "main" refreshes page
                        // 1 and every other source searches news page 1. Because the text is set,
                        // onTextChanged runs as well.
                        v.setTag("topicclass");
                        String content = ((TextView) v).getText().toString();
                        ll_topic.setVisibility(View.GONE);
                        sp.setVisibility(View.VISIBLE);
                        et_search.setText(content);
                        mAdapter.setKeyWord(content);
                        iv_clear.setVisibility(View.VISIBLE);
                        SmcicUtil.appClick("HistoricalKeyWordsSearch");
                        SmcicUtil.searchRequest(new String[]{"topicname"}, new String[]{}, true, false, 10, new String[]{});
                        // History taps never reach searchDepartment or searchSub, whatever the
                        // source.
                        if (from.equals("main")) {
                            mPresenter.refreshData(1, content);
                        } else {
                            mPresenter.searchNews(1, content);
                        }
                    }
                });
            }

        }
        // Detaches the last row first, since addView of a view that already has a parent throws;
        // then it is attached again as the final row.
        ll_parent.removeView(parent);
        ll_parent.addView(parent);
    }

    /**
     * Converts dp to pixels using this view's display metrics.
     */
    private float dipToPx(int dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, rootView.getResources().getDisplayMetrics());
    }

    /**
     * Full display width in pixels, used as the base for the row width.
     */
    private float getScreenWidth() {
        return rootView.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Records a keyword at the front of history, redraws the tags and saves. A keyword equal to
     * ProjectApplication.searchKey is never recorded.
     */
    public void addHistory(String key) {
        // The hint keyword is skipped, so searching with an empty box never adds the hint to
        // history.
        if (key.equals(ProjectApplication.searchKey)) {
            return;
        } else {
            if (history.size() > 0) {
                boolean b = false;
                // Scans the whole list for an exact, case-sensitive match; an existing entry is
                // neither added twice nor moved to the front.
                for (int i = 0; i < history.size(); i++) {
                    if (history.get(i).equals(key)) {
                        b = true;
                    }
                }
                if (!b) {
                    // Newest first: index 0 is drawn as the first tag.
                    history.add(0, key);
                    initSearchHistory(history);
                    saveDataToDisk();
                }

            } else {
                // The first entry also makes the history views visible, since they are hidden
                // while history is empty.
                history.add(0, key);
                ll_parent.setVisibility(View.VISIBLE);
                ll_history.setVisibility(View.VISIBLE);
                initSearchHistory(history);
                saveDataToDisk();
            }
        }
    }

    /**
     * Empties history, redraws it with no tags, stores the empty list and hides the history
     * section.
     */
    public void removeHistory() {
        history.clear();
        initSearchHistory(history);
        saveDataToDisk();
        ll_parent.setVisibility(View.GONE);
        ll_history.setVisibility(View.GONE);
    }

    /*
     * 从磁盘中读取数据到内存
     */
    @SuppressWarnings("unchecked")
    private void readDiskDataToMemory() {
        // Nothing stored yet: an empty list is stored so later reads find a value, and the history
        // views are hidden.
        if (PreferencesUtil.getPreferences(getContext(), KEY) == null) {
            history = new ArrayList<String>();
            PreferencesUtil.setPreferences(getContext(), KEY, history);
            ll_parent.setVisibility(View.GONE);
            ll_history.setVisibility(View.GONE);
        } else {
            // Replaces the history field with the stored list; null or empty results hide the
            // history views.
            history = (List<String>) PreferencesUtil.getPreferences(getContext(), KEY);
            if (history == null || history.size() == 0) {
                ll_parent.setVisibility(View.GONE);
                ll_history.setVisibility(View.GONE);
            }
        }
    }

    /*
     * 把内存中的数据保存到磁盘
     */
    private void saveDataToDisk() {
        // Saves a new list holding the current entries rather than the history list itself.
        List<String> value = new ArrayList<String>();
        value.addAll(history);
        PreferencesUtil.setPreferences(getContext(), KEY, value);
    }

}
