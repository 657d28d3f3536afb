/*
 * Only the return code is readable; the PayBill body and message have no getters.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of boke/pay/result. Returncode 0 means paid, 1 that the server is still processing.
 */
public class AffirmPayBillData {

    private int returncode;
    private String message;
    private PayBill body;

    public int getReturncode() {
        return returncode;
    }
}
