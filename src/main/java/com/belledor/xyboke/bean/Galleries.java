/*
 * Carries one image URL of a goods record and can be parcelled, writing and reading that single
 * string. setImageUrl lets a caller replace the URL after parsing.
 */
package com.belledor.xyboke.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One gallery image of a goods record.
 */
public class Galleries implements Parcelable {

    /**
     * Rebuilds instances from a Parcel; newArray supplies typed arrays for array reads.
     */
    public static final Parcelable.Creator<Galleries> CREATOR = new Parcelable.Creator<Galleries>() {
        @Override
        public Galleries createFromParcel(Parcel in) {
            return new Galleries(in);
        }

        @Override
        public Galleries[] newArray(int size) {
            return new Galleries[size];
        }
    };

    private String imageUrl;

    public Galleries() {
    }

    protected Galleries(Parcel in) {
        this.imageUrl = in.readString();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null URL is written as null and comes back as null from readString.
        dest.writeString(this.imageUrl);
    }
}
