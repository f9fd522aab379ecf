package com.quariren.crypto.sm;

import com.quariren.crypto.Base64Codec;
import com.quariren.crypto.Base64Decoder;
import com.quariren.util.ByteConversions;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Sm4Util {

    private static String defaultKey = "1234567890123456";
    private static String defaultIv = "0000000000000000";
    private static boolean keyFromEncoding = false;

    public static byte[] encryptBytes(byte[] content, byte[] key) {
        try {
            Sm4Engine engine = new Sm4Engine();
            boolean sm4EncryptFlag = true;
            engine.padding = sm4EncryptFlag;
            engine.mode = 0;
            engine.setDecryptKey(key);
            return engine.cryptEcb(content);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] decryptBytes(byte[] cipherText, byte[] key) {
        try {
            Sm4Engine engine = new Sm4Engine();
            boolean sm4EncryptFlag = true;
            engine.padding = sm4EncryptFlag;
            engine.mode = 1;
            engine.setEncryptKey(key);
            return engine.cryptEcb(cipherText);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String encryptString(String plainText) {
        try {
            Sm4Engine engine = new Sm4Engine();
            boolean sm4EncryptFlag = true;
            engine.padding = sm4EncryptFlag;
            engine.mode = 0;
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
            byte[] cipherText = engine.cryptCbc(iv, new Base64Decoder().decode(plainText));
            return new String(cipherText, "GBK");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decryptString(String cipherText) {
        try {
            Sm4Engine engine = new Sm4Engine();
            boolean sm4EncryptFlag = true;
            engine.padding = sm4EncryptFlag;
            engine.mode = 1;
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
            byte[] plainText = engine.cryptCbc(iv, cipherText.getBytes("GBK"));
            String plainText2 = Base64Codec.encode(plainText);
            if (plainText2 != null && plainText2.trim().length() > 0) {
                Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                Matcher m = p.matcher(plainText2);
                plainText2 = m.replaceAll("");
            }
            return plainText2;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getIv() {
        return defaultIv;
    }

    public String encryptWithKey(String plainText) {
        try {
            Sm4Engine engine = new Sm4Engine();
            boolean sm4EncryptFlag = true;
            engine.padding = sm4EncryptFlag;
            engine.mode = 0;
            byte[] key = null;
            if (keyFromEncoding) {
                key = ByteConversions.hexStringToBytes(defaultKey);
            } else {
                key = defaultKey.getBytes();
            }
            engine.setDecryptKey(key);
            byte[] cipherText = engine.cryptEcb(new Base64Decoder().decode(plainText));
            return new String(cipherText, "GBK");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setKeyFromEncoding(boolean keyFromEncoding) {
        Sm4Util.keyFromEncoding = keyFromEncoding;
    }

    public String getKey() {
        return defaultKey;
    }


    public String decryptWithKey(String cipherText) {
        try {
            Sm4Engine engine = new Sm4Engine();
            boolean sm4EncryptFlag = true;
            engine.padding = sm4EncryptFlag;
            engine.mode = 1;
            byte[] key = null;
            if (keyFromEncoding) {
                key = ByteConversions.hexStringToBytes(defaultKey);
            } else {
                key = defaultKey.getBytes();
            }
            engine.setEncryptKey(key);
            byte[] plainText = engine.cryptEcb(cipherText.getBytes("GBK"));
            String plainText2 = Base64Codec.encode(plainText);
            if (plainText2 != null && plainText2.trim().length() > 0) {
                Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                Matcher m = p.matcher(plainText2);
                plainText2 = m.replaceAll("");
            }
            return plainText2;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setIv(String iv) {
        Sm4Util.defaultIv = iv;
    }

    public boolean isKeyFromEncoding() {
        return keyFromEncoding;
    }

    public void setKey(String key) {
        Sm4Util.defaultKey = key;
    }

}
