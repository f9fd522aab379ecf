/*
 * Binds Commodity listings into one row layout shared by several screens; the type code passed at
 * construction picks the screen. convert loads the first photo, fills price and bid count, then
 * shows or hides the auction and listing badges by type and bid status. Last, it masks price,
 * address and head count when the stored identity type is "0". The same type drives the row click,
 * which opens a details, bidding, bid-list or admin screen with the ids that screen needs. Order
 * inside convert matters, because later steps overwrite the unit price written by earlier ones.
 */
package com.soldenex.bcwpigtradingplatform.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.activity.AuctionAllSubmitListActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.AuctionSubmitActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.CommodityAdminInfoActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.OrderAffirmAdminInfoActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.ProductDetailsActivity;
import com.soldenex.bcwpigtradingplatform.model.Commodity;
import com.soldenex.bcwpigtradingplatform.utils.ConvertUtil;
import com.soldenex.bcwpigtradingplatform.utils.DateUtil;
import com.soldenex.bcwpigtradingplatform.utils.MyUtil;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.soldenex.bcwpigtradingplatform.utils.UserSharedprefenceUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommodityAdapter extends BaseQuickAdapter<Commodity, BaseViewHolder> {

    /**
     * Read on every bind to decide whether the current user sees real prices, counts and
     * addresses.
     */
    private final UserSharedprefenceUtil userSharedprefenceUtil;
    /**
     * Set for the adapter's whole life and compared against the constants below, both in convert
     * and in the click handler. A value outside 1 to 7 gets no type-specific badges, and its click
     * opens nothing.
     */
    private int type;//2.我的竞拍;3.竞拍大厅
    private String biddingStatus;
    /**
     * Each code selects both the badges drawn in convert and the screen opened by the row click.
     */
    public static final int COMMON = 1;
    public static final int AUCTION_MINE = 2;
    public static final int AUCTION_HALL = 3;
    public static final int AUCTION_ALL = 4;
    public static final int COMMODITY_ADMIN = 5;
    public static final int ORDERAFFIRM_DQR_ADMIN = 6;//确认页面
    public static final int ORDERAFFIRM_ORDER_ADMIN = 7;//下单页面

    public CommodityAdapter(List<Commodity> data, int type) {
        super(R.layout.item_commodity, data);
        this.type = type;
        userSharedprefenceUtil = UserSharedprefenceUtil.GetInstance(mContext);
    }

    public CommodityAdapter(List<Commodity> data, int type, String biddingStatus) {
        super(R.layout.item_commodity, data);
        this.type = type;
        this.biddingStatus = biddingStatus;
        userSharedprefenceUtil = UserSharedprefenceUtil.GetInstance(mContext);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Commodity item) {
        TextView renminbi = helper.getView(R.id.tv_renminbi);
        ImageView img_com = helper.getView(R.id.img_com);
        // Only the first photo is used. With no photos the placeholder itself is loaded, so a
        // recycled row drops the previous item's picture.
        List<String> photos = MyUtil.strToPhotos(item.getGoodsImgs());
        if (NullUtil.isNotNull(photos)) {
            Glide.with(mContext).load(photos.get(0)).placeholder(R.mipmap.zanwutupian).into(img_com);
        } else {
            Glide.with(mContext).load(R.mipmap.zanwutupian).placeholder(R.mipmap.zanwutupian).into(img_com);
        }
        TextView tv_sold_state = helper.getView(R.id.tv_sold_state);
        TextView tv_state = helper.getView(R.id.tv_state);
        TextView tv_auction_state = helper.getView(R.id.tv_auction_state);
        TextView tv_zuigaojia = helper.getView(R.id.tv_zuigaojia);
        LinearLayout ll_chujiacishu = helper.getView(R.id.ll_chujiacishu);
        LinearLayout ll_shengyushijian = helper.getView(R.id.ll_shengyushijian);
        TextView tv_chujiacishu = helper.getView(R.id.tv_chujiacishu);
        TextView tv_shengyushijian = helper.getView(R.id.tv_shengyushijian);

        // This formatted unit price feeds the general price text. A formatted value of "0.00" is
        // shown as a dash below.
        String s = ConvertUtil.doubleToStr00(item.getUnitPrice());
        // Identity type "0" masks the price and bid count with the hide string. The same test runs
        // again after the badge logic, because the hall branches may write a real price again.
        if ("0".equals(userSharedprefenceUtil.getIdentityType())) {
            helper.setText(R.id.tv_unitPrice, mContext.getString(R.string.hide_str));
            helper.setText(R.id.tv_chujiacishu, mContext.getString(R.string.hide_str));
            renminbi.setVisibility(View.GONE);
        } else {
            // The currency symbol is hidden for every identity; each price text carries its own
            // 元/unit suffix instead.
            renminbi.setVisibility(View.GONE);
            // A zero price is shown as a dash; the bid count is written either way, as a row may be
            // a recycled one.
            if (s.equals("0.00")) {
                helper.setText(R.id.tv_unitPrice, " -");
                helper.setText(R.id.tv_chujiacishu, NullUtil.isNotNull(item.getPriceNum()) ? item.getPriceNum() + "" : "0");
            } else {
                helper.setText(R.id.tv_unitPrice, s + "元/" + item.getUnitMeasure_v());
                if (NullUtil.isNotNull(item.getPriceNum())) {
                    helper.setText(R.id.tv_chujiacishu, item.getPriceNum() + "");
                } else {
                    helper.setText(R.id.tv_chujiacishu, "0");
                }
            }
        }

        // Remaining time is always written, but its container is made visible only for hall rows
        // in progress or ended.
        helper.setText(R.id.tv_shengyushijian, "剩余 " + DateUtil.getGapTimeInfo(item.getTimes()));
        // The two order-confirmation screens take the bid way from getBidWay_v; every other screen
        // uses getBidWayName.
        if (ORDERAFFIRM_DQR_ADMIN == type || ORDERAFFIRM_ORDER_ADMIN == type) {
            helper.setText(R.id.tv_bidwaybame, item.getBidWay_v());
        } else {
            helper.setText(R.id.tv_bidwaybame, item.getBidWayName());
        }

        // Every optional badge starts hidden on each bind, so a recycled row shows only what the
        // branches below turn back on.
        tv_state.setVisibility(View.GONE);
        tv_sold_state.setVisibility(View.GONE);
        tv_auction_state.setVisibility(View.GONE);
        tv_zuigaojia.setVisibility(View.GONE);
        ll_chujiacishu.setVisibility(View.GONE);
        ll_shengyushijian.setVisibility(View.GONE);
        // Bid status "2" and "3" get their own label and color. Any other status leaves the state
        // label empty but still visible.
        if (AUCTION_MINE == type) {
            tv_state.setVisibility(View.VISIBLE);
            if ("2".equals(item.getBidStatus())) {
                tv_state.setText("进行中");
                tv_state.setTextColor(mContext.getResources().getColor(R.color.color_text_orange));
            } else if ("3".equals(item.getBidStatus())) {
                tv_state.setText("已结束");
                tv_state.setTextColor(mContext.getResources().getColor(R.color.color_text_green));
            } else {
                tv_state.setText("");
                tv_state.setTextColor(mContext.getResources().getColor(R.color.color_text_green));
            }
        } else if (AUCTION_HALL == type) {
            // Upcoming hall auctions keep every badge hidden. Their price is a dash for "ab"
            // auctions and the listing's unit price otherwise.
            if ("1".equals(item.getBidStatus())) {
                tv_state.setVisibility(View.GONE);
                tv_auction_state.setVisibility(View.GONE);
                tv_zuigaojia.setVisibility(View.GONE);
                ll_chujiacishu.setVisibility(View.GONE);
                ll_shengyushijian.setVisibility(View.GONE);
                tv_auction_state.setText("即将开始");
                tv_auction_state.setBackgroundResource(R.drawable.shape_orange2_bg_circle3);
                if ("ab".equals(item.getAuctions())) {
                    helper.setText(R.id.tv_unitPrice, " -");
                }else {
                    helper.setText(R.id.tv_unitPrice, ConvertUtil.doubleToStr00(item.getUnitPrice()) + "元/" + item.getUnitMeasure_v());
                }
            } else if ("2".equals(item.getBidStatus())) {
                // While bidding is open, all badges show with a bid prompt.
                tv_state.setVisibility(View.VISIBLE);
                tv_auction_state.setVisibility(View.VISIBLE);
                tv_zuigaojia.setVisibility(View.VISIBLE);
                ll_chujiacishu.setVisibility(View.VISIBLE);
                ll_shengyushijian.setVisibility(View.VISIBLE);
                tv_auction_state.setText("立即出价");
                tv_auction_state.setBackgroundResource(R.drawable.shape_red_bg_circle3);
                if ("ab".equals(item.getAuctions())) {
                    helper.setText(R.id.tv_unitPrice, " -");
                }else {
                    // The price shown is the max price. It falls back to a dash when the max price
                    // formats to "0.00" or the auction is "ab".
                    if ("0.00".equals(ConvertUtil.doubleToStr00(item.getMaxPrice()))) {
                        helper.setText(R.id.tv_unitPrice, " -");
                    } else {
                        helper.setText(R.id.tv_unitPrice, ConvertUtil.doubleToStr00(item.getMaxPrice()) + "元/" + item.getUnitMeasure_v());
                    }
                }
            } else if ("3".equals(item.getBidStatus())) {
                // Ended auctions show the same badges as open ones. "ab" auctions show the hide
                // string with the unit instead of the max price.
                tv_state.setVisibility(View.VISIBLE);
                tv_auction_state.setVisibility(View.VISIBLE);
                tv_zuigaojia.setVisibility(View.VISIBLE);
                ll_chujiacishu.setVisibility(View.VISIBLE);
                ll_shengyushijian.setVisibility(View.VISIBLE);
                tv_auction_state.setText("已结束");
                tv_auction_state.setBackgroundResource(R.drawable.shape_red_bg_circle3);
                if ("ab".equals(item.getAuctions())) {
                    helper.setText(R.id.tv_unitPrice, mContext.getString(R.string.hide_str) + "元/" + item.getUnitMeasure_v());
                }else {
                    helper.setText(R.id.tv_unitPrice, ConvertUtil.doubleToStr00(item.getMaxPrice()) + "元/" + item.getUnitMeasure_v());
                }
            }
        }

        // This placement after the badge logic lets the hide string override any price written
        // above for identity "0". The title keeps breed and weight but masks the head count. The
        // weight here goes through doubleToStr00, while the unmasked title uses
        // doubleToStr_noReserve.
        if ("0".equals(userSharedprefenceUtil.getIdentityType())) {
            helper.setText(R.id.tv_title, (item.getGoodsBreed_v()) + " 均重" + ConvertUtil.doubleToStr00(item.getOneWeight()) + "斤" + " ***头");
            helper.setText(R.id.tv_address, mContext.getString(R.string.hide_str));
            helper.setText(R.id.tv_unitPrice, mContext.getString(R.string.hide_str));
            renminbi.setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_title, (item.getGoodsBreed_v() + " 均重" + ConvertUtil.doubleToStr_noReserve(item.getOneWeight()) + "斤" + " " + ConvertUtil.doubleToStr_noReserve(item.getAddNum()) + "头"));
            helper.setText(R.id.tv_address, item.getDeptName());
        }
        // Only the goods admin screen shows the listing badge. "a1" gets the orange style and "a2"
        // the gray style; any other status hides it again.
        if (COMMODITY_ADMIN == type) {
            tv_sold_state.setVisibility(View.VISIBLE);
            if ("a1".equals(item.getAddStatus())) {
                tv_sold_state.setVisibility(View.VISIBLE);
                tv_sold_state.setTextColor(mContext.getResources().getColor(R.color.color_text_orange));
                tv_sold_state.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_orange_bg_cricle0));
                tv_sold_state.setText("上架");
            } else if ("a2".equals(item.getAddStatus())) {
                tv_sold_state.setVisibility(View.VISIBLE);
                tv_sold_state.setTextColor(mContext.getResources().getColor(R.color.color_text_tabgrey));
                tv_sold_state.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_gray_bg_cricle0));
                tv_sold_state.setText("下架");
            } else {
                tv_sold_state.setVisibility(View.GONE);
            }

        }

        // The listener is set again on each bind and switches on the adapter's type. Every row of
        // one adapter therefore routes to the same screen. With no default case, an unknown type
        // starts no activity.
        helper.itemView.setOnClickListener(v -> {
            Intent intent = null;
            switch (type) {
                case COMMON:
                    intent = new Intent(mContext, ProductDetailsActivity.class);
                    intent.putExtra("goodsId", item.getGoodsId());
                    intent.putExtra("recordId", item.getRecordId());
                    // goodsViewFrom is 1 on the plain and hall paths and 2 on the bidding and
                    // all-bids paths.
                    intent.putExtra("goodsViewFrom", 1);
                    mContext.startActivity(intent);
                    break;
                case AUCTION_MINE:
                    intent = new Intent(mContext, AuctionSubmitActivity.class);
                    intent.putExtra("auctions", item.getAuctions());
                    intent.putExtra("goodsId", item.getGoodsId());
                    intent.putExtra("recordId", item.getRecordId());
                    intent.putExtra("goodsViewFrom", 2);
                    mContext.startActivity(intent);
                    break;
                case AUCTION_HALL:
                    intent = new Intent(mContext, ProductDetailsActivity.class);
                    intent.putExtra("recordId", item.getRecordId());
                    intent.putExtra("goodsId", item.getGoodsId());
                    intent.putExtra("goodsViewFrom", 1);
                    mContext.startActivity(intent);
                    break;
                case AUCTION_ALL:
                    // This sends the same extras as the bidding path, auctions mode included, but
                    // opens the bid list screen.
                    intent = new Intent(mContext, AuctionAllSubmitListActivity.class);
                    intent.putExtra("auctions", item.getAuctions());
                    intent.putExtra("goodsId", item.getGoodsId());
                    intent.putExtra("recordId", item.getRecordId());
                    intent.putExtra("goodsViewFrom", 2);
                    mContext.startActivity(intent);
                    break;
                case COMMODITY_ADMIN:
                    intent = new Intent(mContext, CommodityAdminInfoActivity.class);
                    intent.putExtra("goodsId", item.getGoodsId());
                    mContext.startActivity(intent);
                    break;
                // The confirmation screen needs only the record id. The order screen instead opens
                // the goods admin detail with the goods id, as COMMODITY_ADMIN does.
                case ORDERAFFIRM_DQR_ADMIN:
                    intent = new Intent(mContext, OrderAffirmAdminInfoActivity.class);
                    intent.putExtra("recordId", item.getRecordId());
                    mContext.startActivity(intent);
                    break;
                case ORDERAFFIRM_ORDER_ADMIN:
                    intent = new Intent(mContext, CommodityAdminInfoActivity.class);
                    intent.putExtra("goodsId", item.getGoodsId());
                    mContext.startActivity(intent);
                    break;
            }
        });
    }
}
