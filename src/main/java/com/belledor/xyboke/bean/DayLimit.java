/*
 * Carries three boolean flags and makes them Parcelable so they can travel in an Android Bundle or
 * Intent; writeToParcel stores each flag as one byte and the Parcel constructor reads them back.
 */
package com.belledor.xyboke.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DayLimit implements Parcelable {
    /**
     * CREATOR is the static field Android looks up to rebuild instances; createFromParcel simply
     * delegates to the Parcel constructor.
     */
    public static final Creator<DayLimit> CREATOR = new Creator<DayLimit>() {
        @Override
        public DayLimit createFromParcel(Parcel in) {
            return new DayLimit(in);
        }
        
        @Override
        public DayLimit[] newArray(int size) {
            return new DayLimit[size];
        }
    };
    
    public boolean daily;
    public boolean weekend;
    public boolean holiday;
    
    /**
     * The no-argument constructor leaves all three flags false.
     */
    public DayLimit(){}
    
    /**
     * Reads in the order daily, weekend, holiday, which must match writeToParcel exactly; any
     * nonzero byte becomes true, so bytes 1,0,1 give daily true, weekend false, holiday true.
     */
    public DayLimit(Parcel in) {
        daily = in.readByte() != 0;
        weekend = in.readByte() != 0;
        holiday = in.readByte() != 0;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public boolean isDaily() {
        return daily;
    }
    
    public boolean isHoliday() {
        return holiday;
    }
    
    public boolean isWeekend() {
        return weekend;
    }
    
    public void setDaily(boolean daily) {
        this.daily = daily;
    }
    
    public void setHoliday(boolean holiday) {
        this.holiday = holiday;
    }
    
    public void setWeekend(boolean weekend) {
        this.weekend = weekend;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (daily ? 1 : 0));
        dest.writeByte((byte) (weekend ? 1 : 0));
        dest.writeByte((byte) (holiday ? 1 : 0));
    }
}
