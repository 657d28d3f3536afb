/*
 * Envelope that adds a boolean success flag to the usual message and returncode and nests three
 * money amounts in BodyBean.
 */
package com.belledor.xyboke.bean;

public class FundInfoBean {

    public String message;
    public BodyBean body;
    public int returncode;
    /**
     * success and returncode are separate fields and nothing here keeps them in agreement; they
     * default to false and 0.
     */
    public boolean success;

    public String getMessage() {
        return message;
    }

    public BodyBean getBody() {
        return body;
    }

    public int getReturncode() {
        return returncode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class BodyBean {
        /**
         * Amounts are Strings, so adding or comparing them needs parsing first, such as new
         * BigDecimal(totalMoney); a null value makes that throw NullPointerException and a
         * non-numeric one NumberFormatException.
         */
        public String totalMoney;
        public String freezeMoney;
        public String takeMoney;

        public String getFreezeMoney() {
            return freezeMoney;
        }

        public String getTakeMoney() {
            return takeMoney;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setFreezeMoney(String freezeMoney) {
            this.freezeMoney = freezeMoney;
        }

        public void setTakeMoney(String takeMoney) {
            this.takeMoney = takeMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }
    }
}
