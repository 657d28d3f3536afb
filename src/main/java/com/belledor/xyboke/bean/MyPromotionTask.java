/*
 * Describes one promotion task: timing longs, int pricing and counting fields, title, tid and res
 * strings, a list of shot strings, and a nested MyPromotionResourceInformation. MyPromotionBean
 * lists these tasks and MyPromotionData wraps that bean. Getters and setters pass values and
 * references straight through to the public fields.
 */
package com.belledor.xyboke.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing a task reaches resInfo, which is Serializable, and shots, whose strings are
 * serializable. It therefore succeeds when the stored List implementation is serializable too.
 */
public class MyPromotionTask implements Serializable {
    public int chargingmode;
    public long endtime;
    public int price;
    /**
     * res is a plain string kept apart from resInfo. Nothing here keeps the two consistent, so
     * setting one leaves the other unchanged.
     */
    public String res;
    public MyPromotionResourceInformation resInfo;
    /**
     * Null until set, and setShots stores the caller's list itself rather than a copy.
     */
    public List<String> shots;
    public long starttime;
    public int status;
    public int taskcount;
    public int tasknum;
    public String tid;
    public int tip;
    public String title;

    public int getChargingmode() {
        return chargingmode;
    }

    public long getEndtime() {
        return endtime;
    }

    public int getPrice() {
        return price;
    }

    public String getRes() {
        return res;
    }

    public MyPromotionResourceInformation getResInfo() {
        return resInfo;
    }

    public List<String> getShots() {
        return shots;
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

    public void setChargingmode(int chargingmode) {
        this.chargingmode = chargingmode;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public void setResInfo(MyPromotionResourceInformation resInfo) {
        this.resInfo = resInfo;
    }

    public void setShots(List<String> shots) {
        this.shots = shots;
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
}
