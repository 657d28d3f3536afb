/*
 * Maps the reply to confirming or creating an order. A code and message come first, then a body
 * with a serial number, a text total, the delivery address and one order per store.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of the order confirm/create calls (goods/order/confirm.do, goods/order/create.do,
 * coupon/order/create.do).
 */
public class ConfirmBuyGoodsData {

    private int returncode;
    private String message;
    private Body body;

    public int getReturncode() {
        return returncode;
    }

    public String getMessage() {
        return message;
    }

    public Body getBody() {
        return body;
    }

    /**
     * The confirmed order: serial number, total in yuan (as text), the default address and the
     * orders per store.
     */
    public static class Body {

        /**
         * A long, so serial numbers beyond the int range still fit.
         */
        private long serialNumber;
        /**
         * Kept as the String received, so any arithmetic on the total must parse it first.
         */
        private String totalAmount;
        private Address address;
        private List<MallOrderListBean> list;

        public long getSerialNumber() {
            return serialNumber;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public Address getAddress() {
            return address;
        }

        public List<MallOrderListBean> getList() {
            return list;
        }
    }
}
