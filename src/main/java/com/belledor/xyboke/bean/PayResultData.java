/*
 * Response envelope for a payment result, with message and returncode beside the body. The body is
 * the nested BodyBean holding the paymentModel, status and tradeId strings.
 */
package com.belledor.xyboke.bean;

public class PayResultData {


    /**
     * body : {"paymentModel":"","status":"S"}
     * message : 接口调用成功！
     * returncode : 200
     */

    public BodyBean body;
    public String message;
    public int returncode;

    public BodyBean getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public int getReturncode() {
        return returncode;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }

    /**
     * Static, so it carries no reference to an outer PayResultData and can be created on its own,
     * for example when it is filled field by field from a response.
     */
    public static class BodyBean {
        /**
         * paymentModel :
         * status : S
         */

        public String paymentModel;
        public String status;
        /**
         * Present here though absent from the sample above, so it stays null when a response omits
         * it.
         */
        public String tradeId;


        public String getPaymentModel() {
            return paymentModel;
        }

        public String getStatus() {
            return status;
        }

        public String getTradeId() {
            return tradeId;
        }

        public void setPaymentModel(String paymentModel) {
            this.paymentModel = paymentModel;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTradeId(String tradeId) {
            this.tradeId = tradeId;
        }
    }
}
