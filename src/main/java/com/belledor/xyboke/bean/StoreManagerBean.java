/*
 * Mutable contact record of a store manager. Every field is a String with a getter and a setter,
 * and the whole object travels inside MallStoreBean's parcel through Java serialization.
 */
package com.belledor.xyboke.bean;

import java.io.Serializable;

/**
 * Manager of a store (MallStoreBean.manager). Serializable because MallStoreBean writes it with
 * Parcel.writeValue.
 */
public class StoreManagerBean implements Serializable {

    /**
     * Fixed, so the serialized form written into a parcel can be read back by this class; changing
     * the fields in an incompatible way stops that read from working.
     */
    private static final long serialVersionUID = 1L;

    private String name;
    private String nickName;
    private String avatarUrl;
    private String phone;
    private String wechat;

    public StoreManagerBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
