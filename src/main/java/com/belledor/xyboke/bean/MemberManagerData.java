/*
 * Holds one page of members, with the status code, exposed through getters.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of boke/user/myDuty: one page of members.
 */
public class MemberManagerData {

    private int returncode;
    /**
     * Has no getter, so only returncode and body reach callers.
     */
    private String message;
    private List<MemberBean> body;

    public int getReturncode() {
        return returncode;
    }

    public List<MemberBean> getBody() {
        return body;
    }
}
