/*
 * Static helpers that bind news list rows: status labels, up to three tag badges, keyword
 * highlighting with a typeface choice, theme-dependent icons and tints, read counts, dates, and a
 * collect check box that reports through EventBus. Navigation is chosen by the bean's show type in
 * two parallel forms. JumpWithSearchOrHome starts the target at once, while
 * setNewsJumpWithSearchOrHome installs a click listener that does it on tap; both pass the search
 * key and home source as statistics extras. The throttled branches share canJump's static clock,
 * and many branches write ProjectApplication's request id, detail URL or tvId before starting an
 * activity. Title size is shared state too: switchNewsTitleTextSize sets GLOBAL_TEXT_SIZE,
 * setNewsTitleTextSize applies it, and timeMap keeps play times per media id.
 */
package com.ixberix.qidian.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixberix.qidian.MainActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.ClickNewsCollectEvent;
import com.ixberix.qidian.eventbus.JumpEvent;
import com.ixberix.qidian.eventbus.TabEvent;
import com.ixberix.qidian.module.circle.circlePage.CirclePageActivity;
import com.ixberix.qidian.module.circle.detail.CircleDetailsActivity;
import com.ixberix.qidian.module.circle.detail.TopicDetailsActivity;
import com.ixberix.qidian.module.home.issue.PublishActivity;
import com.ixberix.qidian.module.home.news.detail.NewsDetailActivity;
import com.ixberix.qidian.module.home.news.detail.NewsDetailForFullActivity;
import com.ixberix.qidian.module.home.news.hotphone.NewsOutDetailActivity;
import com.ixberix.qidian.module.home.topic.TopicNewsListActivity;
import com.ixberix.qidian.module.hotline.issue.HotIssueNewActivity;
import com.ixberix.qidian.module.hotline.issue.HotIssueVideoActivity;
import com.ixberix.qidian.module.hotline.issue.IssueMainActivity;
import com.ixberix.qidian.module.hotline.mine.MyIssueActivity;
import com.ixberix.qidian.module.media.MediaActivity;
import com.ixberix.qidian.module.media.channel.detail.ChannelDetailsActivity;
import com.ixberix.qidian.module.media.column.column_details.ColumnDetailsActivity;
import com.ixberix.qidian.module.media.column.column_details.ColumnDetailsForFullActivity;
import com.ixberix.qidian.module.media.vr.VRPlayerActivity;
import com.ixberix.qidian.module.mine.detail.ArtDetailsActivity;
import com.ixberix.qidian.module.mine.jifen.JiFenMainActivity;
import com.ixberix.qidian.module.mine.message.MessageActivity;
import com.ixberix.qidian.module.mine.usecase.PutDingDingData;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.subscription.submatrix.SubscriptionMatrixActivity;
import com.ixberix.qidian.tiktok.AiVideoActivity;
import com.ixberix.qidian.tiktok.TikTokActivity;
import com.ixberix.qidian.tiktok.smallvideo.SmallVideoActivity;
import com.rmt.qidiannews.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.PreferencesUtil;
import net.obvitra.common.util.TimeUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 新闻列表工具类
 */
public class NewsListUtil {

    /**
     * Minimum gap in milliseconds between two navigations that canJump accepts. Because canJump
     * compares with a strict greater-than, a tap exactly 900 ms after the last accepted one is
     * still dropped.
     */
    private static final int MIN_CLICK_DELAY_TIME = 900;
    /**
     * Time in milliseconds of the last navigation canJump accepted. It is static, so one throttle
     * window is shared by every list, row and show type in the process. It starts at 0, so the
     * first call always passes.
     */
    private static long lastClickTime;

    /**
     * Title size in sp that setNewsTitleTextSize applies to titles. Only switchNewsTitleTextSize
     * writes it. Until that method runs with a recognised label, the field keeps the Java default
     * of 0.
     */
    public static float GLOBAL_TEXT_SIZE;
    /**
     * The four sizes switchNewsTitleTextSize can choose from. TextView.setTextSize(float) reads
     * them as scaled pixels.
     */
    public final static float SMALL_TEXT_SIZE = 14;
    public final static float DEFAULT_TEXT_SIZE = 16;

    public final static float MIDDLE_TEXT_SIZE = 18;
    public final static float BIG_TEXT_SIZE = 20;

    /**
     * Label codes read by setNewsTopMark and initStateView. Their values match the keys of
     * NEWS_MARK, so the label text for a code comes from that map. Code 6 is special-cased to hide
     * the label before any lookup.
     */
    private final static int MARK_SET_TOP = 1;//置顶
    private final static int MARK_LATEST = 2;//最新
    private final static int MARK_AD = 3;//广告
    private final static int MARK_SEMINAR = 4;//专题
    private final static int MARK_PIC = 5;//图文
    private final static int MARK_LIVE_VIDEO = 6;//视频直播
    private final static int MARK_RECOMMEND = 101;//内容推荐

    /**
     * Play-position store shared by all callers. Keys are media ids and values are the time
     * strings given to setNewsVideoPlayTime. The map is raw, so getPlayTime turns whatever is
     * stored back into a String by concatenation.
     */
    public static Map timeMap = new HashMap();


    /**
     * Maps a label code to the label text for the tv_state view. setNewsTopMark and initStateView
     * hide the view for any code with no entry.
     */
    private final static Map<Integer, String> NEWS_MARK = new HashMap<>();
    /**
     * Maps a tag code to a mipmap drawable id for badge images. It holds 28 entries, keys 1 to 4
     * and 6 to 29, with no entry for 5. The three-badge binders need every tag they receive to
     * have an entry, because a missing one unboxes null into an int resource id and throws
     * NullPointerException.
     */
    private final static Map<Integer, Integer> NEWS_MARKs;

    static {
        //列表置顶最新等等
        NEWS_MARK.put(1, "置顶");
        // Only codes 1 to 6 and 101 get text here. 101 matches MARK_RECOMMEND, so a recommend row
        // shows a label although its code lies outside the 1 to 6 run.
        NEWS_MARK.put(2, "最新");
        NEWS_MARK.put(3, "广告");
        NEWS_MARK.put(4, "专题");
        NEWS_MARK.put(5, "图文");
        NEWS_MARK.put(6, "视频直播");
        NEWS_MARK.put(101, "推荐");

        //更新角标
        NEWS_MARKs = new HashMap<>();
        // Badge ids keyed by the values that appear in a row's tag list. setCircleMark checks for
        // the key before using it; setNewsListMark and setNewsListMark2 do not.
        NEWS_MARKs.put(1, R.mipmap.iv_label_zhiding);
        NEWS_MARKs.put(2, R.mipmap.iv_label_new);
        NEWS_MARKs.put(3, R.mipmap.iv_label_tuiguang);
        NEWS_MARKs.put(4, R.mipmap.iv_label_zhuanti);
        NEWS_MARKs.put(6, R.mipmap.iv_label_online);
        NEWS_MARKs.put(7, R.mipmap.iv_label_yugao);
        NEWS_MARKs.put(8, R.mipmap.iv_label_huifang);
        NEWS_MARKs.put(9, R.mipmap.iv_label_radio);
        NEWS_MARKs.put(10, R.mipmap.iv_label_h5);
        NEWS_MARKs.put(11, R.mipmap.iv_label_smallvideo);
        NEWS_MARKs.put(12, R.mipmap.iv_label_yuanchuang);
        NEWS_MARKs.put(13, R.mipmap.iv_label_hot);
        NEWS_MARKs.put(14, R.mipmap.iv_label_comment);
        NEWS_MARKs.put(15, R.mipmap.iv_label_dujia);
        NEWS_MARKs.put(16, R.mipmap.iv_label_bidu);
        NEWS_MARKs.put(17, R.mipmap.iv_label_bidu_xian);
        NEWS_MARKs.put(18, R.mipmap.iv_label_baoji);
        NEWS_MARKs.put(19, R.mipmap.iv_label_bidu_xiang);
        NEWS_MARKs.put(20, R.mipmap.iv_label_tongchuan);
        NEWS_MARKs.put(21, R.mipmap.iv_label_weinan);
        NEWS_MARKs.put(22, R.mipmap.iv_label_bidu_yanan);
        NEWS_MARKs.put(23, R.mipmap.iv_label_yulin);
        NEWS_MARKs.put(24, R.mipmap.iv_label_hanzhong);
        NEWS_MARKs.put(25, R.mipmap.iv_label_ankang);
        NEWS_MARKs.put(26, R.mipmap.iv_label_shangluo);
        NEWS_MARKs.put(27, R.mipmap.iv_label_bidu_yangling);
        NEWS_MARKs.put(28, R.mipmap.iv_label_bixu_xixian);
        NEWS_MARKs.put(29, R.mipmap.iv_label_bixu_hancheng);

    }


    /**
     * Finds the tv_state child of a list row and styles it through initStateView. Rows whose
     * layout has no such child are skipped, so callers can make the same call for every row
     * layout.
     */
    public static void setNewsListMark(View view, int type){
        Context context = view.getContext();
        TextView tv_state = (TextView) view.findViewById(R.id.tv_state);
        if(tv_state != null) {
            initStateView(type, context, tv_state);
        }
    }

    /**
     * Sets the badge background only when the state has an entry in NEWS_MARKs. Otherwise the
     * ImageView keeps its current background, which on a recycled row is the previous item's
     * badge.
     */
    public static void setCircleMark(ImageView iv_state, int state){
        if(NEWS_MARKs.get(state) != null)
            iv_state.setBackgroundResource(NEWS_MARKs.get(state));
    }

    /**
     * Shows up to three tag badges as images in the iv_label_1 to iv_label_3 children. The size
     * checks set visibility for one, two or three tags, and the loop then draws the badge at each
     * position. A null or empty list hides all three views. Example: tags [13, 15] make the first
     * two views visible with the badges mapped to 13 and 15, and hide the third.
     */
    public static void setNewsListMark(View view, List tag_array){
        ImageView iv_label_one = (ImageView) view.findViewById(R.id.iv_label_1);
        ImageView iv_label_two = (ImageView) view.findViewById(R.id.iv_label_2);
        ImageView iv_label_three = (ImageView) view.findViewById(R.id.iv_label_3);
        if(tag_array != null && tag_array.size() > 0){
            if(tag_array.size() == 1){
                iv_label_one.setVisibility(View.VISIBLE);
                iv_label_two.setVisibility(View.GONE);
                iv_label_three.setVisibility(View.GONE);
            }
            if(tag_array.size() == 2){
                iv_label_one.setVisibility(View.VISIBLE);
                iv_label_two.setVisibility(View.VISIBLE);
                iv_label_three.setVisibility(View.GONE);
            }
            if(tag_array.size() == 3){
                iv_label_one.setVisibility(View.VISIBLE);
                iv_label_two.setVisibility(View.VISIBLE);
                iv_label_three.setVisibility(View.VISIBLE);
            }
            // The index picks the target view. Entries after the third have no view and are passed
            // over by all three checks.
            for (int i = 0; i < tag_array.size(); i++) {
                if(i == 0){
                    iv_label_one.setImageResource(NEWS_MARKs.get(tag_array.get(0)));
                }
                if(i == 1){
                    iv_label_two.setImageResource(NEWS_MARKs.get(tag_array.get(1)));
                }
                if(i == 2){
                    iv_label_three.setImageResource(NEWS_MARKs.get(tag_array.get(2)));
                }
            }
        }else{
            // With a null or empty tag list all three views are hidden, so a recycled row does not
            // keep showing the previous item's tags.
            iv_label_one.setVisibility(View.GONE);
            iv_label_two.setVisibility(View.GONE);
            iv_label_three.setVisibility(View.GONE);
        }

    }

