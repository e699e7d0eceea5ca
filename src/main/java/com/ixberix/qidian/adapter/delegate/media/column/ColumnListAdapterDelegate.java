/*
 * Claims list positions holding a ColunmListBean and shows its ColumnBean list as a ViewPager of
 * narrow pages. Each page has an icon and a name, and a tap opens a column details screen. Each
 * holder creates one MyAdapter when it is constructed. Binding swaps in the new list through
 * setData, and because getItemPosition reports every page as stale, the pager rebuilds all visible
 * pages from the new data.
 */
package com.ixberix.qidian.adapter.delegate.media.column;

import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.bean.ColumnBean;
import com.ixberix.qidian.bean.ColunmListBean;
import com.ixberix.qidian.module.media.column.column_details.ColumnDetailsActivity;
import com.ixberix.qidian.module.media.column.column_details.ColumnDetailsForFullActivity;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;

/**
 * 推荐订阅
 */

public class ColumnListAdapterDelegate extends AdapterDelegate<List> {
  private OnCustomClickListener mListener;
  ViewPager viewPager;

  public void setListener(OnCustomClickListener listener) {
    this.mListener = listener;
  }

  public ColumnListAdapterDelegate(LayoutInflater layoutInflater) {
    super(layoutInflater);
  }

  @Override protected boolean isForViewType(List items, int position) {
    // The test runs on the item's runtime class, so an item of exactly ColunmListBean matches.
    if (items.get(position).getClass().isAssignableFrom(ColunmListBean.class)) {
      return true;
    }
    return false;
  }

  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
    return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_column_recommend, viewGroup,false));
  }

  @Override
  protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder viewHolder,
          List<Object> payloads) {
    RecommendSubscriptionViewHolder recommendSubscriptionViewHolder =
            (RecommendSubscriptionViewHolder) viewHolder;
    // The holder is kept out of RecyclerView's reuse pool, so its pager and adapter are never
    // handed to another position.
    recommendSubscriptionViewHolder.setIsRecyclable(false);
    ColunmListBean recommendAudioBean = (ColunmListBean) items.get(position);
    List<ColumnBean> tvBeans = recommendAudioBean.getTvBeans();
    recommendSubscriptionViewHolder.myAdapter.setData(tvBeans);
    // DensityUtil.dip2px converts the 10dp gap between pages to pixels.
    recommendSubscriptionViewHolder.viewPager.setPageMargin(DensityUtil.dip2px(10));
  }


  /**
   * 推荐订阅
   */
  class RecommendSubscriptionViewHolder extends AbstractViewHolder {
    ViewPager viewPager;
    ImageView iv_news_shape;
    MyAdapter myAdapter;
    public RecommendSubscriptionViewHolder(View itemView) {
      super(itemView);
      viewPager = itemView.findViewById(R.id.vp_recommend);
      iv_news_shape = itemView.findViewById(R.id.iv_news_shape);
      // The adapter starts with an empty list, so the pager has zero pages until the first bind
      // calls setData.
      myAdapter = new MyAdapter(new ArrayList<>());
      viewPager.setAdapter(myAdapter);
    }

  }

  public class MyAdapter extends PagerAdapter {
    int currentPosition = 0;
    List<ColumnBean> list;
    public MyAdapter(List<ColumnBean> List) {
      this.list = List;
    }

    public void setCurrentPosition(int currentPosition) {
      this.currentPosition = currentPosition;
    }

    @Override
    public int getCount() {
      return list.size();
    }

    @Override
    public float getPageWidth(int position) {
      // Each page is 56dp divided by the window width in dp. On a 360dp-wide window that is 56/360
      // ≈ 0.156 of the pager width, so several pages fit side by side.
      return 56.0f / DensityUtil.px2dip(
          MyViewUtil.getWindowWidth(mInflater.getContext()));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      // getCount equals the list size, so position is always below it and the modulo leaves
      // position unchanged.
      int finalPosition = position % list.size();
      ColumnBean newsListBean = list.get(finalPosition);
      View pagerView =
              mInflater.inflate(R.layout.item_list_column_recommend, container, false);


      ImageView iv_icon = pagerView.findViewById(R.id.tv_icon);
      TextView tv_name = pagerView.findViewById(R.id.tv_name);
      String videoClassIcon = newsListBean.getVideoClassIcon();
      MyGlideUtils.loadIv(mInflater.getContext(),videoClassIcon,iv_icon);
      tv_name.setText(list.get(position % list.size()).getVideoClassName());

      pagerView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          Intent intent;
          // API level 26 opens ColumnDetailsForFullActivity, and every other level opens
          // ColumnDetailsActivity. Both receive the same extras.
          if (Build.VERSION.SDK_INT == 26) {
            intent = new Intent(mInflater.getContext(), ColumnDetailsForFullActivity.class);
          } else {
            intent = new Intent(mInflater.getContext(), ColumnDetailsActivity.class);
          }
          // The id is passed as a string, the class icon is sent as videoClassImage, and shareUrl
          // is an empty string.
          intent.putExtra("id",String.valueOf(newsListBean.getId()));
          intent.putExtra("videoClassName",newsListBean.getVideoClassName());
          intent.putExtra("videoClassImage",newsListBean.getVideoClassIcon());
          intent.putExtra("shareUrl","");
          IntentUtil.startIntent(mInflater.getContext(), intent);
        }
      });
      // The page must be added to the container and returned as the key, because isViewFromObject
      // matches pages by identity with that same view.
      container.addView(pagerView);
      return pagerView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
      // POSITION_NONE marks every existing page as stale. After setData calls
      // notifyDataSetChanged, all pages are destroyed and re-created from the new list.
      return POSITION_NONE;
    }

    /**
     * The passed list reference replaces the old one as is, and later reads of count and pages use
     * it directly.
     */
    public void setData(List<ColumnBean> list) {
      this.list = list;
      notifyDataSetChanged();
      LogUtil.d("notify");
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
      return view == o;
    }
  }
}
