/*
 * Performs the device approval exchange as a shared singleton. setSignAndRandom stores the
 * caller's signature and random number, and buildRequestJson then generates fresh keys, fills a
 * sorted head and data map and encrypts it. After the post, parseResponse decrypts the reply with
 * the same session key, and checkNetBusiness verifies its signature. The session key and the
 * caller's values live in fields, so one request must finish parsing and checking before the next
 * buildRequestJson replaces them. Debug mode takes the AES and RSA path; otherwise the SM4, SM3
 * and KeyWrapper path is used.
 */
package com.quariren.net.device;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quariren.contact.SDKConfig;
import com.quariren.crypto.Base64Codec;
import com.quariren.crypto.RandomUtil;
import com.quariren.crypto.aes.RsaUtils;
import com.quariren.crypto.sm.KeyWrapper;
import com.quariren.crypto.sm.Sm3Digest;
import com.quariren.entity.ParamsCheckResult;
import com.quariren.log.Logger;
import com.quariren.net.ProductManager;
import com.quariren.business.base.BaseSecurePacket;
import com.quariren.token.TokenManager;
import com.quariren.util.ByteConversions;
import com.quariren.util.CommonUtils;
import com.quariren.util.DeviceUtils;

import java.security.PublicKey;
import java.util.Map;
import java.util.TreeMap;

public class ApproveBusiness extends BaseSecurePacket {
    private final String TAG = ApproveBusiness.class.getSimpleName();

    private static ApproveBusiness instance;
    private Map<String, Object> requestMap;
    private Map<String, Object> responseMap;
    private String signature;
    private String randomNum;
    /**
     * Regenerated for every request and reused both to decrypt that request's reply and, in
     * production mode, in signature verification.
     */
    private String sessionKey;

    private ApproveBusiness() {
    }

    public static ApproveBusiness getInstance() {
        if (instance == null) {
            synchronized (ApproveBusiness.class) {
                if (instance == null) {
                    instance = new ApproveBusiness();
                }
            }
        }
        return instance;
    }

    @Override
    public ParamsCheckResult parseResponse(String rspData) {
        Logger.debug(TAG, "approve unsealData..." + rspData);
        String txn_Sign = "";

        String Rsp_Dt = null;
        String Rsp_Tm = null;
        String Rqs_Jrnl_No = null;
        String Sys_Evt_Trace_Id = null;

        // The Head fields are read so that the result, including a failure, carries the server's
        // date, time, journal number and trace ID.
        if (!TextUtils.isEmpty(rspData) && rspData.contains("Head")) {
            JSONObject rspHeadJson = JSON.parseObject(rspData).getJSONObject("Head");
            Rsp_Dt = rspHeadJson.getString("Rsp_Dt");
            Rsp_Tm = rspHeadJson.getString("Rsp_Tm");
            Rqs_Jrnl_No = rspHeadJson.getString("Rqs_Jrnl_No");
            Sys_Evt_Trace_Id = rspHeadJson.getString("Sys_Evt_Trace_Id");
        }

        // Starts as a failure and becomes a success only when unsealing reports isSuccess true.
        ParamsCheckResult result = new ParamsCheckResult(false, "SDK0200010", "SDK响应数据解析失败", TextUtils.isEmpty(Rsp_Dt) ? "" : Rsp_Dt, TextUtils.isEmpty(Rsp_Tm) ? "" : Rsp_Tm, TextUtils.isEmpty(Rqs_Jrnl_No) ? "" : Rqs_Jrnl_No, TextUtils.isEmpty(Sys_Evt_Trace_Id) ? "" : Sys_Evt_Trace_Id);

        // The raw parsed reply is kept as responseMap even when it lacks the secure fields.
        responseMap = JSON.parseObject(rspData, Map.class);
        if (responseMap.containsKey("ScrtData") && responseMap.containsKey("ScrtSgn")) {
            String scrtData = String.valueOf(responseMap.get("ScrtData"));
            txn_Sign = String.valueOf(responseMap.get("ScrtSgn"));

            // Fails only when both values are empty. A JSON null becomes the text "null" through
            // String.valueOf and is passed on to decryption.
            if (TextUtils.isEmpty(scrtData) && TextUtils.isEmpty(txn_Sign)) {
                return result;
            }

            // Both ScrtData and ScrtSgn are decrypted with this request's session key, which
            // replaces their ciphertext in the map.
            responseMap = CommonBusiness.unsealResponseWithKey(scrtData, txn_Sign, responseMap, sessionKey);
            result.setSuccess((Boolean) responseMap.get("isSuccess"));
            Logger.debug(TAG, "unsealData success");
        }
        return result;
    }

