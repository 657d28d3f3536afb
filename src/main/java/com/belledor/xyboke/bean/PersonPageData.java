/*
 * Response envelope whose body is one PersonPageBean, with a text message and a returncode. Body
 * is null until assigned, so reading its fields needs a null check.
 */
package com.belledor.xyboke.bean;

public class PersonPageData {
    public PersonPageBean body;
    public String message;
    public int returncode;

    public PersonPageBean getBody() {
        return body;
    }

    public void setBody(PersonPageBean body) {
        this.body = body;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getReturncode() {
        return returncode;
    }

    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }
}
