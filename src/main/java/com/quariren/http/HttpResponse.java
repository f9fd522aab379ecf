/*
 * Carries one request's outcome: status, body, error text, and a success flag that starts false
 * unless the constructor sets it. responseCode holds either an HTTP status such as "200" or, after
 * setErrorResult, an SDK error code such as SDK0000009.
 */
package com.quariren.http;

/**
 * 请求网络后返回属性
 */
public class HttpResponse {
    //请求返回状态码
    private String responseCode;

    //请求返回结果内容
    private String responseBody;

    //返回错误信息
    private String responseErrorMsg;

    //错误详细信息
    private String errorDetail;

    //是否成功
    private boolean success;

    public HttpResponse() {
    }
    public HttpResponse(boolean b) {
        this.success = b;
    }

    public String getResponseBody() {
        return responseBody;
    }
    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }


    /**
     * Overwrites responseCode, so the HTTP status is lost once an error code is stored.
     */
    public void setErrorResult(String responseCode, String responseErrorMsg) {
        this.responseCode = responseCode;
        this.responseErrorMsg = responseErrorMsg;
    }
    public void setSuccess(boolean success) {
        this.success = success;
    }


    public String getResponseCode() {
        return responseCode;
    }
    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * The only way to set errorDetail; it also replaces responseErrorMsg.
     */
    public void setErrorDetails(String responseErrorMsg, String errorDetail) {
        this.responseErrorMsg = responseErrorMsg;
        this.errorDetail = errorDetail;
    }

    public String getResponseErrorMsg() {
        return responseErrorMsg;
    }
    public void setResponseErrorMsg(String responseErrorMsg) {
        this.responseErrorMsg = responseErrorMsg;
    }

    public boolean isSuccess() {
        return success;
    }


    /**
     * errorDetail is left out of this text.
     */
    @Override
    public String toString() {
        return "NetResponseAttr{" +
                "responseCode='" + responseCode + '\'' +
                ", responseBody='" + responseBody + '\'' +
                ", responseErrorMsg='" + responseErrorMsg + '\'' +
                ", isSuccess=" + success +
                '}';
    }
}
