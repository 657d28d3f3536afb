/*
 * Carries one cart line chosen for purchase from screen to screen. Callers set the two ids;
 * writeToParcel then writes id and productId, and the Parcel constructor reads them back in that
 * order.
 */
package com.belledor.xyboke.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One cart line to buy: the cart line id and the goods id. Parcelable because the list is passed in
 * an Intent.
 */
public class MallBuyBean implements Parcelable {

    /**
     * Android finds this field by name when it rebuilds MallBuyBean objects or arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<MallBuyBean> CREATOR = new Parcelable.Creator<MallBuyBean>() {
        @Override
        public MallBuyBean createFromParcel(Parcel in) {
            return new MallBuyBean(in);
        }

        @Override
        public MallBuyBean[] newArray(int size) {
            return new MallBuyBean[size];
        }
    };

    private String id;
    private String productId;

    public MallBuyBean() {
    }

    /**
     * Keep these reads in write order. Both are Strings, so a swap would raise no error and would
     * silently exchange the two ids.
     */
    protected MallBuyBean(Parcel in) {
        this.id = in.readString();
        this.productId = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.productId);
    }
}
