/*
 * As supplier01, puts a video URL on goods 1005 directly in the server's data, opens the details,
 * and follows btn_xiugai into CommodityAdminAddActivity with the intent the details screen built.
 * The edit form must load the stored price 8.5 and offer the video, whose "播放" option starts
 * VideoPlayerActivity with the URL under "VIDEOURL". The price is then changed to 9.2 and saved,
 * and the server must hold the new price with the video unchanged. Last, an edit screen whose
 * details never load must stay open when submitted.
 */
package com.soldenex.bcwpigtradingplatform.supplier;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.soldenex.bcwpigtradingplatform.AppTestBase;
import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.activity.CommodityAdminAddActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.CommodityAdminInfoActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.SaleActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.VideoPlayerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Editing a delisted listing from its details, and playing its video from the video grid. */
public class EditGoodsTest extends AppTestBase {

    @Test
    public void editsADelistedListingAndPlaysItsVideo() throws Exception {
        loginAs("supplier01");
        String video = "http://bcw-pig.oss-cn-example.aliyuncs.com/app/goods1005.mp4";
        // The server's goods list is changed in place before any screen loads, so both the details
        // and the edit screen receive the video; only goods 1005 gets it.
        for (com.google.gson.JsonElement g : server.api().list("goods")) {
            if (g.getAsJsonObject().get("goodsId").getAsLong() == 1005) g.getAsJsonObject().addProperty("goodsVideo", video);
        }
        CommodityAdminInfoActivity details = start(CommodityAdminInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommodityAdminInfoActivity.class).putExtra("goodsId", 1005L));
        waitUntil(() -> "三元".equals(((TextView) details.findViewById(R.id.tv_shangpinpinzhong)).getText().toString()));
        click(details.findViewById(R.id.btn_xiugai));
        // The edit screen runs on the exact intent the details screen fired, so its extras are the
        // ones the app chose, not ones built by the test.
        CommodityAdminAddActivity edit = start(CommodityAdminAddActivity.class, nextStarted(details));
        waitUntil(() -> "8.5".equals(((TextView) edit.findViewById(R.id.edt_danjia)).getText().toString()));
        RecyclerView videos = edit.findViewById(R.id.rv_video);
        waitUntil(() -> videos.getChildCount() == 2);
        click(videos.getChildAt(0).findViewById(R.id.imageView_photo));
        // ShadowDialog.getLatestDialog is the most recently shown dialog; the view with text "播放"
        // is clicked inside its decor view.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "播放"));
        Intent play = nextStarted(edit);
        assertEquals(video, play.getStringExtra("VIDEOURL"));
        VideoPlayerActivity player = start(VideoPlayerActivity.class, play);
        assertEquals("视频播放", ((TextView) player.findViewById(R.id.tv_base_title)).getText().toString());

        type(edit, R.id.edt_danjia, "9.2");
        click(edit.findViewById(R.id.btn_submit));
        waitForToast("修改成功");
        JsonObject saved = call("app/goods/getGoodsInfoByAppAdministrator", "{\"goodsId\":1005}").getAsJsonObject("data");
        assertEquals(9.2, saved.get("unitPrice").getAsDouble(), 0);
        // Saving the new price must not drop or rewrite the video URL already stored on the goods.
        assertEquals(video, saved.get("goodsVideo").getAsString());
        start(SaleActivity.class);
        // An edit whose details never came has nothing to send.
        whileServerDown(() -> {
            CommodityAdminAddActivity unknown = start(CommodityAdminAddActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    CommodityAdminAddActivity.class).putExtra("goodsId", 1005L).putExtra("type", "2"));
            settle(500);
            click(unknown.findViewById(R.id.btn_submit));
            // With the server down the details never arrive, and the submit must leave the screen
            // open rather than finish it.
            assertFalse(unknown.isFinishing());
        });
    }
}
