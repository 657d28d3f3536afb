/*
 * Carries the Integer lists ages, cids, pids and trades plus an int sex as the Serializable bean
 * stored in RequestTaskList.normalcondition; the lists are kept by reference and stay null until
 * set.
 */
package com.belledor.xyboke.bean.RequestTask;

import java.io.Serializable;
import java.util.List;

public class RequestNormalcondition implements Serializable{

    public List<Integer> ages;
    public List<Integer> cids;
    public List<Integer> pids;
    public List<Integer> trades;
    /**
     * Primitive, so it reads 0 when never set and an unset value cannot be told apart from an
     * explicit 0, unlike the nullable lists.
     */
    public int sex;

    public List<Integer> getAges() {
        return ages;
    }

    public List<Integer> getCids() {
        return cids;
    }

    public List<Integer> getPids() {
        return pids;
    }

    public int getSex() {
        return sex;
    }

    public List<Integer> getTrades() {
        return trades;
    }

    public void setAges(List<Integer> ages) {
        this.ages = ages;
    }

    public void setCids(List<Integer> cids) {
        this.cids = cids;
    }

    public void setPids(List<Integer> pids) {
        this.pids = pids;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTrades(List<Integer> trades) {
        this.trades = trades;
    }
}
