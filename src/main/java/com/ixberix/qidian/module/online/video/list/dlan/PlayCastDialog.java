/*
 * Bottom-sheet dialog that lists screen-cast devices known to DeviceManager and sends the play URL
 * to the device the user taps. The constructor inflates the layout, binds the views with
 * ButterKnife and then calls initData, which either shows the current device list or starts a
 * search. A search shows a hint, waits 10 seconds on a Handler, and then shows the list if mData
 * has entries or a no-devices message if it does not. The inner adapter reads mData directly, so
 * it shows whatever mData holds when it binds.
 */
package com.ixberix.qidian.module.online.video.list.dlan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberix.qidian.util.ThrowUtils;
import com.rmt.qidiannews.R;
import com.yanbo.lib_screen.entity.ClingDevice;
import com.yanbo.lib_screen.manager.DeviceManager;

import java.util.ArrayList;
import java.util.List;

import org.fourthline.cling.model.meta.Device;

public class PlayCastDialog extends Dialog {
    /**
     * Device from the last tapped row, handed to ThrowUtils to start casting.
     */
    private ClingDevice mDevice;
    /**
     * The constructor overwrites this with playUrl, so casts use the caller's URL.
     */
    private String mTestUrl = "http://video19.ifeng.com/video07/2013/11/11/281708-102-007-1138.mp4";
    @BindView(R.id.dialog_castscreen_rv)
    RecyclerView mrv;
    @BindView(R.id.tv_castscreen_hint)
    TextView tv_castscreen_hint;
    private final static String DIDL_LITE_HEADER = "<?xml version=\"1.0\"?>" + "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" " + "xmlns:dc=\"http://purl.org/dc/elements/1.1/\" " + "xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\" " + "xmlns:dlna=\"urn:schemas-dlna-org:metadata-1-0/\">";
    private final static String DIDL_LITE_FOOTER = "</DIDL-Lite>";
    @BindView(R.id.tv_dialog_cast_search)
    TextView tvSearch;
    @BindView(R.id.tv_throw_help)
    TextView tvThrowHelp;

    public PlayCastDialog(Context context, String playUrl, Activity act) {
        super(context, R.style.ActionSheetDialogStyle);
        View contentView = View.inflate(context, R.layout.dialog_castscreen_view, null);
        Window window = getWindow();
        window.setContentView(contentView);
        window.setGravity(Gravity.BOTTOM);
        mTestUrl = playUrl;
        // A fully transparent background (alpha 0) lets only the layout's own drawing show; the
        // dialog spans the screen width and wraps its height.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binding must happen before initData, because initData and its helpers touch the bound
        // views.
        ButterKnife.bind(this, contentView);
        initData();
    }

    private void init() {
        tv_castscreen_hint.setVisibility(View.GONE);
        mrv.setVisibility(View.VISIBLE);
        mrv.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is created on each call, so the highlighted index starts again at -1.
        CastScreenAdapter adapter = new CastScreenAdapter();
        mrv.setAdapter(adapter);
    }
    public List<ClingDevice> mData = new ArrayList<>();
    private void initData() {
        // Replaces the initial empty list with DeviceManager's list; a null result is handled by
        // the check below.
        mData = DeviceManager.getInstance().getClingDeviceList();
        if (null != mData && mData.size() != 0) {
            init();
        } else {
            // With no devices known yet, a timed search runs instead of showing an empty list.
            searchDev();
        }
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchDev();
            }
        });
        tvThrowHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }

        });

    }

    private void searchDev() {
        tv_castscreen_hint.setVisibility(View.VISIBLE);
        mrv.setVisibility(View.GONE);
        tv_castscreen_hint.setText("正在查找设备...");
        // The Handler is created on the calling thread, which is the UI thread here, so run() may
        // change views. After 10000 ms it checks the list mData refers to at that moment without
        // asking DeviceManager again. Each tap on search posts one more callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null == mData || mData.size() == 0) {
                    tv_castscreen_hint.setText("暂无设备");

                } else {
                    init();
                }
            }
        }, 10000);
    }

    private class CastScreenAdapter extends RecyclerView.Adapter<CastScreenAdapter.CastScreenVH> {
        /**
         * Index of the highlighted row, or -1 when none is highlighted; only the view holder's
         * click listener sets it.
         */
        public int mPosition = -1;

        @Override
        public CastScreenVH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CastScreenVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_castscreen_dialog, parent, false), this);
        }

        @Override
        public void onBindViewHolder(CastScreenVH holder, final int position) {
            // The row text is the device's friendly name taken from its UPnP details.
            holder.bindValue(mData.get(position).getDevice().getDetails().getFriendlyName(), position);
            // This replaces the listener set in the CastScreenVH constructor, so a tap starts
            // casting instead of changing the highlight.
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Device localDevice = mData.get(position).getDevice();
                    // Rows whose ClingDevice holds no device are ignored.
                    if (isNull(localDevice)) {
                        return;
                    }
                    if (isNull(localDevice)) {
                        return;
                    }
                    mDevice = mData.get(position);
                    ThrowUtils.getInstance().connectThrow(mDevice, mTestUrl, null);

                }

            });

        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        private class CastScreenVH extends RecyclerView.ViewHolder {
            private TextView mContentTv;
            private CastScreenAdapter mAdapter;

            public CastScreenVH(View itemView, CastScreenAdapter adapter) {
                super(itemView);
                // The row layout's root view must be a TextView for this cast to succeed.
                mContentTv = (TextView) itemView;
                mAdapter = adapter;
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAdapter.mPosition = getLayoutPosition();
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

            private void bindValue(String value, int position) {
                mContentTv.setText(value);
                // The selected row gets red text and every other row black text; both branches use
                // the same background shape.
                if (mAdapter.mPosition == position) {
                    mContentTv.setBackgroundResource(R.drawable.shape_item_castscreen_dialog);
                    mContentTv.setTextColor(mContentTv.getResources().getColor(R.color.theme_color_red));
                } else {
                    mContentTv.setBackgroundResource(R.drawable.shape_item_castscreen_dialog);
                    mContentTv.setTextColor(mContentTv.getResources().getColor(R.color.black));
                }
            }
        }
    }

    /**
     * Returns true only for a null reference.
     */
    public static boolean isNull(Object object) {
        if (null == object) {
            return true;
        } else {
            return false;
        }
    }

}
