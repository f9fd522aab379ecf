package com.soldenex.bcwpigtradingplatform.callback;

/**
 * EventBus event. Posted when an order changes status ("50" = cancelled), so that the order lists reload.
 */
public class OrderMessageEvent {
    private final String type;

    public OrderMessageEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
