/*
 * Converts between date strings, Date, Calendar and epoch milliseconds, formats millisecond
 * durations, compares and shifts dates, and works out month and week boundaries around the current
 * time. Most methods build a new SimpleDateFormat on each call, from DATE_DEFAULT or a caller's
 * pattern; the others reuse the shared static formatters declared at the top. Most parse failures
 * are only printed and then turned into a fallback value (null, false, 0, "0" or the current
 * time), so callers cannot tell bad input from a real result. stringToLong, stringToDate,
 * getFirstOfWeek, getLastOfWeek and getTodayFristSDate instead declare ParseException. All parsing
 * and all "now" values use the device's default time zone and locale.
 */
package com.soldenex.bcwpigtradingplatform.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 时间-使用工具类
 */
public class DateUtil {
    /**
     * Pattern string for the formatters that the default-format methods build on each call;
     * DATE_FORMAT below uses the same layout but is one shared instance.
     */
    public static final String DATE_DEFAULT = "yyyy-MM-dd";
    /**
     * TIME_FORMAT_HMS and TIME_FORMAT carry the same pattern and are used by different methods, so
     * they parse and format identically.
     */
    public static final SimpleDateFormat TIME_FORMAT_HMS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat MONTH_FORMAT = new SimpleDateFormat("yyyy-MM");
    /**
     * Digits and colons are not pattern letters, so "00:01:00" is copied as literal text:
     * formatting any moment today gives today's date followed by 00:01:00, which
     * getTodayFristSDate then parses back.
     */
    public static final SimpleDateFormat TODAY_FRIST_S = new SimpleDateFormat("yyyy-MM-dd 00:01:00");


