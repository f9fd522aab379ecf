package com.quariren.crypto.sm;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * SM3 digest, built from Sm3Digest's parts: the message is padded and compressed block by block from the IV.
 */
public class Sm3Engine {
    private static final int BLOCK = 64;
    private final ByteArrayOutputStream message = new ByteArrayOutputStream();

    public void update(byte[] input, int offset, int length) {
        message.write(input, offset, length);
    }

    public int getDigestSize() {
        return 32;
    }

    public int doFinal(byte[] out, int offset) {
        byte[] padded = Sm3Digest.padMessage(message.toByteArray(), 0);
        byte[] v = Sm3Digest.IV.clone();
        for (int i = 0; i < padded.length; i += BLOCK) v = Sm3Digest.compressBlock(v, Arrays.copyOfRange(padded, i, i + BLOCK));
        System.arraycopy(v, 0, out, offset, getDigestSize());
        message.reset();
        return getDigestSize();
    }
}
