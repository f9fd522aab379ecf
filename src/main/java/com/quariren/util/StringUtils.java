/*
 * Null-or-empty test for strings; a string of only spaces is not empty.
 */
package com.quariren.util;

/**
 * String helpers.
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
