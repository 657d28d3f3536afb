/*
 * Three slots that share the BokerResourceBean type, so each carries count, member and price. A
 * slot stays null when the reply lacks it.
 */
package com.belledor.xyboke.bean;

/**
 * Social resources of a Boke user: QQ group, WeChat and WeChat group, each with count, member and
 * price.
 */
public class BokerInformationSelfMapBean {

    private BokerResourceBean qqGroup;
    private BokerResourceBean wechat;
    private BokerResourceBean wechatGroup;

    public BokerResourceBean getQqGroup() {
        return qqGroup;
    }

    public BokerResourceBean getWechat() {
        return wechat;
    }

    public BokerResourceBean getWechatGroup() {
        return wechatGroup;
    }
}
