/*
 * Base for ViewPager adapters whose pages are plain Views. The page count follows the held list,
 * and a null list gives 0 pages.
 */
package net.obvitra.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * ViewPager 视图适配器基类: 持有数据列表, 子类实现 instantiateItem 并把页面加入 container.
 */
public abstract class BaseVPAdapter extends PagerAdapter {

    protected List mList;
    protected Context mContext;

    public BaseVPAdapter(List list) {
        mList = list;
    }

    public BaseVPAdapter(List list, Context context) {
        mList = list;
        mContext = context;
    }

    public List getData() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Works only if the subclass's instantiateItem returns the page View itself, the same
        // object isViewFromObject compares by identity.
        container.removeView((View) object);
    }
}
