package com.soldenex.bcwpigtradingplatform.model.httpbean;

import com.soldenex.bcwpigtradingplatform.model.MsgBubbleBean;

/**
 * The unread counters.
 */
public class HttpMsgBubbleBean extends HttpResultBean {
    private MsgBubbleBean data;

    public MsgBubbleBean getData() {
        return data;
    }

}
