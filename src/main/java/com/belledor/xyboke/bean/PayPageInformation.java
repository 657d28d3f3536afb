/*
 * Holds the data for a payment page: cost, remaining, tid, title and a list of paymode numbers. It
 * implements Serializable so one instance can be passed on whole.
 */
package com.belledor.xyboke.bean;

import java.io.Serializable;
import java.util.List;

public class PayPageInformation implements Serializable{

    /**
     * cost : 100
     * paymode : [1,2,3]
     * remaining : 100
     * tid : 1111
     * title : 购买可见主体店内相关内容
     */

    public Integer cost;
    /**
     * cost and remaining are boxed Integer, so each is null until set, and unboxing a null one
     * into an int throws NullPointerException.
     */
    public Integer remaining;
    public String tid;
    public String title;
    /**
     * Holds the numbers in the order given; the class does not check them or their count.
     */
    public List<Integer> paymode;

    public Integer getCost() {
        return cost;
    }

    public List<Integer> getPaymode() {
        return paymode;
    }

    public Integer getRemaining() {
        return remaining;
    }

    public String getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public void setCost(Integer cost) {
        this.cost = cost;
    }

    public void setPaymode(List<Integer> paymode) {
        this.paymode = paymode;
    }

    public void setRemaining(Integer remaining) {
        this.remaining = remaining;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
