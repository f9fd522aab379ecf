package com.soldenex.bcwpigtradingplatform.model;

/**
 * Unread exclusive goods of one big type.
 */
public class GoodsBigTypeUnreadNumBean {
    private String goodsBigType;
    private int unreadNum;

    public String getGoodsBigType() {
        return goodsBigType;
    }

    public void setGoodsBigType(String goodsBigType) {
        this.goodsBigType = goodsBigType;
    }

    public int getUnreadNum() {
        return unreadNum;
    }
}
