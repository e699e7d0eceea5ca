package com.ixberix.qidian.widget.richedit;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers for the rich text editor's content (HTML)
 */
public class RichUtils {

    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?src\\s*=\\s*['\"]([^'\"]*)['\"]", Pattern.CASE_INSENSITIVE);

    private RichUtils() {
    }

    /**
     * Empty when there is no text, picture or video (only tags, line breaks and &nbsp; count as
     * empty)
     */
    public static boolean isEmpty(String html) {
        if (TextUtils.isEmpty(html)) {
            return true;
        }
        String lower = html.toLowerCase();
        if (lower.contains("<img") || lower.contains("<video")) {
            return false;
        }
        String text = html.replaceAll("<[^>]*>", "").replace("&nbsp;", "").trim();
        return text.isEmpty();
    }

    /**
     * All picture addresses, in order
     */
    public static ArrayList<String> returnImageUrlsFromHtml(String html) {
        ArrayList<String> urls = new ArrayList<>();
        if (TextUtils.isEmpty(html)) {
            return urls;
        }
        Matcher matcher = IMG_SRC.matcher(html);
        while (matcher.find()) {
            urls.add(matcher.group(1));
        }
        return urls;
    }
}
