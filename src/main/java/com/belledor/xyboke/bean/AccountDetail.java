/*
 * Holds one value filled from the reply and exposes it read-only; it has no setter.
 */
package com.belledor.xyboke.bean;

/**
 * Account summary from boke/pay/userMoneyBean. recharge is the withdrawable balance in hundredths
 * of a yuan (500 is shown as 5.0).
 */
public class AccountDetail {

    private int recharge;

    public int getRecharge() {
        return recharge;
    }
}
