/*
 * Static helpers that wrap request maps in encrypted ScrtData, ScrtKey and ScrtSgn fields and
 * unwrap those fields from replies. Each helper branches on SDKConfig.debugMode: debug mode uses
 * AesCipher, RsaUtils and SHA-256, and the other mode uses Sm4Util, KeyWrapper and Sm3Digest, so
 * both ends must agree on the mode. The maps passed in are changed in place, and where a map is
 * returned it is the same object.
 */
package com.quariren.net.device;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.quariren.contact.SDKConfig;
import com.quariren.crypto.Base64Codec;
import com.quariren.crypto.aes.AesCipher;
import com.quariren.crypto.aes.RsaUtils;
import com.quariren.crypto.aes.Sha256Digest;
import com.quariren.crypto.sm.KeyWrapper;
import com.quariren.crypto.sm.Sm3Digest;
import com.quariren.crypto.sm.Sm4Util;
import com.quariren.log.Logger;
import com.quariren.util.ByteConversions;
import com.quariren.util.DeviceUtils;

import java.util.Map;

public class CommonBusiness {
    private static final String TAG = "CommonBusiness";

    /**
     * Decrypts both fields with the session key. ScrtData becomes UTF-8 text, while the decrypted
     * ScrtSgn bytes are stored Base64-encoded.
     */
    public static Map unsealResponse(String scrtData, String scrtSgn, String sessionKey, Map map) {
        String secureKey = null;
        try {
            byte[] bytes = Base64Codec.decodeToBytes(scrtSgn);
            byte[] keyBytes = sessionKey.getBytes();
            if (SDKConfig.debugMode) {
                secureKey = Base64Codec.encodeToString(AesCipher.decryptBytes(bytes, keyBytes));
                map.put("ScrtData", new String(AesCipher.decryptBytes(Base64Codec.decodeToBytes(scrtData), sessionKey.getBytes()), "UTF-8"));//AES
            } else {//生产
                secureKey = Base64Codec.encodeToString(Sm4Util.decryptBytes(bytes, keyBytes));
                map.put("ScrtData", new String(Sm4Util.decryptBytes(Base64Codec.decodeToBytes(scrtData), sessionKey.getBytes()), "UTF-8"));
            }
            map.put("isSuccess", true);
        } catch (Exception e) {
            e.printStackTrace();
            map.put("isSuccess", false);
        }
        // Written outside the try, so a failure before secureKey was assigned leaves ScrtSgn null
        // rather than the original ciphertext.
        map.put("ScrtSgn", secureKey);
        return map;
    }

    /**
     * The second argument holds the ScrtSgn ciphertext and ca is the decryption key, since
     * ApproveBusiness passes its session key there. Only the debug branch catches errors; in
     * production a decode or SM4 failure propagates to the caller, and the text is decoded with
     * the platform default charset.
     */
    public static Map unsealResponseWithKey(String scrtData, String sessionKey, Map map, String ca) {
        if (SDKConfig.debugMode) {
            try {
                map.put("ScrtData", new String(AesCipher.decryptBytes(Base64Codec.decodeToBytes(scrtData), ca.getBytes()), "UTF-8"));
                map.put("ScrtSgn", new String(AesCipher.decryptBytes(Base64Codec.decodeToBytes(sessionKey), ca.getBytes()), "UTF-8"));
                map.put("isSuccess", true);
            } catch (Exception e) {
                e.printStackTrace();
                map.put("isSuccess", false);
            }
        } else {
            map.put("ScrtData", new String(Sm4Util.decryptBytes(Base64Codec.decode(scrtData), ca.getBytes())));
            map.put("ScrtSgn", new String(Sm4Util.decryptBytes(Base64Codec.decode(sessionKey), ca.getBytes())));
            map.put("isSuccess", true);
        }
        return map;
    }

    /**
     * Decrypts ScrtData with serverSessionKey. In debug mode ScrtSgn is decrypted with sessionKey;
     * in production it is stored as given.
     */
    public static Map encapsulateWithSignature(Map map, String scrtData, String sign, String serverSessionKey, String sessionKey) {
        if (SDKConfig.debugMode) {
            try {
                map.put("ScrtData", new String(AesCipher.decryptBytes(Base64Codec.decodeToBytes(scrtData), serverSessionKey.getBytes())));
                map.put("ScrtSgn", new String(AesCipher.decryptBytes(Base64Codec.decodeToBytes(sign), sessionKey.getBytes()), "UTF-8"));
                map.put("isSuccess", true);
            } catch (Exception e) {
                e.printStackTrace();
                map.put("isSuccess", false);
            }

        } else {
            map.put("ScrtData", new String(Sm4Util.decryptBytes(Base64Codec.decode(scrtData), serverSessionKey.getBytes())));
            map.put("ScrtSgn", sign);
            map.put("isSuccess", true);
        }
        return map;
    }

