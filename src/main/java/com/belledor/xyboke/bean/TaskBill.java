/*
 * Request body built with setters before the bill call; only paymode can be read back.
 */
package com.belledor.xyboke.bean;

/**
 * Bill request of boke/pay/bill. btype 1 is a recharge, 2 a task payment; paymode 1 account
 * balance, 2 WeChat, 3 Alipay, 4 UnionPay; money is in cents.
 */
public class TaskBill {

    private int btype;
    /**
     * Boxed, so a bill whose money is never set holds null instead of 0; for example, 12.50 yuan
     * is sent as 1250.
     */
    private Integer money;
    private int paymode;
    private String tid;

    public TaskBill() {
    }

    public void setBtype(int btype) {
        this.btype = btype;
    }

    public void setMoney(Integer money) {
        this.money = money;
    }

    public int getPaymode() {
        return paymode;
    }

    public void setPaymode(int paymode) {
        this.paymode = paymode;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
