/*
 * Read-only statistics reply: the body holds one int count and two doubles, each reading 0 when
 * the reply leaves it out.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of store/trade/statistics/info.do: customers, average order value and sales.
 */
public class StoreTradeInfoData {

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
     * trader is the customer count, sale the average order value, amount the sales total.
     */
    public static class BodyBean {

        private int trader;
        /**
         * Held as a double, not as whole cents the way TaskBill.money is.
         */
        private double sale;
        private double amount;

        public int getTrader() {
            return trader;
        }

        public double getSale() {
            return sale;
        }

        public double getAmount() {
            return amount;
        }
    }
}
