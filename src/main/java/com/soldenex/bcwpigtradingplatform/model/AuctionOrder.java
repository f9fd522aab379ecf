/*
 * Plain data holder for one bidder's cumulative bid on a business record. It keeps the bidder,
 * customer and record ids, the accumulated head count and unit price, the bid time, a change
 * remark and the changing person's name and phone. There are only getters and setters with no
 * checks, so each field keeps whatever was set or parsed into it.
 */
package com.soldenex.bcwpigtradingplatform.model;

public class AuctionOrder
{
    /**
     * The ids and times are primitive longs and read as 0 when absent. bidderNum and
     * bidderUnitPrice are boxed Doubles and stay null, so check them before unboxing.
     */
    private long custBidderId;//竞价人ID
    private long recordId;//业务ID
    private Double bidderNum;//累计竞价头数
    private Double bidderUnitPrice;//累计竞拍价格
    private String bidderTime;//累计竞价时间
    private String remark;//变更备注
    private String fdb;
    private String custName;//变更人
    private String custTel;//变更电话
    private long custId;
    /**
     * custGrade is a String here, while BiddingListBean types its field of the same name as
     * Object.
     */
    private String custGrade;
    private long times;

    public long getTimes()
    {
        return times;
    }

    public void setTimes(long times)
    {
        this.times = times;
    }

    public String getCustGrade()
    {
        return custGrade;
    }

    public void setCustGrade(String custGrade)
    {
        this.custGrade = custGrade;
    }

    public long getCustBidderId()
    {
        return custBidderId;
    }

    public void setCustBidderId(long custBidderId)
    {
        this.custBidderId = custBidderId;
    }

    public long getCustId()
    {
        return custId;
    }

    public void setCustId(long custId)
    {
        this.custId = custId;
    }

    public long getRecordId()
    {
        return recordId;
    }

    public void setRecordId(long recordId)
    {
        this.recordId = recordId;
    }

    public Double getBidderNum()
    {
        return bidderNum;
    }

    public void setBidderNum(Double bidderNum)
    {
        this.bidderNum = bidderNum;
    }

    public Double getBidderUnitPrice()
    {
        return bidderUnitPrice;
    }

    public void setBidderUnitPrice(Double bidderUnitPrice)
    {
        this.bidderUnitPrice = bidderUnitPrice;
    }

    public String getBidderTime()
    {
        return bidderTime;
    }

    public void setBidderTime(String bidderTime)
    {
        this.bidderTime = bidderTime;
    }

    public String getRemark()
    {
        return remark;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public String getFdb()
    {
        return fdb;
    }

    public void setFdb(String fdb)
    {
        this.fdb = fdb;
    }

    public String getCustName()
    {
        return custName;
    }

    public void setCustName(String custName)
    {
        this.custName = custName;
    }

    public String getCustTel()
    {
        return custTel;
    }

    public void setCustTel(String custTel)
    {
        this.custTel = custTel;
    }
}
