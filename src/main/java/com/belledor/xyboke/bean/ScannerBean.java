/*
 * Two-string value object: writeToParcel writes type and then code, and the Parcel constructor
 * reads them back in that order, so the pair survives being passed as an extra.
 */
package com.belledor.xyboke.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Content of a coupon QR code: type ("GIFT" or a cash coupon type) and the coupon code. Parsed
 * from the scanned JSON and passed between screens as a Parcelable extra.
 */
public class ScannerBean implements Parcelable {

    public static final Parcelable.Creator<ScannerBean> CREATOR = new Parcelable.Creator<ScannerBean>() {
        @Override
        public ScannerBean createFromParcel(Parcel in) {
            return new ScannerBean(in);
        }

        @Override
        public ScannerBean[] newArray(int size) {
            return new ScannerBean[size];
        }
    };

    private String type;
    private String code;

    public ScannerBean() {
    }

    /**
     * Either field may be null; writeString and readString carry a null through as null, so an
     * unset code is still unset on the other side.
     */
    protected ScannerBean(Parcel in) {
        this.type = in.readString();
        this.code = in.readString();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.code);
    }
}
