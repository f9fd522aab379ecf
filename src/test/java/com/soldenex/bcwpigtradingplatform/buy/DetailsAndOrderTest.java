/*
 * Tests the goods details screen for a fixed-price listing, a running auction and a finished one,
 * and what a guest sees there. It also places a fixed-price order and changes a pending one.
 * Server state is read back through direct calls: the stock before and after an order, and an
 * order's saved quantity and remark. Screen texts are compared with the listing's numbers worked
 * through quantity, weight, total and deposit.
 */
package com.soldenex.bcwpigtradingplatform.buy;

import android.content.Intent;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.soldenex.bcwpigtradingplatform.AppTestBase;
import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.activity.AuctionSubmitActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.OrderSubmitActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.ProductDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Goods details, a fixed-price order and its change. */
public class DetailsAndOrderTest extends AppTestBase {

    /**
     * Builds the details intent with goodsViewFrom 1, the same value the new-order intent below
     * uses.
     */
    private static Intent details(long goodsId) {
        return new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("goodsId", goodsId).putExtra("goodsViewFrom", 1);
    }

    /**
     * Reads an order straight from the server's order view to check what a change saved.
     */
    private static JsonObject order(String orderId) {
        return call("app/order/getOrderView", "{\"orderId\":\"" + orderId + "\"}").getAsJsonObject("data");
    }

    /**
     * Stock of goods 1001 as the server holds it, read before and after an order.
     */
    private static double repertory() {
        return call("app/goods/getGoodsView", "{\"goodsId\":1001}").getAsJsonObject("data").get("repertory").getAsDouble();
    }

    @Test
    public void detailsShowTheListingAndLeadToTheRightOrderScreen() {
        loginAs("buyer01");
        ProductDetailsActivity fixed = start(ProductDetailsActivity.class, details(1001));
        Button buy = fixed.findViewById(R.id.btn_submit);
        // The button label appearing shows the details have loaded; for goods 1001 it leads to the
        // order screen in add mode.
        waitUntil(() -> "立即出价".equals(buy.getText().toString()));
        assertEquals("北方牧业有限公司", text(fixed, R.id.tv_deptname));
        assertEquals("王经理", text(fixed, R.id.tv_linkmanname));
        click(fixed.findViewById(R.id.img_dianpu_call));
        assertEquals("tel:13900000002", nextStarted(fixed).getDataString());
        click(buy);
        Intent order = nextStarted(fixed);
        assertEquals(OrderSubmitActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("add", order.getStringExtra("pagetype"));

        ProductDetailsActivity auction = start(ProductDetailsActivity.class, details(1002));
        Button bid = auction.findViewById(R.id.btn_submit);
        waitUntil(() -> "立即出价".equals(bid.getText().toString()));
        assertEquals("竞拍结束时间:", text(auction, R.id.tv_endtime_key));
        // The end time on screen must equal the second goods record on the test server, index 1 in
        // its goods list.
        assertEquals(server.api().list("goods").get(1).getAsJsonObject().get("endTime").getAsString(), text(auction, R.id.tv_jingpaijieshushijian));
        click(bid);
        assertEquals(AuctionSubmitActivity.class.getName(), nextStarted(auction).getComponent().getClassName());

        // Goods 1004 is a finished auction, so the button reads as ended.
        ProductDetailsActivity ended = start(ProductDetailsActivity.class, details(1004));
        waitUntil(() -> "已结束".equals(((Button) ended.findViewById(R.id.btn_submit)).getText().toString()));
    }

    @Test
    public void guestSeesTheDetailsMaskedAndCannotBuy() {
        loginAs("guest01");
        ProductDetailsActivity fixed = start(ProductDetailsActivity.class, details(1001));
        waitUntil(() -> "立即出价".equals(((Button) fixed.findViewById(R.id.btn_submit)).getText().toString()));
        // For a guest the company and contact fields show the hide string, and the button only
        // toasts the hide message.
        String hidden = fixed.getString(R.string.hide_str);
        assertEquals(hidden, text(fixed, R.id.tv_deptname));
        assertEquals(hidden, text(fixed, R.id.tv_linkmanphone));
        click(fixed.findViewById(R.id.btn_submit));
        assertEquals(fixed.getString(R.string.hide_msg), toast());
        assertNull(nextStarted(fixed));
    }

    @Test
    public void placesAFixedPriceOrderWithinTheListingsBounds() throws Exception {
        loginAs("buyer01");
        double stock = repertory();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderSubmitActivity.class)
                .putExtra("goodsId", 1001L).putExtra("goodsViewFrom", 1).putExtra("pagetype", "add");
        OrderSubmitActivity submit = start(OrderSubmitActivity.class, intent);
        // The unit price 8.50 shows once the listing has loaded; the quantity buttons do nothing
        // before that.
        waitUntil(() -> "8.50".equals(text(submit, R.id.tv_price)));
        click(submit.findViewById(R.id.btn_submit));
        assertEquals("请输入数量", toast());
        type(submit, R.id.tv_num, "3");
        click(submit.findViewById(R.id.btn_submit));
        // 3 is outside the listing's quantity range and is refused; 5 is accepted.
        assertEquals("购买数量不在范围内", toast());
        type(submit, R.id.tv_num, "5");
        // One press takes 5 to 10. At 10 units the weight shows 2300, the money is 2300 × 8.50 =
        // 19550.00, and the deposit of 1955.00 is a tenth of that.
        click(submit.findViewById(R.id.img_add));
        assertEquals("10", text(submit, R.id.tv_num));
        assertEquals("2300斤", text(submit, R.id.tv_weight));
        assertEquals("19550.00元", text(submit, R.id.tv_money));
        assertEquals("1955.00元", text(submit, R.id.tv_subscription));
        click(submit.findViewById(R.id.btn_submit));
        waitForToast("订单提交成功！");
        // A placed order takes its quantity off the stock: 10 less than read before.
        assertEquals(stock - 10, repertory(), 0);
        // Before the listing's details have come (here they never do), the quantity buttons do nothing.
        whileServerDown(() -> {
            OrderSubmitActivity unknown = start(OrderSubmitActivity.class, intent);
            click(unknown.findViewById(R.id.img_add));
            assertEquals("", text(unknown, R.id.tv_num));
        });
    }

    @Test
    public void changesAPendingOrdersQuantity() {
        loginAs("buyer01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderSubmitActivity.class)
                .putExtra("recordId", "2001").putExtra("goodsViewFrom", 2).putExtra("pagetype", "change")
                .putExtra("intentConfirmNum", "10.0").putExtra("intentOrderId", "3001").putExtra("remark", "");
        OrderSubmitActivity change = start(OrderSubmitActivity.class, intent);
        // The screen starts from the intent's confirmed quantity 10.0, shown as 10; one press
        // raises it to 15, which the server then holds with the new remark.
        waitUntil(() -> "10".equals(text(change, R.id.tv_num)));
        click(change.findViewById(R.id.img_add));
        type(change, R.id.edt_remark, "周五提货");
        click(change.findViewById(R.id.btn_submit));
        waitForToast("订单修改成功！");
        assertEquals(15.0, order("3001").get("confirmNum").getAsDouble(), 0);
        assertEquals("周五提货", order("3001").get("remark").getAsString());
    }
}
