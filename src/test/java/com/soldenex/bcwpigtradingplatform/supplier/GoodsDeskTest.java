/*
 * Covers the supplier's goods screens. CommodityAdminActivity lists the goods, narrows them with a
 * filter and opens details or the add screen. CommodityAdminInfoActivity shows a listing and only
 * the buttons its listed or delisted status allows. Goods 1006 goes through delisting and then
 * deletion, each step checked against the server. goods fetches a listing's full server response,
 * and info builds the intent that opens the details.
 */
package com.soldenex.bcwpigtradingplatform.supplier;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.soldenex.bcwpigtradingplatform.AppTestBase;
import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.activity.CommodityAdminActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.CommodityAdminAddActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.CommodityAdminInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The supplier's goods list, details, delist and delete. */
public class GoodsDeskTest extends AppTestBase {

    /**
     * Returns the whole response, not just data, so callers can read code as well; once goods 1006
     * is deleted, code is 500.
     */
    private static JsonObject goods(long goodsId) {
        return call("app/goods/getGoodsInfoByAppAdministrator", "{\"goodsId\":" + goodsId + "}");
    }

    private static Intent info(long goodsId) {
        return new Intent(RuntimeEnvironment.getApplication(), CommodityAdminInfoActivity.class).putExtra("goodsId", goodsId);
    }

    @Test
    public void listsTheGoodsNarrowsByCompanyAndOpensDetailsAndTheAddScreen() {
        loginAs("supplier01");
        // The dept list is fetched from the server and stored in prefs before the list screen
        // starts, ahead of the filter step.
        prefs().setJsonDeptList(call("app/dept/getDeptList", "{}").get("data").toString());
        // The unfiltered count is read from the server with pageSize "15", so the list is compared
        // against one page of that size.
        int all = call("app/goods/getGoodsListByAppAdministrator", "{\"pageSize\":\"15\"}").getAsJsonArray("data").size();
        CommodityAdminActivity list = start(CommodityAdminActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_commodity);
        waitUntil(() -> rv.getAdapter().getItemCount() == all);
        tap(list.findViewById(R.id.ll_deal_num));
        pick(2);
        // After pick(2) on the filter, two items must be counted and laid out, one of them showing
        // 东岭种猪场.
        waitUntil(() -> rv.getAdapter().getItemCount() == 2 && rv.getChildCount() == 2 && shows(rv, "东岭种猪场"));
        click(rv.getChildAt(0));
        assertEquals(CommodityAdminInfoActivity.class.getName(), nextStarted(list).getComponent().getClassName());
        click(list.findViewById(R.id.btn_submit));
        Intent add = nextStarted(list);
        assertEquals(CommodityAdminAddActivity.class.getName(), add.getComponent().getClassName());
        // The add screen opened from the list gets type "1", the value AddGoodsTest uses for a new
        // listing, while an edit is started with type "2".
        assertEquals("1", add.getStringExtra("type"));
    }

    @Test
    public void detailsShowTheListingAndTheButtonsItsStatusAllows() throws Exception {
        loginAs("supplier01");
        CommodityAdminInfoActivity listed = start(CommodityAdminInfoActivity.class, info(1002));
        waitUntil(() -> "杜洛克".equals(((TextView) listed.findViewById(R.id.tv_shangpinpinzhong)).getText().toString()));
        assertEquals("竞价", ((TextView) listed.findViewById(R.id.tv_chujiafangshi)).getText().toString());
        // Goods 1002 is listed, so btn_xiajia shows and btn_xiugai is gone; delisted goods 1005
        // shows the reverse.
        assertEquals(View.VISIBLE, listed.findViewById(R.id.btn_xiajia).getVisibility());
        assertEquals(View.GONE, listed.findViewById(R.id.btn_xiugai).getVisibility());
        CommodityAdminInfoActivity delisted = start(CommodityAdminInfoActivity.class, info(1005));
        waitUntil(() -> "三元".equals(((TextView) delisted.findViewById(R.id.tv_shangpinpinzhong)).getText().toString()));
        assertEquals(View.GONE, delisted.findViewById(R.id.btn_xiajia).getVisibility());
        assertEquals(View.VISIBLE, delisted.findViewById(R.id.btn_xiugai).getVisibility());
        // Before the details have come (here they never do), the delete icon does nothing.
        whileServerDown(() -> {
            CommodityAdminInfoActivity unknown = start(CommodityAdminInfoActivity.class, info(1005));
            // The details never load with the server down, so a tap on the delete icon must not
            // finish the screen.
            click(unknown.findViewById(R.id.img_delete));
            assertTrue(!unknown.isFinishing());
        });
    }

    @Test
    public void aListedItemIsDelistedThenDeletedAfterConfirming() {
        loginAs("supplier01");
        CommodityAdminInfoActivity info = start(CommodityAdminInfoActivity.class, info(1006));
        waitUntil(() -> "大白".equals(((TextView) info.findViewById(R.id.tv_shangpinpinzhong)).getText().toString()));
        click(info.findViewById(R.id.img_delete));
        // While the goods is listed, delete is refused with this toast and no dialog is awaited.
        assertEquals("已上架商品不允许删除", toast());
        click(info.findViewById(R.id.btn_xiajia));
        waitForToast("下架成功");
        // After delisting, the server stores addStatus "a2".
        assertEquals("a2", goods(1006).getAsJsonObject("data").get("addStatus").getAsString());
        // The screen must show btn_xiugai before the second delete tap, which proves it reloaded
        // the delisted state; only then does delete open the confirm dialog.
        waitUntil(() -> info.findViewById(R.id.btn_xiugai).getVisibility() == View.VISIBLE);
        click(info.findViewById(R.id.img_delete));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        waitForToast("删除成功");
        assertTrue(info.isFinishing());
        // After deletion the screen finishes and the server answers code 500 for goods 1006.
        assertEquals(500, goods(1006).get("code").getAsInt());
    }
}
