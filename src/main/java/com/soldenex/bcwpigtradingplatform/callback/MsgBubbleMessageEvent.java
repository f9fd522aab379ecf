package com.soldenex.bcwpigtradingplatform.callback;

import com.soldenex.bcwpigtradingplatform.model.MsgBubbleBean;

/**
 * EventBus event. Posted by MainActivity with the unread counters.
 */
public class MsgBubbleMessageEvent {
    private final MsgBubbleBean data;

    public MsgBubbleMessageEvent(MsgBubbleBean data) {
        this.data = data;
    }

    public MsgBubbleBean getData() {
        return data;
    }
}
