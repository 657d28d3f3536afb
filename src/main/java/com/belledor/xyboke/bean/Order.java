/*
 * Holds one order or task record with sender details, timing, price and count fields and a nested
 * ResoureInformation, each reachable as a public field or through get and set methods. It
 * implements Serializable, so a whole instance, nested resInfo included, can be written with Java
 * serialization and passed on as one object. The trailing comments on the fields show sample
 * values.
 */
package com.belledor.xyboke.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes that value, and a form written before such a change then fails to
 * deserialize with InvalidClassException.
 */
public class Order implements Serializable {


    public String sender;
    public String senderIcon;
    public String senderNick;
    public int target;//": 0,
    public String platform;//": "ios",
    public String res;
    public String urlx;
    public String tid;//": "tid",
    public String icon;//": "",
    public String title;//": "标题",
    public String subtitle;
    public int ttype;//": 100,
    /**
     * starttime, endtime and sendtime are primitive long, so an unset value reads as 0 rather than
     * null, unlike agentMoney below.
     */
    public long starttime;//": 0,
    public long endtime;//": 0,
    public long sendtime;//": 1513496482,

    /**
     * These accessors sit above the agentMoney declaration, which Java allows since field order
     * within a class does not affect access. The getter returns the boxed Long, which is null
     * until setAgentMoney or a direct assignment runs.
     */
    public Long getAgentMoney() {
        return agentMoney;
    }

    public void setAgentMoney(Long agentMoney) {
        this.agentMoney = agentMoney;
    }

    public Long agentMoney;
    public int taskcount;//": 0,
    /**
     * The price and count fields here are int, so they hold whole numbers only and default to 0
     * when never assigned.
     */
    public int taskprice;//": 100,
    public String telphone;//": "",
    public int showprice;//": 0,
    public int price;//": 0,
    public int schoolprice;//": 0,
    public int status;//": 399,
    public int chargingmode;//": 0,
    public int tasknum;//": 0,
    public int tip;//": 2

    /**
     * Serializing an Order also serializes this object, so ResoureInformation must itself be
     * serializable, or writing an Order with a non-null resInfo throws NotSerializableException. A
     * null resInfo is written as null.
     */
    public ResoureInformation resInfo;//":{"contactname":"","contactphone":"","needpics":0,"onlinetime":0,"provcode":"","citycode":"","doinsite":0,"siteaddress":""},

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSenderIcon() {
        return senderIcon;
    }

    public void setSenderIcon(String senderIcon) {
        this.senderIcon = senderIcon;
    }

    public String getSenderNick() {
        return senderNick;
    }

    public void setSenderNick(String senderNick) {
        this.senderNick = senderNick;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public String getUrlx() {
        return urlx;
    }

    public void setUrlx(String urlx) {
        this.urlx = urlx;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getTtype() {
        return ttype;
    }

    public void setTtype(int ttype) {
        this.ttype = ttype;
    }

    public long getStarttime() {
        return starttime;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public long getEndtime() {
        return endtime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public long getSendtime() {
        return sendtime;
    }

    public void setSendtime(long sendtime) {
        this.sendtime = sendtime;
    }

    public int getTaskcount() {
        return taskcount;
    }

    public void setTaskcount(int taskcount) {
        this.taskcount = taskcount;
    }

    public int getTaskprice() {
        return taskprice;
    }

    public void setTaskprice(int taskprice) {
        this.taskprice = taskprice;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public int getShowprice() {
        return showprice;
    }

    public void setShowprice(int showprice) {
        this.showprice = showprice;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getSchoolprice() {
        return schoolprice;
    }

    public void setSchoolprice(int schoolprice) {
        this.schoolprice = schoolprice;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getChargingmode() {
        return chargingmode;
    }

    public void setChargingmode(int chargingmode) {
        this.chargingmode = chargingmode;
    }

    public int getTasknum() {
        return tasknum;
    }

    public void setTasknum(int tasknum) {
        this.tasknum = tasknum;
    }

    public int getTip() {
        return tip;
    }

    public void setTip(int tip) {
        this.tip = tip;
    }

    /**
     * Returns the reference held in the field, so changes made through the returned object show up
     * in this Order.
     */
    public ResoureInformation getResInfo() {
        return resInfo;
    }

    public void setResInfo(ResoureInformation resInfo) {
        this.resInfo = resInfo;
    }
}
