/*
 * Opens the category screen in different modes through its classify extra and checks the list
 * counts as the company, area and trade-type pickers narrow them. Another test searches the
 * company list by name and opens one company's goods. It then checks that a pull-down refresh
 * while the server is down leaves that company off the list. The company picker offers nothing
 * unless the company list was first kept in the preferences.
 */
package com.soldenex.bcwpigtradingplatform.browse;

import android.content.Intent;
import android.widget.TextView;

import com.soldenex.bcwpigtradingplatform.AppTestBase;
import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.activity.ClassifyActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.ProductDetailsActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.StoreListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Goods by category with the company and trade-type pickers, and the company list. */
public class BrowseGoodsTest extends AppTestBase {

    /**
     * The classify value chooses which goods the screen lists and which title it shows.
     */
    private static Intent category(String classify) {
        return new Intent(RuntimeEnvironment.getApplication(), ClassifyActivity.class).putExtra("classify", classify);
    }

    /**
     * Copies the server's company list into the preferences, where the company picker reads it;
     * without this call the picker has no entries, as the quote-hall test shows.
     */
    private static void keepReferenceData() {
        prefs().setJsonDeptList(call("app/dept/getDeptList", "{}").get("data").toString());
    }

    @Test
    public void listsACategoryNarrowsByCompanyAndOpensTheDetails() {
        loginAs("buyer01");
        keepReferenceData();
        ClassifyActivity classify = start(ClassifyActivity.class, category("classify3"));
        assertEquals("买生猪", ((TextView) classify.findViewById(R.id.tv_activity_title)).getText().toString());
        // Two goods are in this category before any filter; picking entry 1 in the company picker
        // leaves one.
        waitUntil(() -> count(classify, R.id.rv_commodity) == 2);
        tap(classify.findViewById(R.id.ll_deal_num));
        pick(1);
        assertEquals("南山养殖合作社", ((TextView) classify.findViewById(R.id.tv_deal_num)).getText().toString());
        waitUntil(() -> count(classify, R.id.rv_commodity) == 1 && withText(classify.findViewById(R.id.rv_commodity), "南山养殖合作社") != null);
        clickRow(classify.findViewById(R.id.rv_commodity), "南山养殖合作社");
        Intent details = nextStarted(classify);
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        // -1 is only the default for a missing extra; the row must pass goods ID 1006.
        assertEquals(1006L, details.getLongExtra("goodsId", -1));
    }

    @Test
    public void theAreaPickerNarrowsByDeliveryCity() {
        loginAs("buyer01");
        ClassifyActivity classify = start(ClassifyActivity.class, category("classify3"));
        waitUntil(() -> count(classify, R.id.rv_commodity) == 2);
        settle(500); // the area lists are read from the asset on a worker thread
        tap(classify.findViewById(R.id.ll_deal_area));
        // The three indices choose one entry on each level of the area picker; the label then
        // shows the city alone and one item is left.
        pick(2, 1, 0);
        assertEquals("石家庄市", ((TextView) classify.findViewById(R.id.tv_deal_area)).getText().toString());
        waitUntil(() -> count(classify, R.id.rv_commodity) == 1 && shows(classify.findViewById(R.id.rv_commodity), "南山养殖合作社"));
    }

    @Test
    public void theQuoteHallModeListsOnlyAuctionsAndTheTradeTypeNarrowsThem() {
        loginAs("buyer01");
        ClassifyActivity classify = start(ClassifyActivity.class, category("auction"));
        waitUntil(() -> count(classify, R.id.rv_commodity) == 3);
        tap(classify.findViewById(R.id.ll_deal_num));
        pick(0); // no company kept on this phone: nothing to choose
        assertEquals(3, count(classify, R.id.rv_commodity));
        tap(classify.findViewById(R.id.ll_deal_type));
        // Index 2 in the trade-type picker is the free-quote type; of the three auctions only one
        // uses it.
        pick(2);
        assertEquals("自由报价", ((TextView) classify.findViewById(R.id.tv_deal_type)).getText().toString());
        waitUntil(() -> count(classify, R.id.rv_commodity) == 1);
    }

    @Test
    public void companyListSearchesByNameAndOpensACompanysGoods() throws Exception {
        loginAs("buyer01");
        StoreListActivity stores = start(StoreListActivity.class);
        waitUntil(() -> count(stores, R.id.rv) == 3);
        type(stores, R.id.edittext_search, "南山");
        click(stores.findViewById(R.id.tv_search));
        waitUntil(() -> count(stores, R.id.rv) == 1);
        waitUntil(() -> withText(stores.findViewById(R.id.rv), "南山养殖合作社") != null);
        clickRow(stores.findViewById(R.id.rv), "南山养殖合作社");
        Intent goods = nextStarted(stores);
        assertEquals("store", goods.getStringExtra("classify"));
        ClassifyActivity company = start(ClassifyActivity.class, goods);
        // In store mode the category tabs at the top are hidden.
        assertEquals(android.view.View.GONE, company.findViewById(R.id.ll_top_classify).getVisibility());
        waitUntil(() -> count(company, R.id.rv_commodity) == 2 && shows(company.findViewById(R.id.rv_commodity), "南山养殖合作社")
                && !shows(company.findViewById(R.id.rv_commodity), "北方牧业有限公司"));
        // The refresh fails while the server is down, and the company's row is expected to be gone
        // afterwards.
        whileServerDown(() -> pullDown(stores.findViewById(R.id.rv)));
        assertFalse(shows(stores.findViewById(R.id.rv), "南山养殖合作社"));
    }
}
