/*
 * Shows system messages in the item_msg layout with title, content, send time and a read or unread
 * label. The label is only computed for display, and nothing here changes the message.
 */
package com.soldenex.bcwpigtradingplatform.adapter;

import android.widget.TextView;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.model.Message;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MsgAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    public MsgAdapter(List<Message> list) {
        super(R.layout.item_msg, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        int position = helper.getAdapterPosition();
        helper.setText(R.id.tv_msg_title, NullUtil.nullToStr(item.getMessageHeader()));
        helper.setText(R.id.tv_msg_info, NullUtil.nullToStr(item.getMessageContent()));
        helper.setText(R.id.tv_msg_time, NullUtil.nullToStr(item.getSendMessageTime()));
        TextView readstatus = helper.getView(R.id.tv_readstatus);
        // Only the exact string "1" counts as read; null, "0" or any other value shows the unread
        // label.
        if ("1".equals(item.getReadStatus())) {
            readstatus.setText("已读");
        } else {
            readstatus.setText("未读");
        }
    }
}
