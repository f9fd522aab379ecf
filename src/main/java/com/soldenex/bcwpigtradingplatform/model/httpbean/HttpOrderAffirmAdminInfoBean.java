package com.soldenex.bcwpigtradingplatform.model.httpbean;

import com.soldenex.bcwpigtradingplatform.model.param.OrderAffirmAdminInfo;

/**
 * One listing with the orders or bids to confirm.
 */
public class HttpOrderAffirmAdminInfoBean extends HttpResultBean {
    private OrderAffirmAdminInfo data;

    public OrderAffirmAdminInfo getData() {
        return data;
    }

}
