package com.soldenex.bcwpigtradingplatform.callback;

/**
 * EventBus event. Posted with the keywords of a quotes search.
 */
public class MyAuctionSearchMessageEvent {
    private final String search;

    public MyAuctionSearchMessageEvent(String search) {
        this.search = search;
    }

    public String getSearch() {
        return search;
    }
}
