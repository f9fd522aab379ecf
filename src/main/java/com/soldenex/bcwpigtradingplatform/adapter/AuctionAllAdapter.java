/*
 * Binds AuctionOrder bids to rows showing the bidder's customer name, bid time, unit price and
 * head count. The isSelf flag passed at construction applies to every row: when true, the name
 * column is hidden. A VIP badge appears only for customer grade "lv3". Price and count are always
 * shown, whatever auction mode the adapter was given.
 */
package com.soldenex.bcwpigtradingplatform.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.model.AuctionOrder;
import com.soldenex.bcwpigtradingplatform.utils.ConvertUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AuctionAllAdapter extends BaseQuickAdapter<AuctionOrder, BaseViewHolder> {
    private final String auctions;
    private final Boolean isSelf;

    public AuctionAllAdapter(List<AuctionOrder> data, String auctions, Boolean isSelf) {
        super(R.layout.item_auction_all, data);
        this.auctions = auctions;
        this.isSelf = isSelf;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AuctionOrder item) {
        int pos = helper.getAdapterPosition();
        helper.setText(R.id.tv_auction_phone, item.getCustName());
        helper.setText(R.id.tv_auction_time, item.getBidderTime());
        ImageView img_vip=helper.getView(R.id.img_vip);
        // INVISIBLE rather than GONE keeps the badge's space, so rows with and without it stay
        // aligned.
        if ("lv3".equals(item.getCustGrade())) {
            img_vip.setVisibility(View.VISIBLE);
        } else {
            img_vip.setVisibility(View.INVISIBLE);
        }
        TextView tv_auction_phone=helper.getView(R.id.tv_auction_phone);
        TextView tv_auction_money=helper.getView(R.id.tv_auction_money);
        TextView tv_auction_num=helper.getView(R.id.tv_auction_num);
        // Visibility is set on every bind because recycled rows keep whatever the previous item
        // left.
        if (isSelf){
            tv_auction_phone.setVisibility(View.GONE);
        }else{
            tv_auction_phone.setVisibility(View.VISIBLE);
        }
        tv_auction_money.setVisibility(View.VISIBLE);
        tv_auction_num.setVisibility(View.VISIBLE);
        // The price is formatted by doubleToStr00 with a ￥ prefix. The count goes through
        // doubleToStr_noReserve and gets the 头 (head) suffix.
        helper.setText(R.id.tv_auction_money, "￥" + ConvertUtil.doubleToStr00(item.getBidderUnitPrice()));
        helper.setText(R.id.tv_auction_num, ConvertUtil.doubleToStr_noReserve(item.getBidderNum()) + "头");
    }
}
