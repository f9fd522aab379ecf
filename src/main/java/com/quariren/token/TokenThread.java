/*
 * Runs developer authentication on a worker thread and posts the outcome to a TokenHandler, which
 * calls back the SDKInitListener. run first asks ApiClient for a signature and calls
 * executeApprove with it and the device session IV only if one came back. When the response
 * carries an APP_Token, run registers the URL list with ProductManager and stores the token as
 * TokenManager's session id. Every other outcome becomes a ParamsCheckResult map, and the
 * message's arg1 tells the handler which stage ended the run.
 */
package com.quariren.token;

import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quariren.api.SDKInitListener;
import com.quariren.entity.ParamsCheckResult;
import com.quariren.entity.URLInf;
import com.quariren.log.Logger;
import com.quariren.net.ProductManager;
import com.quariren.business.base.ApiClient;
import com.quariren.net.device.DeviceInfo;

import java.util.Map;

public class TokenThread extends Thread {
    protected SDKInitListener listener;
    protected TokenHandler handler;

    protected int resultCode;


    public TokenThread(SDKInitListener listener, int resultCode) {
        this.listener = listener;

        this.resultCode = resultCode;

        // The no-argument Handler constructor binds it to the Looper of the thread constructing
        // this TokenThread, so callbacks run on that thread.
        this.handler = new TokenHandler();
    }

