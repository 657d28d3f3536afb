/*
 * Holds user page data: mostly int flags and counts, plus the icon, nick, uid, mobile and sign1
 * strings. Each value is reachable as a public field or through get and set methods. It implements
 * Serializable so an instance can be passed on whole, and PersonPageData wraps it as body.
 */
package com.belledor.xyboke.bean;

import java.io.Serializable;

/**
 * 个人页面实体类
 */
public class PersonPageBean implements Serializable {
    public String icon;
    public String nick;
    /**
     * uid is a String while sid and did are int, so comparing uid against a numeric id needs a
     * conversion first.
     */
    public String uid; // "100",
    public int sid; // 0,
    public int did; // 0,
    public String mobile;
    public int percent; // 5,
    /**
     * sign is an int while sign1 is a String; the two are separate fields, and setting one leaves
     * the other unchanged.
     */
    public int sign; // 1,
    public int update; // 1,
    public int agent; // 1,
    public String sign1;//sign 签到二维码
    /**
     * Since this is a primitive int, an unset value reads as 0, the same as the 0 state listed in
     * its comment.
     */
    public int checkApply;//判断公司成员是否审核,0:未审核，-1：未通过，1：审核通过
    public int clas; // 1,
    public int role; // 1,
    public int company; // 1,
    /**
     * wechat, qq and sina are int fields here, not account strings, and any that are unset read as
     * 0.
     */
    public int wechat; // 1,
    public int qq; // 1,
    public int personal; // 1, 个人
    public int sina;// 1,
    /**
     * This int shares its name with the String message of the PersonPageData envelope;
     * body.message is this numeric flag, while the envelope's message is text.
     */
    public int message; // 1未读,0全部已读

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public int getCheckApply() {
        return checkApply;
    }

    public void setCheckApply(int checkApply) {
        this.checkApply = checkApply;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public String getSign1() {
        return sign1;
    }

    public void setSign1(String sign1) {
        this.sign1 = sign1;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getDid() {
        return did;
    }

    public void setDid(int did) {
        this.did = did;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public int getUpdate() {
        return update;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    public int getAgent() {
        return agent;
    }

    public void setAgent(int agent) {
        this.agent = agent;
    }

    public int getClas() {
        return clas;
    }

    public void setClas(int clas) {
        this.clas = clas;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getCompany() {
        return company;
    }

    public void setCompany(int company) {
        this.company = company;
    }

    public int getWechat() {
        return wechat;
    }

    public void setWechat(int wechat) {
        this.wechat = wechat;
    }

    public int getQq() {
        return qq;
    }

    public void setQq(int qq) {
        this.qq = qq;
    }

    public int getPersonal() {
        return personal;
    }

    public void setPersonal(int personal) {
        this.personal = personal;
    }

    public int getSina() {
        return sina;
    }

    public void setSina(int sina) {
        this.sina = sina;
    }
}
