/*
 * Holds one goods listing as plain fields with getters and setters, and lets Android move it
 * between components by writing it into a Parcel and rebuilding it from one. writeToParcel and the
 * protected Parcel constructor are the two halves of one format: the constructor reads each field
 * in exactly the order it was written, so the two lists must stay in step. Boxed numbers and
 * strings can travel as null, primitives cannot. CREATOR is the entry point the platform uses to
 * rebuild instances and arrays, so it is where the Parcel constructor gets called from.
 */
package com.soldenex.bcwpigtradingplatform.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The Parcelable contract here is positional, not keyed: nothing in the parcel names a field, so
 * adding, removing or reordering a field means changing writeToParcel and the Parcel constructor
 * at the same position, or every later field is read from the wrong slot.
 */
public class Commodity implements Parcelable {
    /**
     * Boxed Long rather than long, so an unset id stays null and is parceled with writeValue,
     * which records the null and lets readValue give null back.
     */
    private Long goodsId;//商品ID
    private String token;//token
    private String goodsType;//采购类型
    private String goodsType_v;//采购类型值
    private String goodsBreed;//品种
    private String goodsBreed_v;//品种值
    private String deptName;//单位
    private Long deptId;//单位id
    /**
     * Boxed Double, parceled with writeValue, so null here survives a round trip as null instead
     * of becoming 0.0.
     */
    private Double oneWeight;//一口价
    private String unitAccount;//计价单位
    private String unitAccount_v;//计价单位值
    private String unitMeasure;//计量单位
    private String unitMeasure_v;//计量单位值
    private Double addNum;//加价幅度
    private String upTime;//延时时间
    private String downTime;//拍卖时间
    private Long controlMaterialTime;//控料时间
    private String immuneTicketType;//免疫减免类型
    private String immuneTicketType_v;//免疫减免类型值
    /**
     * Parceled with writeStringList and rebuilt with createStringArrayList, so after unparceling
     * it is an ArrayList of the same strings in the same order.
     */
    private List<String> topList;//商品属性
    private String otherInfo;//筛选属性
    private List<String> otherInfo_v;//筛选属性值
    /**
     * Parceled with writeList and read back with ProductBanner's class loader into a list the
     * Parcel constructor creates itself.
     */
    private List<ProductBanner> picAndVideoList;//商品图片接口
    private String remark;
    private String describe;//商品描述
    private Double unitPrice;//价格
    /**
     * The 0.0 default only applies to objects made with the no-argument constructor; the Parcel
     * constructor overwrites it with whatever was written, including null if a caller set null
     * before parceling.
     */
    private Double maxPrice = 0.0;//最高价
    /**
     * Primitive int, so it starts at 0 and can never be null; it is parceled with writeInt and
     * read back with readInt.
     */
    private int priceNum;
    private String contactName;//售卖人
    private String contactTel;//售卖人
    private String deptContactName;//联系人
    private String deptContactTel;//联系人
    private String recordId;//商品号
    private String fdb;//浮动比
    private String addStatus;//是否限制最低加价幅度(0是，1否)
    private String addStatus_v;//是否限制最低加价幅度值
    private String bidStatus;//商品状态（0正常竞拍  1流拍未购买 2流拍已转卖 3拍卖成功）
    private String biddingStatus;
    /**
     * Primitive long starting at 0, parceled with writeLong; the two setTimes overloads both store
     * into this one field.
     */
    private long times;//当前时间的时间戳
    private String bidWay;//采购方式
    private String bidWayName;
    private String bidWay_v;
    private String startTime;//开始时间
    private String endTime;//结束时间
    private Double startBuyNum;//起始采购量
    private Double buyRange;//采购幅度范围
    private Double markUp;//加价幅度
    private String actualEndTime;//实际结束时间
    private String auctions;
    private String auctions_v;
    private Double delayNum;//延时次数
    private Integer auctionNum;//竟价次数
    private String auctionNum_v;//竟价次数值
    private String yfkjsje;
    private String yfkgdje;
    private String yfkbl;
    private String sfqyyfk;
    private String goodsImgs;
    private String goodsVideo;//视频
    private String deliveryProvince;
    private String deliveryProvinceName;
    private String deliveryCity;
    private String deliveryCityName;
    private String deliveryArea;
    private String deliveryAreaName;
    private String deliveryDate;//交货时间
    private String detailAddress;
    private String trafficInfo;
    private String semType;//保证金类型
    private String semType_v;//保证金类型值
    private String bankAccount;
    private String bankAccountName;