    /**
     * Same visibility rules and tag-to-drawable lookup as setNewsListMark. This version targets
     * the iv_label_2_1 to iv_label_2_3 children and sets each badge as the view background instead
     * of its image source.
     */
    public static void setNewsListMark2(View view, List tag_array){
        ImageView iv_label_one = (ImageView) view.findViewById(R.id.iv_label_2_1);
        ImageView iv_label_two = (ImageView) view.findViewById(R.id.iv_label_2_2);
        ImageView iv_label_three = (ImageView) view.findViewById(R.id.iv_label_2_3);
        if(tag_array != null && tag_array.size() > 0){
            if(tag_array.size() == 1){
                iv_label_one.setVisibility(View.VISIBLE);
                iv_label_two.setVisibility(View.GONE);
                iv_label_three.setVisibility(View.GONE);
            }
            if(tag_array.size() == 2){
                iv_label_one.setVisibility(View.VISIBLE);
                iv_label_two.setVisibility(View.VISIBLE);
                iv_label_three.setVisibility(View.GONE);
            }
            if(tag_array.size() == 3){
                iv_label_one.setVisibility(View.VISIBLE);
                iv_label_two.setVisibility(View.VISIBLE);
                iv_label_three.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < tag_array.size(); i++) {
                if(i == 0){
                    iv_label_one.setBackgroundResource(NEWS_MARKs.get(tag_array.get(0)));
                }
                if(i == 1){
                    iv_label_two.setBackgroundResource(NEWS_MARKs.get(tag_array.get(1)));
                }
                if(i == 2){
                    iv_label_three.setBackgroundResource(NEWS_MARKs.get(tag_array.get(2)));
                }
            }
        }else{
            iv_label_one.setVisibility(View.GONE);
            iv_label_two.setVisibility(View.GONE);
            iv_label_three.setVisibility(View.GONE);
        }

    }

    /**
     * Chooses status text and icon from state ranges. 201 to 205 gives one text and icon, and 211
     * to 215 another. For 221 to 225, and for exactly 232, the text is the read count with a
     * suffix, or the placeholder "阅读量" when read is 0. Example: state 222 with read 35 gives
     * "35阅读" and the read-count icon. A state outside every range leaves both views unchanged.
     */
    public static void setNewsState(TextView tv_state, ImageView iv_icon, int state,int read){
        if(state >= 201 && state <= 205){
            tv_state.setText("已受理");
            iv_icon.setBackgroundResource(R.mipmap.iv_shouli_iv);
        }

        if(state >= 211 && state <= 215){
            tv_state.setText("已转交");
            iv_icon.setBackgroundResource(R.mipmap.iv_zhuanjiao);
        }

        if(state >= 221 && state <= 225){
            tv_state.setText(read == 0?"阅读量": read + "阅读");
            iv_icon.setBackgroundResource(R.mipmap.iv_readnum);
        }

        if(state == 232){
            tv_state.setText(read == 0?"阅读量":read + "阅读");
            iv_icon.setBackgroundResource(R.mipmap.iv_readnum);
        }

    }

    /**
     * Visible only for states 221 to 225, the range setNewsState fills with a read count. Every
     * other state hides the view, and that includes 232.
     */
    public static void showList(TextView tv_state, int state){
        if(state >= 221 && state <= 225){
            tv_state.setVisibility(View.VISIBLE);
        }else{
            tv_state.setVisibility(View.GONE);
        }
    }

    /**
     * 置顶 最新 广告等
     * @param view
     * @param type
     */
    public static void setNewsTopMark(View view, int type){
        // Unlike initStateView, this also repaints the label's background fill for types 4, 1, 2
        // and 101. That requires tv_state's background to be a GradientDrawable; with any other
        // background class the cast throws ClassCastException.
        Context context = view.getContext();
        TextView tv_state = (TextView) view.findViewById(R.id.tv_state);
        if(tv_state != null) {
            // Type 6 hides the label and returns before the text lookup, even though NEWS_MARK has
            // text for 6.
            if(type == MARK_LIVE_VIDEO){
                if(tv_state != null)
                    tv_state.setVisibility(View.GONE);
                return;
            }
            // Type 4 gets its own text color and fill. Types 3 and 5 change only the text color,
            // so their fill keeps whatever color the background drawable already had.
            if(type == MARK_SEMINAR){
                tv_state.setTextColor(ContextCompat.getColor(context,R.color.t039cec));
                ((GradientDrawable)tv_state.getBackground()).setColor(ContextCompat.getColor(context,R.color.tffd9e9ff));
            }
            if(type == MARK_AD || type == MARK_PIC || type == MARK_LIVE_VIDEO)
                tv_state.setTextColor(ContextCompat.getColor(context,R.color.frg_news_list_from));
            if(type == MARK_LATEST|| type == MARK_RECOMMEND || type==MARK_SET_TOP){
                tv_state.setTextColor(ContextCompat.getColor(context,R.color.tf85959));
                ((GradientDrawable)tv_state.getBackground()).setColor(ContextCompat.getColor(context,R.color.tfdcece));
            }

            // Text comes from NEWS_MARK. A type with no entry hides the view, so an unknown type
            // shows nothing rather than an empty badge.
            String state = NEWS_MARK.get(type);
            if (TextUtils.isEmpty(state)) {
                tv_state.setVisibility(View.GONE);
            }else{
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setText(state);
            }

        }
    }

    /**
     * Styles the label like setNewsTopMark but sets only text colors and leaves the background
     * untouched, so tv_state may have any background class here. Type 6 is hidden and returns
     * early, as in setNewsTopMark.
     */
    private static void initStateView(int type, Context context, TextView tv_state) {
        if(type == MARK_LIVE_VIDEO){
            if(tv_state != null)
                tv_state.setVisibility(View.GONE);
            return;
        }
        if(type == MARK_SEMINAR){
            tv_state.setTextColor(ContextCompat.getColor(context,R.color.t039cec));
        }
        if(type == MARK_AD || type == MARK_PIC || type == MARK_LIVE_VIDEO)
            tv_state.setTextColor(ContextCompat.getColor(context, R.color.frg_news_list_from));
        if(type == MARK_LATEST|| type == MARK_RECOMMEND || type==MARK_SET_TOP){
            tv_state.setTextColor(ContextCompat.getColor(context,R.color.tf85959));
        }

        // Example: type 2 gets the tf85959 text color and the NEWS_MARK text for 2. Type 7 matches
        // no color branch and has no entry, so the view is hidden.
        String state = NEWS_MARK.get(type);
        if (TextUtils.isEmpty(state)) {
            tv_state.setVisibility(View.GONE);
        }else{
            tv_state.setVisibility(View.VISIBLE);
            tv_state.setText(state);
        }
    }

