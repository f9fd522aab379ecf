package com.soldenex.bcwpigtradingplatform.model;

/**
 * A cell of the home menu: its title and the count its badge shows.
 */
public class MenuBean {
    private final String title;
    private int num;

    public MenuBean(String title, int num) {
        this.title = title;
        this.num = num;
    }

    public String getTitle() {
        return title;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
