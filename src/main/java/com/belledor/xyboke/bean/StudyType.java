/*
 * Picker item for the study-type column: getPickerViewText supplies the label from stname, while
 * stype and majorType hold the code and the nested major list.
 */
package com.belledor.xyboke.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * One study type of the assets major.json picker, with its major types; stname is the text the
 * picker shows.
 */
public class StudyType implements IPickerViewData {

    private int stype;
    private String stname;
    private List<MajorTypeBean> majorType;

    public int getStype() {
        return stype;
    }

    public List<MajorTypeBean> getMajorType() {
        return majorType;
    }

    @Override
    public String getPickerViewText() {
        return stname;
    }
}
