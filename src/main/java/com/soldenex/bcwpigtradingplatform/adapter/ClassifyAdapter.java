/*
 * Renders a category list from Classify items. The chosen row gets the marker bar, main-color text
 * and a white background. Every other row gets title-colored text on gray.
 */
package com.soldenex.bcwpigtradingplatform.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.model.Classify;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ClassifyAdapter extends BaseQuickAdapter<Classify, BaseViewHolder> {

    public ClassifyAdapter(List<Classify> data) {
        super(R.layout.item_classify, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Classify item) {
        int pos = helper.getAdapterPosition();

        helper.setText(R.id.tv_classify, item.getGoodsBreed_v() );
        View v_choose = helper.getView(R.id.v_choose);
        LinearLayout ll_choose = helper.getView(R.id.ll_choose);
        TextView tv_classify = helper.getView(R.id.tv_classify);
        // This adapter only reads the flag and sets no click handler. The flag must be changed on
        // the items, and the list refreshed, for the look to change.
        if (item.isChoose()) {
            v_choose.setVisibility(View.VISIBLE);
            tv_classify.setTextColor(mContext.getResources().getColor(R.color.maincolor));
            ll_choose.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            v_choose.setVisibility(View.GONE);
            tv_classify.setTextColor(mContext.getResources().getColor(R.color.colorTextTitle));
            ll_choose.setBackgroundColor(mContext.getResources().getColor(R.color.color_bg_gray));
        }
    }
}
