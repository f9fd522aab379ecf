/*
 * Holds one point of an order statistics chart: a time label with confirmed and delivered
 * quantities.
 */
package com.soldenex.bcwpigtradingplatform.model;

/**
 * 订单统计 图表时间表
 */
public class OrderChart {
    private String time;
    /**
     * Both quantities are boxed Float and may be null, so unboxing a null one into a float throws
     * NullPointerException.
     */
    private Float confirmNum;
    private Float deliveryNum;
    public String getTime() {
        return time;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public Float getConfirmNum() {
        return confirmNum;
    }
    public void setConfirmNum(Float confirmNum) {
        this.confirmNum = confirmNum;
    }
    public Float getDeliveryNum() {
        return deliveryNum;
    }
    public void setDeliveryNum(Float deliveryNum) {
        this.deliveryNum = deliveryNum;
    }
}
