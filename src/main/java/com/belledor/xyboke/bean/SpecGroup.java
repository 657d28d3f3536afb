/*
 * Parcelable with no state: writeToParcel writes nothing and the Parcel constructor reads nothing,
 * so a round trip yields a fresh empty instance.
 */
package com.belledor.xyboke.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A specification group of a goods record (MallGoodsBean.specGroups). No caller reads a field of it
 * yet, so nothing is kept or parcelled.
 */
public class SpecGroup implements Parcelable {

    public static final Parcelable.Creator<SpecGroup> CREATOR = new Parcelable.Creator<SpecGroup>() {
        @Override
        public SpecGroup createFromParcel(Parcel in) {
            return new SpecGroup(in);
        }

        @Override
        public SpecGroup[] newArray(int size) {
            return new SpecGroup[size];
        }
    };

    public SpecGroup() {
    }

    protected SpecGroup(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
