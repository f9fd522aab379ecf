/*
 * Static emptiness checks for lists, maps, strings, plain objects and Booleans, plus formatters
 * that turn a missing string into "", "0" or "-" and otherwise return it, with a unit appended
 * where one is given. Each formatter calls isNull(String) and also compares against the literal
 * text "null", so both null and "null" count as missing.
 */
package com.soldenex.bcwpigtradingplatform.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NullUtil {
    public static final boolean isNotNull(ArrayList<?> list) {
        return list != null && list.size() > 0;
    }

    public static final boolean isNull(ArrayList<?> list) {
        return list == null || list.size() == 0;
    }

    public static final boolean isNotNull(List<?> list) {
        return list != null && list.size() > 0;
    }

    public static final boolean isNull(List<?> list) {
        return list == null || list.size() == 0;
    }

    /**
     * Trims before testing, unlike isNull(String), so a blank string such as "  " gives false from
     * both this check and isNull(String).
     */
    public static final boolean isNotNull(String str) {
        return str != null && !"".equals(str.trim());
    }

    public static final boolean isNull(String str) {
        return str == null || str.equals("");
    }

    public static final boolean isNotNull(Object obj) {
        return obj != null;
    }

    public static final boolean isNull(Object obj) {
        return obj == null;
    }

    public static final boolean isNotNull(Map<?, ?> map) {
        return map != null && map.size() > 0;
    }

    public static final boolean isNull(Map<?, ?> map) {
        return map == null || map.size() == 0;
    }

    /**
     * True only for a non-null TRUE, so Boolean.FALSE gives false here and also false from
     * isNull(Boolean).
     */
    public static final boolean isNotNull(Boolean b) {
        return b != null && b;
    }

    public static final boolean isNull(Boolean b) {
        return b == null;
    }

    /**
     * The text "null" is matched exactly, so "NULL" or " null" is returned unchanged.
     */
    public static String nullToStr(String str) {
        if (isNull(str) || str.equals("null")) {
            return "";
        } else {
            return str;
        }
    }

    public static String nullToStr0(String str) {
        if (isNull(str) || str.equals("null")) {
            return "0";
        } else {
            return str;
        }
    }

    public static String nullToStrLine(String str) {
        if (isNull(str) || str.equals("null")) {
            return "-";
        } else {
            return str;
        }
    }

    public static String nullToStr(String str, String unit) {
        if (isNull(str) || str.equals("null")) {
            return "";
        } else {
            return str + unit;
        }
    }

    /**
     * The value must parse as a double, or Double.parseDouble throws NumberFormatException. The
     * unit "元" picks ConvertUtil.doubleToStr00 and any other unit picks doubleToStr_noReserve,
     * with the unit appended after formatting.
     */
    public static String nullToUnitStrLine(String str, String unit) {
        if (isNull(str) || str.equals("null")) {
            return "-";
        } else if ("元".equals(unit)) {
            return ConvertUtil.doubleToStr00(Double.parseDouble(str)) + unit;
        } else {
            return ConvertUtil.doubleToStr_noReserve(Double.parseDouble(str)) + unit;

        }

    }

    public static String nullToStrLine(String str, String unit) {
        if (isNull(str) || str.equals("null")) {
            return "-";
        } else {
            return str + unit;
        }
    }

    /**
     * Joins the number and the unit, so 5 with "kg" gives "5kg".
     */
    public static String nullToStr(int integer, String unit) {
        if (isNull(integer)) {
            return "";
        } else {
            return integer + unit;
        }
    }

    /**
     * Joining uses Java's double-to-text conversion, so 2 with "kg" gives "2.0kg" rather than
     * "2kg".
     */
    public static String nullToStr(double doubleV, String unit) {
        if (isNull(doubleV)) {
            return "";
        } else {
            return doubleV + unit;
        }
    }
}
