/*
 * Holds one picture path and one text, the element type of NewInformationBean's ptList. It is
 * Serializable so lists of them can be passed on.
 */
package com.belledor.xyboke.bean;

import java.io.Serializable;

public class PictureTextList implements Serializable {
    public String picPath;
    public String text;

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
