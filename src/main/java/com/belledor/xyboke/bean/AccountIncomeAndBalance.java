/*
 * Read-only row with getters and no setters, so its values come only from whatever fills it from
 * the reply. money and endtime are long rather than int.
 */
package com.belledor.xyboke.bean;

/**
 * One income or expense row of the account detail list. btype is a code whose meaning depends on
 * the list (income or expense), endtime is epoch milliseconds and money is in hundredths of a yuan.
 */
public class AccountIncomeAndBalance {

    private int btype;
    private long endtime;
    private long money;

    public int getBtype() {
        return btype;
    }

    public long getEndtime() {
        return endtime;
    }

    public long getMoney() {
        return money;
    }
}
