/*
 * Shows Dict entries as multiple-choice chips. Each chip shows its dictionary label, and its
 * background and text color follow the item's choose flag. Tapping a chip flips the flag on the
 * model and rebinds the list, so the chosen set is read back from the data.
 */
package com.soldenex.bcwpigtradingplatform.adapter;

import android.view.View;
import android.widget.TextView;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.model.Dict;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CheckItemAdapter extends BaseQuickAdapter<Dict, BaseViewHolder> {


    public CheckItemAdapter(List<Dict> data) {
        super(R.layout.item_remediation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Dict item) {
        TextView tv_remediation = (TextView) helper.itemView.findViewById(R.id.tv_remediation);
        tv_remediation.setText(item.getDictLabel());
        // The flag is captured at bind time. It stays correct because every click rebinds all
        // rows, so the flag is read again before the next click.
        final boolean isChoose = item.isChoose();
        if (isChoose) {
            tv_remediation.setBackgroundResource(R.drawable.shape_layout_multiple_p);
            tv_remediation.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tv_remediation.setBackgroundResource(R.drawable.shape_layout_multiple_n);
            tv_remediation.setTextColor(mContext.getResources().getColor(R.color.color_text_info_black));
        }
        tv_remediation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isChoose) {
                    item.setChoose(false);
                } else {
                    item.setChoose(true);
                }
                // Redrawing every chip repaints this one and also refreshes the flag captured by
                // its listener.
                notifyDataSetChanged();
            }
        });


    }
}
