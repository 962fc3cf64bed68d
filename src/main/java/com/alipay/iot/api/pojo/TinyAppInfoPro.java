/*
 * Carries one mini-program's run state, id, version, status, start reason, flag and message across
 * Binder as a Parcelable. It has the same layout as the shorter variant, with startReason and flag
 * inserted between status and message. The nested RunStateType enum is parcelled through
 * writeParcelable, and writeToParcel and the Parcel constructor must stay in step.
 */
package com.alipay.iot.api.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 小程序信息
 *
 */

public class TinyAppInfoPro implements Parcelable {
    /**
     * Only the int code is parcelled, and decoding indexes values() with it. Each constant's code
     * must therefore equal its declaration position.
     */
    public enum RunStateType implements Parcelable {
        START(0), STOP(1);

        private int mValue;

        RunStateType(int value) {
            mValue = value;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeInt(mValue);
        }

        public static final Creator<RunStateType> CREATOR = new Creator<RunStateType>() {
            @Override
            public RunStateType createFromParcel(Parcel in) {
                // STOP writes 1, and values()[1] gives STOP back. Any other code outside 0..1
                // throws ArrayIndexOutOfBoundsException.
                return RunStateType.values()[in.readInt()];
            }

            @Override
            public RunStateType[] newArray(int size) {
                return new RunStateType[size];
            }
        };
    }

    public RunStateType stateType;

    public String appId;

    public String version;

    public int status;

    public String startReason;

    public int flag;

    public String message;

    public TinyAppInfoPro() {
    }

    @Override
    public String toString() {
        return "TinyAppInfoPro{"
                + "stateType=" + stateType
                + ", appId='" + appId + '\''
                + ", version='" + version + '\''
                + ", status=" + status
                + ", startReason='" + startReason + '\''
                + ", flag=" + flag
                + ", message='" + message + '\''
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is stateType, appId, version, status, startReason, flag, message. The
        // Parcel constructor reads in the same sequence, so a change to one must be mirrored in
        // the other.
        dest.writeParcelable(this.stateType, flags);
        dest.writeString(this.appId);
        dest.writeString(this.version);
        dest.writeInt(this.status);
        dest.writeString(this.startReason);
        dest.writeInt(this.flag);
        dest.writeString(this.message);
    }

    public TinyAppInfoPro(Parcel in) {
        // Uses RunStateType's class loader to resolve the class name recorded by writeParcelable.
        // A null stateType comes back as null.
        this.stateType = in.readParcelable(RunStateType.class.getClassLoader());
        this.appId = in.readString();
        this.version = in.readString();
        this.status = in.readInt();
        this.startReason = in.readString();
        this.flag = in.readInt();
        this.message = in.readString();
    }

    public static final Creator<TinyAppInfoPro> CREATOR = new Creator<TinyAppInfoPro>() {
        @Override
        public TinyAppInfoPro createFromParcel(Parcel source) {
            return new TinyAppInfoPro(source);
        }

        @Override
        public TinyAppInfoPro[] newArray(int size) {
            return new TinyAppInfoPro[size];
        }
    };
}
