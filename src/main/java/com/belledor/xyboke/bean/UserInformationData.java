/*
 * Wraps the profile reply. Its body reuses the UserInfo type from the requestBean package, so
 * reply-side and request-side code share one type.
 */
package com.belledor.xyboke.bean;

import com.belledor.xyboke.bean.requestBean.UserInfo;

/**
 * Reply of boke/user/userinfoShow.
 */
public class UserInformationData {

    private int returncode;
    private String message;
    private UserInfo body;

    public int getReturncode() {
        return returncode;
    }

    public UserInfo getBody() {
        return body;
    }
}
