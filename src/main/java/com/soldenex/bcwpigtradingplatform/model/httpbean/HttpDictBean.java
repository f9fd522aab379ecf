/*
 * Holds one server response made of an integer status code, a message and a payload of lookup
 * lists. Each list groups Dict entries under one category, except departments, which are held as
 * Dept entries. The outer bean and its inner DataBean are plain mutable holders with a getter and
 * setter per field and no logic, so a reader gets back exactly what was stored, including null for
 * any list never set. DataBean is a non-static inner class, so each instance is tied to an
 * enclosing HttpDictBean and cannot be created on its own.
 */
package com.soldenex.bcwpigtradingplatform.model.httpbean;

import com.soldenex.bcwpigtradingplatform.model.Dept;
import com.soldenex.bcwpigtradingplatform.model.Dict;

import java.util.List;

public class HttpDictBean {

    /**
     * Primitive int, so it reads 0 when never set, unlike the reference fields, which read null.
     */
    private int code;
    /**
     * Null until setData is called, so callers reading the lists through it must check for null
     * first.
     */
    private DataBean data;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Because it is an inner class, creating one outside HttpDictBean needs an outer instance, as
     * in outer.new DataBean().
     */
    public class DataBean {
        /**
         * The field names keep their underscores and each accessor pair repeats the name as
         * written, so renaming a field means renaming its getter and setter with it.
         */
        private List<Dict> auctions;
        private List<Dict> goods_type;
        private List<Dict> goods_breed;
        private List<Dict> unit_measure;
        private List<Dict> unit_account;
        //免疫单类型
        private List<Dict> immune_ticket_type;
        //其他信息
        private List<Dict> other_info;
        //商品大类型
        private List<Dict> goods_big_type;
        //添加状态
        private List<Dict> add_status;
        //竞价方式
        private List<Dict> bid_way;
        //限制地点
        private List<Dict> sem_type;
        //会员等级
        private List<Dict> cust_grade;
        //商场地区
        private List<Dict> mall_area;
        //是否代送
        private List<Dict> whether_push;
        //部门
        private List<Dept> dept;

        /**
         * The only list typed as Dept rather than Dict; every other list here shares the Dict
         * element type.
         */
        public List<Dept> getDept() {
            return dept;
        }

        public void setDept(List<Dept> dept) {
            this.dept = dept;
        }

        public List<Dict> getWhether_push() {
            return whether_push;
        }

        public void setWhether_push(List<Dict> whether_push) {
            this.whether_push = whether_push;
        }

        public List<Dict> getMall_area() {
            return mall_area;
        }

        public void setMall_area(List<Dict> mall_area) {
            this.mall_area = mall_area;
        }

        public List<Dict> getCust_grade() {
            return cust_grade;
        }

        public void setCust_grade(List<Dict> cust_grade) {
            this.cust_grade = cust_grade;
        }

        public List<Dict> getSem_type() {
            return sem_type;
        }

        public void setSem_type(List<Dict> sem_type) {
            this.sem_type = sem_type;
        }

        public List<Dict> getBid_way() {
            return bid_way;
        }

        public void setBid_way(List<Dict> bid_way) {
            this.bid_way = bid_way;
        }

        public List<Dict> getAdd_status() {
            return add_status;
        }

        public void setAdd_status(List<Dict> add_status) {
            this.add_status = add_status;
        }

        public List<Dict> getGoods_big_type() {
            return goods_big_type;
        }

        public void setGoods_big_type(List<Dict> goods_big_type) {
            this.goods_big_type = goods_big_type;
        }

        public List<Dict> getOther_info() {
            return other_info;
        }

        public void setOther_info(List<Dict> other_info) {
            this.other_info = other_info;
        }

        public List<Dict> getImmune_ticket_type() {
            return immune_ticket_type;
        }

        public void setImmune_ticket_type(List<Dict> immune_ticket_type) {
            this.immune_ticket_type = immune_ticket_type;
        }

        public List<Dict> getUnit_measure() {
            return unit_measure;
        }

        public void setUnit_measure(List<Dict> unit_measure) {
            this.unit_measure = unit_measure;
        }

        public List<Dict> getUnit_account() {
            return unit_account;
        }

        public void setUnit_account(List<Dict> unit_account) {
            this.unit_account = unit_account;
        }

        public List<Dict> getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(List<Dict> goods_type) {
            this.goods_type = goods_type;
        }

        public List<Dict> getGoods_breed() {
            return goods_breed;
        }

        public void setGoods_breed(List<Dict> goods_breed) {
            this.goods_breed = goods_breed;
        }

        public List<Dict> getAuctions() {
            return auctions;
        }

        public void setAuctions(List<Dict> auctions) {
            this.auctions = auctions;
        }
    }

}
