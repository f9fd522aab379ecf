/*
 * Carries the filter, sort and paging values for a commodity list request, together with a session
 * token and a free-form parameter string. Every field is a String with a plain getter and setter,
 * so numeric-looking values such as the page size travel as text and nothing here checks or
 * converts them. Any field left unset reads null, and callers decide whether to send it or leave
 * it out.
 */
package com.soldenex.bcwpigtradingplatform.model.param;

public class ParamCommodityList {

    /**
     * deptId	部门id
     * upTime	上架时间排序
     * createdTime 创建时间排序
     * pageSize	每页显示的条数
     * bidWay	竞拍方式
     * goodsType	商品类型
     * semType	限制地
     * goodsBreed	品种
     * biddingStatus	竞价状态
     * areaId	所在区域
     * areaType	区域级别
     * numScope	头数范围
     */

    private String parameter;
    /**
     * The session token travels in the same object as the filters, so any filled-in instance that
     * is passed around also carries it.
     */
    private String token;
    private String deptId;
    /**
     * upTime and createdTime are separate fields, so both sort keys can be set at once; which one
     * takes effect is not decided here.
     */
    private String upTime;
    private String createdTime;
    /**
     * Kept as text; a caller that needs a number must parse it, for example with
     * ConvertUtil.strToInt, which yields 0 for a non-integer string.
     */
    private String pageSize;
    private String bidWay;
    private String goodsType;
    private String semType;
    private String goodsBreed;
    private String biddingStatus;
    private String areaId;
    private String areaType;
    private String numScope;
    /**
     * goodsBigType and goodsListFrom are not described in the key list above; like the other
     * fields they are unchecked strings.
     */
    private String goodsBigType;
    private String goodsListFrom;

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getGoodsBigType() {
        return goodsBigType;
    }

    public void setGoodsBigType(String goodsBigType) {
        this.goodsBigType = goodsBigType;
    }

    public String getBiddingStatus() {
        return biddingStatus;
    }

    public void setBiddingStatus(String biddingStatus) {
        this.biddingStatus = biddingStatus;
    }

    public String getSemType() {
        return semType;
    }

    public void setSemType(String semType) {
        this.semType = semType;
    }

    public String getGoodsListFrom() {
        return goodsListFrom;
    }

    public void setGoodsListFrom(String goodsListFrom) {
        this.goodsListFrom = goodsListFrom;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUpTime() {
        return upTime;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getBidWay() {
        return bidWay;
    }

    public void setBidWay(String bidWay) {
        this.bidWay = bidWay;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsBreed() {
        return goodsBreed;
    }

    public void setGoodsBreed(String goodsBreed) {
        this.goodsBreed = goodsBreed;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaType() {
        return areaType;
    }

    public void setAreaType(String areaType) {
        this.areaType = areaType;
    }

    public String getNumScope() {
        return numScope;
    }

    public void setNumScope(String numScope) {
        this.numScope = numScope;
    }
}
