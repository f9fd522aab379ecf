/*
 * Binds each home menu entry to item_homemenu: its title, a count badge, and an icon picked by
 * exact match on the title text. The click listener matches the same title text again to decide
 * which screen to open. The title therefore acts as the key for both icon and destination, and a
 * new entry needs a case in both switches. A click on the company entry also checks the stored
 * identity type before opening the store list.
 */
package com.soldenex.bcwpigtradingplatform.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.activity.AuctionHallBubbleActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.ClassifyActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.StoreListActivity;
import com.soldenex.bcwpigtradingplatform.model.MenuBean;
import com.soldenex.bcwpigtradingplatform.utils.ToastUtil;
import com.soldenex.bcwpigtradingplatform.utils.UserSharedprefenceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Every row uses the one item_homemenu layout, and the data list is handed to the base class as
 * given.
 */
public class HomeMenuAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {
    /**
     * Kept for the click handler, which reads the identity type when the item is tapped rather
     * than when it is bound.
     */
    private final UserSharedprefenceUtil userSharedprefenceUtil;

    public HomeMenuAdapter(List<MenuBean> data) {
        super(R.layout.item_homemenu, data);
        userSharedprefenceUtil = UserSharedprefenceUtil.GetInstance(mContext);
    }

    @Override
    protected void convert(BaseViewHolder holder, final MenuBean item) {
        holder.setText(R.id.tv_menu, item.getTitle());
        TextView tvTitle = holder.getView(R.id.tv_menu);
        TextView tv_bubble = holder.getView(R.id.tv_bubble);
        // The badge shows the raw count: num 3 shows "3". A zero or negative count hides the badge
        // with GONE, so it takes no space.
        if (item.getNum() > 0) {
            tv_bubble.setVisibility(View.VISIBLE);
            tv_bubble.setText(item.getNum() + "");
        } else {
            tv_bubble.setVisibility(View.GONE);
        }
        ImageView imageView = holder.getView(R.id.iv_menu);
        // A switch on a String calls hashCode, so a null title throws NullPointerException here,
        // and titles must be non-null. Each matched case sets both views VISIBLE because a
        // recycled row may last have shown an empty-title entry that hid them.
        switch (item.getTitle()) {
            case "买种猪":
                tvTitle.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                holder.setImageResource(R.id.iv_menu, R.mipmap.ic_zhongzhu);
                break;
            case "买生猪":
                tvTitle.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                holder.setImageResource(R.id.iv_menu, R.mipmap.ic_shengzhu);
                break;
            case "买白条":
                tvTitle.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                holder.setImageResource(R.id.iv_menu, R.mipmap.ic_baitiao);
                break;
            case "买仔猪":
                tvTitle.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                holder.setImageResource(R.id.iv_menu, R.mipmap.ic_zizhu);
                break;
            case "生猪":
                tvTitle.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                holder.setImageResource(R.id.iv_menu, R.mipmap.ic_shengzhu);
                break;
            case "肉鸭":
                tvTitle.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                holder.setImageResource(R.id.iv_menu, R.mipmap.ic_rouya);
                break;
            case "肉鸡":
                tvTitle.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                holder.setImageResource(R.id.iv_menu, R.mipmap.ic_rouji);
                break;
            case "鸡蛋":
                tvTitle.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                holder.setImageResource(R.id.iv_menu, R.mipmap.ic_jidan);
                break;
            case "公司":
                tvTitle.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                holder.setImageResource(R.id.iv_menu, R.mipmap.ic_dianpu);
                break;
            case "报价大厅":
                tvTitle.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                holder.setImageResource(R.id.iv_menu, R.mipmap.ic_jingpaidating);
                break;
            // An empty title hides both text and icon, leaving a blank cell. The click listener
            // below has no case for it, so tapping it does nothing.
            case "":
                tvTitle.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                break;
        }
        // Set again on every bind, so a recycled row always routes by the item it currently shows.
        // The lambda captures item, which is why that parameter is final.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent();
            switch (item.getTitle()) {
                // All category entries open the same ClassifyActivity and differ only by the
                // classify extra; this first title sends classify1.
                case "买种猪":
                    intent.setClass(mContext, ClassifyActivity.class);
                    intent.putExtra("classify", "classify1");
                    mContext.startActivity(intent);
                    break;
                case "买仔猪":
                    intent.setClass(mContext, ClassifyActivity.class);
                    intent.putExtra("classify", "classify2");
                    mContext.startActivity(intent);
                    break;
                case "买白条":
                    intent.setClass(mContext, ClassifyActivity.class);
                    intent.putExtra("classify", "classify4");
                    mContext.startActivity(intent);
                    break;
                // Two titles fall through to the same classify3 extra, matching the icon they
                // share above.
                case "买生猪":
                case "生猪":
                    intent.setClass(mContext, ClassifyActivity.class);
                    intent.putExtra("classify", "classify3");
                    mContext.startActivity(intent);
                    break;
                case "肉鸡":
                    intent.setClass(mContext, ClassifyActivity.class);
                    intent.putExtra("classify", "classify5");
                    mContext.startActivity(intent);
                    break;
                case "肉鸭":
                    intent.setClass(mContext, ClassifyActivity.class);
                    intent.putExtra("classify", "classify6");
                    mContext.startActivity(intent);
                    break;
                case "鸡蛋":
                    intent.setClass(mContext, ClassifyActivity.class);
                    intent.putExtra("classify", "classify7");
                    mContext.startActivity(intent);
                    break;
                // Passes the badge count along, so the auction hall screen receives the same
                // number shown on the menu.
                case "报价大厅":
                    intent.setClass(mContext, AuctionHallBubbleActivity.class);
                    intent.putExtra("num",item.getNum());
                    mContext.startActivity(intent);
                    break;
                case "公司":
                    // An identity type of "0" shows an error toast with the hide_msg string
                    // instead of navigating. Any other value, including null, opens
                    // StoreListActivity.
                    if ("0".equals(userSharedprefenceUtil.getIdentityType())) {
                        ToastUtil.showError(mContext, mContext.getString(R.string.hide_msg));
                    } else {
                        intent.setClass(mContext, StoreListActivity.class);
                        mContext.startActivity(intent);
                    }
                    break;
            }
        });
    }


}
