package com.ixberix.qidian.widget.richedit;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 富文本编辑器内容（HTML）的工具
 */
public class RichUtils {

    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?src\\s*=\\s*['\"]([^'\"]*)['\"]", Pattern.CASE_INSENSITIVE);

    private RichUtils() {
    }

    /**
     * 没有文字、图片和视频时算空（只有标签、换行和 &nbsp; 的也算空）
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
     * 按出现顺序取出所有图片地址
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
