/*
 * Renders a mixed news feed in one RecyclerView by handing each row to one of many item delegates
 * registered on the inherited manager. The constructor builds every delegate from one shared
 * LayoutInflater and registers it. View type lookup, holder creation and binding are then
 * forwarded to the manager together with the inherited list and position. Delegates that need
 * settings later are also kept in fields, so the setters below can push a search keyword, home
 * value, click listener, refresh widget, timer or video player into them after construction. Each
 * setter reaches only the delegates it names.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixberix.qidian.adapter.delegate.BannerAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.BigPicAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.BroadcastCountyListDelegate;
import com.ixberix.qidian.adapter.delegate.CountyListDelegate;
import com.ixberix.qidian.adapter.delegate.H5AdapterDelegate;
import com.ixberix.qidian.adapter.delegate.HotPhoneAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.HotPhoneHeaderAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.ListVideoAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.LiveAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.MoreSubscriptionAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.NoDataAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.NoPicAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.OnLineVideoAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.OnLineVideoRecommendAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.OnLineVideoRecommendHomeAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.OnLineVideoRecommendLastAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.OnLineVideoRecommendOldAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.OnLineVideoRecommendOnLineOldAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.OnLineVideoRecommendOnlinePreAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.OnLineVideoRecommendPreAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.RecommendNewsListAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.RecommendRefreshAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.RefreshAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.ScrollNewsListAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.ScrollRecommendLiveVideoAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.SmallPicAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.SmallPicNewAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.SubCateListDelegate;
import com.ixberix.qidian.adapter.delegate.SubSearchAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.SubscribeDelegate.homepageDelegate.recommend.HourAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.SubscribeDelegate.homepageDelegate.recommend.SubRecommendBigPicAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.SubscribeDelegate.homepageDelegate.recommend.SubRecommendClassAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.SubscribeDelegate.homepageDelegate.recommend.SubRecommendNoPicAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.SubscribeDelegate.homepageDelegate.recommend.SubRecommendSmallPicAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.SubscribeDelegate.homepageDelegate.recommend.SubRecommendSmallVideoAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.SubscribeDelegate.homepageDelegate.recommend.SubRecommendVideoAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.SubscribeDelegate.homepageDelegate.recommend.SubTopListAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.ThreePicAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.TopicListAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.VideoTopAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.WeatherDelegate;
import com.ixberix.qidian.adapter.delegate.circle.CircleAddNormalDelegate;
import com.ixberix.qidian.adapter.delegate.circle.CircleCommonAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.circle.CircleLoginNormalDelegate;
import com.ixberix.qidian.adapter.delegate.circle.CircleTopListAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.circle.CircleZhuBoAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.hotdelegate.HotClassAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.hotdelegate.HotCommonAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.hotdelegate.HotLeaveAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.hotdelegate.HotOwnSubAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.hotdelegate.HotOwnTopAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.hotdelegate.HotQidianTopAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.hotdelegate.HotReplyAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.hotdelegate.HotReplyListAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.hotdelegate.HotTopicTopAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.hotdelegate.RankPageListAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.hotnew.HotListFourLiuYanDelegate;
import com.ixberix.qidian.adapter.delegate.hotnew.HotListTopicAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.hotnew.NewsListHotScrollPageAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.hotnew.RecommendHotCommentAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.hotnew.RecommendHotListAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.media.tv.TvBigPicAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.media.tv.TvListAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.media.tv.TvNewsListAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.media.tv.TvNoListAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.media.tv.TvTitleListAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.media.tv.TvTopAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.media.tv.TvTwoListAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.BlockListDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.BoardItemAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.DarenAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.FourItemAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.FourItemWithTitleAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.HuoDongPicDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.LeaderItemAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.LeaderListDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.LikeLongNewsListAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.LikeLongPicNewsListAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.LikeNewsListAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.LikeNewsListWithPicAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.MoreItemAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.MoreItemVoteDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.MoreNewsTabAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.MoreNewsVideoAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.NewsLianScrollPageAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.NewsListMoreScrollPageAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.NewsListScrollDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.NewsListScrollPageAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.NewsListScrollPageWithVideoAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.NewsListTopicDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.NewsManScrollPageAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.NewsTabBigPicAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.NewsTopicScrollPageAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.OnLineTopAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.OnLineVideoRecommendCardAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.QinWuAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.RumourItemAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.ScrollNewsListRightAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.SelectCityAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.ShortBlockListDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.ShortVideoItemAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.SingleNewsTabAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.TopicPicDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.TwoItemAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.newslist.TwoItemVoteDelegate;
import com.ixberix.qidian.player.OnLineTopVideoDelegate;

import java.util.List;
import java.util.Timer;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.widget.refresh.Refresh;

/**
 * Gets mManager, mList and mContext from BaseListRecyclerAdapter. It fills in the custom-prefixed
 * hooks and supplies the loading row layout. It holds no item type logic of its own; every per-row
 * decision is left to the registered delegates.
 */
public class NewsListAdapter extends BaseListRecyclerAdapter {
	/**
	 * Starts as an empty string, so getKeyWord returns a non-null value until setKeyWord is
	 * called. After that it returns exactly what the caller passed, null included, because
	 * setKeyWord stores the argument unchecked.
	 */
	private String mKeyWord = "";

