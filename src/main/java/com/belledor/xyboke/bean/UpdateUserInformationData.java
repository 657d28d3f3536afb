/*
 * Carries only a return code and a message, and the message has no getter.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of boke/user/userinfoEdit. Callers only read the return code.
 */
public class UpdateUserInformationData {

    private int returncode;
    private String message;

    public int getReturncode() {
        return returncode;
    }
}
