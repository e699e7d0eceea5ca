/*
 * Binds article items to card rows in a RecyclerView, using one layout and one holder type for
 * every row. Each bind reads the item at its position and fills in the cover image, state label,
 * author name and avatar, read count, like count and date. It also wires three actions: a delete
 * button that asks for confirmation and then runs the DeleteNews use case, a like icon that runs
 * LikeNewsDetail and updates the item in place, and a row click that NewsListUtil handles. Callers
 * share the backing list through getData and change it through addAllData and clearData.
 */
package com.ixberix.qidian.adapter.art;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.module.home.news.detail.usecase.DeleteNews;
import com.ixberix.qidian.module.home.news.detail.usecase.LikeNewsDetail;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.util.AESUtils;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.widget.CornerTransform;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.MyDialog;

public class ArtItemAdapter extends RecyclerView.Adapter{
	/**
	 * Holds the caller's list object itself, not a copy, so items appended in addAllData also show
	 * up in the list the caller passed in.
	 */
	public List<NewsListBean> list;
	public LayoutInflater mInflater;
	public Context context;

	public OnCustomClickListener onCustomClickListener;

    /**
     * Starts true and is read again on each bind, so setShowLike changes only the rows bound after
     * the call.
     */
    public boolean showLike  = true;

	public ArtItemAdapter(List<NewsListBean> list, Context context) {
		this.list=list;
		this.context = context;
		mInflater = LayoutInflater.from(context);
	}

	/**
	 * Replaces the list with a new empty one instead of clearing the old one, which leaves the
	 * caller's original list unchanged; no notify call is made here, so the visible rows update
	 * only when the adapter is refreshed elsewhere.
	 */
	public void clearData(){
		this.list = new ArrayList<>();
	}

	public List getData(){
		return list;
	}

	/**
	 * Does nothing for null or empty input; otherwise it notifies only the appended range, for
	 * example 10 existing items plus 5 new ones gives start 10 and count 5.
	 */
	public void addAllData(List moreNewsListBeans){
		if (moreNewsListBeans == null || moreNewsListBeans.isEmpty()) {
			return;
		}
		int start = this.list.size();
		this.list.addAll(moreNewsListBeans);
		notifyItemRangeInserted(start, moreNewsListBeans.size());
	}

	public void setOnCustomClickListener(OnCustomClickListener onCustomClickListener) {
		this.onCustomClickListener = onCustomClickListener;
	}

