/*
 * Carries four session values for a request: st, uid, ssid and token. The full constructor fills
 * them in one step, while the empty one leaves each null for setters or direct field writes.
 */
package com.belledor.xyboke.bean.request;

public class GlobalBean {
    public StBean st;
    public String uid;
    public String ssid;
    public String token;

    public GlobalBean(StBean st, String uid, String ssid, String token) {
        this.st = st;
        this.uid = uid;
        this.ssid = ssid;
        this.token = token;
    }

    /**
     * Leaves all four fields null; they must be set before any use that expects values.
     */
    public GlobalBean() {
    }

    public String getSsid() {
        return ssid;
    }

    public StBean getSt() {
        return st;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setSt(StBean st) {
        this.st = st;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
