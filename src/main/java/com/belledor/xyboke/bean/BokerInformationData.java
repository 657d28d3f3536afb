/*
 * Read-only envelope whose body is the single profile BokerInformaitonBean; message has no getter.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of boke/user/bokeCircleInfo.
 */
public class BokerInformationData {

    private int returncode;
    private String message;
    private BokerInformaitonBean body;

    public int getReturncode() {
        return returncode;
    }

    public BokerInformaitonBean getBody() {
        return body;
    }
}