    @Override
    public void buildDataSection() {
        Map<String, String> dataMap = new TreeMap<>();
        // Reads the keys that initSessionKeys just stored in TokenManager, so this must run after
        // that call.
        dataMap.put("CntrKey", Base64Codec.encode(TokenManager.getInstance().getCntrKey().getBytes()));
        dataMap.put("SyncKey", Base64Codec.encode(TokenManager.getInstance().getSyncKey().getBytes()));
        this.requestMap.put("Data", dataMap);
    }

    public ApproveBusiness setSignAndRandom(String signature, String rndmNo) {
        this.signature = signature;
        this.randomNum = rndmNo;
        // Returns the singleton so that executeBusiness can be chained, as ApiClient does.
        return instance;
    }

    @Override
    public void buildHeadSection() {
        Map<String, String> map = new TreeMap<>();
        // The extra product parameters go in first, so any fixed field below with the same name
        // overwrites them.
        Map<String, String> packetHead = ProductManager.getOtherParams();
        if (packetHead != null) {
            map.putAll(packetHead);
        }
        map.put("APP_Key", SDKConfig.appKey);//SDK请求key
        map.put("Rndm_Num", randomNum);
        map.put("APP_Token", "");//交易token
        map.put("Eqmt_ID_No", DeviceUtils.getDeviceId());
        map.put("MAC_Adr", DeviceUtils.getMacAddress(ProductManager.getAppContext()));//硬件地址
        map.put("IP_Adr", DeviceUtils.getIpAddress());//IP地址
        map.put("APL_NM", DeviceUtils.getPackageName());//软件名称
        map.put("APP_VNo", CommonUtils.getVersionName(ProductManager.getAppContext()));//软件版本
        map.put("APP_Sgn", DeviceUtils.getSignature(ProductManager.getAppContext(), DeviceUtils.getPackageName(), "SHA1"));//软件签名,mode:SHA1
        map.put("Txn_ModDsc", "android");
        map.put("SDK_VNo", "Android-SDK-1.5.2");//SDK-版本号

        map.put("SDK_Sgn", "");//SDK-签名
        map.put("Sgn", signature);//签名
        map.put("Rqs_Dt", CommonUtils.getCurrentTime("yyyyMMdd"));//交易日期
        // Nine digits of time, e.g. 14:03:07.125 gives 140307125.
        map.put("Rqs_Tm", CommonUtils.getCurrentTime("HHmmssSSS"));//交易时间
        map.put("Mrch_ID", "");
        this.requestMap.put("Head", map);
    }

    @Override
    public ParamsCheckResult checkLocalParams() {
        return null;
    }

    @Override
    public ParamsCheckResult checkRequestParams() {
        return null;
    }

