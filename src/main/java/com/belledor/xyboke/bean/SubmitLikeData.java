/*
 * Same shape as SubmitImpressionData: a returncode plus the updated BokerInformaitonBean profile
 * as body.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of boke/user/bokeCircle/submitZan: the updated profile.
 */
public class SubmitLikeData {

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
