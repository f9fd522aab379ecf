/*
 * Shows each past search record as a single text row, taken from the map's "label" entry.
 */
package com.soldenex.bcwpigtradingplatform.adapter;

import com.soldenex.bcwpigtradingplatform.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

public class SearchRecordAdapter extends BaseQuickAdapter<HashMap<String, String>, BaseViewHolder> {

    public SearchRecordAdapter(List<HashMap<String, String>> data) {
        super(R.layout.item_searchrecord, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HashMap<String, String> item) {
        helper.getAdapterPosition();

        // A map without a "label" key yields null from HashMap.get, and that null is passed to
        // setText.
        helper.setText(R.id.tv, item.get("label"));
    }
}
