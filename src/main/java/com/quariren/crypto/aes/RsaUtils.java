/*
 * Static RSA helpers generate key pairs and build keys from several inputs: Base64 X.509 or PKCS#8
 * text, DER bytes, or decimal modulus and exponent strings. They also verify SHA256withRSA
 * signatures and run RSA/ECB/PKCS1Padding encryption and decryption. The three instance overrides
 * chain these into string operations. decrypt and decryptStream parse a private key from text or
 * from a PEM-style stream via readKeyBody, Base64-decode the ciphertext, decrypt it and read the
 * bytes as UTF-8. encrypt parses a public key, encrypts the text and Base64-encodes the result.
 */
package com.quariren.crypto.aes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import com.quariren.crypto.Base64Codec;
import com.quariren.crypto.Base64Decoder;
import com.quariren.log.Logger;

public class RsaUtils extends CryptoBase {

    public static KeyPair generateKeyPair() {
        return generateKeyPair(2048);
    }

    /**
     * Returns null, after printing the stack trace, when no RSA provider exists. A keySize the
     * provider rejects is not caught and surfaces as InvalidParameterException from initialize.
     */
    public static KeyPair generateKeyPair(int keySize) {
        try {
            KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance("RSA");
            keyPairGen.initialize(keySize);
            return keyPairGen.genKeyPair();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 解析密钥
    public static PublicKey parsePublicKey(String publicKeyStr) throws IOException, NoSuchAlgorithmException, InvalidKeySpecException {
        Base64Decoder base64Decoder = new Base64Decoder();
        // The declared IOException can only come from this decodeBuffer call, since the later
        // X.509 and KeyFactory steps do not throw it.
        byte[] decodePubKey = base64Decoder.decodeBuffer(publicKeyStr);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(decodePubKey);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }


    /**
     * 验签
     *
     * @param unSignedData 待验签数据
     * @param publicKey    公钥
     * @param signData     签名
     * @return 是否通过验证
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws SignatureException
     */
    public static boolean verifySignature(byte[] unSignedData, PublicKey publicKey, byte[] signData) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {
        Signature cs = Signature.getInstance("SHA256withRSA");
        cs.initVerify(publicKey);
        cs.update(unSignedData);
        // Returns false when the signature does not match, but throws SignatureException when
        // signData is not a well-formed signature for this key.
        return cs.verify(signData);
    }

    // 利用公钥加密
    public static byte[] encryptWithKey(byte[] data, Key match) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // RSA/ECB/PKCS1Padding, as the helpers below name it. Either a public or a private Key is accepted.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, match);
        // For a 2048-bit key doFinal returns 256 bytes. PKCS#1 v1.5 padding takes 11 bytes, so
        // input over 256 - 11 = 245 bytes fails with IllegalBlockSizeException.
        return cipher.doFinal(data);
    }

    // 读取密钥（公钥/私钥）过程，跳过以'-'开头的标识行
    private static String readKeyBody(InputStream in) throws IOException {
        String readLine = null;
        StringBuilder sb = new StringBuilder();
        BufferedReader br = new BufferedReader(new InputStreamReader(in));
        while ((readLine = br.readLine()) != null) {
            // Blank lines and PEM marker lines are dropped, and every kept line is followed by
            // '\r', so body lines "abc" and "def" give "abc\rdef\r".
            if (readLine.isEmpty() || readLine.charAt(0) == '-') {
                continue;
            } else {
                sb.append(readLine);
                sb.append('\r');
            }
        }
        // This method closes the caller's stream itself; readPrivateKey hands its stream over and
        // does not close it.
        in.close();
        return sb.toString();
    }


    // 解析密钥
    public static PrivateKey parsePrivateKey(String publicKeyStr) {
        // Each failure caught below becomes a new Exception carrying only a message and is thrown
        // through rethrow. Callers therefore get a checked java.lang.Exception although the method
        // declares none.
        try {
            byte[] decodePriKey = Base64Codec.decode(publicKeyStr);

            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(decodePriKey);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return keyFactory.generatePrivate(keySpec);
        } catch (NoSuchAlgorithmException e) {
            throw rethrow(new Exception("无此算法"));
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
            throw rethrow(new Exception("私钥非法"));
        } catch (NullPointerException e) {
            throw rethrow(new Exception("私钥数据为空"));
        }
    }

    // 解析密钥
    public static PrivateKey parsePrivateKey(byte[] decodePriKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(decodePriKey);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePrivate(keySpec);
    }

    public static PrivateKey buildPrivateKey(String modulus, String privateExponent) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Both strings are read as base 10, so "65537" is accepted while "10001" means ten
        // thousand and one. Non-digit text throws NumberFormatException.
        BigInteger m = new BigInteger(modulus);
        BigInteger e = new BigInteger(privateExponent);
        RSAPrivateKeySpec keySpec = new RSAPrivateKeySpec(m, e);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePrivate(keySpec);
    }

