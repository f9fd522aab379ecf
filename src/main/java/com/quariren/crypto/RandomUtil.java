package com.quariren.crypto;

import java.security.SecureRandom;

/**
 * Random keys: letters and digits, one byte each, so that 16 characters make an AES-128 or SM4 key.
 */
public class RandomUtil {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String randomString(int length) {
        StringBuilder text = new StringBuilder(length);
        for (int i = 0; i < length; i++) text.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        return text.toString();
    }
}
