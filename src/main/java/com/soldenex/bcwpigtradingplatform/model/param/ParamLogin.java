/*
 * Holds the account, password and type a login request carries, as plain fields set through
 * accessors; nothing is checked here, so any field may stay null.
 */
package com.soldenex.bcwpigtradingplatform.model.param;

/**
 * Login request body.
 */
public class ParamLogin {
    private String custAccount;
    private String custPassword;
    private String type;

    public String getCustAccount() {
        return custAccount;
    }

    public void setCustAccount(String custAccount) {
        this.custAccount = custAccount;
    }

    public void setCustPassword(String custPassword) {
        this.custPassword = custPassword;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
