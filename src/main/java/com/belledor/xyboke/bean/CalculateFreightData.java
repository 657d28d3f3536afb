/*
 * Read-only envelope whose body carries a single freight figure, read after returncode is checked.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of order/freight/calculate.do.
 */
public class CalculateFreightData {

    private int returncode;
    private String message;
    private BodyBean body;

    public int getReturncode() {
        return returncode;
    }

    public String getMessage() {
        return message;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * Freight of the order in yuan.
     */
    public static class BodyBean {

        /**
         * freightAmount is a double already in yuan, unlike the hundredths used in other beans:
         * 8.5 means 8.50 yuan, not 0.085.
         */
        private double freightAmount;

        public double getFreightAmount() {
            return freightAmount;
        }
    }
}
