package com.obvalio.sxlogkit.reporter;

/**
 * Protobuf string setters reject null, so the reporters pass every string through here first.
 */
public class StringUtil {

    public static String checkNull(String str) {
        return str == null ? "" : str;
    }

    /**
     * Joins the items with the separator, e.g. {"news", "tech"} and ";" give "news;tech". A null
     * array gives "" and a null item counts as "".
     */
    public static String join(String[] items, String separator) {
        if (items == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(checkNull(items[i]));
        }
        return builder.toString();
    }
}