	/**
	 * Only delegates that some method below must reach later are kept in fields. Delegates created
	 * inline in the constructor are reachable only through the manager once registered, so they
	 * never receive keyword, home, listener or refresh settings from this adapter.
	 */
	private NoPicAdapterDelegate noPicAdapterDelegate;
	private SmallPicAdapterDelegate smallPicAdapterDelegate;//时刻列表小图
	private BigPicAdapterDelegate bigPicAdapterDelegate;
	private ThreePicAdapterDelegate threePicAdapterDelegate;
	private H5AdapterDelegate mH5AdapterDelegate;
	private OnLineVideoAdapterDelegate onLineVideoAdapterDelegate;
	private ListVideoAdapterDelegate newsListVideoAdapterDelegate;
	private HotPhoneAdapterDelegate hotPhoneAdapterDelegate;
	/**
	 * Receives more settings than most delegates: the keyword, the home value, the click listener
	 * and the hintFollower call from setHintHotClassAdapterDelegateFollower.
	 */
	private HotClassAdapterDelegate hotClassAdapterDelegate;
	/**
	 * Receives the click listener and the hintFollower call from
	 * setHintHotCommonAdapterDelegateFollower, but not the keyword or home value.
	 */
	private HotCommonAdapterDelegate hotCommonAdapterDelegate;
	/**
	 * Gets the home value through setmHome rather than setHome. It is built in one place in the
	 * constructor and registered a few lines later.
	 */
	private RecommendNewsListAdapterDelegate recommendNewsListAdapterDelegate;
	private TopicListAdapterDelegate topicListAdapterDelegate;
	private OnLineTopAdapterDelegate onLineTopAdapterDelegate;
	/**
	 * The only target of setVideoDelegate, so an OnLineTopVideoDelegate player reaches the feed
	 * through this field alone.
	 */
	private NewsListScrollPageWithVideoAdapterDelegate newsListScrollPageWithVideoAdapterDelegate;
	private RecommendRefreshAdapterDelegate recommendRefreshAdapterDelegate;
	private NewsListScrollPageAdapterDelegate newsListScrollPageAdapterDelegate;
	private OnLineVideoRecommendLastAdapterDelegate onLineVideoRecommendLastAdapterDelegate;
	/**
	 * Receives the title from setTvTitle and the click listener from setListener.
	 */
	private TvTopAdapterDelegate tvTopAdapterDelegate;
	private FourItemAdapterDelegate fourItemAdapterDelegate;
	private BlockListDelegate blockListDelegate;
	private SubRecommendBigPicAdapterDelegate subRecommendBigPicAdapterDelegate;
	private MoreSubscriptionAdapterDelegate moreSubscriptionAdapterDelegate;
	private SubRecommendNoPicAdapterDelegate subRecommendNoPicAdapterDelegate;
	private SubRecommendSmallPicAdapterDelegate subRecommendSmallPicAdapterDelegate;
	private SubRecommendVideoAdapterDelegate subRecommendVideoAdapterDelegate;
	private HotPhoneHeaderAdapterDelegate hotPhoneHeaderAdapterDelegate;
	/**
	 * Receives only the click listener from setListener; no keyword or home value is passed to it.
	 */
	private LiveAdapterDelegate mLiveAdapterDelegate;
	private CountyListDelegate countyListDelegate;
	private BroadcastCountyListDelegate broadcastCountyListDelegate;
	private SubCateListDelegate subCateListDelegate;
	private SubRecommendSmallVideoAdapterDelegate subRecommendSmallVideoAdapterDelegate;
	private NoDataAdapterDelegate noDataAdapterDelegate;
	/**
	 * Receives the click listener and is registered near the end of the constructor, after the
	 * no-data delegate.
	 */
	private RefreshAdapterDelegate refreshAdapterDelegate;
	/**
	 * Receives only the click listener; it is created and registered at the top of the
	 * constructor, right after the no-picture delegate.
	 */
	private VideoTopAdapterDelegate videoTopAdapterDelegate;

	private SmallPicNewAdapterDelegate smallPicNewAdapterDelegate;//快点快讯
	private TwoItemAdapterDelegate twoItemAdapterDelegate;
	private MoreNewsVideoAdapterDelegate moreNewsVideoAdapterDelegate;
	private MoreNewsTabAdapterDelegate moreNewsTabAdapterDelegate;
	private LeaderListDelegate leaderListDelegate;
	private NewsLianScrollPageAdapterDelegate newsLianScrollPageAdapterDelegate;
	private DarenAdapterDelegate darenAdapterDelegate;
	private NewsTabBigPicAdapterDelegate newsTabBigPicAdapterDelegate;
	private SingleNewsTabAdapterDelegate singleNewsTabAdapterDelegate;
	private LikeLongPicNewsListAdapterDelegate likeLongPicNewsListAdapterDelegate;//收藏视频
	private CircleTopListAdapterDelegate circleTopListAdapterDelegate;//话题头部的话题banner
	private TopicPicDelegate topicPicDelegate;//话题列表1大图
	private ShortVideoItemAdapterDelegate shortVideoItemAdapterDelegate;//短视频
	private ShortBlockListDelegate shortBlockListDelegate;//短视频列表
	private HotListFourLiuYanDelegate hotListFourLiuYanDelegate;//寻光留言列表4图
	private HotListTopicAdapterDelegate hotListTopicAdapterDelegate;//寻光话题列表1大图
	private CircleZhuBoAdapterDelegate circleZhuBoAdapterDelegate;//添加话题
	private NewsListHotScrollPageAdapterDelegate newsListHotScrollPageAdapterDelegate;//运营位
	private RecommendHotCommentAdapterDelegate recommendHotCommentAdapterDelegate;//订阅列表留言
	private RecommendHotListAdapterDelegate recommendHotListAdapterDelegate;//订阅列表话题
	private ScrollNewsListRightAdapterDelegate scrollNewsListRightAdapterDelegate;//订阅列表左侧栏目
	private HourAdapterDelegate hourAdapterDelegate;//时刻视频
	private SubRecommendClassAdapterDelegate  subRecommendClassAdapterDelegate;//直播header
	private OnLineVideoRecommendCardAdapterDelegate onLineVideoRecommendCardAdapterDelegate;//直播卡片
	private LikeLongNewsListAdapterDelegate likeLongNewsListAdapterDelegate;//我的--收藏列表
	/**
	 * Target of most page-level settings: the home value, the bitmap change listener, the timer
	 * and both the page and glass visibility flags all go only to this delegate.
	 */
	private NewsListMoreScrollPageAdapterDelegate newsListMoreScrollPageAdapterDelegate;//滚动的推荐列表
	private TwoItemVoteDelegate twoItemVoteDelegate;//投票
	private MoreItemVoteDelegate moreItemVoteDelegate;//投票三姐列表
	private QinWuAdapterDelegate qinWuAdapterDelegate;//亲响列表
	private LikeNewsListWithPicAdapterDelegate likeNewsListWithPicAdapterDelegate;//多图
	private RumourItemAdapterDelegate rumourItemAdapterDelegate;//二方
	private BoardItemAdapterDelegate boardItemAdapterDelegate;//板块
	private HuoDongPicDelegate huoDongPicDelegate;//网络议政活动列表
	private LeaderItemAdapterDelegate leaderItemAdapterDelegate;//议政
	private CircleAddNormalDelegate circleAddNormalDelegate;
	private CircleLoginNormalDelegate circleLoginNormalDelegate;
	private CircleCommonAdapterDelegate circleCommonAdapterDelegate;

