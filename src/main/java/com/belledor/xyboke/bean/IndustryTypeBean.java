/*
 * Holds an industry id and name. Being Serializable lets the chosen entry travel whole, so any
 * field added later must also be serializable.
 */
package com.belledor.xyboke.bean;

import java.io.Serializable;

/**
 * One industry type from boke/init/groupType. Serializable because it is returned in an Intent
 * extra.
 */
public class IndustryTypeBean implements Serializable {

    private int tradeid;
    private String tradename;

    public int getTradeid() {
        return tradeid;
    }

    public String getTradename() {
        return tradename;
    }
}
