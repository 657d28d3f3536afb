/*
 * Holds the prepay fields of a WeChat payment as strings with getters only. They are named as in
 * the JSON so Gson can map them, and packageX is mapped through SerializedName.
 */
package com.belledor.xyboke.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat prepay parameters copied into a PayReq. The JSON key "package" is a Java keyword, hence
 * packageX.
 */
public class WeChatPayBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * Without this annotation Gson would look for a JSON key named packageX and leave the field
     * null.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    @Override
    public String toString() {
        // Leaves sign out, so printing the bean shows every field except the signature.
        return "WeChatPayBean{appid=" + appid + ", partnerid=" + partnerid
                + ", prepayid=" + prepayid + ", package=" + packageX
                + ", noncestr=" + noncestr + ", timestamp=" + timestamp + "}";
    }
}
