package com.soldenex.bcwpigtradingplatform.model.param;

/**
 * News list request body; createTime is the cursor.
 */
public class ParamInformationList {
    private String token;
    private String createTime;
    private String pageSize;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
