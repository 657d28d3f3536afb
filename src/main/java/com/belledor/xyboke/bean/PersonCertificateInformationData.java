/*
 * Response envelope whose body is a Personal object from the requestBean package, with message and
 * returncode beside it. The getters and setters read and write the same public fields, and body is
 * null until assigned.
 */
package com.belledor.xyboke.bean;

import com.belledor.xyboke.bean.requestBean.Personal;

public class PersonCertificateInformationData {


    /**
     * message : success
     * returncode : 200
     */

    public Personal body;
    public String message;
    public int returncode;

    public Personal getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public int getReturncode() {
        return returncode;
    }

    public void setBody(Personal body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }
}
