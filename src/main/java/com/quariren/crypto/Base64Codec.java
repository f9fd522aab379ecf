/*
 * Thin wrappers over android.util.Base64: encode writes one unbroken line (NO_WRAP), decode reads
 * DEFAULT and throws IllegalArgumentException on bad input, and the other two names delegate.
 */
package com.quariren.crypto;

import android.util.Base64;

/**
 * Standard Base64; decoding skips line breaks.
 */
public class Base64Codec {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String encodeToString(byte[] data) {
        return encode(data);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

    public static byte[] decodeToBytes(String text) {
        return decode(text);
    }
}
