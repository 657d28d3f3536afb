/*
 * A write-only request body: uid and content have setters but no getters, so the class offers no
 * way to read them back.
 */
package com.belledor.xyboke.bean.requestBean;

/**
 * Impression sent to boke/user/bokeCircle/submitImpression: uid of the profile and the impression
 * text.
 */
public class RequestImpressionBean {

    private String uid;
    private String content;

    public RequestImpressionBean() {
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
