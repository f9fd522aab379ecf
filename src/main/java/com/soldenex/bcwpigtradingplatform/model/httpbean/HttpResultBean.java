package com.soldenex.bcwpigtradingplatform.model.httpbean;

/**
 * Response envelope shared by every call: code 200 is success, msg is the server's text.
 */
public class HttpResultBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
