package com.soldenex.bcwpigtradingplatform.model.httpbean;

import com.soldenex.bcwpigtradingplatform.model.AuctionOrder;

/**
 * A bid-feed frame: code 200 is an accepted bid, any other a refusal for data's bidder.
 */
public class SocketAuctionOrderBean extends HttpResultBean {
    private AuctionOrder data;

    public AuctionOrder getData() {
        return data;
    }

}
