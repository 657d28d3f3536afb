/*
 * Models a single-record response: returncode and message with one CouponCashBean as body, read
 * and written through public fields or plain accessors that do no checking.
 */
package com.belledor.xyboke.bean;

public class CouponDetailData {

    public int returncode;
    public String message;
    public CouponCashBean body;

    public int getReturncode() {
        return returncode;
    }

    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public CouponCashBean getBody() {
        return body;
    }

    public void setBody(CouponCashBean body) {
        this.body = body;
    }

}
