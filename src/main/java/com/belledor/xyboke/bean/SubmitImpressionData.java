/*
 * Reply whose body is the whole updated BokerInformaitonBean profile, so the impressions come back
 * together with the rest of the profile.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of boke/user/bokeCircle/submitImpression: the updated profile with its impressions.
 */
public class SubmitImpressionData {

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
