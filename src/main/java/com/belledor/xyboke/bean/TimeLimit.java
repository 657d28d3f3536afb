/*
 * Restriction record passed between screens: writeToParcel writes two strings, a string list and
 * four ints in a fixed order, and the Parcel constructor reads them back in the same order. The
 * begin and end hour and minute have setters but no getters.
 */
package com.belledor.xyboke.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A time restriction of a coupon. type is DURATION, HOLIDAY, DAILY, WEEKEND or a weekday name
 * (MONDAY … SUNDAY) and typeName its label; times holds the time-of-day ranges as text. The
 * begin/end hour and minute are set by the use-rule screen. Parcelable because CouponCashBean
 * parcels a typed list of them and the select-date screen returns them as an extra.
 */
public class TimeLimit implements Parcelable {

    public static final Parcelable.Creator<TimeLimit> CREATOR = new Parcelable.Creator<TimeLimit>() {
        @Override
        public TimeLimit createFromParcel(Parcel in) {
            return new TimeLimit(in);
        }

        @Override
        public TimeLimit[] newArray(int size) {
            return new TimeLimit[size];
        }
    };

    private String type;
    private String typeName;
    private List<String> times;
    /**
     * Plain ints, so an unset time part reads 0, which cannot be told apart from hour zero or
     * minute zero.
     */
    private int beginHour;
    private int beginMinute;
    private int endHour;
    private int endMinute;

    public TimeLimit() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected TimeLimit(Parcel in) {
        this.type = in.readString();
        this.typeName = in.readString();
        // createStringArrayList pairs with writeStringList; a null list written on one side comes
        // back as null, not as an empty list.
        this.times = in.createStringArrayList();
        this.beginHour = in.readInt();
        this.beginMinute = in.readInt();
        this.endHour = in.readInt();
        this.endMinute = in.readInt();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<String> getTimes() {
        return times;
    }

    public void setTimes(List<String> times) {
        this.times = times;
    }

    public void setBeginHour(int beginHour) {
        this.beginHour = beginHour;
    }

    public void setBeginMinute(int beginMinute) {
        this.beginMinute = beginMinute;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.typeName);
        dest.writeStringList(this.times);
        dest.writeInt(this.beginHour);
        dest.writeInt(this.beginMinute);
        dest.writeInt(this.endHour);
        dest.writeInt(this.endMinute);
    }
}
