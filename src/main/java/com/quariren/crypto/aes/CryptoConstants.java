/*
 * Public string constants read by AesCipher and its provider class: cipher and key algorithm
 * names, the text encoding, and the entries HarmonySecureRandomProvider registers. Several values
 * repeat constants also held in CryptoBase.
 */
package com.quariren.crypto.aes;

public class CryptoConstants {
    public static final String ALGORITHM_AES_CBC_PKCS5 = "AES/CBC/PKCS5Padding";
    public static final String ALGORITHM_AES = "AES";
    public static final String ENCODING_UTF8 = "utf-8";
    /**
     * ERROR_MESSAGE_1 to ERROR_MESSAGE_9 are Chinese user messages for a missing algorithm and for
     * invalid, empty or unreadable public and private keys and key streams.
     */
    public static final String ERROR_MESSAGE_1 = "无此算法";
    public static final String ERROR_MESSAGE_2 = "公钥非法";
    public static final String ERROR_MESSAGE_3 = "私钥非法";
    public static final String ERROR_MESSAGE_4 = "公钥数据为空";
    public static final String ERROR_MESSAGE_5 = "私钥数据为空";
    public static final String ERROR_MESSAGE_6 = "公钥数据流读取错误";
    public static final String ERROR_MESSAGE_7 = "公钥输入流为空";
    public static final String ERROR_MESSAGE_8 = "私钥数据读取错误";
    public static final String ERROR_MESSAGE_9 = "私钥输入流为空";
    public static final String SIGNATURE_ALGORITHM = "SHA256withRSA";
    public static final String ALGORITHM_RSA = "RSA";
    public static final String PROVIDER_NAME = "Crypto";
    public static final String PROVIDER_INFO = "HARMONY (SHA1 digest; SecureRandom; SHA1withDSA signature)";
    /**
     * Keys follow the JCA provider property format: Type.Algorithm names the implementing class,
     * and Type.Algorithm followed by an attribute name sets ImplementedIn.
     */
    public static final String SECURE_RANDOM_SHA1PRNG_KEY = "SecureRandom.SHA1PRNG";
    public static final String SHA1PRNG_IMPL_CLASS = "org.apache.harmony.security.provider.crypto.SHA1PRNG_SecureRandomImpl";// SHA1PRNG
    public static final String IMPLEMENTED_IN_KEY = "SecureRandom.SHA1PRNG ImplementedIn";
    public static final String IMPLEMENTED_IN_VALUE = "Software";
}
