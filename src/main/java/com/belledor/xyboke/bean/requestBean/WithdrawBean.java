/*
 * Combines a PBillBean as pbill with an AliAccountRequestBean as uali, so one object carries an
 * amount and payment mode alongside the account fields; either may be null.
 */
package com.belledor.xyboke.bean.requestBean;

/**
 * 实体类，用于请求体
 */
public class WithdrawBean {
    /**
     * pbill : {"money":100,"paymode":20}
     */

    public PBillBean pbill;
    public AliAccountRequestBean uali;

    public PBillBean getPbill() {
        return pbill;
    }

    public AliAccountRequestBean getUali() {
        return uali;
    }

    public void setPbill(PBillBean pbill) {
        this.pbill = pbill;
    }

    public void setUali(AliAccountRequestBean uali) {
        this.uali = uali;
    }
}