    /**
     * Colors every literal occurrence of one keyword in the theme color stored under "themeColor",
     * falling back to the blue constant when unset. Pattern.quote makes characters such as '.',
     * '+' or '(' in the keyword match only themselves. Example: text "a+b and a+b" with keyword
     * "a+b" gets spans at 0 to 3 and 8 to 11. A null or empty keyword sets the plain text with no
     * spans.
     */
    public static void setColorKeyWord(TextView textView, String text, String colorWords) {
        if(!TextUtils.isEmpty(colorWords)) {
            int color1 = PreferencesUtil.getIntPreferences(ProjectApplication.getInstance(), "themeColor", Constants.THEME_COLOR_BLUE);
            SpannableString ss = new SpannableString(text);
            // 关键词按普通文本匹配
            Pattern p = Pattern.compile(Pattern.quote(colorWords));
            // find() resumes after the end of each match, so matches never overlap. Example: text
            // "aaa" with keyword "aa" is colored only from 0 to 2.
            Matcher m = p.matcher(text);
            int start = 0;
            int end = 0;
            while (m.find()) {
                start = m.start();// 开头坐标
                end = m.end();// 结束坐标
                // Every span uses the same color object value. SPAN_INCLUSIVE_EXCLUSIVE widens the
                // span over text later inserted at its start but not at its end.
                ss.setSpan(new ForegroundColorSpan(color1), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            textView.setText(ss);

        }else{
            textView.setText(text);
        }
    }

    /**
     * 高亮部分字体
     */
    public static void setColorKeyWord(TextView textView, String text, List<String> jsons) {
        // In this multi-keyword form each keyword is searched across the whole text independently,
        // so overlapping keywords give overlapping spans of the same color. It also picks a
        // typeface: sans-serif when the text holds only ASCII letters and digits, whitespace,
        // Unicode punctuation and the ideographic space, and the default typeface otherwise.
        if (jsons != null && jsons.size() > 0) {
            int color1 = PreferencesUtil.getIntPreferences(ProjectApplication.getInstance(), "themeColor", Constants.THEME_COLOR_BLUE);
            SpannableString ss = new SpannableString(text);
            // Keywords are applied in list order. Because every span has the same color, the order
            // does not change what is shown.
            for (int i = 0; i < jsons.size(); i++) {
                // 关键词按普通文本匹配
                Pattern p = Pattern.compile(Pattern.quote(jsons.get(i)));
                Matcher m = p.matcher(text);
                int start = 0;
                int end = 0;
                while (m.find()) {
                    start = m.start();// 开头坐标
                    end = m.end();// 结束坐标
                    ss.setSpan(new ForegroundColorSpan(color1), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }

            // matches() needs the whole string to fit the class, so a single CJK character is
            // enough to fall back to Typeface.DEFAULT. Example: "Hello, 42!" selects sans-serif
            // and "你好 42" selects the default. An empty string fails the '+' and also selects the
            // default.
            if (text != null && text.matches("^[a-zA-Z0-9\\s\\p{P}\\u3000]+$")) {
                LogUtil.d("设置英文格式生效:text =" + text );
                Typeface fontFace = Typeface.create("sans-serif", Typeface.NORMAL);
                textView.setTypeface(fontFace);

            }else{
                LogUtil.d("设置普通格式生效:text =" + text );
                Typeface fontFace = Typeface.DEFAULT;
                textView.setTypeface(fontFace);
            }

            textView.setText(ss);

        } else {
            // With no keywords the same typeface choice is made and the text is set without spans.
            // A null text fails the null check and gets the default typeface.
            if (text != null && text.matches("^[a-zA-Z0-9\\s\\p{P}\\u3000]+$")) {
                LogUtil.d("设置英文格式生效:text =" + text );
                Typeface fontFace = Typeface.create("sans-serif", Typeface.NORMAL);
                textView.setTypeface(fontFace);

            }else{
                LogUtil.d("设置普通格式生效:text =" + text );
                Typeface fontFace = Typeface.DEFAULT;
                textView.setTypeface(fontFace);
            }

            textView.setText(text);
        }
    }

    /**
     * Maps a size label to GLOBAL_TEXT_SIZE: "小" gives 14, "默认" 16, "中" 18 and "大" 20. Any other
     * label leaves the size unchanged. A null label throws NullPointerException, because a switch
     * on a String calls hashCode on it. Existing titles change only when setNewsTitleTextSize runs
     * on them again.
     */
    public static void switchNewsTitleTextSize(String type){
        switch (type) {
            case "小":
                GLOBAL_TEXT_SIZE = SMALL_TEXT_SIZE;
                break;
            case "默认":
                GLOBAL_TEXT_SIZE = DEFAULT_TEXT_SIZE;
                break;
            case "中":
                GLOBAL_TEXT_SIZE = MIDDLE_TEXT_SIZE;
                break;
            case "大":
                GLOBAL_TEXT_SIZE = BIG_TEXT_SIZE;
                break;
        }
    }

    /**
     * Applies the shared size in sp and ignores a null view. switchNewsTitleTextSize must have run
     * with a recognised label first; otherwise the size set here is 0.
     */
    public static void  setNewsTitleTextSize(TextView tv_title){
        if(tv_title != null){
            tv_title.setTextSize(GLOBAL_TEXT_SIZE);
        }
    }

    /**
     * Stores the time unconditionally and replaces any earlier value for the id.
     */
    public static void setNewsVideoPlayTime(String mid,String time){
        timeMap.put(mid,time);
    }

    /**
     * When referNum is not 1, the new time replaces the stored one. When referNum is 1, both
     * values are parsed as ints: a missing or zero stored time is replaced, an equal one is
     * rewritten, and a different one is summed. Example: stored "30" with new "12" gives "42", and
     * stored "30" with new "30" stays "30". Non-numeric strings make Integer.parseInt throw
     * NumberFormatException.
     */
    public static void setNewsVideoPlayTime(String mid,String time,int referNum){
        if(referNum != 1){
            timeMap.put(mid,time);
        }else{
            // getPlayTime returns "0" for an unknown id, so the first call for an id with referNum
            // 1 takes the old_time == 0 path and stores the new time as given.
            int old_time = Integer.parseInt(getPlayTime(mid));
            int new_time = Integer.parseInt(time);
                if(old_time == 0){
                    timeMap.put(mid,time);
                }else{
                    if(new_time == old_time){
                        timeMap.put(mid,time);
                    }else {
                        timeMap.put(mid , (old_time+new_time)+"");
                    }
                }
        }
    }

    /**
     * Returns the stored time as a String. When the id has no entry or maps to null it returns
     * "0", and the parsing in setNewsVideoPlayTime relies on that default.
     */
    public static  String getPlayTime(String mid){
        LogUtil.d("获取 " + mid + "----" + timeMap.get(mid));
        if(timeMap.get(mid) == null){
            return "0";
        }else {
            return timeMap.get(mid)+"";
        }
    }


    /**
     * A date string with no '-' is formatted by TimeUtil.getCmsTopDate, and one with '-' by
     * TimeUtil.getShowDate. A null input throws at contains().
     */
    public static void setNewsDate(TextView tv_false, String inputDate) {
        if(!inputDate.contains("-")){
            tv_false.setText(TimeUtil.getCmsTopDate(inputDate));
        }else {
            tv_false.setText(TimeUtil.getShowDate(inputDate));
        }
    }

    /**
     * When the bean has a non-empty search description, shows it with the single keyword
     * highlighted. Otherwise it hides the view, so a recycled row stops showing the old text.
     */
    public static void setNewsDes(NewsListBean newsListBean, TextView newsSearchDesc,String key) {
        //设置素材描述
        if(newsListBean.getNewsSearchDesc() != null && !TextUtils.equals(newsListBean.getNewsSearchDesc(),"")){
            newsSearchDesc.setVisibility(View.VISIBLE);
            setColorKeyWord(newsSearchDesc,newsListBean.getNewsSearchDesc(),key);
        }else{
            newsSearchDesc.setVisibility(View.GONE);
        }
    }

    /**
     * Same as the single-key overload, but highlights every keyword in the list. It also gets the
     * typeface choice made by the list form of setColorKeyWord.
     */
    public static void setNewsDes(NewsListBean newsListBean, TextView newsSearchDesc, List<String> key) {
        //设置素材描述
        if(newsListBean.getNewsSearchDesc() != null && !TextUtils.equals(newsListBean.getNewsSearchDesc(),"")){
            newsSearchDesc.setVisibility(View.VISIBLE);
            setColorKeyWord(newsSearchDesc,newsListBean.getNewsSearchDesc(),key);
        }else{
            newsSearchDesc.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the settings icon for the current theme color read from preferences, blue when
     * unset. "topic" uses the iv_title_set family and "list" the newslist_shape family. A theme
     * value outside the five constants, or any other from value, leaves the background unchanged.
     */
    public static void setNewsSet(ImageView ivSetMore, String from,Context context) {
        if ("topic".equals(from)) {
            int color = PreferencesUtil.getIntPreferences(context, "themeColor", Constants.THEME_COLOR_BLUE);
            if (color == Constants.THEME_COLOR_BLUE) {
                ivSetMore.setBackgroundResource(R.mipmap.iv_title_set);
            } else if (color == Constants.THEME_COLOR_RED) {
                ivSetMore.setBackgroundResource(R.mipmap.iv_title_set_hong);
            } else if (color == Constants.THEME_COLOR_GREEN) {
                ivSetMore.setBackgroundResource(R.mipmap.iv_title_set_lv);
            } else if (color == Constants.THEME_COLOR_QING) {

                ivSetMore.setBackgroundResource(R.mipmap.iv_title_set_qing);
            } else if (color == Constants.THEME_COLOR_DEEP) {

                ivSetMore.setBackgroundResource(R.mipmap.iv_title_set_lan);
            }
        }else if("list".equals(from)){
            int color = PreferencesUtil.getIntPreferences(context, "themeColor", Constants.THEME_COLOR_BLUE);
            if (color == Constants.THEME_COLOR_BLUE) {
                ivSetMore.setBackgroundResource(R.mipmap.newslist_shape);
            } else if (color == Constants.THEME_COLOR_RED) {
                ivSetMore.setBackgroundResource(R.mipmap.newslist_shape_hong);
            } else if (color == Constants.THEME_COLOR_GREEN) {
                ivSetMore.setBackgroundResource(R.mipmap.newslist_shape_lv);
            } else if (color == Constants.THEME_COLOR_QING) {

                ivSetMore.setBackgroundResource(R.mipmap.newslist_shape_qing);
            } else if (color == Constants.THEME_COLOR_DEEP) {

                ivSetMore.setBackgroundResource(R.mipmap.newslist_shape_lan);
            }
        }
    }

    /**
     * Tints the view's GradientDrawable background with the theme color. "topic" uses the full
     * theme colors and "list" the _80 variants. The background must be a GradientDrawable or the
     * cast throws. The two checks are separate ifs, but from can equal only one of the strings, so
     * at most one tint is applied.
     */
    public static void setDetailSet(ImageView ivDetail, String from, Context context) {
        if ("topic".equals(from)) {
            int color = PreferencesUtil.getIntPreferences(context, "themeColor", Constants.THEME_COLOR_BLUE);
            if (color == Constants.THEME_COLOR_BLUE) {
                ((GradientDrawable)ivDetail.getBackground()).setColor(context.getResources().getColor(R.color.theme_color_blue));
            } else if (color == Constants.THEME_COLOR_RED) {
                ((GradientDrawable)ivDetail.getBackground()).setColor(context.getResources().getColor(R.color.theme_color_red));
            } else if (color == Constants.THEME_COLOR_GREEN) {
                ((GradientDrawable)ivDetail.getBackground()).setColor(context.getResources().getColor(R.color.theme_color_green));
            } else if (color == Constants.THEME_COLOR_QING) {
                ((GradientDrawable)ivDetail.getBackground()).setColor(context.getResources().getColor(R.color.theme_color_qing));
            } else if (color == Constants.THEME_COLOR_DEEP) {
                ((GradientDrawable)ivDetail.getBackground()).setColor(context.getResources().getColor(R.color.theme_color_deep));
            }
        }
        if("list".equals(from)){
            int color = PreferencesUtil.getIntPreferences(context, "themeColor", Constants.THEME_COLOR_BLUE);
            if (color == Constants.THEME_COLOR_BLUE) {
                ((GradientDrawable)ivDetail.getBackground()).setColor(context.getResources().getColor(R.color.theme_color_blue_80));
            } else if (color == Constants.THEME_COLOR_RED) {
                ((GradientDrawable)ivDetail.getBackground()).setColor(context.getResources().getColor(R.color.theme_color_red_80));
            } else if (color == Constants.THEME_COLOR_GREEN) {
                ((GradientDrawable)ivDetail.getBackground()).setColor(context.getResources().getColor(R.color.theme_color_green_80));
            } else if (color == Constants.THEME_COLOR_QING) {
                ((GradientDrawable)ivDetail.getBackground()).setColor(context.getResources().getColor(R.color.theme_color_qing_80));
            } else if (color == Constants.THEME_COLOR_DEEP) {
                ((GradientDrawable)ivDetail.getBackground()).setColor(context.getResources().getColor(R.color.theme_color_deep_80));
            }
        }

    }

    /**
     * On API 26 and later, shows the read count returned by AESUtils.decodeFromBase64String with a
     * "阅读" suffix, or clears the text when readnum is empty. On older versions the text is not
     * touched. Any exception, including one from decoding, is printed and swallowed; the view then
     * keeps its previous text and the log line is skipped.
     */
    public static void setNewsRead(TextView tv_create_date, String readnum) {
        //设置阅读数量
        try {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                if(TextUtils.isEmpty(readnum)){
                    tv_create_date.setText("");
                }else{
                    tv_create_date.setText(AESUtils.decodeFromBase64String(readnum)+"阅读");
                }
            }
            LogUtil.d("set read = " + tv_create_date.getText());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the row's iv_selection check box and reports each checked change as a
     * ClickNewsCollectEvent carrying the row position. A new listener replaces the old one, so a
     * recycled view reports its newly bound position. Checked changes made in code also fire the
     * listener, so setting the checked state after this call posts events too.
     */
    public static void setCollectView(View view , final int position){
        final CheckBox iv_selection_check_box = (CheckBox) view.findViewById(R.id.iv_selection);
        if(iv_selection_check_box == null)
            return;
        iv_selection_check_box.setVisibility(View.VISIBLE);
        iv_selection_check_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ClickNewsCollectEvent event = new ClickNewsCollectEvent(position,isChecked);
                EventBus.getDefault().post(event);
            }
        });

    }

    /**
     * Navigates at once rather than binding a listener, by calling JumpWithSearchOrHome with an
     * empty search key and an empty home source.
     */
    public static void setNewsJump(final Context context, final NewsListBean newsListBean){
        LogUtil.d("showtype = " + newsListBean.getShowType());
        JumpWithSearchOrHome(context,newsListBean,"","");
    }

    /**
     * Narrow immediate jump for show types 1 to 4, 17, 18, 101 and 104. The bean builds its own
     * intent and a "play" extra is added. There is no canJump throttle on this path, and an
     * unsupported bean only shows a toast. Because && binds tighter than ||, the 1-to-4 range test
     * is one alternative among the listed single values.
     */
    public static void setNewsJump(Context context, final NewsListBean newsListBean, String url){

        if(newsListBean.getShowType() > 0 && newsListBean.getShowType() < 5
                || newsListBean.getShowType() == 101
                || newsListBean.getShowType() == 104
                || newsListBean.getShowType() == 18
                || newsListBean.getShowType() == 17) {
            Intent intent = newsListBean.getIntent(context);
            intent.putExtra("play","play");
            if(newsListBean.isSupport){
                intent.putExtra("newsListBean",newsListBean);
                IntentUtil.startIntent(context, intent);
            }else {
                ToastUtil.showToast("不支持的稿件类型！");
            }
        }
    }


    /**
     * Click throttle shared by the navigation paths that call it. It returns true, and records the
     * time, only when more than MIN_CLICK_DELAY_TIME ms have passed since the last accepted call;
     * a rejected call does not move the window. Example: accepted at 1000, then a call at 1500 is
     * rejected (500), and one at 1950 is accepted (950). If the wall clock moves back, delta goes
     * negative and calls are rejected until the clock passes the stored time by more than 900.
     */
    public static boolean canJump(){
        Calendar calendar = Calendar.getInstance();
        long currentTime = calendar.getTimeInMillis();
        long delta = currentTime - lastClickTime;
        if (delta > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * Binds the row's click listener with empty statistics values; all type handling is in
     * setNewsJumpWithSearchOrHome.
     */
    public static void setNewsJump(final View view, final NewsListBean newsListBean) {
        setNewsJumpWithSearchOrHome(view,newsListBean,"","");

    }

    /**
     * Logs title and show type, then binds the same listener as setNewsJump(View, NewsListBean).
     */
    public static void setNewsJumpWithStatics(final View view, final NewsListBean newsListBean,String sub){

        LogUtil.d(newsListBean.getTitle() + "--" + newsListBean.getShowType());
        setNewsJumpWithSearchOrHome(view,newsListBean,"","");
    }

    /**
     * Immediate navigation for one bean, chosen by show type through a chain of independent
     * checks, where each value reaches at most one branch. key and from go to many targets as
     * staticsSearch and staticsHome. Before starting an activity, most branches store the bean's
     * request id in ProjectApplication, or "" when it is null, and some also set
     * ProjectApplication.detailUrl. Type 0, and any type without a branch, only logs.
     */
    public static void JumpWithSearchOrHome(final Context context, final NewsListBean newsListBean,String key,String from){
        LogUtil.d(newsListBean.getTitle() + "--" + newsListBean.getShowType());
        if(newsListBean.getShowType() == 0){
            LogUtil.d("不做跳转");
        }

        // Types 1 to 4: the bean builds its own intent. isSupport is checked before canJump and &&
        // short-circuits, so an unsupported bean neither navigates nor uses up the throttle
        // window. The request id and detailUrl are stored either way.
        if(newsListBean.getShowType() > 0 && newsListBean.getShowType() < 5) {
            ProjectApplication.detailUrl = newsListBean.getAndroidJsonConUrl();
            LogUtil.d("title = " + newsListBean.getTitle() + "----" +newsListBean.getShowType());
            if (newsListBean.getRequestId() != null) {
                ProjectApplication.setRecRequestid(newsListBean.getRequestId());
            } else {
                ProjectApplication.setRecRequestid("");
            }

            Intent intent = newsListBean.getIntent(context);
            // When this test fails, whether from isSupport or the throttle, nothing is started and
            // no message is shown.
            if (newsListBean.isSupport && canJump()) {
                if (newsListBean.getShowType() == 6) {
                    intent.putExtra("play", "play");
                }
                intent.putExtra("newsListBean", newsListBean);
                intent.putExtra("staticsSearch",key);
                intent.putExtra("staticsHome",from);
                IntentUtil.startIntent(context, intent);
            }
        }

        // Types 401 and 104 open NewsOutDetailActivity with the out URL, the subscription flag,
        // the postcard, the V2 share fields and the bean itself, with no throttle.
        if(newsListBean.getShowType() == 401 || newsListBean.getShowType() == 104) {
            Intent intent = new Intent();
            intent.putExtra("flag",newsListBean.isFromSub());
            intent.putExtra("postcard",newsListBean.getmPostcard());
            intent.putExtra("newsListBean",newsListBean);
            intent.setClass(context,NewsOutDetailActivity.class);
            intent.putExtra("url",newsListBean.getOutUrl());
            intent.putExtra("shareUrlImageV2",newsListBean.getShareImageUrlV2());
            intent.putExtra("shareTitleV2",newsListBean.getShareTitleV2());
            intent.putExtra("shareDescV2",newsListBean.getShareDescV2());
            intent.putExtra("title", newsListBean.getTitle());
            IntentUtil.startIntent(context, intent);
        }
        // Type 35 opens AiVideoActivity at index 0 with a one-item list that holds only this bean.
        if(newsListBean.getShowType() == 35){
            List<NewsListBean> list = new ArrayList<>();
            list.add(newsListBean);
            AiVideoActivity.start(context,0,list);
        }
        // Type 105 starts TopicNewsListActivity with the more-news class id, the title and
        // fromMain "11". The JumpEvent only holds the id and name that become the extras.
        if(newsListBean.getShowType() == 105){
            if (newsListBean.getRequestId() != null) {
                ProjectApplication.setRecRequestid(newsListBean.getRequestId());
            } else {
                ProjectApplication.setRecRequestid("");
            }
            LogUtil.d("beanid  = " + newsListBean.getmMoreNewsClassId());
            JumpEvent jumpEvent1 = new JumpEvent();
            jumpEvent1.id = newsListBean.getmMoreNewsClassId();
            jumpEvent1.name = newsListBean.getTitle();
            Intent intent = new Intent();
            intent.setClass(context, TopicNewsListActivity.class);
            intent.putExtra("topicid",jumpEvent1.id + "");
            intent.putExtra("topicname",jumpEvent1.name);
            intent.putExtra("fromMain","11");
            IntentUtil.startIntent(context, intent);
        }
        // Types 40 and 27 need a signed-in user. Without one, the user is sent to LoginActivity
        // and the method returns. Topic extras are added only when topicId is positive and
        // topicName is non-empty; otherwise IssueMainActivity gets only from "rexian".
        if(newsListBean.getShowType() == 40 || newsListBean.getShowType() == 27){
            //爆曝跳转
            if (ProjectApplication.getCurrentUser() == null) {
                ToastUtil.showToast("登录账号,体验更多功能");
                IntentUtil.startIntent(context, LoginActivity.class);
                return;
            }
            if (newsListBean.getTopicId() > 0 && newsListBean.getTopicName() != null
                    && newsListBean.getTopicName().length() > 0) {
                IntentUtil.startIntent(context, new
                        Intent(context, IssueMainActivity.class)
                        .putExtra("from", "rexian")
                        .putExtra("topicId", newsListBean.getTopicId())
                        .putExtra("topicName", newsListBean.getTopicName())
                        .putExtra("objButtonSwtich", newsListBean.getObjButtonHidden())
                        .putExtra("topicButtonSwtich", newsListBean.getTopicButtonHidden()));
            } else {
                IntentUtil.startIntent(context, new
                        Intent(context, IssueMainActivity.class)
                        .putExtra("from", "rexian"));
            }
        }
        // Type 41 uses the same login gate, then opens MyIssueActivity with no extras.
        if(newsListBean.getShowType() == 41){
            if (ProjectApplication.getCurrentUser() == null) {
                ToastUtil.showToast("登录账号,体验更多功能");
                IntentUtil.startIntent(context, LoginActivity.class);
                return;
            }
            IntentUtil.startIntent(context, MyIssueActivity.class);
        }
        // Type 20 reads index 0 of getListPicUrl(), so the list needs at least one entry; an empty
        // list throws IndexOutOfBoundsException. The class id is sent as a String under "id".
        if(newsListBean.getShowType() == 20){
            if (newsListBean.getRequestId() != null) {
                ProjectApplication.setRecRequestid(newsListBean.getRequestId());
            } else {
                ProjectApplication.setRecRequestid("");
            }
            //视频直播列表
            Intent intent = new Intent(context,ChannelDetailsActivity.class);
            intent.putExtra("id",String.valueOf(newsListBean.getmMoreNewsClassId()));
            intent.putExtra("videoClassName",newsListBean.getTitle());
            intent.putExtra("videoClassImage",newsListBean.getListPicUrl().get(0));
            intent.putExtra("shareUrl",newsListBean.getShareUrl());
            intent.putExtra("des",newsListBean.getNewsDescription());
            intent.putExtra("staticsSearch",key);
            intent.putExtra("staticsHome",from);
            IntentUtil.startIntent(context,intent);
        }
        // Types 17 and 18 take the same route as 1 to 4: a bean-built intent, isSupport before
        // canJump, and detailUrl and the request id stored first. They do not add the "play"
        // extra.
        if(newsListBean.getShowType() == 17 || newsListBean.getShowType() == 18) {
            ProjectApplication.detailUrl = newsListBean.getAndroidJsonConUrl();
            if (newsListBean.getRequestId() != null) {
                ProjectApplication.setRecRequestid(newsListBean.getRequestId());
            } else {
                ProjectApplication.setRecRequestid("");
            }
            Intent intent = newsListBean.getIntent(context);
            if (newsListBean.isSupport && canJump()) {
                intent.putExtra("newsListBean", newsListBean);
                intent.putExtra("staticsSearch",key);
                intent.putExtra("staticsHome",from);
                IntentUtil.startIntent(context, intent);
            }
        }
        // Type 71 takes the same route as 105, with the same extras and fromMain "11".
        if(newsListBean.getShowType() == 71){
            //外链更多 视频频道更多
            if (newsListBean.getRequestId() != null) {
                ProjectApplication.setRecRequestid(newsListBean.getRequestId());
            } else {
                ProjectApplication.setRecRequestid("");
            }
            LogUtil.d("beanid  = " + newsListBean.getmMoreNewsClassId());
            JumpEvent jumpEvent1 = new JumpEvent();
            jumpEvent1.id = newsListBean.getmMoreNewsClassId();
            jumpEvent1.name = newsListBean.getTitle();
            Intent intent = new Intent();
            intent.setClass(context, TopicNewsListActivity.class);
            intent.putExtra("topicid",jumpEvent1.id + "");
            intent.putExtra("topicname",jumpEvent1.name);
            intent.putExtra("fromMain","11");
            IntentUtil.startIntent(context, intent);
        }

        // Type 26 hands the bean id over through the static ProjectApplication.tvId, not an extra,
        // so the field is set here just before MediaActivity starts with frg "tv".
        if(newsListBean.getShowType() == 26){
            //点播视频列表页
            ProjectApplication.tvId = newsListBean.getId();
            Intent intent = new Intent();
            intent.setClass(context,MediaActivity.class);
            intent.putExtra("frg","tv");
            IntentUtil.startIntent(context, intent);
        }

        // Type 28 opens the out URL with the share URL, the V2 share image and the title, then
        // returns, so no later check in this method runs.
        if(newsListBean.getShowType() == 28){
            Intent intent = new Intent();
            intent.setClass(context,NewsOutDetailActivity.class);
            intent.putExtra("url",newsListBean.getOutUrl());
            intent.putExtra("shareUrl",newsListBean.getShareUrl());
            intent.putExtra("shareUrlImageV2",newsListBean.getShareImageUrlV2());
            intent.putExtra("title", newsListBean.getTitle());
            IntentUtil.startIntent(context, intent);
            return;
        }



        // Types 61, 62 and 63 need state 1; any other state shows a toast and returns. On this
        // immediate path they open PublishActivity, HotIssueNewActivity and HotIssueVideoActivity
        // with the media account id. The click-binding path sends the same types to
        // IssueMainActivity with a from extra.
        if(newsListBean.getShowType() == 61){
            //发布
            if(newsListBean.getState() != 1){
                ToastUtil.showToast("认证账号,体验更多功能");
                return;
            }
            Intent intent = new Intent();
            intent.setClass(context,PublishActivity.class);
            intent.putExtra("accountId",newsListBean.getMediaAccountId());
            IntentUtil.startIntent(context, intent);

        }
        if(newsListBean.getShowType() == 62){
            //爆曝图文
            if(newsListBean.getState() != 1){
                ToastUtil.showToast("认证账号,体验更多功能");
                return;
            }
            Intent intent = new Intent();
            intent.setClass(context,HotIssueNewActivity.class);
            intent.putExtra("accountId",newsListBean.getMediaAccountId());
            IntentUtil.startIntent(context, intent);

        }
        if(newsListBean.getShowType() == 63){
            //爆曝视频
            if(newsListBean.getState() != 1){
                ToastUtil.showToast("认证账号,体验更多功能");
                return;
            }
            Intent intent = new Intent();
            intent.setClass(context,HotIssueVideoActivity.class);
            intent.putExtra("accountId",newsListBean.getMediaAccountId());
            IntentUtil.startIntent(context, intent);

        }

        // Type 101: the request id is stored first, then the bean-built intent starts when the
        // bean is supported and the throttle allows it.
        if(newsListBean.getShowType() == 101){
            if (newsListBean.getRequestId() != null) {
                ProjectApplication.setRecRequestid(newsListBean.getRequestId());
            } else {
                ProjectApplication.setRecRequestid("");
            }
            LogUtil.d("click view");
            Intent intent = newsListBean.getIntent(context);
            if (newsListBean.isSupport && canJump()) {
                intent.putExtra("newsListBean", newsListBean);
                intent.putExtra("staticsSearch",key);
                intent.putExtra("staticsHome",from);
                IntentUtil.startIntent(context, intent);
            }
        }

        // Type 11 stores the request id before checking the throttle, so a rejected tap still
        // updates it. fromMain is "1" here, not the "11" used by 105 and 71.
        if(newsListBean.getShowType() == 11){
            //更多-专题列表
            if (newsListBean.getRequestId() != null) {
                ProjectApplication.setRecRequestid(newsListBean.getRequestId());
            } else {
                ProjectApplication.setRecRequestid("");
            }
            if (!canJump())
                return;
            LogUtil.d("beanid  = " + newsListBean.getmMoreNewsClassId());
            Intent intent = new Intent();
            intent.setClass(context, TopicNewsListActivity.class);
            intent.putExtra("topicid",newsListBean.getmMoreNewsClassId() + "");
            intent.putExtra("topicname",newsListBean.getTitle());
            intent.putExtra("fromMain","1");
            IntentUtil.startIntent(context, intent);
        }

        // Types 21 and 12 check the throttle before touching the request id. The full-screen
        // column activity is used only when SDK_INT equals API 26 exactly; 27 and later get
        // ColumnDetailsActivity. Index 0 of getListPicUrl() must exist.
        if(newsListBean.getShowType() == 21 || newsListBean.getShowType() == 12){
            //栏目详情
            if (!canJump())
                return;
            if (newsListBean.getRequestId() != null) {
                ProjectApplication.setRecRequestid(newsListBean.getRequestId());
            } else {
                ProjectApplication.setRecRequestid("");
            }
            Intent intent;
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O){
                intent = new Intent(context, ColumnDetailsForFullActivity.class);
            }else{
                intent = new Intent(context, ColumnDetailsActivity.class);
            }
            intent.putExtra("id",String.valueOf(newsListBean.getmMoreNewsClassId()));
            intent.putExtra("videoClassName",newsListBean.getTitle());
            intent.putExtra("videoClassImage",newsListBean.getListPicUrl().get(0));
            intent.putExtra("shareUrl",newsListBean.getShareUrl());
            intent.putExtra("staticsSearch",key);
            intent.putExtra("staticsHome",from);
            IntentUtil.startIntent(context, intent);
        }
        // Type 7 picks NewsDetailForFullActivity on API 26 exactly and NewsOutDetailActivity on
        // every other version; both are told to show NewsSubDetailNewFragment. String.valueOf
        // turns a null out URL or share URL into the text "null", not a null extra.
        if(newsListBean.getShowType() == 7){
            //订阅源转跳
            if (newsListBean.getRequestId() != null) {
                ProjectApplication.setRecRequestid(newsListBean.getRequestId());
            } else {
                ProjectApplication.setRecRequestid("");
            }
            if (!canJump())
                return;

            Intent intent = new Intent();
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O){
                intent.setClass(context,NewsDetailForFullActivity.class);
            }else{
                intent.setClass(context,NewsOutDetailActivity.class);
            }
            intent.putExtra("frg","NewsSubDetailNewFragment");
            intent.putExtra("newsId",String.valueOf(newsListBean.getId()));
            intent.putExtra("url",String.valueOf(newsListBean.getOutUrl()));
            intent.putExtra("shareUrl",String.valueOf(newsListBean.getShareUrl()));
            intent.putExtra("Id",newsListBean.getId());
            intent.putExtra("isSub",String.valueOf(newsListBean.getMediaIsSubscribe()));
            intent.putExtra("staticsSearch",key);
            intent.putExtra("staticsHome",from);
            IntentUtil.startIntent(context, intent);
        }
        // Types 8 and 9 only pass the throttle. 8 opens ArtDetailsActivity with the bean id as
        // orgId, and 9 opens SubscriptionMatrixActivity with no extras.
        if(newsListBean.getShowType() == 8){
            //订阅-更多（记者详情列表）
            if (!canJump())
                return;
            Intent intent = new Intent();
            intent.setClass(context, ArtDetailsActivity.class);
            intent.putExtra("orgId",newsListBean.getId());
            IntentUtil.startIntent(context, intent);
        }
        if(newsListBean.getShowType() == 9){
            if (!canJump())
                return;
            Intent intent = new Intent();
            intent.setClass(context, SubscriptionMatrixActivity.class);
            IntentUtil.startIntent(context, intent);
        }
        //话题
        if(newsListBean.getShowType() == 13){
            //统计数据
            if (newsListBean.getRequestId() != null) {
                ProjectApplication.setRecRequestid(newsListBean.getRequestId());
            } else {
                ProjectApplication.setRecRequestid("");
            }
            if (!canJump())
                return;
            // Type 13 reads getmMoreTopicClassId rather than the news class id, and uses fromMain
            // "0".
            Intent intent = new Intent();
            intent.setClass(context, TopicNewsListActivity.class);
            intent.putExtra("topicid", newsListBean.getmMoreTopicClassId()+"");
            intent.putExtra("topicname", newsListBean.getTitle());
            intent.putExtra("fromMain", "0");
            intent.putExtra("staticsSearch",key);
            intent.putExtra("staticsHome",from);
            IntentUtil.startIntent(context, intent);

        }
        // Types 14, 37 and 203 start a vertical video player at index 0 with an empty list, the
        // bean id, from and the JSON content URL. 14 and 37 pass false as the last argument and
        // 203 passes true. Each stores the request id before the throttle check.
        if(newsListBean.getShowType() == 14){
            //统计数据
            if (newsListBean.getRequestId() != null) {
                ProjectApplication.setRecRequestid(newsListBean.getRequestId());
            } else {
                ProjectApplication.setRecRequestid("");
            }
            if (!canJump())
                return;
            TikTokActivity.start(context,0, new ArrayList<>(), newsListBean.getId(),from,newsListBean.getAndroidJsonConUrl(),false);

        }
        if(newsListBean.getShowType() == 37){
            //小视频
            //统计数据
            if (newsListBean.getRequestId() != null) {
                ProjectApplication.setRecRequestid(newsListBean.getRequestId());
            } else {
                ProjectApplication.setRecRequestid("");
            }
            if (!canJump())
                return;
            SmallVideoActivity.start(context,0, new ArrayList<>(), newsListBean.getId(),from,newsListBean.getAndroidJsonConUrl(),false);

        }
        // Type 23 opens VRPlayerActivity with media, summary, background color and the second
        // picture, and it is not throttled.
        if(newsListBean.getShowType() == 23){
            //统计数据
            if (newsListBean.getRequestId() != null) {
                ProjectApplication.setRecRequestid(newsListBean.getRequestId());
            } else {
                ProjectApplication.setRecRequestid("");
            }
            Intent intent = new Intent(context,VRPlayerActivity.class);
            intent.putExtra("VRPlayerActivity",newsListBean.getMedia());
            intent.putExtra("VRPlayerActivity_TEXT",newsListBean.getSummary());
            intent.putExtra("VRPlayerActivity_COLOR",newsListBean.getBgcolor());
            LogUtil.d("url =" +newsListBean.getPicUrlByIndex(1));
            // The VR background is the second picture, or "" when there is none.
            intent.putExtra("VRPlayerActivity_BG",newsListBean.getPicUrlByIndex(1));
            intent.putExtra("staticsSearch",key);
            intent.putExtra("staticsHome",from);
            IntentUtil.startIntent(context, intent);
        }
        if(newsListBean.getShowType() == 28){
            Intent intent = new Intent();
            intent.setClass(context,NewsOutDetailActivity.class);
            intent.putExtra("url",newsListBean.getOutUrl());
            intent.putExtra("title", "");
            IntentUtil.startIntent(context, intent);
        }

        // Type 15 first posts a TabEvent carrying the tab index, then brings MainActivity forward.
        // With CLEAR_TOP, activities above an existing instance are finished; with SINGLE_TOP, the
        // intent goes to that instance instead of creating a new one. This branch calls
        // context.startActivity directly rather than IntentUtil.
        if(newsListBean.getShowType() == 15){
            //跳转到首页，查看视频门户列表
            if (newsListBean.getRequestId() != null) {
                ProjectApplication.setRecRequestid(newsListBean.getRequestId());
            } else {
                ProjectApplication.setRecRequestid("");
            }

            TabEvent tabEvent = new TabEvent();
            tabEvent.id = newsListBean.getTabBarIndexId();
            EventBus.getDefault().post(tabEvent);
            Intent intent = new Intent(context,MainActivity.class);
            // The two flags together reuse the MainActivity already in the task; without
            // SINGLE_TOP, CLEAR_TOP would recreate it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);

        }

        if(newsListBean.getShowType() == 42){
            IntentUtil.startIntent(context, JiFenMainActivity.class);

        }
        // Type 60 asks the WeChat SDK to open a mini program. userName comes from the bean, path
        // is set only when the bean has a non-empty one, and the release build type is requested.
        if(newsListBean.getShowType() == 60){
            //接入小程序功能
            //生成实例
            String appId = "YOUR_WECHAT_APP_ID"; // 填移动应用(App，appId)的 AppId
            IWXAPI api = WXAPIFactory.createWXAPI(context,appId);

            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = newsListBean.getWxAppName(); // 填小程序原始id
            if(newsListBean != null && newsListBean.getWxAppPath() != null &&
                    newsListBean.getWxAppPath().length() > 0)
                req.path = newsListBean.getWxAppPath();         //拉起小程序页面的可带参路径
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);

        }

        //抖音
        if(newsListBean.getShowType() == 64 || newsListBean.getShowType() == 80){
            // Types 64 and 80 open the bean's schema URL with ACTION_VIEW when
            // MyAppUtils.isDouyinInstalled reports the target app for that URL. Otherwise a toast
            // asks the user to install the client.
            if(MyAppUtils.isDouyinInstalled(context,newsListBean.getNewsSchemaUrl())) {
                Uri uri = Uri.parse(newsListBean.getNewsSchemaUrl());
                context.startActivity(new Intent("android.intent.action.VIEW", uri));
            }else {
                ToastUtil.showToast("请先安装客户端..");
            }
        }

        if(newsListBean.getShowType() == 10){
            if(TextUtils.equals("jump",from)){
                IntentUtil.startIntent(context, MessageActivity.class);
            }else {

                IntentUtil.startIntent(context, MessageActivity.class);
            }

        }

        // Type 70 opens the H5 detail fragment with the out URL and share URL. The full-screen
        // activity is chosen only on API 26 exactly.
        if(newsListBean.getShowType() == 70){
            //h5跳转
            Intent intent = new Intent();
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O){
                intent.setClass(context,NewsDetailForFullActivity.class);
            }else{
                intent.setClass(context,NewsDetailActivity.class);
            }
            intent.putExtra("frg","H5LinkNewsDetailFragment");
            intent.putExtra("newsId",String.valueOf(newsListBean.getId()));
            intent.putExtra("outUrl",newsListBean.getOutUrl());
            intent.putExtra("shareUrl",newsListBean.getShareUrl());
            IntentUtil.startIntent(context, intent);

        }

        // Type 32 is handled like 1 to 4 and also forwards the mcn channel name and id when
        // getMcn() is non-null.
        if(newsListBean.getShowType() == 32){
            ProjectApplication.detailUrl = newsListBean.getAndroidJsonConUrl();
            LogUtil.d("title = " + newsListBean.getTitle() + "----" +newsListBean.getShowType());
            if (newsListBean.getRequestId() != null) {
                ProjectApplication.setRecRequestid(newsListBean.getRequestId());
            } else {
                ProjectApplication.setRecRequestid("");
            }
            Intent intent = newsListBean.getIntent(context);
            if (newsListBean.isSupport && canJump()) {
                if (newsListBean.getShowType() == 6) {
                    intent.putExtra("play", "play");
                }
                intent.putExtra("newsListBean", newsListBean);
                intent.putExtra("staticsSearch",key);
                intent.putExtra("staticsHome",from);

                // The mcn extras are optional; when getMcn() is null the target gets no channel
                // statistics.
                if(newsListBean.getMcn() != null) {
                    intent.putExtra("staticsChannel", newsListBean.getMcn().getChannelName());
                    intent.putExtra("staticsChannelId", newsListBean.getMcn().getChannelId());
                }
                IntentUtil.startIntent(context, intent);
            }
        }

        // Types 206, 210 and 204 open circle screens with no throttle. The id travels under a
        // different key for each: "id", "keyId", and for 204 the bean plus a String "newsId".
        if(newsListBean.getShowType() == 206){
            Intent intent = new Intent(context,TopicDetailsActivity.class);
            intent.putExtra("id",newsListBean.getId());
            IntentUtil.startIntent(context,intent);
        }
        if(newsListBean.getShowType() == 210){
            Intent intent = new Intent(context, CircleDetailsActivity.class);
            intent.putExtra("keyId",newsListBean.getId());
            IntentUtil.startIntent(context,intent);
        }
        if(newsListBean.getShowType() == 204){
            Intent intent = new Intent(context, CirclePageActivity.class);
            intent.putExtra("newsListBean",newsListBean);
            intent.putExtra("newsId",newsListBean.getId()  + "");
            IntentUtil.startIntent(context,intent);
        }

        // Type 201 builds its own detail intent instead of asking the bean, marks it with isCircle
        // "circle", and checks only the throttle, not isSupport. detailUrl and the request id are
        // stored before the throttle check.
        if(newsListBean.getShowType() == 201){
            ProjectApplication.detailUrl = newsListBean.getAndroidJsonConUrl();
            LogUtil.d("title = " + newsListBean.getTitle() + "----" +newsListBean.getShowType());
            if (newsListBean.getRequestId() != null) {
                ProjectApplication.setRecRequestid(newsListBean.getRequestId());
            } else {
                ProjectApplication.setRecRequestid("");
            }
            Intent intent = new Intent();
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O){
                intent.setClass(context,NewsDetailForFullActivity.class);
            }else{
                intent.setClass(context,NewsDetailActivity.class);
            }
            intent.putExtra("frg","NewsDetailFragment");
            intent.putExtra("newsId",String.valueOf(newsListBean.getId()));
            //加新闻列表实体类
            if (canJump()) {
                if (newsListBean.getShowType() == 201) {
                    intent.putExtra("isCircle", "circle");
                }
                intent.putExtra("newsListBean", newsListBean);
                intent.putExtra("staticsSearch",key);
                intent.putExtra("staticsHome",from);
                if(newsListBean.getMcn() != null) {
                    intent.putExtra("staticsChannel", newsListBean.getMcn().getChannelName());
                    intent.putExtra("staticsChannelId", newsListBean.getMcn().getChannelId());
                }
                IntentUtil.startIntent(context, intent);
            }
        }

        // Type 203 follows the same order as 14: request id first, then canJump, then
        // TikTokActivity with true as the last argument.
        if(newsListBean.getShowType() == 203){
            if (newsListBean.getRequestId() != null) {
                ProjectApplication.setRecRequestid(newsListBean.getRequestId());
            } else {
                ProjectApplication.setRecRequestid("");
            }
            if (!canJump())
                return;
            TikTokActivity.start(context,0, new ArrayList<>(), newsListBean.getId(),from,newsListBean.getAndroidJsonConUrl(),true);

        }
    }

    /**
     * Binding form of JumpWithSearchOrHome. Instead of navigating, it installs one click listener
     * on the row for the bean's show type, and the listener does the work on tap. The anonymous
     * listeners capture the bean, key and from as they are at bind time. Type 0 installs a
     * listener that only logs, and types with no branch leave whatever listener the view already
     * had. Branches 105, 71, 101 and 11 store the request id while binding, so just binding such a
     * row overwrites ProjectApplication's request id.
     */
    public static void setNewsJumpWithSearchOrHome(final View view, final NewsListBean newsListBean,String key,String from){
        LogUtil.d("跳转稿件 =" + newsListBean.getTitle() + "-- 跳转类型 =" + newsListBean.getShowType());
        // The logging listener for type 0 still replaces any earlier listener, so a recycled row
        // with type 0 stops navigating.
        if(newsListBean.getShowType() == 0){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.d("不做跳转");
                }
            });
        }

        // Types 1 to 4 on tap: store detailUrl and the request id, then start the bean-built
        // intent if the bean is supported and the throttle allows, adding the mcn channel extras
        // when present.
        if(newsListBean.getShowType() > 0 && newsListBean.getShowType() < 5) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProjectApplication.detailUrl = newsListBean.getAndroidJsonConUrl();
                    LogUtil.d("title = " + newsListBean.getTitle() + "----" +newsListBean.getShowType());
                    if (newsListBean.getRequestId() != null) {
                        ProjectApplication.setRecRequestid(newsListBean.getRequestId());
                    } else {
                        ProjectApplication.setRecRequestid("");
                    }

                    // The intent is built from the view's context at tap time, not from the
                    // context at bind time.
                    Intent intent = newsListBean.getIntent(view.getContext());
                    if (newsListBean.isSupport && canJump()) {
                        if (newsListBean.getShowType() == 6) {
                            intent.putExtra("play", "play");
                        }
                        intent.putExtra("newsListBean", newsListBean);
                        intent.putExtra("staticsSearch",key);
                        intent.putExtra("staticsHome",from);
                        if(newsListBean.getMcn() != null) {
                            intent.putExtra("staticsChannel", newsListBean.getMcn().getChannelName());
                            intent.putExtra("staticsChannelId", newsListBean.getMcn().getChannelId());
                        }
                        IntentUtil.startIntent(view.getContext(), intent);
                    }
                }
            });
        }
        // Types 401 and 104 are not throttled. Unlike the immediate path, they also forward the
        // mcn channel extras.
        if(newsListBean.getShowType() == 401 || newsListBean.getShowType() == 104) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("flag",newsListBean.isFromSub());
                    intent.putExtra("postcard",newsListBean.getmPostcard());
                    intent.putExtra("newsListBean",newsListBean);
                    intent.setClass(view.getContext(),NewsOutDetailActivity.class);
                    intent.putExtra("url",newsListBean.getOutUrl());
                    intent.putExtra("shareUrlImageV2",newsListBean.getShareImageUrlV2());
                    intent.putExtra("shareTitleV2",newsListBean.getShareTitleV2());
                    intent.putExtra("shareDescV2",newsListBean.getShareDescV2());
                    intent.putExtra("title", newsListBean.getTitle());
                    if(newsListBean.getMcn() != null) {
                        intent.putExtra("staticsChannel", newsListBean.getMcn().getChannelName());
                        intent.putExtra("staticsChannelId", newsListBean.getMcn().getChannelId());
                    }
                    IntentUtil.startIntent(view.getContext(), intent);
                }
            });
        }
        // The request id is stored now, during binding. The listener only starts
        // TopicNewsListActivity with fromMain "11".
        if(newsListBean.getShowType() == 105){
            if (newsListBean.getRequestId() != null) {
                ProjectApplication.setRecRequestid(newsListBean.getRequestId());
            } else {
                ProjectApplication.setRecRequestid("");
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.d("beanid  = " + newsListBean.getmMoreNewsClassId());
                    JumpEvent jumpEvent1 = new JumpEvent();
                    jumpEvent1.id = newsListBean.getmMoreNewsClassId();
                    jumpEvent1.name = newsListBean.getTitle();
                    Intent intent = new Intent();
                    intent.setClass(view.getContext(), TopicNewsListActivity.class);
                    intent.putExtra("topicid",jumpEvent1.id + "");
                    intent.putExtra("topicname",jumpEvent1.name);
                    intent.putExtra("fromMain","11");
                    IntentUtil.startIntent(view.getContext(), intent);
                }
            });
        }
        // Type 71 has the same bind-time request id and the same listener as 105.
        if(newsListBean.getShowType() == 71){
            if (newsListBean.getRequestId() != null) {
                ProjectApplication.setRecRequestid(newsListBean.getRequestId());
            } else {
                ProjectApplication.setRecRequestid("");
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.d("beanid  = " + newsListBean.getmMoreNewsClassId());
                    JumpEvent jumpEvent1 = new JumpEvent();
                    jumpEvent1.id = newsListBean.getmMoreNewsClassId();
                    jumpEvent1.name = newsListBean.getTitle();
                    Intent intent = new Intent();
                    intent.setClass(view.getContext(), TopicNewsListActivity.class);
                    intent.putExtra("topicid",jumpEvent1.id + "");
                    intent.putExtra("topicname",jumpEvent1.name);
                    intent.putExtra("fromMain","11");
                    IntentUtil.startIntent(view.getContext(), intent);
                }
            });
        }
        // Type 20 stores the request id on tap, unlike 105 and 71 above. Index 0 of
        // getListPicUrl() must exist, or the tap throws.
        if(newsListBean.getShowType() == 20){
            //视频频道
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (newsListBean.getRequestId() != null) {
                        ProjectApplication.setRecRequestid(newsListBean.getRequestId());
                    } else {
                        ProjectApplication.setRecRequestid("");
                    }
                    Intent intent = new Intent(view.getContext(),ChannelDetailsActivity.class);
                    intent.putExtra("id",String.valueOf(newsListBean.getmMoreNewsClassId()));
                    intent.putExtra("videoClassName",newsListBean.getTitle());
                    intent.putExtra("videoClassImage",newsListBean.getListPicUrl().get(0));
                    intent.putExtra("shareUrl",newsListBean.getShareUrl());
                    intent.putExtra("des",newsListBean.getNewsDescription());
                    intent.putExtra("staticsSearch",key);
                    intent.putExtra("staticsHome",from);
                    if(newsListBean.getMcn() != null) {
                        intent.putExtra("staticsChannel", newsListBean.getMcn().getChannelName());
                        intent.putExtra("staticsChannelId", newsListBean.getMcn().getChannelId());
                    }
                    IntentUtil.startIntent(view.getContext(),intent);
                }
            });
        }

        // Types 17 and 18 on tap work like 1 to 4 but without the "play" extra.
        if(newsListBean.getShowType() == 17 || newsListBean.getShowType() == 18) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProjectApplication.detailUrl = newsListBean.getAndroidJsonConUrl();
                    if (newsListBean.getRequestId() != null) {
                        ProjectApplication.setRecRequestid(newsListBean.getRequestId());
                    } else {
                        ProjectApplication.setRecRequestid("");
                    }
                    Intent intent = newsListBean.getIntent(view.getContext());
                    if (newsListBean.isSupport && canJump()) {
                        intent.putExtra("newsListBean", newsListBean);
                        intent.putExtra("staticsSearch",key);
                        intent.putExtra("staticsHome",from);
                        if(newsListBean.getMcn() != null) {
                            intent.putExtra("staticsChannel", newsListBean.getMcn().getChannelName());
                            intent.putExtra("staticsChannelId", newsListBean.getMcn().getChannelId());
                        }
                        IntentUtil.startIntent(view.getContext(), intent);
                    }
                }
            });
        }
        // Type 26 sets the static tvId on tap, right before starting MediaActivity.
        if(newsListBean.getShowType() == 26){
            //点播视频列表页
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProjectApplication.tvId = newsListBean.getId();
                    Intent intent = new Intent();
                    intent.setClass(view.getContext(),MediaActivity.class);
                    intent.putExtra("frg","tv");
                    IntentUtil.startIntent(view.getContext(), intent);
                }
            });
        }

        // Type 28 returns right after binding, so no later branch in this method runs for it. Its
        // listener opens the out URL with the title.
        if(newsListBean.getShowType() == 28){
            //外链新闻
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(view.getContext(),NewsOutDetailActivity.class);
                    intent.putExtra("url",newsListBean.getOutUrl());
                    intent.putExtra("title", newsListBean.getTitle());

                    if(newsListBean.getMcn() != null) {
                        intent.putExtra("staticsChannel", newsListBean.getMcn().getChannelName());
                        intent.putExtra("staticsChannelId", newsListBean.getMcn().getChannelId());
                    }
                    IntentUtil.startIntent(view.getContext(), intent);
                }
            });
            return;
        }

        // Type 27 checks only login and always passes the topic extras, even when topicId or
        // topicName is empty. Type 40 below adds them only for a positive topicId and a non-empty
        // topicName.
        if(newsListBean.getShowType() == 27) {
            //爆曝
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (ProjectApplication.getCurrentUser() == null) {
                        ToastUtil.showToast("登录账号,体验更多功能");
                        IntentUtil.startIntent(view.getContext(), LoginActivity.class);
                        return;
                    }
                    LogUtil.d("swtich = " + newsListBean.getObjButtonHidden() + "---" + newsListBean.getTopicButtonHidden());
                    IntentUtil.startIntent(view.getContext(), new
                            Intent(view.getContext(), IssueMainActivity.class)
                            .putExtra("from", "rexian")
                            .putExtra("topicId", newsListBean.getTopicId())
                            .putExtra("topicName", newsListBean.getTopicName())
                            .putExtra("objButtonSwtich", newsListBean.getObjButtonHidden())
                            .putExtra("topicButtonSwtich", newsListBean.getTopicButtonHidden()));
                }
            });
        }

        if(newsListBean.getShowType() == 40) {
            //爆曝
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (ProjectApplication.getCurrentUser() == null) {
                        ToastUtil.showToast("登录账号,体验更多功能");
                        IntentUtil.startIntent(view.getContext(), LoginActivity.class);
                        return;
                    }
                    if (newsListBean.getTopicId() > 0 && newsListBean.getTopicName() != null
                            && newsListBean.getTopicName().length() > 0) {
                        IntentUtil.startIntent(view.getContext(), new
                                Intent(view.getContext(), IssueMainActivity.class)
                                .putExtra("from", "rexian")
                                .putExtra("topicId", newsListBean.getTopicId())
                                .putExtra("topicName", newsListBean.getTopicName())
                                .putExtra("objButtonSwtich", newsListBean.getObjButtonHidden())
                                .putExtra("topicButtonSwtich", newsListBean.getTopicButtonHidden()));
                    } else {
                        IntentUtil.startIntent(view.getContext(), new
                                Intent(view.getContext(), IssueMainActivity.class)
                                .putExtra("from", "rexian"));
                    }
                }
            });
        }

        // Type 30 appends the title as an lbs query parameter, so out URL u and title t give u +
        // "?lbs=" + t. It also passes an lbs flag and an empty title.
        if(newsListBean.getShowType() == 30){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(view.getContext(),NewsOutDetailActivity.class);
                    LogUtil.d("lbscity = " + newsListBean.getTitle());
                    LogUtil.d("url = " +newsListBean.getOutUrl());
                    intent.putExtra("url",newsListBean.getOutUrl() + "?lbs="+newsListBean.getTitle());
                    intent.putExtra("title", "");
                    intent.putExtra("lbs","lbs");
                    IntentUtil.startIntent(view.getContext(), intent);
                }
            });
        }

        // Types 61, 62, 63, 68 and 91 share the state == 1 gate and all open IssueMainActivity
        // with the media account id. 61 adds no from extra; 62, 63, 68 and 91 pass "tupian",
        // "shipin", "dongtai" and "dongtai".
        if(newsListBean.getShowType() == 61){
            //发布
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(newsListBean.getState() != 1){
                        ToastUtil.showToast("认证账号,体验更多功能");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(view.getContext(),IssueMainActivity.class);
                    intent.putExtra("accountId",newsListBean.getMediaAccountId());
                    IntentUtil.startIntent(view.getContext(), intent);
                }
            });
        }

        if(newsListBean.getShowType() == 62){
            //爆曝图文
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(newsListBean.getState() != 1){
                        ToastUtil.showToast("认证账号,体验更多功能");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(view.getContext(),IssueMainActivity.class);
                    intent.putExtra("accountId",newsListBean.getMediaAccountId());
                    intent.putExtra("from","tupian");
                    IntentUtil.startIntent(view.getContext(), intent);
                }
            });
        }

        if(newsListBean.getShowType() == 63){
            //爆曝视频
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(newsListBean.getState() != 1){
                        ToastUtil.showToast("认证账号,体验更多功能");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(view.getContext(),IssueMainActivity.class);
                    intent.putExtra("accountId",newsListBean.getMediaAccountId());
                    intent.putExtra("from","shipin");
                    IntentUtil.startIntent(view.getContext(), intent);
                }
            });
        }

        if(newsListBean.getShowType() == 68){
            //爆曝动态
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(newsListBean.getState() != 1){
                        ToastUtil.showToast("认证账号,体验更多功能");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(view.getContext(),IssueMainActivity.class);
                    intent.putExtra("accountId",newsListBean.getMediaAccountId());
                    intent.putExtra("from","dongtai");
                    IntentUtil.startIntent(view.getContext(), intent);
                }
            });
        }

        if(newsListBean.getShowType() == 91){
            //爆曝动态
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(newsListBean.getState() != 1){
                        ToastUtil.showToast("认证账号,体验更多功能");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(view.getContext(),IssueMainActivity.class);
                    intent.putExtra("accountId",newsListBean.getMediaAccountId());
                    intent.putExtra("from","dongtai");
                    IntentUtil.startIntent(view.getContext(), intent);
                }
            });
        }

        // Type 101 stores the request id while binding. The tap starts the bean-built intent when
        // the bean is supported and the throttle allows.
        if(newsListBean.getShowType() == 101){
            if (newsListBean.getRequestId() != null) {
                ProjectApplication.setRecRequestid(newsListBean.getRequestId());
            } else {
                ProjectApplication.setRecRequestid("");
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.d("click view");
                    Intent intent = newsListBean.getIntent(view.getContext());
                    if (newsListBean.isSupport && canJump()) {
                        intent.putExtra("newsListBean", newsListBean);
                        intent.putExtra("staticsSearch",key);
                        intent.putExtra("staticsHome",from);
                        if(newsListBean.getMcn() != null) {
                            intent.putExtra("staticsChannel", newsListBean.getMcn().getChannelName());
                            intent.putExtra("staticsChannelId", newsListBean.getMcn().getChannelId());
                        }
                        IntentUtil.startIntent(view.getContext(), intent);
                    }
                }
            });
        }

        // Type 11: the request id is stored at bind time and the throttle is checked at tap time.
        if(newsListBean.getShowType() == 11){
            //更多-专题列表
            if (newsListBean.getRequestId() != null) {
                ProjectApplication.setRecRequestid(newsListBean.getRequestId());
            } else {
                ProjectApplication.setRecRequestid("");
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!canJump())
                        return;
                    LogUtil.d("beanid  = " + newsListBean.getmMoreNewsClassId());
                    Intent intent = new Intent();
                    intent.setClass(view.getContext(), TopicNewsListActivity.class);
                    intent.putExtra("topicid",newsListBean.getmMoreNewsClassId() + "");
                    intent.putExtra("topicname",newsListBean.getTitle());
                    intent.putExtra("fromMain","1");
                    IntentUtil.startIntent(view.getContext(), intent);
                }
            });
        }

        // Type 7 on tap stores the request id, then checks the throttle. The activity choice and
        // the "null" text from String.valueOf work as on the immediate path.
        if(newsListBean.getShowType() == 7){
            //订阅源转跳
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (newsListBean.getRequestId() != null) {
                        ProjectApplication.setRecRequestid(newsListBean.getRequestId());
                    } else {
                        ProjectApplication.setRecRequestid("");
                    }
                    if (!canJump())
                        return;
                    Intent intent = new Intent();
                    if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O){
                        intent.setClass(view.getContext(),NewsDetailForFullActivity.class);
                    }else{
                        intent.setClass(view.getContext(),NewsOutDetailActivity.class);
                    }
                    intent.putExtra("frg","NewsSubDetailNewFragment");
                    intent.putExtra("newsId",String.valueOf(newsListBean.getId()));
                    intent.putExtra("url",String.valueOf(newsListBean.getOutUrl()));
                    intent.putExtra("shareUrl",String.valueOf(newsListBean.getShareUrl()));
                    intent.putExtra("Id",newsListBean.getId());
                    intent.putExtra("isSub",String.valueOf(newsListBean.getMediaIsSubscribe()));
                    intent.putExtra("staticsSearch",key);
                    intent.putExtra("staticsHome",from);
                    if(newsListBean.getMcn() != null) {
                        intent.putExtra("staticsChannel", newsListBean.getMcn().getChannelName());
                        intent.putExtra("staticsChannelId", newsListBean.getMcn().getChannelId());
                    }
                    IntentUtil.startIntent(view.getContext(), intent);
                }
            });
        }

        // Types 8 and 9 on tap check only the throttle before opening ArtDetailsActivity or
        // SubscriptionMatrixActivity.
        if(newsListBean.getShowType() == 8){
            //订阅-更多（记者详情列表）
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!canJump())
                        return;
                    Intent intent = new Intent();
                    LogUtil.d("orgId = " + newsListBean.getId() + "---" + newsListBean.getMediaAccountId());
                    intent.setClass(view.getContext(), ArtDetailsActivity.class);
                    intent.putExtra("orgId",newsListBean.getId());
                    IntentUtil.startIntent(view.getContext(), intent);
                }
            });
        }

        if(newsListBean.getShowType() == 9){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!canJump())
                        return;
                    Intent intent = new Intent();
                    intent.setClass(view.getContext(), SubscriptionMatrixActivity.class);
                    IntentUtil.startIntent(view.getContext(), intent);
                }
            });
        }

        // Types 37 and 14 here call the six-argument start methods. The immediate path passes
        // false as a seventh argument.
        if(newsListBean.getShowType() == 37){
            //小视频

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //统计数据
                    if (newsListBean.getRequestId() != null) {
                        ProjectApplication.setRecRequestid(newsListBean.getRequestId());
                    } else {
                        ProjectApplication.setRecRequestid("");
                    }
                    //防止连点
                    if (!canJump())
                        return;
                    SmallVideoActivity.start(view.getContext(),0, new ArrayList<>(), newsListBean.getId(),from,newsListBean.getAndroidJsonConUrl());
                }
            });
        }
        //话题
        if(newsListBean.getShowType() == 13){
            // Type 13 on tap stores the request id, checks the throttle, then opens the topic list
            // with fromMain "0", the statistics extras and the optional mcn extras.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //统计数据
                    if (newsListBean.getRequestId() != null) {
                        ProjectApplication.setRecRequestid(newsListBean.getRequestId());
                    } else {
                        ProjectApplication.setRecRequestid("");
                    }
                    //防止连点
                    if (!canJump())
                        return;
                    Intent intent = new Intent();
                    intent.setClass(view.getContext(), TopicNewsListActivity.class);
                    intent.putExtra("topicid", newsListBean.getmMoreTopicClassId()+"");
                    intent.putExtra("topicname", newsListBean.getTitle());
                    intent.putExtra("fromMain", "0");
                    intent.putExtra("staticsSearch",key);
                    intent.putExtra("staticsHome",from);
                    if(newsListBean.getMcn() != null) {
                        intent.putExtra("staticsChannel", newsListBean.getMcn().getChannelName());
                        intent.putExtra("staticsChannelId", newsListBean.getMcn().getChannelId());
                    }
                    IntentUtil.startIntent(view.getContext(), intent);
                }
            });
        }
        // Type 14 on tap follows the same order as 37: request id, throttle, then TikTokActivity.
        if(newsListBean.getShowType() == 14){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //统计数据
                    if (newsListBean.getRequestId() != null) {
                        ProjectApplication.setRecRequestid(newsListBean.getRequestId());
                    } else {
                        ProjectApplication.setRecRequestid("");
                    }
                    //防止连点
                    if (!canJump())
                        return;
                    TikTokActivity.start(view.getContext(),0, new ArrayList<>(), newsListBean.getId(),from,newsListBean.getAndroidJsonConUrl());
                }
            });
        }
        // Type 23 on tap stores the request id, then opens VRPlayerActivity with media, summary,
        // color and the statistics extras.
        if(newsListBean.getShowType() == 23){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //统计数据
                    if (newsListBean.getRequestId() != null) {
                        ProjectApplication.setRecRequestid(newsListBean.getRequestId());
                    } else {
                        ProjectApplication.setRecRequestid("");
                    }
                    Intent intent = new Intent(view.getContext(),VRPlayerActivity.class);
                    intent.putExtra("VRPlayerActivity",newsListBean.getMedia());
                    intent.putExtra("VRPlayerActivity_TEXT",newsListBean.getSummary());
                    intent.putExtra("VRPlayerActivity_COLOR",newsListBean.getBgcolor());
                    LogUtil.d("url =" +newsListBean.getPicUrlByIndex(1));
                    // The second picture, or "" when there is none.
                    intent.putExtra("VRPlayerActivity_BG",newsListBean.getPicUrlByIndex(1));
                    intent.putExtra("staticsSearch",key);
                    intent.putExtra("staticsHome",from);
                    if(newsListBean.getMcn() != null) {
                        intent.putExtra("staticsChannel", newsListBean.getMcn().getChannelName());
                        intent.putExtra("staticsChannelId", newsListBean.getMcn().getChannelId());
                    }
                    IntentUtil.startIntent(view.getContext(), intent);
                }
            });
        }
        if(newsListBean.getShowType() == 28){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(view.getContext(),NewsOutDetailActivity.class);
                    intent.putExtra("url",newsListBean.getOutUrl());
                    intent.putExtra("title", newsListBean.getTitle());
                    if(newsListBean.getMcn() != null) {
                        intent.putExtra("staticsChannel", newsListBean.getMcn().getChannelName());
                        intent.putExtra("staticsChannelId", newsListBean.getMcn().getChannelId());
                    }
                    IntentUtil.startIntent(view.getContext(), intent);
                }
            });
        }

        // Type 15 on tap posts the TabEvent before starting MainActivity with CLEAR_TOP and
        // SINGLE_TOP, as on the immediate path.
        if(newsListBean.getShowType() == 15){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (newsListBean.getRequestId() != null) {
                        ProjectApplication.setRecRequestid(newsListBean.getRequestId());
                    } else {
                        ProjectApplication.setRecRequestid("");
                    }

                    TabEvent tabEvent = new TabEvent();
                    tabEvent.id = newsListBean.getTabBarIndexId();
                    EventBus.getDefault().post(tabEvent);
                    Intent intent = new Intent(view.getContext(),MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    view.getContext().startActivity(intent);
                }
            });
        }

        // Types 21 and 12 on tap check the throttle first, then store the request id. The
        // full-screen column activity is used only on API 26 exactly.
        if(newsListBean.getShowType() == 21 || newsListBean.getShowType() == 12){
            //栏目详情
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!canJump())
                        return;
                    if (newsListBean.getRequestId() != null) {
                        ProjectApplication.setRecRequestid(newsListBean.getRequestId());
                    } else {
                        ProjectApplication.setRecRequestid("");
                    }
                    Intent intent;
                    if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O){
                        intent = new Intent(view.getContext(), ColumnDetailsForFullActivity.class);
                    }else{
                        intent = new Intent(view.getContext(), ColumnDetailsActivity.class);
                    }
                    intent.putExtra("id",String.valueOf(newsListBean.getmMoreNewsClassId()));
                    intent.putExtra("videoClassName",newsListBean.getTitle());
                    intent.putExtra("videoClassImage",newsListBean.getListPicUrl().get(0));
                    intent.putExtra("shareUrl",newsListBean.getShareUrl());
                    intent.putExtra("staticsSearch",key);
                    intent.putExtra("staticsHome",from);
                    if(newsListBean.getMcn() != null) {
                        intent.putExtra("staticsChannel", newsListBean.getMcn().getChannelName());
                        intent.putExtra("staticsChannelId", newsListBean.getMcn().getChannelId());
                    }
                    IntentUtil.startIntent(view.getContext(), intent);
                }
            });
        }

        // Type 41 on tap uses the login gate, then opens MyIssueActivity.
        if(newsListBean.getShowType() == 41){
            //我的爆曝列表
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ProjectApplication.getCurrentUser() == null) {
                        ToastUtil.showToast("登录账号,体验更多功能");
                        IntentUtil.startIntent(view.getContext(), LoginActivity.class);
                        return;
                    }
                    IntentUtil.startIntent(view.getContext(), MyIssueActivity.class);
                }
            });
        }

        // Type 42 opens JiFenMainActivity on tap with no login gate and no throttle.
        if(newsListBean.getShowType() == 42){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.startIntent(view.getContext(), JiFenMainActivity.class);
                }
            });


        }

        // Type 60 on tap builds the WeChat API object and the mini-program request anew each time,
        // with the same fields as on the immediate path.
        if(newsListBean.getShowType() == 60){
            //接入小程序功能
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //生成实例
                    String appId = "YOUR_WECHAT_APP_ID"; // 填移动应用(App，appId)的 AppId
                    IWXAPI api = WXAPIFactory.createWXAPI(view.getContext(),appId);

                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = newsListBean.getWxAppName(); // 填小程序原始id
                    if(newsListBean != null && newsListBean.getWxAppPath() != null &&
                            newsListBean.getWxAppPath().length() > 0)
                        req.path = newsListBean.getWxAppPath();         //拉起小程序页面的可带参路径
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                }
            });


        }
        //抖音
        if(newsListBean.getShowType() == 64 || newsListBean.getShowType() == 80){
            // Types 64 and 80 share this listener. On tap, type 80 first shows a long centred
            // toast and runs PutDingDingData(1) through UseCaseHandler, and it runs
            // PutDingDingData(0) as well when the app check fails. Type 64 only opens the schema
            // URL or shows the install toast.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(newsListBean.getShowType() == 80) {
                        ToastUtil.showCenterToastLong("正在打开客户端...");
                        UseCaseHandler.getInstance().execute(new PutDingDingData(1),null,null);
                    }
                    if(MyAppUtils.isDouyinInstalled(view.getContext(),newsListBean.getNewsSchemaUrl())) {
                        Uri uri = Uri.parse(newsListBean.getNewsSchemaUrl());
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        IntentUtil.startIntent(view.getContext(), intent);
                    }else {
                        if(newsListBean.getShowType() == 80){
                            UseCaseHandler.getInstance().execute(new PutDingDingData(0),null,null);
                        }
                        ToastUtil.showToast("请先安装客户端");
                    }
                }
            });

        }

        // Type 10 with from "jump" starts MessageActivity during binding itself, with no tap. Any
        // other from binds a listener that opens it on tap.
        if(newsListBean.getShowType() == 10){
            if(TextUtils.equals("jump",from)){
                IntentUtil.startIntent(view.getContext(),MessageActivity.class);
            }else {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtil.startIntent(view.getContext(),MessageActivity.class);
                    }
                });
            }
        }

        // Type 70 on tap opens the H5 detail with the out URL. The full-screen activity is used
        // only on API 26 exactly.
        if(newsListBean.getShowType() == 70){
            //h5跳转
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O){
                        intent.setClass(view.getContext(),NewsDetailForFullActivity.class);
                    }else{
                        intent.setClass(view.getContext(),NewsDetailActivity.class);
                    }
                    intent.putExtra("frg","H5LinkNewsDetailFragment");
                    intent.putExtra("newsId",String.valueOf(newsListBean.getId()));
                    intent.putExtra("outUrl",newsListBean.getOutUrl());
                    intent.putExtra("shareUrl",newsListBean.getShareUrl());
                    IntentUtil.startIntent(view.getContext(), intent);
                }
            });
        }

        // Type 32 on tap works the same as types 1 to 4, including the mcn extras.
        if(newsListBean.getShowType() == 32){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProjectApplication.detailUrl = newsListBean.getAndroidJsonConUrl();
                    LogUtil.d("title = " + newsListBean.getTitle() + "----" +newsListBean.getShowType());
                    if (newsListBean.getRequestId() != null) {
                        ProjectApplication.setRecRequestid(newsListBean.getRequestId());
                    } else {
                        ProjectApplication.setRecRequestid("");
                    }
                    Intent intent = newsListBean.getIntent(view.getContext());
                    if (newsListBean.isSupport && canJump()) {
                        if (newsListBean.getShowType() == 6) {
                            intent.putExtra("play", "play");
                        }
                        intent.putExtra("newsListBean", newsListBean);
                        intent.putExtra("staticsSearch",key);
                        intent.putExtra("staticsHome",from);
                        if(newsListBean.getMcn() != null) {
                            intent.putExtra("staticsChannel", newsListBean.getMcn().getChannelName());
                            intent.putExtra("staticsChannelId", newsListBean.getMcn().getChannelId());
                        }
                        IntentUtil.startIntent(view.getContext(), intent);
                    }
                }
            });
        }

        // Types 206, 210 and 204 on tap open the circle screens, keyed by "id", "keyId" and
        // "newsId".
        if(newsListBean.getShowType() == 206){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(view.getContext(),TopicDetailsActivity.class);
                    intent.putExtra("id",newsListBean.getId());
                    IntentUtil.startIntent(view.getContext(),intent);
                }
            });
        }

        if(newsListBean.getShowType() == 210){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(view.getContext(), CircleDetailsActivity.class);
                    intent.putExtra("keyId",newsListBean.getId());
                    IntentUtil.startIntent(view.getContext(),intent);
                }
            });
        }


        if(newsListBean.getShowType() == 204){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(view.getContext(),CirclePageActivity.class);
                    intent.putExtra("newsListBean",newsListBean);
                    intent.putExtra("newsId",newsListBean.getId()  + "");
                    IntentUtil.startIntent(view.getContext(),intent);
                }
            });

        }

        // Type 201 on tap checks isSupport as well as the throttle. The immediate path checks only
        // the throttle.
        if(newsListBean.getShowType() == 201){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProjectApplication.detailUrl = newsListBean.getAndroidJsonConUrl();
                    LogUtil.d("title = " + newsListBean.getTitle() + "----" +newsListBean.getShowType());
                    if (newsListBean.getRequestId() != null) {
                        ProjectApplication.setRecRequestid(newsListBean.getRequestId());
                    } else {
                        ProjectApplication.setRecRequestid("");
                    }
                    Intent intent = new Intent();
                    if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O){
                        intent.setClass(view.getContext(),NewsDetailForFullActivity.class);
                    }else{
                        intent.setClass(view.getContext(),NewsDetailActivity.class);
                    }
                    intent.putExtra("frg","NewsDetailFragment");
                    intent.putExtra("newsId",String.valueOf(newsListBean.getId()));
                    //加新闻列表实体类
                    if (newsListBean.isSupport && canJump()) {
                        if (newsListBean.getShowType() == 201) {
                            intent.putExtra("isCircle", "circle");
                        }
                        intent.putExtra("newsListBean", newsListBean);
                        intent.putExtra("staticsSearch",key);
                        intent.putExtra("staticsHome",from);
                        if(newsListBean.getMcn() != null) {
                            intent.putExtra("staticsChannel", newsListBean.getMcn().getChannelName());
                            intent.putExtra("staticsChannelId", newsListBean.getMcn().getChannelId());
                        }
                        IntentUtil.startIntent(view.getContext(), intent);
                    }
                }
            });
        }

        // Type 203 on tap stores the request id, checks the throttle, then starts TikTokActivity
        // with true as the last argument.
        if(newsListBean.getShowType() == 203){
            //小视频
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //统计数据
                    if (newsListBean.getRequestId() != null) {
                        ProjectApplication.setRecRequestid(newsListBean.getRequestId());
                    } else {
                        ProjectApplication.setRecRequestid("");
                    }
                    if (!canJump())
                        return;
                    TikTokActivity.start(view.getContext(),0, new ArrayList<>(), newsListBean.getId(),from,newsListBean.getAndroidJsonConUrl(),true);

                }
            });

        }


    }


    /**
     * Wires the iv_lose and iv_lose_2 views to the caller's listener with the row position. Each
     * is shown only when the bean's isShowLose is set, and either view may be absent from a
     * layout. When isShowCommentNum is set, tv_comment_num shows the count followed by "评";
     * otherwise its text is left as it was.
     */
    public static void setLoseListener(View convertView, NewsListBean item, final int position, final OnCustomClickListener listener) {
        View viewItem = convertView.findViewById(R.id.iv_lose);
        if (viewItem != null) {
            viewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured at bind time, so after a recycled row is rebound it
                    // calls back with its latest position.
                    listener.onCustomerListener(v, position);
                }
            });

            viewItem.setVisibility(item.isShowLose() ? View.VISIBLE : View.GONE);
        }

        viewItem = convertView.findViewById(R.id.iv_lose_2);
        if (viewItem != null) {
            viewItem.setVisibility(item.isShowLose() ? View.VISIBLE : View.GONE);
            viewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCustomerListener(v, position);
                }
            });
        }

        viewItem = convertView.findViewById(R.id.tv_comment_num);
        if (viewItem != null) {
            TextView text = ((TextView) viewItem);
            if (item.isShowCommentNum()) {
                // Example: 12 comments display as "12评".
                text.setText(item.getNewsCommentNum() + "评");
            }
        }
    }
}
