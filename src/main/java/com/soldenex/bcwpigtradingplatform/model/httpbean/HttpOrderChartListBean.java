package com.soldenex.bcwpigtradingplatform.model.httpbean;

import java.util.List;
import com.soldenex.bcwpigtradingplatform.model.OrderChart;

/**
 * The order chart's points.
 */
public class HttpOrderChartListBean extends HttpResultBean {
    private List<OrderChart> data;

    public List<OrderChart> getData() {
        return data;
    }

}
