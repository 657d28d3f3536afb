/*
 * Holds profit figures as four int fields (reward, merchant and the two level fields) and two
 * double fields (purchase and share). It implements Android's Parcelable so it can travel in a
 * Parcel. writeToParcel writes the six fields in a fixed order, and the Parcel constructor reads
 * them back in that same order, which lets CREATOR rebuild an equal copy.
 */
package com.belledor.xyboke.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Profit implements Parcelable {
    public int reward;
    public double purchase;
    public double share;
    public int merchant;
    public int oneLevel;
    public int secondLevel;

    /**
     * The read order must match writeToParcel exactly: int, double, double, int, int, int.
     * Swapping two reads of different types would misread every value that follows.
     */
    public Profit(Parcel in) {
        reward = in.readInt();
        purchase = in.readDouble();
        share = in.readDouble();
        merchant = in.readInt();
        oneLevel = in.readInt();
        secondLevel = in.readInt();
    }

    public static final Creator<Profit> CREATOR = new Creator<Profit>() {
        @Override
        public Profit createFromParcel(Parcel in) {
            return new Profit(in);
        }

        @Override
        public Profit[] newArray(int size) {
            return new Profit[size];
        }
    };

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public double getPurchase() {
        return purchase;
    }

    public void setPurchase(double purchase) {
        this.purchase = purchase;
    }

    public double getShare() {
        return share;
    }

    public void setShare(double share) {
        this.share = share;
    }

    public int getMerchant() {
        return merchant;
    }

    public void setMerchant(int merchant) {
        this.merchant = merchant;
    }

    public int getOneLevel() {
        return oneLevel;
    }

    public void setOneLevel(int oneLevel) {
        this.oneLevel = oneLevel;
    }

    public int getSecondLevel() {
        return secondLevel;
    }

    public void setSecondLevel(int secondLevel) {
        this.secondLevel = secondLevel;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(reward);
        parcel.writeDouble(purchase);
        parcel.writeDouble(share);
        parcel.writeInt(merchant);
        parcel.writeInt(oneLevel);
        parcel.writeInt(secondLevel);
    }
}
