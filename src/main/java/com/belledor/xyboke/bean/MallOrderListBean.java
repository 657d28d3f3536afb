/*
 * Carries one order's identifiers, status strings, counts, amounts, coupons, address, store and
 * product list, and lets it cross process or Intent boundaries as a Parcelable. The parcel
 * constructor and writeToParcel must handle the fields in the same order, since a Parcel is a flat
 * stream with no field names. CREATOR joins the two: Android calls it to rebuild instances and
 * arrays from a Parcel. The class has no setters, so values come in through the parcel constructor
 * or by direct field access.
 */
package com.belledor.xyboke.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One order of the user or store order lists, also returned when an order is confirmed. Amounts are
 * in yuan. Parcelable because it is passed in Intents.
 */
public class MallOrderListBean implements Parcelable {

    /**
     * Android finds this by the exact name CREATOR when unparcelling, including for typed lists of
     * orders.
     */
    public static final Parcelable.Creator<MallOrderListBean> CREATOR = new Parcelable.Creator<MallOrderListBean>() {
        @Override
        public MallOrderListBean createFromParcel(Parcel in) {
            return new MallOrderListBean(in);
        }

        @Override
        public MallOrderListBean[] newArray(int size) {
            return new MallOrderListBean[size];
        }
    };

    private String id;
    private long serialNumber;
    private String status;
    private String paymentStatus;
    private String shippingStatus;
    private String logisticsStatus;
    private String receiveStatus;
    private int number;
    private long createTime;
    private double totalAmount;
    private double discountAmount;
    private double expressAmount;
    private List<String> coupons;
    private Address address;
    private MallStoreBean store;
    private List<MallGoodsBean> products;

    /**
     * Leaves every field at its default: null strings, lists and objects, and zero numbers.
     */
    public MallOrderListBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; moving or adding one read without the
     * matching write shifts every later value.
     */
    protected MallOrderListBean(Parcel in) {
        this.id = in.readString();
        this.serialNumber = in.readLong();
        this.status = in.readString();
        this.paymentStatus = in.readString();
        this.shippingStatus = in.readString();
        this.logisticsStatus = in.readString();
        this.receiveStatus = in.readString();
        this.number = in.readInt();
        this.createTime = in.readLong();
        this.totalAmount = in.readDouble();
        this.discountAmount = in.readDouble();
        this.expressAmount = in.readDouble();
        // Returns null when a null list was written, so getCoupons may be null as well as empty.
        this.coupons = in.createStringArrayList();
        // The class loader lets Parcel find the nested type's CREATOR; the written class name
        // picks the type.
        this.address = in.readParcelable(Address.class.getClassLoader());
        this.store = in.readParcelable(MallStoreBean.class.getClassLoader());
        // Pairs with writeTypedList below and rebuilds each product through MallGoodsBean's own
        // CREATOR.
        this.products = in.createTypedArrayList(MallGoodsBean.CREATOR);
    }

    public String getId() {
        return id;
    }

    public long getSerialNumber() {
        return serialNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getShippingStatus() {
        return shippingStatus;
    }

    public String getLogisticsStatus() {
        return logisticsStatus;
    }

    public String getReceiveStatus() {
        return receiveStatus;
    }

    public int getNumber() {
        return number;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public double getExpressAmount() {
        return expressAmount;
    }

    /**
     * Returns the field itself, so a caller that changes the list changes this order's coupons.
     */
    public List<String> getCoupons() {
        return coupons;
    }

    public Address getAddress() {
        return address;
    }

    public MallStoreBean getStore() {
        return store;
    }

    public List<MallGoodsBean> getProducts() {
        return products;
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the same order the parcel constructor reads; a new field needs both ends changed
     * together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeLong(this.serialNumber);
        dest.writeString(this.status);
        dest.writeString(this.paymentStatus);
        dest.writeString(this.shippingStatus);
        dest.writeString(this.logisticsStatus);
        dest.writeString(this.receiveStatus);
        dest.writeInt(this.number);
        dest.writeLong(this.createTime);
        dest.writeDouble(this.totalAmount);
        dest.writeDouble(this.discountAmount);
        dest.writeDouble(this.expressAmount);
        dest.writeStringList(this.coupons);
        // Passes the caller's flags on so nested objects get the same write context.
        dest.writeParcelable(this.address, flags);
        dest.writeParcelable(this.store, flags);
        dest.writeTypedList(this.products);
    }
}
