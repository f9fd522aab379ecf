/*
 * Static helpers for password hashing and checking, the version code, the dialer, comma-joined
 * photo lists, order state labels, dictionary entries as picker labels or joined values, and
 * trade-type filter labels mapped to the bidWay keys sent. Each key list is read by the index of
 * its label list, so both lists must keep the same length and order.
 */
package com.soldenex.bcwpigtradingplatform.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.soldenex.bcwpigtradingplatform.model.Dict;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shared helpers: passwords, versions, phone calls, photo lists, order states, pickers and the trade-type filters.
 */
public class MyUtil {
    /** Trade-type filter labels and the bidWay each one sends ("" = all). */
    private static final List<String> GOODS_TYPE_FILT = Arrays.asList("全部", "一口价", "竞价", "自由报价");
    private static final List<String> GOODS_TYPE_FILT_KEY = Arrays.asList("", "fixed_price", "bidding", "free_offer");
    private static final List<String> AUCTION_TYPE_FILT = Arrays.asList("全部", "竞价", "自由报价");
    private static final List<String> AUCTION_TYPE_FILT_KEY = Arrays.asList("bidding,free_offer", "bidding", "free_offer");

    /** The form a password travels in: its MD5 as 32 lower-case hex digits. */
    public static String encryptPwd(String pwd) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(pwd.getBytes(StandardCharsets.UTF_8));
            // BigInteger drops leading zero bytes, so %032x pads back to 32 digits; a digest
            // starting with byte 0x0a still yields "0a...".
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide MD5, so this is turned into an unchecked error rather
            // than returning no hash.
            throw new IllegalStateException(e);
        }
    }

    /** 6 to 16 characters of letters and digits, with at least one of each. */
    public static boolean checkPwd(String pwd) {
        // The two lookaheads require a digit and a letter somewhere; "abc123" passes, "abcdef" has
        // no digit and "abc12" is too short.
        return pwd != null && pwd.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns 0 when the app's own package cannot be looked up.
            return 0;
        }
    }

    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // ACTION_DIAL only shows the number in the dialer and places no call; NEW_TASK lets a
        // non-activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** A comma-separated list of picture addresses as a list; empty for null or "". */
    public static List<String> strToPhotos(String photos) {
        List<String> list = new ArrayList<>();
        if (NullUtil.isNotNull(photos)) {
            for (String photo : photos.split(",")) {
                // Pieces are trimmed and blank ones skipped: " a, ,b" gives [a, b].
                if (!photo.trim().isEmpty()) list.add(photo.trim());
            }
        }
        return list;
    }

    public static String getOrderState(String orderStatus) {
        if (orderStatus == null) return "";
        switch (orderStatus) {
            case "10":
                return "待确定";
            case "20":
                return "待付定金";
            case "30":
                return "待付尾款";
            case "40":
                return "已完成";
            case "50":
                return "已取消";
            case "60":
                return "待审核";
            default:
                return "";
        }
    }

    /** The labels of the entries, for a picker. */
    public static List<String> getPickerData(List<Dict> dicts) {
        List<String> list = new ArrayList<>();
        for (Dict dict : dicts) list.add(dict.getDictLabel());
        return list;
    }

    /** The values of the chosen entries, joined by commas. */
    public static String dictsToStr(List<Dict> dicts) {
        StringBuilder builder = new StringBuilder();
        for (Dict dict : dicts) {
            // Only chosen entries count: values 1, 2, 3 with 1 and 3 chosen give "1,3", and none
            // chosen gives "".
            if (!dict.isChoose()) continue;
            if (builder.length() > 0) builder.append(",");
            builder.append(dict.getDictValue());
        }
        return builder.toString();
    }

    public static List<String> getGoodsTypeFilt() {
        // A copy, so callers may add to or change the list without touching the fixed constant.
        return new ArrayList<>(GOODS_TYPE_FILT);
    }

    public static String getGoodsTypeFiltKey(String label) {
        int index = GOODS_TYPE_FILT.indexOf(label);
        // An unknown label gives "", the same key as the first "all" entry.
        return index < 0 ? "" : GOODS_TYPE_FILT_KEY.get(index);
    }

    public static List<String> getGoodsAuctionTypeFilt() {
        return new ArrayList<>(AUCTION_TYPE_FILT);
    }

    public static String getAuctionGoodsTypeFiltKey(String label) {
        int index = AUCTION_TYPE_FILT.indexOf(label);
        // An unknown label falls back to index 0, which sends both auction kinds.
        return AUCTION_TYPE_FILT_KEY.get(Math.max(index, 0));
    }
}
