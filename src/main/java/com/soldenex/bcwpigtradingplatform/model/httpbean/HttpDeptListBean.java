package com.soldenex.bcwpigtradingplatform.model.httpbean;

import java.util.List;
import com.soldenex.bcwpigtradingplatform.model.Dept;

/**
 * The companies.
 */
public class HttpDeptListBean extends HttpResultBean {
    private List<Dept> data;

    public List<Dept> getData() {
        return data;
    }

}
