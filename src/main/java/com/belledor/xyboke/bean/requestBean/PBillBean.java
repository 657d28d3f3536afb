/*
 * Holds two int fields, money and paymode, with plain accessors; both default to 0 when unset, and
 * WithdrawBean nests it as pbill.
 */
package com.belledor.xyboke.bean.requestBean;

/**
 * 实体类，用于请求体
 */
public class PBillBean {
    /**
     * money : 100
     * paymode : 20
     */

    public int money;
    public int paymode;

    public int getMoney() {
        return money;
    }

    public int getPaymode() {
        return paymode;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setPaymode(int paymode) {
        this.paymode = paymode;
    }
}
