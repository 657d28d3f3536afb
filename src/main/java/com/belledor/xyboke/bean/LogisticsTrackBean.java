/*
 * Keeps a tracking step's date and time as separate strings, exactly as received, without parsing
 * them into a time value.
 */
package com.belledor.xyboke.bean;

/**
 * One tracking step of a shipment: the text (context), date and time.
 */
public class LogisticsTrackBean {

    private String context;
    private String date;
    private String time;

    public String getContext() {
        return context;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
