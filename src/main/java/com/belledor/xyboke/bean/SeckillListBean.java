/*
 * Read-only session record that crosses screens as a Parcelable: writeToParcel writes id, title,
 * time and status as four strings, and the Parcel constructor reads them back in that order. There
 * is no setter, so the values come only from the reply or from an unparcelled copy.
 */
package com.belledor.xyboke.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One seckill session. status is PREHEATING, ACTIVATING, PROCESSING or FINISHED; time is the
 * session label shown on its tab. Parcelable because the session list is passed as an extra.
 */
public class SeckillListBean implements Parcelable {

    public static final Parcelable.Creator<SeckillListBean> CREATOR = new Parcelable.Creator<SeckillListBean>() {
        @Override
        public SeckillListBean createFromParcel(Parcel in) {
            return new SeckillListBean(in);
        }

        @Override
        public SeckillListBean[] newArray(int size) {
            return new SeckillListBean[size];
        }
    };

    private String id;
    private String title;
    private String time;
    /**
     * Kept as raw text rather than an enum, so a status the reply sends is stored exactly as
     * received.
     */
    private String status;

    public SeckillListBean() {
    }

    protected SeckillListBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.time = in.readString();
        this.status = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.time);
        dest.writeString(this.status);
    }
}
