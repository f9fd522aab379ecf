package com.soldenex.bcwpigtradingplatform.model.httpbean;

import java.util.List;
import com.soldenex.bcwpigtradingplatform.model.Commodity;

/**
 * A page of goods.
 */
public class HttpCommodityBean extends HttpResultBean {
    private List<Commodity> data;

    public List<Commodity> getData() {
        return data;
    }

}
