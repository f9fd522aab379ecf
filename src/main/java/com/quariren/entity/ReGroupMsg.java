/*
 * Serializable carrier for the same six response fields as ParamsCheckResult, without a success
 * flag. JSONField names on every getter and setter bind each property to its underscore JSON key
 * for fastjson. getBodyInfo does not read these fields at all; it only wraps a given Head and Data
 * into a new envelope object.
 */
package com.quariren.entity;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ReGroupMsg implements Serializable {
    /**
     * 返回码
     */
    private String Txn_Rsp_Cd_Dsc;
    /**
     * 响应信息
     */
    private String Txn_Rsp_Inf;
    /**
     * 请求流水
     */
    private String Rqs_Jrnl_No;
    /**
     * 响应日期
     */
    private String Rsp_Dt;
    /**
     * 响应时间
     */
    private String Rsp_Tm;
    /**
     * 追踪ＩＤ
     */
    private String Sys_Evt_Trace_Id;

    /**
     * Sets only the code and message; the journal number, date, time and trace id stay null.
     */
    public ReGroupMsg(String Txn_Rsp_Cd_Dsc, String Txn_Rsp_Inf) {
        this.Txn_Rsp_Cd_Dsc = Txn_Rsp_Cd_Dsc;
        this.Txn_Rsp_Inf = Txn_Rsp_Inf;
    }


    /**
     * Argument order differs from the field order: journal number, date, time, then code, message
     * and trace id.
     */
    public ReGroupMsg(String Rqs_Jrnl_No, String Rsp_Dt, String Rsp_Tm, String Txn_Rsp_Cd_Dsc, String Txn_Rsp_Inf, String Sys_Evt_Trace_Id) {
        this.Txn_Rsp_Cd_Dsc = Txn_Rsp_Cd_Dsc;
        this.Txn_Rsp_Inf = Txn_Rsp_Inf;
        this.Rsp_Dt = Rsp_Dt;
        this.Rsp_Tm = Rsp_Tm;
        this.Rqs_Jrnl_No = Rqs_Jrnl_No;
        this.Sys_Evt_Trace_Id = Sys_Evt_Trace_Id;
    }

    /**
     * Builds a fresh object with exactly two keys, Head and Data, each holding the object passed
     * in, stored by reference rather than copied.
     */
    public JSONObject getBodyInfo(JSONObject Data, JSONObject Head) {
        JSONObject bodys = new JSONObject();
        bodys.put("Head", Head);
        bodys.put("Data", Data);
        return bodys;
    }

    @JSONField(name = "Rqs_Jrnl_No")
    public String getRqs_Jrnl_No() {
        return Rqs_Jrnl_No;
    }

    @JSONField(name = "Rsp_Dt")
    public String getRsp_Dt() {
        return Rsp_Dt;
    }

    @JSONField(name = "Rsp_Tm")
    public String getRsp_Tm() {
        return Rsp_Tm;
    }

    @JSONField(name = "Sys_Evt_Trace_Id")
    public String getSys_Evt_Trace_Id() {
        return Sys_Evt_Trace_Id;
    }

    @JSONField(name = "Txn_Rsp_Cd_Dsc")
    public String getTxn_Rsp_Cd_Dsc() {
        return Txn_Rsp_Cd_Dsc;
    }

    @JSONField(name = "Txn_Rsp_Inf")
    public String getTxn_Rsp_Inf() {
        return Txn_Rsp_Inf;
    }

    @JSONField(name = "Rqs_Jrnl_No")
    public void setRqs_Jrnl_No(String rqs_Jrnl_No) {
        Rqs_Jrnl_No = rqs_Jrnl_No;
    }

    @JSONField(name = "Rsp_Dt")
    public void setRsp_Dt(String rsp_Dt) {
        Rsp_Dt = rsp_Dt;
    }

    @JSONField(name = "Rsp_Tm")
    public void setRsp_Tm(String rsp_Tm) {
        Rsp_Tm = rsp_Tm;
    }

    @JSONField(name = "Sys_Evt_Trace_Id")
    public void setSys_Evt_Trace_Id(String sys_Evt_Trace_Id) {
        Sys_Evt_Trace_Id = sys_Evt_Trace_Id;
    }

    @JSONField(name = "Txn_Rsp_Cd_Dsc")
    public void setTxn_Rsp_Cd_Dsc(String txn_Rsp_Cd_Dsc) {
        Txn_Rsp_Cd_Dsc = txn_Rsp_Cd_Dsc;
    }

    @JSONField(name = "Txn_Rsp_Inf")
    public void setTxn_Rsp_Inf(String txn_Rsp_Inf) {
        Txn_Rsp_Inf = txn_Rsp_Inf;
    }
}
