/*
 * Read-only fields parsed from a pushed message's extra data.
 */
package com.belledor.xyboke.bean;

/**
 * Extra JSON of a pushed system message. model "PAY" with type "2" is a payment notice whose
 * orderMoney is read aloud.
 */
public class NotificationMessageBean {

    private String model;
    /**
     * A String, so compare it with "2" as text and never with the number 2.
     */
    private String type;
    private String content;
    /**
     * Also a String, so parse it before doing any arithmetic on the amount.
     */
    private String orderMoney;

    public String getModel() {
        return model;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getOrderMoney() {
        return orderMoney;
    }
}
