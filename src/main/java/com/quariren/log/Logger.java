package com.quariren.log;

import android.util.Log;

/**
 * Static wrapper around android.util.Log that prints nothing unless enabled is true. A static
 * boolean starts false, so logging stays off until a caller sets it.
 */
public class Logger {

    /**
     * 全局启用/禁用日志输出开关。
     * true: 日志功能开启，SDK 的所有日志都会被输出。
     * false: 日志功能关闭，所有日志方法都不会输出任何内容。
     */

    public static boolean enabled;

    /**
     * 输出错误级别日志。
     * @param tag 日志标签
     * @param msg 日志内容
     */
    public static void error(String tag, String msg) {
        if (enabled) {
            printChunked(Log.ERROR, tag, msg);
        }
    }

    /**
     * 输出警告级别日志。
     * @param tag 日志标签
     * @param msg 日志内容
     */
    public static void warn(String tag, String msg) {
        if (enabled) {
            printChunked(Log.WARN, tag, msg);
        }
    }

    /**
     * 输出信息级别日志。
     * @param tag 日志标签
     * @param msg 日志内容
     */
    public static void info(String tag, String msg) {
        if (enabled) {
            printChunked(Log.INFO, tag, msg);
        }
    }

    /**
     * 输出调试级别日志。
     * @param tag 日志标签
     * @param msg 日志内容
     */
    public static void debug(String tag, String msg) {
        if (enabled) {
            printChunked(Log.DEBUG, tag, msg);
        }
    }

    /**
     * 输出详略级别日志。
     * @param tag 日志标签
     * @param msg 日志内容
     */
    public static void verbose(String tag, String msg) {
        if (enabled) {
            printChunked(Log.VERBOSE, tag, msg);
        }
    }

    /**
     * 输出错误级别日志（包含异常信息）。
     * @param tag 日志标签
     * @param msg 日志内容
     * @param tr  异常对象
     */
    public static void error(String tag, String msg, Throwable tr) {
        // Unlike the two-argument forms, the Throwable forms pass the message through whole, with
        // no chunking.
        if (enabled) {
            Log.e(tag, msg, tr);
        }
    }

    /**
     * 输出调试级别日志（包含异常信息）。
     * @param tag 日志标签
     * @param msg 日志内容
     * @param tr  异常对象
     */
    public static void debug(String tag, String msg, Throwable tr) {
        if (enabled) {
            Log.d(tag, msg, tr);
        }
    }

    /**
     * 工具方法，分段打印日志。
     * @param type 日志类型（如 Log.DEBUG, Log.ERROR 等）
     * @param tag  日志标签
     * @param content 日志内容
     */
    private static void printChunked(int type, String tag, String content) {
        // Splits content into 5000-character pieces, each logged as its own line. For example,
        // 12000 characters give 0-5000, 5000-10000 and 10000-12000. content must not be null.
        int max = 5000; // 每段最大长度
        for (int i = 0; i <= content.length() / max; i++) {
            int start = i * max;
            int end = (i + 1) * max;
            // Clamps the last piece to the end of the string so substring stays in range.
            if (end > content.length()) end = content.length();
            switch (type) {
                case Log.ERROR:
                    Log.e(tag, content.substring(start, end));
                    break;
                case Log.WARN:
                    Log.w(tag, content.substring(start, end));
                    break;
                case Log.INFO:
                    Log.i(tag, content.substring(start, end));
                    break;
                case Log.DEBUG:
                    Log.d(tag, content.substring(start, end));
                    break;
                case Log.VERBOSE:
                // Any unrecognised type is logged at verbose level.
                default:
                    Log.v(tag, content.substring(start, end));
                    break;
            }
        }
    }
}