    @Override
    public ParamsCheckResult checkNetBusiness() {
        Logger.debug(TAG, "checkNetBusiness...");
        ParamsCheckResult result = new ParamsCheckResult(false);
        String Rsp_Dt = null;
        String Rsp_Tm = null;
        String Rqs_Jrnl_No = null;
        String Sys_Evt_Trace_Id = null;

        //验签
        try {
            // ScrtSgn and ScrtData here are the decrypted values that parseResponse put back into
            // responseMap.
            String sign = String.valueOf(responseMap.get("ScrtSgn"));
            String scrtData = String.valueOf(responseMap.get("ScrtData"));
            boolean isVerifySignature;
            if (SDKConfig.debugMode) {//测试
                //验签-RSA
                PublicKey pubKey = RsaUtils.parsePublicKey(SDKConfig.sPublicKey);
                byte[] signBase64Bytes = Base64Codec.decodeToBytes(sign);
                isVerifySignature = RsaUtils.verifySignature(scrtData.getBytes(), pubKey, signBase64Bytes);
            } else {//生产-SM2,user:sessionKey,data:bPublickey;signature:SM3(scrtData)
                // Checks the Base64-decoded signature against the SM3 hash of the decrypted data,
                // passing the session key bytes and the hex-decoded bPublicKey.
                isVerifySignature = KeyWrapper.verifySign(sessionKey.getBytes(), ByteConversions.hexToBytes(SDKConfig.bPublicKey), Sm3Digest.hash(scrtData.getBytes()), Base64Codec.decode(sign));
            }

            // The Head comes from the decrypted payload. Because it is parsed after verification,
            // a malformed payload still fails the check even when the signature matched.
            JSONObject rspHeadJson = JSON.parseObject(scrtData).getJSONObject("Head");
            Rsp_Dt = rspHeadJson.getString("Rsp_Dt");
            Rsp_Tm = rspHeadJson.getString("Rsp_Tm");
            Rqs_Jrnl_No = rspHeadJson.getString("Rqs_Jrnl_No");
            Sys_Evt_Trace_Id = rspHeadJson.getString("Sys_Evt_Trace_Id");

            if (isVerifySignature) {
                result.setSuccess(true);
                Logger.debug(TAG, "verification Sign success");
            } else {
                result.setErrorMessage("SDK验签失败", "SDK0200011", TextUtils.isEmpty(Rsp_Dt) ? "" : Rsp_Dt, TextUtils.isEmpty(Rsp_Tm) ? "" : Rsp_Tm, TextUtils.isEmpty(Rqs_Jrnl_No) ? "" : Rqs_Jrnl_No, TextUtils.isEmpty(Sys_Evt_Trace_Id) ? "" : Sys_Evt_Trace_Id);
                Logger.debug(TAG, "verification Sign fail!");
            }
            return result;
        } catch (Exception e) {
            // Any decoding, key-parsing or JSON error ends here with the same error code as a bad
            // signature.
            e.printStackTrace();
            // report the head fields that were read before the failure
            result.setErrorMessage("SDK验签失败", "SDK0200011", TextUtils.isEmpty(Rsp_Dt) ? "" : Rsp_Dt, TextUtils.isEmpty(Rsp_Tm) ? "" : Rsp_Tm, TextUtils.isEmpty(Rqs_Jrnl_No) ? "" : Rqs_Jrnl_No, TextUtils.isEmpty(Sys_Evt_Trace_Id) ? "" : Sys_Evt_Trace_Id);
            Logger.debug(TAG, "checkNetBusiness fail");
            return result;
        }
    }

    @Override
    public Map<String, Object> getResponseMap() {
        Logger.debug(TAG, "rspJson:" + JSON.toJSONString(responseMap));
        Logger.debug(TAG, "network request end...");
        return responseMap;
    }

    @Override
    public void encapsulateData() {
        // Replaces the plain head and data in requestMap with the encrypted ScrtData and ScrtKey,
        // so it must run after both sections are built.
        CommonBusiness.encapsulateResponse(requestMap, sessionKey);
    }

    @Override
    public String buildRequestJson() {
        // A new TreeMap for each request keeps the keys sorted and drops anything left over from
        // the previous request.
        requestMap = new TreeMap<>();

        initSessionKeys();

        buildHeadSection();

        buildDataSection();

        encapsulateData();

        return JSON.toJSONString(requestMap);
    }

    public void initSessionKeys() {
        // Three independent 16-character random strings: this request's session key, plus the
        // CntrKey and SyncKey sent in the data section.
        this.sessionKey = RandomUtil.randomString(16);
        TokenManager.getInstance().setCntrKey(RandomUtil.randomString(16));
        TokenManager.getInstance().setSyncKey(RandomUtil.randomString(16));
    }
}
