/*
 * Read-only record delivered inside BannerData.BodyBean.list. With only getters, the id, image
 * address and link are set only by deserialization.
 */
package com.belledor.xyboke.bean;

/**
 * One banner from banner/list.do. linkUrl is either an http link or an in-app target.
 */
public class BannerBean {

    private String id;
    private String imageUrl;
    private String linkUrl;

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
