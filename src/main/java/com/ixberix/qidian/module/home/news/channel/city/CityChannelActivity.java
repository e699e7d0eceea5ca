/*
 * Builds the city-choosing screen by creating a CityChannelFragment whose arguments copy two
 * launch extras, and a CityChannelPresenter that uses the fragment as its view. The presenter is
 * handed mFragment, so the presenter binds itself to whatever fragment the base class holds when
 * getPresenter runs.
 */
package com.ixberix.qidian.module.home.news.channel.city;

import android.os.Bundle;

import com.ixberix.qidian.ContainerActivity;
import com.ixberix.qidian.module.home.news.channel.usecase.GetCityChannel;
import com.ixberix.qidian.module.home.news.channel.usecase.SubscribeNewChannel;
import com.ixberix.qidian.repository.channel.disk.DiskChannelDataSource;

import net.obvitra.common.BasePresenter;

public class CityChannelActivity extends ContainerActivity<CityChannelFragment> {

    @Override
    protected BasePresenter getPresenter() {
        return new CityChannelPresenter(mFragment, new GetCityChannel(),
                new SubscribeNewChannel(DiskChannelDataSource.getInstance()));
    }

    @Override
    protected String getTag() {
        return "city_channel";
    }

    @Override
    protected CityChannelFragment getFragment() {
        // Missing extras default to false and -1; both are copied into the fragment's arguments
        // because the fragment reads them from getArguments in initView, not from the intent.
        boolean booleanExtra = getIntent().getBooleanExtra("isFromWeather", false);
        int city_position = getIntent().getIntExtra("city_position",-1);

        CityChannelFragment fragment = new CityChannelFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromWeather", booleanExtra);
        bundle.putInt("city_position", city_position);
        fragment.setArguments(bundle);
        return fragment;
    }
}
