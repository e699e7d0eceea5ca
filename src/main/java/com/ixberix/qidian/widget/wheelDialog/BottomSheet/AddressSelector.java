/*
 * Implements a six-level cascading picker for administrative divisions: a strip of tabs above one
 * shared ListView, with an animated indicator under the current tab. The caller supplies the top
 * level through setRootData. Tapping a row records its position, fetches that item's children
 * asynchronously through GetDivisionData on UseCaseHandler, and, if children come back, attaches
 * the next level's adapter and advances tabIndex. When a fetch below the root finds no children,
 * the tapped bean goes to OnAddressSelectedListener and isSelect is set, and the close button
 * requires isSelect before calling OnDialogCloseListener. Tapping a tab reopens that level and
 * forgets the picked positions of every deeper level, and fetch failures post an IssueHotEvent on
 * the default EventBus.
 */
package com.ixberix.qidian.widget.wheelDialog.BottomSheet;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.ixberix.qidian.bean.DivisionParentBean;
import com.ixberix.qidian.bean.DivisionRootBean;
import com.ixberix.qidian.eventbus.IssueHotEvent;
import com.ixberix.qidian.module.home.issue.issuehotphone.usecase.GetDivisionData;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered as the ListView's item click listener, but each adapter puts its own click listener
 * on every row view in getView, and those listeners drive the fetch for the next level. All state
 * lives in mutable fields that the inner adapters read directly, so everything here is meant to
 * run on the UI thread that owns the views.
 */
public class AddressSelector implements AdapterView.OnItemClickListener {
    /**
     * 省索引标志
     */
    private static final int INDEX_TAB_ROOT = 0;
    /**
     * 城市索引标志
     */
    private static final int INDEX_TAB_PAR_1 = 1;

    /**
     * 县/区索引标志
     */
    private static final int INDEX_TAB_PAR_2 = 2;

    /**
     * 乡镇/街道索引标志
     */
    private static final int INDEX_TAB_PAR_3 = 3;

    /**
     * Tab indices for the fifth and sixth levels. updateIndicator and the tab listeners map them
     * to tv_par_4 and tv_par_5.
     */
    private static final int INDEX_TAB_PAR_4 = 4;
    private static final int INDEX_TAB_PAR_5 = 5;

    /**
     * 无效位置
     */
    private static final int INDEX_INVALID = -1;


    /**
     * Created once from the constructor's Context. It is used only to inflate the root layout,
     * because the adapters inflate rows from their parent's context.
     */
    private final LayoutInflater inflater;

    /**
     * Root of the inflated layout, which getView returns to the host. It is also the view used to
     * post indicator animations.
     */
    private View view;
    private ListView listView;
    private View indicator;
    /**
     * Close button. Its handler, set in initViews, closes only after a leaf has been reached.
     */
    private TextView tv_colse;

    /**
     * Tab strip container. Only its background is changed here, through setBackgroundColor.
     */
    private LinearLayout layout_tab;
    /**
     * One tab per level. tv_root is level 0 and tv_par_N is level N, matching the INDEX_TAB_*
     * constants used by tabIndex.
     */
    private TextView tv_root;
    private TextView tv_par_1;
    private TextView tv_par_2;
    private TextView tv_par_3;
    private TextView tv_par_4;
    private TextView tv_par_5;


    /**
     * 选择的tab
     */
    private int tabIndex = INDEX_TAB_ROOT;
    /**
     * 根级在listview中的位置
     */
    private int rootIndex = INDEX_INVALID;
    /**
     * 各子级在listview中的位置
     */
    private int parentIndex1 = INDEX_INVALID;
    /**
     * Row positions picked in levels 2 to 5, or INDEX_INVALID when nothing is picked. Each adapter
     * reads its own position to draw the check mark, and the tab listeners use it to scroll back
     * to that row.
     */
    private int parentIndex2 = INDEX_INVALID;
    private int parentIndex3 = INDEX_INVALID;
    private int parentIndex4 = INDEX_INVALID;
    private int parentIndex5 = INDEX_INVALID;
    /**
     * 每一级要显示的list的model集合
     */
    private List<DivisionRootBean> divisionRootBeans = new ArrayList<>();
    /**
     * List shown at level 1. Each fetch replaces the reference wholesale, and an empty list hides
     * its tab through updateTabsVisibility.
     */
    private List<DivisionParentBean> divisionParentBeans = new ArrayList<>();
    private List<DivisionParentBean> divisionParent2Beans = new ArrayList<>();
    private List<DivisionParentBean> divisionParent3Beans = new ArrayList<>();
    private List<DivisionParentBean> divisionParent4Beans = new ArrayList<>();
    private List<DivisionParentBean> divisionParent5Beans = new ArrayList<>();

    /**
     * 每一级的adapter
     */
    private DivisionParentAdapter divisionParentAdapter;
    /**
     * Each adapter reads its level's list field at call time. Replacing the field and calling
     * notifyDataSetChanged is enough to refresh the list, and no adapter holds a copy.
     */
    private DivisionParent2Adapter divisionParent2Adapter;
    private DivisionParent3Adapter divisionParent3Adapter;
    private DivisionParent4Adapter divisionParent4Adapter;
    private DivisionParent5Adapter divisionParent5Adapter;
    private DivisionRootAdapter divisionRootAdapter;
    /**
     * Used to resolve color resource ids for the tabs, the tab strip and the indicator.
     */
    private Context context;
    /**
     * Color resource id, not an ARGB value, because it goes through getResources().getColor. A
     * value of 0 means unset, and updateTabsVisibility then skips recoloring.
     */
    private int selectedColor;
    private onSelectorAreaPositionListener selectorAreaPositionListener;
    /**
     * True once the latest fetch produced no children, meaning a final choice exists. It gates the
     * close button and is reset to false whenever a level with children is shown.
     */
    private boolean isSelect = false;

