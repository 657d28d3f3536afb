/*
 * Holds one media entry of a MyResourceMediaObject list. Every numeric field uses a wrapper type,
 * Integer or Long, unlike the primitive fields of the other beans. Each can therefore be null
 * until set, which tells an absent value from zero. The public fields and the getters and setters
 * share the same storage.
 */
package com.belledor.xyboke.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives one from the fields and
 * methods. Changing them breaks reading back instances serialized before the change.
 */
public class MyResourceMediaBean implements Serializable{
    /**
     * Unboxing any of these wrappers while it is null throws NullPointerException. For example,
     * int p = bean.getPrice(); fails on a freshly built bean, while checking bean.getPrice() !=
     * null first avoids this.
     */
    public Integer cid;
    /**
     * create is a Long, so it carries 64-bit values and is null rather than 0 when unset.
     */
    public Long create;
    public Integer did;
    public String ext;
    public String groupName;
    public String groupNo;
    public Integer groupType;
    public String icon;
    public Integer index;
    public Integer memberNum;
    public String nick;
    public Integer pid;
    public Integer price;
    /**
     * readCount, readTotal, shareCount and shareTotal are four separate fields. Nothing here keeps
     * a count at or below its total.
     */
    public Integer readCount;
    public Integer readTotal;
    public Integer shareCount;
    public Integer shareTotal;
    public String shot;
    public Integer status;
    public Integer trade;
    public String tradeName;
    /**
     * Comparing two of these Integer fields with == compares references, not numbers. It only
     * happens to match inside the -128 to 127 range that Integer.valueOf caches, so use equals or
     * intValue instead.
     */
    public Integer type;

    public Integer getCid() {
        return cid;
    }

    public Long getCreate() {
        return create;
    }

    public Integer getDid() {
        return did;
    }

    public String getExt() {
        return ext;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public Integer getGroupType() {
        return groupType;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getIndex() {
        return index;
    }

    public Integer getMemberNum() {
        return memberNum;
    }

    public String getNick() {
        return nick;
    }

    public Integer getPid() {
        return pid;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getReadCount() {
        return readCount;
    }

    public Integer getReadTotal() {
        return readTotal;
    }

    public Integer getShareCount() {
        return shareCount;
    }

    public Integer getShareTotal() {
        return shareTotal;
    }

    public String getShot() {
        return shot;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getTrade() {
        return trade;
    }

    public String getTradeName() {
        return tradeName;
    }

    public Integer getType() {
        return type;
    }

    public void setCid(Integer cid) {
        this.cid = cid;
    }

    public void setCreate(Long create) {
        this.create = create;
    }

    public void setDid(Integer did) {
        this.did = did;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setMemberNum(Integer memberNum) {
        this.memberNum = memberNum;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setReadCount(Integer readCount) {
        this.readCount = readCount;
    }

    public void setReadTotal(Integer readTotal) {
        this.readTotal = readTotal;
    }

    public void setShareCount(Integer shareCount) {
        this.shareCount = shareCount;
    }

    public void setShareTotal(Integer shareTotal) {
        this.shareTotal = shareTotal;
    }

    public void setShot(String shot) {
        this.shot = shot;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTrade(Integer trade) {
        this.trade = trade;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
