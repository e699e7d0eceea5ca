/*
 * Binds list positions that hold a RadioChannelListBean to an item_column_bottom row and fills the
 * row's inner RecyclerView with a two-column grid of that bean's NewsListBean entries.
 * ImageViewAdapter renders each entry as a card showing the episode count, the first picture, up
 * to two tags, the description and the title. NewsListUtil.setNewsJump attaches the card's
 * navigation. Whether the tag row is shown depends on both the title length and the tag count.
 */
package com.ixberix.qidian.adapter.delegate.media.column;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.RadioChannelListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.MyGlideUtils;

public class ColumnBottomAdapterDelegate extends AdapterDelegate<List> {
  private OnCustomClickListener mListener;

  public void setListener(OnCustomClickListener listener) {
    this.mListener = listener;
  }

  public ColumnBottomAdapterDelegate(LayoutInflater layoutInflater) {
    super(layoutInflater);
  }

  @Override protected boolean isForViewType(List items, int position) {
    // Class.isAssignableFrom is called on the item's runtime class, so this matches an item whose
    // class is RadioChannelListBean itself or a supertype of it.
    if (items.get(position).getClass().isAssignableFrom(RadioChannelListBean.class)) {
      return true;
    }
    return false;
  }

  @Override protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    return new SmallPicViewHolder(mInflater.inflate(R.layout.item_column_bottom, parent, false));
  }

  @Override protected void onBindViewHolder(List items, final int position,
      RecyclerView.ViewHolder holder, List<Object> payloads) {
    SmallPicViewHolder viewHolder = (SmallPicViewHolder) holder;
    RadioChannelListBean radioChannelListBean = ((RadioChannelListBean) items.get(position));
    RecyclerView rv_grid = viewHolder.rv_grid;
    // A new GridLayoutManager and adapter are built on every bind, so a reused holder always shows
    // the current bean's list. With two spans the cards fill left to right in pairs.
    rv_grid.setLayoutManager(new GridLayoutManager(mInflater.getContext(), 2));
    rv_grid.setAdapter(
        new ImageViewAdapter(radioChannelListBean.getList(), mInflater.getContext()));
  }

  /**
   * Non-static inner class, so it inflates card views through the outer delegate's mInflater. It
   * keeps the list reference it is given and reads it on every bind and count.
   */
  public class ImageViewAdapter extends RecyclerView.Adapter {
    public List<NewsListBean> list;
    public Context context;

    public ImageViewAdapter(List<NewsListBean> list, Context context) {
      this.list = list;
      this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new CenterPicViewHolder(
          mInflater.inflate(R.layout.item_column_news, parent, false));
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      final NewsListBean newsListBean = list.get(position);
      CenterPicViewHolder viewHolder = (CenterPicViewHolder) holder;
      ImageView iv_pic = viewHolder.iv_pic;
      TextView tv_title = viewHolder.tv_title;
      TextView tv_des = viewHolder.tv_des;
      TextView tv_time = viewHolder.tv_time;
      TextView tv_mark1 = viewHolder.tv_mark1;
      TextView tv_mark2 = viewHolder.tv_mark2;
      LinearLayout ll_tag = viewHolder.ll_tag;
      // tv_type is looked up with getView and may be absent from item_column_news, so it is hidden
      // only when it exists.
      if (viewHolder.tv_type!=null){
        viewHolder.tv_type.setVisibility(View.GONE);
      }
      // The episode number is wrapped in label text, e.g. episode 12 displays as "更新至12期".
      String time =  newsListBean.getNewsEpisode() + "期";
      tv_time.setText("更新至" + time);
      NewsListUtil.setNewsJump(holder.itemView,newsListBean);
      // Only the first picture URL is used, loaded with rounded corners of radius 10 and a preload
      // placeholder. When the URL list is null or empty, nothing is loaded into iv_pic.
      if (newsListBean.getListPicUrl()!=null && newsListBean.getListPicUrl().size()>0){
        MyGlideUtils.loadIvRoundRectBitmapWithHolder(holder.itemView.getContext(),newsListBean.getListPicUrl().get(0),R.mipmap.bg_preloadbig,iv_pic,10);
      }
      // A null tag list leaves both marks as they are. An empty list hides both, one tag shows
      // only mark1, and two or more show the first two tags.
      List<String> newsListTags = newsListBean.getNewsListTags();
      if (newsListTags != null) {
        if (newsListTags.size() >= 1) {
          tv_mark1.setVisibility(View.VISIBLE);
          tv_mark1.setText(newsListTags.get(0));
        } else {
          tv_mark1.setVisibility(View.GONE);
          tv_mark2.setVisibility(View.GONE);
        }
        if (newsListTags.size() >= 2) {
          tv_mark2.setVisibility(View.VISIBLE);
          tv_mark2.setText(newsListTags.get(1));
        } else {
          tv_mark2.setVisibility(View.GONE);
        }
      }
      tv_des.setText(newsListBean.getNewsDescription());
      tv_title.setText(newsListBean.getTitle());
      // A title of six or more characters shows the tag row only when there is exactly one tag. A
      // shorter title always shows it. For example, an 8-character title with 2 tags hides the
      // row, and a 4-character title with 2 tags shows it.
      if (newsListBean.getTitle().length()>=6){
        if (newsListTags !=null&&newsListTags.size()==1){
          ll_tag.setVisibility(View.VISIBLE);
        }else {
          ll_tag.setVisibility(View.GONE);
        }
      }else {
        ll_tag.setVisibility(View.VISIBLE);
      }
    }

    @Override public int getItemCount() {
      return list.size();
    }
  }
  /**
   * Its getView fields are field initializers, and Java runs those after super(itemView) returns,
   * so the views are resolved against the already-stored item view.
   */
  static class SmallPicViewHolder extends AbstractViewHolder {
    LinearLayout ll_tag;
    TextView tv_title = getView(R.id.tv_title);
    RecyclerView rv_grid = getView(R.id.rv_grid);
    TextView tv_more = getView(R.id.tv_more);
    RelativeLayout rl_title = getView(R.id.ll_title);

    SmallPicViewHolder(View itemView) {
      super(itemView);
    }
  }
  /**
   * Every view is resolved once at construction, so each onBindViewHolder in ImageViewAdapter only
   * sets contents and visibility on these cached references.
   */
  static class CenterPicViewHolder extends AbstractViewHolder {
    TextView tv_title = getView(R.id.tv_title);
    LinearLayout ll_tag = getView(R.id.ll_tag);
    ImageView iv_pic = getView(R.id.iv_pic);
    TextView tv_type = getView(R.id.tv_type);
    ImageView iv_icon = getView(R.id.iv_icon);
    TextView tv_des = getView(R.id.tv_des);
    TextView tv_time = getView(R.id.tv_time);
    TextView tv_mark1 = getView(R.id.tv_mark1);
    TextView tv_mark2 = getView(R.id.tv_mark2);

    CenterPicViewHolder(View itemView) {
      super(itemView);
    }
  }
}
