/*
 * Holds one order-detail reply: a return code, a message and its MallOrderDetail body, read
 * through getters with no setters.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of user/order/detail.do and store/goods/order/detail.do.
 */
public class MallOrderDetailData {

    private int returncode;
    private String message;
    private MallOrderDetail body;

    public int getReturncode() {
        return returncode;
    }

    public String getMessage() {
        return message;
    }

    public MallOrderDetail getBody() {
        return body;
    }
}
