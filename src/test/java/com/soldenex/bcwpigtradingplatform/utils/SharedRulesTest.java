/*
 * Unit tests for the shared helpers: MyUtil, UserSharedprefenceUtil, Arith, PhotoUtil and
 * MoneyValueFilter. They run under Robolectric because SharedPreferences and
 * SpannableStringBuilder are Android classes that a plain JVM test cannot run.
 */
package com.soldenex.bcwpigtradingplatform.utils;

import android.text.SpannableStringBuilder;

import com.soldenex.bcwpigtradingplatform.model.PictureInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the jobs rest on: passwords, trade-type keys, exact money arithmetic, photo lists and money input. */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {

    @Test
    public void passwordsAreSixToSixteenLettersAndDigits() {
        // Six and sixteen characters pass, while four and seventeen fail. Letters only, digits
        // only and a space also fail, and null returns false instead of throwing.
        assertTrue(MyUtil.checkPwd("abc123"));
        assertTrue(MyUtil.checkPwd("a1b2c3d4e5f6g7h8"));
        assertFalse(MyUtil.checkPwd("ab12"));
        assertFalse(MyUtil.checkPwd("a1b2c3d4e5f6g7h8i"));
        assertFalse(MyUtil.checkPwd("abcdefgh"));
        assertFalse(MyUtil.checkPwd("12345678"));
        assertFalse(MyUtil.checkPwd("abc 123"));
        assertFalse(MyUtil.checkPwd(null));
    }

    @Test
    public void clearingTheStoredUserLogsOut() {
        UserSharedprefenceUtil prefs = UserSharedprefenceUtil.GetInstance(org.robolectric.RuntimeEnvironment.getApplication());
        prefs.setLogin(true);
        prefs.setToken("t1");
        prefs.clear();
        assertFalse(prefs.isLogin());
        // After clear the stored token reads back as an empty string, not null.
        assertEquals("", prefs.getToken());
    }

    @Test
    public void tradeTypeLabelsMapToTheBidWaysSent() {
        // "全部" maps to "" for the plain filter but to "bidding,free_offer" for the auction filter,
        // whose list has exactly one entry fewer than the plain one.
        assertEquals("", MyUtil.getGoodsTypeFiltKey("全部"));
        assertEquals("fixed_price", MyUtil.getGoodsTypeFiltKey("一口价"));
        assertEquals("free_offer", MyUtil.getGoodsTypeFiltKey("自由报价"));
        assertEquals("bidding,free_offer", MyUtil.getAuctionGoodsTypeFiltKey("全部"));
        assertEquals("bidding", MyUtil.getAuctionGoodsTypeFiltKey("竞价"));
        assertEquals(MyUtil.getGoodsTypeFilt().size() - 1, MyUtil.getGoodsAuctionTypeFilt().size());
    }

    @Test
    public void moneyArithmeticIsExactWhereDoublesAreNot() {
        // As plain doubles, 0.1 + 0.2 is 0.30000000000000004 and 0.3 − 0.2 is 0.09999999999999998;
        // a delta of 0 demands exact results. Dividing 1 by 3 yields 0.3333333333, so div keeps
        // ten decimals.
        assertEquals(0.3, Arith.add(0.1, 0.2), 0);
        assertEquals(0.1, Arith.sub(0.3, 0.2), 0);
        assertEquals(19550.0, Arith.mul(2300, 8.5), 0);
        assertEquals(1.1, Arith.mul(1.1, 1.0), 0);
        assertEquals(0.3333333333, Arith.div(1, 3), 0);
    }

    @Test
    public void photoListsRoundTripAndSkipTheAddCell() {
        PictureInfo stored = new PictureInfo();
        stored.setName("a.jpg");
        stored.setPath("http://bcw-pig.oss-cn-example.aliyuncs.com/app/a.jpg");
        PictureInfo picked = new PictureInfo();
        picked.setName("b.jpg");
        picked.setPath("/sdcard/b.jpg");
        List<PictureInfo> photos = new ArrayList<>();
        photos.add(stored);
        photos.add(picked);
        photos.add(new PictureInfo());
        // The third, empty PictureInfo is left out of the joined names, which gives "a.jpg,b.jpg".
        assertEquals("a.jpg,b.jpg", PhotoUtil.photosToStr(photos));
        String urls = PhotoUtil.photosToStrWx(photos);
        // The stored URL is kept as it is, and the local path of b.jpg becomes the same host's
        // "/app/" plus the file name.
        assertEquals("http://bcw-pig.oss-cn-example.aliyuncs.com/app/a.jpg,http://bcw-pig.oss-cn-example.aliyuncs.com/app/b.jpg", urls);
        List<PictureInfo> back = PhotoUtil.strToPhotosWx(urls);
        assertEquals(2, back.size());
        assertEquals("b.jpg", back.get(1).getName());
        // Parsing the URLs gives two entries named from their last path segment, and joining them
        // again yields the identical string; an empty string parses to an empty list.
        assertEquals(urls, PhotoUtil.photosToStrWx(back));
        assertTrue(PhotoUtil.strToPhotosWx("").isEmpty());
    }

    @Test
    public void moneyInputRefusesAThirdDecimalAndASecondPoint() {
        MoneyValueFilter filter = new MoneyValueFilter();
        SpannableStringBuilder typed = new SpannableStringBuilder("12.3");
        // As an InputFilter, null accepts the typed text and "" drops it. A second decimal after
        // "12.3" is kept, a third after "12.34" is dropped, and a second point in "1.5" is
        // dropped.
        assertNull(filter.filter("4", 0, 1, typed, 4, 4));
        SpannableStringBuilder full = new SpannableStringBuilder("12.34");
        assertEquals("", filter.filter("5", 0, 1, full, 5, 5).toString());
        assertEquals("", filter.filter(".", 0, 1, new SpannableStringBuilder("1.5"), 3, 3).toString());
        // A digit inserted at position 0, before the point, is accepted even though "12.34"
        // already has two decimals, so the check depends on where the insertion lands.
        assertNull(filter.filter("9", 0, 1, new SpannableStringBuilder("12.34"), 0, 0));
    }
}
