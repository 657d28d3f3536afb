/*
 * Wraps the income reply: a return code and a BodyBean holding a single amount.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of store/order/statistics/income.do.
 */
public class UserStoreIncomeData {

    private int returncode;
    private String message;
    private BodyBean body;

    public int getReturncode() {
        return returncode;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * amount is the withdrawable income.
     */
    public static class BodyBean {

        /**
         * Stored as a double, so the amount can carry fractions, and it reads 0.0 when not set.
         */
        private double amount;

        public double getAmount() {
            return amount;
        }
    }
}
