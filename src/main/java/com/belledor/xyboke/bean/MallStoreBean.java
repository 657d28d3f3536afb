/*
 * Represents a store and moves between components as a Parcelable. writeToParcel writes all
 * twenty-three fields in declaration order, and the Parcel constructor reads them back in that
 * same order. Booleans go as single bytes, the address through its own Parcelable code, and the
 * manager through writeValue. Only select has a setter.
 */
package com.belledor.xyboke.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A store record (store/info/*.do, store/list.do, cxo/store/list.do and inside coupons, goods and
 * cart entries). Parcelable because it is passed in Intents and inside CouponCashBean.
 */
public class MallStoreBean implements Parcelable {

    /**
     * Android finds this CREATOR by name; it also serves classes that read a store with
     * readParcelable, such as MallOrderListBean.
     */
    public static final Parcelable.Creator<MallStoreBean> CREATOR = new Parcelable.Creator<MallStoreBean>() {
        @Override
        public MallStoreBean createFromParcel(Parcel in) {
            return new MallStoreBean(in);
        }

        @Override
        public MallStoreBean[] newArray(int size) {
            return new MallStoreBean[size];
        }
    };

    private String id;
    private String name;
    private String logoUrl;
    private String type;
    private String status;
    private String reviewStatus;
    private String authStatus;
    private String categoryId;
    private String phone;
    /**
     * discount and businessHour stay the Strings received, while consumption, distance and star
     * are doubles.
     */
    private String discount;
    private String businessHour;
    private double consumption;
    private int evaluation;
    private double distance;
    private double star;
    /**
     * Text and flag are separate fields; nothing here keeps the text in step with the flag.
     */
    private String userConcernText;
    private boolean userIsConcern;
    private Address address;
    private StoreManagerBean manager;
    private String storeId;
    private String storeName;
    private String storeUserId;
    /**
     * Local selection state, yet it is parcelled too, so a selected store is still selected after
     * the trip.
     */
    private boolean select;

    public MallStoreBean() {
    }

    /**
     * Reads must follow writeToParcel position by position. A mismatch shifts every later field;
     * reading evaluation before consumption, for example, would take an int from the double's
     * bytes.
     */
    protected MallStoreBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.logoUrl = in.readString();
        this.type = in.readString();
        this.status = in.readString();
        this.reviewStatus = in.readString();
        this.authStatus = in.readString();
        this.categoryId = in.readString();
        this.phone = in.readString();
        this.discount = in.readString();
        this.businessHour = in.readString();
        this.consumption = in.readDouble();
        this.evaluation = in.readInt();
        this.distance = in.readDouble();
        this.star = in.readDouble();
        this.userConcernText = in.readString();
        // Any byte other than 0 means true, matching the 1 or 0 written by writeToParcel.
        this.userIsConcern = in.readByte() != 0;
        this.address = in.readParcelable(Address.class.getClassLoader());
        // readValue reads the kind tag that writeValue wrote and rebuilds the object with this
        // class loader; the cast requires the written value to be a StoreManagerBean or null.
        this.manager = (StoreManagerBean) in.readValue(MallStoreBean.class.getClassLoader());
        this.storeId = in.readString();
        this.storeName = in.readString();
        this.storeUserId = in.readString();
        this.select = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getPhone() {
        return phone;
    }

    public String getDiscount() {
        return discount;
    }

    public String getBusinessHour() {
        return businessHour;
    }

    public double getConsumption() {
        return consumption;
    }

    public int getEvaluation() {
        return evaluation;
    }

    public double getDistance() {
        return distance;
    }

    public double getStar() {
        return star;
    }

    public String getUserConcernText() {
        return userConcernText;
    }

    public boolean isUserIsConcern() {
        return userIsConcern;
    }

    public Address getAddress() {
        return address;
    }

    public StoreManagerBean getManager() {
        return manager;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreUserId() {
        return storeUserId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.logoUrl);
        dest.writeString(this.type);
        dest.writeString(this.status);
        dest.writeString(this.reviewStatus);
        dest.writeString(this.authStatus);
        dest.writeString(this.categoryId);
        dest.writeString(this.phone);
        dest.writeString(this.discount);
        dest.writeString(this.businessHour);
        dest.writeDouble(this.consumption);
        dest.writeInt(this.evaluation);
        dest.writeDouble(this.distance);
        dest.writeDouble(this.star);
        dest.writeString(this.userConcernText);
        // true is written as byte 1 and false as 0, and the byte test in the Parcel constructor
        // reads it back.
        dest.writeByte(this.userIsConcern ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.address, flags);
        // writeValue writes a kind tag before the value, so a null manager is handled too. The
        // value must be of a kind Parcel can write, or writeValue throws.
        dest.writeValue(this.manager);
        dest.writeString(this.storeId);
        dest.writeString(this.storeName);
        dest.writeString(this.storeUserId);
        // This is the last write, matching the last read; add any new field at the same position
        // on both sides.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }
}
