/*
 * Holds three unread indicators: the message count, the bidder result count and a list of per
 * goods big type entries, each with a getter and setter.
 */
package com.soldenex.bcwpigtradingplatform.model;

import java.util.List;

public class MsgBubbleBean
{

    /**
     * The two int counts read as 0 when unset. The list stays null until set, so check it before
     * iterating.
     */
    private int messageUnreadNum;//未读消息数
    private int bidderResultUnreadNum;//未读竞价失败和尾货成功
    private List<GoodsBigTypeUnreadNumBean> goodsBigTypeUnreadNum;//专属货源

    public int getMessageUnreadNum()
    {
        return messageUnreadNum;
    }

    public void setMessageUnreadNum(int messageUnreadNum)
    {
        this.messageUnreadNum = messageUnreadNum;
    }

    public int getBidderResultUnreadNum()
    {
        return bidderResultUnreadNum;
    }

    public void setBidderResultUnreadNum(int bidderResultUnreadNum)
    {
        this.bidderResultUnreadNum = bidderResultUnreadNum;
    }

    public List<GoodsBigTypeUnreadNumBean> getGoodsBigTypeUnreadNum()
    {
        return goodsBigTypeUnreadNum;
    }

    public void setGoodsBigTypeUnreadNum(List<GoodsBigTypeUnreadNumBean> goodsBigTypeUnreadNum)
    {
        this.goodsBigTypeUnreadNum = goodsBigTypeUnreadNum;
    }
}
