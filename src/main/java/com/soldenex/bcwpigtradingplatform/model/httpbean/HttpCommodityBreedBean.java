package com.soldenex.bcwpigtradingplatform.model.httpbean;

import java.util.List;
import com.soldenex.bcwpigtradingplatform.model.Classify;

/**
 * The breeds of a goods type.
 */
public class HttpCommodityBreedBean extends HttpResultBean {
    private List<Classify> data;

    public List<Classify> getData() {
        return data;
    }

}
