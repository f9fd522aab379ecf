package com.soldenex.bcwpigtradingplatform.model.httpbean;

import java.util.List;

/**
 * Home banner list.
 */
public class HttpBannerBean extends HttpResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One banner.
     */
    public static class DataBean {
        private String bannerImg;

        public String getBannerImg() {
            return bannerImg;
        }
    }
}
