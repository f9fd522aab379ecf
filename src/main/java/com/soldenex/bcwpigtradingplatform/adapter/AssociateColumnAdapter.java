/*
 * Binds each AssociateColumn record to a selectable row showing farmer name, selling date, batch
 * code, amount, average and total weight, and money received. Tapping a row flips the item's
 * mallstatus between 1 and 2 and rebinds the whole list. The selection is therefore kept on the
 * model objects rather than on the views, and the host can read it back from the data list.
 */
package com.soldenex.bcwpigtradingplatform.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.model.AssociateColumn;
import com.soldenex.bcwpigtradingplatform.utils.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AssociateColumnAdapter extends BaseQuickAdapter<AssociateColumn, BaseViewHolder> {

    public AssociateColumnAdapter(List<AssociateColumn> data) {
        super(R.layout.item_associate_colimn, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AssociateColumn item) {
        int pos = helper.getAdapterPosition();
        View checkView= helper.getView(R.id.bg_check_red);
        // Status 2 shows the red check and every other value hides it. Both branches are needed
        // because a recycled row may still show the previous item's check.
        if(item.getMallstatus()==2){//选中
            checkView.setVisibility(View.VISIBLE);
        } else {
            checkView.setVisibility(View.GONE);
        }
        RelativeLayout rl=helper.getView(R.id.rl);
        rl.setOnClickListener(view -> {
            // Only 1 moves to 2; any other value, 2 included, goes back to 1.
            if(item.getMallstatus()==1){
                item.setMallstatus(2);
            }else{
                item.setMallstatus(1);
            }
            // Rebinding every row redraws the check view from the updated status.
            notifyDataSetChanged();
        });

        // The arrow is a child click, so it is handled by the adapter's item-child listener and
        // not by the row toggle above.
        helper.addOnClickListener(R.id.ic_next);
        helper.setText(R.id.tv_name, item.getFarmername());
        helper.setText(R.id.tv_time, DateUtil.longDateToStrDate(item.getSellingdate()) );
        helper.setText(R.id.tv_contract, item.getBatchcode() );

        helper.setText(R.id.tv_shuliang, item.getSellingamount() );
        helper.setText(R.id.tv_junzhong, item.getSellingavgweight() );
        helper.setText(R.id.tv_zongliang, item.getSellingweight() );
        helper.setText(R.id.tv_shishoujine, item.getRealmoney() );

    }
}
