/*
 * Joins the pickerview wheel through IPickerViewData, which calls getPickerViewText for each
 * label. There are no setters, so both fields are filled only when the data is parsed.
 */
package com.belledor.xyboke.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * One school system (years of study) option of the picker, read from the grade.json asset; pid is
 * the id sent as the year and pname the text shown.
 */
public class EductionalSystme implements IPickerViewData {

    private int pid;
    private String pname;

    public int getPid() {
        return pid;
    }

    @Override
    public String getPickerViewText() {
        return pname;
    }
}
