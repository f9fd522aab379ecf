package com.soldenex.bcwpigtradingplatform.model.param;

import java.util.List;

/**
 * Request body naming goods by id.
 */
public class ParamGoods {
    private String token;
    private List<Long> goodsIds;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setGoodsIds(List<Long> goodsIds) {
        this.goodsIds = goodsIds;
    }
}
