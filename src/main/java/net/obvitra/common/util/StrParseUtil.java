/*
 * Parses and formats strings: splits on a separator, masks the middle of a phone number, and reads
 * an integer with 0 as the fallback.
 */
package net.obvitra.common.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 字符串解析工具
 */
public class StrParseUtil {

    /**
     * 按分隔符拆分, null 或空串返回空列表.
     */
    public static List<String> splitByOperator(String str, String operator) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(str)) {
            // TextUtils.split treats the separator as a regular expression, so characters such as
            // "|" or "." need escaping.
            list.addAll(Arrays.asList(TextUtils.split(str, operator)));
        }
        return list;
    }

    /**
     * 手机号中间四位显示为 *, 例如 13812345678 显示为 138****5678. 不足 11 位原样返回.
     */
    public static String getShowPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Longer strings keep everything from index 7 on, so only the four characters at indexes 3
        // to 6 are hidden.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 无法解析时返回 0
     */
    public static int parseInt(String str) {
        try {
            // Catching Exception also turns null input, which fails in trim, into 0.
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
