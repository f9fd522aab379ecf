package com.soldenex.bcwpigtradingplatform.model;

/**
 * A bid-result message.
 */
public class AuctionMessage {
    private String resultInfo;
    private String resultTime;
    private String readStatus;

    public String getResultInfo() {
        return resultInfo;
    }

    public String getResultTime() {
        return resultTime;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }
}
