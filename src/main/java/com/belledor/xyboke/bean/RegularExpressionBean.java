/*
 * Holds that reply as read-only data: no method here assigns a field, so returncode and body keep
 * whatever the reply carried.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of boke/init/mobileRegExp: body is the phone-number regular expression.
 */
public class RegularExpressionBean {

    private int returncode;
    private String message;
    private String body;

    public int getReturncode() {
        return returncode;
    }

    public String getBody() {
        return body;
    }
}
