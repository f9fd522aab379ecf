/*
 * The banner library asks onCreateHolder for a row inflated from banner_title and onBindView for
 * each position, which copies only the item's title into the holder.
 */
package com.soldenex.bcwpigtradingplatform.adapter;

import android.view.ViewGroup;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.baseview.viewholder.TitleHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * Vertical text banner of the home page: one title line per item.
 */
public class TopLineAdapter extends BannerAdapter<DataBean, TitleHolder> {

    public TopLineAdapter(List<DataBean> data) {
        super(data);
    }

    @Override
    public TitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new TitleHolder(BannerUtils.getView(parent, R.layout.banner_title));
    }

    @Override
    public void onBindView(TitleHolder holder, DataBean data, int position, int size) {
        // A null title, as from a picture item, leaves the line blank.
        holder.title.setText(data.title);
    }
}
