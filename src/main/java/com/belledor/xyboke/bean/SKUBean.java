/*
 * Carries one SKU across screens: writeToParcel flattens the seven fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order. Getters and
 * setters give mutable access to every field but id, which no setter changes.
 */
package com.belledor.xyboke.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One sellable variant (SKU) of a goods record, parcelled inside MallGoodsBean. Prices are in
 * yuan, as in MallGoodsBean; quantity is the stock and sale the sold count.
 */
public class SKUBean implements Parcelable {

    /**
     * Android uses this to rebuild instances, including those inside MallGoodsBean's parcel;
     * newArray supplies arrays of the right type for typed lists.
     */
    public static final Parcelable.Creator<SKUBean> CREATOR = new Parcelable.Creator<SKUBean>() {
        @Override
        public SKUBean createFromParcel(Parcel in) {
            return new SKUBean(in);
        }

        @Override
        public SKUBean[] newArray(int size) {
            return new SKUBean[size];
        }
    };

    private String id;
    private String name;
    private String imageUrl;
    private double price;
    private double marketPrice;
    private int quantity;
    private int sale;

    public SKUBean() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected SKUBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.imageUrl = in.readString();
        this.price = in.readDouble();
        this.marketPrice = in.readDouble();
        this.quantity = in.readInt();
        this.sale = in.readInt();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getSale() {
        return sale;
    }

    public void setSale(int sale) {
        this.sale = sale;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.imageUrl);
        dest.writeDouble(this.price);
        dest.writeDouble(this.marketPrice);
        dest.writeInt(this.quantity);
        dest.writeInt(this.sale);
    }
}
