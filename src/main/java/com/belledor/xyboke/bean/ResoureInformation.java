/*
 * Read-only holder of an order's attached resource; since it may be a link, a video or
 * picture-text items, the fields for the other kinds may be null.
 */
package com.belledor.xyboke.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Resource attached to a task order (Order.resInfo): a link, a video or picture-text items.
 * Serializable because Order is.
 */
public class ResoureInformation implements Serializable {

    private static final long serialVersionUID = 1L;

    private String superLink;
    private String videoPath;
    private List<PictureTextList> ptList;
    /**
     * A plain int, so it reads as 0 when the reply leaves it out.
     */
    private int readCount;

    public String getSuperLink() {
        return superLink;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public List<PictureTextList> getPtList() {
        return ptList;
    }

    public int getReadCount() {
        return readCount;
    }
}
