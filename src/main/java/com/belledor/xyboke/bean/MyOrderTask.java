/*
 * Describes one order task: timing longs, int pricing and counting fields, title and urlx strings,
 * and a list of MyOrderGroupsBean. MyOrderBean keeps these tasks in its list, and MyOrderData
 * wraps that bean. All state sits in public fields mirrored by getters and setters that neither
 * copy nor check values.
 */
package com.belledor.xyboke.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing a task also serializes its groups. MyOrderGroupsBean is already Serializable, so
 * this succeeds only when the List implementation stored in groups is serializable too.
 */
public class MyOrderTask implements Serializable {
    public int chargingmode;
    /**
     * starttime and endtime are independent longs, and nothing here requires endtime to be at or
     * after starttime.
     */
    public long endtime;
    /**
     * setGroups keeps the given list reference, so a caller who mutates that list afterwards
     * changes what getGroups returns.
     */
    public List<MyOrderGroupsBean> groups;
    public int interval;
    public int money;
    public int price;
    public long starttime;
    public int status;
    public int taskcount;
    public int tasknum;
    public String tid;
    public int tip;
    public String title;
    public String urlx;

    public int getChargingmode() {
        return chargingmode;
    }

    public long getEndtime() {
        return endtime;
    }

    public List<MyOrderGroupsBean> getGroups() {
        return groups;
    }

    public int getInterval() {
        return interval;
    }

    public int getMoney() {
        return money;
    }

    public int getPrice() {
        return price;
    }

    public long getStarttime() {
        return starttime;
    }

    public int getStatus() {
        return status;
    }

    public int getTaskcount() {
        return taskcount;
    }

    public int getTasknum() {
        return tasknum;
    }

    public String getTid() {
        return tid;
    }

    public int getTip() {
        return tip;
    }

    public String getTitle() {
        return title;
    }

    public String getUrlx() {
        return urlx;
    }

    public void setChargingmode(int chargingmode) {
        this.chargingmode = chargingmode;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public void setGroups(List<MyOrderGroupsBean> groups) {
        this.groups = groups;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskcount(int taskcount) {
        this.taskcount = taskcount;
    }

    public void setTasknum(int tasknum) {
        this.tasknum = tasknum;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTip(int tip) {
        this.tip = tip;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrlx(String urlx) {
        this.urlx = urlx;
    }
}
