/*
 * Holds a user's profile as public fields with plain getters and setters and is Serializable.
 * Almost every field is a String, including ones whose samples are numbers such as shop, marry,
 * educate and child, so their values travel as text and no parsing happens here. Only cxoTag, a
 * boolean, and agent, an int, are primitives and read as false and 0 when unset; every String
 * reads as null.
 */
package com.belledor.xyboke.bean.requestBean;

import java.io.Serializable;

/**
 * 实体类，用于请求体
 */
public class UserInfo implements Serializable {

    /**
     * shop : 0
     * marry : 0
     * born : s
     * live : ssssssssss
     * age : s
     * educate : 0
     * child : 0
     */

    public String shop;
    public String marry;
    public String born;
    public String live;
    public String age;
    public String educate;
    public String child;
    /**
     * work has no sample in the comment above; like the other strings it stays null until set.
     */
    public String work;

    /**
     * cxoTag : true
     * sex : boy
     * agent : 0
     */

    public String icon;
    /**
     * uid and mobile are Strings, so leading zeros or other characters in them are kept exactly as
     * given.
     */
    public String uid;
    public String mobile;
    /**
     * Primitive boolean, so an absent value cannot be told apart from false.
     */
    public boolean cxoTag;
    public String nick;
    public String sex;
    /**
     * Primitive int, unlike the String fields, so an unset agent reads as 0, the value the sample
     * shows.
     */
    public int agent;
    /**
     * income, transport, hobbies and finance are also free-form Strings; nothing here limits them
     * to a set of values.
     */
    public String income;
    public String transport;
    public String hobbies;
    public String finance;

    public String getShop() {
        return shop;
    }

    public String getMarry() {
        return marry;
    }

    public String getBorn() {
        return born;
    }

    public String getLive() {
        return live;
    }

    public String getAge() {
        return age;
    }

    public String getEducate() {
        return educate;
    }

    public String getChild() {
        return child;
    }

    public String getIcon() {
        return icon;
    }

    public String getUid() {
        return uid;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isCxoTag() {
        return cxoTag;
    }

    public String getNick() {
        return nick;
    }

    public String getSex() {
        return sex;
    }

    public int getAgent() {
        return agent;
    }

    public String getWork() {
        return work;
    }

    public String getIncome() {
        return income;
    }

    public String getTransport() {
        return transport;
    }

    public String getHobbies() {
        return hobbies;
    }

    public String getFinance() {
        return finance;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    public void setMarry(String marry) {
        this.marry = marry;
    }

    public void setBorn(String born) {
        this.born = born;
    }

    public void setLive(String live) {
        this.live = live;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setEducate(String educate) {
        this.educate = educate;
    }

    public void setChild(String child) {
        this.child = child;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCxoTag(boolean cxoTag) {
        this.cxoTag = cxoTag;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setAgent(int agent) {
        this.agent = agent;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setTransport(String transport) {
        this.transport = transport;
    }

    public void setHobbies(String hobbies) {
        this.hobbies = hobbies;
    }

    public void setFinance(String finance) {
        this.finance = finance;
    }

    /**
     * sign and duty are declared after the accessors above but behave the same: plain Strings,
     * null until set, with their own getter and setter below.
     */
    public String sign;
    public String duty;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }
}
