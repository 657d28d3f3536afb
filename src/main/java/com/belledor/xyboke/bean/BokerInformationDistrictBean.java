/*
 * Holds ids only. A level that is not set stays 0, so a lookup should treat 0 as absent.
 */
package com.belledor.xyboke.bean;

/**
 * Area of a Boke user as province, city and district ids (matched against district.json).
 */
public class BokerInformationDistrictBean {

    private int pid;
    private int cid;
    private int did;

    public int getPid() {
        return pid;
    }

    public int getCid() {
        return cid;
    }

    public int getDid() {
        return did;
    }
}
