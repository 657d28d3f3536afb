/*
 * Mutable cell model that the editor assembles itself rather than reads from a reply; it pairs a
 * position and a default flag with one RequestTaskPicText entry.
 */
package com.belledor.xyboke.bean;

import com.belledor.xyboke.bean.RequestTask.RequestTaskPicText;

/**
 * One cell of the picture-text editor, built locally. isDefault marks the empty add-picture cell.
 */
public class SharePicItem {

    /**
     * Read through isDefault() and written through setDefault; like any boolean field it starts
     * false for a new item.
     */
    private boolean isDefault;
    private int index;
    private RequestTaskPicText requestTaskPicText;

    public SharePicItem() {
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public RequestTaskPicText getRequestTaskPicText() {
        return requestTaskPicText;
    }

    public void setRequestTaskPicText(RequestTaskPicText requestTaskPicText) {
        this.requestTaskPicText = requestTaskPicText;
    }
}
