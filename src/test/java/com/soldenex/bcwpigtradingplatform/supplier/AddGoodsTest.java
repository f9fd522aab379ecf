/*
 * Drives the add-goods form of CommodityAdminAddActivity, started with extra type "1", as
 * supplier01 and checks it end to end. An early submit without a unit price and a submit whose end
 * date lies before its start date must each stop with their toast. After a photo and a video are
 * attached, the submit must show "新增成功". The test then finds the new goods in the server's list by
 * its detail address and checks the stored price, breed, bid way and province, and that the
 * uploaded objects hold exactly the bytes written to the temp files.
 */
package com.soldenex.bcwpigtradingplatform.supplier;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.soldenex.bcwpigtradingplatform.AppTestBase;
import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.activity.CommodityAdminAddActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Adding goods with a photo and a video, every check on the way. */
public class AddGoodsTest extends AppTestBase {

    /**
     * Clicks tv_remediation inside the first laid-out child of the given RecyclerView. The grid
     * must already have a bound child, or getChildAt(0) returns null and this throws
     * NullPointerException.
     */
    private static void tapFirst(CommodityAdminAddActivity add, int grid) {
        click(((RecyclerView) add.findViewById(grid)).getChildAt(0).findViewById(R.id.tv_remediation));
    }

    /**
     * Taps a form row and then calls pick(0), so every choice made through this helper takes index
     * 0 of whatever the row opens.
     */
    private static void choose(CommodityAdminAddActivity add, int row) {
        tap(add.findViewById(row));
        pick(0);
    }

    @Test
    public void addsAListingWithItsMediaAfterTheChecks() throws Exception {
        loginAs("supplier01");
        CommodityAdminAddActivity add = start(CommodityAdminAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommodityAdminAddActivity.class).putExtra("type", "1"));
        // The form is filled only after rv_tuisongfanwei has three children, so the later tapFirst
        // on that grid has a row to hit.
        waitUntil(() -> ((RecyclerView) add.findViewById(R.id.rv_tuisongfanwei)).getChildCount() == 3);
        choose(add, R.id.ll_shangpinpinzhong);
        choose(add, R.id.ll_suoshugongsi);
        type(add, R.id.edt_shangjiashuliang, "20");
        type(add, R.id.edt_dantouguzhong, "240");
        // This submit has breed, company, quantity and weight set but no edt_danjia, and the
        // expected toast is the empty-unit-price one.
        click(add.findViewById(R.id.btn_submit));
        assertEquals("单价不可为空", toast());
        type(add, R.id.edt_danjia, "9.5");
        choose(add, R.id.ll_shangjiazhuangtai);
        choose(add, R.id.ll_yingxiaoleixing);
        tapFirst(add, R.id.rv_tuisongfanwei);
        tapFirst(add, R.id.rv_diqufanwei);
        tapFirst(add, R.id.rv_qitashuoming);
        choose(add, R.id.ll_chujiafangshi);
        tap(add.findViewById(R.id.ll_xiaoshoukaishishijian));
        // The dates are chosen so that pickDate(0) for the end gives a date earlier than
        // pickDate(1) for the start, which the end-before-start toast that follows requires.
        pickDate(1);
        tap(add.findViewById(R.id.ll_xiaoshoujieshushijian));
        pickDate(0);
        click(add.findViewById(R.id.btn_submit));
        assertEquals("结束时间不可早于开始时间", toast());
        tap(add.findViewById(R.id.ll_xiaoshoujieshushijian));
        // The end date is picked again with pickDate(3), which must fall after the start so the
        // final submit gets past this check.
        pickDate(3);
        type(add, R.id.edt_lianxiren, "王经理");
        type(add, R.id.edt_lianxidianhua, "13900000001");
        choose(add, R.id.ll_jianyipiaoleixing);
        tap(add.findViewById(R.id.ll_jiaogedizhi));
        // These three indexes pick the delivery address whose province the server must later store
        // as 河北省.
        pick(1, 0, 0);
        type(add, R.id.edt_xiangxidizhi, "养殖园区8号");
        type(add, R.id.edt_jiaotongqingkuang, "货车可直达");

        // The temp files get small known byte arrays, and the same arrays are compared with what
        // the server stored, so the upload must carry the file contents unchanged.
        File photo = File.createTempFile("pig", ".jpg");
        Files.write(photo.toPath(), new byte[]{9, 8, 7});
        pickFile(add, ((RecyclerView) add.findViewById(R.id.rv_photo)).getChildAt(0).findViewById(R.id.imageView_photo), photo);
        File video = File.createTempFile("pig", ".mp4");
        Files.write(video.toPath(), new byte[]{1, 1, 2, 3, 5});
        pickFile(add, ((RecyclerView) add.findViewById(R.id.rv_video)).getChildAt(0).findViewById(R.id.imageView_photo), video);

        click(add.findViewById(R.id.btn_submit));
        waitForToast("新增成功");
        JsonObject created = null;
        // The test does not know the new id, so it matches on the unique detail address typed
        // above. If several goods match, the last one wins. If none matches, created stays null
        // and assertNotNull fails.
        for (JsonElement g : server.api().list("goods")) {
            if ("养殖园区8号".equals(g.getAsJsonObject().get("detailAddress").getAsString())) created = g.getAsJsonObject();
        }
        assertNotNull(created);
        assertEquals(9.5, created.get("unitPrice").getAsDouble(), 0);
        // The breed "gb-1" and bid way "fixed_price" follow from the index-0 choices made through
        // choose.
        assertEquals("gb-1", created.get("goodsBreed").getAsString());
        assertEquals("fixed_price", created.get("bidWay").getAsString());
        assertEquals("河北省", created.get("deliveryProvinceName").getAsString());
        String imageUrl = created.get("goodsImgs").getAsString();
        assertTrue(imageUrl.startsWith("http://bcw-pig.oss-cn-example.aliyuncs.com/app/Android"));
        // The storage key is everything from "/app/" onward in the returned URL, and server.object
        // reads that key back.
        assertArrayEquals(new byte[]{9, 8, 7}, server.object(imageUrl.substring(imageUrl.indexOf("/app/"))));
        String videoUrl = created.get("goodsVideo").getAsString();
        // The video URL is cut the same way, but it has no prefix check.
        assertArrayEquals(new byte[]{1, 1, 2, 3, 5}, server.object(videoUrl.substring(videoUrl.indexOf("/app/"))));
    }
}
