package com.soldenex.bcwpigtradingplatform.callback;

/**
 * EventBus event. Posted when an order of a listing is confirmed, closed or reopened.
 */
public class OrderAffitmMessageEvent {
    private final String type;

    public OrderAffitmMessageEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
