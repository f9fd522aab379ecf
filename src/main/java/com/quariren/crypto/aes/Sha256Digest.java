/*
 * Computes SHA-256 digests through MessageDigest: digest delegates to sha256, while the string
 * encrypt and decrypt that CryptoBase requires simply return null.
 */
package com.quariren.crypto.aes;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha256Digest extends CryptoBase {

    @Override
    public String decrypt(String msg, String seed) {
        return null;
    }

    /**
     * Maps a byte to two lowercase hex digits; the unsigned shift and the 0x0f masks make negative
     * bytes work, so -1 gives ff.
     */
    private String byteToHex(final byte b){
        char[] array = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f' };
        char[] ca = new char[2];
        ca[0] = array[(b >>> 4) & 0x0f];
        ca[1] = array[b & 0x0f];
        return new String(ca);
    }

    @Override
    public String encrypt(String msg, String seed) {
        return null;
    }

    @Override
    public byte[] digest(byte[] msg) {
        return sha256(msg);
    }

    /**
     * Returns the 32-byte hash, or null after printing the trace when no SHA-256 implementation is
     * available.
     */
    public byte[] sha256(byte[] msg){
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            sha.update(msg);
            return sha.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }
}
