package com.soldenex.bcwpigtradingplatform.callback;

/**
 * EventBus event. Posted by MainActivity when a bottom tab is selected.
 */
public class MainTabMessageEvent {
    private final int tab;

    public MainTabMessageEvent(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }
}
