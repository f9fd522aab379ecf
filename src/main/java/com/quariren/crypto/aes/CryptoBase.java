/*
 * Abstract base for the cipher and digest classes. It holds shared algorithm, provider and
 * encoding names as protected constants and requires string encrypt and decrypt from subclasses.
 * Its stream and digest methods return null until a subclass overrides them, as Sha256Digest does
 * for digest.
 */
package com.quariren.crypto.aes;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public abstract class CryptoBase {
    // AES 补码格式
    protected static final String ALGORITHM_AES_CBC_PKCS5 = "AES/CBC/PKCS5Padding";
    // DES 补码格式
    protected static final String ALGORITHM_DES_CBC = "DES/CBC/PKCS5Padding";
    // RSA 补码格式
    protected static final String ALGORITHM_RSA_ECB = "RSA/ECB/PKCS1Padding";

    // 算法类型
    protected static final String ALGORITHM_AES = "AES";
    protected static final String ALGORITHM_DES = "DES";
    protected static final String ALGORITHM_RSA = "RSA";
    protected static final String ALGORITHM_SHA1PRNG = "SHA1PRNG";
    protected static final String PROVIDER_BC = "BC";
    protected static final String ALGORITHM_RSA_SIGNATURE = "RSASignature";
    protected static final String ALGORITHM_MD5 = "MD5";
    protected static final String ALGORITHM_SHA256_RSA = "SHA256withRSA";
    // 编码
    protected static final String ENCODING_UTF8 = "utf-8";
    protected static final String DEFAULT_IV = "1234567812345678";

    /**
     * AesCipher's override reads the first argument as the key and the second as the data, so
     * callers must follow that order rather than these parameter names.
     */
    public abstract String decrypt(String msg, String seed)
            throws UnsupportedEncodingException;

    public abstract String encrypt(String msg, String seed)
            throws UnsupportedEncodingException;

    /**
     * Does no work and returns null, so callers must handle null unless the concrete class
     * overrides it.
     */
    public String decryptStream(InputStream in, String seed)
            throws UnsupportedEncodingException {
        return null;
    }

    public String encryptStream(InputStream in, String seed) {
        return null;
    }

    /**
     * Returns null unless overridden; Sha256Digest supplies a SHA-256 result.
     */
    public byte[] digest(byte[] msg) {
        return null;
    }
}
