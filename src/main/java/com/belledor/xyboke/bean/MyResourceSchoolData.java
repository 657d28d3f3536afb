/*
 * Wraps a list of MyResourceSchoolBean entries directly in body, with a message and an int
 * returncode. The media and member data classes instead nest an object that holds their list.
 * getBody() is null until set.
 */
package com.belledor.xyboke.bean;

import java.util.List;

public class MyResourceSchoolData {
    public List<MyResourceSchoolBean> body;
    public String message;
    public int returncode;

    public List<MyResourceSchoolBean> getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public int getReturncode() {
        return returncode;
    }

    public void setBody(List<MyResourceSchoolBean> body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }
}
