/*
 * Binds AuctionOrder bids to rows of a bidding feed that shows a masked phone number instead of
 * the bidder's name. The auctions mode given at construction decides for the whole list whether
 * price and head count appear; only "mb" shows them. As in the full bid list, isSelf hides the
 * phone column and grade "lv3" shows the VIP badge.
 */
package com.soldenex.bcwpigtradingplatform.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.model.AuctionOrder;
import com.soldenex.bcwpigtradingplatform.utils.ConvertUtil;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AuctionDynamicAdapter extends BaseQuickAdapter<AuctionOrder, BaseViewHolder> {
    private final String auctions;
    private final Boolean isSelf;

    public AuctionDynamicAdapter(List<AuctionOrder> data, String auctions, Boolean isSelf) {
        super(R.layout.item_auctiondynamic, data);
        this.auctions = auctions;
        this.isSelf = isSelf;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AuctionOrder item) {
        int pos = helper.getAdapterPosition();
        // The first two characters are kept and eight asterisks added, so a number starting "13"
        // shows as "13********". A missing number gets a fixed all-masked placeholder.
        if(NullUtil.isNotNull( item.getCustTel())){
            helper.setText(R.id.tv_auction_phone, item.getCustTel().substring(0, 2) + "********");
        }else{
            helper.setText(R.id.tv_auction_phone, "1*********");
        }
        helper.setText(R.id.tv_auction_time, item.getBidderTime());
        ImageView img_vip=helper.getView(R.id.img_vip);
        if ("lv3".equals(item.getCustGrade())) {
            img_vip.setVisibility(View.VISIBLE);
        } else {
            img_vip.setVisibility(View.INVISIBLE);
        }
        TextView tv_auction_phone=helper.getView(R.id.tv_auction_phone);
        TextView tv_auction_money=helper.getView(R.id.tv_auction_money);
        TextView tv_auction_num=helper.getView(R.id.tv_auction_num);
        // This runs after the text is set, so with isSelf the masked number is written but not
        // shown.
        if (isSelf){
            tv_auction_phone.setVisibility(View.GONE);
        }else{
            tv_auction_phone.setVisibility(View.VISIBLE);
        }
        // Any mode other than "mb", null included, hides both price and count. Calling equals on
        // the literal keeps a null mode from throwing.
        if ("mb".equals(auctions)) {
            tv_auction_money.setVisibility(View.VISIBLE);
            tv_auction_num.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_auction_money, "￥" + ConvertUtil.doubleToStr00(item.getBidderUnitPrice()));
            helper.setText(R.id.tv_auction_num, ConvertUtil.doubleToStr_noReserve(item.getBidderNum()) + "头");
        } else {
            tv_auction_money.setVisibility(View.GONE);
            tv_auction_num.setVisibility(View.GONE);
        }
    }
}
