/*
 * Runs on the Looper of the thread that created it and turns a TokenThread.ResultHolder into a
 * JSON string for the SDKInitListener. On success it rewrites the Head of the ScrtData response
 * and empties Data before calling onSuccess. On failure it builds a ParamsCheckResult from the
 * map's fields, wraps it as Head with an empty Data and calls onFailed.
 */
package com.quariren.token;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quariren.api.SDKInitListener;
import com.quariren.entity.ParamsCheckResult;
import com.quariren.util.StringUtils;

import java.util.Map;

public class TokenHandler extends Handler {

    private static final String TAG = "TokenHandler";

    /**
     * 将报文头包装为带空Data的报文
     */

    public JSONObject wrapResponse(JSONObject head) {
        JSONObject reJb = new JSONObject();
        reJb.put("Head", head);
        reJb.put("Data", new Object());
        return reJb;
    }

    /**
     * 处理开发者认证线程返回的结果并回调监听器
     *
     * @param msg
     */
    @Override
    public void handleMessage(Message msg) {
        TokenThread.ResultHolder resultHolder = (TokenThread.ResultHolder) msg.obj;
        Map<String, Object> reJb = resultHolder.getData();
        SDKInitListener listener = resultHolder.getListener();
        if (resultHolder.isSuccess()) {//成功
            // ScrtData holds the raw response JSON. Its Head loses the "success" key, gets
            // SYS_RESP_CODE copied into Txn_Rsp_Cd_Dsc (empty if absent) and receives a fixed
            // success text.
            JSONObject JbResult = JSON.parseObject(String.valueOf(reJb.get("ScrtData")));
            JSONObject JbHead_ = (JSONObject) JbResult.get("Head");
            JbHead_.remove("success");
            String Txn_Rsp_Cd = JbHead_.getString("SYS_RESP_CODE");
            String TRsp = "";
            if (!StringUtils.isEmpty(Txn_Rsp_Cd)) {
                TRsp = Txn_Rsp_Cd;
            }

            JbHead_.put("Txn_Rsp_Inf", "验证开发者成功");
            JbHead_.put("Txn_Rsp_Cd_Dsc", TRsp);

            // Replacing Data keeps the APP_Token and URL list, which TokenThread read from this
            // Data, out of the string the listener receives.
            JbResult.put("Data", new Object());
            listener.onSuccess(JbResult.toJSONString());
        } else {//失败
            reJb.put("Data", new Object());
            String Txn_Rsp_Cd_Dsc = (String) reJb.get("Txn_Rsp_Cd_Dsc");
            String Txn_Rsp_Inf = (String) reJb.get("Txn_Rsp_Inf");
            String Rsp_Dt = (String) reJb.get("Rsp_Dt");
            String Rsp_Tm = (String) reJb.get("Rsp_Tm");
            String Rqs_Jrnl_No = (String) reJb.get("Rqs_Jrnl_No");
            String Sys_Evt_Trace_Id = (String) reJb.get("Sys_Evt_Trace_Id");

            // arg1 -1 means TokenThread got no ScrtSgn from queryDefault. The message therefore
            // gets the signing prefix and the trace id is blanked.
            if (msg.arg1 == -1) {
                Txn_Rsp_Inf = "(加签)" + Txn_Rsp_Inf;
                Sys_Evt_Trace_Id = "";
            }

            ParamsCheckResult result = new ParamsCheckResult(Txn_Rsp_Inf, Txn_Rsp_Cd_Dsc, Rsp_Dt, Rsp_Tm, Rqs_Jrnl_No, Sys_Evt_Trace_Id);
            JSONObject jsonMap = JSON.parseObject(result.toString());
            jsonMap.remove("success");
            listener.onFailed(wrapResponse(jsonMap).toJSONString());
        }

    }
}
