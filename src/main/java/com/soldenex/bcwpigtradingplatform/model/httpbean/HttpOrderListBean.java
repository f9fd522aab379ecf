package com.soldenex.bcwpigtradingplatform.model.httpbean;

import java.util.List;
import com.soldenex.bcwpigtradingplatform.model.Order;

/**
 * A page of orders.
 */
public class HttpOrderListBean extends HttpResultBean {
    private List<Order> data;

    public List<Order> getData() {
        return data;
    }

}
