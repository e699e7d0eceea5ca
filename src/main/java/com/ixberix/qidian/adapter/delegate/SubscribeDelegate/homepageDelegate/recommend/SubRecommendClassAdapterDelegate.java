/*
 * Renders one RecyclerView card of up to four recommended media accounts, taken from a
 * NewsListBean whose list type is 511. onBindViewHolder sets the card title, then walks the bean's
 * nested list and fills slot 1–4 of the holder by index: avatar, name, verify badge and a follow
 * button. Tapping an avatar opens the detail screen with a SubscriptionBean built from that item.
 * Tapping follow sends a "subscribe" use case when a user is logged in and opens the login screen
 * otherwise. The "more" view opens the subscription class screen, and the refresh view posts a
 * RecommendRefreshEvent carrying the row's adapter position.
 */
package com.ixberix.qidian.adapter.delegate.SubscribeDelegate.homepageDelegate.recommend;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.eventbus.RecommendRefreshEvent;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.subscription.detail.SubscriptionDetailActivity;
import com.ixberix.qidian.module.subscription.mysubscription.SubscriptionClassActivity;
import com.ixberix.qidian.module.subscription.usecase.SubData;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**我的订阅----->推荐分页 单个专题信息Adapter
 *
 */
public class SubRecommendClassAdapterDelegate extends AdapterDelegate<List> {
	/**
	 * Click listener handed in through setListener; the binding below registers its own view
	 * listeners directly on the holder's views.
	 */
	private OnCustomClickListener mListener;
	/**
	 * Starts false; hintFollower is the only shown code that changes it, and it only ever sets it
	 * to true.
	 */
	private boolean isShowFollower = false;

