/*
 * Parcelable shell that carries no data: writeToParcel writes nothing and the Parcel constructor
 * reads nothing, so a round trip always yields an empty instance.
 */
package com.belledor.xyboke.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One attribute of a goods record (MallGoodsBean.attributes, an empty list in the API sample).
 * Nothing in the app reads an attribute, so no fields are declared; only the Parcelable plumbing
 * MallGoodsBean needs is here.
 */
public class Attributes implements Parcelable {

    /**
     * Android looks up this static CREATOR by name to rebuild instances; newArray only allocates
     * an array of nulls.
     */
    public static final Parcelable.Creator<Attributes> CREATOR = new Parcelable.Creator<Attributes>() {
        @Override
        public Attributes createFromParcel(Parcel in) {
            return new Attributes(in);
        }

        @Override
        public Attributes[] newArray(int size) {
            return new Attributes[size];
        }
    };

    public Attributes() {
    }

    /**
     * Any field added here must be read in the same order writeToParcel writes it, or the Parcel
     * is misread.
     */
    protected Attributes(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
