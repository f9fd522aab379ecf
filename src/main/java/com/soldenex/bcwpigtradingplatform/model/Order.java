/*
 * Holds one trade order as plain text fields: the listed goods, the confirmed terms, delivery
 * results, payments, customer contact and evaluation scores. It can be passed between Android
 * components as a Parcelable. An instance is filled either through the setters after the
 * no-argument constructor, or by the Parcel constructor when the CREATOR rebuilds it.
 * writeToParcel and that constructor work as a pair. A Parcel keeps values by position, not by
 * name, so both must handle the same fields in the same sequence or every later field shifts into
 * the wrong slot.
 */
package com.soldenex.bcwpigtradingplatform.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A pure data holder with no validation. Every setter accepts any string, including null, and no
 * method derives one field from another. Because equals and hashCode are not overridden, two
 * orders with identical fields still compare as different objects.
 */
public class Order implements Parcelable{

    /**
     * Every field is a String, even counts, weights, prices and money amounts, so a caller doing
     * arithmetic must parse the text itself and decide how to treat null or unparsable values.
     * Fields that are neither set nor read from a Parcel stay null.
     */
    private String  goodsImgs; //配图
    private String  goodsType;//货物类型
    private String  goodsType_v;//货物类型值
    private String  oneWeight; //单头重量
    private String  addNum; //发布数量
    private String  goodsBreed; //种类
    private String  goodsBreed_v; //种类值
    private String  upTime;//发布时间
    private String  deliveryProvinceName; //出售地 省份名字
    private String  deliveryCityName; //出售地 城市名字
    private String  deptName; //销售部门
    private String  unitPrice; //成交单价
    private String  unitAccount; //单价数量单位
    private String  unitMeasure; //数量单位
    private String  unitMeasure_v; //数量单位值
    /**
     * orderId and recordId have no comment or rule tying them together here. Each is simply copied
     * in and out, at positions 16 and 17 of the parcel sequence.
     */
    private String orderId;
    private String recordId;
    private String  orderCode;//订单编号
    private String  orderTime;//提交订单时间
    private String  confirmUnitPrice ;//确认价格
    private String  confirmNum;//确认数量
    private String  confirmOneWeight;//确认均重
    private String  deliveryDate;//交货时间
    private String  deliveryNum;//已交货头数 如果为空则未交货
    private String  deliveryWeight;// 已交货重量
    private String  deliveryOneWeight;// 已交货均重
    private String  deliveryUnitPrice;// 已交货单价
    private String  deliveryMoney;// 已交货金额
    private String  advancePayment;// 预付款
    private String  balancePayment;// 余额付款
    private String  collectMoney;// 代收金额
    private String  orderStatus;// 交易状态
    /**
     * This has its own getter and setter and its own parcel position, 33, separate from
     * advancePayment at 29. Setting one never changes the other.
     */
    private String  predictMoney;// 预付款
    private String goodsId;
    private String deliveryRemark;//交货登记备注
    private String remark; // 预约备注
    private String custName;//客户名字
    private String custTel;//电话
    private String orderEvaluateId;//评价id
    private String sizeEval; //体型评价
    private String weightEval; //头重评价
    private String controlMaterialEval; //瘦肉率
    private String dressingPercentage; //屠宰率
    private String iousPrice;

