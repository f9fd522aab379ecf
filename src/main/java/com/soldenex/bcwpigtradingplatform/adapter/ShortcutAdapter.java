/*
 * Binds each shortcut label string to a grid item, showing the label as text and choosing the icon
 * by matching that same string against a fixed set of labels.
 */
package com.soldenex.bcwpigtradingplatform.adapter;

import android.widget.ImageView;

import com.soldenex.bcwpigtradingplatform.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShortcutAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ShortcutAdapter(List<String> data) {
        super(R.layout.item_shortcut, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        ImageView imgIcon = helper.getView(R.id.img);
        helper.setText(R.id.tv_name, s);

        // The icon is chosen only by an exact match on the label text. For example, "订单确认" loads
        // ic_dingdanguanli. A label outside these seven cases loads nothing and leaves the
        // ImageView as it was, so renaming a label needs a matching case here.
        switch (s) {
            case "商品管理":
                Glide.with(mContext)
                        .load(R.mipmap.ic_shangpinguanli)
                        .into(imgIcon);
                break;
            case "订单确认":
                Glide.with(mContext)
                        .load(R.mipmap.ic_dingdanguanli)
                        .into(imgIcon);
                break;
            case "订货简报":
                Glide.with(mContext)
                        .load(R.mipmap.ic_dingdanjianbao)
                        .into(imgIcon);
                break;
            case "我的报价":
                Glide.with(mContext)
                        .load(R.mipmap.ic_hammer)
                        .into(imgIcon);
                break;
            case "意见反馈":
                Glide.with(mContext)
                        .load(R.mipmap.ic_yijianfankui)
                        .into(imgIcon);
                break;
            case "联系客服":
                Glide.with(mContext)
                        .load(R.mipmap.ic_lianxikefu)
                        .into(imgIcon);
                break;
            case "查看报价":
                Glide.with(mContext)
                        .load(R.mipmap.ic_chakanbaojia)
                        .into(imgIcon);
                break;
        }
    }
}
