/*
 * Wraps the cash-out page reply: a status code and the amount body.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of boke/pay/profitToCashPageInfo.
 */
public class ProfitToCashAmountData {

    private int returncode;
    /**
     * Has no getter, so callers never see the message text.
     */
    private String message;
    private ProfitToCashAmountBean body;

    public int getReturncode() {
        return returncode;
    }

    public ProfitToCashAmountBean getBody() {
        return body;
    }
}
