/*
 * Stateless Parcelable, like SpecGroup: CREATOR builds an empty instance and writeToParcel emits
 * nothing, so unparcelling restores only the type.
 */
package com.belledor.xyboke.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A specification of a goods record (MallGoodsBean.specs). No caller reads a field of it yet, so
 * nothing is kept or parcelled.
 */
public class Specs implements Parcelable {

    public static final Parcelable.Creator<Specs> CREATOR = new Parcelable.Creator<Specs>() {
        @Override
        public Specs createFromParcel(Parcel in) {
            return new Specs(in);
        }

        @Override
        public Specs[] newArray(int size) {
            return new Specs[size];
        }
    };

    public Specs() {
    }

    /**
     * Must keep reading nothing while writeToParcel writes nothing; a new field must be written
     * and read in the same order in both.
     */
    protected Specs(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
