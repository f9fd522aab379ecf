/*
 * Wraps a list of SearchRecord under a property named json. The list stays null until it is set.
 */
package com.soldenex.bcwpigtradingplatform.model;

import java.util.List;

public class SearchRecordJson {
    private List<SearchRecord> json;

    public List<SearchRecord> getJson() {
        return json;
    }

    public void setJson(List<SearchRecord> json) {
        this.json = json;
    }
}
