/*
 * Describes one article image. Callers set width and height but there are no getters for them
 * here; scale can only be read, and as a Double it may be null.
 */
package com.belledor.xyboke.bean;

/**
 * One article image: url (remote http url, or a local file path until it is uploaded), the pixel
 * size and the height/width scale.
 */
public class ImageBean {

    private String url;
    private int width;
    private int height;
    private Double scale;

    public ImageBean() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public Double getScale() {
        return scale;
    }
}
