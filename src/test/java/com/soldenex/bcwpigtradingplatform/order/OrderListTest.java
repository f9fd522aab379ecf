/*
 * Opens the orders screen on a chosen status tab, once as buyer01 and once as supplier01. Each
 * time it waits for one order row and reads which action buttons that row shows. visible checks a
 * single child view of a row by id.
 */
package com.soldenex.bcwpigtradingplatform.order;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.soldenex.bcwpigtradingplatform.AppTestBase;
import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.activity.OrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My orders by status, with the buttons each status and identity allow. */
public class OrderListTest extends AppTestBase {

    private static boolean visible(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void ordersByStatusShowTheButtonsTheStatusAndIdentityAllow() {
        loginAs("buyer01");
        // The type extra selects the starting tab; the assertion below confirms that type 2 lands
        // on page 2.
        OrderActivity pending = start(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("type", 2));
        ViewPager pager = pending.findViewById(R.id.viewPager);
        assertEquals(2, pager.getCurrentItem());
        waitUntil(() -> oneOrderShown(currentList(pager)));
        View row = currentList(pager).getChildAt(0);
        // For buyer01 on tab 2 the row shows tv_xiugaibeizhu but hides tv_fudingjin and
        // tv_shanchudingdan.
        assertTrue(visible(row, R.id.tv_xiugaibeizhu) && !visible(row, R.id.tv_fudingjin) && !visible(row, R.id.tv_shanchudingdan));

        // Logging in again switches identity for the second screen.
        loginAs("supplier01");
        OrderActivity supplier = start(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("type", 3));
        ViewPager supplierPager = supplier.findViewById(R.id.viewPager);
        waitUntil(() -> oneOrderShown(currentList(supplierPager)));
        View balanceRow = currentList(supplierPager).getChildAt(0);
        // The supplier's row on tab 3 must show both tv_fuweikuan and tv_guanlianchulandan.
        assertTrue(visible(balanceRow, R.id.tv_fuweikuan) && visible(balanceRow, R.id.tv_guanlianchulandan));
    }
}
