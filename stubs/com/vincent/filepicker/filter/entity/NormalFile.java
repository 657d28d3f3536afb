/* Stand-in for MultiTypeFilePicker (com.vincent.filepicker), which no registry here serves:
   a picked document, returned by NormalFilePickActivity. */
package com.vincent.filepicker.filter.entity;

import android.os.Parcel;

public class NormalFile extends BaseFile {
    private String mimeType;

    public NormalFile() {
    }

    protected NormalFile(Parcel in) {
        super(in);
        mimeType = in.readString();
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mimeType);
    }

    public static final Creator<NormalFile> CREATOR = new Creator<NormalFile>() {
        @Override
        public NormalFile createFromParcel(Parcel in) {
            return new NormalFile(in);
        }

        @Override
        public NormalFile[] newArray(int size) {
            return new NormalFile[size];
        }
    };
}
