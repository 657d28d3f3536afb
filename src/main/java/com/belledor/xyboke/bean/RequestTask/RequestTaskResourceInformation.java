/*
 * Holds the content of a task as RequestTaskList.resInfo: the strings text, videoPath,
 * bottomPicPath and superLink, two Integer counts and a list of picture-text pairs. All fields are
 * public and null until set, and the setters keep the passed references without copying.
 */
package com.belledor.xyboke.bean.RequestTask;

import java.io.Serializable;
import java.util.List;

public class RequestTaskResourceInformation implements Serializable{

    public String text;
    public String videoPath;
    public String bottomPicPath;
    public String superLink;
    /**
     * Integer, not int, so an unset count is null rather than 0 and must be checked before
     * unboxing.
     */
    public Integer readCount;
    public Integer pressCount;
    /**
     * Element order is whatever order the caller's list has; the bean neither sorts nor copies it.
     */
    public List<RequestTaskPicText> ptList;

    public String getBottomPicPath() {
        return bottomPicPath;
    }

    public Integer getPressCount() {
        return pressCount;
    }

    public List<RequestTaskPicText> getPtList() {
        return ptList;
    }

    public Integer getReadCount() {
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

    public void setPressCount(Integer pressCount) {
        this.pressCount = pressCount;
    }

    public void setPtList(List<RequestTaskPicText> ptList) {
        this.ptList = ptList;
    }

    public void setReadCount(Integer readCount) {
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
