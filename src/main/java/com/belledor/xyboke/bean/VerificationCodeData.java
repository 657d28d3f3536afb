/*
 * Carries a return code and a readable message with no body, so the message is the reply's only
 * text.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of boke/user/getIdfyCode.
 */
public class VerificationCodeData {

    private int returncode;
    private String message;

    public int getReturncode() {
        return returncode;
    }

    public String getMessage() {
        return message;
    }
}
