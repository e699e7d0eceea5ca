/*
 * Renders a WeatherBean as a weather bar in a delegate-based RecyclerView list, showing a
 * background image, the current, high and low temperatures, the weather text and the wind. Its
 * change-city button opens CityChannelActivity and passes a city position parsed from the fragment
 * name that MainActivity records as shown. That static field must therefore hold a name with a
 * numeric segment after a dash whenever the button is tapped.
 */
package com.ixberix.qidian.adapter.delegate;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.MainActivity;
import com.ixberix.qidian.bean.WeatherBean;
import com.ixberix.qidian.module.home.news.channel.city.CityChannelActivity;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.MyGlideUtils;

public class WeatherDelegate extends AdapterDelegate<List> {
    public WeatherDelegate(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object object = items.get(position);
        // Null entries are rejected, as is any item whose class is not WeatherBean or one of its
        // supertypes.
        return object != null && object.getClass().isAssignableFrom(WeatherBean.class);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new WeatherHolder(mInflater.inflate(R.layout.item_newslist_weather_bar, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        WeatherHolder myHolder = (WeatherHolder) holder;
        WeatherBean weatherBean = (WeatherBean) items.get(position);
        // bg_weather_loacl is passed to the loading helper as the placeholder resource for the
        // background image.
        MyGlideUtils.loadIv(myHolder.itemView.getContext(), weatherBean.getWeaBackPicurlDefault(), R.mipmap.bg_weather_loacl, myHolder.iv_image);
        myHolder.tv_t_current.setText(weatherBean.getWeaTemperatureCurr());
        myHolder.tv_t_high.setText(weatherBean.getWeaTemperature_high());
        myHolder.tv_t_low.setText(weatherBean.getWeaTemperature_low());
        myHolder.tv_weather.setText(weatherBean.getWeaWeatherCurr());
        // The wind and wind-power strings are joined with no separator, and Java string
        // concatenation renders a null part as the text "null".
        myHolder.tv_wind_winp.setText(weatherBean.getWeaWind() + weatherBean.getWeaWinp());
        myHolder.tv_change_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The city position is the part after "-" in the shown fragment name
                String s = MainActivity.mShowFragmentName;
                // Only the second dash-separated segment is used, so "city-3" yields 3 and "a-7-b"
                // yields 7. A name with no dash throws ArrayIndexOutOfBoundsException, and a
                // non-numeric segment throws NumberFormatException, both inside the click.
                String[] strings = s.split("-");
                Intent intent = new Intent();
                intent.putExtra("city_position", Integer.valueOf(strings[1]));
                intent.setClass(myHolder.itemView.getContext(),
                        CityChannelActivity.class);
                IntentUtil.startIntent(myHolder.itemView.getContext(), intent);
            }
        });
    }

    /**
     * Holds the seven views of the weather bar, each looked up once by its id when the row is
     * inflated.
     */
    static class WeatherHolder extends AbstractViewHolder {
        private final TextView tv_change_city;
        private final ImageView iv_image;
        private final TextView tv_t_low;
        private final TextView tv_t_high;
        private final TextView tv_weather;
        private final TextView tv_t_current;
        private final TextView tv_wind_winp;

        WeatherHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_change_city = itemView.findViewById(R.id.tv_change_city);
            tv_t_current = itemView.findViewById(R.id.tv_T_current);
            tv_t_high = itemView.findViewById(R.id.tv_T_high);
            tv_t_low = itemView.findViewById(R.id.tv_T_low);
            tv_weather = itemView.findViewById(R.id.tv_weather);
            tv_wind_winp = itemView.findViewById(R.id.tv_wind_winp);
        }
    }
}
