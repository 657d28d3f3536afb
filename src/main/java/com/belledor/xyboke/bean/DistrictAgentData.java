/*
 * Envelope pairing one DistrictAgentBean body with a message and an int returncode; body is null
 * until set, so readers should check it first.
 */
package com.belledor.xyboke.bean;

public class DistrictAgentData {
    public DistrictAgentBean body;
    public String message;
    public int returncode;

    public DistrictAgentBean getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public int getReturncode() {
        return returncode;
    }

    public void setBody(DistrictAgentBean body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }
}
