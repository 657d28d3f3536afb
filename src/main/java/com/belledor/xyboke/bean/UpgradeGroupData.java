/*
 * A bare status reply: a return code plus a message that has no getter.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of boke/user/userSelfSchoolCommit. Callers only read the return code.
 */
public class UpgradeGroupData {

    private int returncode;
    private String message;

    public int getReturncode() {
        return returncode;
    }
}
