/*
 * Response envelope for a collect action, with message and returncode beside the body. The body is
 * the nested BodyBean holding one boolean status.
 */
package com.belledor.xyboke.bean;

public class ProductCollectData {

    /**
     * body : {"status":true}
     * message : 收藏成功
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

    public static class BodyBean {
        /**
         * status : true
         */

        public boolean status;

        /**
         * Uses the is prefix, the usual JavaBeans form for a boolean getter. The primitive field
         * reads false when never set, so false also covers a missing value.
         */
        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
