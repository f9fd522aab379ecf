/*
 * Performs a device information request as a shared singleton. buildRequestJson creates a fresh
 * session key and IV and sends just an encrypted digest plus the wrapped key, because the head and
 * data builders add nothing. parseResponse decrypts the reply with that session key, and
 * checkNetBusiness then reads the decrypted JSON and decides success from its response code. The
 * key and IV stay in fields, so the reply must be handled before the next request is built.
 */
package com.quariren.net.device;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quariren.crypto.RandomUtil;
import com.quariren.entity.ParamsCheckResult;
import com.quariren.log.Logger;
import com.quariren.business.base.BaseSecurePacket;

import java.util.Map;
import java.util.TreeMap;

public class DeviceInfo extends BaseSecurePacket {
    private final String TAG = DeviceInfo.class.getSimpleName();
    private static DeviceInfo instance;
    private Map<String, Object> requestMap;
    private Map<String, Object> responseMap;
    private String sessionKey;
    private String sessionIv;
    private final static byte[] AES_IV = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    private DeviceInfo() {
    }

    public static DeviceInfo getInstance() {
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                if (instance == null) {
                    instance = new DeviceInfo();
                }
            }
        }
        return instance;
    }

    @Override
    public ParamsCheckResult parseResponse(String rspData) {
        Logger.debug(TAG, "unsealData:" + rspData);

        String Rsp_Dt = null;
        String Rsp_Tm = null;
        String Rqs_Jrnl_No = null;
        String Sys_Evt_Trace_Id = null;

        // Head fields, when present, are used only to label the result.
        if (!TextUtils.isEmpty(rspData) && rspData.contains("Head")) {
            JSONObject rspHeadJson = JSON.parseObject(rspData).getJSONObject("Head");
            Rsp_Dt = rspHeadJson.getString("Rsp_Dt");
            Rsp_Tm = rspHeadJson.getString("Rsp_Tm");
            Rqs_Jrnl_No = rspHeadJson.getString("Rqs_Jrnl_No");
            Sys_Evt_Trace_Id = rspHeadJson.getString("Sys_Evt_Trace_Id");
        }

        ParamsCheckResult result = new ParamsCheckResult(false, "SDK0200010", "SDK响应数据解析失败", TextUtils.isEmpty(Rsp_Dt) ? "" : Rsp_Dt, TextUtils.isEmpty(Rsp_Tm) ? "" : Rsp_Tm, TextUtils.isEmpty(Rqs_Jrnl_No) ? "" : Rqs_Jrnl_No, TextUtils.isEmpty(Sys_Evt_Trace_Id) ? "" : Sys_Evt_Trace_Id);
        responseMap = JSON.parseObject(rspData, Map.class);
        // Unlike the approval flow, a reply missing either secure field is an explicit failure
        // here.
        if (!responseMap.containsKey("ScrtData") || !responseMap.containsKey("ScrtSgn")) {
            Logger.debug(TAG, "unsealData fail");
            return result;
        }
        String scrtData = String.valueOf(responseMap.get("ScrtData"));
        String sign = String.valueOf(responseMap.get("ScrtSgn"));
        if (TextUtils.isEmpty(scrtData) && TextUtils.isEmpty(sign)) {
            return result;
        }
        // ScrtData is replaced with its decrypted text, and ScrtSgn with the Base64 of its
        // decrypted bytes.
        responseMap = CommonBusiness.unsealResponse(scrtData, sign, sessionKey, responseMap);
        result.setSuccess((Boolean) responseMap.get("isSuccess"));
        Logger.debug(TAG, "unsealData success" + JSON.toJSON(rspData).toString());
        return result;
    }

    @Override
    public void buildDataSection() {

    }

    @Override
    public void buildHeadSection() {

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

        // The decrypted ScrtData is JSON whose top level carries the response code, message and
        // trace fields; no Head object is read here.
        String data = String.valueOf(responseMap.get("ScrtData"));
        //解析明文数据
        Map map = JSON.parseObject(data, Map.class);
        String Txn_Rsp_Cd_Dsc = (String) map.get("Txn_Rsp_Cd_Dsc");
        String Txn_Rsp_Inf = (String) map.get("Txn_Rsp_Inf");
        String Rsp_Dt = (String) map.get("Rsp_Dt");
        String Rsp_Tm = (String) map.get("Rsp_Tm");
        String Rqs_Jrnl_No = (String) map.get("Rqs_Jrnl_No");
        String Sys_Evt_Trace_Id = (String) map.get("Sys_Evt_Trace_Id");

        // Success requires exactly "000000"; a missing code is null and is reported as a failure
        // with a null code.
        if (!"000000".equals(Txn_Rsp_Cd_Dsc)) {//失败
            Logger.debug(TAG, "checkNetBusiness fail");
            result = new ParamsCheckResult(false, Txn_Rsp_Cd_Dsc, Txn_Rsp_Inf, TextUtils.isEmpty(Rsp_Dt) ? "" : Rsp_Dt, TextUtils.isEmpty(Rsp_Tm) ? "" : Rsp_Tm, TextUtils.isEmpty(Rqs_Jrnl_No) ? "" : Rqs_Jrnl_No, TextUtils.isEmpty(Sys_Evt_Trace_Id) ? "" : Sys_Evt_Trace_Id);
        } else {//成功
            result.setSuccess(true);
            Logger.debug(TAG, "checkNetBusiness success...");
        }
        return result;
    }

    @Override
    public Map<String, Object> getResponseMap() {
        Logger.debug(TAG, "network request end rspJson:" + JSON.toJSONString(responseMap));
        return responseMap;
    }

    @Override
    public void encapsulateData() {
        // Leaves requestMap holding only ScrtKey and ScrtData, with the IV mixed into the hashed
        // digest.
        CommonBusiness.encapsulateSignedData(requestMap, sessionIv, sessionKey);
        Logger.debug(TAG, "encapsulationData success");
    }

    @Override
    public String buildRequestJson() {
        requestMap = new TreeMap<>();
        initSessionKeys();
        encapsulateData();
        return JSON.toJSONString(requestMap);
    }

    /**
     * Returns the IV from the most recent buildRequestJson, or null before the first one.
     */
    public String getSessionIv() {
        return sessionIv;
    }

    public void initSessionKeys() {
        // Both values are new 16-character random strings for each request; the key encrypts the
        // digest and later decrypts the reply.
        this.sessionKey = RandomUtil.randomString(16);
        this.sessionIv = RandomUtil.randomString(16);
    }
}
