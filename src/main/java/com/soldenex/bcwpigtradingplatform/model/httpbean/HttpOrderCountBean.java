/*
 * Holds a server response made of an integer status code, a message and a payload of order counts
 * plus one text field. The nested DataBean is static, so unlike the one in HttpDictBean it can be
 * built without an outer instance; both classes are plain holders with no logic.
 */
package com.soldenex.bcwpigtradingplatform.model.httpbean;

public class HttpOrderCountBean {

    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * num10, num20 and num30 are kept as text, while num, confirmNum and collectMoney are Long
         * objects, so callers must convert the first three themselves before doing arithmetic.
         */
        private String num10;
        private String num20;
        private String num30;
        /**
         * A boxed Long reads null when never set, and assigning that null to a primitive long
         * throws NullPointerException.
         */
        private Long num;
        private Long confirmNum;
        private Long collectMoney;
        private String kfdh;

        public String getNum10() {
            return num10;
        }

        public void setNum10(String num10) {
            this.num10 = num10;
        }

        public String getNum20() {
            return num20;
        }

        public void setNum20(String num20) {
            this.num20 = num20;
        }

        public String getNum30() {
            return num30;
        }

        public void setNum30(String num30) {
            this.num30 = num30;
        }

        public Long getNum() {
            return num;
        }

        public void setNum(Long num) {
            this.num = num;
        }

        public Long getConfirmNum() {
            return confirmNum;
        }

        public void setConfirmNum(Long confirmNum) {
            this.confirmNum = confirmNum;
        }

        public Long getCollectMoney() {
            return collectMoney;
        }

        public void setCollectMoney(Long collectMoney) {
            this.collectMoney = collectMoney;
        }

        public String getKfdh() {
            return kfdh;
        }

        public void setKfdh(String kfdh) {
            this.kfdh = kfdh;
        }
    }
}
