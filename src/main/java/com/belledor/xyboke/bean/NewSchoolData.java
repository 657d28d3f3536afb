/*
 * Response envelope whose body is a single number rather than an object or a list.
 */
package com.belledor.xyboke.bean;

public class NewSchoolData {

    public String message;
    /**
     * Integer rather than int, so body reads null when never set, while returncode defaults to 0.
     */
    public Integer body;
    public int returncode;

    public Integer getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public int getReturncode() {
        return returncode;
    }

    public void setBody(Integer body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }
}
