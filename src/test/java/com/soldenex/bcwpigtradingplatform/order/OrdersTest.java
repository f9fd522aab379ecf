/*
 * Walks one order action per test through its screen, then reads the order back from the stub
 * server with order(), so each check runs against the server's stored state rather than the
 * screen. Screens that load an order get its id through withOrder; the remark screen instead gets
 * a whole Order parsed from the server's JSON. The supplier tests cover the deposit, the balance
 * and its derived amounts, the evaluation form, and linking outbound records. In that last test,
 * results from AssociateColumnInfoActivity are fed back to the list by hand.
 */
package com.soldenex.bcwpigtradingplatform.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.soldenex.bcwpigtradingplatform.AppTestBase;
import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.activity.AssociateColumnActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.AssociateColumnInfoActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.BalancePaymentActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.EarnestActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.OrderActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.OrderDetailActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.OrderUploadRemarkActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.ProductDetailsActivity;
import com.soldenex.bcwpigtradingplatform.model.Order;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Cancel, remark, details and evaluation, deposit, balance and outbound records. */
public class OrdersTest extends AppTestBase {

    /**
     * Fetches the server's current copy of the order through getOrderView and returns its data
     * object.
     */
    private static JsonObject order(String orderId) {
        return call("app/order/getOrderView", "{\"orderId\":\"" + orderId + "\"}").getAsJsonObject("data");
    }

    private static Intent withOrder(Class<?> screen, String orderId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("orderId", orderId);
    }

    @Test
    public void cancellingAPendingOrderRemovesItFromItsTab() {
        loginAs("buyer01");
        OrderActivity orders = start(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("type", 1));
        ViewPager pager = orders.findViewById(R.id.viewPager);
        waitUntil(() -> oneOrderShown(currentList(pager)));
        // The first row's tv_shanchudingdan asks for confirmation in a dialog; 确定 is found in the
        // latest dialog's window and clicked.
        click(currentList(pager).getChildAt(0).findViewById(R.id.tv_shanchudingdan));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitForToast("订单取消成功！");
        assertEquals("50", order("3001").get("orderStatus").getAsString());
        // Checks the first slot's view type rather than the row count, so it passes once that slot
        // is no longer a type-0 view.
        waitUntil(() -> currentList(pager).getAdapter().getItemViewType(0) != 0);
    }

