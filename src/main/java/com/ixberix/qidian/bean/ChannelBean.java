/*
 * Describes one content channel and builds the Fragment that displays it; Gson fills the fields
 * from the keys named in the @SerializedName annotations and uses the field names for the rest.
 * getFragment, getFragment(int), getOnLineFragment, getTvFragment and getRadioFragment each create
 * a fragment, then create a presenter from that fragment and a use case carrying this channel's id
 * or the bean itself, and return only the fragment. Which fragment getFragment picks depends on
 * the id, the display name from getClassName and newsClassTypeId. restoreFragment repeats only the
 * presenter step, for a fragment a FragmentManager already holds under the tag
 * String.valueOf(getId()). Equality is decided by id alone.
 */
package com.ixberix.qidian.bean;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.model.HotPhoneModel;
import com.ixberix.qidian.model.channel.RadioChannelModelImpl;
import com.ixberix.qidian.model.tv.TVModelImpl;
import com.ixberix.qidian.module.home.news.hotphone.HotPhoneNewsFragment;
import com.ixberix.qidian.module.home.news.hotphone.HotPhonePresenter;
import com.ixberix.qidian.module.home.news.list.H5ListFragment;
import com.ixberix.qidian.module.home.news.list.NewsListFragment;
import com.ixberix.qidian.module.home.news.list.NewsListPresenter;
import com.ixberix.qidian.module.home.news.list.NewsShortVideoFragment;
import com.ixberix.qidian.module.home.news.list.recommend.NewsRecommendListFragment;
import com.ixberix.qidian.module.home.news.list.recommend.NewsRecommendListPresenter;
import com.ixberix.qidian.module.home.news.list.usecase.GetH5News;
import com.ixberix.qidian.module.home.news.list.usecase.GetNormalNews;
import com.ixberix.qidian.module.home.news.list.usecase.GetTopicList;
import com.ixberix.qidian.module.media.channel.RadioChannelNewFragment;
import com.ixberix.qidian.module.media.channel.RadioChannelPresenter;
import com.ixberix.qidian.module.media.channel.usecase.GetRadioMain;
import com.ixberix.qidian.module.media.tv.TVNewFragment;
import com.ixberix.qidian.module.media.tv.TVPresenter;
import com.ixberix.qidian.module.media.tv.usecase.GetMoreList;
import com.ixberix.qidian.module.media.tv.usecase.GetTvPlayList;
import com.ixberix.qidian.module.online.video.list.OnLineVideoListFragment;
import com.ixberix.qidian.module.online.video.list.OnLineVideoListPresenter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import net.obvitra.common.indicator.PositionIndicator;

/**
 * Implementing Serializable means Java serialization writes every non-transient field, including
 * newsClassIconNavBgTypeMaps, and skips mIsSelect.
 */
public class ChannelBean implements Serializable {

    /**
     * 数据表名
     */
    public static final String TABLE_NAME = "channel";

    /**
     * 类型 type
     */
    public static final Type LIST_TYPE = new TypeToken<ResultBean<List<ChannelBean>>>() {
    }.getType();

    /**
     * 内容分类id
     */
    @SerializedName("id")
    private int mId;
    /**
     * 分类 id
     */
    @SerializedName("newsClassTypeId")
    private int mNewsClassTypeId;
    /**
     * 内容分类名称
     */
    @SerializedName("newsClassName")
    private String mClassName;

    /**
     * Raw booking code read by canBook, which treats 0 and 2 as bookable; its JSON key is the
     * lower-case isbook.
     */
    @SerializedName("isbook")
    private int mIsBook;

    /**
     * Read by isBroadcastClass, where it counts only when above 0 and the type is 12.
     */
    @SerializedName("subNewsClassTypeId")
    private int subNewsClassTypeId;

    /**
     * 是否置顶（1：已置顶）
     */
    @SerializedName("isTop")
    private int mIsTop = -1;

    @Expose
    private boolean mIsMine = false;

