/*
 * Shows the radio channel list in a pull-to-refresh RecyclerView and opens the player screen for a
 * tapped channel. The presenter binds itself through bindPresenter; initView and pull-to-refresh
 * then ask it for channels, and results come back through the list callbacks of the base view.
 * EventBus registration happens once the fragment becomes visible and ends in onDestroy, together
 * with dropping the presenter.
 */
package com.ixberix.qidian.module.media.channel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.adapter.RadioChannelAdapter;
import com.ixberix.qidian.bean.RadioChannelBean;
import com.ixberix.qidian.bean.RadioProgramBean;
import com.ixberix.qidian.eventbus.SkinChangeEvent;
import com.ixberix.qidian.module.media.radio.RadioActivity;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RadioChannelFragment extends BaseRefreshFragment implements RadioChannelContract.View,
        OnCustomClickListener {
    public static final String TAG = "radio_channel";
    private RadioChannelContract.Presenter mPresenter;

    public RadioChannelFragment() {
        super(R.layout.frg_radio_channel);
    }

    @Override
    protected void initView(Bundle state) {
        // Loading starts only if a presenter is already bound, so the presenter has to be built
        // with this fragment before the view is set up.
        if(mPresenter != null) {
            showLoading();
            mPresenter.getRadioChanel(false);
        }
    }

    @Override
    protected BaseListRecyclerAdapter generateAdapter() {
        RadioChannelAdapter adapter = new RadioChannelAdapter(getContext(), new ArrayList<>());
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The isRegistered check is needed because EventBus rejects registering the same
        // subscriber twice, and this hint can arrive many times.
        if(isVisibleToUser){
            if(!EventBus.getDefault().isRegistered(this)){
                EventBus.getDefault().register(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the reference turns later refresh and initView calls into no-ops, since both
        // check for a presenter.
        unbindPresenter();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Image loads tied to this fragment are paused once its views are gone.
        MyGlideUtils.pauseRequests(this);
    }

    @Override
    protected void onRefreshData() {
        if(mPresenter != null) {
            mPresenter.getRadioChanel(true);
        }
    }

    @Override
    protected void onLoadMore() {
        // No further page is requested here; load-more only updates the footer with false.
        showLoadingFooter(false);
    }


    @Override
    protected Refresh getRefresh() {
        // The refresh control wraps the SmartRefreshLayout with id sp inside rootView.
        return new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
    }

    @Override
    public void bindPresenter(RadioChannelContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    @Override
    public void onCustomerListener(View v, int position) {
        // Only taps on the row root open the player; channel id, name, Android stream URL and
        // picture URL travel as the extras channel, radioName, path and radioPicurl.
        if (v.getId() == R.id.rl_tv_root) {
            RadioChannelBean item = (RadioChannelBean)mAdapter.getItem(position);
            Intent intent = new Intent(getContext(), RadioActivity.class);
            intent.putExtra("channel", item.getRadioChannel());
            intent.putExtra("radioName", item.getRadioName());
            intent.putExtra("path", item.getRadioUrlForandroid());
            intent.putExtra("radioPicurl", item.getRadioPicurl());
            IntentUtil.startIntent(getActivity(),intent);
        }
    }

    @Subscribe
    public void onSkinChange(SkinChangeEvent event) {
    }

    @Override
    public void showRadioProgramList(List<RadioProgramBean> radioProgramBeans) {
    }

}
