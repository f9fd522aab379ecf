package com.soldenex.bcwpigtradingplatform.model;

/**
 * One entry of the search history.
 */
public class SearchRecord {
    private String searchText;

    public SearchRecord(String searchText) {
        this.searchText = searchText;
    }

    public String getSearchText() {
        return searchText;
    }
}
