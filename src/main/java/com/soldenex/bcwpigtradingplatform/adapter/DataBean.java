package com.soldenex.bcwpigtradingplatform.adapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * An item of the home page's banners: a local image, a remote image or a line of text.
 */
public class DataBean {
    public int imageRes;
    public String imageUrl;
    public String title;

    public DataBean(int imageRes, String imageUrl, String title) {
        this.imageRes = imageRes;
        this.imageUrl = imageUrl;
        this.title = title;
    }

    /**
     * The lines of the home page's topline ticker.
     */
    public static List<DataBean> getTestData2() {
        List<DataBean> list = new ArrayList<>();
        list.add(new DataBean(0, null, "今日生猪行情已更新，点击查看"));
        list.add(new DataBean(0, null, "报价大厅新增竞价货源"));
        list.add(new DataBean(0, null, "平台交易规则说明"));
        return list;
    }

    /**
     * A random opaque colour as #RRGGBB.
     */
    public static String getRandColor() {
        return String.format("#%06X", new Random().nextInt(0x1000000));
    }
}
