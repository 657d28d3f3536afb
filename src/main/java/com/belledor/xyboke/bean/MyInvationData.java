/*
 * Wraps a list of MyInvationBean entries in body, alongside a message string and an int
 * returncode. The setter keeps the caller's list reference, so later changes to that list show
 * through getBody.
 */
package com.belledor.xyboke.bean;

import java.util.List;

public class MyInvationData {

    public List<MyInvationBean> body;
    public String message;
    public int returncode;

    public List<MyInvationBean> getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public int getReturncode() {
        return returncode;
    }

    public void setBody(List<MyInvationBean> body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }
}
