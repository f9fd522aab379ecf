package com.soldenex.bcwpigtradingplatform.model.httpbean;

import com.soldenex.bcwpigtradingplatform.model.Order;

/**
 * One order in full.
 */
public class HttpOrderDetaisBean extends HttpResultBean {
    private Order data;

    public Order getData() {
        return data;
    }

}
