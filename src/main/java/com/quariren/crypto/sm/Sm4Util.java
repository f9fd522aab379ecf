/*
 * Wraps Sm4Engine in three forms: static byte-array methods with a caller key in ECB mode, static
 * string methods in CBC mode with the class-wide key and IV, and instance string methods in ECB
 * mode with the class-wide key. The key, IV and keyFromEncoding flag are static, so the instance
 * setters change them for every caller and thread, and they must be set before the string methods
 * run. The string methods encode text as GBK and carry ciphertext as Base64. Each encrypt or
 * decrypt method prints and returns null on any exception.
 */
package com.quariren.crypto.sm;

import com.quariren.crypto.Base64Codec;
import com.quariren.crypto.Base64Decoder;
import com.quariren.util.ByteConversions;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Sm4Util {

    /**
     * Class-wide key and IV used by the string methods until setKey or setIv replace them;
     * keyFromEncoding decides how their text is turned into bytes.
     */
    private static String defaultKey = "1234567890123456";
    private static String defaultIv = "0000000000000000";
    /**
     * When true, key and IV strings go through ByteConversions.hexStringToBytes; when false, their
     * default-charset bytes are used, so 16 ASCII characters give 16 bytes.
     */
    private static boolean keyFromEncoding = false;

    /**
     * Decrypts with the caller's raw key in ECB mode with padding enabled; any failure, including
     * an unusable key, returns null after printing the trace.
     */
    public static byte[] decryptBytes(byte[] content, byte[] key) {
        try {
            Sm4Engine engine = new Sm4Engine();
            engine.padding = true;
            engine.mode = Sm4Engine.SM4_DECRYPT;
            engine.setDecryptKey(key);
            return engine.cryptEcb(content);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Counterpart of decryptBytes with the same key handling and mode, so the output of one is
     * input for the other.
     */
    public static byte[] encryptBytes(byte[] content, byte[] key) {
        try {
            Sm4Engine engine = new Sm4Engine();
            engine.padding = true;
            engine.mode = Sm4Engine.SM4_ENCRYPT;
            engine.setEncryptKey(key);
            return engine.cryptEcb(content);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the key and IV as set at call time, Base64-decodes with Base64Decoder, decrypts in CBC
     * mode and decodes the bytes as GBK, matching what encryptString produces.
     */
    public static String decryptString(String cipherText) {
        try {
            Sm4Engine engine = new Sm4Engine();
            engine.padding = true;
            engine.mode = Sm4Engine.SM4_DECRYPT;
            byte[] key = null;
            byte[] iv = null;
            if (keyFromEncoding) {
                key = ByteConversions.hexStringToBytes(defaultKey);
                iv = ByteConversions.hexStringToBytes(defaultIv);
            } else {
                key = defaultKey.getBytes();
                iv = defaultIv.getBytes();
            }
            engine.setDecryptKey(key);
            byte[] plainText = engine.cryptCbc(iv, new Base64Decoder().decode(cipherText));
            return new String(plainText, "GBK");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Encrypts the GBK bytes of the text in CBC mode and Base64-encodes them; a null plainText
     * throws inside the try and yields null.
     */
    public static String encryptString(String plainText) {
        try {
            Sm4Engine engine = new Sm4Engine();
            engine.padding = true;
            engine.mode = Sm4Engine.SM4_ENCRYPT;
            byte[] key = null;
            byte[] iv = null;
            if (keyFromEncoding) {
                key = ByteConversions.hexStringToBytes(defaultKey);
                iv = ByteConversions.hexStringToBytes(defaultIv);
            } else {
                key = defaultKey.getBytes();
                iv = defaultIv.getBytes();
            }
            engine.setEncryptKey(key);
            byte[] cipherText = engine.cryptCbc(iv, plainText.getBytes("GBK"));
            String encodedText = Base64Codec.encode(cipherText);
            // Removes every whitespace character from the Base64 text so that the result is one
            // unbroken line; the guard skips null or blank output.
            if (encodedText != null && encodedText.trim().length() > 0) {
                Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                Matcher m = p.matcher(encodedText);
                encodedText = m.replaceAll("");
            }
            return encodedText;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getIv() {
        return defaultIv;
    }

    /**
     * ECB counterpart of decryptString: no IV and the shared key, with Base64 and GBK handled as
     * there; it pairs with encryptWithKey.
     */
    public String decryptWithKey(String cipherText) {
        try {
            Sm4Engine engine = new Sm4Engine();
            engine.padding = true;
            engine.mode = Sm4Engine.SM4_DECRYPT;
            byte[] key = null;
            if (keyFromEncoding) {
                key = ByteConversions.hexStringToBytes(defaultKey);
            } else {
                key = defaultKey.getBytes();
            }
            engine.setDecryptKey(key);
            byte[] plainText = engine.cryptEcb(new Base64Decoder().decode(cipherText));
            return new String(plainText, "GBK");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * An instance method that sets a static flag, so it switches key and IV parsing for all
     * instances.
     */
    public void setKeyFromEncoding(boolean keyFromEncoding) {
        Sm4Util.keyFromEncoding = keyFromEncoding;
    }

    public String getKey() {
        return defaultKey;
    }


    /**
     * ECB counterpart of encryptString, with the same GBK encoding and whitespace stripping.
     */
    public String encryptWithKey(String plainText) {
        try {
            Sm4Engine engine = new Sm4Engine();
            engine.padding = true;
            engine.mode = Sm4Engine.SM4_ENCRYPT;
            byte[] key = null;
            if (keyFromEncoding) {
                key = ByteConversions.hexStringToBytes(defaultKey);
            } else {
                key = defaultKey.getBytes();
            }
            engine.setEncryptKey(key);
            byte[] cipherText = engine.cryptEcb(plainText.getBytes("GBK"));
            String encodedText = Base64Codec.encode(cipherText);
            if (encodedText != null && encodedText.trim().length() > 0) {
                Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                Matcher m = p.matcher(encodedText);
                encodedText = m.replaceAll("");
            }
            return encodedText;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Replaces the IV for every caller; only the CBC string methods read it.
     */
    public void setIv(String iv) {
        Sm4Util.defaultIv = iv;
    }

    public boolean isKeyFromEncoding() {
        return keyFromEncoding;
    }

    /**
     * Replaces the key used by all four string methods in every instance.
     */
    public void setKey(String key) {
        Sm4Util.defaultKey = key;
    }

}
