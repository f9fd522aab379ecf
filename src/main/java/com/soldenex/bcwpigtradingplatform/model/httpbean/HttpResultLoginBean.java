package com.soldenex.bcwpigtradingplatform.model.httpbean;

/**
 * Login response: the session and the customer's details.
 */
public class HttpResultLoginBean extends HttpResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The logged-in customer.
     */
    public static class DataBean {
        private String token;
        private String custTel;
        private String custName;
        private String custGrade;
        private String custId;
        private String custAccount;
        private String identityType;
        private String bcwNet;
        private String bcwCompanyId;
        private String bcwAccount;
        private String bcwPassword;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getCustTel() {
            return custTel;
        }

        public void setCustTel(String custTel) {
            this.custTel = custTel;
        }

        public String getCustName() {
            return custName;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public String getCustGrade() {
            return custGrade;
        }

        public void setCustGrade(String custGrade) {
            this.custGrade = custGrade;
        }

        public String getCustId() {
            return custId;
        }

        public void setCustId(String custId) {
            this.custId = custId;
        }

        public String getCustAccount() {
            return custAccount;
        }

        public void setCustAccount(String custAccount) {
            this.custAccount = custAccount;
        }

        public String getIdentityType() {
            return identityType;
        }

        public void setIdentityType(String identityType) {
            this.identityType = identityType;
        }

        public String getBcwNet() {
            return bcwNet;
        }

        public void setBcwNet(String bcwNet) {
            this.bcwNet = bcwNet;
        }

        public String getBcwCompanyId() {
            return bcwCompanyId;
        }

        public void setBcwCompanyId(String bcwCompanyId) {
            this.bcwCompanyId = bcwCompanyId;
        }

        public String getBcwAccount() {
            return bcwAccount;
        }

        public void setBcwAccount(String bcwAccount) {
            this.bcwAccount = bcwAccount;
        }

        public String getBcwPassword() {
            return bcwPassword;
        }

        public void setBcwPassword(String bcwPassword) {
            this.bcwPassword = bcwPassword;
        }
    }
}
