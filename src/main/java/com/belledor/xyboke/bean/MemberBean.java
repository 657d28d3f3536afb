/*
 * Read-only member record holding a name, contact details, where the member sits (school, class or
 * department) and the request time, role and status, exposed only through getters.
 */
package com.belledor.xyboke.bean;

import java.io.Serializable;

/**
 * One member of a school, class or department from boke/user/myDuty. reqtime is epoch milliseconds;
 * role and status are codes. Serializable because FunctionDutyActivity receives it as an Intent
 * extra.
 */
public class MemberBean implements Serializable {

    /**
     * Any of these strings stays null when the reply leaves it out, so callers should check before
     * display.
     */
    private String name;
    private String icon;
    private String mobile;
    private String schoolname;
    private String clasname;
    private String dname;
    /**
     * Must stay a long: current millisecond times are about 1.7 × 10^12, far above the int limit
     * of about 2.1 × 10^9.
     */
    private long reqtime;
    /**
     * role and status are plain int codes with no constants here, so callers compare raw numbers.
     */
    private int role;
    private int status;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public String getClasname() {
        return clasname;
    }

    public String getDname() {
        return dname;
    }

    public long getReqtime() {
        return reqtime;
    }

    public int getRole() {
        return role;
    }

    public int getStatus() {
        return status;
    }
}
