/*
 * Response envelope for a news list, exposing each value both as a public field and through get
 * and set methods: body holds the NewInformationBean items, message a text and returncode a
 * number.
 */
package com.belledor.xyboke.bean;

import java.util.List;

public class NewInformationData {
    public List<NewInformationBean> body;
    public String message;
    public int returncode;


    public List<NewInformationBean> getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public int getReturncode() {
        return returncode;
    }

    public void setBody(List<NewInformationBean> body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }
}