	/**
	 * Keyword held by setKeyWord; it stays null until that setter is called.
	 */
	private String key;
	public SubRecommendClassAdapterDelegate(LayoutInflater layoutInflater) {
		super(layoutInflater);
	}
	public void setListener(OnCustomClickListener listener) {
		mListener = listener;
	}
	public void hintFollower() {
		isShowFollower = true;
	}
	public void setKeyWord(String key) {
		this.key = key;
	}
	@Override
	protected boolean isForViewType(List items, int position) {
		Object o = items.get(position);
		return o.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean)o).getListType() == 511;
	}

	@Override
	protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		// Inflates with attachToRoot false because RecyclerView attaches the row itself; the
		// holder looks up every slot view once, so binds only reuse them.
		return new SubRecommendClassAdapterDelegate.MoreViewHolder(mInflater.inflate(R.layout.item_sub_recommend_class, parent, false));
	}

	@Override
	protected void onBindViewHolder(final List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
		// The cast holds because this delegate only creates MoreViewHolder rows, and isForViewType
		// only accepts NewsListBean items, which makes the cast on the next line safe too.
		final SubRecommendClassAdapterDelegate.MoreViewHolder moreViewHolder = (SubRecommendClassAdapterDelegate.MoreViewHolder) holder;

		final NewsListBean bean = (NewsListBean) items.get(position);
		moreViewHolder.tv_card_title.setText(bean.getTitle());
		// With no nested list, every slot is skipped; only the title, the "more" view and the
		// refresh view are wired for this bind.
		if (bean.getmNewsList()!=null) {

			// Each index selects one fixed slot through the if blocks below. Indexes 4 and up
			// match no block, so a list of six accounts still shows only the first four.
			for (int i = 0; i < bean.getmNewsList().size(); i++) {
				// Captured as final so the click and callback classes below read this exact item
				// later. They then see any follow state that onSuccess has written into it.
				final NewsListBean subscriptionBean = bean.getmNewsList().get(i);
				if (i==0) {
					moreViewHolder.iv_1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							//点击头像进入详情
							Intent intent = new Intent(mInflater.getContext(), SubscriptionDetailActivity.class);
							// Built inside the click rather than at bind time, so the detail
							// screen gets the follow flag as it stands when the avatar is tapped.
							SubscriptionBean bean = new SubscriptionBean();
							bean.setAccountId(subscriptionBean.getMediaAccountId());
							bean.setAccountName(subscriptionBean.getMediaAccountName());
							bean.setAvatar(subscriptionBean.getMediaAccountAvatar());
							// The area id is turned into a String by concatenation because
							// setmAreaId takes text.
							bean.setmAreaId(subscriptionBean.getMediaAreaId()+"");
							bean.setIsSubscribed(subscriptionBean.getMediaIsSubscribe());
							intent.putExtra("subscriptionBean",bean);
                            IntentUtil.startIntent(mInflater.getContext(),intent);
						}
					});


					// Only "0", "1" and "2" are handled. "0" hides the badge, and "1" and "2" show
					// it with different mipmaps. Any other value, including null, leaves the
					// badge's visibility and background as the previous bind left them.
					if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "0")) {
						moreViewHolder.iv_renzheng_1.setVisibility(View.GONE);
					}
					if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "1")){
						moreViewHolder.iv_renzheng_1.setVisibility(View.VISIBLE);
						moreViewHolder.iv_renzheng_1.setBackgroundResource(R.mipmap.iv_huang_renzheng);
					}
					if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "2")){
						moreViewHolder.iv_renzheng_1.setVisibility(View.VISIBLE);
						moreViewHolder.iv_renzheng_1.setBackgroundResource(R.mipmap.iv_lan_renzheng);
					}

					moreViewHolder.tv_1.setText(subscriptionBean.getMediaAccountName());
					// A subscribe value of 1 selects the button and shows "进入". Any other value
					// leaves it unselected and shows "关注". For example, 0 gives an unselected "关注"
					// button.
					moreViewHolder.tv_subscribe_1.setSelected(subscriptionBean.getMediaIsSubscribe() == 1);
					moreViewHolder.tv_subscribe_1.setText(subscriptionBean.getMediaIsSubscribe() == 1 ? "进入" : "关注");

					// Slot 1 loads its avatar through MyGlideUtils.loadIvCircleBitmap, while slots
					// 2–4 call Glide directly with no transform.
					MyGlideUtils.loadIvCircleBitmap( mInflater.getContext(),subscriptionBean.getMediaAccountAvatar(),moreViewHolder.iv_1);
					

					moreViewHolder.tv_subscribe_1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// The login check runs on each tap, not at bind time, so logging in
							// while the card is on screen takes effect without a rebind.
							if (ProjectApplication.getCurrentUser() != null) {
								SubData detailData = new SubData();
								final String ids=subscriptionBean.getMediaOpenId();
								final String name=subscriptionBean.getMediaAccountName();
								// SubData runs through the shared UseCaseHandler with the
								// account's open id and the action "subscribe". The result arrives
								// in the callback below, which writes to the holder captured at
								// bind time.
								UseCaseHandler.getInstance().execute(detailData,
										new SubData.RequestValues(ids, "subscribe"),
										new UseCase.UseCaseCallback<SubData.ResponseValue>() {
									@Override
									public void onSuccess(SubData.ResponseValue response) {
										// Both outcomes are reported to SmcicUtil.follow with the
										// same id and name, and only the last flag differs.
										// Success also stores the follow in the bean, so a later
										// bind shows it.
										SmcicUtil.follow(ids,name,true);
										subscriptionBean.setMediaIsSubscribe(1);
										moreViewHolder.tv_subscribe_1.setSelected(true);
										moreViewHolder.tv_subscribe_1.setText("进入");
									}

									@Override
									public void onError() {
										// On failure the bean and the button stay unchanged, so
										// the button still reads "关注" and the user can tap it
										// again.
										SmcicUtil.follow(ids,name,false);
										ToastUtil.showToast("关注失败");
									}
								});
							} else {
								// No request is sent without a user; the toast is shown and then
								// LoginActivity is started from the inflater's context.
								ToastUtil.showToast("登录账号,体验更多功能");
								Intent intent = new Intent(mInflater.getContext(), LoginActivity.class);
								IntentUtil.startIntent(mInflater.getContext(), intent);
							}
						}
					});
				}
				// Slot 2 repeats slot 1's wiring against the _2 views; only the avatar loading
				// differs.
				if (i==1) {
					moreViewHolder.iv_2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							//点击头像进入详情
							Intent intent = new Intent(mInflater.getContext(), SubscriptionDetailActivity.class);
							SubscriptionBean bean = new SubscriptionBean();
							bean.setAccountId(subscriptionBean.getMediaAccountId());
							bean.setAccountName(subscriptionBean.getMediaAccountName());
							bean.setAvatar(subscriptionBean.getMediaAccountAvatar());
							bean.setmAreaId(subscriptionBean.getMediaAreaId()+"");
							bean.setIsSubscribed(subscriptionBean.getMediaIsSubscribe());
							intent.putExtra("subscriptionBean",bean);
                            IntentUtil.startIntent(mInflater.getContext(),intent);
						}
					});


					if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "0")) {
						moreViewHolder.iv_renzheng_2.setVisibility(View.GONE);
					}
					if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "1")){
						moreViewHolder.iv_renzheng_2.setVisibility(View.VISIBLE);
						moreViewHolder.iv_renzheng_2.setBackgroundResource(R.mipmap.iv_huang_renzheng);
					}
					if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "2")){
						moreViewHolder.iv_renzheng_2.setVisibility(View.VISIBLE);
						moreViewHolder.iv_renzheng_2.setBackgroundResource(R.mipmap.iv_lan_renzheng);
					}

					moreViewHolder.tv_2.setText(subscriptionBean.getMediaAccountName());
					moreViewHolder.tv_subscribe_2.setSelected(subscriptionBean.getMediaIsSubscribe() == 1);
					moreViewHolder.tv_subscribe_2.setText(subscriptionBean.getMediaIsSubscribe() == 1 ? "进入" : "关注");

					// Loads the avatar URL into iv_2 as is, with no circle crop, unlike slot 1.
					Glide.with(mInflater.getContext())
							.load(subscriptionBean.getMediaAccountAvatar())
							.into(moreViewHolder.iv_2);


					moreViewHolder.tv_subscribe_2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							if (ProjectApplication.getCurrentUser() != null) {
								SubData detailData = new SubData();
								final String ids=subscriptionBean.getMediaOpenId();
								final String name=subscriptionBean.getMediaAccountName();
								UseCaseHandler.getInstance().execute(detailData,
										new SubData.RequestValues(ids, "subscribe"),
										new UseCase.UseCaseCallback<SubData.ResponseValue>() {
									@Override
									public void onSuccess(SubData.ResponseValue response) {
										// Like slot 1, the flag is stored in the bean before the
										// button is updated, so a later bind of this row keeps the
										// followed state.
										SmcicUtil.follow(ids,name,true);
										subscriptionBean.setMediaIsSubscribe(1);
										moreViewHolder.tv_subscribe_2.setSelected(true);
										moreViewHolder.tv_subscribe_2.setText("进入");
									}

									@Override
									public void onError() {
										SmcicUtil.follow(ids,name,false);
										ToastUtil.showToast("关注失败");
									}
								});
							} else {
								ToastUtil.showToast("登录账号,体验更多功能");
								Intent intent = new Intent(mInflater.getContext(), LoginActivity.class);
								IntentUtil.startIntent(mInflater.getContext(), intent);
							}
						}
					});
				}
				// Slot 3 repeats the same wiring against the _3 views and loads its avatar with
				// plain Glide.
				if (i==2) {
					moreViewHolder.iv_3.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							//点击头像进入详情
							Intent intent = new Intent(mInflater.getContext(), SubscriptionDetailActivity.class);
							SubscriptionBean bean = new SubscriptionBean();
							bean.setAccountId(subscriptionBean.getMediaAccountId());
							bean.setAccountName(subscriptionBean.getMediaAccountName());
							bean.setAvatar(subscriptionBean.getMediaAccountAvatar());
							bean.setmAreaId(subscriptionBean.getMediaAreaId()+"");
							bean.setIsSubscribed(subscriptionBean.getMediaIsSubscribe());
							intent.putExtra("subscriptionBean",bean);
                            IntentUtil.startIntent(mInflater.getContext(),intent);
						}
					});


					if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "0")) {
						moreViewHolder.iv_renzheng_3.setVisibility(View.GONE);
					}
					if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "1")){
						moreViewHolder.iv_renzheng_3.setVisibility(View.VISIBLE);
						moreViewHolder.iv_renzheng_3.setBackgroundResource(R.mipmap.iv_huang_renzheng);
					}
					if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "2")){
						moreViewHolder.iv_renzheng_3.setVisibility(View.VISIBLE);
						moreViewHolder.iv_renzheng_3.setBackgroundResource(R.mipmap.iv_lan_renzheng);
					}

					moreViewHolder.tv_3.setText(subscriptionBean.getMediaAccountName());
					moreViewHolder.tv_subscribe_3.setSelected(subscriptionBean.getMediaIsSubscribe() == 1);
					moreViewHolder.tv_subscribe_3.setText(subscriptionBean.getMediaIsSubscribe() == 1 ? "进入" : "关注");

					Glide.with(mInflater.getContext())
							.load(subscriptionBean.getMediaAccountAvatar())
							.into(moreViewHolder.iv_3);


					moreViewHolder.tv_subscribe_3.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							if (ProjectApplication.getCurrentUser() != null) {
								SubData detailData = new SubData();
								final String ids=subscriptionBean.getMediaOpenId();
								final String name=subscriptionBean.getMediaAccountName();
								UseCaseHandler.getInstance().execute(detailData,
										new SubData.RequestValues(ids, "subscribe"),
										new UseCase.UseCaseCallback<SubData.ResponseValue>() {
									@Override
									public void onSuccess(SubData.ResponseValue response) {
										SmcicUtil.follow(ids,name,true);
										subscriptionBean.setMediaIsSubscribe(1);
										moreViewHolder.tv_subscribe_3.setSelected(true);
										moreViewHolder.tv_subscribe_3.setText("进入");
									}

									@Override
									public void onError() {
										SmcicUtil.follow(ids,name,false);
										ToastUtil.showToast("关注失败");
									}
								});
							} else {
								ToastUtil.showToast("登录账号,体验更多功能");
								Intent intent = new Intent(mInflater.getContext(), LoginActivity.class);
								IntentUtil.startIntent(mInflater.getContext(), intent);
							}
						}
					});
				}
				// Slot 4 is the last slot handled. Any further list entries reach no branch and
				// are not displayed.
				if (i==3) {
					moreViewHolder.iv_4.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							//点击头像进入详情
							Intent intent = new Intent(mInflater.getContext(), SubscriptionDetailActivity.class);
							SubscriptionBean bean = new SubscriptionBean();
							bean.setAccountId(subscriptionBean.getMediaAccountId());
							bean.setAccountName(subscriptionBean.getMediaAccountName());
							bean.setAvatar(subscriptionBean.getMediaAccountAvatar());
							bean.setmAreaId(subscriptionBean.getMediaAreaId()+"");
							bean.setIsSubscribed(subscriptionBean.getMediaIsSubscribe());
							intent.putExtra("subscriptionBean",bean);
                            IntentUtil.startIntent(mInflater.getContext(),intent);
						}
					});


					if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "0")) {
						moreViewHolder.iv_renzheng_4.setVisibility(View.GONE);
					}
					if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "1")){
						moreViewHolder.iv_renzheng_4.setVisibility(View.VISIBLE);
						moreViewHolder.iv_renzheng_4.setBackgroundResource(R.mipmap.iv_huang_renzheng);
					}
					if (TextUtils.equals(subscriptionBean.getMediaIsVerify(), "2")){
						moreViewHolder.iv_renzheng_4.setVisibility(View.VISIBLE);
						moreViewHolder.iv_renzheng_4.setBackgroundResource(R.mipmap.iv_lan_renzheng);
					}

					moreViewHolder.tv_4.setText(subscriptionBean.getMediaAccountName());
					moreViewHolder.tv_subscribe_4.setSelected(subscriptionBean.getMediaIsSubscribe() == 1);
					moreViewHolder.tv_subscribe_4.setText(subscriptionBean.getMediaIsSubscribe() == 1 ? "进入" : "关注");

					Glide.with(mInflater.getContext())
							.load(subscriptionBean.getMediaAccountAvatar())
							.into(moreViewHolder.iv_4);


					moreViewHolder.tv_subscribe_4.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							if (ProjectApplication.getCurrentUser() != null) {
								SubData detailData = new SubData();
								final String ids=subscriptionBean.getMediaOpenId();
								final String name=subscriptionBean.getMediaAccountName();
								UseCaseHandler.getInstance().execute(detailData,
										new SubData.RequestValues(ids, "subscribe"),
										new UseCase.UseCaseCallback<SubData.ResponseValue>() {
									@Override
									public void onSuccess(SubData.ResponseValue response) {
										SmcicUtil.follow(ids,name,true);
										subscriptionBean.setMediaIsSubscribe(1);
										moreViewHolder.tv_subscribe_4.setSelected(true);
										moreViewHolder.tv_subscribe_4.setText("进入");
									}

									@Override
									public void onError() {
										SmcicUtil.follow(ids,name,false);
										ToastUtil.showToast("关注失败");
									}
								});
							} else {
								ToastUtil.showToast("登录账号,体验更多功能");
								Intent intent = new Intent(mInflater.getContext(), LoginActivity.class);
								IntentUtil.startIntent(mInflater.getContext(), intent);
							}
						}
					});
				}

			}
		}

		// Wired on every bind whatever the list holds. It opens SubscriptionClassActivity with
		// showTag "more", which that screen reads.
		moreViewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(mInflater.getContext(), SubscriptionClassActivity.class);
				intent.putExtra("showTag", "more");
				IntentUtil.startIntent(mInflater.getContext(), intent);
			}
		});

		//换一换
        moreViewHolder.ll_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
				RecommendRefreshEvent event = new RecommendRefreshEvent();
				// The position is the one captured when this row was bound. If rows move without a
				// rebind, the event still carries the old index. Receivers of the event use this
				// value to tell which card asked for a new set.
				event.position = position;
                EventBus.getDefault().post(event);
            }
        });

    }


	/**
	 * Caches the card title, the "more" and refresh views and, for each of four slots, a name,
	 * follow button, verify badge and avatar.
	 */
	static class MoreViewHolder extends AbstractViewHolder {
		public LinearLayout ll_1,ll_2,ll_3,ll_4;
		public TextView tv_card_title,tv_switch,tv_more,tv_1,tv_2,tv_3,tv_4,tv_subscribe_1,
				tv_subscribe_2,tv_subscribe_3,tv_subscribe_4;
		public ImageView iv_renzheng_1,iv_renzheng_2,iv_renzheng_3, iv_renzheng_4;
		public LinearLayout ll_refresh;
		public ImageView iv_1,iv_2,iv_3,iv_4;

		public MoreViewHolder(View itemView) {
			super(itemView);
			// Each view is found through getView by its layout id and cast to the type that the
			// layout's view is expected to have.
			tv_card_title = (TextView) getView(R.id.tv_card_title);
			tv_switch = (TextView) getView(R.id.tv_switch);
			tv_more = (TextView) getView(R.id.tv_more);

			tv_1 = (TextView) getView(R.id.tv_1);
			tv_2 = (TextView) getView(R.id.tv_2);
			tv_3 = (TextView) getView(R.id.tv_3);
			tv_4 = (TextView) getView(R.id.tv_4);


			ll_refresh = (LinearLayout)getView(R.id.ll_refresh);

			//未关注，已关注
			tv_subscribe_1 =  (TextView) getView(R.id.tv_subscribe_1);
			// Follow buttons 2–4 are the views whose selected state and text onBindViewHolder and
			// the subscribe callbacks switch.
			tv_subscribe_2 =  (TextView) getView(R.id.tv_subscribe_2);
			tv_subscribe_3 =  (TextView) getView(R.id.tv_subscribe_3);
			tv_subscribe_4 =  (TextView) getView(R.id.tv_subscribe_4);

			//认证图标
			iv_renzheng_1 = (ImageView)getView(R.id.iv_renzheng_1);
			// Badges 2–4 are shown or hidden by the verify value of their slot's item.
			iv_renzheng_2 = (ImageView)getView(R.id.iv_renzheng_2);
			iv_renzheng_3 = (ImageView)getView(R.id.iv_renzheng_3);
			iv_renzheng_4 = (ImageView)getView(R.id.iv_renzheng_4);

			//头像
			iv_1 = (ImageView)getView(R.id.iv_1);
			// Avatars 2–4 double as the tap targets that open the detail screen for their slot.
			iv_2 = (ImageView)getView(R.id.iv_2);
			iv_3 = (ImageView)getView(R.id.iv_3);
			iv_4 = (ImageView)getView(R.id.iv_4);

		}

	}

}
