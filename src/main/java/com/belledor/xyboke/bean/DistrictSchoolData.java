/*
 * Envelope for a list of DistrictSchoolBean entries plus message and returncode; body may be null
 * or empty, so iterating it without a check can throw NullPointerException.
 */
package com.belledor.xyboke.bean;

import java.util.List;

public class DistrictSchoolData {
    public List<DistrictSchoolBean> body;
    public String message;
    public int returncode;

    public List<DistrictSchoolBean> getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public int getReturncode() {
        return returncode;
    }

    public void setBody(List<DistrictSchoolBean> body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }
}
