/*
 * Builds the sealed JSON body for one secure network call and then unpacks and checks the reply. A
 * caller passes the request map to setParams; buildRequestJson then draws a random number and the
 * session keys, fills the Head with app and device data, and has CommonBusiness fill a sorted map
 * that becomes the body. The reply goes through parseResponse, then checkNetBusiness checks the
 * inner Head code and the signature, and getResponseMap returns the map. The random number and
 * keys live in fields shared by both halves, so the reply must be handled by the same packet that
 * built the request.
 */
package com.quariren.net.device;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quariren.contact.SDKConfig;
import com.quariren.crypto.Base64Codec;
import com.quariren.crypto.RandomUtil;
import com.quariren.crypto.aes.AesCipher;
import com.quariren.crypto.aes.Sha256Digest;
import com.quariren.crypto.sm.Sm3Digest;
import com.quariren.crypto.sm.Sm4Util;
import com.quariren.entity.ParamsCheckResult;
import com.quariren.log.Logger;
import com.quariren.net.ProductManager;
import com.quariren.business.base.BaseSecurePacket;
import com.quariren.token.TokenManager;
import com.quariren.util.CommonUtils;
import com.quariren.util.DeviceUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class SecureRequestPacket extends BaseSecurePacket {
    private static String TAG = "SecureRequestPacket";

    /**
     * Head entries for this request, seeded by setParams and completed by buildHeadSection.
     */
    private Map<String, Object> headParams;
    /**
     * Session keys taken from TokenManager by initKeys on every build; encryptKey is used again
     * when the reply is unpacked and verified.
     */
    private String encryptKey;
    private String signKey;
    /**
     * Sent as Rndm_Num and reused when the reply is unpacked.
     */
    private String randomNum;
    /**
     * The caller's own map, not a copy; buildHeadSection writes the finished Head back into it.
     */
    private Map<String, Object> requestParams;
    /**
     * Parsed reply; parseResponse may replace it with the map CommonBusiness returns, which the
     * later checks read.
     */
    private Map<String, Object> responseParams;
    private Map<String, Object> sealedBody;

    /**
     * 设置请求参数
     */
    public SecureRequestPacket setParams(Map<String, Object> controlParams) {
        Logger.debug(TAG, "params prepare......");
        this.requestParams = controlParams;
        // Without a Head entry an empty map is used; otherwise the string form of the value is
        // parsed as JSON to seed the Head.
        if (!controlParams.containsKey("Head")) {
            this.headParams = new HashMap();
        } else {
            this.headParams = JSON.parseObject(String.valueOf(controlParams.get("Head")));
        }
        // Returns this so calls can be chained.
        return this;
    }

    @Override
    public ParamsCheckResult parseResponse(String response) {
        Logger.debug(TAG, "unsealData..." + response);
        // Head values are read before the main parse so that each failure result below still
        // carries the reply's date, time, journal number and trace id when present.
        String rspDt = "";
        String rspTm = "";
        String rqsJrnlNo = "";
        String traceId = "";
        if (!TextUtils.isEmpty(response) && response.contains("Head")) {
            JSONObject headJson = JSON.parseObject(response).getJSONObject("Head");
            rspDt = headJson.getString("Rsp_Dt");
            rspTm = headJson.getString("Rsp_Tm");
            rqsJrnlNo = headJson.getString("Rqs_Jrnl_No");
            traceId = headJson.getString("Sys_Evt_Trace_Id");
        }

        // Default failure with code SDK0200010; each path returns it unless a later step replaces
        // it or sets its flag.
        ParamsCheckResult result = new ParamsCheckResult(false, "SDK0200010", "SDK响应数据解析失败",
                TextUtils.isEmpty(rspDt) ? "" : rspDt,
                TextUtils.isEmpty(rspTm) ? "" : rspTm,
                TextUtils.isEmpty(rqsJrnlNo) ? "" : rqsJrnlNo,
                TextUtils.isEmpty(traceId) ? "" : traceId);
        try {
            this.responseParams = JSON.parseObject(response, Map.class);
            if (!this.responseParams.containsKey("Head") || !this.responseParams.containsKey("Data")) {
                // A reply without both Head and Data counts as sealed: ScrtData, ScrtSgn, this
                // packet's randomNum and encryptKey go to CommonBusiness, whose map replaces
                // responseParams, and its isSuccess becomes the result flag while code and message
                // stay the defaults.
                if (this.responseParams.containsKey("ScrtData") && this.responseParams.containsKey("ScrtSgn")) {
                    String scrtData = String.valueOf(this.responseParams.get("ScrtData"));
                    String scrtSgn = String.valueOf(this.responseParams.get("ScrtSgn"));
                    // Stops early only when both values are empty; a single empty value still goes
                    // on.
                    if (TextUtils.isEmpty(scrtData) && TextUtils.isEmpty(scrtSgn)) {
                        return result;
                    }
                    this.responseParams = CommonBusiness.encapsulateWithSignature(this.responseParams, scrtData, scrtSgn, this.randomNum, this.encryptKey);
                    // If the returned map lacks isSuccess, unboxing the null Boolean throws and
                    // the catch returns the default failure.
                    result.setSuccess((Boolean) this.responseParams.get("isSuccess"));
                    Logger.debug(TAG, "unsealData success::" + JSON.toJSONString(this.responseParams));
                } else {
                    Logger.debug(TAG, "unsealData not catched");
                }
                return result;
            }
            // A plain Head and Data reply never succeeds here; its Head is only checked for the
            // OPN0100003 code.
            JSONObject head = (JSONObject) this.responseParams.get("Head");
            if (head == null) {
                return result;
            }

            String txnRspCdDsc = head.getString("Txn_Rsp_Cd_Dsc");
            // Code OPN0100003, which the log calls token expiry, swaps the default for a failure
            // carrying the server's own code and message.
            if (!TextUtils.isEmpty(txnRspCdDsc) && txnRspCdDsc.equals("OPN0100003")) {
                result = new ParamsCheckResult(false, txnRspCdDsc, (String) head.get("Txn_Rsp_Inf"),
                        TextUtils.isEmpty(rspDt) ? "" : rspDt,
                        TextUtils.isEmpty(rspTm) ? "" : rspTm,
                        TextUtils.isEmpty(rqsJrnlNo) ? "" : rqsJrnlNo,
                        TextUtils.isEmpty(traceId) ? "" : traceId);
                Logger.debug(TAG, "unsealData token expired");
            }
            Logger.debug(TAG, "unsealData token expired:" + response);
            return result;
        } catch (Exception e) {
            Logger.debug(TAG, "unsealData fail!");
            e.printStackTrace();
            return result;
        }
    }

    @Override
    public void buildDataSection() {

    }

    @Override
    public void buildHeadSection() {
        // Extra parameters from ProductManager go in first, so the fixed keys set below override
        // any of the same name, as they do keys from the caller's Head.
        Map temp = ProductManager.getOtherParams();
        if (temp != null) {
            this.headParams.putAll(temp);
        }

        this.headParams.put("APP_Key", SDKConfig.appKey);
        // The same randomNum later used when sealing and unpacking, so initKeys must run before
        // this method.
        this.headParams.put("Rndm_Num", this.randomNum);
        this.headParams.put("Eqmt_ID_No", DeviceUtils.getDeviceId());
        this.headParams.put("MAC_Adr", DeviceUtils.getMacAddress(ProductManager.getAppContext()));
        this.headParams.put("IP_Adr", DeviceUtils.getIpAddress());
        this.headParams.put("APP_VNo", CommonUtils.getVersionName(ProductManager.getAppContext()));
        this.headParams.put("APP_Sgn", DeviceUtils.getSignature(ProductManager.getAppContext(), DeviceUtils.getPackageName(), "SHA1"));
        this.headParams.put("Txn_ModDsc", "android");
        this.headParams.put("SDK_VNo", "Android-SDK-1.5.2");
        this.headParams.put("SDK_Sgn", "");
        // Date as yyyyMMdd; time as nine digits of hours, minutes, seconds and milliseconds.
        this.headParams.put("Rqs_Dt", CommonUtils.getCurrentTime("yyyyMMdd"));
        this.headParams.put("Rqs_Tm", CommonUtils.getCurrentTime("HHmmssSSS"));
        this.headParams.put("APP_Token", TokenManager.getInstance().getSessionId());
        this.headParams.put("Mrch_ID", "");
        // Puts the finished Head back into the request map, so the digest in encapsulateData
        // covers it.
        this.requestParams.put("Head", this.headParams);
    }

    @Override
    public ParamsCheckResult checkRequestParams() {
        return null;
    }

    @Override
    public ParamsCheckResult checkLocalParams() {
        return null;
    }

    @Override
    public ParamsCheckResult checkNetBusiness() {
        Logger.debug(TAG, "checkNetBusiness...");
        ParamsCheckResult result = new ParamsCheckResult(false);
        // Reads ScrtData from the map parseResponse left and takes its Head; a missing key becomes
        // the text null through String.valueOf, so the isEmpty fallbacks below only replace empty
        // strings.
        String respData = String.valueOf(this.responseParams.get("ScrtData"));
        Map dataResultParams = JSON.parseObject(String.valueOf(JSON.parseObject(respData).get("Head")));
        String respErrorCode = String.valueOf(dataResultParams.get("Txn_Rsp_Cd_Dsc"));
        String respErrorMsg = String.valueOf(dataResultParams.get("Txn_Rsp_Inf"));
        String rsp_Dt = String.valueOf(dataResultParams.get("Rsp_Dt"));
        String rsp_Tm = String.valueOf(dataResultParams.get("Rsp_Tm"));
        String rqs_Jrnl_No = String.valueOf(dataResultParams.get("Rqs_Jrnl_No"));
        String sys_Evt_Trace_Id = String.valueOf(dataResultParams.get("Sys_Evt_Trace_Id"));
        // Only codes 000000 and 999999 go on to the signature check; any other code fails with the
        // server's own code and message.
        if (respErrorCode.equals("000000") || respErrorCode.equals("999999")) {
            /**
             * 验签
             */
            String respSign = String.valueOf(this.responseParams.get("ScrtSgn"));
            try {
                // In debug mode the SHA-256 digest of ScrtData is turned into UTF-8 text and
                // compared directly with ScrtSgn.
                if (SDKConfig.debugMode) {
                    /**
                     * SHA256摘要算法
                     */
                    byte[] sign = new Sha256Digest().sha256(respData.getBytes());
                    String realSign = new String(sign, "utf-8");
                    Logger.debug(TAG, "verification Sign::" + respSign);
                    if (realSign.equals(respSign)) {
                        result.setSuccess(true);
                        Logger.debug(TAG, "verification Sign success!");
                    } else {
                        result = new ParamsCheckResult(false, "SDK0200011", "SDK验签失败", TextUtils.isEmpty(rsp_Dt) ? "" : rsp_Dt, TextUtils.isEmpty(rsp_Tm) ? "" : rsp_Tm, TextUtils.isEmpty(rqs_Jrnl_No) ? "" : rqs_Jrnl_No, TextUtils.isEmpty(sys_Evt_Trace_Id) ? "" : sys_Evt_Trace_Id);
                        Logger.debug(TAG, "verification Sign fail!");
                    }
                } else {
                    /**
                     * SM3摘要算法
                     */
                    byte[] sign = Sm3Digest.hash(respData.getBytes());
                    String realSign = Base64Codec.encodeToString(Sm4Util.encryptBytes(sign, this.encryptKey.getBytes()));
                    if (realSign.equals(respSign)) {
                        result.setSuccess(true);
                        Logger.debug(TAG, "verification Sign success!");
                    } else {
                        // This failure carries only code and message, without the reply's date,
                        // time, journal number or trace id.
                        result = new ParamsCheckResult(false, "SDK0200011", "SDK验签失败");
                        Logger.debug(TAG, "verification Sign fail!");
                    }

                }

            } catch (UnsupportedEncodingException e) {
                result = new ParamsCheckResult(false, "SDK0200011", "SDK验签失败", TextUtils.isEmpty(rsp_Dt) ? "" : rsp_Dt, TextUtils.isEmpty(rsp_Tm) ? "" : rsp_Tm, TextUtils.isEmpty(rqs_Jrnl_No) ? "" : rqs_Jrnl_No, TextUtils.isEmpty(sys_Evt_Trace_Id) ? "" : sys_Evt_Trace_Id);
                Logger.debug(TAG, "verification Sign fail!");
                e.printStackTrace();
            } catch (Exception e) {
                result = new ParamsCheckResult(false, "SDK0200011", "SDK验签失败", TextUtils.isEmpty(rsp_Dt) ? "" : rsp_Dt, TextUtils.isEmpty(rsp_Tm) ? "" : rsp_Tm, TextUtils.isEmpty(rqs_Jrnl_No) ? "" : rqs_Jrnl_No, TextUtils.isEmpty(sys_Evt_Trace_Id) ? "" : sys_Evt_Trace_Id);
                Logger.debug(TAG, "verification Sign fail!");
                e.printStackTrace();
            }
        } else {
            Logger.debug(TAG, "checkNetBusiness fail!");
            result = new ParamsCheckResult(false, respErrorCode, respErrorMsg, TextUtils.isEmpty(rsp_Dt) ? "" : rsp_Dt, TextUtils.isEmpty(rsp_Tm) ? "" : rsp_Tm, TextUtils.isEmpty(rqs_Jrnl_No) ? "" : rqs_Jrnl_No, TextUtils.isEmpty(sys_Evt_Trace_Id) ? "" : sys_Evt_Trace_Id);
        }

        return result;
    }

    @Override
    public Map<String, Object> getResponseMap() {
        // Removes the signature from the shared map in place, so later readers, checkNetBusiness
        // included, no longer see it.
        this.responseParams.remove("ScrtSgn");
        Logger.debug(TAG, "rspJson:" + JSON.toJSONString(this.responseParams));
        Logger.debug(TAG,"network request end.." + this.responseParams);
        return this.responseParams;
    }

    @Override
    public void encapsulateData() {
        try {
            JSONObject requestParamMap = (JSONObject) JSON.toJSON(requestParams);
            Logger.debug(TAG, "encapsulationData:" + requestParamMap.toJSONString());
            //数据加密
            byte[] digest = new Sha256Digest().sha256(JSON.toJSONString(this.requestParams).getBytes("UTF-8"));
            String encodeData = Base64Codec.encode(AesCipher.encryptBytes(digest, this.encryptKey.getBytes()));
            CommonBusiness.encapsulateApprovalRequest(sealedBody, randomNum, requestParams, encodeData, signKey, encryptKey);
            Logger.debug(TAG, "encapsulationData success!");
        } catch (Exception e) {
            // On failure only a log entry remains, and buildRequestJson serializes whatever
            // sealedBody holds.
            Logger.debug(TAG, "encapsulationData fail!");
            e.printStackTrace();
        }
    }

    @Override
    public String buildRequestJson() {
        // A new TreeMap on each call keeps output keys sorted and drops any earlier body.
        sealedBody = new TreeMap();
        // Order matters: keys first, since the Head and sealing read them; the Head before
        // sealing, since the digest covers it; setParams must already have run, or the maps are
        // null.
        initKeys();
        buildHeadSection();
        encapsulateData();
        return JSON.toJSONString(sealedBody);
    }

    public void initKeys() {
        // Runs on every build, so each request gets a fresh random value and whatever keys
        // TokenManager holds at that moment.
        this.randomNum = RandomUtil.randomString(16);
        this.encryptKey = TokenManager.getInstance().getCntrKey();
        this.signKey = TokenManager.getInstance().getSyncKey();
    }
}
