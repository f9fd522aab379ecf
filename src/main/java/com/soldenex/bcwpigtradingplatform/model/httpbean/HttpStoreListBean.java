package com.soldenex.bcwpigtradingplatform.model.httpbean;

import java.util.List;
import com.soldenex.bcwpigtradingplatform.model.Store;

/**
 * A page of companies.
 */
public class HttpStoreListBean extends HttpResultBean {
    private List<Store> data;

    public List<Store> getData() {
        return data;
    }

}