    /**
     * These two fields come last in both parcel methods, at positions 45 and 46. Appending a new
     * field after them in both methods keeps the earlier positions unchanged.
     */
    private String saleResultNum;//实际卖出去了多少头
    private String predictDownmoney;//预收余款
    /**
     * The getters and setters below only read or replace one field each. None of them copies,
     * trims or checks the value.
     */
    public String getSaleResultNum() {
        return saleResultNum;
    }
    public void setSaleResultNum(String saleResultNum) {
        this.saleResultNum = saleResultNum;
    }
    public String getPredictDownmoney() {
        return predictDownmoney;
    }
    public void setPredictDownmoney(String predictDownmoney) {
        this.predictDownmoney = predictDownmoney;
    }
    public String getCustName() {
        return custName;
    }
    public void setCustName(String custName) {
        this.custName = custName;
    }
    public String getCustTel() {
        return custTel;
    }
    public void setCustTel(String custTel) {
        this.custTel = custTel;
    }
    public String getOrderEvaluateId() {
        return orderEvaluateId;
    }
    public void setOrderEvaluateId(String orderEvaluateId) {
        this.orderEvaluateId = orderEvaluateId;
    }
    public String getSizeEval() {
        return sizeEval;
    }
    public void setSizeEval(String sizeEval) {
        this.sizeEval = sizeEval;
    }
    public String getWeightEval() {
        return weightEval;
    }
    public void setWeightEval(String weightEval) {
        this.weightEval = weightEval;
    }
    public String getControlMaterialEval() {
        return controlMaterialEval;
    }
    public void setControlMaterialEval(String controlMaterialEval) {
        this.controlMaterialEval = controlMaterialEval;
    }
    public String getDressingPercentage() {
        return dressingPercentage;
    }
    public void setDressingPercentage(String dressingPercentage) {
        this.dressingPercentage = dressingPercentage;
    }
    public String getIousPrice() {
        return iousPrice;
    }
    public void setIousPrice(String iousPrice) {
        this.iousPrice = iousPrice;
    }
    public String getConfirmOneWeight() {
        return confirmOneWeight;
    }
    public void setConfirmOneWeight(String confirmOneWeight) {
        this.confirmOneWeight = confirmOneWeight;
    }
    public String getDeliveryRemark() {
        return deliveryRemark;
    }
    public void setDeliveryRemark(String deliveryRemark) {
        this.deliveryRemark = deliveryRemark;
    }
    public String getRemark() {
        return remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public String getGoodsId() {
        return goodsId;
    }
    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
    public String getUnitMeasure_v() {
        return unitMeasure_v;
    }
    public void setUnitMeasure_v(String unitMeasure_v) {
        this.unitMeasure_v = unitMeasure_v;
    }
    public String getGoodsImgs() {
        return goodsImgs;
    }
    public void setGoodsImgs(String goodsImgs) {
        this.goodsImgs = goodsImgs;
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
    public String getOneWeight() {
        return oneWeight;
    }
    public void setOneWeight(String oneWeight) {
        this.oneWeight = oneWeight;
    }
    public String getAddNum() {
        return addNum;
    }
    public void setAddNum(String addNum) {
        this.addNum = addNum;
    }
    public String getGoodsBreed() {
        return goodsBreed;
    }
    public void setGoodsBreed(String goodsBreed) {
        this.goodsBreed = goodsBreed;
    }
    public String getGoodsBreed_v() {
        return goodsBreed_v;
    }
    public void setGoodsBreed_v(String goodsBreed_v) {
        this.goodsBreed_v = goodsBreed_v;
    }
    public String getUpTime() {
        return upTime;
    }
    public void setUpTime(String upTime) {
        this.upTime = upTime;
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
    public String getDeptName() {
        return deptName;
    }
    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
    public String getUnitPrice() {
        return unitPrice;
    }
    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }
    public String getUnitAccount() {
        return unitAccount;
    }
    public void setUnitAccount(String unitAccount) {
        this.unitAccount = unitAccount;
    }
    public String getUnitMeasure() {
        return unitMeasure;
    }
    public void setUnitMeasure(String unitMeasure) {
        this.unitMeasure = unitMeasure;
    }
    public String getOrderId() {
        return orderId;
    }
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    public String getRecordId() {
        return recordId;
    }
    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
    public String getOrderCode() {
        return orderCode;
    }
    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
    public String getOrderTime() {
        return orderTime;
    }
    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }
    public String getConfirmUnitPrice() {
        return confirmUnitPrice;
    }
    public void setConfirmUnitPrice(String confirmUnitPrice) {
        this.confirmUnitPrice = confirmUnitPrice;
    }
    public String getConfirmNum() {
        return confirmNum;
    }
    public void setConfirmNum(String confirmNum) {
        this.confirmNum = confirmNum;
    }
    public String getDeliveryDate() {
        return deliveryDate;
    }
    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }
    public String getDeliveryNum() {
        return deliveryNum;
    }
    public void setDeliveryNum(String deliveryNum) {
        this.deliveryNum = deliveryNum;
    }
    public String getDeliveryWeight() {
        return deliveryWeight;
    }
    public void setDeliveryWeight(String deliveryWeight) {
        this.deliveryWeight = deliveryWeight;
    }
    public String getDeliveryOneWeight() {
        return deliveryOneWeight;
    }
    public void setDeliveryOneWeight(String deliveryOneWeight) {
        this.deliveryOneWeight = deliveryOneWeight;
    }
    public String getDeliveryUnitPrice() {
        return deliveryUnitPrice;
    }
    public void setDeliveryUnitPrice(String deliveryUnitPrice) {
        this.deliveryUnitPrice = deliveryUnitPrice;
    }
    public String getDeliveryMoney() {
        return deliveryMoney;
    }
    public void setDeliveryMoney(String deliveryMoney) {
        this.deliveryMoney = deliveryMoney;
    }
    public String getAdvancePayment() {
        return advancePayment;
    }
    public void setAdvancePayment(String advancePayment) {
        this.advancePayment = advancePayment;
    }
    public String getBalancePayment() {
        return balancePayment;
    }
    public void setBalancePayment(String balancePayment) {
        this.balancePayment = balancePayment;
    }
    public String getCollectMoney() {
        return collectMoney;
    }
    public void setCollectMoney(String collectMoney) {
        this.collectMoney = collectMoney;
    }
    public String getOrderStatus() {
        return orderStatus;
    }
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
    public String getPredictMoney() {
        return predictMoney;
    }
    public void setPredictMoney(String predictMoney) {
        this.predictMoney = predictMoney;
    }
    /**
     * Leaves every field null. Code building an order this way must call the setters for whatever
     * it later reads, or the getters return null.
     */
    public Order(){}
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goodsImgs) ;
        dest.writeString(this.goodsType) ;
        dest.writeString(this.goodsType_v);
        dest.writeString(this.oneWeight);
        dest.writeString(this.addNum);
        dest.writeString(this.goodsBreed) ;
        dest.writeString(this.goodsBreed_v );
        dest.writeString(this.upTime);
        dest.writeString(this.deliveryProvinceName);
        dest.writeString(this.deliveryCityName);
        dest.writeString(this.deptName);
        dest.writeString(this.unitPrice);
        dest.writeString(this.unitAccount);
        dest.writeString(this.unitMeasure);
        // Position 15, read back into unitMeasure_v by the Parcel constructor. Dropping the this
        // prefix refers to the same field.
        dest.writeString(unitMeasure_v);
        dest.writeString(this.orderId);
        dest.writeString(this.recordId);
        dest.writeString(this.orderCode);
        dest.writeString(this.orderTime);
        dest.writeString(this.confirmUnitPrice);
        dest.writeString(this.confirmNum);
        dest.writeString(this.confirmOneWeight);
        dest.writeString(this.deliveryDate);
        // Position 24. Both null and empty text round-trip unchanged, so any meaning a caller
        // gives to an empty value is kept after parceling.
        dest.writeString(this.deliveryNum);
        dest.writeString(this.deliveryWeight);
        dest.writeString(this.deliveryOneWeight);
        dest.writeString(this.deliveryUnitPrice);
        dest.writeString(this.deliveryMoney);
        dest.writeString(this.advancePayment);
        dest.writeString(this.balancePayment);
        dest.writeString(this.collectMoney);
        dest.writeString(this.orderStatus);
        dest.writeString(this.predictMoney);
        // Positions 34 to 38 carry goodsId, the two remarks and the customer name and phone. They
        // are written after the payment and status fields, not next to the other goods fields.
        dest.writeString(this.goodsId);
        dest.writeString(this.deliveryRemark);
        dest.writeString(this.remark);
        dest.writeString(this.custName);
        dest.writeString(this.custTel);
        dest.writeString(this.orderEvaluateId);
        dest.writeString(this.sizeEval);
        dest.writeString(this.weightEval);
        dest.writeString(this.controlMaterialEval);
        dest.writeString(this.dressingPercentage);
        dest.writeString(this.iousPrice);
        dest.writeString(this.saleResultNum);
        dest.writeString(this.predictDownmoney);
    }

    /**
     * Reads the 46 strings in exactly the order writeToParcel wrote them. Any field added to one
     * method needs the same position in the other.
     */
    protected Order(Parcel in) {
        this.goodsImgs = in.readString() ;
        this.goodsType = in.readString() ;
        this.goodsType_v = in.readString() ;
        this.oneWeight = in.readString() ;
        this.addNum = in.readString() ;
        this.goodsBreed = in.readString() ;
        this.goodsBreed_v = in.readString() ;
        this.upTime = in.readString() ;
        this.deliveryProvinceName = in.readString() ;
        this.deliveryCityName = in.readString() ;
        this.deptName = in.readString() ;
        this.unitPrice = in.readString() ;
        this.unitAccount = in.readString() ;
        this.unitMeasure = in.readString() ;
        this.unitMeasure_v = in.readString() ;
        this.orderId = in.readString() ;
        this.recordId = in.readString() ;
        this.orderCode = in.readString() ;
        this.orderTime = in.readString() ;
        this.confirmUnitPrice = in.readString() ;
        this.confirmNum = in.readString() ;
        this.confirmOneWeight = in.readString() ;
        this.deliveryDate = in.readString() ;
        this.deliveryNum = in.readString() ;
        this.deliveryWeight = in.readString() ;
        this.deliveryOneWeight = in.readString() ;
        this.deliveryUnitPrice = in.readString() ;
        this.deliveryMoney = in.readString() ;
        this.advancePayment = in.readString() ;
        this.balancePayment = in.readString() ;
        this.collectMoney = in.readString() ;
        this.orderStatus = in.readString() ;
        this.predictMoney = in.readString() ;
        this.goodsId = in.readString() ;
        this.deliveryRemark = in.readString() ;
        this.remark = in.readString() ;
        this.custName = in.readString() ;
        this.custTel = in.readString() ;
        this.orderEvaluateId = in.readString() ;
        this.sizeEval = in.readString() ;
        this.weightEval = in.readString() ;
        this.controlMaterialEval = in.readString() ;
        this.dressingPercentage = in.readString() ;
        this.iousPrice = in.readString() ;
        this.saleResultNum = in.readString() ;
        this.predictDownmoney = in.readString() ;
    }

    /**
     * Android looks up this public static final field by the exact name CREATOR to unmarshal an
     * Order. Renaming it, or making it non-static, breaks reading orders from Intents or Bundles
     * at run time.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            // Delegates to the protected constructor, so the read sequence is defined in one place
            // only.
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null. For example, a
            // size of 3 gives three null entries, which the Parcel then fills one by one.
            return new Order[size];
        }
    };
}
