/*
 * Renders a NewsListBean with list type 89 as one cell in a grid of short-video cards: a cover
 * picture with rounded top corners in a 9:16 portrait shape, a title, an episode count, tags, an
 * optional badge and a like count. onBindViewHolder works out which column the cell is in so it
 * can mirror the side margins, sets the cover and title to open the bean, and loads the cover with
 * Glide. It then calls adjustPicRatio, which computes the picture height from the parent
 * RecyclerView's width, or from the screen width before layout, and corrects it once the picture
 * has been laid out. applyPicRatio writes that height to both the picture and its container.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.AESUtils;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.widget.CornerTransform;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.DensityUtil;

public class ShortVideoItemAdapterDelegate extends AdapterDelegate<List> {

  private OnCustomClickListener mListener;
  private String mHome;
  private String mKeyWord;

  private boolean showFrom = false;

  public void setListener(OnCustomClickListener listener) {
    mListener = listener;
  }

  public void setHome(String home) {
    this.mHome = home;
  }

  public void setKeyWord(String keyWord) {
    this.mKeyWord = keyWord;
  }

  public ShortVideoItemAdapterDelegate(LayoutInflater layoutInflater) {
    super(layoutInflater);
  }

  @Override
  protected boolean isForViewType(List items, int position) {
    Object o = items.get(position);
    return o.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) o).getListType()
        == 89;
  }

  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    return new BigPicViewHolder(
        mInflater.inflate(R.layout.item_newslist_short_video_item, parent, false));
  }

  @Override
  protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder baseHolder,
      List<Object> payloads) {
    NewsListBean listBean = (NewsListBean) items.get(position);
    final int pos = position;

    BigPicViewHolder holder = (BigPicViewHolder) baseHolder;
    // Position parity is the first guess for the column (position 5 gives column 1). Once the item
    // view is attached to a RecyclerView with a GridLayoutManager, the guess is replaced by that
    // manager's span index. Before the first attach, getParent is null, so the parity guess is
    // used.
    int column = pos % 2;
    View parent = holder.itemView.getParent() instanceof View ? (View) holder.itemView.getParent()
        : null;
    if (parent instanceof androidx.recyclerview.widget.RecyclerView) {
      androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager =
          ((androidx.recyclerview.widget.RecyclerView) parent).getLayoutManager();
      if (layoutManager instanceof androidx.recyclerview.widget.GridLayoutManager) {
        androidx.recyclerview.widget.GridLayoutManager gridLayoutManager =
            (androidx.recyclerview.widget.GridLayoutManager) layoutManager;
        int spanIndex = gridLayoutManager.getSpanSizeLookup().getSpanIndex(pos,
            gridLayoutManager.getSpanCount());
        column = spanIndex;
      }
    }
    // Column 0 gets the 9dp outer margin on the left and 2.5dp on the right. Every other column
    // gets the mirror image, so in a two-column grid the wide margins sit on the outer edges.
    int left = DensityUtil.dip2px(9f);
    int right = DensityUtil.dip2px(2.5f);

    LinearLayout.LayoutParams layoutParams =
        (LinearLayout.LayoutParams) holder.rl_news.getLayoutParams();
    if (layoutParams != null) {
      if (column == 0) {
        layoutParams.leftMargin = left;
        layoutParams.rightMargin = right;
      } else {
        layoutParams.leftMargin = right;
        layoutParams.rightMargin = left;
      }
      // The params object is passed back through setLayoutParams so the changed margins take
      // effect on the next layout.
      holder.rl_news.setLayoutParams(layoutParams);
    }
    // Both the cover and the title open the bean, passing the home value set through setHome.
    NewsListUtil.setNewsJumpWithSearchOrHome(holder.iv_pic_bg, listBean, "", mHome);
    NewsListUtil.setNewsJumpWithSearchOrHome(holder.tv_title, listBean, "", mHome);

    if (listBean.getListPicUrl() != null && listBean.getListPicUrl().size() > 0) {
      String picUrl = listBean.getListPicUrl().get(0);

      // The corner radius is 10dp, converted to pixels.
      CornerTransform transform = new CornerTransform(mInflater.getContext(),
          DensityUtil.dip2px(10));
      //给最上边设置圆角
      transform.setNeedCorner(true, true, false, false);
      // The placeholder shows while the bitmap loads. With no picture URL, no load starts and the
      // view is left as it was.
      RequestOptions myOptions = new RequestOptions().placeholder(R.mipmap.bg_preloadbig).transform(transform);

      Glide.with(mInflater.getContext()).asBitmap().load(picUrl).centerCrop().apply(myOptions).into(holder.iv_pic_bg);
    }
    // Runs on every bind, whether or not a picture was loaded, so the cell height stays fixed.
    adjustPicRatio(holder, parent);
    // The like count is decoded only on API 26 (O) and above, and only for a non-empty string.
    // Otherwise the text is cleared. If decoding throws, the exception is printed and the text
    // keeps its earlier value.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        && listBean.getNewsLikeNumStr() != null && listBean.getNewsLikeNumStr().length() > 0) {
      try {
        holder.tv_guanzhu_num_1.setText(
            AESUtils.decodeFromBase64String(listBean.getNewsLikeNumStr()));
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      holder.tv_guanzhu_num_1.setText("");
    }

    holder.tv_title.setText(listBean.getTitle());
    // When dramas info is null, the episode count, tags and badge keep whatever an earlier bind
    // set on this holder.
    if (listBean.getDramasInfo() != null) {
      holder.tv_duo.setText(listBean.getDramasInfo().getEpisodeCount() + "集");
      holder.tv_stitle.setText(listBean.getDramasInfo().getDramaTagsStr());
      if (listBean.getDramasInfo().isBadgeSwitch()) {
        holder.tv_bar.setVisibility(View.VISIBLE);
        holder.tv_bar.setText(listBean.getDramasInfo().getBadgeText());
        // Color types 1, 2 and 3 each pick one background. Any other value keeps the background
        // from an earlier bind while still showing the badge text.
        if (listBean.getDramasInfo().getBadgeColorType() == 1) {
          holder.tv_bar.setBackgroundResource(R.mipmap.short_icon_bg_cheng);
        }
        if (listBean.getDramasInfo().getBadgeColorType() == 2) {
          holder.tv_bar.setBackgroundResource(R.mipmap.short_icon_bg);
        }

        if (listBean.getDramasInfo().getBadgeColorType() == 3) {
          holder.tv_bar.setBackgroundResource(R.mipmap.short_icon_bg_huan);
        }
      } else {
        holder.tv_bar.setVisibility(View.GONE);
      }
    }

  }

  /**
   * Computes the picture height as 16/9 of one cell's width. Example with 1080px content width,
   * spanCount 2, outerMargin 18 and innerMargin 5: totalMargin = 36 + 10 = 46, cellWidth = (1080 -
   * 46) / 2 = 517, and height = 517 * 16 / 9 = 919.
   */
  private void adjustPicRatio(BigPicViewHolder holder, View parent) {

    final ImageView picView = holder.iv_pic_bg;
    final RelativeLayout picLayout = holder.rl_pic;

    final int outerMargin = DensityUtil.dip2px(9f);
    final int innerMargin = DensityUtil.dip2px(2.5f);

    // Defaults to 2 when the parent is not a grid. contentWidth stays 0 when the parent is not a
    // RecyclerView or has not been measured yet.
    int spanCount = 2;
    int contentWidth = 0;
    if (parent instanceof RecyclerView) {
      final RecyclerView recyclerView = (RecyclerView) parent;
      RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
      if (layoutManager instanceof GridLayoutManager) {
        spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
      }
      contentWidth = recyclerView.getWidth() - recyclerView.getPaddingLeft()
          - recyclerView.getPaddingRight();
    }

    int totalMargin = outerMargin * 2 + (spanCount - 1) * innerMargin * 2;
    if (contentWidth > 0) {
      int cellWidth = (contentWidth - totalMargin) / spanCount;
      int height = (int) (cellWidth * 16f / 9f);
      applyPicRatio(picView, picLayout, height);
      // A measured parent gives an exact width, so the layout listener below is not needed.
      return;
    }

    // Before the parent has a width, the screen width gives an estimated height, so the cell is
    // not drawn with a wrong height while it waits for layout.
    int screenWidth = mInflater.getContext().getResources().getDisplayMetrics().widthPixels;
    int cellWidth = (screenWidth - totalMargin) / spanCount;
    int height = (int) (cellWidth * 16f / 9f);
    applyPicRatio(picView, picLayout, height);

    ViewTreeObserver viewTreeObserver = picView.getViewTreeObserver();
    if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
      // The listener keeps firing on each layout pass until the picture has a non-zero width, then
      // applies the exact height (a 500px width gives 888) and unregisters itself.
      viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          if (picView.getWidth() > 0) {
            int ratioHeight = (int) (picView.getWidth() * 16f / 9f);
            applyPicRatio(picView, picLayout, ratioHeight);
            // Removal goes through the picture's current observer, because the one captured above
            // may no longer be alive.
            picView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          }
        }
      });
    }
  }

  /**
   * Each height is written only when it differs. setLayoutParams requests a new layout, and inside
   * the global layout listener an unconditional write would keep triggering further layout passes.
   */
  private void applyPicRatio(ImageView picView, RelativeLayout picLayout, int targetHeight) {
    ViewGroup.LayoutParams picParams = picView.getLayoutParams();
    if (picParams != null && picParams.height != targetHeight) {
      picParams.height = targetHeight;
      picView.setLayoutParams(picParams);
    }

    ViewGroup.LayoutParams layoutParams = picLayout.getLayoutParams();
    if (layoutParams != null && layoutParams.height != targetHeight) {
      layoutParams.height = targetHeight;
      picLayout.setLayoutParams(layoutParams);
    }
  }

  public void setShowFrom(boolean showFrom) {
    this.showFrom = showFrom;
  }

  /**
   * Each view is looked up once, when the holder is created. Field names do not map one to one
   * onto ids: tv_label2 reads R.id.tv_label1, and iv_pic_1 reads R.id.iv_pic. onBindViewHolder
   * reads only tv_duo, tv_stitle, tv_title, rl_pic, rl_news, iv_pic_bg, tv_guanzhu_num_1 and
   * tv_bar.
   */
  static class BigPicViewHolder extends AbstractViewHolder {

    public TextView tv_label1;
    public TextView tv_label_1;
    public TextView tv_label2;
    public TextView tv_label_2;
    public ImageView iv_yuedu_icon_1;
    public ImageView iv_yuedu_icon_2;
    public RelativeLayout rl_dianzan_1;
    public RelativeLayout rl_dianzan_2;

    public TextView tv_duo;
    public TextView tv_stitle;
    public TextView tv_title;
    public TextView tv_title_1;
    public RelativeLayout rl_1;
    public RelativeLayout rl_2;
    public RelativeLayout rl_pic;
    public RelativeLayout rl_news;
    public LinearLayout rl_media_1;
    public LinearLayout rl_media_2;
    public ImageView iv_pic_1;
    public ImageView iv_pic_2;
    public ImageView iv_pic_bg;
    public ImageView iv_pic_bg_2;
    public ImageView iv_guanzhu_icon_1;
    public ImageView iv_guanzhu_icon_2;
    public ImageView iv_sheet_1;
    public ImageView iv_sheet_2;
    public TextView tv_name_1;
    public TextView tv_name_2;

    public TextView tv_from_1;
    public TextView tv_from_2;

    public TextView tv_guanzhu_1;
    public TextView tv_guanzhu_2;
    public TextView tv_guanzhu_num_1;
    public TextView tv_guanzhu_num_2;

    public TextView tv_yuedu_num_1;
    public TextView tv_yuedu_num_2;
    public ImageView iv_more_1;
    public TextView tv_bar;
    public ImageView iv_more_2;

    public BigPicViewHolder(View itemView) {
      super(itemView);

      tv_label1 = (TextView) this.getView(R.id.tv_label);
      tv_label_1 = (TextView) this.getView(R.id.tv_label_1);

      tv_label2 = (TextView) this.getView(R.id.tv_label1);
      tv_label_2 = (TextView) this.getView(R.id.tv_label_2);
      iv_yuedu_icon_1 = (ImageView) this.getView(R.id.iv_yuedu_icon);
      iv_yuedu_icon_2 = (ImageView) this.getView(R.id.iv_yuedu_icon1);
      rl_dianzan_1 = (RelativeLayout) this.getView(R.id.rl_dianzan_1);
      rl_dianzan_2 = (RelativeLayout) this.getView(R.id.rl_dianzan_2);

      tv_duo = (TextView) this.getView(R.id.tv_duo);
      tv_stitle = (TextView) this.getView(R.id.tv_stitle);
      tv_title = (TextView) this.getView(R.id.tv_title);
      tv_title_1 = (TextView) this.getView(R.id.tv_title1);
      rl_1 = (RelativeLayout) this.getView(R.id.rl_1);
      rl_2 = (RelativeLayout) this.getView(R.id.rl_2);
      rl_pic = (RelativeLayout) this.getView(R.id.rl_pic);
      rl_news = (RelativeLayout) this.getView(R.id.rl_news);
      rl_media_1 = (LinearLayout) this.getView(R.id.rl_media);
      rl_media_2 = (LinearLayout) this.getView(R.id.rl_media1);
      iv_pic_1 = (ImageView) this.getView(R.id.iv_pic);
      iv_pic_2 = (ImageView) this.getView(R.id.iv_pic1);
      iv_pic_bg = (ImageView) this.getView(R.id.iv_pic_bg);
      iv_pic_bg_2 = (ImageView) this.getView(R.id.iv_pic_bg_2);
      iv_guanzhu_icon_1 = (ImageView) this.getView(R.id.iv_guanzhu_icon);
      iv_guanzhu_icon_2 = (ImageView) this.getView(R.id.iv_guanzhu_icon1);
      iv_sheet_1 = (ImageView) this.getView(R.id.iv_sheet);
      iv_sheet_2 = (ImageView) this.getView(R.id.iv_sheet1);
      tv_name_1 = (TextView) this.getView(R.id.tv_name);
      tv_name_2 = (TextView) this.getView(R.id.tv_name1);
      tv_from_1 = (TextView) this.getView(R.id.tv_from);
      tv_from_2 = (TextView) this.getView(R.id.tv_from1);
      tv_guanzhu_1 = (TextView) this.getView(R.id.tv_guanzhu);
      tv_guanzhu_2 = (TextView) this.getView(R.id.tv_guanzhu1);
      tv_guanzhu_num_1 = (TextView) this.getView(R.id.tv_guanzhu_num);
      tv_guanzhu_num_2 = (TextView) this.getView(R.id.tv_guanzhu_num1);
      tv_yuedu_num_1 = (TextView) this.getView(R.id.tv_yuedu_num);
      tv_yuedu_num_2 = (TextView) this.getView(R.id.tv_yuedu_num1);
      iv_more_1 = (ImageView) this.getView(R.id.iv_more);
      tv_bar = (TextView) this.getView(R.id.tv_bar);
      iv_more_2 = (ImageView) this.getView(R.id.iv_more1);

    }
  }

}