	/**
	 * Hands context and list to the base class before anything else, because every addDelegate
	 * call below uses the inherited mManager.
	 */
	public NewsListAdapter(Context context, List list) {
		super(context, list);

		// One inflater from the given context is shared by all delegates, so every item view
		// inflates with that context's resources and theme.
		LayoutInflater inflater = LayoutInflater.from(context);
		// Each delegate gets only the inflater at construction. Any other setting arrives later
		// through the setters, so a delegate used before those setters run works with its own
		// defaults.
		noPicAdapterDelegate = new NoPicAdapterDelegate(inflater);
		mManager.addDelegate(noPicAdapterDelegate);
		videoTopAdapterDelegate = new VideoTopAdapterDelegate(inflater);
		mManager.addDelegate(videoTopAdapterDelegate);

		// Registered without a field, so none of the setters below can reach this delegate.
		mManager.addDelegate(new TvNewsListAdapterDelegate(inflater));
		// This block builds its delegates first and registers them further down in a different
		// order. Construction order has no effect here; registration order is what the manager
		// receives.
		leaderItemAdapterDelegate = new LeaderItemAdapterDelegate(inflater);
		huoDongPicDelegate = new HuoDongPicDelegate(inflater);
		boardItemAdapterDelegate = new BoardItemAdapterDelegate(inflater);
		rumourItemAdapterDelegate = new RumourItemAdapterDelegate(inflater);
		likeNewsListWithPicAdapterDelegate = new LikeNewsListWithPicAdapterDelegate(inflater);
		qinWuAdapterDelegate = new QinWuAdapterDelegate(inflater);
		twoItemAdapterDelegate = new TwoItemAdapterDelegate(inflater);
		moreNewsVideoAdapterDelegate = new MoreNewsVideoAdapterDelegate(inflater);
		moreNewsTabAdapterDelegate = new MoreNewsTabAdapterDelegate(inflater);
		smallPicNewAdapterDelegate = new SmallPicNewAdapterDelegate(inflater);
		leaderListDelegate = new LeaderListDelegate(inflater);
		newsLianScrollPageAdapterDelegate = new NewsLianScrollPageAdapterDelegate(inflater);
		darenAdapterDelegate = new DarenAdapterDelegate(inflater);
		newsTabBigPicAdapterDelegate = new NewsTabBigPicAdapterDelegate(inflater);
		singleNewsTabAdapterDelegate = new SingleNewsTabAdapterDelegate(inflater);
		likeLongPicNewsListAdapterDelegate = new LikeLongPicNewsListAdapterDelegate(inflater);
		circleTopListAdapterDelegate = new CircleTopListAdapterDelegate(inflater);
		topicPicDelegate = new TopicPicDelegate(inflater);
		shortVideoItemAdapterDelegate = new ShortVideoItemAdapterDelegate(inflater);
		shortBlockListDelegate = new ShortBlockListDelegate(inflater);
		// Registration of the delegates built above begins here. topicPicDelegate is left out of
		// this run and is registered a little later, after hotListFourLiuYanDelegate.
		mManager.addDelegate(likeLongPicNewsListAdapterDelegate);
		mManager.addDelegate(shortVideoItemAdapterDelegate);
		mManager.addDelegate(shortBlockListDelegate);
		mManager.addDelegate(singleNewsTabAdapterDelegate);
		mManager.addDelegate(newsTabBigPicAdapterDelegate);
		mManager.addDelegate(darenAdapterDelegate);
		mManager.addDelegate(newsLianScrollPageAdapterDelegate);
		mManager.addDelegate(leaderListDelegate);
		mManager.addDelegate(smallPicNewAdapterDelegate);
		mManager.addDelegate(moreNewsTabAdapterDelegate);
		mManager.addDelegate(moreNewsVideoAdapterDelegate);
		mManager.addDelegate(twoItemAdapterDelegate);
		mManager.addDelegate(qinWuAdapterDelegate);
		mManager.addDelegate(likeNewsListWithPicAdapterDelegate);
		mManager.addDelegate(rumourItemAdapterDelegate);
		mManager.addDelegate(leaderItemAdapterDelegate);
		mManager.addDelegate(boardItemAdapterDelegate);
		mManager.addDelegate(huoDongPicDelegate);
		mManager.addDelegate(circleTopListAdapterDelegate);

		// From here most delegates are built and registered in pairs, so each is on the manager
		// right after it exists.
		hotListFourLiuYanDelegate = new HotListFourLiuYanDelegate(inflater);
		mManager.addDelegate(hotListFourLiuYanDelegate);
		// topicPicDelegate was built in the earlier block but is registered only here, after
		// hotListFourLiuYanDelegate.
		mManager.addDelegate(topicPicDelegate);
		hotListTopicAdapterDelegate = new HotListTopicAdapterDelegate(inflater);
		mManager.addDelegate(hotListTopicAdapterDelegate);
		circleZhuBoAdapterDelegate = new CircleZhuBoAdapterDelegate(inflater);
		mManager.addDelegate(circleZhuBoAdapterDelegate);
		newsListHotScrollPageAdapterDelegate = new NewsListHotScrollPageAdapterDelegate(inflater);
		mManager.addDelegate(newsListHotScrollPageAdapterDelegate);
		recommendHotCommentAdapterDelegate = new RecommendHotCommentAdapterDelegate(inflater);
		mManager.addDelegate(recommendHotCommentAdapterDelegate);
		recommendHotListAdapterDelegate = new RecommendHotListAdapterDelegate(inflater);
		mManager.addDelegate(recommendHotListAdapterDelegate);
		scrollNewsListRightAdapterDelegate = new ScrollNewsListRightAdapterDelegate(inflater);
		mManager.addDelegate(scrollNewsListRightAdapterDelegate);
		hourAdapterDelegate = new HourAdapterDelegate(inflater);
		mManager.addDelegate(hourAdapterDelegate);

		subRecommendClassAdapterDelegate = new SubRecommendClassAdapterDelegate(inflater);
		mManager.addDelegate(subRecommendClassAdapterDelegate);
		smallPicAdapterDelegate = new SmallPicAdapterDelegate(inflater);
		mManager.addDelegate(smallPicAdapterDelegate);
		onLineVideoRecommendCardAdapterDelegate = new OnLineVideoRecommendCardAdapterDelegate(inflater);
		mManager.addDelegate(onLineVideoRecommendCardAdapterDelegate);
		likeLongNewsListAdapterDelegate = new LikeLongNewsListAdapterDelegate(inflater);
		mManager.addDelegate(likeLongNewsListAdapterDelegate);
		newsListMoreScrollPageAdapterDelegate = new NewsListMoreScrollPageAdapterDelegate(inflater);
		mManager.addDelegate(newsListMoreScrollPageAdapterDelegate);
		twoItemVoteDelegate = new TwoItemVoteDelegate(inflater);
		mManager.addDelegate(twoItemVoteDelegate);
		moreItemVoteDelegate = new MoreItemVoteDelegate(inflater);
		mManager.addDelegate(moreItemVoteDelegate);
		bigPicAdapterDelegate = new BigPicAdapterDelegate(inflater);
		mManager.addDelegate(bigPicAdapterDelegate);

		threePicAdapterDelegate = new ThreePicAdapterDelegate(inflater);
		mManager.addDelegate(threePicAdapterDelegate);
		mH5AdapterDelegate = new H5AdapterDelegate(inflater);
		mManager.addDelegate(mH5AdapterDelegate);
		onLineVideoAdapterDelegate = new OnLineVideoAdapterDelegate(inflater);
		mManager.addDelegate(onLineVideoAdapterDelegate);
		newsListVideoAdapterDelegate = new ListVideoAdapterDelegate(inflater);
		mManager.addDelegate(newsListVideoAdapterDelegate);
		hotPhoneAdapterDelegate = new HotPhoneAdapterDelegate(inflater);
		mManager.addDelegate(hotPhoneAdapterDelegate);
		hotClassAdapterDelegate = new HotClassAdapterDelegate(inflater);
		mManager.addDelegate(hotClassAdapterDelegate);
		// hotCommonAdapterDelegate and the five delegates after it are built here but registered
		// further down. hotCommonAdapterDelegate goes in only after the picture-news scroll page
		// delegate.
		hotCommonAdapterDelegate = new HotCommonAdapterDelegate(inflater);
		recommendNewsListAdapterDelegate = new RecommendNewsListAdapterDelegate(inflater);
		topicListAdapterDelegate = new TopicListAdapterDelegate(inflater);
		onLineTopAdapterDelegate = new OnLineTopAdapterDelegate(inflater);
		newsListScrollPageWithVideoAdapterDelegate = new NewsListScrollPageWithVideoAdapterDelegate(inflater);
		recommendRefreshAdapterDelegate = new RecommendRefreshAdapterDelegate(inflater);
		// Inline delegates in this run get no field, so they receive no keyword, home value or
		// listener from this adapter.
		mManager.addDelegate(recommendNewsListAdapterDelegate);
		mManager.addDelegate(new ScrollNewsListAdapterDelegate(inflater));
		mManager.addDelegate(new LikeNewsListAdapterDelegate(inflater));
		mManager.addDelegate(new TvNoListAdapterDelegate(inflater));
		mManager.addDelegate(new TvTwoListAdapterDelegate(inflater));
		mManager.addDelegate(new TvTitleListAdapterDelegate(inflater));
		mManager.addDelegate(new NewsTopicScrollPageAdapterDelegate(inflater));
		// These four were built a few lines above and are registered here, after the inline TV and
		// topic delegates.
		mManager.addDelegate(recommendRefreshAdapterDelegate);
		mManager.addDelegate(topicListAdapterDelegate);
		mManager.addDelegate(onLineTopAdapterDelegate);
		mManager.addDelegate(newsListScrollPageWithVideoAdapterDelegate);
		//图片新闻列表
		newsListScrollPageAdapterDelegate = new NewsListScrollPageAdapterDelegate(inflater);
		mManager.addDelegate(newsListScrollPageAdapterDelegate);
		// Registered here, later than its construction, right after
		// newsListScrollPageAdapterDelegate.
		mManager.addDelegate(hotCommonAdapterDelegate);
		mManager.addDelegate(new HotTopicTopAdapterDelegate(inflater));
		mManager.addDelegate(new HotOwnSubAdapterDelegate(inflater));
		mManager.addDelegate(new HotOwnTopAdapterDelegate(inflater));
		mManager.addDelegate(new HotQidianTopAdapterDelegate(inflater));
		mManager.addDelegate(new HotReplyAdapterDelegate(inflater));
		mManager.addDelegate(new HotReplyListAdapterDelegate(inflater));
		mManager.addDelegate(new HotLeaveAdapterDelegate(inflater));
		mManager.addDelegate(new RankPageListAdapterDelegate(inflater));
		mManager.addDelegate(new ScrollRecommendLiveVideoAdapterDelegate(inflater));

		// Live recommendation delegates. Only the one stored in
		// onLineVideoRecommendLastAdapterDelegate is kept in a field, because setKeyWord must
		// reach it; the others are inline.
		mManager.addDelegate(new OnLineVideoRecommendAdapterDelegate(inflater));
		mManager.addDelegate(new OnLineVideoRecommendOldAdapterDelegate(inflater));
		mManager.addDelegate(new OnLineVideoRecommendPreAdapterDelegate(inflater));
		onLineVideoRecommendLastAdapterDelegate = new OnLineVideoRecommendLastAdapterDelegate(inflater);
		mManager.addDelegate(onLineVideoRecommendLastAdapterDelegate);
		mManager.addDelegate(new OnLineVideoRecommendHomeAdapterDelegate(inflater));
		mManager.addDelegate(new OnLineVideoRecommendOnLineOldAdapterDelegate(inflater));
		mManager.addDelegate(new OnLineVideoRecommendOnlinePreAdapterDelegate(inflater));

		mManager.addDelegate(new SubTopListAdapterDelegate(inflater));
		mManager.addDelegate(new SubSearchAdapterDelegate(inflater));
		mManager.addDelegate(new NewsListTopicDelegate(inflater));
		mManager.addDelegate(new TvBigPicAdapterDelegate(inflater));
		// Kept in a field so setTvTitle and setListener can reach it; the TV delegates around it
		// are inline.
		tvTopAdapterDelegate = new TvTopAdapterDelegate(inflater);
		mManager.addDelegate(tvTopAdapterDelegate);
		mManager.addDelegate(new TvListAdapterDelegate(inflater));
		fourItemAdapterDelegate = new FourItemAdapterDelegate(inflater);
		mManager.addDelegate(fourItemAdapterDelegate);
		mManager.addDelegate(new FourItemWithTitleAdapterDelegate(inflater));
		mManager.addDelegate(new MoreItemAdapterDelegate(inflater));
		mManager.addDelegate(new SelectCityAdapterDelegate(inflater));
		mManager.addDelegate(new NewsListScrollDelegate(inflater));
		blockListDelegate = new BlockListDelegate(inflater);
		mManager.addDelegate(blockListDelegate);

		// Built before moreSubscriptionAdapterDelegate, and both are registered together just
		// below.
		subRecommendBigPicAdapterDelegate = new SubRecommendBigPicAdapterDelegate(inflater);

		moreSubscriptionAdapterDelegate = new MoreSubscriptionAdapterDelegate(inflater);
		mManager.addDelegate(subRecommendBigPicAdapterDelegate);
		mManager.addDelegate(moreSubscriptionAdapterDelegate);
		subRecommendNoPicAdapterDelegate = new SubRecommendNoPicAdapterDelegate(inflater);
		mManager.addDelegate(subRecommendNoPicAdapterDelegate);
		subRecommendSmallPicAdapterDelegate = new SubRecommendSmallPicAdapterDelegate(inflater);
		mManager.addDelegate(subRecommendSmallPicAdapterDelegate);
		subRecommendVideoAdapterDelegate = new SubRecommendVideoAdapterDelegate(inflater);
		mManager.addDelegate(subRecommendVideoAdapterDelegate);
		hotPhoneHeaderAdapterDelegate = new HotPhoneHeaderAdapterDelegate(inflater);
		mManager.addDelegate(hotPhoneHeaderAdapterDelegate);
		mLiveAdapterDelegate = new LiveAdapterDelegate(inflater);
		mManager.addDelegate(mLiveAdapterDelegate);
		// Held only in a local variable, so after the constructor returns this delegate can be
		// reached only through the manager.
		BannerAdapterDelegate delegate = new BannerAdapterDelegate(inflater);
		mManager.addDelegate(delegate);
		mManager.addDelegate(new WeatherDelegate(inflater));
		// Receives the click listener and the Refresh widget through setListener and setRefresh.
		broadcastCountyListDelegate = new BroadcastCountyListDelegate(inflater);
		mManager.addDelegate(broadcastCountyListDelegate);
		subCateListDelegate = new SubCateListDelegate(inflater);
		mManager.addDelegate(subCateListDelegate);

		subRecommendSmallVideoAdapterDelegate = new SubRecommendSmallVideoAdapterDelegate(inflater);
		mManager.addDelegate(subRecommendSmallVideoAdapterDelegate);

		// Registered just before the refresh delegate and the final scroll-page delegate.
		noDataAdapterDelegate = new NoDataAdapterDelegate(inflater);
		mManager.addDelegate(noDataAdapterDelegate);
		refreshAdapterDelegate = new RefreshAdapterDelegate(inflater);
		mManager.addDelegate(refreshAdapterDelegate);
		mManager.addDelegate(new NewsManScrollPageAdapterDelegate(inflater));

		//社区
		circleAddNormalDelegate = new CircleAddNormalDelegate(inflater);
		// The three community delegates are all built first and then registered together. Of
		// these, only circleCommonAdapterDelegate receives a later setting, through setShowDelete.
		circleLoginNormalDelegate = new CircleLoginNormalDelegate(inflater);
		circleCommonAdapterDelegate = new CircleCommonAdapterDelegate(inflater);
		mManager.addDelegate(circleAddNormalDelegate);
		mManager.addDelegate(circleLoginNormalDelegate);
		mManager.addDelegate(circleCommonAdapterDelegate);
	}
	/**
	 * Forwards hintFollower to the hot-common delegate. The adapter calls no notify method here,
	 * so a caller that needs bound rows to change must refresh the list itself.
	 */
	public void setHintHotCommonAdapterDelegateFollower(){
		if(hotCommonAdapterDelegate != null){
			hotCommonAdapterDelegate.hintFollower();
		}

	}
	/**
	 * Same as the method above, but for the hot-class delegate. Each method reaches one delegate
	 * only, so a caller that wants both changed must call both.
	 */
	public void setHintHotClassAdapterDelegateFollower(){
		if(hotClassAdapterDelegate != null){
			hotClassAdapterDelegate.hintFollower();
		}

	}
	/**
	 * The row type comes entirely from the manager. It is given the whole list plus the position,
	 * so a delegate can decide from the item found at that position. For example, position 3
	 * passes mList and 3, and the number the manager returns identifies the delegate that will
	 * create and bind that row.
	 */
	@Override
	protected int getCustomItemViewType(int position) {
		return mManager.getItemViewType(mList, position);
	}