    /**
     * 毫秒 转 时分秒
     *
     * @return
     */
    public static String getGapTime(long ms) {

        String text = "";
        // Splits ms by integer division: 3,723,000 ms gives hour 1, minute 2, second 3, shown as
        // "01:02:03". Leftover milliseconds are dropped, and hours above 99 print all their digits
        // with no rollover into days.
        long hour = ms / (1000 * 60 * 60);
        long minute = (ms - hour * (1000 * 60 * 60)) / (1000 * 60);
        long second = (ms - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;
        // Each part below 10 gets a leading zero so that the field is two digits wide.
        if (hour < 10)
            text += "0" + hour;
        else
            text += hour;

        if (minute < 10)
            text += ":" + "0" + minute;
        else
            text += ":" + minute;

        if (second < 10)
            text += ":" + "0" + second;
        else
            text += ":" + second;

        return text;
    }

    /**
     * 毫秒 转 时分秒
     *
     * @param ms
     * @return
     */
    public static String getGapTimeInfo(long ms) {

        String text = "";
        // Same split as getGapTime, but with Chinese unit markers between the parts: 3,723,000 ms
        // becomes "01时02分03秒".
        long hour = ms / (1000 * 60 * 60);
        long minute = (ms - hour * (1000 * 60 * 60)) / (1000 * 60);
        long second = (ms - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;
        if (hour < 10)
            text += "0" + hour;
        else
            text += hour;

        if (minute < 10)
            text += "时" + "0" + minute;
        else
            text += "时" + minute;

        if (second < 10)
            text += "分" + "0" + second;
        else
            text += "分" + second;
        text += "秒";


        return text;
    }

    /**
     * 毫秒 转 天时分秒
     *
     * @return
     */
    public static String getGapTime2(long ms) {

        String text = "";
        // Days are taken off first so that hours stay under 24: 90,061,000 ms is 1 day, 1 h, 1 min
        // and 1 s, giving "1天01:01:01". The day count is never zero-padded.
        long day = ms / (1000 * 60 * 60 * 24);
        long hour = (ms - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minute = (ms - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60);
        long second = (ms - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;
        text += day + "天";

        if (hour < 10)
            text += "0" + hour;
        else
            text += hour;

        if (minute < 10)
            text += ":" + "0" + minute;
        else
            text += ":" + minute;

        if (second < 10)
            text += ":" + "0" + second;
        else
            text += ":" + second;

        return text;
    }

    public static String getGapTimeSecond(long ms) {
        // Truncating division, so 1,999 ms gives "1".
        return ms / 1000 + "";
    }

    /**
     * 获取时间戳
     *
     * @return
     */
    public static long getLongTime() {
        Date date = new Date();
        return date.getTime();
    }

    /**
     * 获取当前系统时间
     *
     * @param pattern
     * @return
     */
    public static String getStrDate(String pattern) {
        // A new formatter on each call; an invalid pattern makes the SimpleDateFormat constructor
        // throw IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(new Date());
    }

    /**
     * 获取当前系统时间
     *
     * @return
     */
    public static String getStrDate() {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_DEFAULT);
        return sdf.format(new Date());
    }

    /**
     * 获取当前时间 YYYYMMDDHHMMSSsss
     *
     * @return
     */
    public static String getStrDateSole() {
        // 17-digit stamp down to milliseconds; two calls within the same millisecond return the
        // same string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        return sdf.format(new Date());
    }

    /**
     * 字符型时间转成Calendar
     *
     * @param date
     * @return
     */
    public static final Calendar strDateToCalendar(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_DEFAULT);
        // The calendar starts at the current moment, so when parsing fails the caller gets the
        // current date and time instead of the parsed date.
        Calendar now = Calendar.getInstance();
        try {
            now.setTime(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return now;
    }

    /**
     * Date转 date 格式时间
     *
     * @param date
     * @return
     */
    public static final String dateToString(Date date) {
        return new SimpleDateFormat(DATE_DEFAULT).format(date);
    }

    /**
     * 字符型时间转换成long类型 (自定义格式)
     *
     * @param strDate
     * @return
     */
    public static final Long strDateToLongDate(String strDate, String pattern) {
        SimpleDateFormat sdf;
        // A null or empty pattern falls back to DATE_DEFAULT ("yyyy-MM-dd").
        if (pattern != null && !pattern.equals(""))
            sdf = new SimpleDateFormat(pattern);
        else
            sdf = new SimpleDateFormat(DATE_DEFAULT);
        Date date = null;
        try {
            // An unparseable string leaves date null, and null is returned.
            date = sdf.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date == null ? null : date.getTime();
    }

    /**
     * @param startDate
     * @param days      间隔天数 大于0向后推，小于0向前推
     * @return
     */
    public static String calcInterval(String startDate, String strFormat, int days) {
        try {
            SimpleDateFormat df = new SimpleDateFormat(strFormat);
            // Parsing and formatting use the same strFormat, so the result keeps the input's
            // layout. A mismatched string or a bad pattern lands in the catch and yields null.
            Date date = df.parse(startDate);
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(date);
            // Calendar.add carries into month and year: adding 1 day to the last day of a month
            // gives the first of the next month, and a negative count walks backwards.
            calendar.add(Calendar.DATE, days);
            date = calendar.getTime();
            df = new SimpleDateFormat(strFormat);
            Calendar a = Calendar.getInstance();
            a.add(Calendar.MONTH, 1);
            a.set(Calendar.DATE, 0);
            return df.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @param startDate
     * @param days      间隔天数 大于0向后推，小于0向前推
     * @return
     */
    public static String calcInterval(String startDate, int days) {
        try {
            // Same as the pattern overload but tied to the shared DATE_FORMAT, so both input and
            // output are "yyyy-MM-dd".
            Date date = DATE_FORMAT.parse(startDate);
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(date);
            calendar.add(Calendar.DATE, days);
            date = calendar.getTime();
            new SimpleDateFormat(DATE_DEFAULT);
            Calendar a = Calendar.getInstance();
            a.add(Calendar.MONTH, 1);
            a.set(Calendar.DATE, 0);
            return DATE_FORMAT.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 字符型时间转换成long类型 (yyyy-MM-dd)
     *
     * @param strDate
     * @return
     */
    public static final Long strDateToLongDate(String strDate) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_DEFAULT);
        Date date = null;
        try {
            // Same as above: bad input gives null.
            date = sdf.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date == null ? null : date.getTime();
    }

    /**
     * long类型时间转换成字符型
     *
     * @param longDate
     * @return
     */
    public static final String longDateToStrDate(Long longDate, String pattern) {
        SimpleDateFormat sdf;
        // Same null/empty pattern fallback as strDateToLongDate. longDate is unboxed for new Date
        // without any check, so it must not be null.
        if (pattern != null && !pattern.equals(""))
            sdf = new SimpleDateFormat(pattern);
        else
            sdf = new SimpleDateFormat(DATE_DEFAULT);
        return sdf.format(new Date(longDate));
    }

    /**
     * 时间戳转换
     * longDate
     * @param longDate
     * @return
     */
    public static final String longDateToStrDate(Long longDate) {
        // Only values accepted by NullUtil.isNotNull are formatted; anything else returns an empty
        // string instead of reaching the Date constructor.
        if(NullUtil.isNotNull(longDate)){
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_DEFAULT);
            return sdf.format(new Date(longDate));
        }else
            return "";
    }


    //字符型时间转换成Long 根据pattern自己定义格式转换字符串为Long
    public static long stringToLong(String strTime, String pattern)
            throws ParseException {
        // A parse failure inside stringToDate propagates to the caller as ParseException; the 0
        // branch covers only a null Date coming back.
        Date d = stringToDate(strTime, pattern); // String类型转成date类型
        if (d == null) {
            return 0;
        } else {
            long l = dateToLong(d); // date类型转成long类型
            return l;
        }
    }

    //按照参数pattern的格式，将字符串转为日期
    public static Date stringToDate(String strTime, String pattern)
            throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.parse(strTime);
    }

    //date类型转换为long类型
    //date要转换的date类型的时间
    public static long dateToLong(Date date) {
        return date.getTime();
    }


    /**
     * 比较时间1是不是在时间2之前
     * YYYY-MM-DD HH:mm:ss
     *
     * @param date1
     * @param date2
     * @return
     */
    public static boolean before(String date1, String date2) {
        try {
            // Strict comparison: equal timestamps give false, and so does unparseable input,
            // because the catch also returns false.
            return TIME_FORMAT.parse(date1).before(TIME_FORMAT.parse(date2));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 比较时间1是不是在时间2之后
     * YYYY-MM-DD HH:mm:ss
     *
     * @param date1
     * @param date2
     * @return
     */
    public static boolean after(String date1, String date2) {
        try {
            // Also false for equal times or bad input, so before and after can both be false for
            // the same pair.
            return TIME_FORMAT.parse(date1).after(TIME_FORMAT.parse(date2));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 比较时间1是否在时间2之前
     * format 格式
     *
     * @param date1
     * @param date2
     * @param format
     * @return
     */
    public static boolean isBeforeTime(String date1, String date2, String format) {
        // Both strings are parsed with the caller's format; an invalid format string also ends in
        // false through the catch.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            return sdf.parse(date1).before(sdf.parse(date2));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 比较时间1是否在时间2之前
     * YYYY-MM-DD
     *
     * @param date1
     * @param date2
     * @return
     */
    public static boolean isBeforeDate(String date1, String date2) {
        try {
            // Compares whole days only, because the pattern carries no time of day.
            return DATE_FORMAT.parse(date1).before(DATE_FORMAT.parse(date2));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 比较时间1是否在时间2之前
     * YYYY-MM-DD HH:mm:ss
     *
     * @param date1
     * @param date2
     * @return
     */
    public static boolean isBeforeTime_HMS(String date1, String date2) {
        try {
            return TIME_FORMAT_HMS.parse(date1).before(TIME_FORMAT_HMS.parse(date2));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * @param startDate
     * @param days      间隔天数 大于0向后推，小于0向前推
     * @return YYYY-MM-DD HH:mm:ss
     */
    public static String calcIntervalYMDHMS(String startDate, int days) {
        try {
            // Input and output are both "yyyy-MM-dd HH:mm:ss"; the time of day is kept while the
            // date moves by whole days.
            Date date = TIME_FORMAT_HMS.parse(startDate);
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(date);
            calendar.add(Calendar.DATE, days);
            date = calendar.getTime();
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar a = Calendar.getInstance();
            a.add(Calendar.MONTH, 1);
            a.set(Calendar.DATE, 0);
            return TIME_FORMAT_HMS.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * String转为Calendar
     * YYYY-MM-DD
     *
     * @param dt
     * @return
     */
    public static Calendar str2Calendar(String dt) {
        // As in strDateToCalendar, a parse failure leaves the calendar at the current moment.
        Calendar cal = new GregorianCalendar();
        try {
            cal.setTime(DATE_FORMAT.parse(dt));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cal;
    }

    /**
     * 比较截止时间在系统时间之后
     * endData + 1 > 今天
     *
     * @param endData 时间 YYYY-MM-DD
     * @return true 符合
     */
    public static boolean beforeThisTime(String endData) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_DEFAULT);
            Date date = simpleDateFormat.parse(endData);

            // Formatting today and parsing it back strips the time of day, so now holds today's
            // midnight.
            String now_str = simpleDateFormat.format(new Date());
            Date now = simpleDateFormat.parse(now_str);
            Calendar cal = new GregorianCalendar();
            cal.setTime(date);
            // Adding one day makes the check inclusive. An end date of today becomes tomorrow's
            // midnight, which is after today's midnight, so the result is true; yesterday's end
            // date becomes today's midnight, so the result is false.
            cal.add(Calendar.DATE, 1);
            date = cal.getTime();
            Log.d("beforeThisTime", "enddata: " + endData + "  " + now_str);
            return date.after(now);// 如果时间在系统时间之后
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 计算时间相差秒数
     * date1 - date2(秒)
     * YYYY-MM-DD HH:mm:ss
     *
     * @param date1
     * @param date2
     * @return
     */
    public static int intervalMinus(String date1, String date2) {
        try {
            Date time1 = TIME_FORMAT.parse(date1);
            Date time2 = TIME_FORMAT.parse(date2);
            // The millisecond difference divided by 1000 truncates toward zero and can be
            // negative. Going through a String means a difference outside int range fails in
            // Integer.valueOf, and the catch then returns 0, the same as bad input.
            return Integer.valueOf(String.valueOf((time1.getTime() - time2.getTime()) / 1000));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * 天数差
     * date1 - date2(天)
     * YYYY-MM-DD
     * @param date1
     * @param date2
     * @return
     */
    public static String intervalDay(String date1,String date2){
        try {
            Date time1 = DATE_FORMAT.parse(date1);
            Date time2 = DATE_FORMAT.parse(date2);
            // Truncating day division: a 36-hour gap yields "1" and a negative gap gives a
            // negative count. Parse failures return "0".
            return String.valueOf((time1.getTime() - time2.getTime()) / (1000*60*60*24));
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }
    /**
     * 获取时间戳 天、小时
     * YYYY-MM-DD HH:mm:ss
     * YYYY-MM-DD_HH
     * @param date
     * @return
     */
    public static String getDateHour(String date){
    	// Takes the part before the first space and the hour before the first colon, so
    	// "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd_HH". Input without a space throws
    	// ArrayIndexOutOfBoundsException, which is not caught here.
    	return date.split(" ")[0] + "_" + date.split(" ")[1].split(":")[0];
    }
    
    // 获取当前日期
    public static String getTodayDate() {
        return DATE_FORMAT.format(new Date());
    }

    // 获取当前日期和时间
    public static String getTime() {
        return TIME_FORMAT.format(new Date());
    }

    /**
     * 获取当天00:01:00时间的long值
     * @return
     * @throws ParseException
     */
    public static long getTodayFristSDate() throws ParseException {
        // Formats today through TODAY_FRIST_S and parses the result back, giving the epoch
        // milliseconds of 00:01:00 today in the default time zone.
        return DateUtil.stringToLong(DateUtil.TODAY_FRIST_S.format(new Date()),"yyyy-MM-dd HH:mm:ss");
    }

    // 获取当前月份
    public static String getMonthDate() {
        return MONTH_FORMAT.format(new Date());
    }
    //获取昨天的日期
    public static String getYesterdayDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // A negative DAY_OF_YEAR add rolls back across the start of a month or a year.
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        Date date=calendar.getTime();
        return DATE_FORMAT.format(date);
    }
    public static String formatDate(Date date) {
        return DATE_FORMAT.format(date);
    }

    public static String formatTime(Date date) {
        return TIME_FORMAT.format(date);
    }
    /**
     * 获取当前年份
     * @return
     */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
    /**
     * 获取下个月月份
     * @return
     */
    public static String getPreMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls the year, so in December this gives January of the following year.
        calendar.add(Calendar.MONTH, +1);
        return new SimpleDateFormat("yyyy-MM").format(calendar.getTime());
    }
    /**
     * 当前日期小于16号返回当前月份，否则返回下个月月份
     * @return
     */
    public static String getPaiMiaoMonthDate() {
        int a;
        a = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        Log.d("getPaiMiaoMonthDate","getPaiMiaoMonthDate: "+a);
        // Days 1 to 15 give the current month from MONTH_FORMAT; from day 16 on, getPreMonth
        // supplies next month.
        if(a<16){
            return MONTH_FORMAT.format(new Date());
        }else {
            return getPreMonth();
        }
    }
    /**
     * 获得当前周第一天
     *
     * @return
     */
    public static Date getFirstDayOfWeek(Date date) {
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(date);
            // Setting DAY_OF_WEEK moves the date within the calendar's current week, whose start
            // follows the default locale's first day of the week; the time of day of date is kept.
            cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cal.getTime();
    }

    /**
     * 获取该日期当前周最后一天
     *
     * @return
     */
    public static Date getLastDayOfWeek(Date date) {
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(date);
            cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            // Six days after that Sunday; adding to DATE lets Calendar carry into the next month.
            cal.set(Calendar.DATE, cal.get(Calendar.DATE) + 6);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cal.getTime();
    }

    /**
     * 获取当前月的第一天
     *
     * @return
     */
    public static String getCurrentMonthFirstDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        Calendar c1 = Calendar.getInstance();
        // Adding zero months leaves the date as it is; setting day 1 then gives the first of the
        // current month.
        c.add(Calendar.MONTH, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return (format.format(c.getTime()));
    }

    /**
     * 获取当前月的第一天
     *
     * @return
     */
    public static Date getMonthFirstDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // The time of day stays at the current moment; only the day of the month moves to 1.
        calendar.set(Calendar.DATE, 1);
        calendar.add(Calendar.MONTH, 0);
        return calendar.getTime();
    }

    /**
     * 获取下个月的第一天
     *
     * @return
     */
    public static Date getNextMonthFirstDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.DATE, 1);//设置为1号,当前日期既为本月第一天
        calendar.add(Calendar.MONTH, 1);//月份加一，即下个月的第一天
        return calendar.getTime();
    }

    /**
     * 获取当前月的最后一天
     *
     * @return
     */
    public static String getCurrentMonthLastDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        Calendar c1 = Calendar.getInstance();
        c.add(Calendar.MONTH, 1);
        // Day 0 of next month resolves to the last day of the current month. On a 31st, the month
        // add clamps to next month's last day, and day 0 still lands on the current month's last
        // day.
        c.set(Calendar.DAY_OF_MONTH, 0);
        return (format.format(c.getTime()));
    }

    /**
     * 获取当前月的最后一天
     *
     * @return
     */
    public static Date getMonthLastDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, 1);//月份加一
        calendar.set(Calendar.DATE, 0);//设置到上个月最后一天，即当前月最后一天
        return calendar.getTime();
    }

    /**
     * 获取一周的第一天
     * @param date 当前时间，格式为 pattern
     * @param pattern 自定定义格式
     * @param customPattern 自定义格式
     * @param containSunday 周是否含有周日
     * @return
     */
    public static String getFirstOfWeek(String date,String pattern, String customPattern,boolean containSunday) throws ParseException,ParseException{
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // 指定一个日期
        Date date2 = sdf.parse(date);
        //对cal进行设置
        cal.setTime(date2);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday).
        int week = cal.get(Calendar.DAY_OF_WEEK);
        int delate;
        // With containSunday the week starts on Sunday: Wednesday (4) moves back 3 days, Sunday
        // stays, Saturday moves back 6. Otherwise the week starts on Monday: Wednesday moves back
        // 2, Monday stays, and Sunday (1) moves back 6 to the Monday before it.
        if(containSunday){
            if (week == 7) {
                delate = -6;
            } else {
                delate = -(week - 1) ;
            }
        }else {
            if (week == 1) {
                delate = -6;
            } else {
                delate = -(week - 2) ;
            }
        }
        cal.add(Calendar.DATE, delate);
        // The day found is formatted with customPattern, so the input and output layouts can
        // differ.
        SimpleDateFormat sdf2 = new SimpleDateFormat(customPattern);
        return sdf2.format(cal.getTime());
    }

    /**
     * 获取给定时间的一周的最后一天:
     * @param date 当前时间，格式为 pattern
     * @param pattern 自定定义格式
     * @param customPattern 自定义格式
     * @param containSunday 周是否含有周日
     * @return
     */
    public static String getLastOfWeek(String date,String pattern, String customPattern ,boolean containSunday) throws ParseException,ParseException{
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // 指定一个日期
        Date date2 = sdf.parse(date);
        //对cal进行设置
        cal.setTime(date2);
        // Same offset as in getFirstOfWeek; adding 6 more days turns the week's start into its
        // last day (Saturday with containSunday, Sunday otherwise).
        int week = cal.get(Calendar.DAY_OF_WEEK);
        int delate;
        if(containSunday){
            if (week == 7) {
                delate = -6;
            } else {
                delate = -(week - 1) ;
            }
        }else {
            if (week == 1) {
                delate = -6;
            } else {
                delate = -(week - 2) ;
            }
        }
        // Example with a Monday-start week and a Wednesday input: delate is -2, plus 6 gives +4,
        // which is the following Sunday.
        cal.add(Calendar.DATE, delate + 6);
        SimpleDateFormat sdf2 = new SimpleDateFormat(customPattern);
        return sdf2.format(cal.getTime());
    }
}
