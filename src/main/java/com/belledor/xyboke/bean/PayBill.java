/*
 * Holds a payment bill made of the bill string, the ali string and a nested WeChatPayBean,
 * matching the sample's keys; PayBillData wraps one of these as its body.
 */
package com.belledor.xyboke.bean;

public class PayBill {

    /**
     * ali :
     * bill : 1579967133123990009
     * wechat : {"appId":"<WECHAT_APP_ID>","noncestr":"<NONCE>","partnerId":"<PARTNER_ID>","prepayId":"<PREPAY_ID>","sign":"<SIGN>","timestamp":"1537599065"}
     */

    public String ali;
    public String bill;
    /**
     * Null until assigned; the sample pairs an empty ali with a filled wechat object, so either
     * one may be missing.
     */
    public WeChatPayBean wechat;

    public String getAli() {
        return ali;
    }

    public String getBill() {
        return bill;
    }

    public WeChatPayBean getWechat() {
        return wechat;
    }

    public void setAli(String ali) {
        this.ali = ali;
    }

    public void setBill(String bill) {
        this.bill = bill;
    }

    public void setWechat(WeChatPayBean wechat) {
        this.wechat = wechat;
    }
}