    /**
     * 是否选中
     */
    @Expose
    private transient boolean mIsSelect = false;
    private String city;
    /**
     * 频道的icon
     */
    private String newsClassIcon;
    /**
     * newsClassIconActive=Category Active Icon,
     * newsClassIconLeaveActive=Category Active Leave IconString
     */
    private String newsClassIconActive;
    /**
     * Nested object parsed from the key newsClassIconNavBgTypeMaps, and null when that key is
     * absent.
     */
    private ChannelTypeBean newsClassIconNavBgTypeMaps;
    /**
     * 顶部背景色或者是八方背景图
     */
    private String newsNavBgColor;
    /**
     * These newsNavBg* values are copied onto NewsListFragment only by getFragment(int);
     * getFragment() never reads them.
     */
    private String newsNavBgType;
    private String newsNavBgUrl;
    private String newsNavBgLeaveColor;
    private String newsNavBgLeaveType;
    private String newsNavBgLeaveUrl;
    private String newsClassIconLeaveActive;
    private String newsClassLeaveIcon;
    /**
     * Handed to NewsListFragment.setPushEventIndex in getFragment(int), and 0 when the JSON lacks
     * it.
     */
    private int newsNavBgLeaveItemOffset;



    /**
     * Gson uses a no-arg constructor when one exists, so the field initializers run: mIsTop starts
     * at -1 and both flags start at false.
     */
    public ChannelBean() {
    }

    /**
     * Fills only the id, name, type and booking code. mIsTop stays -1, so isTop() is false, and
     * the city, icon and background fields all stay null.
     */
    public ChannelBean(int id, String className, int newsClassTypeId, int isBook) {
        this.mId = id;
        this.mNewsClassTypeId = newsClassTypeId;
        this.mClassName = className;
        this.mIsBook = isBook;
    }

    public int getNewsNavBgLeaveItemOffset() {
        return newsNavBgLeaveItemOffset;
    }

    public void setNewsNavBgLeaveItemOffset(int newsNavBgLeaveItemOffset) {
        this.newsNavBgLeaveItemOffset = newsNavBgLeaveItemOffset;
    }

    public ChannelTypeBean getNewsClassIconNavBgTypeMaps() {
        return newsClassIconNavBgTypeMaps;
    }

    public void setNewsClassIconNavBgTypeMaps(ChannelTypeBean newsClassIconNavBgTypeMaps) {
        this.newsClassIconNavBgTypeMaps = newsClassIconNavBgTypeMaps;
    }

    public String getNewsClassIcon() {
        return newsClassIcon;
    }

    public void setNewsClassIcon(String newsClassIcon) {
        this.newsClassIcon = newsClassIcon;
    }

    public String getNewsClassIconActive() {
        return newsClassIconActive;
    }

    public void setNewsClassIconActive(String newsClassIconActive) {
        this.newsClassIconActive = newsClassIconActive;
    }

    public String getNewsClassLeaveIcon() {
        return newsClassLeaveIcon;
    }

    public void setNewsClassLeaveIcon(String newsClassLeaveIcon) {
        this.newsClassLeaveIcon = newsClassLeaveIcon;
    }

    public String getNewsClassIconLeaveActive() {
        return newsClassIconLeaveActive;
    }

    public void setNewsClassIconLeaveActive(String newsClassIconLeaveActive) {
        this.newsClassIconLeaveActive = newsClassIconLeaveActive;
    }

    public String getNewsNavBgColor() {
        return newsNavBgColor;
    }

    public void setNewsNavBgColor(String newsNavBgColor) {
        this.newsNavBgColor = newsNavBgColor;
    }

    public String getNewsNavBgType() {
        return newsNavBgType;
    }

    public void setNewsNavBgType(String newsNavBgType) {
        this.newsNavBgType = newsNavBgType;
    }

    public String getNewsNavBgUrl() {
        return newsNavBgUrl;
    }

    public void setNewsNavBgUrl(String newsNavBgUrl) {
        this.newsNavBgUrl = newsNavBgUrl;
    }

    public String getNewsNavBgLeaveColor() {
        return newsNavBgLeaveColor;
    }

    public void setNewsNavBgLeaveColor(String newsNavBgLeaveColor) {
        this.newsNavBgLeaveColor = newsNavBgLeaveColor;
    }

    public String getNewsNavBgLeaveType() {
        return newsNavBgLeaveType;
    }

    public void setNewsNavBgLeaveType(String newsNavBgLeaveType) {
        this.newsNavBgLeaveType = newsNavBgLeaveType;
    }

    public String getNewsNavBgLeaveUrl() {
        return newsNavBgLeaveUrl;
    }

