/*
 * Read-only row for one submitted task record.
 */
package com.belledor.xyboke.bean;

/**
 * One submitted record of an issued task. status 0 not uploaded, 1 waiting, 2 passed, 3 rejected;
 * shot is the proof screenshot.
 */
public class PromotionCheckBean {

    /**
     * Numeric id of the record, separate from the user shown by nick and icon.
     */
    private int utid;
    private String nick;
    private String icon;
    private String groupName;
    private String shot;
    /**
     * An int code, so callers compare raw numbers; for example 2 means the screenshot in shot was
     * accepted, 3 that it was rejected.
     */
    private int status;

    public int getUtid() {
        return utid;
    }

    public String getNick() {
        return nick;
    }

    public String getIcon() {
        return icon;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getShot() {
        return shot;
    }

    public int getStatus() {
        return status;
    }
}
