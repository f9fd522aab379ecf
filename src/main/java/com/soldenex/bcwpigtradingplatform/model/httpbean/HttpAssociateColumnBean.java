package com.soldenex.bcwpigtradingplatform.model.httpbean;

import java.util.List;
import com.soldenex.bcwpigtradingplatform.model.AssociateColumn;

/**
 * The outbound records of an order.
 */
public class HttpAssociateColumnBean extends HttpResultBean {
    private List<AssociateColumn> data;

    public List<AssociateColumn> getData() {
        return data;
    }

}
