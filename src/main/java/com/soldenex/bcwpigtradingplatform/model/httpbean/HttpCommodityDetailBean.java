package com.soldenex.bcwpigtradingplatform.model.httpbean;

import com.soldenex.bcwpigtradingplatform.model.Commodity;

/**
 * One listing in full.
 */
public class HttpCommodityDetailBean extends HttpResultBean {
    private Commodity data;

    public Commodity getData() {
        return data;
    }

}
