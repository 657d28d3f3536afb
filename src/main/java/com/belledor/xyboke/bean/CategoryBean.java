/*
 * Category record that is both deserialized and passed between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel move the same five strings in the same order. id and
 * name also have setters, so a category can be built in code.
 */
package com.belledor.xyboke.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One goods or store category from category/list.do (or subcategory/list.do). redirectUrl names the
 * screen a home category opens.
 */
public class CategoryBean implements Parcelable {

    /**
     * Android finds this static CREATOR by name to rebuild a CategoryBean from a Parcel; newArray
     * only allocates an array of nulls.
     */
    public static final Parcelable.Creator<CategoryBean> CREATOR = new Parcelable.Creator<CategoryBean>() {
        @Override
        public CategoryBean createFromParcel(Parcel in) {
            return new CategoryBean(in);
        }

        @Override
        public CategoryBean[] newArray(int size) {
            return new CategoryBean[size];
        }
    };

    private String id;
    private String name;
    private String imageUrl;
    private String redirectUrl;
    /**
     * type is a String here, not an int code.
     */
    private String type;

    public CategoryBean() {
    }

    /**
     * Reads must mirror writeToParcel exactly, in the order id, name, imageUrl, redirectUrl, type.
     * Swapping two reads would silently put one string into the other's field. A null string is
     * written and read back as null.
     */
    protected CategoryBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.imageUrl = in.readString();
        this.redirectUrl = in.readString();
        this.type = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.imageUrl);
        dest.writeString(this.redirectUrl);
        dest.writeString(this.type);
    }
}
