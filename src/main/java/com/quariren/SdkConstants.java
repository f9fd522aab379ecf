/*
 * Groups the SDK's build identity and tuning values as public static final constants, read without
 * an instance.
 */
package com.quariren;

/**
 * SDK一些常量
 */
public final class SdkConstants {

    public static final String PACKAGE_NAME = "com.quariren";
    @Deprecated
    public static final String PACKAGE_NAME_LEGACY = "com.quariren";
    public static final String BUILD_TYPE = "release";
    public static final String CHANNEL = "";
    /**
     * A compile-time constant, so it is inlined into callers when they compile.
     */
    public static final String SDK_VERSION ="Android-SDK-1.5.2";
    public static final boolean DEBUG = false;

    public static final int RETRY_LIMIT = 10;
}
