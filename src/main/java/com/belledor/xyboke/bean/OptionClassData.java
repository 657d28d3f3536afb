/*
 * Response envelope whose body is an ArrayList of OptionBody, a type nested in OptionBean, with
 * message and returncode beside it.
 */
package com.belledor.xyboke.bean;

import com.belledor.xyboke.bean.OptionBean.OptionBody;

import java.util.ArrayList;

public class OptionClassData {
    public String message;
    /**
     * Declared as the concrete ArrayList, so setBody accepts only an ArrayList and not any List.
     */
    public ArrayList<OptionBody> body;
    public int returncode;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<OptionBody> getBody() {
        return body;
    }

    public void setBody(ArrayList<OptionBody> body) {
        this.body = body;
    }

    public int getReturncode() {
        return returncode;
    }

    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }
}