    @Override
    public void run() {
        // Locking on the class lets only one authentication run at a time across all TokenThread
        // instances.
        synchronized (TokenThread.class) {
            ResultHolder resultHolder = new ResultHolder(false, listener);

            // queryDefault must return a non-null map.
            Map<String, Object> retMap = ApiClient.getInstance().queryDefault();//发送请求

            // arg1 codes are -1 for no signature from queryDefault, 0 for success and 1 for an
            // approval error. The 0 set below is changed to 1 by every error branch.
            resultCode = -1;


            if (retMap.containsKey("ScrtSgn")) {//当加签成功后
                resultCode = 0;
                 /* --开发者认证-- */
                String scrtSgn = String.valueOf(retMap.get("ScrtSgn"));//安全签名
                String sessionIv = DeviceInfo.getInstance().getSessionIv();
                // From here retMap holds the approval response; the failure branches below replace
                // it with a ParamsCheckResult map.
                retMap = ApiClient.getInstance().executeApprove(scrtSgn, sessionIv);
                String Txn_Rsp_Cd_Dsc = (String) retMap.get("Txn_Rsp_Cd_Dsc");
                String Txn_Rsp_Inf = (String) retMap.get("Txn_Rsp_Inf");
                String Rsp_Dt = (String) retMap.get("Rsp_Dt");
                String Rsp_Tm = (String) retMap.get("Rsp_Tm");
                String Rqs_Jrnl_No = (String) retMap.get("Rqs_Jrnl_No");
                String Sys_Evt_Trace_Id = (String) retMap.get("Sys_Evt_Trace_Id");

                // When executeApprove sets both code and text, that is already an error. Only
                // otherwise is ScrtData parsed.
                if (TextUtils.isEmpty(Txn_Rsp_Cd_Dsc) || TextUtils.isEmpty(Txn_Rsp_Inf)) {

                    /* --成功返回-- */
                    Map<String, Object> dataMap = JSON.parseObject(String.valueOf(retMap.get("ScrtData")));
                    Map<String, Object> jbData = JSON.parseObject(String.valueOf(dataMap.get("Data")));
                    // Success requires Data to hold a non-empty APP_Token; anything else is read
                    // as an error from the response Head.
                    if (jbData.containsKey("APP_Token") && !TextUtils.isEmpty((String) jbData.get("APP_Token"))) {
                        Logger.debug("approveDeveloper success response", JSON.toJSONString(dataMap.get("Head")));
                        resultHolder.setSuccess(true);

                        String token = String.valueOf(jbData.get("APP_Token"));
                        ProductManager.setUrlInfoList(JSON.parseArray(String.valueOf(jbData.get("URLInfArry")), URLInf.class));//获取URL
                        // The APP_Token goes to setSessionId, not to TokenManager's token field.
                        TokenManager.getInstance().setSessionId(token);
                        Logger.debug("getToken", "APP_Token received");
                    } else {//错误返回
                        JSONObject jbHead_ = (JSONObject) dataMap.get("Head");
                        Txn_Rsp_Cd_Dsc = jbHead_.getString("Txn_Rsp_Cd_Dsc");
                        Txn_Rsp_Inf = jbHead_.getString("Txn_Rsp_Inf");
                        Rsp_Dt = jbHead_.getString("Rsp_Dt");
                        Rsp_Tm = jbHead_.getString("Rsp_Tm");
                        Rqs_Jrnl_No = jbHead_.getString("Rqs_Jrnl_No");
                        Sys_Evt_Trace_Id = jbHead_.getString("Sys_Evt_Trace_Id");
                        resultCode = 1;
                        // Uses the Head's own code and text when both exist, otherwise the
                        // SDK0100005 fallback. Missing date, time, journal and trace fields become
                        // empty strings.
                        if (!TextUtils.isEmpty(Txn_Rsp_Cd_Dsc) && !TextUtils.isEmpty(Txn_Rsp_Inf)) {
                            ParamsCheckResult result = new ParamsCheckResult(false, Txn_Rsp_Cd_Dsc, Txn_Rsp_Inf,
                                    TextUtils.isEmpty(Rsp_Dt) ? "" : Rsp_Dt, TextUtils.isEmpty(Rsp_Tm) ? "" : Rsp_Tm,
                                    TextUtils.isEmpty(Rqs_Jrnl_No) ? "" : Rqs_Jrnl_No,
                                    TextUtils.isEmpty(Sys_Evt_Trace_Id) ? "" : Sys_Evt_Trace_Id);
                            retMap = (Map<String, Object>) JSON.toJSON(result);
                        } else {
                            ParamsCheckResult result = new ParamsCheckResult(false, "SDK0100005", "开发者认证失败",
                                    TextUtils.isEmpty(Rsp_Dt) ? "" : Rsp_Dt, TextUtils.isEmpty(Rsp_Tm) ? "" : Rsp_Tm,
                                    TextUtils.isEmpty(Rqs_Jrnl_No) ? "" : Rqs_Jrnl_No,
                                    TextUtils.isEmpty(Sys_Evt_Trace_Id) ? "" : Sys_Evt_Trace_Id);
                            retMap = (Map<String, Object>) JSON.toJSON(result);
                        }

                    }
                } else {
                    // The error code and text that executeApprove already returned are passed
                    // straight into the failure map.
                    retMap = (Map<String, Object>) JSON.toJSON(new ParamsCheckResult(false, Txn_Rsp_Cd_Dsc, Txn_Rsp_Inf,
                            TextUtils.isEmpty(Rsp_Dt) ? "" : Rsp_Dt, TextUtils.isEmpty(Rsp_Tm) ? "" : Rsp_Tm,
                            TextUtils.isEmpty(Rqs_Jrnl_No) ? "" : Rqs_Jrnl_No,
                            TextUtils.isEmpty(Sys_Evt_Trace_Id) ? "" : Sys_Evt_Trace_Id));
                    resultCode = 1;
                }
            }
            resultHolder.setData(retMap);
            Message msg = Message.obtain();
            msg.obj = resultHolder;
            msg.arg1 = resultCode;
            // The handler takes success from the holder and the failing stage from arg1. The
            // holder's success stays false unless an APP_Token was found.
            handler.sendMessage(msg);
        }

    }

    /**
     * Carries the result map, the success flag and the listener from this thread to TokenHandler;
     * success starts false.
     */
    public class ResultHolder {
        private Map<String, Object> resultData;
        private boolean success;
        private SDKInitListener listener;

        public ResultHolder(boolean success, SDKInitListener listener) {
            this.success = success;
            this.listener = listener;
        }

        public SDKInitListener getListener() {
            return listener;
        }

        public void setData(Map<String, Object> resultData) {
            this.resultData = resultData;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public Map<String, Object> getData() {
            return resultData;
        }

        public boolean isSuccess() {
            return success;
        }
    }
}
