package com.quariren.crypto;

import java.io.IOException;

/**
 * Base64 decoder object (the sun.misc style that RsaUtils and Sm4Util use).
 */
public class Base64Decoder {

    public byte[] decodeBuffer(String text) throws IOException {
        try {
            return Base64Codec.decode(text);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }

    public byte[] decode(String text) {
        return Base64Codec.decode(text);
    }
}
