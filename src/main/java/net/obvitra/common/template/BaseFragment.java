/*
 * Provides an abstract fragment base that inflates the layout id given to its constructor, binds
 * its views with ButterKnife, and, once the host activity is created, calls initCommonView and
 * then initView. It also offers a findViewById limited to the inflated root, keyboard hiding
 * through the host activity, and EventBus register and unregister helpers that check state first.
 * onDestroy unbinds the views and hands the fragment to LeakManager.
 */
package net.obvitra.common.template;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import net.obvitra.common.leak.LeakManager;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {

    /**
     * Set in onCreateView; findViewById below throws IllegalStateException until then.
     */
    protected View rootView;
    private int resId;
    private Unbinder bind;

    public BaseFragment(int resId) {
        this.resId = resId;
    }

    /**
     * onActivityCreated comes after onCreateView, so rootView and the bound views are ready when
     * both hooks run.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initCommonView(savedInstanceState);
        initView(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container but not attached; the fragment manager adds it to the container.
        rootView = inflater.inflate(resId, container, false);
        // Kept so onDestroy can release the bound views.
        bind = ButterKnife.bind(this, rootView);
        return rootView;
    }

    protected <T extends View> T findViewById(int id) {
        if (rootView == null) {
            throw new IllegalStateException("root view has not been init!");
        }
        return rootView.findViewById(id);
    }

    /**
     * 初始化公共View
     *
     * @param savedInstanceState
     */
    protected abstract void initCommonView(Bundle savedInstanceState);

    /**
     * 初始化View
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 隐藏键盘
     */
    public void hideKeyboard(View view) {
        // Requires the fragment to be attached, since getActivity supplies both the service and
        // the focused view.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软键盘
        if (imm != null && getActivity().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 注册EventBus
     */
    protected void registerEventBus() {
        registerEventBus(this);
    }

    /**
     * 注册EventBus
     */
    protected void registerEventBus(Object activity) {
        // EventBus throws if the same subscriber registers twice, so the check makes repeated
        // calls harmless.
        if (!EventBus.getDefault().isRegistered(activity)) {
            EventBus.getDefault().register(activity);
        }
    }

    /**
     * 注销EventBus
     */
    protected void unRegisterEventBus() {
        unRegisterEventBus(this);
    }

    /**
     * 注销EventBus
     */
    protected void unRegisterEventBus(Object activity) {
        // Same guard on the way out, so unregistering an object that was never registered does
        // nothing.
        if (EventBus.getDefault().isRegistered(activity)) {
            EventBus.getDefault().unregister(activity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bound views are released after super.onDestroy, then the fragment is handed to
        // LeakManager.
        bind.unbind();
        LeakManager.getInstance().watch(this);
    }
}
