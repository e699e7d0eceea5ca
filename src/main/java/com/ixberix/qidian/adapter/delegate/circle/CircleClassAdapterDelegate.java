/*
 * Binds HotClassBean items marked as circles into a row with a name, a description, a count,
 * either an avatar or a one-character placeholder, and an action button. Flags set on the delegate
 * change every later bind: hintFollower hides the button, and setIsSelect switches to a select
 * mode in which a tap on the whole row reports the adapter position to the listener. Outside
 * select mode, a tap on the button first posts the HotClassBean on the default EventBus and then
 * reports the position to the listener if one is set.
 */
package com.ixberix.qidian.adapter.delegate.circle;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.HotClassBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.MyGlideUtils;

import org.greenrobot.eventbus.EventBus;

public class CircleClassAdapterDelegate extends AdapterDelegate<List> {

    private OnCustomClickListener mListener;
    private String mHome;

    private boolean isShowFollower=false;
    private String key;
    private boolean isSelect=false;

    public CircleClassAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public void setHome(String home) {
        mHome = home;
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }


    /**
     * Only ever sets the flag to true, and nothing shown sets it back to false, so once this is
     * called every later bind hides the action button.
     */
    public void hintFollower() {
       isShowFollower = true;
    }



    public void setKeyWord(String key) {
        this.key = key;
    }
    @Override
    protected boolean isForViewType(List items, int position) {
        Object item = items.get(position);
        // Only items whose class is HotClassBean or a superclass of it are checked; of those, only
        // items whose isIscircle returns true use this row, and all others return false.
        if (item.getClass().isAssignableFrom(HotClassBean.class)) {
            return ((HotClassBean) item).isIscircle();
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new MoreViewHolder(mInflater.inflate(R.layout.item_circle_class, parent, false));
    }

    @Override
    protected void onBindViewHolder(final List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        MoreViewHolder myHolder = (MoreViewHolder) holder;
        final HotClassBean subscription = (HotClassBean) items.get(position);

        myHolder.tv_subscribe.setVisibility(isShowFollower? View.GONE:View.VISIBLE);


        myHolder.tv_title.setText(subscription.getName());
        myHolder.tv_info.setText(subscription.getDescription());
        myHolder.tv_num.setText(subscription.getCount_str());

        // The highlight terms come from the app-wide ProjectApplication.searchKeyWords, not from
        // the key given to setKeyWord.
        NewsListUtil.setColorKeyWord(myHolder.tv_title,subscription.getName(), ProjectApplication.searchKeyWords);

        if(TextUtils.isEmpty(subscription.getAvatar())){
            // Without an avatar, the image is made INVISIBLE so it keeps its space, and the text
            // placeholder shows the first character of the name.
            myHolder.iv_logo.setVisibility(View.INVISIBLE);
            myHolder.tv_logo.setVisibility(View.VISIBLE);
            if(subscription.getName()!=null&&subscription.getName().length()>0){
                // A leading 《 is skipped by removing every 《 in the name. For example, "《读书》"
                // becomes "读书》", and the placeholder shows 读.
                if(subscription.getName().startsWith("《")){
                    String replace = subscription.getName().replace("《","");
                    myHolder.tv_logo.setText(String.valueOf(replace.charAt(0)));
                }else {
                    myHolder.tv_logo.setText(String.valueOf(subscription.getName().charAt(0)));

                }


            }

        }else {
            // The text placeholder is GONE here, so it takes no space while the avatar is loaded
            // into iv_logo with a preload image.
            myHolder.tv_logo.setVisibility(View.GONE);
            myHolder.iv_logo.setVisibility(View.VISIBLE);
            MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), subscription.getAvatar(), myHolder.iv_logo,R.mipmap.bg_preload_head);

        }
        //话题
        if (subscription.isTopic()) {
            // Topic rows get 参与 even in select mode, because this check comes before the select
            // check.
            myHolder.tv_subscribe.setText("参与");
        } else if(isSelect){
            // Select mode applies to non-topic rows only, and it also hides the count.
            myHolder.tv_subscribe.setText("选择");
            myHolder.tv_num.setVisibility(View.GONE);


        }else {


            // Shows 加入 when is_joined is 0 and 进入 for any other value.
            myHolder.tv_subscribe.setText(subscription.getIs_joined()==0?"加入":"进入");

        }

        if(isSelect){
            // In select mode the whole row is the click target, and it reports the position
            // captured at this bind.
            myHolder.rl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("sssssssss", "sdfsdfsdfds:" + String.valueOf(mListener));
                    if (mListener != null) {
                        mListener.onCustomerListener(v, position);
                    }


                }
            });



        }else {
            // Outside select mode only the button reacts to taps. The bean is posted to EventBus
            // before the listener is told the position.
            myHolder.tv_subscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(subscription);

                    if (mListener != null) {
                        mListener.onCustomerListener(v, position);
                    }
                }
            });

        }



    }



    /**
     * The flag is read on each bind, so it takes effect only on rows bound after it is set.
     */
    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * Static, so it keeps no reference to the delegate; each view is looked up once, when the
     * holder is created.
     */
    static class MoreViewHolder extends AbstractViewHolder {

        public ImageView iv_dark_bg;
        public ImageView iv_logo;
        public TextView tv_title;
        public TextView tv_logo;

        public TextView tv_info;
        public TextView tv_subscribe;
        public TextView tv_num;
        public RelativeLayout rl_root;
        public MoreViewHolder(View view) {
            super(view);
            tv_logo = getView(R.id.tv_logo);
            iv_logo = getView(R.id.iv_logo);

            rl_root = getView(R.id.rl_root);
            tv_num = getView(R.id.tv_num);
            iv_dark_bg = getView(R.id.iv_dark_bg);
            tv_title = getView(R.id.tv_title);
            tv_info = getView(R.id.tv_info);
            tv_subscribe = getView(R.id.tv_subscribe);


        }


    }
}
