/*
 * Drives several news list screens by running use cases through the shared UseCaseHandler and
 * forwarding the results to a view. Each constructor binds itself to its view; the
 * FlipListFragment overload stores the view in flipListFragment, which only the two flip methods
 * use, and the others store it in mView. Refresh methods call showListData with false to replace
 * content, and load methods pass true to append; an empty or null load result leads to showNoMore.
 * Class, county and drama ids are set on the single GetNews instance that every GetNews request
 * here uses.
 */
package com.ixberix.qidian.module.home.news.list;

import com.ixberix.qidian.bean.HotFeedBackInfoBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.module.home.news.list.usecase.GetNews;
import com.ixberix.qidian.module.home.news.list.usecase.NewsFeedbackComment;
import com.ixberix.qidian.module.home.news.list.usecase.PutFankui;
import com.ixberix.qidian.module.home.topic.TopicNewsListFragment;
import com.ixberix.qidian.module.hotline.normal.usecase.FollowUser;
import com.ixberix.qidian.module.online.video.huikan.HuiKanListFragment;
import com.ixberix.qidian.module.subscription.mysubscription.usecase.GetSquareMain;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.util.ToastUtil;

public class NewsListPresenter implements NewsListContract.Presenter {

	/**
	 * Target of the general list, square, follow and feedback callbacks; most of them check it for
	 * null before use.
	 */
	private NewsListContract.View mView;
	private FlipListFragment flipListFragment;
	private HuiKanListFragment huikanView;
	/**
	 * Null when the presenter is built with GetSquareMain, and then setClassId, setCountyId and
	 * setDramaId do nothing.
	 */
	private GetNews mGetNews;
	private GetSquareMain getSquareMain;
	/**
	 * Holds the last class id given to setClassId or setId.
	 */
	private String id = "";

	/**
	 * Java overload resolution picks this constructor whenever the argument's static type is
	 * FlipListFragment, so that fragment receives the flip callbacks and mView stays null.
	 */
	public NewsListPresenter(FlipListFragment view, GetNews newsUseCase) {
		this.flipListFragment = view;
		view.bindPresenter(this);
		this.mGetNews = newsUseCase;

	}

	public NewsListPresenter(NewsListContract.View view,  GetNews newsUseCase) {
		this.mView = view;
		view.bindPresenter(this);
		this.mGetNews = newsUseCase;
	}
	public NewsListPresenter(NewsListContract.View view, GetSquareMain newsUseCase) {
		this.mView = view;
		view.bindPresenter(this);
		this.getSquareMain = newsUseCase;
	}
	public void follow(final NewsListBean newsListBean, final int position) {
		// Following needs the feedback info on the bean; without it, only an error toast is shown.
		if (newsListBean.getFeedback() != null) {
			final HotFeedBackInfoBean hotFeedBackInfoBean = newsListBean.getFeedback();
			UseCaseHandler.getInstance().execute(new FollowUser(hotFeedBackInfoBean.getOid(), hotFeedBackInfoBean.isAttentive()), null, new UseCase.UseCaseCallback<FollowUser.ResponseValues>() {
				@Override
				public void onSuccess(FollowUser.ResponseValues response) {
					if (response.getNewsListBeans().isSuccess()) {
						// On success the local attentive flag is set to the opposite of the value
						// that was sent, then the view redraws that position.
						newsListBean.getFeedback().setAttentive(!hotFeedBackInfoBean.isAttentive());
						mView.showFollowSuccess(position);
					} else {
						ToastUtil.showToast("关注失败");
					}
				}

				@Override
				public void onError() {
					ToastUtil.showToast("关注失败");
				}
			});
		} else {
			ToastUtil.showToast("获取部门信息失败");
		}

	}

	public NewsListPresenter(NewsListFragment view,  GetNews newsUseCase) {
		this.mView = view;
		view.bindPresenter(this);
		this.mGetNews = newsUseCase;
	}

	public NewsListPresenter(TopicNewsListFragment view,  GetNews newsUseCase) {
		this.mView = view;
		view.bindPresenter(this);
		this.mGetNews = newsUseCase;
	}

	@Override
	public void start() {

	}

