/*
 * Wraps the push-page reply: a status code and a body of prices and minimum counts.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of boke/task/pushPageInfo: unit prices (in cents) and minimum counts for read, relay and
 * group tasks.
 */
public class PromotionData {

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
     * Prices in cents; the Integer fields are null when absent.
     */
    public static class BodyBean {

        /**
         * Integer, not int, so an absent value is null rather than 0; unboxing a null into an int
         * throws NullPointerException, so check each one first.
         */
        private Integer ident;
        /**
         * In cents: readPrice 50 means 0.50, so divide by 100 before display.
         */
        private Integer readPrice;
        /**
         * The min fields are counts, not money, and need no division.
         */
        private Integer readMin;
        private Integer relayPrice;
        private Integer relayMin;
        private Integer groupPrice;
        private Integer groupMin;

        public Integer getIdent() {
            return ident;
        }

        public Integer getReadPrice() {
            return readPrice;
        }

        public Integer getReadMin() {
            return readMin;
        }

        public Integer getRelayPrice() {
            return relayPrice;
        }

        public Integer getRelayMin() {
            return relayMin;
        }

        public Integer getGroupPrice() {
            return groupPrice;
        }

        public Integer getGroupMin() {
            return groupMin;
        }
    }
}
