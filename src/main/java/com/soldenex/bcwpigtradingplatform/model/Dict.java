package com.soldenex.bcwpigtradingplatform.model;

/**
 * A dictionary entry: the label shown and the value sent; choose marks a ticked one.
 */
public class Dict {
    private String dictLabel;
    private String dictValue;
    private boolean choose;

    public String getDictLabel() {
        return dictLabel;
    }

    public void setDictLabel(String dictLabel) {
        this.dictLabel = dictLabel;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
