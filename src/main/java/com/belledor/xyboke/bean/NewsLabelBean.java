/*
 * Holds one news label as an int id and a name, the element type of the list in NewsLabelData.
 */
package com.belledor.xyboke.bean;

public class NewsLabelBean {

    /**
     * labelid : 0
     * labelname : 热点
     */

    public int labelid;
    public String labelname;

    public int getLabelid() {
        return labelid;
    }

    public String getLabelname() {
        return labelname;
    }

    public void setLabelid(int labelid) {
        this.labelid = labelid;
    }

    public void setLabelname(String labelname) {
        this.labelname = labelname;
    }
}
