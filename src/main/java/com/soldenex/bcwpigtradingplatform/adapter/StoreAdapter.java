/*
 * BaseQuickAdapter calls convert for every bound row, which sets the title and attaches a tap that
 * starts ClassifyActivity with the store-mode flag and the row's deptId.
 */
package com.soldenex.bcwpigtradingplatform.adapter;

import android.content.Intent;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.activity.ClassifyActivity;
import com.soldenex.bcwpigtradingplatform.model.Store;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Company list: one row per company name; a tap lists that company's goods (ClassifyActivity in store mode).
 */
public class StoreAdapter extends BaseQuickAdapter<Store, BaseViewHolder> {

    public StoreAdapter(List<Store> data) {
        super(R.layout.item_store, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Store item) {
        helper.setText(R.id.tv_title, item.getDeptName());
        // The listener is set again on each bind and captures the item, so a recycled row opens
        // the company it now shows, not the earlier one.
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ClassifyActivity.class);
            intent.putExtra(ClassifyActivity.CLASSIFY, ClassifyActivity.CLASSIFY_STORE);
            intent.putExtra("deptId", item.getDeptId());
            mContext.startActivity(intent);
        });
    }
}