    /**
     * Like maxPrice, this 0.0 start value is replaced by the parceled value when an object is
     * rebuilt from a Parcel.
     */
    private Double vipSumPrice=0.0;
    /**
     * Starts as an empty string rather than null for objects built with the no-argument
     * constructor; a null set later is still parceled and restored as null.
     */
    private String predictDownMoneyParam="";

    /**
     * These string fields start empty instead of null, so callers of a freshly constructed object
     * can use their getters without a null check until a setter or the Parcel constructor replaces
     * them.
     */
    private String createdTime="";
    private String goodsBigType="";
    private String goodsBigType_v="";
    private String goodsCode="";
    private String whetherPush_v="";
    private String whetherPush="";
    private String custGrade="";
    private String custGrade_v="";
    private String belongArea="";
    private String belongArea_v="";

    /**
     * These three ids are boxed so an absent value stays null; they are written and read after
     * belongArea_v, near the end of the parcel layout.
     */
    private Long bidWayId;
    private Long mediaId;
    private Long deliveryId;
   /**
    * address and repertory are the last two entries of the parcel layout, written and read after
    * deliveryId.
    */
   private String address;
   /**
    * repertory is boxed; it is the final value written and the final one read back.
    */
   private Double repertory;


    /**
     * Leaves every field at its declared start value: boxed numbers, lists and undeclared strings
     * null, the listed strings empty, maxPrice and vipSumPrice at 0.0, priceNum and times at 0.
     */
    public Commodity() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Double getRepertory() {
        return repertory;
    }

    public void setRepertory(Double repertory) {
        this.repertory = repertory;
    }

    public String getCustGrade_v() {
        return custGrade_v;
    }

    public void setCustGrade_v(String custGrade_v) {
        this.custGrade_v = custGrade_v;
    }

    public String getBelongArea_v() {
        return belongArea_v;
    }

    public void setBelongArea_v(String belongArea_v) {
        this.belongArea_v = belongArea_v;
    }

    public Long getBidWayId() {
        return bidWayId;
    }

    public void setBidWayId(Long bidWayId) {
        this.bidWayId = bidWayId;
    }

    public Long getMediaId() {
        return mediaId;
    }

    public void setMediaId(Long mediaId) {
        this.mediaId = mediaId;
    }

