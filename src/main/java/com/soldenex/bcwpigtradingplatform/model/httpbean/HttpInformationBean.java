package com.soldenex.bcwpigtradingplatform.model.httpbean;

import java.util.List;
import com.soldenex.bcwpigtradingplatform.model.Information;

/**
 * A page of news.
 */
public class HttpInformationBean extends HttpResultBean {
    private List<Information> data;

    public List<Information> getData() {
        return data;
    }

}
