package com.soldenex.bcwpigtradingplatform.callback;

/**
 * EventBus event. Posted when a supplier's goods change, so that the goods lists reload.
 */
public class CommodityAdminMessageEvent {
    private final String type;

    public CommodityAdminMessageEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
