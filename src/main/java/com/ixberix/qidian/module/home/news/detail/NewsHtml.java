/*
 * Builds the HTML body of a news detail page and returns it as one string. Builder collects a
 * title, a source and date line, an author, content blocks, comments and recommended news as
 * HtmlTag trees. create() joins them in a fixed order under an unnamed root tag, renders only the
 * root's inner HTML, and strips tabs and line breaks. Rendering is recursive: each HtmlTag writes
 * its open tag with encoded attributes, then its children, then its closing tag, while text nodes
 * write their string unchanged. Escaping of text is up to each caller, which is why most callers
 * pass TextUtils.htmlEncode output.
 */
package com.ixberix.qidian.module.home.news.detail;

import android.text.TextUtils;

import com.ixberix.qidian.bean.CommentBean;
import com.ixberix.qidian.bean.NewsListBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.StrParseUtil;
import net.obvitra.common.util.TimeUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

public class NewsHtml {

    /**
     * Finished markup as produced by create(), with every tab, carriage return and newline already
     * removed.
     */
    private String mHtml;

    /**
     * Private, so instances come only from Builder.create().
     */
    private NewsHtml(String html) {
        mHtml = html;
    }

    public String html() {
        return mHtml;
    }

    /**
     * Base of the render tree; the default toHtml just concatenates the children's output in list
     * order, so nesting depth equals recursion depth.
     */
    private static abstract class HtmlNode {

        //get children
        public abstract List<HtmlNode> getChildren();

        //append content
        protected String appendContent() {
            StringBuilder stringBuilder = new StringBuilder();
            List<HtmlNode> children = getChildren();
            for (HtmlNode child : children) {
                String html = child.toHtml();
                stringBuilder.append(html);
            }
            return stringBuilder.toString();
        }

        //转换成Html标签
        public String toHtml() {
            // For a TextHtmlNode this returns mText, and string concatenation turns a null text
            // into the literal "null".
            return "" + appendContent();
        }

        //add tag
        public void addTag(HtmlTag tag) {
            // On a TextHtmlNode getChildren is Collections.emptyList(), which is immutable, so
            // adding to one throws UnsupportedOperationException.
            getChildren().add(tag);
        }
    }

    /**
     * Leaf node whose text is emitted verbatim with no escaping, so any markup in it stays live.
     */
    private static class TextHtmlNode extends HtmlNode {

        private String mText;

        public TextHtmlNode() {
            this("");
        }

        public TextHtmlNode(String text) {
            mText = text;
        }

        @Override
        public List<HtmlNode> getChildren() {
            return Collections.emptyList();
        }

        @Override
        protected String appendContent() {
            return mText;
        }
    }

    private static class HtmlTag extends HtmlNode {

        private String mTag;
        /**
         * A HashMap, so attributes come out in hash order rather than the order attr() was called;
         * a repeated key keeps only the last value.
         */
        private Map<String, String> mAttributes;
        private List<HtmlNode> mChildren;

        public HtmlTag(String tag) {
            mTag = tag;
            mAttributes = new HashMap<>();
            mChildren = new LinkedList<>();
        }

        //add child tag
        public HtmlTag addChild(String tag) {
            HtmlTag htmlTag = new HtmlTag(tag);
            getChildren().add(htmlTag);
            return htmlTag;
        }

        //set attribute
        public HtmlTag attr(String key, String attr) {
            // A null value is skipped, so chained calls may pass possibly-null data safely. For
            // any key, the exact value "font-size: 36pt;" is stored as "font-size: 24pt;".
            if (attr != null) {
                if (attr.equals("font-size: 36pt;")) {
                    attr = "font-size: 24pt;";
                }
                mAttributes.put(key, attr);
            }
            return this;
        }

        @Override
        public List<HtmlNode> getChildren() {
            return mChildren;
        }

        @Override
        public String toHtml() {
            return appendPrefix() + appendContent() + appendSuffix();
        }

        private String appendPrefix() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("<").append(mTag);

