/*
 * Converts between date strings, epoch milliseconds, numeric strings and formatted decimal text,
 * and compares dates by calendar day. Each method is a static, stateless call that builds a fresh
 * SimpleDateFormat or DecimalFormat, so calls share no formatter state. In the string converters,
 * parse failures are printed and replaced by a fallback value instead of being thrown: null for
 * dates and 0 for numbers.
 */
package com.soldenex.bcwpigtradingplatform.utils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

public class ConvertUtil {
    public static final String DATE_y_M_d_H_m = "yyyy-MM-dd HH:mm";
    public static final String DATE_y_M_d = "yyyy-MM-dd";
    public static final String DATE_DEFAULT = "yyyy-MM-dd HH:mm:ss";

    /**
     * A null or empty format falls back to DATE_DEFAULT, the text is parsed in the default time
     * zone, and a string that does not fit the format returns null.
     */
    public static final Long strDateToLongDate(String outDateStr, String format) {
        SimpleDateFormat sdf;
        Date date = null;

        if (format != null && !format.equals("")) {
            sdf = new SimpleDateFormat(format);
        } else {
            sdf = new SimpleDateFormat(DATE_DEFAULT);
        }
        try {
            date = sdf.parse(outDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date == null ? null : date.getTime();
    }

    public static final String longDateToStrDate(Long date, String format) {
        SimpleDateFormat sdf;
        if (format != null && !format.equals("")) {
            sdf = new SimpleDateFormat(format);
        } else {
            sdf = new SimpleDateFormat(DATE_DEFAULT);
        }
        // The date argument is unboxed here, so it must not be null.
        Date date2 = new Date(date);
        return sdf.format(date2);
    }

    public static boolean isInteger(String str) {
        if (str == null || "".equals(str.trim())) {
            return false;
        }
        // Matches an optional sign followed by any run of digits, including an empty run.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    public static boolean isDouble(String str) {
        if (str == null || "".equals(str.trim())) {
            return false;
        }
        // Dots and digits may appear in any order and number, so "1.2.3" passes; strToDouble then
        // catches the parse exception and returns 0.
        Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
        return pattern.matcher(str).matches();
    }

    public static final double strToDouble(String str) {
        try {
            if (isDouble(str)) {
                return Double.parseDouble(str);
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

    }

    public static final float strToFloat(String str) {
        try {
            // Unlike strToDouble, no pattern check is made: any non-null text is parsed, and a
            // non-numeric value falls into the catch and gives 0.
            if (NullUtil.isNotNull(str)) {
                return Float.parseFloat(str);
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

    }

    public static final int strToInt(String str) {
        try {
            if (isInteger(str)) {
                return Integer.parseInt(str);
            } else {
                return 0;
            }
        } catch (NumberFormatException e) {
            // a lone sign or an out-of-range value passes isInteger
            e.printStackTrace();
            return 0;
        }
    }

    public static final String doubleToStr00(Double d) {
        if (NullUtil.isNotNull(d)) {
            // Rounds to exactly two decimals, so 3.456 becomes "3.46".
            DecimalFormat df = new DecimalFormat("0.00");
            return df.format(d);
        } else {
            return "0.00";
        }
    }

    public static final String doubleToStr_noReserve(Double d) {
        if (NullUtil.isNotNull(d)) {
            // Keeps up to eight decimals and drops trailing zeros, so 2.50 becomes "2.5" and 4.0
            // becomes "4".
            DecimalFormat df = new DecimalFormat("#.########");
            return df.format(d);
        } else {
            return "0";
        }
    }

    public static final String doubleToStr00(double d, int placesAfterPoint) {
        // For 3 places the loop builds the pattern "0.000", so 1.5 formats as "1.500"; zero or
        // negative places skip formatting and return Double's own text, for example "1.5".
        if (placesAfterPoint > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("0.");
            for (int x = 0; x < placesAfterPoint; x++) {
                stringBuffer.append("0");
            }
            DecimalFormat df = new DecimalFormat(stringBuffer.toString());
            return df.format(d);
        } else {
            return String.valueOf(d);
        }
    }

    /**
     * 判断是否为近几天内
     *
     * @param d
     * @param day
     * @return
     */
    public static boolean isDayForNum(long d, int day) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date truedate = new Date(d);
        Date selectdate = null;
        Date nowdate = null;
        try {
            // Formatting to yyyy-MM-dd and parsing back drops the time of day, so both values
            // become local midnights and only calendar days are compared.
            selectdate = formatter.parse(formatter.format(truedate));
            nowdate = formatter.parse(formatter.format(new Date()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long dl = selectdate.getTime();
        long nl = nowdate.getTime();

        // Counts whole days elapsed. A date two days back with day 3 gives 2 < 3 and returns true,
        // and any future date gives a negative count and also returns true.
        long between = (nl - dl) / (1000 * 3600 * 24);

        if (between < day) {
            return true;
        }
        return false;

    }

    /**
     * 判断时间是否在今天之后
     *
     * @param d
     * @return
     */
    public static boolean isNextDay(long d) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date truedate = new Date(d);
        Date selectdate = null;
        Date nowdate = null;
        try {
            selectdate = formatter.parse(formatter.format(truedate));
            nowdate = formatter.parse(formatter.format(new Date()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long dl = selectdate.getTime();
        long nl = nowdate.getTime();

        // Counted from today towards the given date, so today gives 0 and returns false, while
        // tomorrow or any later day gives at least 1.
        long between = (dl - nl) / (1000 * 3600 * 24);
        if (between >= 1) {
            return true;
        }
        return false;
    }
}
