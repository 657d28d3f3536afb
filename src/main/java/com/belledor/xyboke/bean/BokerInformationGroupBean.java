/*
 * Read-only summary. price is a long in hundredths of a yuan, so 250000 means 2500.00 yuan.
 */
package com.belledor.xyboke.bean;

/**
 * Group summary of a Boke user: price in hundredths of a yuan, group count and first and second
 * level invitees.
 */
public class BokerInformationGroupBean {

    private long price;
    private int count;
    private int inviter1;
    private int inviter2;

    public long getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }

    public int getInviter1() {
        return inviter1;
    }

    public int getInviter2() {
        return inviter2;
    }
}
