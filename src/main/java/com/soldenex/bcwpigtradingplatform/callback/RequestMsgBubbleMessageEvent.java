package com.soldenex.bcwpigtradingplatform.callback;

/**
 * EventBus event. Asks MainActivity to fetch the unread counters again.
 */
public class RequestMsgBubbleMessageEvent {
    private final String type;

    public RequestMsgBubbleMessageEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
