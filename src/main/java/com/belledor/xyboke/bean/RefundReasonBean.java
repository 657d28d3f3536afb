/*
 * Reason record that survives a Parcel round trip. CREATOR, the Parcel constructor and
 * writeToParcel together rebuild it on the receiving side.
 */
package com.belledor.xyboke.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One refund reason of refund/reason/list.do. Parcelable because SelectRefuseReasonView receives
 * the list through fragment arguments.
 */
public class RefundReasonBean implements Parcelable {

    /**
     * Android looks up this field by name when unparceling, so it must stay public, static and
     * final.
     */
    public static final Parcelable.Creator<RefundReasonBean> CREATOR = new Parcelable.Creator<RefundReasonBean>() {
        @Override
        public RefundReasonBean createFromParcel(Parcel in) {
            return new RefundReasonBean(in);
        }

        @Override
        public RefundReasonBean[] newArray(int size) {
            return new RefundReasonBean[size];
        }
    };

    private String id;
    private String title;

    /**
     * Empty constructor next to the Parcel one, so other code can still create a plain instance.
     */
    public RefundReasonBean() {
    }

    /**
     * Reads in the same order writeToParcel writes, id then title; changing one order without the
     * other swaps the two values.
     */
    protected RefundReasonBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
    }
}