    /**
     * Builds the views first and then the adapters. No adapter is attached until setRootData, so
     * the list starts empty.
     */
    public AddressSelector(Context context) {

        this.context = context;
        inflater = LayoutInflater.from(context);
        initViews();
        initAdapters();
    }

    private void initViews() {
        // Inflated with a null parent, so the root's layout params come from whichever host
        // container adds it.
        view = inflater.inflate(R.layout.address_selector, null);
        tv_colse = (TextView) view.findViewById(R.id.tv_colse);
        listView = (ListView) view.findViewById(R.id.listView);
        indicator = view.findViewById(R.id.indicator);
        layout_tab = (LinearLayout) view.findViewById(R.id.layout_tab);
        tv_root = (TextView) view.findViewById(R.id.tv_root);
        tv_par_1 = (TextView) view.findViewById(R.id.tv_par_1);
        tv_par_2 = (TextView) view.findViewById(R.id.tv_par_2);
        tv_par_3 = (TextView) view.findViewById(R.id.tv_par_3);
        tv_par_4 = (TextView) view.findViewById(R.id.tv_par_4);
        tv_par_5 = (TextView) view.findViewById(R.id.tv_par_5);

        // Each tab gets its own listener that jumps back to that level and clears the picked
        // positions below it.
        tv_root.setOnClickListener(new OnProvinceTabClickListener());
        tv_par_1.setOnClickListener(new OnCityTabClickListener());
        tv_par_2.setOnClickListener(new OnTab2ClickListener());
        tv_par_3.setOnClickListener(new OnTab3ClickListener());
        tv_par_4.setOnClickListener(new OnTab4ClickListener());
        tv_par_5.setOnClickListener(new OnTab5ClickListener());
        listView.setOnItemClickListener(this);
        tv_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing is allowed only after a leaf has been reached (isSelect) and only when a
                // close listener is set; otherwise a toast asks the user to choose a sub-level.
                if (dialogCloseListener != null && isSelect) {
                    dialogCloseListener.dialogclose();
                    // Only tabIndex is reset. The lists, labels and picked positions stay as they
                    // are for the next time the view is shown.
                    tabIndex = INDEX_TAB_ROOT;
                } else {
                    ToastUtil.showToast("请选择次级分类");
                }
            }
        });

        // Places the indicator under the root tab. Through view.post this runs after the first
        // layout pass.
        updateIndicator();
    }

    /**
     * Takes a color resource id. It only takes effect once the unselected color is also set, and
     * only on the next updateTabsVisibility.
     */
    public void setTextSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    /**
     * Takes a color resource id, paired with setTextSelectedColor. Both must be non-zero before
     * tabs are recolored.
     */
    public void setTextUnSelectedColor(int unSelectedColor) {
        this.unSelectedColor = unSelectedColor;
    }

    /**
     * Color resource id for tab text; 0 means unset.
     */
    private int unSelectedColor;

    /**
     * Applies the size in scaled pixels to tabs 1 to 5. tv_root keeps the size set in its layout.
     */
    public void setTextSize(float size) {
        tv_par_1.setTextSize(size);
        tv_par_2.setTextSize(size);
        tv_par_3.setTextSize(size);
        tv_par_4.setTextSize(size);
        tv_par_5.setTextSize(size);

    }

    /**
     * Takes a color resource id, not a raw ARGB int, because the value is resolved through
     * Resources.getColor.
     */
    public void setBackgroundColor(int color) {
        layout_tab.setBackgroundColor(context.getResources().getColor(color));
    }

    /**
     * Resource-id variant: the value is looked up through Resources.getColor.
     */
    public void setIndicatorBackgroundColor(int color) {
        indicator.setBackgroundColor(context.getResources().getColor(color));
    }

    /**
     * String variant: Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException on anything it cannot parse.
     */
    public void setIndicatorBackgroundColor(String color) {
        indicator.setBackgroundColor(Color.parseColor(color));
    }

    /**
     * One adapter per level. They stay detached until a fetch or a tab click puts one on listView.
     */
    private void initAdapters() {
        divisionParentAdapter = new DivisionParentAdapter();
        divisionParent2Adapter = new DivisionParent2Adapter();
        divisionParent3Adapter = new DivisionParent3Adapter();
        divisionParent4Adapter = new DivisionParent4Adapter();
        divisionParent5Adapter = new DivisionParent5Adapter();
        divisionRootAdapter = new DivisionRootAdapter();
    }

    /**
     * 选择标记
     */
    private void updateIndicator() {
        // Logs the target tab before the posted animation runs.
        LogUtil.d("tabindex = " + tabIndex + "---indicator");
        // Posting defers the animation until after pending layout, so the target tab's getX and
        // getMeasuredWidth reflect visibility changes made in the same pass. For example,
        // getDivision calls this before updateTabsVisibility and still animates to the newly shown
        // tab.
        view.post(new Runnable() {
            @Override
            public void run() {
                // A tabIndex outside 0 to 5 leaves the indicator where it is.
                switch (tabIndex) {
                    case INDEX_TAB_ROOT:
                        buildIndicatorAnimatorTowards(tv_root).start();
                        break;
                    case INDEX_TAB_PAR_1:
                        buildIndicatorAnimatorTowards(tv_par_1).start();
                        break;
                    case INDEX_TAB_PAR_2:
                        buildIndicatorAnimatorTowards(tv_par_2).start();
                        break;
                    case INDEX_TAB_PAR_3:
                        buildIndicatorAnimatorTowards(tv_par_3).start();
                        break;
                    case INDEX_TAB_PAR_4:
                        buildIndicatorAnimatorTowards(tv_par_4).start();
                        break;
                    case INDEX_TAB_PAR_5:
                        buildIndicatorAnimatorTowards(tv_par_5).start();
                        break;
                }
            }
        });
    }

    /**
     * Builds a single set that slides the indicator to the tab's x and resizes it to the tab's
     * measured width, both with fast-out-slow-in easing. For example, going from x=0, width 80 to
     * a tab at x=120, width 100 passes through x=60, width 90 when the eased fraction reaches one
     * half.
     */
    private AnimatorSet buildIndicatorAnimatorTowards(TextView tab) {
        // Local final copy so the anonymous update listener can capture it.
        final View indicator = this.indicator;

        // The "X" property drives View.setX, the position within the parent including translation.
        // The indicator therefore lines up with the tab's getX only when both share the same
        // parent coordinates.
        ObjectAnimator moveAnimator = ObjectAnimator.ofFloat(indicator, "X", indicator.getX(), tab.getX());

        // The same LayoutParams object is changed and reapplied on every frame, so each
        // setLayoutParams call requests a new layout with the new width.
        final ViewGroup.LayoutParams params = indicator.getLayoutParams();

        ValueAnimator widthAnimator = ValueAnimator.ofInt(params.width, tab.getMeasuredWidth());
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt yields boxed Integer values, so unboxing here is required.
                params.width = (Integer) animation.getAnimatedValue();
                indicator.setLayoutParams(params);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.playTogether(moveAnimator, widthAnimator);
        return animatorSet;
    }

    /**
     * Shows a tab only when its level's list is non-empty. It also disables the current tab, and a
     * disabled TextView does not run its click listener, so tapping the current tab does nothing.
     */
    private void updateTabsVisibility() {
        tv_root.setVisibility(divisionRootBeans.size() > 0 ? View.VISIBLE : View.GONE);
        tv_par_1.setVisibility(divisionParentBeans.size() > 0 ? View.VISIBLE : View.GONE);
        tv_par_2.setVisibility(divisionParent2Beans.size() > 0 ? View.VISIBLE : View.GONE);
        tv_par_3.setVisibility(divisionParent3Beans.size() > 0 ? View.VISIBLE : View.GONE);
        tv_par_4.setVisibility(divisionParent4Beans.size() > 0 ? View.VISIBLE : View.GONE);
        tv_par_5.setVisibility(divisionParent5Beans.size() > 0 ? View.VISIBLE : View.GONE);
        tv_root.setEnabled(tabIndex != INDEX_TAB_ROOT);
        tv_par_1.setEnabled(tabIndex != INDEX_TAB_PAR_1);
        tv_par_2.setEnabled(tabIndex != INDEX_TAB_PAR_2);
        tv_par_3.setEnabled(tabIndex != INDEX_TAB_PAR_3);
        tv_par_4.setEnabled(tabIndex != INDEX_TAB_PAR_4);
        tv_par_5.setEnabled(tabIndex != INDEX_TAB_PAR_5);
        // Recolors only when both colors are set, because getColor with resource id 0 would throw
        // Resources.NotFoundException.
        if (selectedColor != 0 && unSelectedColor != 0) {
            updateTabTextColor();
        }
    }

    /**
     * Takes a raw List, stores the reference unchecked and resets the view to the root level. Root
     * rows are later cast to DivisionRootBean, so the list must hold only that type. rootIndex and
     * the deeper lists are not reset here.
     */
    public void setRootData(List divisionRootBeans) {
        this.divisionRootBeans = divisionRootBeans;
        listView.setAdapter(divisionRootAdapter);
        divisionRootAdapter.notifyDataSetChanged();
        tabIndex = INDEX_TAB_ROOT;
        updateTabsVisibility();
        updateIndicator();
    }

    /**
     * The current tab gets the color set through setTextUnSelectedColor, and every other tab gets
     * the color set through setTextSelectedColor.
     */
    private void updateTabTextColor() {
        if (tabIndex != INDEX_TAB_ROOT) {
            tv_root.setTextColor(context.getResources().getColor(selectedColor));
        } else {
            tv_root.setTextColor(context.getResources().getColor(unSelectedColor));
        }
        if (tabIndex != INDEX_TAB_PAR_1) {
            tv_par_1.setTextColor(context.getResources().getColor(selectedColor));
        } else {
            tv_par_1.setTextColor(context.getResources().getColor(unSelectedColor));
        }
        if (tabIndex != INDEX_TAB_PAR_2) {
            tv_par_2.setTextColor(context.getResources().getColor(selectedColor));
        } else {
            tv_par_2.setTextColor(context.getResources().getColor(unSelectedColor));
        }
        if (tabIndex != INDEX_TAB_PAR_3) {
            tv_par_3.setTextColor(context.getResources().getColor(selectedColor));
        } else {
            tv_par_3.setTextColor(context.getResources().getColor(unSelectedColor));
        }
        if (tabIndex != INDEX_TAB_PAR_4) {
            tv_par_4.setTextColor(context.getResources().getColor(selectedColor));
        } else {
            tv_par_4.setTextColor(context.getResources().getColor(unSelectedColor));
        }
        if (tabIndex != INDEX_TAB_PAR_5) {
            tv_par_5.setTextColor(context.getResources().getColor(selectedColor));
        } else {
            tv_par_5.setTextColor(context.getResources().getColor(unSelectedColor));
        }
    }

    /**
     * Row taps are handled by the listeners each adapter sets in getView, so nothing happens here.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Reports a leaf bean to the address listener. With no listener set, the selection is simply
     * dropped.
     */
    private void callbackInternal(DivisionParentBean division) {
        if (listener != null) {
            listener.onAddressSelected(division);
        }
    }

    /**
     * Root view for the host to attach. It holds the tab strip, the indicator, the close button
     * and the list.
     */
    public View getView() {
        return view;
    }

    /*
     * 根菜单
     */
    public void getDivision(String oid, boolean isroot, boolean isparent, int position) {
        // The tapped root bean is captured before the async call, so the root tab's label uses the
        // tapped row even if the list changes while the request is pending.
        final DivisionRootBean divisionRootBean = divisionRootAdapter.getItem(position);
        // The two flags are passed straight to GetDivisionData. Root rows pass (tid, true, false)
        // and deeper rows pass (oid, false, true).
        GetDivisionData.RequestValues requestValues = new GetDivisionData.RequestValues(oid, isroot, isparent);
        UseCaseHandler.getInstance()
                .execute(new GetDivisionData(), requestValues, new UseCase.UseCaseCallback<GetDivisionData.ResponseValues>() {
                    @Override
                    public void onSuccess(GetDivisionData.ResponseValues response) {
                        tv_root.setText(divisionRootBean.getName());
                        divisionParentBeans = response.getData();
                        // Resetting every deeper label to the prompt keeps names from an earlier
                        // deeper path off the tabs.
                        tv_par_1.setText("请选择");
                        tv_par_2.setText("请选择");
                        tv_par_3.setText("请选择");
                        tv_par_4.setText("请选择");
                        tv_par_5.setText("请选择");

                        // At the root level only a null result counts as a leaf. A non-null empty
                        // list still switches to level 1, though updateTabsVisibility hides that
                        // tab.
                        if (divisionParentBeans != null) {
                            listView.setAdapter(divisionParentAdapter);
                            divisionParentAdapter.notifyDataSetChanged();
                            tabIndex = INDEX_TAB_PAR_1;
                            isSelect = false;
                        } else {
                            // Keeps the field non-null so getCount and updateTabsVisibility can
                            // call size() on it.
                            divisionParentBeans = new ArrayList<>();
                            isSelect = true;
                        }
                        // The indicator update is posted, so calling it before
                        // updateTabsVisibility still measures the tabs after their visibility
                        // changes.
                        updateIndicator();
                        updateTabsVisibility();

                    }

                    @Override
                    public void onError() {
                        // A failed fetch posts IssueHotEvent(4) for subscribers. tabIndex, the
                        // lists and isSelect are left as they were, though the row's picked
                        // position was already recorded by its click handler.
                        EventBus.getDefault().post(new IssueHotEvent(4));
                    }
                });

    }

    /**
     * Labels tab 1 with the tapped item and resets deeper labels at once, before the fetch. On
     * success with children it moves to level 2; otherwise it clears levels 2 to 5, marks a leaf
     * and reports the item.
     */
    public void getPar1Division(String oid, boolean isroot, boolean isparent, int position, DivisionParentAdapter divisionParentAdapter) {
        final DivisionParentBean divisionParentBean = divisionParentAdapter.getItem(position);
        // Redraws level 1 so the check mark moves to the new parentIndex1, which the row click
        // handler set before calling this method.
        divisionParentAdapter.notifyDataSetChanged();
        tv_par_1.setText(divisionParentBean.getName());
        tv_par_2.setText("请选择");
        tv_par_3.setText("请选择");
        tv_par_4.setText("请选择");
        tv_par_5.setText("请选择");
        GetDivisionData.RequestValues requestValues = new GetDivisionData.RequestValues(oid, isroot, isparent);
        UseCaseHandler.getInstance()
                .execute(new GetDivisionData(), requestValues, new UseCase.UseCaseCallback<GetDivisionData.ResponseValues>() {
                    @Override
                    public void onSuccess(GetDivisionData.ResponseValues response) {
                        // Below the root, both a null result and an empty result count as a leaf.
                        if (response.getData() != null && response.getData().size() > 0) {
                            divisionParent2Beans = response.getData();
                            listView.setAdapter(divisionParent2Adapter);
                            divisionParent2Adapter.notifyDataSetChanged();
                            tabIndex = INDEX_TAB_PAR_2;
                            isSelect = false;
                        } else {
                            // Clearing every deeper list hides tabs 2 to 5. For example, if a
                            // previous path reached level 4 and the new level-1 item has no
                            // children, the stale tabs vanish.
                            divisionParent2Beans = new ArrayList<>();
                            divisionParent3Beans = new ArrayList<>();
                            divisionParent4Beans = new ArrayList<>();
                            divisionParent5Beans = new ArrayList<>();

                            isSelect = true;
                            // The listener is called with the tapped level-1 bean before the
                            // indicator and tabs refresh.
                            callbackInternal(divisionParentBean);
                        }
                        updateIndicator();
                        updateTabsVisibility();

                    }

                    @Override
                    public void onError() {
                        EventBus.getDefault().post(new IssueHotEvent(4));
                    }
                });
    }

    /**
     * Same flow one level down: tab 2 gets the tapped name, a non-empty result moves to level 3,
     * and a leaf clears levels 3 to 5 and reports the item.
     */
    public void getPar2Division(String oid, boolean isroot, boolean isparent, int position, DivisionParent2Adapter divisionParent2Adapter) {
        final DivisionParentBean divisionParentBean = divisionParent2Adapter.getItem(position);
        // Redraws level 2 so the check mark follows parentIndex2, which the row handler set first.
        divisionParent2Adapter.notifyDataSetChanged();
        tv_par_2.setText(divisionParentBean.getName());
        tv_par_3.setText("请选择");
        tv_par_4.setText("请选择");
        tv_par_5.setText("请选择");
        GetDivisionData.RequestValues requestValues = new GetDivisionData.RequestValues(oid, isroot, isparent);
        UseCaseHandler.getInstance()
                .execute(new GetDivisionData(), requestValues, new UseCase.UseCaseCallback<GetDivisionData.ResponseValues>() {
                    @Override
                    public void onSuccess(GetDivisionData.ResponseValues response) {
                        if (response.getData() != null && response.getData().size() > 0) {
                            divisionParent3Beans = response.getData();
                            listView.setAdapter(divisionParent3Adapter);
                            divisionParent3Adapter.notifyDataSetChanged();
                            tabIndex = INDEX_TAB_PAR_3;
                            isSelect = false;
                        } else {
                            divisionParent3Beans = new ArrayList<>();
                            divisionParent4Beans = new ArrayList<>();
                            divisionParent5Beans = new ArrayList<>();

                            // Here the listener runs before isSelect is set, so code inside the
                            // callback still sees the previous isSelect value.
                            callbackInternal(divisionParentBean);
                            isSelect = true;
                        }
                        updateIndicator();
                        updateTabsVisibility();
                    }

                    @Override
                    public void onError() {
                        EventBus.getDefault().post(new IssueHotEvent(4));
                    }
                });
    }

    /**
     * Same flow for level 3: children move the list to level 4, and a leaf clears levels 4 and 5
     * and reports the item.
     */
    public void getPar3Division(String oid, boolean isroot, boolean isparent, int position, DivisionParent3Adapter divisionParent3Adapter) {
        final DivisionParentBean divisionParentBean = divisionParent3Adapter.getItem(position);
        divisionParent3Adapter.notifyDataSetChanged();
        tv_par_3.setText(divisionParentBean.getName());
        tv_par_4.setText("请选择");
        tv_par_5.setText("请选择");
        GetDivisionData.RequestValues requestValues = new GetDivisionData.RequestValues(oid, isroot, isparent);
        UseCaseHandler.getInstance()
                .execute(new GetDivisionData(), requestValues, new UseCase.UseCaseCallback<GetDivisionData.ResponseValues>() {
                    @Override
                    public void onSuccess(GetDivisionData.ResponseValues response) {

                        // Children present: levels 4 and beyond become reachable.
                        if (response.getData() != null && response.getData().size() > 0) {
                            divisionParent4Beans = response.getData();
                            listView.setAdapter(divisionParent4Adapter);
                            divisionParent4Adapter.notifyDataSetChanged();
                            tabIndex = INDEX_TAB_PAR_4;
                            isSelect = false;
                        } else {
                            // Empties the deeper lists so tabs 4 and 5 are hidden.
                            divisionParent4Beans = new ArrayList<>();
                            divisionParent5Beans = new ArrayList<>();
                            // Reports the level-3 item as the final selection.
                            callbackInternal(divisionParentBean);
                            isSelect = true;
                        }
                        updateIndicator();
                        updateTabsVisibility();
                    }

                    @Override
                    public void onError() {
                        EventBus.getDefault().post(new IssueHotEvent(4));
                    }
                });
    }

    /**
     * Level-4 variant. It does not redraw its own list here; the row handler in
     * DivisionParent4Adapter calls notifyDataSetChanged right after this returns. With children it
     * moves to level 5, otherwise it marks a leaf and reports the item.
     */
    public void getPar4Division(String oid, boolean isroot, boolean isparent, int position, DivisionParent4Adapter divisionParent4Adapter) {
        final DivisionParentBean divisionParentBean = divisionParent4Adapter.getItem(position);
        tv_par_4.setText(divisionParentBean.getName());
        tv_par_5.setText("请选择");
        GetDivisionData.RequestValues requestValues = new GetDivisionData.RequestValues(oid, isroot, isparent);
        UseCaseHandler.getInstance()
                .execute(new GetDivisionData(), requestValues, new UseCase.UseCaseCallback<GetDivisionData.ResponseValues>() {
                    @Override
                    public void onSuccess(GetDivisionData.ResponseValues response) {
                        if (response.getData() != null && response.getData().size() > 0) {
                            divisionParent5Beans = response.getData();
                            listView.setAdapter(divisionParent5Adapter);
                            divisionParent5Adapter.notifyDataSetChanged();
                            tabIndex = INDEX_TAB_PAR_5;
                            isSelect = false;
                        } else {
                            // isSelect is set before the listener runs, unlike the level-2 and
                            // level-3 paths.
                            isSelect = true;
                            callbackInternal(divisionParentBean);
                        }
                        updateIndicator();
                        updateTabsVisibility();
                    }

                    @Override
                    public void onError() {
                        EventBus.getDefault().post(new IssueHotEvent(4));
                    }
                });
    }

    /**
     * Deepest tab: only the level-5 label is updated before the fetch.
     */
    public void getPar5Division(String oid, boolean isroot, boolean isparent, int position, DivisionParent5Adapter divisionParent5Adapter) {
        final DivisionParentBean divisionParentBean = divisionParent5Adapter.getItem(position);
        tv_par_5.setText(divisionParentBean.getName());
        GetDivisionData.RequestValues requestValues = new GetDivisionData.RequestValues(oid, isroot, isparent);
        UseCaseHandler.getInstance()
                .execute(new GetDivisionData(), requestValues, new UseCase.UseCaseCallback<GetDivisionData.ResponseValues>() {
                    @Override
                    public void onSuccess(GetDivisionData.ResponseValues response) {

                        if (response.getData() != null && response.getData().size() > 0) {
                            divisionParentBeans = response.getData();
                            if (divisionParentBeans != null && divisionParentBeans.size() > 0) {
                                listView.setAdapter(divisionParent5Adapter);
                                divisionParent5Adapter.notifyDataSetChanged();
                                tabIndex = INDEX_TAB_PAR_5;
                            }
                        } else {
                            // No children under the level-5 item, so it becomes the final
                            // selection.
                            callbackInternal(divisionParentBean);
                            isSelect = true;
                        }

                        updateIndicator();
                        updateTabsVisibility();

                    }

                    @Override
                    public void onError() {
                        EventBus.getDefault().post(new IssueHotEvent(4));
                    }
                });
    }



    /**
     * Root-level adapter over divisionRootBeans. Rows are keyed by tid, and rootIndex drives the
     * check mark.
     */
    class DivisionRootAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list is treated as empty, so the ListView shows no rows instead of failing.
            return divisionRootBeans == null ? 0 : divisionRootBeans.size();
        }

        @Override
        public DivisionRootBean getItem(int position) {
            return divisionRootBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the tid parsed as a decimal long, for example "110000" gives 110000.
            // Long.parseLong throws NumberFormatException for a non-numeric tid.
            return Long.parseLong(getItem(position).getTid());
        }


        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            Holder holder;
            // Standard view recycling: the Holder stored in the tag saves repeated findViewById
            // calls on reused rows.
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
                holder = new Holder();
                holder.textView = (TextView) view.findViewById(R.id.textView);
                holder.imageViewCheckMark = (ImageView) view.findViewById(R.id.imageViewCheckMark);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }

            // The listener is replaced on every bind so a recycled row view always captures its
            // current position. A tap records rootIndex, starts the child fetch and redraws the
            // list to move the check mark.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    rootIndex = position;
                    getDivision(divisionRootBeans.get(position).getTid(), true, false, position);
                    notifyDataSetChanged();
                }
            });
            final DivisionRootBean division = getItem(position);
            holder.textView.setText(division.getName());
            // Only the row matching the selection at rootIndex is checked. Both branches set the
            // text state and the mark, because recycled views keep whatever the previous row left.
            boolean isChecked = rootIndex != INDEX_INVALID && divisionRootBeans.get(rootIndex).getTid() == division.getTid();
            holder.textView.setEnabled(!isChecked);
            holder.imageViewCheckMark.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            return view;
        }

        /**
         * Caches the row's text and check-mark views.
         */
        class Holder {
            TextView textView;
            ImageView imageViewCheckMark;
        }
    }

    /**
     * @see #parentIndex1
     * @see #divisionParentBeans
     */
    class DivisionParentAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Null-safe count. After a fetch returns null at the root level, the field is reset to
            // an empty list.
            return divisionParentBeans == null ? 0 : divisionParentBeans.size();
        }

        @Override
        public DivisionParentBean getItem(int position) {
            return divisionParentBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row id is the oid parsed as a long and throws NumberFormatException on a non-numeric
            // oid. The same rule applies to every deeper adapter.
            return Long.parseLong(getItem(position).getOid());
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            Holder holder;
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
                holder = new Holder();
                holder.textView = (TextView) view.findViewById(R.id.textView);
                holder.imageViewCheckMark = (ImageView) view.findViewById(R.id.imageViewCheckMark);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }

            // Rebound on every getView so recycled rows capture the right position.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is recorded before the fetch, so getPar1Division's
                    // notifyDataSetChanged already draws the new check mark.
                    parentIndex1 = position;
                    LogUtil.d("position =" + position);
                    // Passes itself so getPar1Division reads the tapped bean from this adapter and
                    // refreshes it.
                    getPar1Division(divisionParentBeans.get(position).getOid(), false, true, position, DivisionParentAdapter.this);
                }
            });
            final DivisionParentBean division = getItem(position);
            holder.textView.setText(division.getName());
            // The check mark follows parentIndex1, and both branches run because row views are
            // recycled.
            boolean isChecked = parentIndex1 != INDEX_INVALID && divisionParentBeans.get(parentIndex1).getOid() == division.getOid();
            holder.textView.setEnabled(!isChecked);
            holder.imageViewCheckMark.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            return view;
        }

        class Holder {
            TextView textView;
            ImageView imageViewCheckMark;
        }
    }


    /**
     * @see #parentIndex2
     * @see #divisionParent2Beans
     */
    class DivisionParent2Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            return divisionParent2Beans == null ? 0 : divisionParent2Beans.size();
        }

        @Override
        public DivisionParentBean getItem(int position) {
            return divisionParent2Beans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return Long.parseLong(getItem(position).getOid());
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            Holder holder;
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
                holder = new Holder();
                holder.textView = (TextView) view.findViewById(R.id.textView);
                holder.imageViewCheckMark = (ImageView) view.findViewById(R.id.imageViewCheckMark);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }

            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Recorded first so getPar2Division's immediate refresh moves the check mark.
                    parentIndex2 = position;
                    // Flags false and true mark a non-root request, the same as every level below
                    // the root.
                    getPar2Division(divisionParent2Beans.get(position).getOid(), false, true, position, DivisionParent2Adapter.this);
                }
            });
            final DivisionParentBean division = getItem(position);
            holder.textView.setText(division.getName());
            // The check mark follows parentIndex2.
            boolean isChecked = parentIndex2 != INDEX_INVALID && divisionParent2Beans.get(parentIndex2).getOid() == division.getOid();
            holder.textView.setEnabled(!isChecked);
            holder.imageViewCheckMark.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            return view;
        }

        class Holder {
            TextView textView;
            ImageView imageViewCheckMark;
        }
    }

    /**
     * @see #parentIndex3
     * @see #divisionParent3Beans
     */
    class DivisionParent3Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            return divisionParent3Beans == null ? 0 : divisionParent3Beans.size();
        }

        @Override
        public DivisionParentBean getItem(int position) {
            return divisionParent3Beans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return Long.parseLong(getItem(position).getOid());
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            Holder holder;
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
                holder = new Holder();
                holder.textView = (TextView) view.findViewById(R.id.textView);
                holder.imageViewCheckMark = (ImageView) view.findViewById(R.id.imageViewCheckMark);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }

            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Recorded before the fetch so the refresh inside getPar3Division shows the
                    // new check mark.
                    parentIndex3 = position;
                    getPar3Division(divisionParent3Beans.get(position).getOid(), false, true, position, DivisionParent3Adapter.this);
                    // Debug log of the picked position and oid, taken after the fetch has started.
                    LogUtil.d("parentIndex3 =" + parentIndex3 + "---"
                            + divisionParent3Beans.get(parentIndex3).getOid() + "----" + getItem(position).getOid());
                }
            });
            final DivisionParentBean division = getItem(position);
            holder.textView.setText(division.getName());
            // The check mark follows parentIndex3.
            boolean isChecked = parentIndex3 != INDEX_INVALID && divisionParent3Beans.get(parentIndex3).getOid() == division.getOid();
            holder.textView.setEnabled(!isChecked);
            holder.imageViewCheckMark.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            return view;
        }

        class Holder {
            TextView textView;
            ImageView imageViewCheckMark;
        }
    }

    /**
     * Level-4 adapter over divisionParent4Beans. It uses the same row layout and check-mark rule
     * as the other levels.
     */
    class DivisionParent4Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            return divisionParent4Beans == null ? 0 : divisionParent4Beans.size();
        }

        @Override
        public DivisionParentBean getItem(int position) {
            return divisionParent4Beans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return Long.parseLong(getItem(position).getOid());
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            Holder holder;
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
                holder = new Holder();
                holder.textView = (TextView) view.findViewById(R.id.textView);
                holder.imageViewCheckMark = (ImageView) view.findViewById(R.id.imageViewCheckMark);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Recorded before the fetch. The refresh happens two lines later, because
                    // getPar4Division does not redraw this list.
                    parentIndex4 = position;
                    getPar4Division(divisionParent4Beans.get(position).getOid(), false, true, position, DivisionParent4Adapter.this);
                    // Redraws level 4 right after the fetch starts, so the check mark moves before
                    // the response arrives.
                    notifyDataSetChanged();
                }
            });
            final DivisionParentBean division = getItem(position);
            holder.textView.setText(division.getName());
            // The check mark follows parentIndex4.
            boolean isChecked = parentIndex4 != INDEX_INVALID && divisionParent4Beans.get(parentIndex4).getOid() == division.getOid();
            holder.textView.setEnabled(!isChecked);
            holder.imageViewCheckMark.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            return view;
        }

        class Holder {
            TextView textView;
            ImageView imageViewCheckMark;
        }
    }

    /**
     * Level-5 adapter over divisionParent5Beans, the deepest level with its own tab.
     */
    class DivisionParent5Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            return divisionParent5Beans == null ? 0 : divisionParent5Beans.size();
        }

        @Override
        public DivisionParentBean getItem(int position) {
            return divisionParent5Beans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return Long.parseLong(getItem(position).getOid());
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            Holder holder;
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
                holder = new Holder();
                holder.textView = (TextView) view.findViewById(R.id.textView);
                holder.imageViewCheckMark = (ImageView) view.findViewById(R.id.imageViewCheckMark);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }

            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Position recorded for the check mark and for scrolling back through tab 5.
                    parentIndex5 = position;
                    getPar5Division(divisionParent5Beans.get(position).getOid(), false, true, position, DivisionParent5Adapter.this);
                    // Redraws the list because getPar5Division does not refresh its adapter before
                    // fetching.
                    notifyDataSetChanged();
                }
            });
            final DivisionParentBean division = getItem(position);
            holder.textView.setText(division.getName());
            // The check mark follows parentIndex5.
            boolean isChecked = parentIndex5 != INDEX_INVALID && divisionParent5Beans.get(parentIndex5).getOid() == division.getOid();
            holder.textView.setEnabled(!isChecked);
            holder.imageViewCheckMark.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            return view;
        }

        class Holder {
            TextView textView;
            ImageView imageViewCheckMark;
        }
    }


    /**
     * Receives the bean picked at the deepest level that has no children. At the root level no
     * report is made.
     */
    private OnAddressSelectedListener listener;

    /**
     * Returns the listener currently set, or null.
     */
    public OnAddressSelectedListener getOnAddressSelectedListener() {
        return listener;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Called by the close button only after a leaf has been reached.
     */
    private OnDialogCloseListener dialogCloseListener;

    /**
     * Callback for closing the hosting dialog.
     */
    public interface OnDialogCloseListener {
        void dialogclose();
    }

    public void setOnDialogCloseListener(OnDialogCloseListener dialogCloseListener) {
        this.dialogCloseListener = dialogCloseListener;
    }


    /**
     * Callback type that takes four positions. The setter below stores it in
     * selectorAreaPositionListener.
     */
    public interface onSelectorAreaPositionListener {
        void selectorAreaPosition(int provincePosition, int cityPosition, int countyPosition, int streetPosition);
    }

    public void setOnSelectorAreaPositionListener(onSelectorAreaPositionListener l) {
        selectorAreaPositionListener = l;
    }

    /**
     * Returns to the root list and forgets every deeper picked position so no stale check marks
     * appear. The deeper lists and labels are kept, so their tabs stay visible until the next
     * fetch replaces them.
     */
    class OnProvinceTabClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            tabIndex = INDEX_TAB_ROOT;
            parentIndex1 = INDEX_INVALID;
            parentIndex2 = INDEX_INVALID;
            parentIndex3 = INDEX_INVALID;
            parentIndex4 = INDEX_INVALID;
            parentIndex5 = INDEX_INVALID;

            listView.setAdapter(divisionRootAdapter);
            if (rootIndex != INDEX_INVALID) {
                // Scrolls so the previously tapped root row is at the top.
                listView.setSelection(rootIndex);
            }
            updateTabsVisibility();
            updateIndicator();
        }
    }

    /**
     * Reopens level 1 and forgets the picks at levels 2 to 5, keeping parentIndex1 so its row
     * stays checked and in view.
     */
    class OnCityTabClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            tabIndex = INDEX_TAB_PAR_1;
            parentIndex2 = INDEX_INVALID;
            parentIndex3 = INDEX_INVALID;
            parentIndex4 = INDEX_INVALID;
            parentIndex5 = INDEX_INVALID;

            listView.setAdapter(divisionParentAdapter);
            if (parentIndex1 != INDEX_INVALID) {
                listView.setSelection(parentIndex1);
            }
            updateTabsVisibility();
            updateIndicator();
        }
    }

    /**
     * Reopens level 2 and clears the picked positions for levels 3 to 5.
     */
    class OnTab2ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            tabIndex = INDEX_TAB_PAR_2;
            parentIndex3 = INDEX_INVALID;
            parentIndex4 = INDEX_INVALID;
            parentIndex5 = INDEX_INVALID;
            listView.setAdapter(divisionParent2Adapter);
            if (parentIndex2 != INDEX_INVALID) {
                listView.setSelection(parentIndex2);
            }
            updateTabsVisibility();
            updateIndicator();
        }
    }

    /**
     * Reopens level 3 and clears the picked positions for levels 4 and 5.
     */
    class OnTab3ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            tabIndex = INDEX_TAB_PAR_3;
            parentIndex4 = INDEX_INVALID;
            parentIndex5 = INDEX_INVALID;
            listView.setAdapter(divisionParent3Adapter);
            if (parentIndex3 != INDEX_INVALID) {
                listView.setSelection(parentIndex3);
            }
            updateTabsVisibility();
            updateIndicator();
        }
    }

    /**
     * Reopens level 4 and clears only the level-5 pick.
     */
    class OnTab4ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            tabIndex = INDEX_TAB_PAR_4;
            parentIndex5 = INDEX_INVALID;

            listView.setAdapter(divisionParent4Adapter);
            if (parentIndex4 != INDEX_INVALID) {
                listView.setSelection(parentIndex4);
            }
            updateTabsVisibility();
            updateIndicator();
        }
    }

    /**
     * Reopens level 5. No deeper level exists, so no positions are cleared.
     */
    class OnTab5ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            tabIndex = INDEX_TAB_PAR_5;
            listView.setAdapter(divisionParent5Adapter);
            if (parentIndex5 != INDEX_INVALID) {
                listView.setSelection(parentIndex5);
            }
            updateTabsVisibility();
            updateIndicator();
        }
    }

    /**
     * Calls the close listener whenever one is set, without the isSelect check used by the
     * tv_colse handler in initViews.
     */
    class onCloseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (dialogCloseListener != null) {
                dialogCloseListener.dialogclose();
            }
        }
    }

    public void getSelectedArea(String provincecode, int provincePosition, String cityCode, int cityPosition,
                                String countyCode, int countyPosition, String streetCode, int streetPosition) {
    }
}