    /**
     * Serializes the whole map, encrypts it with the session key, and encrypts the session key
     * itself under sPublicKey (hex-decoded in production). The map is cleared only after both
     * steps succeed, so on an exception it keeps its original entries.
     */
    public static void encapsulateResponse(Map map, String sessionKey) {
        try {
            Logger.debug(TAG, "encapsulationData receive...");
            String scrtData = "";
            String scrtKey = "";
            if (SDKConfig.debugMode) {//测试环境,解析RSA公钥,工作密钥AES加密报文
                scrtData = new AesCipher().encrypt(sessionKey, JSON.toJSONString(map));
                scrtKey = new RsaUtils().encrypt(SDKConfig.sPublicKey, sessionKey);
            } else {//生产环境,SM4加密请求报文
                scrtData = Base64Codec.encodeToString(Sm4Util.encryptBytes(JSON.toJSONString(map).getBytes(), sessionKey.getBytes()));//加密数据报文
                scrtKey = Base64Codec.encode(KeyWrapper.encrypt(ByteConversions.hexToBytes(SDKConfig.sPublicKey), sessionKey.getBytes()));//密钥密文
            }
            map.clear();
            map.put("ScrtData", scrtData);
            map.put("ScrtKey", scrtKey);
            Logger.debug(TAG, "encapsulationData success");
            Log.d(TAG, "encapsulationData4ApproveDev: ScrtData:" + scrtData);
            Log.d(TAG, "encapsulationData4ApproveDev: ScrtKey:" + scrtKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void encapsulateSignedData(Map map, String iv, String sessionKey) {
        // Joins the app key, IV, device ID and IP address with no separator; this text is hashed,
        // and the hash, not the text, is encrypted with the session key.
        String digestStr = SDKConfig.appKey + iv + DeviceUtils.getDeviceId() + DeviceUtils.getIpAddress();
        String scrtKey = null;
        String scrtData = null;
        try {
            // 摘要
            if (SDKConfig.debugMode) {
                scrtData = Base64Codec.encodeToString(AesCipher.encryptBytes(new Sha256Digest().sha256(digestStr.getBytes("UTF-8")), sessionKey.getBytes()));
                // Here the session key is wrapped under bPublicKey, whereas encapsulateResponse
                // uses sPublicKey.
                scrtKey = new RsaUtils().encrypt(SDKConfig.bPublicKey, sessionKey);
            } else {
                scrtData = Base64Codec.encodeToString(Sm4Util.encryptBytes(Sm3Digest.hash(digestStr.getBytes("UTF-8")), sessionKey.getBytes()));
                scrtKey = Base64Codec.encode(KeyWrapper.encrypt(ByteConversions.hexToBytes(SDKConfig.bPublicKey), sessionKey.getBytes()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Put after the try, so a value whose step threw is written as null.
        map.put("ScrtKey", scrtKey);
        map.put("ScrtData", scrtData);
    }

    /**
     * Writes the envelope into map and leaves requestMap unchanged. In debug mode ScrtSgn is the
     * caller's signature; in production it is the SM3 hash of the JSON, encrypted with
     * signatureKey. In both modes ScrtKey is the session key encrypted under clientKey.
     */
    public static void encapsulateApprovalRequest(Map map, String sessionKey, Map requestMap, String signature, String clientKey, String signatureKey) {
        if (SDKConfig.debugMode) {//测试环境,工作密钥AES加密报文
            try {
                map.put("ScrtData", new AesCipher().encrypt(sessionKey, JSON.toJSONString(requestMap)));
                map.put("ScrtSgn", signature);
                map.put("ScrtKey", new AesCipher().encrypt(clientKey, sessionKey));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {//生产环境,SM4加密请求报文
            byte[] jsonB = JSON.toJSONString(requestMap).getBytes();
            map.put("ScrtSgn", Base64Codec.encode(Sm4Util.encryptBytes(Sm3Digest.hash(jsonB), signatureKey.getBytes())));//摘要數據報文
            map.put("ScrtData", Base64Codec.encode(Sm4Util.encryptBytes(jsonB, sessionKey.getBytes())));//加密数据报文
            map.put("ScrtKey", Base64Codec.encode(Sm4Util.encryptBytes(sessionKey.getBytes(), clientKey.getBytes())));//密钥密文
        }
    }
}
