/*
 * Envelope holding message, returncode and a body of type BodyBean.
 */
package com.belledor.xyboke.bean;

/**
 * 实体类
 */

public class FindPassWordData {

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
     * BodyBean declares no fields, so a body object carries no data and only message and
     * returncode hold information.
     */
    public static class BodyBean {
    }
}
