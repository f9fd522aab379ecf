/*
 * Shared string constants for the protocol: field names such as Head and Data, response and error
 * codes, user-facing messages, and labels for request logging. They are declared in an interface,
 * so every field is implicitly public, static and final: any class can read them but none can
 * reassign them.
 */
package com.quariren.contact;

/** 协议字典 */
public interface ProtocolKeys{
    /**
     * Each protocol field name here is followed by a short second key, in pairs for equipment id,
     * MAC address and IP address, and again for the transaction mode description below.
     */
    String equipmentIdKey = "Eqmt_ID_No";
    String keyEquipmentId = "kfbein";
    String macAddressKey = "MAC_Adr";
    String keyMacAddress = "kfbma";
    String ipAddressKey = "IP_Adr";
    String keyIpAddress = "kfbia";
    String appNameKey = "APL_NM";
    String appVersionKey = "APP_VNo";
    String appSignatureKey = "APP_Sgn";
    String txnModeDescKey = "Txn_ModDsc";
    String keyTxnModeDesc = "kfbtmd";
    String txnRespCodeDescKey = "Txn_Rsp_Cd_Dsc";
    String sysRespCodeKey = "SYS_RESP_CODE";
    String sysRespDescKey = "SYS_RESP_DESC";
    String txnRespInfoKey = "Txn_Rsp_Inf";


    String sdkVersionKey = "SDK_VNo";
    String sdkSignatureKey = "SDK_Sgn";
    String signatureKey = "Sgn";
    String requestDateKey = "Rqs_Dt";
    String requestTimeKey = "Rqs_Tm";
    String responseDateKey = "Rsp_Dt";
    String responseTimeKey = "Rsp_Tm";
    String requestJournalNoKey = "Rqs_Jrnl_No";
    String sysEventTraceIdKey = "Sys_Evt_Trace_Id";
    String merchantIdKey = "Mrch_ID";

    String urlInfoArray = "URLInfArry";

    String defaultZeroId = "000000000000";

    String randomNumber = "Rndm_Num";

    /**
     * Holds the same text as txnRespCodeDescKey, and the next line holds the same text as
     * txnRespInfoKey, so each pair names one field.
     */
    String txnRespCodeDescKey2 = "Txn_Rsp_Cd_Dsc";
    String txnRespInfoKey2 = "Txn_Rsp_Inf";
    String headKey = "Head";
    String dataKey = "Data";
    String centerKey = "CntrKey";
    String syncKey = "SyncKey";
    String keyAppToken = "kfbat";
    String keyAppKey = "kfbak";
    String utf8Charset = "utf-8";
    String cookieKey = "Cookie";


    /**
     * The constant names leave out the prefix: CODE_0100003 holds an OPN code while the others
     * here hold SDK codes.
     */
    String CODE_0100003 ="OPN0100003";
    String CODE_0100002 ="SDK0100002";
    String CODE_0100005 ="SDK0100005";
    String  CODE_0200010 ="SDK0200010";
    String CODE_0200011 ="SDK0200011";

    String TLS = "TLS";
    String ZERO_CODE_6 = "000000";
    /**
     * Lower-case header name; HTTP header names compare case-insensitively.
     */
    String SET_COOKIE_HEADER = "set-cookie";
    String NINE_CODE_6 = "999999";


    String REDIRECTION = "Redirection";
    String DEVELOPER_AUTH_FAILED_MSG = "开发者认证失败";
    String CLIENT_ERROR ="Client Error";
    String SDK_REQUEST_JSON_FAILED_MSG = "SDK请求JSON构建失败";
    String DEVELOPER_VERIFIED_MSG = "验证开发者成功";
    String SUCCESS_TEXT = "success";

    String SDK_RESPONSE_PARSE_FAILED_MSG = "SDK响应数据解析失败";
    String UTF8_NAME = "UTF-8";
    String ISSUCCESS_KEY = "isSuccess";
    String SDK_SIGN_FAILED_MSG = "SDK验签失败";

    String SCRT_DATA_KEY = "ScrtData";
    String SCRT_SIGN_KEY =   "ScrtSgn";

    String SERVICE_TIMEOUT_MSG = "服务连接超时";
    String NETWORK_ERROR_MSG ="网络连接异常";

    String CODE_0000008 ="SDK0000008";
    String CODE_0000009 ="SDK0000009";
    String APP_ID_KEY = "APPID";
    String APP_KEY_NAME = "APP_Key";
    String APP_TOKEN_KEY = "APP_Token";
    String SCRT_KEY_NAME = "ScrtKey";



    /**
     * Each log label ends with a space, so a value appended directly stays apart.
     * REQUEST_TIME_LABEL ends with a colon instead, and MILLIS_UNIT is the unit text for the
     * duration that follows it.
     */
    String REQUEST_URL_LABEL = "_RequestUrl ";
    String REQUEST_PARAMS_LABEL = "_RequestParams ";
    String RESPONSE_CODE_LABEL = "_ResponseCode ";
    String RESPONSE_BODY_LABEL = "_ResponseBody ";
    String REQUEST_TIME_LABEL = "_RequestTime 耗时:";
    String MILLIS_UNIT = "毫秒";

    String SERVER_ERROR = "Server Error";


}
