package com.soldenex.bcwpigtradingplatform.callback;

/**
 * EventBus event. Posted with the keywords of an orders search.
 */
public class MyOrderSearchMessageEvent {
    private final String search;

    public MyOrderSearchMessageEvent(String search) {
        this.search = search;
    }

    public String getSearch() {
        return search;
    }
}