    // 解析密钥
    public static PublicKey parsePublicKey2(String publicKeyStr) throws IOException, NoSuchAlgorithmException, InvalidKeySpecException {
        Base64Decoder base64Decoder = new Base64Decoder();
        byte[] decodePubKey = base64Decoder.decodeBuffer(publicKeyStr);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(decodePubKey);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }

    // 解析密钥
    public static PublicKey parsePublicKey(byte[] decodePubKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(decodePubKey);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }

    public static PublicKey buildPublicKey(String modulus, String publicExponent) throws NoSuchAlgorithmException, InvalidKeySpecException {
        BigInteger m = new BigInteger(modulus);
        BigInteger e = new BigInteger(publicExponent);
        RSAPublicKeySpec keySpec = new RSAPublicKeySpec(m, e);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }

    @Override
    public String decryptStream(InputStream instream, String pairValue) throws UnsupportedEncodingException {
        PrivateKey okPrivateKey = readPrivateKey(instream);
        byte[] encrySrct = Base64Codec.decode(pairValue);
        byte[] srctByte = decryptWithPrivateKey(encrySrct, okPrivateKey);
        // If decryption fails, decryptWithPrivateKey returns null, and this String constructor
        // then throws NullPointerException.
        return new String(srctByte, "utf-8");
    }


    @Override
    public String decrypt(String privateKey, String encrySrct) throws UnsupportedEncodingException {
        // For an unparsable key, parsePrivateKey throws its wrapped Exception here, although only
        // UnsupportedEncodingException is declared.
        PrivateKey okPrivateKey = parsePrivateKey(privateKey);
        byte[] encrySrctByte = Base64Codec.decode(encrySrct);
        byte[] srctByte = decryptWithPrivateKey(encrySrctByte, okPrivateKey);
        return new String(srctByte, "utf-8");
    }


    @Override
    public String encrypt(String publicKey, String srctKey) {
        PublicKey okPublicKey = null;
        try {
            okPublicKey = parsePublicKey2(publicKey);
        } catch (Exception e) {
            Logger.debug("加载公钥异常", "" + Arrays.toString(e.getStackTrace()));
        }
        byte[] encryptedData = encryptWithPublicKey(srctKey, okPublicKey);
        return Base64Codec.encode(encryptedData);
    }

    // 解密数据
    public static byte[] decryptWithPrivateKey(byte[] encryptedData, PrivateKey privateKey) {
        // Any failure, including a wrong key, bad padding or null input, is reported only as a
        // null result.
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return cipher.doFinal(encryptedData);
        } catch (Exception e) {
        }
        return null;
    }

    // 加密数据
    public static byte[] encryptWithPublicKey(String data, PublicKey publicKey) {
        try {
            // getBytes uses the platform default charset, while decrypt and decryptStream read
            // plaintext back as UTF-8.
            byte[] dataToEncrypt = data.getBytes();
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return cipher.doFinal(dataToEncrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    // 生成随机数
    public static String generateRandomHex() {
        Random random = new SecureRandom();
        long longValue = random.nextLong();
        // %016x prints all 64 bits as 16 lowercase, zero-padded hex digits, using two's complement
        // when the value is negative: 255 gives "00000000000000ff" and -1 gives
        // "ffffffffffffffff".
        return String.format("%016x", longValue);
    }


    public static PrivateKey readPrivateKey(InputStream in) {
        try {
            String readLine = RsaUtils.readKeyBody(in);
            return RsaUtils.parsePrivateKey(readLine);
        } catch (IOException e) {
            // IOException from reading and a NullPointerException, for instance from a null
            // stream, become messaged Exceptions. Errors from parsePrivateKey pass through
            // unchanged.
            throw rethrow(new Exception("私钥数据读取错误"));
        } catch (NullPointerException e) {
            throw rethrow(new Exception("私钥输入流为空"));
        }

    }

    // 原样抛出受检异常，而无需在方法签名中声明
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so the cast compiles unchecked
        // while the checked object is thrown as-is at runtime. Callers write "throw rethrow(...)"
        // so the compiler sees their method end.
        throw (T) thrown;
    }


}
