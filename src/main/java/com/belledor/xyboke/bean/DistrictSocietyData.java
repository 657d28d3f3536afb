/*
 * Envelope whose body is a list of Order objects, not DistrictSocietyBean, plus message and
 * returncode; body may be null, so check before iterating.
 */
package com.belledor.xyboke.bean;

import java.util.List;

public class DistrictSocietyData {
    public List<Order> body;
    public String message;
    public int returncode;

    public List<Order> getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public int getReturncode() {
        return returncode;
    }

    public void setBody(List<Order> body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }
}
