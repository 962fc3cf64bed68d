/*
 * Carries the identity of one native app (id, package name, version, main-app flag) across Android
 * Binder as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in the
 * same order, and CREATOR is what the platform uses to rebuild instances.
 */
package com.alipay.iot.api.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 原生应用信息
 *
 */

public class NativeAppInfo implements Parcelable {
    public String appId;

    public String packageName;

    public String version;

    public boolean isMain;

    public NativeAppInfo() {
    }

    @Override
    public String toString() {
        return "NativeAppInfo{"
                + "appId='" + appId + '\''
                + ", packageName='" + packageName + '\''
                + ", version='" + version + '\''
                + ", isMain='" + isMain + '\''
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeString(this.packageName);
        dest.writeString(this.version);
        // Parcel has no boolean writer here, so the flag travels as one byte, 1 or 0. The
        // constructor treats any nonzero byte as true.
        dest.writeByte((byte) (this.isMain ? 1 : 0));
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in only one of the two shifts every later read.
     */
    public NativeAppInfo(Parcel in) {
        this.appId = in.readString();
        this.packageName = in.readString();
        this.version = in.readString();
        this.isMain = in.readByte() != 0;
    }

    public static final Creator<NativeAppInfo> CREATOR = new Creator<NativeAppInfo>() {
        @Override
        public NativeAppInfo createFromParcel(Parcel source) {
            return new NativeAppInfo(source);
        }

        @Override
        public NativeAppInfo[] newArray(int size) {
            return new NativeAppInfo[size];
        }
    };
}
