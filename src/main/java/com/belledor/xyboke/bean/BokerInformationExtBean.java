/*
 * Two read-only int counters, likes in zancount and views in viewcount, each 0 when absent.
 */
package com.belledor.xyboke.bean;

/**
 * Like and view counters of a Boke user page.
 */
public class BokerInformationExtBean {

    private int zancount;
    private int viewcount;

    public int getZancount() {
        return zancount;
    }

    public int getViewcount() {
        return viewcount;
    }
}
