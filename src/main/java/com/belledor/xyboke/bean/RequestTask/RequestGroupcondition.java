/*
 * Carries six filter lists, five of Integer and keys of String, as the Serializable bean that
 * RequestTaskList keeps in its groupcondition field. Every field is public and stays null until
 * set. Neither the setters nor the getters copy, so a list passed in or read out is the same
 * object the bean holds, and changes through either side show in both.
 */
package com.belledor.xyboke.bean.RequestTask;

import java.io.Serializable;
import java.util.List;

public class RequestGroupcondition implements Serializable{

    public List<Integer> cids;
    public List<Integer> dids;
    public List<Integer> pids;
    public List<Integer> trades;
    public List<Integer> groups;
    public List<String> keys;

    public List<Integer> getCids() {
        return cids;
    }

    public List<Integer> getDids() {
        return dids;
    }

    public List<Integer> getGroups() {
        return groups;
    }

    public List<String> getKeys() {
        return keys;
    }

    public List<Integer> getPids() {
        return pids;
    }

    public List<Integer> getTrades() {
        return trades;
    }

    public void setCids(List<Integer> cids) {
        this.cids = cids;
    }

    public void setDids(List<Integer> dids) {
        this.dids = dids;
    }

    public void setGroups(List<Integer> groups) {
        this.groups = groups;
    }

    public void setKeys(List<String> keys) {
        this.keys = keys;
    }

    public void setPids(List<Integer> pids) {
        this.pids = pids;
    }

    public void setTrades(List<Integer> trades) {
        this.trades = trades;
    }
}
