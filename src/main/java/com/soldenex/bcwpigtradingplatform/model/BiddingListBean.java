/*
 * Describes one row of a bidding list: how and when the bidder bid, the order the bid belongs to,
 * prepaid and confirmed quantities and prices, order status and the customer. Each field has a
 * matching getter and setter and no other logic. orderStatus and custGrade each have a separate _v
 * partner field of String type kept alongside them.
 */
package com.soldenex.bcwpigtradingplatform.model;

public class BiddingListBean
{
    /**
     * advanceFlag and orderId are boxed Longs and are null when unset. custBidderId, custId and
     * recordId are primitives and read as 0 instead.
     */
    private Long advanceFlag;
    private String bidWay;//竞价方式
    private String orderTime;//订单时间
    private long custBidderId;//竞价人ID
    private String bidderStatus;//竞价状态
    private Long orderId;//订单Id
    private String orderCode;//订单号
    private String firstBidderTime;//首次竞价时间
    private String lastBidderTime;//最后竞价时间
    /**
     * The prepaid figures sit apart from the confirmed ones below, so both the advance and the
     * final values are available. All six are boxed Doubles and may be null, so check before
     * unboxing.
     */
    private Double prepayNum;//预付货物头数
    private Double prepayOneWeight;//预付每头重量
    private Double prepayUnitPrice;//预付每kg价钱
    private Double confirmNum;//确认货物头数
    private Double confirmOneWeight;//确认每头重量
    private Double confirmUnitPrice;//确认每kg价钱
    private String orderStatus;//订单状态
    private String orderStatus_v;
    private long custId;
    private String custName;
    private String custGrade_v;
    /**
     * Typed Object, so its runtime type is whatever was assigned or parsed. A caller needing a
     * specific type must check and cast, whereas custGrade_v is always a String.
     */
    private Object custGrade;
    private long recordId;
    /**
     * Boxed Double like the price fields. Compare values with equals or after unboxing, because ==
     * on two Double objects compares references.
     */
    private Double deptId;

    public String getOrderTime()
    {
        return orderTime;
    }

    public void setOrderTime(String orderTime)
    {
        this.orderTime = orderTime;
    }

    public Long getAdvanceFlag()
    {
        return advanceFlag;
    }

    public void setAdvanceFlag(Long advanceFlag)
    {
        this.advanceFlag = advanceFlag;
    }

    public String getBidWay()
    {
        return bidWay;
    }

    public void setBidWay(String bidWay)
    {
        this.bidWay = bidWay;
    }

    public long getCustBidderId()
    {
        return custBidderId;
    }

    public void setCustBidderId(long custBidderId)
    {
        this.custBidderId = custBidderId;
    }

    public String getBidderStatus()
    {
        return bidderStatus;
    }

    public void setBidderStatus(String bidderStatus)
    {
        this.bidderStatus = bidderStatus;
    }

    public Long getOrderId()
    {
        return orderId;
    }

    public void setOrderId(Long orderId)
    {
        this.orderId = orderId;
    }

    public String getOrderCode()
    {
        return orderCode;
    }

    public void setOrderCode(String orderCode)
    {
        this.orderCode = orderCode;
    }

    public String getFirstBidderTime()
    {
        return firstBidderTime;
    }

    public void setFirstBidderTime(String firstBidderTime)
    {
        this.firstBidderTime = firstBidderTime;
    }

    public String getLastBidderTime()
    {
        return lastBidderTime;
    }

    public void setLastBidderTime(String lastBidderTime)
    {
        this.lastBidderTime = lastBidderTime;
    }

    public Double getPrepayNum()
    {
        return prepayNum;
    }

    public void setPrepayNum(Double prepayNum)
    {
        this.prepayNum = prepayNum;
    }

    public Double getPrepayOneWeight()
    {
        return prepayOneWeight;
    }

    public void setPrepayOneWeight(Double prepayOneWeight)
    {
        this.prepayOneWeight = prepayOneWeight;
    }

    public Double getPrepayUnitPrice()
    {
        return prepayUnitPrice;
    }

    public void setPrepayUnitPrice(Double prepayUnitPrice)
    {
        this.prepayUnitPrice = prepayUnitPrice;
    }

    public Double getConfirmNum()
    {
        return confirmNum;
    }

    public void setConfirmNum(Double confirmNum)
    {
        this.confirmNum = confirmNum;
    }

    public Double getConfirmOneWeight()
    {
        return confirmOneWeight;
    }

    public void setConfirmOneWeight(Double confirmOneWeight)
    {
        this.confirmOneWeight = confirmOneWeight;
    }

    public Double getConfirmUnitPrice()
    {
        return confirmUnitPrice;
    }

    public void setConfirmUnitPrice(Double confirmUnitPrice)
    {
        this.confirmUnitPrice = confirmUnitPrice;
    }

    public String getOrderStatus()
    {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus)
    {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatus_v()
    {
        return orderStatus_v;
    }

    public void setOrderStatus_v(String orderStatus_v)
    {
        this.orderStatus_v = orderStatus_v;
    }

    public long getCustId()
    {
        return custId;
    }

    public void setCustId(long custId)
    {
        this.custId = custId;
    }

    public String getCustName()
    {
        return custName;
    }

    public void setCustName(String custName)
    {
        this.custName = custName;
    }

    public String getCustGrade_v()
    {
        return custGrade_v;
    }

    public void setCustGrade_v(String custGrade_v)
    {
        this.custGrade_v = custGrade_v;
    }

    /**
     * Returns the stored Object as it is, without any conversion.
     */
    public Object getCustGrade()
    {
        return custGrade;
    }

    public void setCustGrade(Object custGrade)
    {
        this.custGrade = custGrade;
    }

    public long getRecordId()
    {
        return recordId;
    }

    public void setRecordId(long recordId)
    {
        this.recordId = recordId;
    }

    public Double getDeptId()
    {
        return deptId;
    }

    public void setDeptId(Double deptId)
    {
        this.deptId = deptId;
    }
}