	/**
	 * Creation is looked up by the type number returned above, so a type must map back to a
	 * registered delegate.
	 */
	@Override
	protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent,
                                                          int viewType) {

		// The manager's holder is cast to AbstractViewHolder. A delegate whose holder does not
		// extend that class would make this line throw ClassCastException when the row is created.
		return (AbstractViewHolder) mManager.onCreateViewHolder(parent, viewType);
	}

	/**
	 * Binding is passed the same list and position as the type lookup, so the delegate that
	 * created the holder for that type also binds its item.
	 */
	@Override
	protected void onBindCustomViewHolder(AbstractViewHolder holder, int position) {
		mManager.onBindViewHolder(mList, position, holder);

	}

	/**
	 * Returns the last value stored by setKeyWord, or the empty string if it was never called.
	 */
	public String getKeyWord() {
		return mKeyWord;
	}

	/**
	 * Stores the keyword and then copies it into each delegate listed below. Some delegates expose
	 * setKeyWord and others setKey, hence the two call names. No rows are rebound here, so rows
	 * already on screen keep what they showed until they are bound again.
	 */
	public void setKeyWord(String keyWord) {
		mKeyWord = keyWord;
		if (noPicAdapterDelegate != null) {
			noPicAdapterDelegate.setKeyWord(mKeyWord);
		}
		if (smallPicAdapterDelegate != null) {
			smallPicAdapterDelegate.setKeyWord(mKeyWord);
		}
		if (bigPicAdapterDelegate != null) {
			bigPicAdapterDelegate.setKeyWord(mKeyWord);
		}
		if (threePicAdapterDelegate != null) {
			threePicAdapterDelegate.setKeyWord(mKeyWord);
		}
		if (onLineVideoAdapterDelegate != null) {
			onLineVideoAdapterDelegate.setKeyWord(mKeyWord);
		}
		// The two hot-phone delegates receive the keyword here but are not passed the home value
		// in setHome.
		if (hotPhoneAdapterDelegate != null) {
			hotPhoneAdapterDelegate.setKeyWord(mKeyWord);
		}
		if (hotPhoneHeaderAdapterDelegate != null) {
			hotPhoneHeaderAdapterDelegate.setKeyWord(mKeyWord);
		}
		if (hotClassAdapterDelegate != null) {
			hotClassAdapterDelegate.setKeyWord(mKeyWord);
		}
		if (moreSubscriptionAdapterDelegate != null) {
			moreSubscriptionAdapterDelegate.setKeyWord(mKeyWord);
		}
		// From here on the video and subscription delegates take the keyword through setKey rather
		// than setKeyWord.
		if (newsListVideoAdapterDelegate != null) {
			newsListVideoAdapterDelegate.setKey(mKeyWord);
		}
		if (subRecommendSmallPicAdapterDelegate != null) {
			subRecommendSmallPicAdapterDelegate.setKey(mKeyWord);
		}
		if (subRecommendNoPicAdapterDelegate != null) {
			subRecommendNoPicAdapterDelegate.setKey(mKeyWord);
		}
		if (subRecommendVideoAdapterDelegate != null) {
			subRecommendVideoAdapterDelegate.setKey(mKeyWord);
		}
		if (subRecommendBigPicAdapterDelegate != null) {
			subRecommendBigPicAdapterDelegate.setKey(mKeyWord);
		}
		if (subRecommendSmallVideoAdapterDelegate != null) {
			subRecommendSmallVideoAdapterDelegate.setKey(mKeyWord);
		}
		// The last live recommendation delegate is the only inline-style recommendation delegate
		// kept in a field, and that is so it can receive the keyword here.
		if(onLineVideoRecommendLastAdapterDelegate!=null){
			onLineVideoRecommendLastAdapterDelegate.setKeyWord(mKeyWord);
		}
	}

	/**
	 * Unlike the keyword, the home value is not stored in this adapter, so there is no getter and
	 * the value reaches only the delegates named below. A delegate that needs it must be added to
	 * this method. The list differs from setKeyWord: for example, the hot-phone delegates get the
	 * keyword but not the home value, while the two-item and rumour delegates get the home value
	 * but not the keyword.
	 */
	public void setHome(String mHome) {
		if (noPicAdapterDelegate != null) {
			noPicAdapterDelegate.setHome(mHome);
		}
		if (smallPicAdapterDelegate != null) {
			smallPicAdapterDelegate.setHome(mHome);
		}
		if (bigPicAdapterDelegate != null) {
			bigPicAdapterDelegate.setHome(mHome);
		}
		if (threePicAdapterDelegate != null) {
			threePicAdapterDelegate.setHome(mHome);
		}
		if (onLineVideoAdapterDelegate != null) {
			onLineVideoAdapterDelegate.setHome(mHome);
		}
		if (hotClassAdapterDelegate != null) {
			hotClassAdapterDelegate.setHome(mHome);
		}
		if (moreSubscriptionAdapterDelegate != null) {
			moreSubscriptionAdapterDelegate.setHome(mHome);
		}
		if (newsListVideoAdapterDelegate != null) {
			newsListVideoAdapterDelegate.setHome(mHome);
		}
		if (subRecommendSmallPicAdapterDelegate != null) {
			subRecommendSmallPicAdapterDelegate.setHome(mHome);
		}
		if (subRecommendNoPicAdapterDelegate != null) {
			subRecommendNoPicAdapterDelegate.setHome(mHome);
		}
		if (subRecommendVideoAdapterDelegate != null) {
			subRecommendVideoAdapterDelegate.setHome(mHome);
		}
		if (subRecommendBigPicAdapterDelegate != null) {
			subRecommendBigPicAdapterDelegate.setHome(mHome);
		}
		if (subRecommendSmallVideoAdapterDelegate != null) {
			subRecommendSmallVideoAdapterDelegate.setHome(mHome);
		}
		// recommendNewsListAdapterDelegate, topicListAdapterDelegate and huoDongPicDelegate expose
		// setmHome, so they are called by that name rather than setHome.
		if (recommendNewsListAdapterDelegate != null) {
			recommendNewsListAdapterDelegate.setmHome(mHome);
		}
		if (topicListAdapterDelegate != null) {
			topicListAdapterDelegate.setmHome(mHome);
		}
		if(huoDongPicDelegate != null){
			huoDongPicDelegate.setmHome(mHome);
		}
		if(twoItemAdapterDelegate != null){
			twoItemAdapterDelegate.setHome(mHome);
		}
		if(rumourItemAdapterDelegate != null){
			rumourItemAdapterDelegate.setHome(mHome);
		}
		if(qinWuAdapterDelegate != null){
			qinWuAdapterDelegate.setHome(mHome);
		}
		if(onLineVideoRecommendCardAdapterDelegate != null){
			onLineVideoRecommendCardAdapterDelegate.setHome(mHome);
		}
		if(newsListMoreScrollPageAdapterDelegate != null){
			newsListMoreScrollPageAdapterDelegate.setHome(mHome);
		}
		if(leaderItemAdapterDelegate != null){
			leaderItemAdapterDelegate.setHome(mHome);
		}
	}

	/**
	 * Only the rolling recommendation page delegate takes this listener, and its type is nested in
	 * that delegate class. Passing null simply forwards null to the delegate.
	 */
	public void setOnPageBitmapListener(NewsListMoreScrollPageAdapterDelegate.PageBitMapChangeListener changeListener){
		if(newsListMoreScrollPageAdapterDelegate != null){
			newsListMoreScrollPageAdapterDelegate.setPageBitMapChangeListener(changeListener);
		}
	}

	/**
	 * The timer is handed over as is. This adapter neither schedules tasks on it nor cancels it,
	 * so its lifetime is left to the caller and the delegate.
	 */
	public void setTimer(Timer timer){
		if(newsListMoreScrollPageAdapterDelegate != null){
			newsListMoreScrollPageAdapterDelegate.setmTimer(timer);
		}
	}

	/**
	 * Reaches only the scroll-page-with-video delegate, so the player is used only by rows of that
	 * type.
	 */
	public void setVideoDelegate(OnLineTopVideoDelegate videoDelegate){
		if(newsListScrollPageWithVideoAdapterDelegate != null){
			newsListScrollPageWithVideoAdapterDelegate.setVideo(videoDelegate);
		}
	}

	/**
	 * Forwarded to the rolling recommendation page delegate. No rows are refreshed here; the
	 * delegate decides how the flag is applied.
	 */
	public void setPageShow(boolean visibility){
		if(newsListMoreScrollPageAdapterDelegate != null){
			newsListMoreScrollPageAdapterDelegate.setPageShow(visibility);
		}
	}

	/**
	 * Same path as setPageShow, but for the glass flag on the same delegate. The two flags are set
	 * independently.
	 */
	public void setGlassShow(boolean visibility){
		if(newsListMoreScrollPageAdapterDelegate != null){
			newsListMoreScrollPageAdapterDelegate.setGlassShow(visibility);

		}
	}

	/**
	 * Only the common community delegate takes this flag; the add and login community delegates
	 * are not passed it.
	 */
	public void setShowDelete(boolean show){
		if(circleCommonAdapterDelegate != null){
			circleCommonAdapterDelegate.setShowDelete(show);
		}
	}

	public void setShow(boolean visibility){
	}

	/**
	 * Resolves the loading row layout by name at runtime through getIdentifier, against the
	 * running app's package. The layout named here must exist in the app's merged resources. If it
	 * does not, the id is 0 and inflate throws Resources.NotFoundException.
	 */
	@Override
	protected AbstractViewHolder getDefaultLoadingView(ViewGroup parent) {
		String packageName = mContext.getPackageName();
		int layoutId = mContext.getResources().getIdentifier("common_list_loading_rv_item",
				"layout", packageName);
		// attachToRoot is false because RecyclerView adds the returned view to the parent itself.
		// Attaching it here as well would give the view a parent twice and fail.
		View loadingView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
		// Anonymous holder with an empty setData: the loading row shows only its static layout and
		// ignores the position it is bound at.
		return new AbstractViewHolder(loadingView) {
			@Override
			public void setData(int position) {

			}
		};
	}

	/**
	 * Forwards the title only to the TV top delegate. Rows already bound keep their old title
	 * until they are bound again.
	 */
	public void setTvTitle(String title){
		if(tvTopAdapterDelegate != null){
			tvTopAdapterDelegate.setTitle(title);
		}
	}

	/**
	 * Calls super first so the base adapter keeps the listener too, then hands the same listener
	 * to each delegate named below. Delegates left out of this list, including every delegate
	 * created inline in the constructor, get no listener from this adapter.
	 */
	@Override
	public void setListener(OnCustomClickListener listener) {
		super.setListener(listener);
		if(subCateListDelegate != null){
			subCateListDelegate.setListener(listener);
		}
		if(videoTopAdapterDelegate != null){
			videoTopAdapterDelegate.setListener(listener);
		}
		if(blockListDelegate != null){
			blockListDelegate.setListener(listener);
		}
		if(onLineTopAdapterDelegate!= null){
			onLineTopAdapterDelegate.setListener(listener);
		}
		if(fourItemAdapterDelegate != null){
			fourItemAdapterDelegate.setListener(listener);
		}
		if (refreshAdapterDelegate != null) {
			refreshAdapterDelegate.setListener(listener);
		}
		if (recommendRefreshAdapterDelegate != null) {
			recommendRefreshAdapterDelegate.setListener(listener);
		}
		if (smallPicAdapterDelegate != null) {
			smallPicAdapterDelegate.setListener(listener);
		}
		if (noPicAdapterDelegate != null) {
			noPicAdapterDelegate.setListener(listener);
		}
		if (twoItemAdapterDelegate != null) {
			twoItemAdapterDelegate.setListener(listener);
		}
		if (bigPicAdapterDelegate != null) {
			bigPicAdapterDelegate.setListener(listener);
		}
		if (threePicAdapterDelegate != null) {
			threePicAdapterDelegate.setListener(listener);
		}
		if (newsListVideoAdapterDelegate != null) {
			newsListVideoAdapterDelegate.setListener(listener);
		}
		if (mLiveAdapterDelegate != null) {
			mLiveAdapterDelegate.setListener(listener);
		}
		if (countyListDelegate != null) {
			countyListDelegate.setListener(listener);
		}
		if (subCateListDelegate != null) {
			subCateListDelegate.setListener(listener);
		}
		if (tvTopAdapterDelegate != null) {
			tvTopAdapterDelegate.setListener(listener);
		}
		if (broadcastCountyListDelegate != null) {
			broadcastCountyListDelegate.setListener(listener);
		}
		if (hotCommonAdapterDelegate != null) {
			hotCommonAdapterDelegate.setListener(listener);
		}
		if (hotClassAdapterDelegate != null) {
			hotClassAdapterDelegate.setListener(listener);
		}
		if(subRecommendVideoAdapterDelegate!=null){
			subRecommendVideoAdapterDelegate.setListener(listener);
		}
		if(moreSubscriptionAdapterDelegate != null){
			moreSubscriptionAdapterDelegate.setListener(listener);
		}
		if(moreNewsVideoAdapterDelegate != null){
			moreNewsVideoAdapterDelegate.setListener(listener);
		}
		if(shortBlockListDelegate != null){
			shortBlockListDelegate.setListener(listener);
		}
	}

	/**
	 * Passes the same Refresh instance to the block and list delegates named here. Nothing is
	 * stored in the adapter, so a replacement Refresh widget must be passed in again through this
	 * method.
	 */
	public void setRefresh(Refresh refresh) {
		if (countyListDelegate != null) {
			countyListDelegate.setRefresh(refresh);
		}
		if(blockListDelegate != null){
			blockListDelegate.setRefresh(refresh);
		}
		if(shortBlockListDelegate != null){
			shortBlockListDelegate.setRefresh(refresh);
		}
		if(broadcastCountyListDelegate != null){
			broadcastCountyListDelegate.setRefresh(refresh);
		}
		if(subCateListDelegate != null){
			subCateListDelegate.setRefresh(refresh);
		}
	}
}
