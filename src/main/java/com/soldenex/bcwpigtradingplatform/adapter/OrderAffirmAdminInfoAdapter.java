/*
 * Binds each BiddingListBean as an admin's confirmation row, showing the customer and grade, a
 * time chosen by bid method, status, bid quantity and final price. The row has two input fields
 * for the confirmed quantity and unit price, which write typed values straight back into the bound
 * item. The order status decides which of four action buttons show and whether the fields can be
 * edited. A null status gets the same treatment as "10". Button clicks are registered as child
 * clicks, so the handling lives in whatever OnItemChildClickListener the owner sets on this
 * adapter.
 */
package com.soldenex.bcwpigtradingplatform.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.baseview.ExtendedEditText;
import com.soldenex.bcwpigtradingplatform.model.BiddingListBean;
import com.soldenex.bcwpigtradingplatform.utils.ConvertUtil;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderAffirmAdminInfoAdapter extends BaseQuickAdapter<BiddingListBean, BaseViewHolder> {
    public OrderAffirmAdminInfoAdapter(List<BiddingListBean> data) {
        super(R.layout.item_order_affirm_admin_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BiddingListBean item) {
        helper.getAdapterPosition();

        helper.setText(R.id.tv_title, NullUtil.nullToStr(item.getCustName()) + "-" + NullUtil.nullToStr(item.getCustGrade_v()));
        // Fixed-price entries show the order time; every other bid method shows the last bidder's
        // time.
        if ("fixed_price".equals(item.getBidWay())) {
            helper.setText(R.id.tv_time, NullUtil.nullToStr(item.getOrderTime()));
        } else {
            helper.setText(R.id.tv_time, NullUtil.nullToStr(item.getLastBidderTime()));
        }
        helper.setText(R.id.tv_dingdanzhuangtai, item.getOrderStatus_v());
        helper.setText(R.id.tv_jingpaishuliang, ConvertUtil.doubleToStr_noReserve(item.getPrepayNum()));
        helper.setText(R.id.tv_zuizongbaojia, ConvertUtil.doubleToStr00(item.getConfirmUnitPrice()));

        //取消关闭订单
        TextView tv_quxiaoguanbi = helper.getView(R.id.tv_quxiaoguanbi);
        //关闭订单
        TextView tv_guanbidingdan = helper.getView(R.id.tv_guanbidingdan);
        //取消确认订单
        TextView tv_quxiaoqueren = helper.getView(R.id.tv_quxiaoqueren);
        //确认订单
        TextView tv_querendingdan = helper.getView(R.id.tv_querendingdan);

        // All four buttons are hidden first, so the status switch below only has to turn on the
        // ones it needs, and recycled rows start clean.
        tv_quxiaoguanbi.setVisibility(View.GONE);
        tv_guanbidingdan.setVisibility(View.GONE);
        tv_quxiaoqueren.setVisibility(View.GONE);
        tv_querendingdan.setVisibility(View.GONE);

        // With BaseQuickAdapter, these registrations route taps on the four buttons to the
        // adapter's item-child click listener instead of handling them here.
        helper.addOnClickListener(R.id.tv_quxiaoguanbi);
        helper.addOnClickListener(R.id.tv_guanbidingdan);
        helper.addOnClickListener(R.id.tv_quxiaoqueren);
        helper.addOnClickListener(R.id.tv_querendingdan);

        ExtendedEditText editQuerenshuliang = helper.getView(R.id.edit_querenshuliang);
        ExtendedEditText editQuerendanjia = helper.getView(R.id.edit_querendanjia);

        // A watcher is attached only while the field has focus and cleared when focus leaves.
        // Typing therefore updates item.confirmNum, while the programmatic setText during a normal
        // binding does not fire it. Clearing also stops a new watcher from piling up on each focus
        // gain.
        editQuerenshuliang.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editQuerenshuliang.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            item.setConfirmNum(ConvertUtil.strToDouble(s.toString()));
                        }
                    });
                } else {
                    editQuerenshuliang.clearTextChangedListeners();
                }
            }
        });

        // Same focus-scoped pattern as the quantity field, but writing the confirmed unit price.
        editQuerendanjia.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editQuerendanjia.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            item.setConfirmUnitPrice(ConvertUtil.strToDouble(s.toString()));
                        }
                    });
                } else {
                    editQuerendanjia.clearTextChangedListeners();
                }
            }
        });

        // Both fields are filled from the item with doubleToStr_noReserve, so the editable price
        // uses a different formatter from the displayed final price above.
        editQuerenshuliang.setText(ConvertUtil.doubleToStr_noReserve(item.getConfirmNum()));
        editQuerendanjia.setText(ConvertUtil.doubleToStr_noReserve(item.getConfirmUnitPrice()));

        //输入框默认为不可编辑，只有确定订单状态下才可编辑
        editQuerenshuliang.setEnabled(false);
        editQuerendanjia.setEnabled(false);


        // A null status is treated exactly like "10": close and confirm buttons show and both
        // fields become editable.
        if (NullUtil.isNotNull(item.getOrderStatus())) {
            switch (item.getOrderStatus()) {
                case "10":
                    tv_guanbidingdan.setVisibility(View.VISIBLE);
                    tv_querendingdan.setVisibility(View.VISIBLE);

                    editQuerenshuliang.setEnabled(true);
                    editQuerendanjia.setEnabled(true);
                    break;
                // Statuses "60" and "20" both allow only cancelling the confirmation.
                case "60":
                    tv_quxiaoqueren.setVisibility(View.VISIBLE);
                    break;
                case "20":
                    tv_quxiaoqueren.setVisibility(View.VISIBLE);
                    break;
                case "30":
                    // In status "30", cancelling the confirmation is allowed only while
                    // getAdvanceFlag equals 0.
                    if (0L == item.getAdvanceFlag()) {
                        //没有付过定金
                        tv_quxiaoqueren.setVisibility(View.VISIBLE);
                    } else {
                        tv_quxiaoqueren.setVisibility(View.GONE);
                    }
                    break;
                // Status "40" and any unlisted status leave every button hidden and both fields
                // disabled.
                case "40":
                    break;
                case "50":
                    // Only status "50" offers undoing the close.
                    tv_quxiaoguanbi.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            tv_guanbidingdan.setVisibility(View.VISIBLE);
            tv_querendingdan.setVisibility(View.VISIBLE);

            editQuerenshuliang.setEnabled(true);
            editQuerendanjia.setEnabled(true);
        }
    }
}
