package com.obvalio.sxlogkit.reporter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Formats the date with the pattern, e.g. "yyyy-MM-dd"; a null date gives "".
     */
    public static String ConverToString(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
