/*
 * Read-only record that mixes types: mobile is an int flag, while qq, wechat and sina are strings
 * whose null marks an unbound account.
 */
package com.belledor.xyboke.bean;

/**
 * Accounts bound by a Boke user. mobile is 1 when a phone is bound; qq, wechat and sina are null
 * when not bound.
 */
public class BokerInformationBind {

    /**
     * The default 0 counts as no phone bound.
     */
    private int mobile;
    private String qq;
    private String wechat;
    private String sina;

    public int getMobile() {
        return mobile;
    }

    public String getQq() {
        return qq;
    }

    public String getWechat() {
        return wechat;
    }

    public String getSina() {
        return sina;
    }
}
