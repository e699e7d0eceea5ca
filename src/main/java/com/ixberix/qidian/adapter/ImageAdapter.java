package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixberix.qidian.eventbus.PicSearchEvent;

import java.util.LinkedList;
import java.util.List;

import net.obvitra.common.adapter.BaseVPAdapter;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.util.MyGlideUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Pager of image paths that loops when there is more than one image. Tapping an image posts a
 * PicSearchEvent carrying that image's path and tells the OnCustomClickListener, if one is set.
 */
public class ImageAdapter extends BaseVPAdapter {
    // 保存ViewPager View View的缓存数组
    private LinkedList<View> mViewCache = null;
    private OnCustomClickListener mOnCustomListener;

    public ImageAdapter(List datas, Context context) {
        super(datas, context);
        mViewCache = new LinkedList<View>();
    }

    /** Also told of a tap on an image: the view and the image's index in the list. */
    public void setOnCustomListener(OnCustomClickListener listener) {
        mOnCustomListener = listener;
    }

    @Override
    public int getCount() {
        // An empty list gives no pages. A single image gives one page, so it is not looped. Two or
        // more images use 10000 virtual positions that wrap onto the list.
        if (mList == null || mList.size() == 0) {
            return 0;
        } else if (mList.size() == 1) {
            return 1;
        } else {
            return 10000; // 返回较大的数字，配合instantiateItem、destroyItem方法实现无限循环效果
        }
    }

    /**
     * 创建View 并返回
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(mContext);

        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // Maps the virtual position onto the list. For example, position 7 with 3 images shows
        // index 1. mList must hold path strings.
        final String path = (String) mList.get(position % mList.size());
        MyGlideUtils.loadIvFitCenter(mContext, path, imageView);
        container.addView(imageView); // 添加到ViewPager

        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new PicSearchEvent(path));
                if (mOnCustomListener != null) {
                    mOnCustomListener.onCustomerListener(v, position % mList.size());
                }
            }
        });

        return imageView; // 设置潜在的唯一表示
    }

    /**
     * 销毁View 参数object为instantiateItem中返回值
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Clears the image request for the removed view so a late load does not land on it.
        MyGlideUtils.clear(mContext, (View) object);
    }

    /**
     * 更新Item
     */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page, so a new image list shows
        // at once.
        return POSITION_NONE;
    }

}
