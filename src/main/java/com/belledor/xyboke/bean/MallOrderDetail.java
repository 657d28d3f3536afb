/*
 * Holds the full detail of one order as read-only fields: identifiers and status strings, four
 * amounts as doubles, four timestamps as longs, then the address, express record and goods lines.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Body of user/order/detail.do and store/goods/order/detail.do. Times are epoch milliseconds (0
 * when not reached); amounts are in yuan.
 */
public class MallOrderDetail {

    private String id;
    /**
     * serialNumber is a long and id is a String; they are separate identifiers with separate
     * getters.
     */
    private long serialNumber;
    private String userId;
    private String actionType;
    /**
     * Status values stay the Strings received; nothing here maps them to fixed constants.
     */
    private String paymentStatus;
    private String paymentModelName;
    private String shippingStatus;
    /**
     * The amounts are doubles, so sums of them can show binary rounding: 0.1 plus 0.2 gives
     * 0.30000000000000004.
     */
    private double totalAmount;
    private double expressAmount;
    private double discountAmount;
    private double paymentAmount;
    private long createTime;
    private long paymentTime;
    private long shippingTime;
    private long finishTime;
    /**
     * address, express and products can each be null until assigned, so check them before use.
     */
    private Address address;
    private ExpressBean express;
    private List<MallGoodsBean> products;

    public String getId() {
        return id;
    }

    public long getSerialNumber() {
        return serialNumber;
    }

    public String getUserId() {
        return userId;
    }

    public String getActionType() {
        return actionType;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPaymentModelName() {
        return paymentModelName;
    }

    public String getShippingStatus() {
        return shippingStatus;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getExpressAmount() {
        return expressAmount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getPaymentTime() {
        return paymentTime;
    }

    public long getShippingTime() {
        return shippingTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public Address getAddress() {
        return address;
    }

    public ExpressBean getExpress() {
        return express;
    }

    public List<MallGoodsBean> getProducts() {
        return products;
    }
}
