/*
 * Response envelope whose body is one ProductDetailBean, with message and returncode plus a
 * boolean success flag that the other envelopes here lack.
 */
package com.belledor.xyboke.bean;

public class ProductDetailData {


    /**
     * message : index
     * returncode : 200
     */

    public ProductDetailBean body;
    public String message;
    public int returncode;
    /**
     * Primitive boolean, so it reads false when never set; its getter uses the get prefix rather
     * than is.
     */
    public boolean success;

    public ProductDetailBean getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public int getReturncode() {
        return returncode;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setBody(ProductDetailBean body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