    public Long getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(Long deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getAddStatus_v() {
        return addStatus_v;
    }

    public void setAddStatus_v(String addStatus_v) {
        this.addStatus_v = addStatus_v;
    }

    public String getGoodsVideo() {
        return goodsVideo;
    }

    public void setGoodsVideo(String goodsVideo) {
        this.goodsVideo = goodsVideo;
    }

    public String getBelongArea() {
        return belongArea;
    }

    public void setBelongArea(String belongArea) {
        this.belongArea = belongArea;
    }

    public String getCustGrade() {
        return custGrade;
    }

    public void setCustGrade(String custGrade) {
        this.custGrade = custGrade;
    }

    public String getBidWay_v() {
        return bidWay_v;
    }

    public void setBidWay_v(String bidWay_v) {
        this.bidWay_v = bidWay_v;
    }

    public String getSemType_v() {
        return semType_v;
    }

    public void setSemType_v(String semType_v) {
        this.semType_v = semType_v;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getWhetherPush_v() {
        return whetherPush_v;
    }

    public void setWhetherPush_v(String whetherPush_v) {
        this.whetherPush_v = whetherPush_v;
    }

    public String getWhetherPush() {
        return whetherPush;
    }

    public void setWhetherPush(String whetherPush) {
        this.whetherPush = whetherPush;
    }

    public String getGoodsBigType_v() {
        return goodsBigType_v;
    }

    public void setGoodsBigType_v(String goodsBigType_v) {
        this.goodsBigType_v = goodsBigType_v;
    }

    public String getGoodsBigType() {
        return goodsBigType;
    }

    public void setGoodsBigType(String goodsBigType) {
        this.goodsBigType = goodsBigType;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
     * this object and in anything parceled from it afterwards.
     */
    public List<ProductBanner> getPicAndVideoList() {
        return picAndVideoList;
    }

    /**
     * Keeps the caller's list reference as given; later changes to that list by the caller are
     * seen here.
     */
    public void setPicAndVideoList(List<ProductBanner> picAndVideoList) {
        this.picAndVideoList = picAndVideoList;
    }

    /**
     * Returns 0 until set, since the field is a primitive with no null state.
     */
    public int getPriceNum() {
        return priceNum;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public Double getVipSumPrice() {
        return vipSumPrice;
    }

    public void setVipSumPrice(Double vipSumPrice) {
        this.vipSumPrice = vipSumPrice;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setPriceNum(int priceNum) {
        this.priceNum = priceNum;
    }

    /**
     * Takes a boxed Long and unboxes it into the primitive field, so passing null throws
     * NullPointerException; a call with a plain long argument picks the setTimes(long) overload
     * instead.
     */
    public void setTimes(Long times) {
        this.times = times;
    }

    public Double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(Double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getPredictDownMoneyParam() {
        return predictDownMoneyParam;
    }

    public void setPredictDownMoneyParam(String predictDownMoneyParam) {
        this.predictDownMoneyParam = predictDownMoneyParam;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getSfqyyfk() {
        return sfqyyfk;
    }

    public void setSfqyyfk(String sfqyyfk) {
        this.sfqyyfk = sfqyyfk;
    }

    public String getSemType() {
        return semType;
    }

    public void setSemType(String semType) {
        this.semType = semType;
    }

    public String getBiddingStatus() {
        return biddingStatus;
    }

    public void setBiddingStatus(String biddingStatus) {
        this.biddingStatus = biddingStatus;
    }

    public String getDownTime() {
        return downTime;
    }

    public void setDownTime(String downTime) {
        this.downTime = downTime;
    }

    public String getYfkjsje() {
        return yfkjsje;
    }

    public void setYfkjsje(String yfkjsje) {
        this.yfkjsje = yfkjsje;
    }

    public String getYfkgdje() {
        return yfkgdje;
    }

    public void setYfkgdje(String yfkgdje) {
        this.yfkgdje = yfkgdje;
    }

    public String getYfkbl() {
        return yfkbl;
    }

    public void setYfkbl(String yfkbl) {
        this.yfkbl = yfkbl;
    }

    public String getDeliveryAreaName() {
        return deliveryAreaName;
    }

    public void setDeliveryAreaName(String deliveryAreaName) {
        this.deliveryAreaName = deliveryAreaName;
    }

    /**
     * Returns the stored list reference; it is null on a new object until setTopList is called.
     */
    public List<String> getTopList() {
        return topList;
    }

    public void setTopList(List<String> topList) {
        this.topList = topList;
    }

    public String getBidStatus() {
        return bidStatus;
    }

    public void setBidStatus(String bidStatus) {
        this.bidStatus = bidStatus;
    }

    /**
     * Reads the primitive field, so it returns 0 when neither setter has been called.
     */
    public long getTimes() {
        return times;
    }

    /**
     * Primitive overload chosen for long arguments; it stores the value directly with no unboxing.
     */
    public void setTimes(long times) {
        this.times = times;
    }

    public String getDeliveryProvinceName() {
        return deliveryProvinceName;
    }

    public void setDeliveryProvinceName(String deliveryProvinceName) {
        this.deliveryProvinceName = deliveryProvinceName;
    }

    public String getDeliveryCityName() {
        return deliveryCityName;
    }

    public void setDeliveryCityName(String deliveryCityName) {
        this.deliveryCityName = deliveryCityName;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsType_v() {
        return goodsType_v;
    }

    public void setGoodsType_v(String goodsType_v) {
        this.goodsType_v = goodsType_v;
    }

    public String getGoodsBreed() {
        return goodsBreed;
    }

    public void setGoodsBreed(String goodsBreed) {
        this.goodsBreed = goodsBreed;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public Long getDeptId() {
        return deptId;
    }

    public void setDeptId(Long deptId) {
        this.deptId = deptId;
    }

    public Double getOneWeight() {
        return oneWeight;
    }

    public void setOneWeight(Double oneWeight) {
        this.oneWeight = oneWeight;
    }

    public String getUnitAccount() {
        return unitAccount;
    }

    public void setUnitAccount(String unitAccount) {
        this.unitAccount = unitAccount;
    }

    public String getUnitAccount_v() {
        return unitAccount_v;
    }

    public void setUnitAccount_v(String unitAccount_v) {
        this.unitAccount_v = unitAccount_v;
    }

    public String getUnitMeasure() {
        return unitMeasure;
    }

    public void setUnitMeasure(String unitMeasure) {
        this.unitMeasure = unitMeasure;
    }

    public String getUnitMeasure_v() {
        return unitMeasure_v;
    }

    public void setUnitMeasure_v(String unitMeasure_v) {
        this.unitMeasure_v = unitMeasure_v;
    }

    public Double getAddNum() {
        return addNum;
    }

    public void setAddNum(Double addNum) {
        this.addNum = addNum;
    }

    public String getUpTime() {
        return upTime;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    public Long getControlMaterialTime() {
        return controlMaterialTime;
    }

    public void setControlMaterialTime(Long controlMaterialTime) {
        this.controlMaterialTime = controlMaterialTime;
    }

    public String getImmuneTicketType() {
        return immuneTicketType;
    }

    public void setImmuneTicketType(String immuneTicketType) {
        this.immuneTicketType = immuneTicketType;
    }

    public String getImmuneTicketType_v() {
        return immuneTicketType_v;
    }

    public void setImmuneTicketType_v(String immuneTicketType_v) {
        this.immuneTicketType_v = immuneTicketType_v;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    /**
     * Returns the stored list itself; after unparceling it is the ArrayList made by
     * createStringArrayList.
     */
    public List<String> getOtherInfo_v() {
        return otherInfo_v;
    }

    /**
     * Stores the reference as given; it is parceled later with writeStringList.
     */
    public void setOtherInfo_v(List<String> otherInfo_v) {
        this.otherInfo_v = otherInfo_v;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getDeptContactName() {
        return deptContactName;
    }

    public void setDeptContactName(String deptContactName) {
        this.deptContactName = deptContactName;
    }

    public String getDeptContactTel() {
        return deptContactTel;
    }

    public void setDeptContactTel(String deptContactTel) {
        this.deptContactTel = deptContactTel;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getFdb() {
        return fdb;
    }

    public void setFdb(String fdb) {
        this.fdb = fdb;
    }

    public String getAddStatus() {
        return addStatus;
    }

    public void setAddStatus(String addStatus) {
        this.addStatus = addStatus;
    }

    public String getBidWay() {
        return bidWay;
    }

    public void setBidWay(String bidWay) {
        this.bidWay = bidWay;
    }

    public String getBidWayName() {
        return bidWayName;
    }

    public void setBidWayName(String bidWayName) {
        this.bidWayName = bidWayName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Double getStartBuyNum() {
        return startBuyNum;
    }

    public void setStartBuyNum(Double startBuyNum) {
        this.startBuyNum = startBuyNum;
    }

    public Double getBuyRange() {
        return buyRange;
    }

    public void setBuyRange(Double buyRange) {
        this.buyRange = buyRange;
    }

    public Double getMarkUp() {
        return markUp;
    }

    public void setMarkUp(Double markUp) {
        this.markUp = markUp;
    }

    public String getActualEndTime() {
        return actualEndTime;
    }

    public void setActualEndTime(String actualEndTime) {
        this.actualEndTime = actualEndTime;
    }

    public String getAuctions() {
        return auctions;
    }

    public void setAuctions(String auctions) {
        this.auctions = auctions;
    }

    public String getAuctions_v() {
        return auctions_v;
    }

    public void setAuctions_v(String auctions_v) {
        this.auctions_v = auctions_v;
    }

    public Double getDelayNum() {
        return delayNum;
    }

    public void setDelayNum(Double delayNum) {
        this.delayNum = delayNum;
    }

    /**
     * Boxed Integer that may be null, so a caller that unboxes it into an int must check for null
     * first.
     */
    public Integer getAuctionNum() {
        return auctionNum;
    }

    public void setAuctionNum(Integer auctionNum) {
        this.auctionNum = auctionNum;
    }

    public String getAuctionNum_v() {
        return auctionNum_v;
    }

    public void setAuctionNum_v(String auctionNum_v) {
        this.auctionNum_v = auctionNum_v;
    }

    public String getGoodsImgs() {
        return goodsImgs;
    }

    public void setGoodsImgs(String goodsImgs) {
        this.goodsImgs = goodsImgs;
    }

    public String getDeliveryProvince() {
        return deliveryProvince;
    }

    public void setDeliveryProvince(String deliveryProvince) {
        this.deliveryProvince = deliveryProvince;
    }

    public String getDeliveryCity() {
        return deliveryCity;
    }

    public void setDeliveryCity(String deliveryCity) {
        this.deliveryCity = deliveryCity;
    }

    public String getDeliveryArea() {
        return deliveryArea;
    }

    public void setDeliveryArea(String deliveryArea) {
        this.deliveryArea = deliveryArea;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getTrafficInfo() {
        return trafficInfo;
    }

    public void setTrafficInfo(String trafficInfo) {
        this.trafficInfo = trafficInfo;
    }

    public String getGoodsBreed_v() {
        return goodsBreed_v;
    }

    public void setGoodsBreed_v(String goodsBreed_v) {
        this.goodsBreed_v = goodsBreed_v;
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every declared field in a fixed sequence that the Parcel constructor replays
     * one-for-one. Strings use writeString, boxed numbers writeValue so null is kept, primitives
     * writeInt or writeLong, and lists their list writers. The sequence is the format, not the
     * declaration order, so any change here needs the same change in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // token comes first even though goodsId is declared first; the constructor also reads
        // token first, and swapping only one side would make readString consume the slot holding
        // goodsId.
        dest.writeString(this.token);
        // writeValue tags the value with its type, so a null goodsId is written as a null marker
        // and comes back as null.
        dest.writeValue(this.goodsId);
        dest.writeString(this.goodsType);
        dest.writeString(this.goodsType_v);
        dest.writeString(this.goodsBreed);
        dest.writeString(this.goodsBreed_v);
        dest.writeString(this.deptName);
        dest.writeValue(this.deptId);
        dest.writeValue(this.oneWeight);
        dest.writeString(this.unitAccount);
        dest.writeString(this.unitAccount_v);
        dest.writeString(this.unitMeasure);
        dest.writeString(this.unitMeasure_v);
        dest.writeValue(this.addNum);
        dest.writeString(this.upTime);
        dest.writeString(this.downTime);
        dest.writeValue(this.controlMaterialTime);
        dest.writeString(this.immuneTicketType);
        dest.writeString(this.immuneTicketType_v);
        // writeStringList records the list length before the strings, which lets
        // createStringArrayList on the reading side rebuild a list of the same size.
        dest.writeStringList(this.topList);
        dest.writeString(this.otherInfo);
        dest.writeStringList(this.otherInfo_v);
        // writeList writes each element with its own type tag, so the reading side needs a class
        // loader that can resolve ProductBanner.
        dest.writeList(this.picAndVideoList);
        dest.writeString(this.remark);
        dest.writeString(this.describe);
        dest.writeValue(this.unitPrice);
        dest.writeValue(this.maxPrice);
        // priceNum is a primitive, so writeInt always writes a number; a priceNum of 3 is read
        // back by readInt as 3.
        dest.writeInt(this.priceNum);
        dest.writeString(this.contactName);
        dest.writeString(this.contactTel);
        dest.writeString(this.deptContactName);
        dest.writeString(this.deptContactTel);
        dest.writeString(this.recordId);
        dest.writeString(this.fdb);
        dest.writeString(this.addStatus);
        dest.writeString(this.addStatus_v);
        dest.writeString(this.bidStatus);
        dest.writeString(this.biddingStatus);
        // times is written as a primitive long and read back with readLong, so the two calls must
        // stay paired at this position.
        dest.writeLong(this.times);
        dest.writeString(this.bidWay);
        dest.writeString(this.bidWayName);
        dest.writeString(this.bidWay_v);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeValue(this.startBuyNum);
        dest.writeValue(this.buyRange);
        dest.writeValue(this.markUp);
        dest.writeString(this.actualEndTime);
        dest.writeString(this.auctions);
        dest.writeString(this.auctions_v);
        dest.writeValue(this.delayNum);
        dest.writeValue(this.auctionNum);
        dest.writeString(this.auctionNum_v);
        dest.writeString(this.yfkjsje);
        dest.writeString(this.yfkgdje);
        dest.writeString(this.yfkbl);
        dest.writeString(this.sfqyyfk);
        dest.writeString(this.goodsImgs);
        dest.writeString(this.goodsVideo);
        dest.writeString(this.deliveryProvince);
        dest.writeString(this.deliveryProvinceName);
        dest.writeString(this.deliveryCity);
        dest.writeString(this.deliveryCityName);
        dest.writeString(this.deliveryArea);
        dest.writeString(this.deliveryAreaName);
        dest.writeString(this.deliveryDate);
        dest.writeString(this.detailAddress);
        dest.writeString(this.trafficInfo);
        dest.writeString(this.semType);
        dest.writeString(this.semType_v);
        dest.writeString(this.bankAccount);
        dest.writeString(this.bankAccountName);
        // vipSumPrice goes through writeValue like the other boxed numbers, so a null set by a
        // caller is kept.
        dest.writeValue(this.vipSumPrice);
        dest.writeString(this.predictDownMoneyParam);
        dest.writeString(this.createdTime);
        dest.writeString(this.goodsBigType);
        dest.writeString(this.goodsBigType_v);
        dest.writeString(this.goodsCode);
        dest.writeString(this.whetherPush_v);
        dest.writeString(this.whetherPush);
        dest.writeString(this.custGrade);
        dest.writeString(this.custGrade_v);
        dest.writeString(this.belongArea);
        dest.writeString(this.belongArea_v);
        // bidWayId, mediaId and deliveryId are written as nullable values in this order, matching
        // the three readValue calls near the end of the constructor.
        dest.writeValue(this.bidWayId);
        dest.writeValue(this.mediaId);
        dest.writeValue(this.deliveryId);
        dest.writeString(this.address);
        // Last write; the constructor's final read of repertory matches it, so new fields appended
        // after this line also need a matching read appended after that one.
        dest.writeValue(this.repertory);
    }

    /**
     * Rebuilds a Commodity by reading the parcel in exactly the order writeToParcel wrote it. Each
     * readString, readValue, readInt or readLong consumes one slot, so a single missing or extra
     * read shifts every field after it. Declared start values such as the empty strings are
     * overwritten here.
     */
    protected Commodity(Parcel in) {
        // Reads token first because writeToParcel wrote it first; goodsId follows.
        this.token = in.readString();
        // readValue returns Object, so the cast to Long is needed; it returns null when a null
        // goodsId was written.
        this.goodsId = (Long) in.readValue(Long.class.getClassLoader());
        this.goodsType = in.readString();
        this.goodsType_v = in.readString();
        this.goodsBreed = in.readString();
        this.goodsBreed_v = in.readString();
        this.deptName = in.readString();
        this.deptId = (Long) in.readValue(Long.class.getClassLoader());
        this.oneWeight = (Double) in.readValue(Double.class.getClassLoader());
        this.unitAccount = in.readString();
        this.unitAccount_v = in.readString();
        this.unitMeasure = in.readString();
        this.unitMeasure_v = in.readString();
        this.addNum = (Double) in.readValue(Double.class.getClassLoader());
        this.upTime = in.readString();
        this.downTime = in.readString();
        this.controlMaterialTime = (Long) in.readValue(Long.class.getClassLoader());
        this.immuneTicketType = in.readString();
        this.immuneTicketType_v = in.readString();
        // createStringArrayList returns a new ArrayList holding the strings written by
        // writeStringList.
        this.topList = in.createStringArrayList();
        this.otherInfo = in.readString();
        this.otherInfo_v = in.createStringArrayList();
        // readList fills an existing list rather than returning one, so a fresh ArrayList has to
        // be assigned before the call; after unparceling this field is therefore always an
        // ArrayList, never null.
        this.picAndVideoList=new ArrayList<>();
        in.readList(this.picAndVideoList,ProductBanner.class.getClassLoader());
        this.remark = in.readString();
        this.describe = in.readString();
        this.unitPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.maxPrice = (Double) in.readValue(Double.class.getClassLoader());
        // readInt pairs with the writeInt for priceNum; reading it as a value here would misread
        // the slot.
        this.priceNum = in.readInt();
        this.contactName = in.readString();
        this.contactTel = in.readString();
        this.deptContactName = in.readString();
        this.deptContactTel = in.readString();
        this.recordId = in.readString();
        this.fdb = in.readString();
        this.addStatus = in.readString();
        this.addStatus_v = in.readString();
        this.bidStatus = in.readString();
        this.biddingStatus = in.readString();
        // readLong pairs with writeLong; times has no null state, so this always yields a number.
        this.times = in.readLong();
        this.bidWay = in.readString();
        this.bidWayName = in.readString();
        this.bidWay_v = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.startBuyNum = (Double) in.readValue(Double.class.getClassLoader());
        this.buyRange = (Double) in.readValue(Double.class.getClassLoader());
        this.markUp = (Double) in.readValue(Double.class.getClassLoader());
        this.actualEndTime = in.readString();
        this.auctions = in.readString();
        this.auctions_v = in.readString();
        this.delayNum = (Double) in.readValue(Double.class.getClassLoader());
        this.auctionNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.auctionNum_v = in.readString();
        this.yfkjsje = in.readString();
        this.yfkgdje = in.readString();
        this.yfkbl = in.readString();
        this.sfqyyfk = in.readString();
        this.goodsImgs = in.readString();
        this.goodsVideo = in.readString();
        this.deliveryProvince = in.readString();
        this.deliveryProvinceName = in.readString();
        this.deliveryCity = in.readString();
        this.deliveryCityName = in.readString();
        this.deliveryArea = in.readString();
        this.deliveryAreaName = in.readString();
        this.deliveryDate = in.readString();
        this.detailAddress = in.readString();
        this.trafficInfo = in.readString();
        this.semType = in.readString();
        this.semType_v = in.readString();
        this.bankAccount = in.readString();
        this.bankAccountName = in.readString();
        // Overwrites the 0.0 start value with what was written, which may be null if a caller set
        // null before parceling.
        this.vipSumPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.predictDownMoneyParam = in.readString();
        this.createdTime = in.readString();
        this.goodsBigType = in.readString();
        this.goodsBigType_v = in.readString();
        this.goodsCode = in.readString();
        this.whetherPush_v = in.readString();
        this.whetherPush = in.readString();
        this.custGrade = in.readString();
        this.custGrade_v = in.readString();
        this.belongArea = in.readString();
        // belongArea_v is read after belongArea, matching the write order; the boxed ids follow
        // it.
        this.belongArea_v=in.readString();
        this.bidWayId = (Long) in.readValue(Long.class.getClassLoader());
        this.mediaId = (Long) in.readValue(Long.class.getClassLoader());
        this.deliveryId = (Long) in.readValue(Long.class.getClassLoader());
        this.address = in.readString();
        // Final read, matching the final writeValue of repertory in writeToParcel.
        this.repertory = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Android finds this public static field by the name CREATOR when it unparcels a Commodity, so
     * the name and modifiers must stay as they are.
     */
    public static final Creator<Commodity> CREATOR = new Creator<Commodity>() {
        @Override
        public Commodity createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads the fields in write order.
            return new Commodity(source);
        }

        @Override
        public Commodity[] newArray(int size) {
            // Makes an array of the requested size with every element null, for unparceling arrays
            // of Commodity.
            return new Commodity[size];
        }
    };
}
