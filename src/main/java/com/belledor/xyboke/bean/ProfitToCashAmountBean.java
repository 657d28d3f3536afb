/*
 * Holds two int amounts, historyAmount and maxAmount; both default to 0 when never set, and the
 * class does not compare them.
 */
package com.belledor.xyboke.bean;

public class ProfitToCashAmountBean {


    /**
     * historyAmount : 1000
     * maxAmount : 1000
     */

    public int historyAmount;
    public int maxAmount;

    public int getHistoryAmount() {
        return historyAmount;
    }

    public int getMaxAmount() {
        return maxAmount;
    }

    public void setHistoryAmount(int historyAmount) {
        this.historyAmount = historyAmount;
    }

    public void setMaxAmount(int maxAmount) {
        this.maxAmount = maxAmount;
    }
}
