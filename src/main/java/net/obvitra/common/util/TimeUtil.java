/*
 * Converts between timestamp strings, formatted date strings, `Date` objects and short
 * human-readable labels for dates, durations and countdowns. Numeric inputs are usually Unix
 * seconds, multiplied by 1000 before they become a `Date`; text inputs mostly use the "yyyy-MM-dd
 * HH:mm:ss" pattern. Most methods build a fresh `SimpleDateFormat` per call. `isToday` and
 * `toDate` instead share two per-thread formatters. Relative labels such as `getShowDate` are
 * built by chaining `getDistanceTimes` with a format taken from the current clock.
 */
package net.obvitra.common.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {
    /**
     * Formats Unix seconds as "yyyy-MM-dd"; a null input returns an empty string before any
     * parsing.
     */
    public static String getTime(String _str) {
        if (_str == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = null;
        try {
            // Seconds are scaled to milliseconds, so "86400" becomes one day after the epoch.
            d1 = new Date(Long.parseLong(_str) * 1000);
        } catch (NumberFormatException e) {
        }

        return format.format(d1);
    }

    /**
     * Same seconds-to-date conversion as `getTime(String)`, shown as month, day, hour and minute.
     */
    public static String getTimeDetails(String _str) {
        if (_str == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        Date d1 = null;
        try {
            d1 = new Date(Long.parseLong(_str) * 1000);
        } catch (NumberFormatException e) {
        }

        return format.format(d1);
    }


    /**
     * Unlike the two methods above, a non-numeric string here throws `NumberFormatException` to
     * the caller.
     */
    public static String getTimeDetail(String _str) {
        if (_str == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d1 = new Date(Long.parseLong(_str) * 1000);
        return format.format(d1);

    }

    /**
     * Also returns "" for an empty string, so `getCmsTopDate` can pass an empty value straight
     * through.
     */
    public static String getCmsTimeDetail(String _str) {
        if (_str == null || _str.length() == 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = new Date(Long.parseLong(_str) * 1000);
        return format.format(d1);

    }

    /**
     * An empty pattern falls back to a year-month-day-hour-minute layout; an empty timestamp
     * formats the current time instead of the epoch.
     */
    public static String getTime(String _str, String format) {
        SimpleDateFormat formatDateTime = new SimpleDateFormat(TextUtils.isEmpty(format) ? "yyyy年M月d日 H:mm" : format);
        if (!TextUtils.isEmpty(_str)) {
            Date d1 = new Date(Long.parseLong(_str) * 1000);
            return formatDateTime.format(d1);
        } else {
            return formatDateTime.format(new Date(System.currentTimeMillis()));
        }
    }

    /**
     * Inverse of the formatters above: returns Unix seconds, or 0 when parsing fails.
     */
    public static Long getStampTime(String _str, String format) {
        SimpleDateFormat formatDateTime = new SimpleDateFormat(TextUtils.isEmpty(format) ? "yyyy-MM-dd HH:mm:ss" : format);
        Date d1 = null;
        try {
            d1 = formatDateTime.parse(_str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Division by 1000 drops the milliseconds, so the result matches the seconds inputs used
        // elsewhere in this class.
        return d1 != null ? d1.getTime() / 1000 : 0;
    }

    public static String getDefultTime(String _str) {
        return getTime(_str, "yyyy-M-d");
    }

    /**
     * Returns a whole-day count derived from epoch milliseconds of the calendar's midnight in the
     * default time zone.
     */
    public static long get(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        // Month is converted to `Calendar`'s zero-based months; day 1 becomes day 0, which the
        // lenient calendar rolls back to the last day of the previous month.
        cal.set(year, month - 1, day - 1);
        // Integer division truncates to whole days of 86,400,000 ms.
        return cal.getTimeInMillis() / (1000 * 60 * 60 * 24);
    }


    /**
     * Splits a second count into hours, minutes and seconds, each zero-padded to two digits.
     */
    public static String getVideoFormat(long second) {

        int s = (int) second;
        int h = s / 3600;          //小时数
        int m = s % 3600 / 60;     //分钟数
        s = s % 3600 % 60;         //秒数

        // Hours appear only when nonzero: 3725 gives h=1, m=2, s=5 and "01:02:05", while 125 gives
        // "02:05".
        if (h > 0) {
            String hh = h < 10 ? "0" + h : h + "";
            String mm = m < 10 ? "0" + m : m + "";
            String ss = s < 10 ? "0" + s : s + "";
            return hh + ":" + mm + ":" + ss;
        } else {
            String mm = m < 10 ? "0" + m : m + "";
            String ss = s < 10 ? "0" + s : s + "";
            return mm + ":" + ss;
        }
    }


    //根据时间戳求天  分 秒
    public static String getCutDown(long seconds) {

        // Days come from the total, then hours, minutes and seconds from the remainders; only the
        // largest nonzero unit is returned.
        int c = (int) seconds;

        int d = c / 86400;
        int h = c % 86400;
        int f = h / 3600;
        h = h % 3600;
        int m = h / 60;
        int s = (h % 60);

        // For example 90000 seconds gives d=1 and returns "1天"; 59 returns "59秒".
        if (d != 0) return d + "天";
        if (f != 0) return f + "小时";
        if (m != 0) return m + "分钟";
        return s + "秒";
    }

    //根据时间戳求天  分 秒
    public static String getCutDown2(long seconds) {
        // Delegates entirely, so it yields the same output as `getVideoFormat`.
        return getVideoFormat(seconds);
    }
    //根据时间戳求天  分 秒
    public static String getCutDown3(long seconds) {

        // Days are computed but never shown, so 90000 seconds (1 day 1 hour) prints as "01:00:00".
        int c = (int) seconds;

        int d = c / 86400;
        int h = c % 86400;
        int f = h / 3600;
        h = h % 3600;
        int m = h / 60;
        int s = (h % 60);

        // Hours appear only when positive; otherwise the result is minutes and seconds.
        if (f > 0)
            return String.format("%02d",f) + ":" + String.format("%02d",m)
                    + ":" + String.format("%02d",s);

        return String.format("%02d",m)
                + ":" + String.format("%02d",s);
    }

    /**
     * Returns epoch milliseconds, unlike `getStampTime`, which returns seconds; a parse failure
     * yields 0.
     */
    public static long getTimestamp(String time, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        long timestamp = 0;
        try {
            Date date = dateFormat.parse(time);
            timestamp = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    public static String getTimeFromStr(String time, String format) {
        // Converts milliseconds to seconds for `getTimeDetail`; if parsing fails the 0 becomes the
        // epoch date rather than an error.
        return getTimeDetail(getTimestamp(time, TextUtils.isEmpty(format) ? "yyyyMMddHHmmsss" : format) / 1000 + "");
    }

    /**
     * `DAY_OF_WEEK` runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the array
     * directly.
     */
    public static String getWeekOfDate(Date dt) {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);

        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }

        return weekDays[w];
    }

    /**
     * Returns 1 for both Sunday and Monday, because the clamp maps 0 and 1 to 1; Tuesday to
     * Saturday give 2 to 6.
     */
    public static int getWeekOfNow() {
        Calendar cal = Calendar.getInstance();

        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w <= 1) {
            w = 1;
        }

        return w;
    }

    /**
     * Labels a date as today, yesterday, the day before, or earlier by comparing it against a
     * moving cutoff.
     */
    public static String getTimeDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        Calendar retain = Calendar.getInstance();
        Date dtretain = new Date();
        retain.setTime(dtretain);
        // Only hour and minute are zeroed, so the cutoff keeps the current second and millisecond.
        retain.set(Calendar.HOUR_OF_DAY, 0);
        retain.set(Calendar.MINUTE, 0);

        int ye = cal.get(Calendar.YEAR);
        int yr = retain.get(Calendar.YEAR);
        // Strictly later than the cutoff counts as today.
        if (cal.after(retain)) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            return "今天";
        } else {
            // Each step moves the cutoff back one day, so later checks test progressively older
            // windows.
            retain.add(Calendar.DATE, -1);
            if (cal.after(retain)) {
                return "昨天";
            }
            retain.add(Calendar.DATE, -1);
            if (cal.after(retain)) {
                return "前天";
            }
            return "更早";
        }

    }


    /**
     * Parses the input as "yyyy-MM-dd HH:mm:ss" and throws `ParseException` to the caller on
     * mismatch.
     */
    public static String getCustomTime(String time) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date curDate = format.parse(time);
        format.applyPattern("yyyy-MM-dd");

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        Date todayStart = cal.getTime();

        // Setting January 1 makes this the start of the current year, so the second branch covers
        // anything earlier this year.
        cal.set(Calendar.MONTH, Calendar.JANUARY);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        Date monthStart = cal.getTime();

        // Today shows only the time, this year shows month-day and time, and older dates show the
        // full date.
        if (curDate.after(todayStart)) {
            format.applyPattern("HH:mm");
            return format.format(curDate);
        }

        if (curDate.after(monthStart)) {
            format.applyPattern("MM-dd HH:mm");
            return format.format(curDate);
        }
        format.applyPattern("yyyy-MM-dd HH:mm");
        return format.format(curDate);
    }


    /**
     * 获取私信时间
     *
     * @throws ParseException
     */
    public static String getLetterTime(String time) throws ParseException {
        // Same three-tier layout as `getCustomTime`, but it checks the year with `Date.getYear`
        // instead of a start-of-year cutoff.
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date curDate = format.parse(time);
        format.applyPattern("yyyy-MM-dd");

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        Date todayStart = cal.getTime();

        if (curDate.after(todayStart)) {
            format.applyPattern("HH:mm");
            return format.format(curDate);
        }
        if (curDate.getYear() == todayStart.getYear()) {
            format.applyPattern("MM-dd HH:mm");
            return format.format(curDate);
        }
        format.applyPattern("yyyy-MM-dd HH:mm");
        return format.format(curDate);
    }

    // 获取两个日期相距多少分钟
    public static long getDistanceTimes(String str1, String str2) {
        // Order of arguments does not matter because the absolute difference is used.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date one;
        Date two;
        long minutes = 0;
        try {
            one = df.parse(str1);
            two = df.parse(str2);
            long time1 = one.getTime();
            long time2 = two.getTime();
            long diff;
            if (time1 < time2) {
                diff = time2 - time1;
            } else {
                diff = time1 - time2;
            }
            long days = diff / (1000 * 60 * 60 * 24);
            // Whole minutes, truncated; a parse failure on either string leaves 0.
            minutes = diff / (1000 * 60);
            long hours = diff / (1000 * 60 * 60);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return minutes;
    }

    /**
     * 返回 MM.dd 格式，当天返回“今天”
     */
    public static String getMonthAndDay(String pushTime) {
        Calendar now = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        try {
            // On a parse failure `now` keeps the current time, so the result becomes "今天".
            now.setTime(sdf.parse(pushTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int day = now.get(Calendar.DAY_OF_MONTH);//天
        int month = now.get(Calendar.MONTH) + 1;//获取月份，0表示1月份
        int year = now.get(Calendar.YEAR);//获取年份
        String days = "";
        //获取当前年月日
        Date thisTime = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(thisTime);
        int thisYear = c.get(Calendar.YEAR);//获取年份
        int thisDay = c.get(Calendar.DAY_OF_MONTH);//天
        int thisMonth = c.get(Calendar.MONTH) + 1;//获取月份，0表示1月份
        // Both the other-year branch and the same-year, other-day branch produce "MM.dd", for
        // example "03.07".
        if (thisYear == year) {
            if (thisDay == day && thisMonth == month) {
                days = "今天";
            } else {
                String m = month < 10 ? "0" + month : "" + month;
                days = day < 10 ? m + ".0" + day : m + "." + day;
            }
        } else {
            String m = month < 10 ? "0" + month : "" + month;
            days = day < 10 ? m + ".0" + day : m + "." + day;
        }
        return days;
    }

    /**
     * @return 不是今年时返回年份，否则返回空串
     */
    public static String IsNowYear(String pushTime) {
        Calendar now = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        try {
            now.setTime(sdf.parse(pushTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int year = now.get(Calendar.YEAR);//获取年份
        String days = "";
        //获取当前年月日
        Date thisTime = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(thisTime);
        int thisYear = c.get(Calendar.YEAR);//获取年份
        // For a year other than the current one, the year is returned as digits.
        if (thisYear != year) {
            days = days + year + "";
        } else {
            days = days + "";
        }
        return days;
    }

    /**
     * 返回 HH:mm 格式
     */
    public static String getHourAndMinute(String pushTime) {
        // A parse failure leaves the current time in `now`, so the present hour and minute are
        // returned.
        Calendar now = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        try {
            now.setTime(sdf.parse(pushTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int hour = now.get(Calendar.HOUR_OF_DAY);//时
        int minute = now.get(Calendar.MINUTE);
        String days = "";
        String h = hour < 10 ? "0" + hour : "" + hour;
        days = minute < 10 ? h + ":0" + minute : h + ":" + minute;

        return days;
    }


    public static String getShowDate(String time) {
        if (TextUtils.isEmpty(time))
            return "";
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowDate = sdf.format(date);
        Calendar nowc = Calendar.getInstance();
        nowc.setTime(date);
        Calendar c = Calendar.getInstance();
        Date startDate = null;
        try {
            startDate = sdf.parse(time);
            c.setTime(startDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Minutes between the input and now, formatted with the same pattern so both strings parse
        // alike.
        long alc = getDistanceTimes(time, nowDate);
        int showTime = Integer.parseInt(String.valueOf(alc));

        // Only 31 to 59 minutes show as minutes; 0 to 30 fall through and become "刚刚" because hour
        // is 0.
        if (showTime < 60 && showTime > 30) {
            return showTime + "分钟前";
        }
        // Up to 960 minutes show whole hours, for example 125 minutes gives "2小时前".
        if (showTime <= 960) {
            int hour = showTime / 60;
            if (hour == 0)
                return "刚刚";
            return hour + "小时前";
        }
        // Beyond 16 hours the date is shown without the year if it falls in the current year.
        if (c.get(Calendar.YEAR) == nowc.get(Calendar.YEAR)) {
            SimpleDateFormat formatD = new SimpleDateFormat("M-d");
            return formatD.format(startDate);
        } else {
            SimpleDateFormat formatD = new SimpleDateFormat("yyyy-M-d");
            return formatD.format(startDate);
        }
    }

    public static String getCmsTopDate(String _str){
        // Turns Unix seconds into a relative label by formatting them first, then running
        // `getShowDate`.
        return getShowDate(getCmsTimeDetail(_str));
    }

    /**
     * Returns today's date combined with a time-of-day string, for example "08:30" with pattern
     * "HH:mm" gives today at 08:30.
     */
    public static Date getStandardDate(String hour, String hourPattern) throws ParseException {
        SimpleDateFormat standardFormat = new SimpleDateFormat("yyyy-MM-dd");//记得这里记住为 yyyy-MM-dd
        Calendar c = Calendar.getInstance();
        String str = standardFormat.format(c.getTime());
        // The formatter is repointed to date plus hour pattern so it can parse the combined
        // string.
        standardFormat.applyPattern(String.format("%s %s", "yyyy-MM-dd", hourPattern));
        return standardFormat.parse(String.format("%s %s", str, hour));
    }

    public static String getShowDateNew(String time) {
        if (TextUtils.isEmpty(time))
            return "";
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowDate = sdf.format(date);
        Calendar nowc = Calendar.getInstance();
        nowc.setTime(date);
        Calendar c = Calendar.getInstance();
        Date startDate = null;
        try {
            startDate = sdf.parse(time);
            c.setTime(startDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long alc = getDistanceTimes(time, nowDate);
        int showTime = Integer.parseInt(String.valueOf(alc));

        // Unlike `getShowDate`, every difference under 60 minutes, including 0, is shown in
        // minutes.
        if (showTime < 60) {
            return showTime + "分钟前";
        }
        if (showTime <= 960) {
            int hour = showTime / 60;
            // Differences from 60 to 960 minutes give 1 to 16 hours.
            return hour + "小时前";
        }
        if (c.get(Calendar.YEAR) == nowc.get(Calendar.YEAR)) {
            SimpleDateFormat formatD = new SimpleDateFormat("M-d HH:mm");
            return formatD.format(startDate);
        } else {
            SimpleDateFormat formatD = new SimpleDateFormat("yyyy-M-d HH:mm");
            return formatD.format(startDate);
        }
    }

    public static String getShowDataDetailsTop(String time) {
        if (!TextUtils.isEmpty(time)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date = sdf.parse(time);
                SimpleDateFormat newSdf = new SimpleDateFormat("MM-dd HH:mm");
                return newSdf.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return "";
    }

    /**
     * 判断所给时间是否是今天的
     *
     * @return 是今天返回true，否则返回false
     */
    public static boolean isToday(String sdate) {
        boolean b = false;
        // An empty string becomes the current time, so `isToday("")` is true; an unparseable
        // string gives null and false.
        Date time = toDate(sdate);
        Date today = new Date();
        if (time != null) {
            // Two days match when their "yyyy-MM-dd" strings are equal.
            String nowDate = dateFormatter.get().format(today);
            String timeDate = dateFormatter.get().format(time);
            if (nowDate.equals(timeDate)) {
                b = true;
            }
        }
        return b;
    }

    /**
     * Each thread gets its own `SimpleDateFormat`, since one instance is not safe to share across
     * threads.
     */
    private final static ThreadLocal<SimpleDateFormat> dateTimeFormatter = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    private final static ThreadLocal<SimpleDateFormat> dateFormatter = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };


    /**
     * 将字符串转位日期类型
     */
    public static Date toDate(String sdate) {
        // Empty input returns the current time rather than null.
        if (TextUtils.isEmpty(sdate))
            return new Date();
        try {
            return dateTimeFormatter.get().parse(sdate);
        } catch (ParseException e) {
            return null;
        }
    }
}
