/*
 * Bundles one task record: scalar details such as tid, title, price and tasknum, a resInfo body,
 * normalcondition and groupcondition filters, and a list of RequestTaskConditions. It is the root
 * of a Serializable object graph, and every nested bean type it references also implements
 * Serializable, so serializing an instance writes the whole tree as long as the lists are
 * serializable implementations. Fields are public and null until set, and the setters store
 * references without copying, so nested objects and lists stay shared with whoever passed them in.
 */
package com.belledor.xyboke.bean.RequestTask;

import java.io.Serializable;
import java.util.List;

public class RequestTaskList implements Serializable{

    public String tid;
    public String title;
    public String subtitle;
    public String icon;
    public String telphone;
    public String platform;
    /**
     * Long rather than long, so starttime and endtime are null until set; nothing here checks that
     * endtime is later than starttime.
     */
    public Long starttime;
    public Long endtime;
    /**
     * Nullable Integer counters and codes; reading one into an int without a null check throws
     * NullPointerException for an unset field.
     */
    public Integer price;
    public Integer tip;
    public Integer target;
    public Integer ttype;
    public Integer chargingmode;
    public Integer tasknum;
    /**
     * The three nested beans are independent references, and any of them may be null when the
     * record carries no such part.
     */
    public RequestTaskResourceInformation resInfo;
    public RequestNormalcondition normalcondition;
    public RequestGroupcondition groupcondition;
    /**
     * Each element is a separate RequestTaskConditions; the list may be null or empty, and this
     * class treats neither case specially.
     */
    public List<RequestTaskConditions> conditions;

    public Integer getChargingmode() {
        return chargingmode;
    }

    public List<RequestTaskConditions> getConditions() {
        return conditions;
    }

    public Long getEndtime() {
        return endtime;
    }

    public RequestGroupcondition getGroupcondition() {
        return groupcondition;
    }

    public String getIcon() {
        return icon;
    }

    public RequestNormalcondition getNormalcondition() {
        return normalcondition;
    }

    public String getPlatform() {
        return platform;
    }

    public Integer getPrice() {
        return price;
    }

    public RequestTaskResourceInformation getResInfo() {
        return resInfo;
    }

    public Long getStarttime() {
        return starttime;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Integer getTarget() {
        return target;
    }

    public Integer getTasknum() {
        return tasknum;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getTid() {
        return tid;
    }

    public Integer getTip() {
        return tip;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTtype() {
        return ttype;
    }

    public void setChargingmode(Integer chargingmode) {
        this.chargingmode = chargingmode;
    }

    public void setConditions(List<RequestTaskConditions> conditions) {
        this.conditions = conditions;
    }

    public void setEndtime(Long endtime) {
        this.endtime = endtime;
    }

    public void setGroupcondition(RequestGroupcondition groupcondition) {
        this.groupcondition = groupcondition;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNormalcondition(RequestNormalcondition normalcondition) {
        this.normalcondition = normalcondition;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setResInfo(RequestTaskResourceInformation resInfo) {
        this.resInfo = resInfo;
    }

    public void setStarttime(Long starttime) {
        this.starttime = starttime;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTarget(Integer target) {
        this.target = target;
    }

    public void setTasknum(Integer tasknum) {
        this.tasknum = tasknum;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTip(Integer tip) {
        this.tip = tip;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTtype(Integer ttype) {
        this.ttype = ttype;
    }
}
