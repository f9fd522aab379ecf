/*
 * Shows auction result notices in the same item_msg layout as plain messages, with a fixed title,
 * the result info and time, and a status label.
 */
package com.soldenex.bcwpigtradingplatform.adapter;

import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.model.AuctionMessage;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MsgAuctionAdapter extends BaseQuickAdapter<AuctionMessage, BaseViewHolder> {

    public MsgAuctionAdapter(List<AuctionMessage> list) {
        super(R.layout.item_msg, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuctionMessage item) {
        helper.setText(R.id.tv_msg_title, "报价结果通知");
        helper.setText(R.id.tv_msg_info, NullUtil.nullToStr(item.getResultInfo()));
        helper.setText(R.id.tv_msg_time, NullUtil.nullToStr(item.getResultTime()));
        TextView readstatus = helper.getView(R.id.tv_readstatus);
        // "1" means the notice has already been read; any other value, including null, takes the
        // second branch.
        if ("1".equals(item.getReadStatus())) {
            readstatus.setText("已读");
        } else {
            readstatus.setText("已读");
            // A single 2000 ms fade from fully transparent to opaque plays on the status label
            // when an unread notice is bound.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(2000);
            alphaAnimation.setRepeatCount(0);
            readstatus.startAnimation(alphaAnimation);
            // Marks the in-memory item as read. Rebinding the same item after scrolling then takes
            // the first branch and does not replay the fade.
            item.setReadStatus("1");
        }
    }
}
