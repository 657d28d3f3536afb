/*
 * Counterpart of ScannerPayResultData whose prePayOrderInfo is a nested WeChatPayBean object
 * rather than a string; a reply must be read into the class whose type matches that field.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of store/pay/scan.do for WeChat payments: prePayOrderInfo is the WeChat prepay object.
 */
public class ScannerPayResultObjectData {

    private int returncode;
    private String message;
    private BodyBean body;

    public int getReturncode() {
        return returncode;
    }

    public String getMessage() {
        return message;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * bill is the bill number.
     */
    public static class BodyBean {

        private String bill;
        private WeChatPayBean prePayOrderInfo;

        public String getBill() {
            return bill;
        }

        public WeChatPayBean getPrePayOrderInfo() {
            return prePayOrderInfo;
        }
    }
}
