package com.soldenex.bcwpigtradingplatform.model.param;

import java.util.List;
import com.soldenex.bcwpigtradingplatform.model.BiddingListBean;
import com.soldenex.bcwpigtradingplatform.model.Commodity;

/**
 * A listing with its orders (fixed price) or bids; sent back with one row and an operation.
 */
public class OrderAffirmAdminInfo {
    private String token;
    private Commodity goodsRecord;
    private String operationType;
    private List<BiddingListBean> fixedPriceList;
    private List<BiddingListBean> biddingList;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Commodity getGoodsRecord() {
        return goodsRecord;
    }

    public void setGoodsRecord(Commodity goodsRecord) {
        this.goodsRecord = goodsRecord;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public List<BiddingListBean> getFixedPriceList() {
        return fixedPriceList;
    }

    public void setFixedPriceList(List<BiddingListBean> fixedPriceList) {
        this.fixedPriceList = fixedPriceList;
    }

    public List<BiddingListBean> getBiddingList() {
        return biddingList;
    }

    public void setBiddingList(List<BiddingListBean> biddingList) {
        this.biddingList = biddingList;
    }
}
