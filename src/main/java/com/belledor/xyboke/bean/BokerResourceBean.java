/*
 * Mutable resource row: unlike the read-only beans, it has a public constructor and setters, so
 * app code can build or edit a row as well as receive one.
 */
package com.belledor.xyboke.bean;

/**
 * One social resource row (type 1 QQ group, 2 WeChat, 3 WeChat group) with its fan/group count,
 * member count and price in hundredths of a yuan. The selfMap entries of
 * BokerInformationSelfMapBean have the same count/member/price keys.
 */
public class BokerResourceBean {

    /**
     * Only 1, 2 and 3 name a resource; any other value, including the default 0, matches none of
     * them.
     */
    private int type;
    private int count;
    private int member;
    /**
     * Example: a price of 9900 is 99.00 yuan.
     */
    private long price;

    public BokerResourceBean() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMember() {
        return member;
    }

    public void setMember(int member) {
        this.member = member;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }
}