	@Override
	public void refreshData(boolean isForceUpdate) {
		// The second argument is false for refreshes and true for load-more requests; the first
		// passes the force-update flag through.
		GetNews.RequestValues requestValues = new GetNews.RequestValues(isForceUpdate, false);
		UseCaseHandler.getInstance().execute(mGetNews, requestValues, new UseCase.UseCaseCallback<GetNews.ResponseValues>() {
			@Override
			public void onSuccess(GetNews.ResponseValues response) {
				List data = response.getData();
				if (mView != null) {
					mView.refreshComplete();
					// When a drama id is set, type 89 entries are flattened. For example, [A(1),
					// B(89 holding c, d), E(2)] becomes [A, c, d, E], with c and d retagged as 89.
					if (mGetNews.getDramaId() != null && mGetNews.getDramaId().length() > 0) {
						List<NewsListBean> newdata = new ArrayList<>();
						for (int i = 0; i < data.size(); i++) {
							NewsListBean bean = (NewsListBean) data.get(i);
							if (bean.getListType() != 89) {
								newdata.add(bean);
							} else if (bean.getListType() == 89) {
								List<NewsListBean> list = bean.getmNewsList();
								for (NewsListBean b : list) {
									b.setListType(89);
								}
								newdata.addAll(list);
							}
						}
						mView.showListData(newdata, false);
					} else {
						mView.showListData(data, false);
					}

				}
			}

			@Override
			public void onError() {
				if (mView != null) {
					mView.refreshComplete();
					mView.showNetError();
				}
			}
		});
	}



	@Override
	public void refreshFlipData(boolean isForceUpdate) {
		GetNews.RequestValues requestValues = new GetNews.RequestValues(isForceUpdate, false);
		UseCaseHandler.getInstance().execute(mGetNews, requestValues, new UseCase.UseCaseCallback<GetNews.ResponseValues>() {
			@Override
			public void onSuccess(GetNews.ResponseValues response) {
				List data = response.getData();
				if (flipListFragment != null) {
					// The refresh indicator is closed before the new pages replace the old ones,
					// on success and on error alike.
					flipListFragment.refreshComplete();
					flipListFragment.showListData(data, false);
				}
			}

			@Override
			public void onError() {
				if (flipListFragment != null) {
					flipListFragment.refreshComplete();
					flipListFragment.showNetError();
				}
			}
		});
	}


	@Override
	public void refreshSquareData(boolean isForceUpdate) {
		// Square requests pass false here and true in loadSquareData, matching refresh versus
		// load-more.
		GetSquareMain.RequestValues requestValues = new GetSquareMain.RequestValues(false);
		UseCaseHandler.getInstance().execute(getSquareMain, requestValues, new UseCase.UseCaseCallback<GetSquareMain.ResponseValues>() {
			@Override
			public void onSuccess(GetSquareMain.ResponseValues response) {
				List data = response.getData();
				if (mView != null) {
					mView.refreshComplete();
					mView.showListData(data, false);
				}
			}

			@Override
			public void onError() {
				if (mView != null) {
					mView.refreshComplete();
					mView.showNetError();
				}
			}
		});
	}
	@Override
	public void loadFlipData() {
		GetNews.RequestValues requestValues = new GetNews.RequestValues(false, true);
		UseCaseHandler.getInstance().execute(mGetNews, requestValues, new UseCase.UseCaseCallback<GetNews.ResponseValues>() {
			@Override
			public void onSuccess(GetNews.ResponseValues response) {
				List data = response.getData();
				if (flipListFragment != null) {
					// An empty or null batch is treated as the end of the pages.
					if (data != null && data.size() > 0) {
						flipListFragment.showListData(data, true);
					} else {
						flipListFragment.showNoMore();
					}
				}
			}

			@Override
			public void onError() {
				if (flipListFragment != null) {
					flipListFragment.showLoadingFooter(false);
				}
			}
		});

	}

	@Override
	public void loadSquareData() {
		GetSquareMain.RequestValues requestValues = new GetSquareMain.RequestValues(true);
		UseCaseHandler.getInstance().execute(getSquareMain, requestValues, new UseCase.UseCaseCallback<GetSquareMain.ResponseValues>() {
			@Override
			public void onSuccess(GetSquareMain.ResponseValues response) {
				List data = response.getData();
				if (mView != null) {
					// The footer is hidden only when items arrive; an empty batch goes straight to
					// showNoMore.
					if (data != null && data.size() > 0) {
						mView.showLoadingFooter(false);

						mView.showListData(data, true);
					} else {
						mView.showNoMore();
					}
				}
			}

			@Override
			public void onError() {
				if (mView != null) {
					mView.showLoadingFooter(false);
				}
			}
		});

	}
	@Override
	public void refreshHuiKanData(boolean isForceUpdate) {
		GetNews.RequestValues requestValues = new GetNews.RequestValues(isForceUpdate, false);
		UseCaseHandler.getInstance().execute(mGetNews, requestValues, new UseCase.UseCaseCallback<GetNews.ResponseValues>() {
			@Override
			public void onSuccess(GetNews.ResponseValues response) {
				List data = response.getData();
				if (huikanView != null) {
					huikanView.refreshComplete();
					huikanView.showListData(data, false);
				}
			}

			@Override
			public void onError() {
				if (huikanView != null) {
					huikanView.refreshComplete();
					huikanView.showNetError();
				}
			}
		});
	}

