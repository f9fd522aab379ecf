/*
 * Runs one request from start to finish. A subclass builds and encrypts the JSON body, the body is
 * posted, parseResponse decrypts the reply and checkNetBusiness judges it, and then the subclass's
 * response map is returned. Each failing stage stops the pipeline, and its code, message and trace
 * fields are turned into a result map instead.
 */
package com.quariren.business.base;

import com.alibaba.fastjson.JSON;
import com.quariren.entity.ParamsCheckResult;
import com.quariren.http.HttpResponse;
import com.quariren.token.TokenManager;

import java.util.Map;

public abstract class BaseSecurePacket extends BaseBusiness {

    public Map<String, Object> executeBusiness(String serverUrl) {
        String connData = buildRequestJson();
        if (connData == null) {
            // No head fields exist yet, so date, time and journal number are empty and the current
            // token fills the trace slot.
            return buildResultMap("SDK请求JSON构建失败", "SDK0100002", "", "", "", TokenManager.getInstance().getToken());
        }

        HttpResponse netRspInf = openConnection(serverUrl, connData);

        if (!netRspInf.isSuccess()) {
            return buildResultMap(netRspInf.getResponseErrorMsg(), netRspInf.getResponseCode(), "", "", "", TokenManager.getInstance().getToken());
        }

        ParamsCheckResult responseAnalysis = parseResponse(netRspInf.getResponseBody());
        if (!responseAnalysis.isSuccess()) {
            return buildResultMap(responseAnalysis.getTxn_Rsp_Inf(), responseAnalysis.getTxn_Rsp_Cd_Dsc(), responseAnalysis.getRsp_Dt(), responseAnalysis.getRsp_Tm(), responseAnalysis.getRqs_Jrnl_No(), responseAnalysis.getSys_Evt_Trace_Id());
        }

        // Runs only after parseResponse succeeded, because the subclasses' checks read the
        // decrypted map that parseResponse stored.
        ParamsCheckResult netBusiness = checkNetBusiness();
        if (!netBusiness.isSuccess()) {
            return buildResultMap(netBusiness.getTxn_Rsp_Inf(), netBusiness.getTxn_Rsp_Cd_Dsc(), netBusiness.getRsp_Dt(), netBusiness.getRsp_Tm(), netBusiness.getRqs_Jrnl_No(), netBusiness.getSys_Evt_Trace_Id());
        }
        return getResponseMap();
    }

    public abstract String buildRequestJson();

    /**
     * Converts through the result's toString, which must produce JSON text for fastjson to parse
     * into the map.
     */
    public Map<String, Object> buildResultMap(String errInfo, String errCode, String date, String time, String reqNo, String traceNo) {
        ParamsCheckResult result = new ParamsCheckResult(errInfo, errCode, date, time, reqNo, traceNo);
        return JSON.parseObject(result.toString(), Map.class);
    }
}
