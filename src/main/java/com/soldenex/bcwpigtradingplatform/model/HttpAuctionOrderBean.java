package com.soldenex.bcwpigtradingplatform.model;

import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpResultBean;
import java.util.List;

/**
 * All bids and the user's own bids on one listing.
 */
public class HttpAuctionOrderBean extends HttpResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * data1 = all bids, data2 = the user's bids.
     */
    public static class DataBean {
        private Double vipSumPrice;
        private Double maxPrice;
        private List<AuctionOrder> data1;
        private List<AuctionOrder> data2;

        public Double getVipSumPrice() {
            return vipSumPrice;
        }

        public Double getMaxPrice() {
            return maxPrice;
        }

        public List<AuctionOrder> getData1() {
            return data1;
        }

        public List<AuctionOrder> getData2() {
            return data2;
        }
    }
}