	@Override
	public void loadHuiKanMore() {
		GetNews.RequestValues requestValues = new GetNews.RequestValues(false, true);
		UseCaseHandler.getInstance().execute(mGetNews, requestValues, new UseCase.UseCaseCallback<GetNews.ResponseValues>() {
			@Override
			public void onSuccess(GetNews.ResponseValues response) {
				List data = response.getData();
				if (huikanView != null) {
					// The footer is hidden in both branches before either the appended data or the
					// no-more state is shown.
					if (data != null && data.size() > 0) {
						huikanView.showLoadingFooter(false);
						huikanView.showListData(data, true);
					} else {
						huikanView.showLoadingFooter(false);
						huikanView.showNoMore();
					}
				}
			}

			@Override
			public void onError() {
				if (huikanView != null) {
					huikanView.showLoadingFooter(false);
				}
			}
		});
	}


	@Override
	public void loadMore() {
		GetNews.RequestValues requestValues = new GetNews.RequestValues(false, true);
		UseCaseHandler.getInstance().execute(mGetNews, requestValues, new UseCase.UseCaseCallback<GetNews.ResponseValues>() {
			@Override
			public void onSuccess(GetNews.ResponseValues response) {
				List data = response.getData();
				if (mView != null) {
					// Size is checked before the drama flattening below, which follows the same
					// type 89 rule as refreshData.
					if (data != null && data.size() > 0) {
						mView.showLoadingFooter(false);
						if (mGetNews.getDramaId() != null && mGetNews.getDramaId().length() > 0) {
							List<NewsListBean> newdata = new ArrayList<>();
							for (int i = 0; i < data.size(); i++) {
								NewsListBean bean = (NewsListBean) data.get(i);
								if (bean.getListType() != 89) {
									newdata.add(bean);
								} else if (bean.getListType() == 89) {
									List<NewsListBean> list = bean.getmNewsList();
									for (NewsListBean b : list) {
										b.setListType(89);
									}
									newdata.addAll(list);
								}
							}
							mView.showListData(newdata, true);
						} else {
							mView.showListData(data, true);
						}
					} else {
						mView.showNoMore();
					}
				}
			}

			@Override
			public void onError() {
				if (mView != null) {
					mView.showLoadingFooter(false);
				}
			}
		});
	}

	@Override
	public void newsFeedBack(String newsId, String content, final int position) {
		// A new use case instance is made for each call; the position is only carried through to
		// the view callback.
		NewsFeedbackComment.RequestValues requestValues = new NewsFeedbackComment.RequestValues(newsId, content);
		UseCaseHandler.getInstance().execute(new NewsFeedbackComment(), requestValues,
				new UseCase.UseCaseCallback<NewsFeedbackComment.ResponseValues>() {
					@Override
					public void onSuccess(NewsFeedbackComment.ResponseValues response) {
						if (mView != null) {
							mView.onNewsFeedBackSuccess(position);
						}
					}

					@Override
					public void onError() {
						if (mView != null) {
							mView.onNewsFeedBackError();
						}
					}
				});
	}


	public void putFankui(String ids, String proclaim, String content) {
		PutFankui.RequestValues requestValues = new PutFankui.RequestValues(ids, proclaim, content);
		// Only success gives the user a toast; the error callback shows nothing.
		UseCaseHandler.getInstance().execute(new PutFankui(), requestValues,
				new UseCase.UseCaseCallback<PutFankui.ResponseValues>() {
					@Override
					public void onSuccess(PutFankui.ResponseValues response) {
						ToastUtil.showToast("投诉成功");
					}

					@Override
					public void onError() {

					}
				});

	}

	@Override
	public void setClassId(String newsClassId) {
		// The id is kept locally only when it is also passed to GetNews.
		if (mGetNews != null) {
			this.id = newsClassId;
			mGetNews.setNewsClassId(newsClassId);
		}
	}

	@Override
	public void setCountyId(String countyId) {
		if (mGetNews != null) {
			mGetNews.setCountyId(countyId);
		}
	}
	/**
	 * The value goes to GetNews.setDramaId; refreshData and loadMore flatten type 89 entries
	 * whenever GetNews reports a non-empty drama id.
	 */
	public void setDramaId(String countyId) {
		if (mGetNews != null) {
			mGetNews.setDramaId(countyId);
		}
	}

	/**
	 * Returns the last value stored by setClassId or setId, or the empty string if neither has
	 * run.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public void onDestroy() {

	}


}
