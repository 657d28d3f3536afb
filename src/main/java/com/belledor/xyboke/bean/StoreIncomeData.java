/*
 * Read-only count reply: Body holds four ints, one per order state, and each reads 0 when the
 * reply leaves it out.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of store/order/statistics/info.do: order counts by state.
 */
public class StoreIncomeData {

    private int returncode;
    private String message;
    private Body body;

    public int getReturncode() {
        return returncode;
    }

    public Body getBody() {
        return body;
    }

    /**
     * Order counts.
     */
    public static class Body {

        private int unpayed;
        private int unshipped;
        /**
         * The four counts are separate buckets read one by one; no total is kept, so a caller that
         * wants one must add them up.
         */
        private int shipped;
        /**
         * Refund and after-sale orders.
         */
        private int service;

        public int getUnpayed() {
            return unpayed;
        }

        public int getUnshipped() {
            return unshipped;
        }

        public int getShipped() {
            return shipped;
        }

        public int getService() {
            return service;
        }
    }
}
