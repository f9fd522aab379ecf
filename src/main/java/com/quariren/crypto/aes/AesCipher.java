/*
 * Encrypts and decrypts with AES in CBC mode with PKCS5 padding, using an all-zero IV one cipher
 * block long on every cipher init. The public static encryptBytes and decryptBytes take raw key
 * bytes and share the zeroIv built once at class load. The encrypt and decrypt overrides of
 * CryptoBase take a key string, turn it into UTF-8 key bytes, and go through private helpers that
 * add Base64 text handling and rebuild the IV on each call. Failures inside those Base64 helpers
 * are printed and become null instead of exceptions. generateKeyFromSeed derives a 128-bit key
 * from a seed through a SHA1PRNG SecureRandom.
 */
package com.quariren.crypto.aes;

import android.os.Build;
import android.text.TextUtils;

import com.quariren.crypto.Base64Codec;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher extends CryptoBase {
    /**
     * Built once when the class loads and shared by the static encryptBytes and decryptBytes; its
     * length is the cipher's block size, 16 bytes for AES.
     */
    private static final byte[] zeroIv = createZeroIv("AES/CBC/PKCS5Padding");

    /**
     * Returns a zero-filled array of the cipher's block size; if the Cipher lookup throws, it
     * falls back to 16 bytes so that class initialisation still succeeds.
     */
    private static byte[] createZeroIv(String cipherType) {
        try {
            Cipher cipher = Cipher.getInstance(cipherType);
            int blockSize = cipher.getBlockSize();
            byte[] zeroIv = new byte[blockSize];
            for (int i = 0; i < blockSize; i++) {
                zeroIv[i] = 0;
            }
            return zeroIv;
        } catch (Exception e) {
            int blockSize = 16;
            byte[] zeroIv = new byte[blockSize];
            for (int i = 0; i < blockSize; i++) {
                zeroIv[i] = 0;
            }
            return zeroIv;
        }
    }
    /**
     * Key bytes are used as given, so their length picks the AES variant, 16, 24 or 32 bytes, and
     * any other length makes init throw InvalidKeyException. A wrong key or damaged data usually
     * shows up as BadPaddingException from doFinal, and input whose length is not a multiple of 16
     * as IllegalBlockSizeException.
     */
    public static byte[] decryptBytes(byte[] encryptedData, byte[] key) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(CryptoConstants.ALGORITHM_AES_CBC_PKCS5);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, CryptoConstants.ALGORITHM_AES), new IvParameterSpec(zeroIv));
        return cipher.doFinal(encryptedData);
    }

    private byte[] decryptBytesWithKey(String key, byte[] encryptedData) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The key string's UTF-8 bytes become the AES key, so 16 ASCII characters give a 128-bit
        // key, while any character outside ASCII takes two to four bytes and changes the key
        // length.
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("utf-8"), CryptoConstants.ALGORITHM_AES);
        Cipher cipher = Cipher.getInstance(CryptoConstants.ALGORITHM_AES_CBC_PKCS5);
        AlgorithmParameterSpec paramSpec = new IvParameterSpec(buildZeroIv(CryptoConstants.ALGORITHM_AES_CBC_PKCS5));
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, paramSpec);
        return cipher.doFinal(encryptedData);
    }

    /**
     * Gives the same zero IV as createZeroIv, rebuilt on every call from the instance methods,
     * with the same 16-byte fallback when the lookup fails.
     */
    private static byte[] buildZeroIv(String cipherType) {
        try {
            Cipher cipher = Cipher.getInstance(cipherType);
            int blockSize = cipher.getBlockSize();
            byte[] zeroIv = new byte[blockSize];
            for (int i = 0; i < blockSize; i++) {
                zeroIv[i] = 0;
            }
            return zeroIv;
        } catch (Exception e) {
            int blockSize = 16;
            byte[] zeroIv = new byte[blockSize];
            for (int i = 0; i < blockSize; i++) {
                zeroIv[i] = 0;
            }
            return zeroIv;
        }
    }

    private byte[] encryptBytesWithKey(String secretKey, byte[] originalData) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey.getBytes("utf-8"), CryptoConstants.ALGORITHM_AES);
        Cipher cipher = Cipher.getInstance(CryptoConstants.ALGORITHM_AES_CBC_PKCS5);
        AlgorithmParameterSpec paramSpec = new IvParameterSpec(buildZeroIv(CryptoConstants.ALGORITHM_AES_CBC_PKCS5));
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, paramSpec);
        return cipher.doFinal(originalData);
    }

    private static byte[] generateKeyFromSeed(byte[] seed) throws NoSuchAlgorithmException, NoSuchProviderException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance(CryptoConstants.ALGORITHM_AES);
        int androidSdkVersion = Build.VERSION.SDK_INT;
        if (androidSdkVersion >= 17) {
            SecureRandom.getInstance(ALGORITHM_SHA1PRNG, new HarmonySecureRandomProvider());
        } else {
            SecureRandom.getInstance(ALGORITHM_SHA1PRNG);
        }
        // The generator comes from the provider named SUN; getInstance throws
        // NoSuchProviderException when no provider by that name is installed.
        SecureRandom sR = SecureRandom.getInstance(ALGORITHM_SHA1PRNG, "SUN");
        // The seed is set before the generator is handed to init, which draws from it to produce
        // the key.
        sR.setSeed(seed);
        // A 128-bit size means getEncoded returns 16 bytes.
        keyGenerator.init(128, sR);
        SecretKey secretKey = keyGenerator.generateKey();
        return secretKey.getEncoded();
    }

    /**
     * Mirror of decryptBytes with the same key-length rule and shared zeroIv. PKCS5 padding rounds
     * the output up to the next multiple of 16 and adds a full block when the input is already
     * aligned: 20 bytes give 32, 32 bytes give 48.
     */
    public static byte[] encryptBytes(byte[] originalData, byte[] key) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(CryptoConstants.ALGORITHM_AES_CBC_PKCS5);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, CryptoConstants.ALGORITHM_AES), new IvParameterSpec(zeroIv));
        return cipher.doFinal(originalData);
    }

    /**
     * Null or empty input is returned unchanged without touching the cipher; otherwise the text is
     * Base64-decoded, decrypted and turned into a String with the platform default charset, and
     * any exception is printed and reported as null.
     */
    private String decryptBase64String(String secretKey, String encodedString) {
        if (TextUtils.isEmpty(encodedString)) {
            return encodedString;
        }
        try {
            return new String(decryptBytesWithKey(secretKey, Base64Codec.decode(encodedString)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String decrypt(String secretKey, String encryptedData) throws UnsupportedEncodingException {
        // The first argument is used as the key and the second as the ciphertext, whatever
        // CryptoBase calls them. Re-encoding with getBytes() and decoding as UTF-8 leaves the text
        // unchanged when the default charset is UTF-8; a null argument throws NullPointerException
        // here.
        String key = new String(secretKey.getBytes(), CryptoConstants.ENCODING_UTF8);
        String data = new String(encryptedData.getBytes(), CryptoConstants.ENCODING_UTF8);
        String decodeMessage = decryptBase64String(key, data);
        // When decryptBase64String returned null because decryption failed, this getBytes call
        // throws NullPointerException; empty input comes back empty.
        return new String(decodeMessage.getBytes(), CryptoConstants.ENCODING_UTF8);
    }

    /**
     * Encrypts the UTF-8 bytes of the text and Base64-encodes the result; null or empty text is
     * returned as is and any failure is printed and turned into null.
     */
    private String encryptToBase64String(String secretKey, String originalData) {
        if (TextUtils.isEmpty(originalData)) {
            return originalData;
        }
        try {
            return Base64Codec.encode(encryptBytesWithKey(secretKey, originalData.getBytes(CryptoConstants.ENCODING_UTF8)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String encrypt(String secretKey, String originalData) throws UnsupportedEncodingException {
        // Same argument order and charset round-trip as decrypt, but a failed encryption reaches
        // the caller as null instead of an exception.
        String key = new String(secretKey.getBytes(), CryptoConstants.ENCODING_UTF8);
        String data = new String(originalData.getBytes(), CryptoConstants.ENCODING_UTF8);
        return encryptToBase64String(key, data);
    }

    /**
     * JCA provider whose property entries map the SHA1PRNG SecureRandom service to an
     * implementation class given by name and mark it as implemented in software;
     * generateKeyFromSeed passes it to SecureRandom.getInstance on SDK level 17 and above.
     */
    public static class HarmonySecureRandomProvider extends Provider {
        public HarmonySecureRandomProvider() {
            super(CryptoConstants.PROVIDER_NAME, 1.0,
                    CryptoConstants.PROVIDER_INFO);
            put(CryptoConstants.SECURE_RANDOM_SHA1PRNG_KEY,
                    CryptoConstants.SHA1PRNG_IMPL_CLASS);
            put(CryptoConstants.IMPLEMENTED_IN_KEY,
                    CryptoConstants.IMPLEMENTED_IN_VALUE);
        }
    }

}
