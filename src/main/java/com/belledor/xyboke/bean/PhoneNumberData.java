/*
 * Wraps the phone-number reply: a status code and the number.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of boke/user/userMobile: the bound phone number.
 */
public class PhoneNumberData {

    private int returncode;
    private String message;
    /**
     * The number itself as a plain String, not an object; null when absent.
     */
    private String body;

    public int getReturncode() {
        return returncode;
    }

    public String getBody() {
        return body;
    }
}
