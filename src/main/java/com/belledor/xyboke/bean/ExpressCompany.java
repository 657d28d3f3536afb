/*
 * Moves express company entries between components as a Parcelable: writeToParcel writes code and
 * then name, and the Parcel constructor reads them back in that same order.
 */
package com.belledor.xyboke.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One express company from express/company/list.do. Parcelable because the list is passed in a
 * Bundle.
 */
public class ExpressCompany implements Parcelable {

    /**
     * Android finds this CREATOR by name to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ExpressCompany> CREATOR = new Parcelable.Creator<ExpressCompany>() {
        @Override
        public ExpressCompany createFromParcel(Parcel in) {
            return new ExpressCompany(in);
        }

        @Override
        public ExpressCompany[] newArray(int size) {
            return new ExpressCompany[size];
        }
    };

    private String code;
    private String name;

    public ExpressCompany() {
    }

    /**
     * Reads must follow the write order in writeToParcel; swapping them would put the name into
     * code.
     */
    protected ExpressCompany(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
    }
}
