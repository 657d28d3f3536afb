/*
 * Shares its shape with ScannerPayResultObjectData. The two differ only in the type of
 * prePayOrderInfo, a string here, so each payment channel's reply is read into the class that
 * matches its body.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of store/pay/scan.do for non-WeChat payments (Alipay): prePayOrderInfo is the order string
 * handed to the Alipay SDK.
 */
public class ScannerPayResultData {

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
        private String prePayOrderInfo;

        public String getBill() {
            return bill;
        }

        public String getPrePayOrderInfo() {
            return prePayOrderInfo;
        }
    }
}