    public void setNewsNavBgLeaveUrl(String newsNavBgLeaveUrl) {
        this.newsNavBgLeaveUrl = newsNavBgLeaveUrl;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getSubNewsClassTypeId() {
        return subNewsClassTypeId;
    }

    public void setSubNewsClassTypeId(int subNewsClassTypeId) {
        this.subNewsClassTypeId = subNewsClassTypeId;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public int getNewsClassTypeId() {
        return mNewsClassTypeId;
    }

    public void setNewsClassTypeId(int newsClassTypeId) {
        this.mNewsClassTypeId = newsClassTypeId;
    }

    /**
     * Maps the name 新头条 to 头条 and returns any other name, including null, unchanged. Every name
     * check in the fragment builders and restoreFragment goes through here, so such a channel
     * takes the same branches as one named 头条.
     */
    public String getClassName() {
        if (TextUtils.equals("新头条", mClassName)) {
            return "头条";
        }
        return mClassName;
    }

    public void setClassName(String className) {
        this.mClassName = className;
    }

    public int getIsBook() {
        return mIsBook;
    }

    public void setIsBook(int isBook) {
        this.mIsBook = isBook;
    }

    public boolean isSelect() {
        return mIsSelect;
    }

    public void setSelect(boolean select) {
        this.mIsSelect = select;
    }

    public boolean isMine() {
        return mIsMine;
    }

    public void setMine(boolean mine) {
        this.mIsMine = mine;
    }

    /**
     * The checks run in order. Id 3 or the name 热线 gives the hot-phone fragment, 推荐 gives the
     * recommend list, and anything else gets a NewsListFragment whose presenter depends on the
     * name 专题 or on newsClassTypeId. For example, a channel with id 7, any other name and type 11
     * returns an H5ListFragment built with GetH5News("7"), and the NewsListFragment made earlier
     * is dropped.
     */
    public Fragment getFragment() {
        String title = getClassName();
        // The id test comes first, so id 3 matches even when the name is null; any other id calls
        // equals on the name, which must then be non-null.
        if (getId() == 3 || title.equals("热线")) {
            HotPhoneNewsFragment mHotPhoneNewsFragment = new HotPhoneNewsFragment();
            // The presenter is held only in a local variable, and the method returns the fragment
            // alone.
            HotPhonePresenter mHotPhonePresenter = new HotPhonePresenter(new HotPhoneModel(), mHotPhoneNewsFragment, new PositionIndicator());
            return mHotPhoneNewsFragment;
        } else {
            if (title.equals("推荐")) {
                NewsRecommendListFragment mNewsRecommendListFragment = new NewsRecommendListFragment();
                mNewsRecommendListFragment.setFramgentName(title);
                mNewsRecommendListFragment.setFramgentId(String.valueOf(getId()));
                NewsRecommendListPresenter newsRecommendListPresenter = new NewsRecommendListPresenter(mNewsRecommendListFragment, new GetNormalNews(this));
                return mNewsRecommendListFragment;
            } else {
                NewsListFragment mNewsListFragment = new NewsListFragment();
                mNewsListFragment.setFramgentName(title);
                mNewsListFragment.setFramgentId(String.valueOf(getId()));
                // A 专题 channel gets a topic-list use case keyed by the id string, and the type-11
                // H5 branch is never reached for it.
                if (title.equals("专题")) {
                    NewsListPresenter newsListPresenter = new NewsListPresenter(mNewsListFragment, new GetTopicList(String.valueOf(mId)));
                } else {
                    if (getNewsClassTypeId() == 11) {
                        H5ListFragment h5ListFragment = new H5ListFragment();
                        // getId() + "" turns the int id into its decimal string, so 12 becomes
                        // "12".
                        GetH5News getH5News = new GetH5News(getId() + "");
                        h5ListFragment.setGetH5News(getH5News);
                        h5ListFragment.setChannelBean(this);
                        return h5ListFragment;
                    } else {
                        // setId passes the same id again as a string, on top of the bean already
                        // given to GetNormalNews.
                        NewsListPresenter mNewsListPresenter = new NewsListPresenter(mNewsListFragment, new GetNormalNews(this));
                        mNewsListPresenter.setId(mId + "");
                    }

                }
                return mNewsListFragment;
            }
        }
    }

    /**
     * Follows the same branching as getFragment() and adds three things. A gray flag is set only
     * when position equals Constants.START_INDEX, a 短剧 branch returns a short-video fragment, and
     * the channel's navigation background values are handed to the NewsListFragment.
     */
    public Fragment getFragment(int position) {
        String title = getClassName();
        if (getId() == 3 || title.equals("热线")) {
            HotPhoneNewsFragment mHotPhoneNewsFragment = new HotPhoneNewsFragment();
            HotPhonePresenter mHotPhonePresenter = new HotPhonePresenter(new HotPhoneModel(), mHotPhoneNewsFragment, new PositionIndicator());
            return mHotPhoneNewsFragment;
        } else {
            if (title.equals("推荐")) {
                NewsRecommendListFragment mNewsRecommendListFragment = new NewsRecommendListFragment();
                // Only the page at Constants.START_INDEX gets isGray true; every other position
                // sets it to false explicitly.
                if (position == Constants.START_INDEX) {
                    mNewsRecommendListFragment.isGray = true;
                } else {
                    mNewsRecommendListFragment.isGray = false;
                }
                mNewsRecommendListFragment.setFramgentName(title);
                mNewsRecommendListFragment.setFramgentId(String.valueOf(getId()));
                NewsRecommendListPresenter newsRecommendListPresenter = new NewsRecommendListPresenter(mNewsRecommendListFragment, new GetNormalNews(this));
                return mNewsRecommendListFragment;
            } else if (title.equals("短剧")) {
                NewsShortVideoFragment mNewsShortVideoFragment = new NewsShortVideoFragment();
                mNewsShortVideoFragment.setFramgentName(title);
                mNewsShortVideoFragment.setFramgentId(String.valueOf(getId()));
                mNewsShortVideoFragment.setFramgentId(String.valueOf(getId()));
                GetNormalNews getNormalNews = new GetNormalNews(this);
                // The drama id "0" is set on the use case before the presenter is built around it,
                // and the short-video fragment shares NewsListPresenter with ordinary lists.
                getNormalNews.setDramaId("0");
                NewsListPresenter newsShortVideoPresenter = new NewsListPresenter(mNewsShortVideoFragment, getNormalNews);
                return mNewsShortVideoFragment;
            } else {
                NewsListFragment mNewsListFragment = new NewsListFragment();
                if (position == Constants.START_INDEX) {
                    mNewsListFragment.isGray = true;
                } else {
                    mNewsListFragment.isGray = false;
                }
                if (TextUtils.equals("新头条", title)) {
                    title = "头条";
                }
                mNewsListFragment.setFramgentName(title);
                mNewsListFragment.setFramgentId(String.valueOf(getId()));
                // These background values come straight from the JSON fields and may be null. They
                // are set before the type-11 check, so when an H5ListFragment is returned they do
                // not reach it; that fragment gets the whole bean through setChannelBean(this)
                // instead.
                mNewsListFragment.setNewsNavBgColor(getNewsNavBgColor());
                mNewsListFragment.setNewsNavBgType(getNewsNavBgType());
                mNewsListFragment.setNewsNavBgUrl(getNewsNavBgUrl());
                mNewsListFragment.setNewsNavBgLeaveColor(getNewsNavBgLeaveColor());
                mNewsListFragment.setNewsNavBgLeaveUrl(getNewsNavBgLeaveUrl());
                mNewsListFragment.setNewsNavBgLeaveType(getNewsNavBgLeaveType());
                // The leave item offset is passed under a different name, setPushEventIndex.
                mNewsListFragment.setPushEventIndex(getNewsNavBgLeaveItemOffset());
                if (title.equals("专题")) {
                    NewsListPresenter newsListPresenter =
                            new NewsListPresenter(mNewsListFragment, new GetTopicList(String.valueOf(mId)));
                } else {
                    if (getNewsClassTypeId() == 11) {
                        H5ListFragment h5ListFragment = new H5ListFragment();
                        GetH5News getH5News = new GetH5News(getId() + "");
                        h5ListFragment.setGetH5News(getH5News);
                        h5ListFragment.setChannelBean(this);
                        return h5ListFragment;
                    } else {
                        NewsListPresenter mNewsListPresenter =
                                new NewsListPresenter(mNewsListFragment, new GetNormalNews(this));
                        mNewsListPresenter.setId(mId + "");
                    }
                }
                return mNewsListFragment;
            }
        }
    }

    /**
     * Returns an online video list whose use case is built with the fixed string "10325" rather
     * than with this channel; the bean still reaches the fragment through setChannelBean.
     */
    public Fragment getOnLineFragment() {
        OnLineVideoListFragment onLineVideoListFragment = new OnLineVideoListFragment();
        onLineVideoListFragment.setChannelBean(this);
        OnLineVideoListPresenter onLineVideoListPresenter = new OnLineVideoListPresenter(onLineVideoListFragment, new GetNormalNews("10325"));
        return onLineVideoListFragment;
    }

    public Fragment getTvFragment() {
        TVNewFragment tvNewFragment = new TVNewFragment();
        tvNewFragment.setChannelBean(this);
        // The id goes in as its decimal string, the last constructor argument, and each call
        // creates fresh model and use-case objects.
        TVPresenter tvPresenter = new TVPresenter(tvNewFragment, new TVModelImpl(), new GetTvPlayList(), new GetMoreList(), new PositionIndicator(), getId() + "");
        return tvNewFragment;
    }

    public Fragment getRadioFragment() {
        RadioChannelNewFragment radioChannelFragment = new RadioChannelNewFragment();
        // Uses getClassName, so a channel named 新头条 gets the fragment name 头条.
        radioChannelFragment.setFragmentName(getClassName());
        RadioChannelPresenter radioChannelPresenter = new RadioChannelPresenter(radioChannelFragment, new GetRadioMain(getId() + ""), new RadioChannelModelImpl());
        return radioChannelFragment;
    }

    /**
     * Does nothing when no fragment is stored under the tag String.valueOf(getId()), so it only
     * reaches fragments added under that exact tag. It creates new presenters but never new
     * fragments.
     */
    public void restoreFragment(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(String.valueOf(getId()));
        if (fragment != null) {
            // isAssignableFrom is true here when the found fragment's class is
            // HotPhoneNewsFragment itself or one of its supertypes, not when it is a subclass. The
            // two checks are separate ifs, not else-if.
            if (fragment.getClass().isAssignableFrom(HotPhoneNewsFragment.class)) {

                HotPhoneNewsFragment mHotPhoneNewsFragment = (HotPhoneNewsFragment) fragment;
                HotPhonePresenter mHotPhonePresenter = new HotPhonePresenter(new HotPhoneModel(), mHotPhoneNewsFragment, new PositionIndicator());

            }

            // A restored list gets GetTopicList for topic channels, otherwise GetNormalNews with setId.
            if (fragment.getClass().isAssignableFrom(NewsListFragment.class)) {
                NewsListFragment mNewsListFragment = (NewsListFragment) fragment;
                // Unlike the builders, the choice here rests only on the name 专题; newsClassTypeId
                // and the 推荐 and 短剧 names are not consulted.
                if (TextUtils.equals("专题", getClassName())) {
                    NewsListPresenter newsListPresenter = new NewsListPresenter(mNewsListFragment, new GetTopicList(String.valueOf(mId)));
                } else {
                    NewsListPresenter mNewsListPresenter = new NewsListPresenter(mNewsListFragment, new GetNormalNews(this));
                    mNewsListPresenter.setId(mId + "");
                }
            }

        }
    }

    /**
     * True only for newsClassTypeId 2; the city field plays no part.
     */
    public boolean isCityClass() {
        return mNewsClassTypeId == 2;
    }

    public boolean isBroadcastClass() {
        // Both conditions must hold: (12, 0) gives false and (12, 3) gives true, while any other
        // type gives false whatever the sub-type.
        return mNewsClassTypeId == 12 && subNewsClassTypeId > 0;
    }

    /**
     * A fixed set of five ids; any other id returns false, whatever its type or name.
     */
    public boolean isLiveClass() {
        return mId == 17 || mId == 45 || mId == 46 || mId == 47 || mId == 48;
    }

    public boolean isTop() {
        // mIsTop starts at -1, so a bean whose JSON lacks isTop is not on top; only the value 1
        // counts, and 0 and -1 do not.
        return mIsTop == 1;
    }

    /**
     * 0 and 2 both count as bookable and any other value does not, so 1 returns false. Since 0 is
     * the int default, a bean Gson built without an isbook key is bookable.
     */
    public boolean canBook() {
        return mIsBook == 2 || mIsBook == 0;
    }

    /**
     * Compares ids only, so two beans with the same id but different names or flags are equal, and
     * list lookups such as contains or indexOf match by id; null or any other type gives false.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof ChannelBean && ((ChannelBean) obj).getId() == mId;
    }
}
