/*
 * Reply envelope: message is stored but has no getter, so callers read only the code and body.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of boke/pay/userMoneyBean.
 */
public class AccountDetailData {

    private int returncode;
    private String message;
    private AccountDetail body;

    public int getReturncode() {
        return returncode;
    }

    public AccountDetail getBody() {
        return body;
    }
}
