/*
 * Holds the resource detail attached to a MyPromotionTask as resInfo: four strings and two int
 * counters, behind public fields and plain accessors.
 */
package com.belledor.xyboke.bean;

import java.io.Serializable;

/**
 * Serializable, which lets a MyPromotionTask that references this object be serialized without
 * failing on resInfo.
 */
public class MyPromotionResourceInformation implements Serializable {
    public String bottomPicPath;
    /**
     * pressCount and readCount are primitive ints that start at 0. Setters store any value as
     * given, including negatives.
     */
    public int pressCount;
    public int readCount;
    public String superLink;
    public String text;
    public String videoPath;

    public String getBottomPicPath() {
        return bottomPicPath;
    }

    public int getPressCount() {
        return pressCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public String getSuperLink() {
        return superLink;
    }

    public String getText() {
        return text;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setBottomPicPath(String bottomPicPath) {
        this.bottomPicPath = bottomPicPath;
    }

    public void setPressCount(int pressCount) {
        this.pressCount = pressCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setSuperLink(String superLink) {
        this.superLink = superLink;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
