package com.belledor.xyboke.bean;

import java.util.List;

/**
 * One study type of the assets major.json picker, with its major types.
 */
public class StudyType {

    private int stype;
    private List<MajorTypeBean> majorType;

    public int getStype() {
        return stype;
    }

    public List<MajorTypeBean> getMajorType() {
        return majorType;
    }
}