            Iterator<String> iterator = mAttributes.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = mAttributes.get(key);
                // Pairs with an empty key or value are left out, and values are HTML-encoded here,
                // so quotes inside a json attribute become entities.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    stringBuilder.append(" ").append(key).append("=\"").append(TextUtils.htmlEncode(value)).append("\"");
                }
            }

            stringBuilder.append(">");
            return stringBuilder.toString();
        }

        private String appendSuffix() {
            // Only "br" gets no closing tag; every other name, "img" included, gets one, and the
            // unnamed root would print "<>" and "</>".
            if (TextUtils.equals("br", mTag)) {
                return "";
            } else {
                return String.format("</%s>", mTag);
            }
        }

        /**
         * Renders the children only, without this tag's own open and close tags; create() relies
         * on this to hide its unnamed root.
         */
        public String innerHtml() {
            return appendContent();
        }

        //set text
        public HtmlTag text(String text) {
            TextHtmlNode textHtmlNode = new TextHtmlNode(text);
            getChildren().add(textHtmlNode);
            return this;
        }
    }

    //封装新闻内容到NewsHtml
    public static class Builder {

        private String mNewsId;
        private String mSource;
        private String mAuthor;
        private String mDate;
        /**
         * Read by create() to decide on the share block.
         */
        private boolean mHasShare = false;
        private boolean hasAi = false;

        private HtmlTag mTitle;
        private List<HtmlTag> mContent;
        private List<HtmlTag> mComments;
        private List<HtmlTag> mRecommendNews;

        public Builder(String newsId) {
            mNewsId = newsId;
            mContent = new ArrayList<>();
            mRecommendNews = new ArrayList<>();
            mComments = new ArrayList<>();
        }

        //设置editor
        public void setAuthor(String author) {
            mAuthor = author;
        }

        //setup share (share block is always disabled)
        public void setShare(boolean hasShare) {
            // Stores false whatever is passed, so create() never emits the share block.
            mHasShare = false;
        }

        //设置title
        public void setTitle(String title, String className) {
            // Each call replaces any earlier title; the text is encoded once here before it
            // becomes a text node.
            mTitle = new HtmlTag("p");
            mTitle.attr("class", className);
            LogUtil.d("title = " + title);
            mTitle.text(TextUtils.htmlEncode(title));
            LogUtil.d("htmlEncode title = " + TextUtils.htmlEncode(title));
        }

        //set source
        public void setSource(String source) {
            mSource = source;
        }

        //set date
        public void setDate(String date) {
            mDate = date;
        }

        //添加图片
        public void addPic(String path, String json) {
            // Pictures without a path or json payload are dropped silently.
            if (TextUtils.isEmpty(path) || TextUtils.isEmpty(json)) {
                return;
            }
            HtmlTag tag = new HtmlTag("p");
            HtmlTag htmlTag = tag.addChild("img").attr("class", "pic").attr("src", path).attr("json", json);
            mContent.add(tag);
        }

        //添加带标题的图片
        public void addPic(String path, String json, String title) {
            if (TextUtils.isEmpty(path) || TextUtils.isEmpty(json)) {
                return;
            }
            HtmlTag tag = new HtmlTag("p");
            // The caption goes on the wrapping link's title attribute; a null title is simply not
            // written because attr ignores nulls.
            HtmlTag pic = tag.addChild("a")
                    .attr("title", title)
                    .addChild("img")
                    .attr("class", "apic")
                    .attr("src", path).attr("json", json);

            mContent.add(tag);
        }

        //添加视频
        public void addVideo(String path, String json) {
            if (TextUtils.isEmpty(path) || TextUtils.isEmpty(json)) {
                return;
            }
            // The container and the thumbnail share the class "video", and the thumbnail has a
            // fixed 6.9rem by 12.3rem size. The second image, class video-play, has no src.
            HtmlTag video = new HtmlTag("div").attr("class", "video").attr("json", json);
            HtmlTag thumb = video.addChild("img")
                    .attr("class", "video")
                    .attr("src", path)
                    .attr("width", "100%")
                    .attr("style", "object-fit:contain;width:6.9rem;height:12.3rem;");
            video.addChild("img").attr("class", "video-play");
            mContent.add(video);
        }

        //添加视频（带样式和比例）
        public void addVideo(String path, String json, String style, String ratio) {
            if (TextUtils.isEmpty(path) || TextUtils.isEmpty(json)) {
                return;
            }

            // Unlike the two-argument form, the size comes from the caller's style, added after
            // object-fit, and a null ratio is omitted.
            HtmlTag video = new HtmlTag("div").attr("class", "video").attr("json", json)
                    .attr("ratio", ratio);
            HtmlTag thumb = video.addChild("img").attr("class", "video")
                    .attr("src", path).attr("width", "100%").attr("height", "100%")
                    .attr("style", "object-fit:contain;" + style);

            video.addChild("img").attr("class", "video-play");
            mContent.add(video);
        }

        //添加文字
        public void addText(String text) {
            // Empty text adds nothing; non-empty text is inserted unencoded, so it may contain
            // markup.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            HtmlTag htmlTag = new HtmlTag("p");
            htmlTag.attr("class", "text").text(text);
            mContent.add(htmlTag);
        }

        //添加元素文字
        public void addText(Element element) {
            // The copied element keeps its attributes, but its class is overwritten. It stays
            // "text text-indent-2em" only on an exact match; any other class, including one with
            // extra names, becomes "text".
            HtmlTag html = addElement(element);
            if (TextUtils.equals(element.className(), "text text-indent-2em")) {
                html.attr("class", "text text-indent-2em");
            } else {
                html.attr("class", "text");
            }
            mContent.add(html);
        }

        /**
         * Recursively copies a jsoup element with all its attributes. Text nodes are HTML-encoded,
         * child elements are copied in order, and other node kinds such as comments or data nodes
         * are dropped.
         */
        private HtmlTag addElement(Element element) {
            HtmlTag html = new HtmlTag(element.tagName());
            Attributes attributes = element.attributes();
            if (attributes != null) {
                List<Attribute> list = attributes.asList();
                if (list != null) {
                    for (Attribute attribute : list) {
                        LogUtil.d("attr = " + attribute.getKey() + "----" + attribute.getValue());
                        html.attr(attribute.getKey(), attribute.getValue());
                    }
                }
            }
            List<Node> childNodes = element.childNodes();
            for (Node node : childNodes) {
                if (node instanceof TextNode) {
                    html.text(TextUtils.htmlEncode(((TextNode) node).text()));
                }
                if (node instanceof Element) {
                    html.addTag(addElement((Element) node));
                }
            }
            return html;
        }

        /**
         * A null table adds nothing; otherwise the whole subtree is copied as one content block.
         */
        public void addTable(Element element) {
            if (element == null) {
                return;
            }
            mContent.add(addElement(element));
        }

        //添加描述（一段推荐语）
        public void addDescription(String text) {
            if (TextUtils.isEmpty(text)) {
                return;
            }
            HtmlTag tag = new HtmlTag("p");
            // Places a 10px asset icon before the text; the class set afterwards still applies
            // because attributes are rendered from the map.
            HtmlTag imgTag = tag.addChild("img")
                    .attr("width", "10px")
                    .attr("height", "10px")
                    .attr("src", "file:///android_asset/image/iv_pic_talk.png");
            tag.attr("class", "pics-text").text(text);
            mContent.add(tag);
        }


        //添加推荐新闻
        public void addRecommendNews(NewsListBean news) {
            // Uses the first picture and leaves traceId and position empty.
            addRecommendNews(String.valueOf(news.getId()), "", "", news.getPicUrlByIndex(0),
                    news.getTitle(), news.getCreateTime());
        }


        //添加推荐新闻
        public void addRecommendNews(String newsId, String traceId, String position, String picUrl,
                                     String title, String createTime) {
            // Nulls become "" so the formatted json never shows "null" for these two fields.
            traceId = traceId == null ? "" : traceId;
            position = position == null ? "" : position;
            // The id is inserted unquoted and the keys are bare. For example, id 42, traceId "t"
            // and position "3" give {id:42,traceId:"t",position:"3"}.
            String json = String.format(
                    "{id:%s,traceId:\"%s\",position:\"%s\"}",
                    newsId, traceId, position
            );
            HtmlTag item = new HtmlTag("div").attr("class", "recommend-item")
                    .attr("json", json);
            item.addChild("img").attr("class", "recommend-pic")
                    .attr("src", picUrl).attr("width", "108px").attr("height", "63px");

            HtmlTag titleText = item.addChild("div").attr("class", "recommend-item-title")
                    .addChild("p").attr("class", "recommend-item-title small").text(TextUtils.htmlEncode(title));
            HtmlTag sourceTag = item.addChild("div").attr("class", "recommend-item-source")
                    .addChild("p").attr("class", "recommend-item-source").text(TimeUtil.getShowDate(createTime));
            mRecommendNews.add(item);
        }

        //添加音频
        public void addAudio(String path, String title, String time) {
            // Audio is not checked for an empty path, and title must be non-null because length()
            // is called on it. Element ids are built from the path, so two clips with the same
            // path get clashing ids.
            HtmlTag htmlTag = new HtmlTag("div")
                    .attr("class", "audio"); //整个容器
            htmlTag.addChild("img")
                    .attr("class", "audio-voice")
                    .attr("id", path + "audio-state")
                    .attr("src", "file:///android_asset/image/frg_news_detail_audio_voice_pause_logo.png")
                    .attr("json", "{type:audio,path:\"" + path + "\"}");
            // Titles over 35 characters become the first 34 characters plus "...". A 40-character
            // title ends up 37 long, and one of exactly 35 is kept whole.
            if (title.length() > 35) { //音频标题字数
                title = title.substring(0, 34) + "...";
            }
            htmlTag.addChild("p").attr("class", "audio-title").text(TextUtils.htmlEncode(title)); //音频标题
            // A null or empty duration shows the placeholder "--:--".
            if (time != null && !time.equals("")) {
                htmlTag.addChild("p").attr("class", "audio-duration").attr("id", path + "p").text(TextUtils.htmlEncode(time)); //音频时长
            } else {
                htmlTag.addChild("p").attr("class", "audio-duration").attr("id", path + "p").text("--:--");
            }
            mContent.add(htmlTag);
        }

        //添加评论
        public void addComment(String id, String host, String hostId, String reply, String replyId, String date,
                               String num, String state, String avatar, String content) {
            // Builds one comment block: a top row with avatar, name, date and like control, then
            // the content paragraph and a divider.
            HtmlTag comment = new HtmlTag("div").attr("class", "comment");

            HtmlTag commentTop = comment.addChild("div").attr("class", "comment-top");

            commentTop.addChild("img").attr("class", "comment-user").attr("id", "comment-img" + id).attr("src", avatar);
            //评论人员
            commentTop.addChild("p").attr("class", "comment-user-name").text(TextUtils.htmlEncode(host));
            //评论时间
            commentTop.addChild("p").attr("class", "comment-date").text(TextUtils.htmlEncode(TimeUtil.getShowDate(date)));
            // JSONObject takes care of quoting and escaping, unlike the hand-formatted json used
            // for recommended news.
            JSONObject like = new JSONObject();
            try {
                like.put("type", "like");
                like.put("commentId", id);
                like.put("state", state);
                like.put("num", num);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HtmlTag likeTag = commentTop.addChild("div")
                    .attr("class", "comment-like")
                    .attr("json", like.toString())
                    .attr("id", id);
            //点赞状态
            if (TextUtils.equals("1", state)) { //已点赞
                likeTag.addChild("img")
                        .attr("class", "comment-like")
                        .attr("src", "file:///android_asset/image/common_like_selected.png")
                        .attr("id", id);
            } else { //未点赞
                likeTag.addChild("img")
                        .attr("class", "comment-like")
                        .attr("src", "file:///android_asset/image/common_like_normal.png")
                        .attr("id", id);
            }
            //点赞数量
            int likeNum = StrParseUtil.parseInt(num);
            // The count appears only when it parses to 1 or more. For example, num "5" renders "
            // 5" and num "0" renders a single space.
            likeTag.addChild("p").attr("class", "comment-like").attr("id", id).text(likeNum >= 1 ? " " + TextUtils.htmlEncode(num) : " ");

            JSONObject replyJson = new JSONObject();
            try {
                replyJson.put("type", "reply");
                replyJson.put("commentId", id);
                replyJson.put("hostId", hostId);
                replyJson.put("host", host);
                replyJson.put("replyId", replyId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //评论内容
            HtmlTag commentContent = comment.addChild("p");
            commentContent.attr("class", "comment-content small")
                    .attr("json", replyJson.toString());
            // The "回复" name ":" prefix appears only for a non-empty reply target.
            if (!TextUtils.isEmpty(reply)) {
                commentContent.addChild("span").text("回复");
                commentContent.addChild("span")
                        .attr("class", "reply")
                        .text(TextUtils.htmlEncode(reply));
                commentContent.addChild("span").text(":");
            }
            commentContent.addChild("span")
                    .text(TextUtils.htmlEncode(content));
            comment.addChild("div").attr("class", "comment-divider");
            mComments.add(comment);
        }

        public void addComment(CommentBean bean) {
        }

        public NewsHtml create() {
            // The unnamed root is only a container; it is rendered through innerHtml, so its own
            // empty tag never appears.
            HtmlTag tag = new HtmlTag("");

            //title
            if (mTitle != null) {
                tag.addTag(mTitle);
            }

            //source and date
            HtmlTag source = new HtmlTag("p").attr("class", "source");
            // Source and date are joined with three spaces, so "A" and "B" give "A   B". If both
            // are empty the source paragraph is left out entirely.
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(mSource)) {
                stringBuilder.append(mSource).append("   ");
            }
            if (!TextUtils.isEmpty(mDate)) {
                stringBuilder.append(mDate);
            }
            String text = stringBuilder.toString();
            if (!TextUtils.isEmpty(text)) {
                source.text(TextUtils.htmlEncode(text));
                // Both branches add the paragraph; hasAi only adds an extra title-read image after
                // the text.
                if (hasAi) {
                    source.addChild("img").attr("class", "title-read");
                    tag.addTag(source);
                } else {
                    tag.addTag(source);
                }
            }

            //content
            if (mContent != null) {
                for (HtmlTag htmlTag : mContent) {
                    tag.addTag(htmlTag);
                }
            }

            //editor
            if (!TextUtils.isEmpty(mAuthor)) {
                HtmlTag editor = new HtmlTag("p").attr("class", "editor").attr("align", "right");
                editor.text(TextUtils.htmlEncode(mAuthor));
                tag.addTag(editor);
            }

            if (mHasShare) {
                tag.addTag(new HtmlTag("img").attr("class", "share"));
                HtmlTag shareTop = new HtmlTag("div").attr("class", "share");
                shareTop.addChild("img").attr("class", "share-qq");
                shareTop.addChild("img").attr("class", "share-wx");
                shareTop.addChild("img").attr("class", "share-wx-circle");
                tag.addTag(shareTop);
            }

            HtmlTag commentHead = new HtmlTag("div").attr("class", "comment-all")
                    .attr("id", "comment-list");
            // The comment section, its "big-divider" separator, its heading and the trailing
            // all-comments link carrying mNewsId appear only when at least one comment was added.
            if (mComments != null && !mComments.isEmpty()) {
                tag.addTag(new HtmlTag("div").attr("class", "big-divider"));
                commentHead.addTag(new HtmlTag("p")
                        .attr("class", "comment-title")
                        .text("用户热评"));
                for (HtmlTag comment : mComments) {
                    commentHead.addTag(comment);
                }
                commentHead.addTag(new HtmlTag("p")
                        .attr("class", "all-comment")
                        .text("查看全部评论 >")
                        .attr("newsId", mNewsId));
                tag.addTag(commentHead);
            }

            // The heading and divider are siblings placed before the list container, not children
            // of it.
            HtmlTag recommendHead = new HtmlTag("div").attr("class", "recommend-list");
            if (mRecommendNews != null && !mRecommendNews.isEmpty()) {
                tag.addTag(new HtmlTag("div").attr("class", "big-divider"));
                tag.addTag(new HtmlTag("p").attr("class", "recommend-title")
                        .text("相关推荐"));
                for (HtmlTag news : mRecommendNews) {
                    recommendHead.addTag(news);
                }
                tag.addTag(recommendHead);
            }
            // This renders the whole tree once for the log, and the next lines render it again.
            LogUtil.d(tag.innerHtml());
            // This also strips line breaks inside content text without adding a space, so "a\nb"
            // becomes "ab".
            Pattern p = Pattern.compile("\t|\r|\n");
            Matcher m = p.matcher(tag.innerHtml());
            String html = m.replaceAll("");
            // create() reads the builder's state when called and builds a new root each time, so
            // setters must run before it, and calling it twice reuses the same child tags.
            return new NewsHtml(html);
        }

        /**
         * Only takes effect if called before create().
         */
        public void setHasAi(boolean hasAi) {
            this.hasAi = hasAi;
        }

    }
}