    @Test
    public void editsAnOrdersRemark() {
        loginAs("buyer01");
        // Gson maps the server's JSON for order 3002 to the Order model, which goes whole into the
        // data extra.
        Order order = new Gson().fromJson(order("3002"), Order.class);
        OrderUploadRemarkActivity remark = start(OrderUploadRemarkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderUploadRemarkActivity.class).putExtra("data", order));
        type(remark, R.id.edt_remark, "请提前电话联系");
        click(remark.findViewById(R.id.btn_submit));
        waitForToast("备注修改成功！");
        // The new remark must be stored on the server, not only shown.
        assertEquals("请提前电话联系", order("3002").get("remark").getAsString());
    }

    @Test
    public void theSupplierEvaluatesAFinishedOrderWithAtLeastOneField() {
        loginAs("supplier01");
        OrderDetailActivity details = start(OrderDetailActivity.class, withOrder(OrderDetailActivity.class, "3004"));
        // Both the evaluation block and the customer name are awaited, so the order has loaded
        // before the empty submit.
        waitUntil(() -> details.findViewById(R.id.ll_dingdanpingjia).getVisibility() == View.VISIBLE
                && "张三".equals(((TextView) details.findViewById(R.id.tv_kehuxingming)).getText().toString()));
        click(details.findViewById(R.id.btn_pingjia_submit));
        // A submit with no evaluation field filled must be refused with this toast.
        assertEquals("请至少填写一个评价内容", toast());
        tap(details.findViewById(R.id.ll_tixing));
        // The first choice of the ll_tixing picker is the one the server then stores as sizeEval
        // 好.
        pick(0);
        type(details, R.id.edt_pingjia_churoulv, "72");
        click(details.findViewById(R.id.btn_pingjia_submit));
        waitForToast("订单评价成功！");
        JsonObject evaluated = order("3004");
        assertEquals("72", evaluated.get("dressingPercentage").getAsString());
        assertEquals("好", evaluated.get("sizeEval").getAsString());
        tap(details.findViewById(R.id.ll_top));
        assertEquals(ProductDetailsActivity.class.getName(), nextStarted(details).getComponent().getClassName());
    }

    @Test
    public void theSupplierRecordsTheDepositAndTheOrderMovesOn() {
        loginAs("supplier01");
        EarnestActivity earnest = start(EarnestActivity.class, withOrder(EarnestActivity.class, "3002"));
        waitUntil(() -> "DD3002".equals(((TextView) earnest.findViewById(R.id.tv_dingdanhao)).getText().toString()));
        click(earnest.findViewById(R.id.btn_submit));
        // Submitting without the received deposit is refused first.
        assertEquals("请输入实收预付款", toast());
        type(earnest, R.id.tv_shishouyufujine, "2000");
        click(earnest.findViewById(R.id.btn_submit));
        waitForToast("提交成功");
        assertEquals("30", order("3002").get("orderStatus").getAsString());
        // After the deposit the order moves to status 30 and stores 2000 as advancePayment.
        assertEquals("2000", order("3002").get("advancePayment").getAsString());
    }

    /**
     * Requests focus on the field, then sets its text.
     */
    private static void enter(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.requestFocus();
        field.setText(text);
    }

    @Test
    public void theSupplierSettlesTheBalanceAfterItsChecks() {
        loginAs("supplier01");
        BalancePaymentActivity balance = start(BalancePaymentActivity.class, withOrder(BalancePaymentActivity.class, "3003"));
        waitUntil(() -> "DD3003".equals(((TextView) balance.findViewById(R.id.tv_dingdanhao)).getText().toString()));
        click(balance.findViewById(R.id.btn_submit));
        assertEquals("请输入交割数量", toast());
        assertEquals("交割数量", ((TextView) balance.findViewById(R.id.edt_jiaogeshuliang)).getHint().toString());
        enter(balance, R.id.edt_jiaogeshuliang, "10");
        enter(balance, R.id.edt_jiaogedanjia, "8.5");
        enter(balance, R.id.edt_jiaogezongzhong, "2350");
        // Derived at once from the three entries: 2350 over 10 head gives 235.00, and 2350 × 8.5
        // gives 19975.00.
        assertEquals("235.00", ((TextView) balance.findViewById(R.id.tv_jiaogejunzhong)).getText().toString());
        assertEquals("19975.00", ((TextView) balance.findViewById(R.id.edt_jiaogejine)).getText().toString());
        // The due balance sits 2000 below the amount: 19975.00 − 2000 = 17975.00.
        assertEquals("17975.00", ((TextView) balance.findViewById(R.id.tv_yingshouweikuan)).getText().toString());
        click(balance.findViewById(R.id.btn_submit));
        // The submit stops at the first missing entry; with quantity given, the received balance
        // is next.
        assertEquals("请输入实收尾款", toast());
        enter(balance, R.id.edt_shishouweikuan, "17975");
        // Entering the full 17975 brings the received total to 19975.00, the same as the amount.
        assertEquals("19975.00", ((TextView) balance.findViewById(R.id.tv_shishoujine)).getText().toString());
        click(balance.findViewById(R.id.btn_submit));
        waitForToast("提交成功");
        JsonObject settled = order("3003");
        assertEquals("40", settled.get("orderStatus").getAsString());
        assertEquals("2350", settled.get("deliveryWeight").getAsString());
        // Status 40 marks the settled order; collectMoney is compared as a number within 0.001.
        assertEquals(19975.0, settled.get("collectMoney").getAsDouble(), 0.001);
    }

    @Test
    public void theSupplierLinksOutboundRecordsToAnOrder() {
        loginAs("supplier01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssociateColumnActivity.class)
                .putExtra("orderId", "3004").putExtra("type", "2").putExtra("saleResultNum", "1");
        AssociateColumnActivity columns = start(AssociateColumnActivity.class, intent);
        RecyclerView rv = columns.findViewById(R.id.rv);
        // Two outbound records are awaited before either is tapped.
        waitUntil(() -> rv.getChildCount() == 2 && shows(rv, "赵养户"));
        tap(rv.getChildAt(0).findViewById(R.id.rl));
        // Tapping row 0's rl selects it directly, shown by its red check mark.
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.bg_check_red).getVisibility());
        tap(rv.getChildAt(1).findViewById(R.id.ic_next));
        // The record screen is started for a result, so its intent is taken from the shadow's
        // pending for-result record and started by hand.
        Intent info = Shadows.shadowOf(columns).getNextStartedActivityForResult().intent;
        assertEquals(AssociateColumnInfoActivity.class.getName(), info.getComponent().getClassName());
        AssociateColumnInfoActivity record = start(AssociateColumnInfoActivity.class, info);
        assertNotNull(withText(record.getWindow().getDecorView(), "钱养户"));
        click(record.findViewById(R.id.btn_submit));
        // The result is delivered by hand with code 99 and no data; the list must then show row 1
        // as selected.
        Shadows.shadowOf(columns).receiveResult(info, 99, null);
        waitUntil(() -> rv.getChildAt(1).findViewById(R.id.bg_check_red).getVisibility() == View.VISIBLE);
        // 取消 on a selected record's screen unselects it.
        tap(rv.getChildAt(0).findViewById(R.id.ic_next));
        info = Shadows.shadowOf(columns).getNextStartedActivityForResult().intent;
        record = start(AssociateColumnInfoActivity.class, info);
        assertEquals("取消", ((TextView) record.findViewById(R.id.btn_submit)).getText().toString());
        Shadows.shadowOf(columns).receiveResult(info, 99, null);
        // The same code now clears row 0's check mark, leaving only row 1 selected.
        waitUntil(() -> rv.getChildAt(0).findViewById(R.id.bg_check_red).getVisibility() == View.GONE);
        click(columns.findViewById(R.id.btn_submit));
        waitForToast("关联成功！");
        // With one record linked, saleResultNum on order 3004 reads 1 on the server.
        assertEquals("1", order("3004").get("saleResultNum").getAsString());
    }
}
