package com.soldenex.bcwpigtradingplatform.model.httpbean;

import java.util.List;
import com.soldenex.bcwpigtradingplatform.model.Message;

/**
 * A page of messages.
 */
public class HttpMsgListBean extends HttpResultBean {
    private List<Message> data;

    public List<Message> getData() {
        return data;
    }

}
