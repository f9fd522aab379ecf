/*
 * Pairs a goods breed value with its _v counterpart; both are plain Strings with getters and
 * setters and no logic.
 */
package com.soldenex.bcwpigtradingplatform.model;

public class GoodsBreed
{
    private String goodsBreed;
    private String goodsBreed_v;

    public String getGoodsBreed()
    {
        return goodsBreed;
    }

    public void setGoodsBreed(String goodsBreed)
    {
        this.goodsBreed = goodsBreed;
    }

    public String getGoodsBreed_v()
    {
        return goodsBreed_v;
    }

    public void setGoodsBreed_v(String goodsBreed_v)
    {
        this.goodsBreed_v = goodsBreed_v;
    }
}