	public void setShowLike(boolean showLike) {
		this.showLike = showLike;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// viewType is ignored, so every row is inflated from the same card layout.
		return new CenterPicViewHolder(mInflater.inflate(R.layout.item_art,parent,false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position){
		final NewsListBean bean=list.get(position);
		final CenterPicViewHolder bigPicViewHolder = (CenterPicViewHolder) holder;

		// Only the first picture URL is used; with no URLs no load is started and the image view
		// is left as it was.
		if(bean.getListPicUrl() != null && bean.getListPicUrl().size() > 0){
			String imgurl = bean.getListPicUrl().get(0);

			// The 10dp radius is converted to pixels before the corner transform is built.
			CornerTransform transformation = new CornerTransform(mInflater.getContext(), DensityUtil.dip2px( 10.0f));
			//只是绘制左上角和右上角圆角
			transformation.setNeedCorner(true, true, false, false);

			RequestOptions requestOptions = new RequestOptions()
					.placeholder(R.mipmap.bg_preloadbig)
					.transform(transformation);
			Glide.with(mInflater.getContext())
					.asBitmap()
					.load(imgurl)
					.centerCrop()
					.apply(requestOptions)
					.into(bigPicViewHolder.iv_pic_bg);
		}

		// 是否显示删除按钮
		final int state = bean.getState();
		// The delete button and its listener are set up only when the item's delete switch is 1;
		// otherwise the button is hidden.
		if (bean.getNewsDeleteSwitch() == 1) {
			// 显示删除按钮
			bigPicViewHolder.iv_delete.setVisibility(View.VISIBLE);
			bigPicViewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The state label's own text serves as the in-progress flag, so a second tap
					// after a successful delete request shows a toast instead of sending another
					// request.
					if (!TextUtils.equals(bigPicViewHolder.tv_state.getText().toString(), "删除中")) {
						MyDialog myDialog = new MyDialog();
						myDialog.showConfirm(mInflater.getContext(),
								"是否删除此稿件", "",
								"确认", "取消",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// 删除稿件
										DeleteNews deleteNews = new DeleteNews(bean.getId() + "", bean.getMediaAccountId());
										// On success only this holder's label is changed to the
										// grey deleting state; the item stays in the list and the
										// bean is not modified, and errors are silently dropped.
										UseCaseHandler.getInstance().execute(deleteNews, null, new UseCase.UseCaseCallback<DeleteNews.ResponseValues>() {
											@Override
											public void onSuccess(DeleteNews.ResponseValues response) {
												// 显示状态
												bigPicViewHolder.tv_state.setVisibility(View.VISIBLE);
												bigPicViewHolder.tv_state.setBackgroundColor(Color.parseColor("#BFBFBF"));
												bigPicViewHolder.tv_state.setText("删除中");
											}

											@Override
											public void onError() {
											}
										});
									}
								}, new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
									}
								});
					} else {
						ToastUtil.showToast("该稿件正在删除中...");
					}

				}
			});
		} else {
			// 隐藏删除按钮
			bigPicViewHolder.iv_delete.setVisibility(View.GONE);
		}

		// 902 shows a green label, 901 and 900 show an orange label, 801 and 802 set grey label
		// text but keep the label hidden, and any other state hides it.
		if (state == 902) {
			// 已发布
			LogUtil.d(bean.getTitle() + "---显示已发布..");
			bigPicViewHolder.tv_state.setVisibility(View.VISIBLE);
			bigPicViewHolder.tv_state.setBackgroundColor(Color.parseColor("#95DE64"));
			bigPicViewHolder.tv_state.setText("已发布");
		} else if (state == 901) {
			// 发布中
			LogUtil.d(bean.getTitle() + "---显示发布中..");
			bigPicViewHolder.tv_state.setVisibility(View.VISIBLE);
			bigPicViewHolder.tv_state.setBackgroundColor(Color.parseColor("#FFC069"));
			bigPicViewHolder.tv_state.setText("发布中");
		} else if (state == 900) {
			// 审核中
			LogUtil.d(bean.getTitle() + "---显示审核中..");
			bigPicViewHolder.tv_state.setVisibility(View.VISIBLE);
			bigPicViewHolder.tv_state.setBackgroundColor(Color.parseColor("#FFC069"));
			bigPicViewHolder.tv_state.setText("审核中");
		} else if (state == 801) {
			// 未通过
			LogUtil.d(bean.getTitle() + "---显示未通过..");
			bigPicViewHolder.tv_state.setVisibility(View.GONE);
			bigPicViewHolder.tv_state.setBackgroundColor(Color.parseColor("#BFBFBF"));
			bigPicViewHolder.tv_state.setText("未通过");
		} else if (state == 802) {
			// 已撤稿
			bigPicViewHolder.tv_state.setVisibility(View.GONE);
			bigPicViewHolder.tv_state.setBackgroundColor(Color.parseColor("#BFBFBF"));
			bigPicViewHolder.tv_state.setText("已撤稿");
		} else {
			LogUtil.d(bean.getTitle() + "---隐藏");
			bigPicViewHolder.tv_state.setVisibility(View.GONE);
		}

		// Name and avatar are set only when the account name is non-empty; otherwise both views
		// keep what they had.
		if(bean.getMediaAccountNameS() != null && bean.getMediaAccountNameS().length() > 0){
			bigPicViewHolder.tv_name_2.setText(bean.getMediaAccountNameS());

			MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(),
					bean.getMediaAccountAvatar(),
					bigPicViewHolder.iv_sheet);
		}

		// The read icon is shown only together with a non-empty read count, so the count text and
		// the icon appear or disappear as a pair.
		if(bean.getReadNumStr() != null && bean.getReadNumStr().length() > 0){
			bigPicViewHolder.tv_yuedu_num_2.setText(bean.getReadNumStr() + "");
			bigPicViewHolder.iv_yuedu_icon.setVisibility(View.VISIBLE);
		} else {
			bigPicViewHolder.tv_yuedu_num_2.setText("");
			bigPicViewHolder.iv_yuedu_icon.setVisibility(View.GONE);
		}

		LogUtil.d("title = "+bean.getTitle() + "---" + bean.getLikeNumStr());

		if (showLike) {
			// A count of "0" is treated the same as an empty count and shows the fixed like label;
			// a real count is decoded only on API 26 and above, and a decode failure prints the
			// stack trace and leaves the text as it was.
			if(bean.getNewsLikeNumStr() != null && bean.getNewsLikeNumStr().length() > 0 && !TextUtils.equals("0", bean.getNewsLikeNumStr())){
				if (Build.VERSION.SDK_INT >= 26) {
					if(bean.getNewsLikeNumStr() != null && bean.getNewsLikeNumStr().length() > 0){
						try {
							String str = AESUtils.decodeFromBase64String(bean.getNewsLikeNumStr());
							bigPicViewHolder.tv_guanzhu_num_2.setText(str);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				} else {
					bigPicViewHolder.tv_guanzhu_num_2.setText("点赞");
				}

			} else {
				bigPicViewHolder.tv_guanzhu_num_2.setText("点赞");
			}
			if (bean.getNewsIsLike() == 1) {
				bigPicViewHolder.iv_guanzhu_icon_2.setBackgroundResource(R.mipmap.iv_me_like_press);
			} else {
				bigPicViewHolder.iv_guanzhu_icon_2.setBackgroundResource(R.mipmap.iv_me_left_guanzhu_normal);
			}
		} else {
			bigPicViewHolder.iv_guanzhu_icon_2.setVisibility(View.GONE);
			bigPicViewHolder.tv_guanzhu_num_2.setVisibility(View.GONE);
		}
		bigPicViewHolder.tv_title.setText(bean.getTitle());

		// The listener is attached even when showLike is false and the icon is hidden.
		bigPicViewHolder.iv_guanzhu_icon_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A signed-out user gets a toast and is sent to LoginActivity; no request is made.
				if (ProjectApplication.getCurrentUser() != null) {
					// Liking is allowed only when the item's like switch is 1; otherwise a toast
					// explains why.
					if (bean.getLikeSwitch() == 1) {
						final LikeNewsDetail useCase = new LikeNewsDetail(bean.getId()+"", false, bean.getIsOriginal());
						// The key follows the current local flag: a liked item sends remove, and
						// any other value sends add.
						if(bean.getNewsIsLike() == 1){
							useCase.setKey("remove");
						}else{
							useCase.setKey("add");
						}
						UseCaseHandler.getInstance().execute(useCase, null, new UseCase.UseCaseCallback<LikeNewsDetail.ResponseValues>() {
							@Override
							public void onSuccess(LikeNewsDetail.ResponseValues response) {
								// If the response is null, str stays empty and the label falls
								// back to the like text; the bean's count string is overwritten
								// only from a non-null response.
								String str = "";
								if(response != null){
									str = response.getNewsLikeNumStr();
									bean.setNewsLikeNumStr(response.getNewsLikeNumStr());
								}
								// The local flag is flipped only after the server reports success,
								// so the next tap sends the opposite key and a failed request
								// changes nothing.
								if(bean.getNewsIsLike() == 1){
									bean.setNewsIsLike(0);
								}else{
									bean.setNewsIsLike(1);
								}
								if(bean.getNewsIsLike() == 1){
									bigPicViewHolder.iv_guanzhu_icon_2.setBackgroundResource(R.mipmap.iv_me_like_press);
								} else {
									bigPicViewHolder.iv_guanzhu_icon_2.setBackgroundResource(R.mipmap.iv_me_left_guanzhu_normal);
								}
								if(!TextUtils.isEmpty(str)){
									if (Build.VERSION.SDK_INT >= 26) {
										if(bean.getNewsLikeNumStr() != null && bean.getNewsLikeNumStr().length() > 0){
											try {
												bigPicViewHolder.tv_guanzhu_num_2.setText(AESUtils.decodeFromBase64String(bean.getNewsLikeNumStr()));
											} catch (Exception e) {
												e.printStackTrace();
											}
										}
									} else {
										// Unlike the bind path, which shows the like text here,
										// devices below API 26 get an empty count after a
										// successful toggle.
										bigPicViewHolder.tv_guanzhu_num_2.setText("");
									}
								} else {
									bigPicViewHolder.tv_guanzhu_num_2.setText("点赞");
								}
							}
							@Override
							public void onError() {
							}
						});
					} else {
						ToastUtil.showToast("只有发布成功的作品可以点赞！");
					}
				} else {
					ToastUtil.showToast("登录账号,体验更多功能");
					Intent intent = new Intent(mInflater.getContext(), LoginActivity.class);
					IntentUtil.startIntent(mInflater.getContext(), intent);
				}
			}
		});

		// NewsListUtil formats the creation time into the date view.
		NewsListUtil.setNewsDate(bigPicViewHolder.tv_date, bean.getCreateTime());

		// The row click is delegated with empty strings for the last two arguments.
		NewsListUtil.setNewsJumpWithSearchOrHome(bigPicViewHolder.itemView, bean, "", "");

        MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(),
                bean.getMediaAccountAvatar(),
                bigPicViewHolder.iv_sheet);
        bigPicViewHolder.tv_title.setText(bean.getTitle());
	}
	
	@Override
	public int getItemCount() {
		// A null list reports zero rows, so the adapter can exist before its data is set.
		if(list == null){
			return 0;
		}
		return list.size();
	}

	/**
	 * Each view is looked up through getView in a field initializer, which Java runs after
	 * super(itemView), so the lookup happens once per holder and not on every bind.
	 */
	static class CenterPicViewHolder extends AbstractViewHolder {
		public TextView tv_title = getView(R.id.tv_title);
		public TextView tv_name_2 = getView(R.id.tv_name);
		public RelativeLayout rl_1 = getView(R.id.rl_1);
		public RelativeLayout rl_2 = getView(R.id.rl_2);
		public ImageView iv_pic_1 = getView(R.id.iv_pic);
		public ImageView iv_sheet = getView(R.id.iv_sheet);
		public ImageView iv_pic_bg = getView(R.id.iv_pic_bg);
		public ImageView iv_pic_bg_2 = getView(R.id.iv_pic_bg_2);

		public TextView tv_yuedu_num_2 = getView(R.id.tv_yuedu_num);
		public TextView tv_guanzhu_num_2 = getView(R.id.tv_guanzhu_num);
        public ImageView iv_guanzhu_icon_2 = getView(R.id.iv_guanzhu_icon);
        public TextView tv_state =  getView(R.id.tv_state);
        public TextView tv_date =  getView(R.id.tv_date);
		public ImageView iv_delete =  getView(R.id.iv_delete);
        public ImageView iv_yuedu_icon =  getView(R.id.iv_yuedu_icon);

		public CenterPicViewHolder(View itemView) {
			super(itemView);
		}
	}
}
