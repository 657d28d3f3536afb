/*
 * Pairs a picPath string with a text string as one Serializable element of
 * RequestTaskResourceInformation.ptList; both stay null until set.
 */
package com.belledor.xyboke.bean.RequestTask;

import java.io.Serializable;

public class RequestTaskPicText implements Serializable{

    public String picPath;
    public String text;

    public String getPicPath() {
        return picPath;
    }

    public String getText() {
        return text;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setText(String text) {
        this.text = text;
    }
}
