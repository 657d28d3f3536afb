/*
 * Response envelope whose body is one PayPageInformation object, matching the nested object in the
 * sample, alongside message and returncode.
 */
package com.belledor.xyboke.bean;

public class PayPageInformationData {

    /**
     * body : {"cost":100,"paymode":[1,2,3],"remaining":100,"tid":"1111","title":"购买可见主体店内相关内容"}
     * message : index
     * returncode : 200
     */

    public PayPageInformation body;
    public String message;
    public int returncode;

    public PayPageInformation getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public int getReturncode() {
        return returncode;
    }

    public void setBody(PayPageInformation body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }
}
