/*
 * Response envelope for a payment bill, whose body is a single PayBill object rather than a list,
 * plus message and returncode.
 */
package com.belledor.xyboke.bean;

public class PayBillData {


    /**
     * body : {"ali":"","bill":"1579977162316776969","wechat":{"appId":"<WECHAT_APP_ID>","noncestr":"<NONCE>","partnerId":"<PARTNER_ID>","prepayId":"<PREPAY_ID>","sign":"<SIGN>","timestamp":"1537601196"}}
     * message : 订单详情
     * returncode : 1
     */

    public PayBill body;
    public String message;
    /**
     * Primitive int, so a response without this key leaves it at 0; the sample here shows 1 rather
     * than the 200 seen in other envelopes.
     */
    public int returncode;

    public PayBill getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public int getReturncode() {
        return returncode;
    }

    public void setBody(PayBill body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }
}
