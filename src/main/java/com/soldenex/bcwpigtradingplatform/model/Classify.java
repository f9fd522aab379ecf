package com.soldenex.bcwpigtradingplatform.model;

/**
 * A breed in the breed list; choose marks the selected one.
 */
public class Classify extends GoodsBreed {
    private boolean choose;

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
