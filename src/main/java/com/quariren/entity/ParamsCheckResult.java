/*
 * Carries the outcome of a check or a request: a success flag plus six response fields (message,
 * code, response date and time, request journal number and trace id). Fastjson JSONField names on
 * the fields and getters keep each JSON key identical to its underscore name. Callers pick
 * whichever constructor matches the data they hold and may later change the object through
 * setSuccess or setErrorMessage, as SecureRequestPacket does while parsing and checking replies.
 */
package com.quariren.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class ParamsCheckResult {
    /**
     * 响应信息
     */
    @JSONField(name = "Txn_Rsp_Inf")
    private String Txn_Rsp_Inf;
    /**
     * 返回码
     */
    @JSONField(name = "Txn_Rsp_Cd_Dsc")
    private String Txn_Rsp_Cd_Dsc;
    /**
     * 响应日期
     */
    @JSONField(name = "Rsp_Dt")
    private String Rsp_Dt;
    /**
     * 响应时间
     */
    @JSONField(name = "Rsp_Tm")
    private String Rsp_Tm;
    /**
     * 请求流水
     */
    @JSONField(name = "Rqs_Jrnl_No")
    private String Rqs_Jrnl_No;
    /**
     * 追踪ＩＤ
     */
    @JSONField(name = "Sys_Evt_Trace_Id")
    private String Sys_Evt_Trace_Id;


    /**
     * Starts false, so every constructor that takes no flag yields a failed result; only an
     * explicit true or setSuccess(true) marks success.
     */
    private boolean isSuccess = false;

    /**
     * Flag first, then code, then message; the longer overloads below extend this same order with
     * date, time, journal number and trace id.
     */
    public ParamsCheckResult(boolean isSuccess, String Txn_Rsp_Cd_Dsc, String Txn_Rsp_Inf) {
        this.isSuccess = isSuccess;
        this.Txn_Rsp_Cd_Dsc = Txn_Rsp_Cd_Dsc;
        this.Txn_Rsp_Inf = Txn_Rsp_Inf;
    }

    public ParamsCheckResult(boolean isSuccess, String Txn_Rsp_Cd_Dsc, String Txn_Rsp_Inf, String Rsp_Dt) {
        this.isSuccess = isSuccess;
        this.Txn_Rsp_Cd_Dsc = Txn_Rsp_Cd_Dsc;
        this.Txn_Rsp_Inf = Txn_Rsp_Inf;
        this.Rsp_Dt = Rsp_Dt;
    }

    public ParamsCheckResult(boolean isSuccess, String Txn_Rsp_Cd_Dsc, String Txn_Rsp_Inf, String Rsp_Dt, String Rsp_Tm, String Rqs_Jrnl_No, String Sys_Evt_Trace_Id) {
        this.isSuccess = isSuccess;
        this.Txn_Rsp_Cd_Dsc = Txn_Rsp_Cd_Dsc;
        this.Txn_Rsp_Inf = Txn_Rsp_Inf;
        this.Rsp_Dt = Rsp_Dt;
        this.Rsp_Tm = Rsp_Tm;
        this.Rqs_Jrnl_No = Rqs_Jrnl_No;
        this.Sys_Evt_Trace_Id = Sys_Evt_Trace_Id;
    }

    /**
     * Takes the code before the message, while the six-string constructor below takes the message
     * first, so moving between these overloads means reordering the arguments.
     */
    public ParamsCheckResult(String Txn_Rsp_Cd_Dsc, String Txn_Rsp_Inf) {
        this.Txn_Rsp_Cd_Dsc = Txn_Rsp_Cd_Dsc;
        this.Txn_Rsp_Inf = Txn_Rsp_Inf;
    }

    /**
     * Message first, then code; isSuccess keeps its false default.
     */
    public ParamsCheckResult(String Txn_Rsp_Inf, String Txn_Rsp_Cd_Dsc, String Rsp_Dt, String Rsp_Tm, String Rqs_Jrnl_No, String Sys_Evt_Trace_Id) {
        this.Txn_Rsp_Inf = Txn_Rsp_Inf;
        this.Txn_Rsp_Cd_Dsc = Txn_Rsp_Cd_Dsc;
        this.Rsp_Dt = Rsp_Dt;
        this.Rsp_Tm = Rsp_Tm;
        this.Rqs_Jrnl_No = Rqs_Jrnl_No;
        this.Sys_Evt_Trace_Id = Sys_Evt_Trace_Id;
    }

    public ParamsCheckResult(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    /**
     * Sets only the message; the code and the other fields stay null.
     */
    public ParamsCheckResult(boolean isSuccess, String Txn_Rsp_Inf) {
        this.isSuccess = isSuccess;
        this.Txn_Rsp_Inf = Txn_Rsp_Inf;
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

    public boolean isSuccess() {
        return isSuccess;
    }

    /**
     * Overwrites all six response fields, with the message before the code, but leaves isSuccess
     * as it is.
     */
    public void setErrorMessage(String Txn_Rsp_Inf, String Txn_Rsp_Cd_Dsc, String Rsp_Dt, String Rsp_Tm, String Rqs_Jrnl_No, String Sys_Evt_Trace_Id) {
        this.Txn_Rsp_Inf = Txn_Rsp_Inf;
        this.Txn_Rsp_Cd_Dsc = Txn_Rsp_Cd_Dsc;
        this.Rsp_Dt = Rsp_Dt;
        this.Rsp_Tm = Rsp_Tm;
        this.Rqs_Jrnl_No = Rqs_Jrnl_No;
        this.Sys_Evt_Trace_Id = Sys_Evt_Trace_Id;
    }

    public void setRqs_Jrnl_No(String rqs_Jrnl_No) {
        Rqs_Jrnl_No = rqs_Jrnl_No;
    }

    public void setRsp_Dt(String rsp_Dt) {
        Rsp_Dt = rsp_Dt;
    }

    public void setRsp_Tm(String rsp_Tm) {
        Rsp_Tm = rsp_Tm;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void setSys_Evt_Trace_Id(String sys_Evt_Trace_Id) {
        Sys_Evt_Trace_Id = sys_Evt_Trace_Id;
    }

    public void setTxn_Rsp_Cd_Dsc(String txn_Rsp_Cd_Dsc) {
        Txn_Rsp_Cd_Dsc = txn_Rsp_Cd_Dsc;
    }

    public void setTxn_Rsp_Inf(String txn_Rsp_Inf) {
        Txn_Rsp_Inf = txn_Rsp_Inf;
    }

    @Override
    public String toString() {
        // Renders the six fields as quoted key-value text in braces; isSuccess is left out, and a
        // null field prints as 'null'.
        return  "{" +
                "Txn_Rsp_Inf:'" + Txn_Rsp_Inf + '\'' +
                ", Txn_Rsp_Cd_Dsc:'" + Txn_Rsp_Cd_Dsc + '\'' +
                ", Rsp_Dt:'" + Rsp_Dt + '\'' +
                ", Rsp_Tm:'" + Rsp_Tm + '\'' +
                ", Rqs_Jrnl_No:'" + Rqs_Jrnl_No + '\'' +
                ", Sys_Evt_Trace_Id:'" + Sys_Evt_Trace_Id + '\'' +
                '}';
    }
}
