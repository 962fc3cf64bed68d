/*
 * Carries one firmware OTA status report and can be written to and read from an Android Parcel, as
 * FirmwareAPIImpl.reportOtaStatus passes it to the OTA API. Its six fields are written and read
 * back in one fixed order.
 */
package com.alipay.iot.sdk.firmware.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FirmwareReportInfo implements Parcelable {

    private String taskId;
    private String firmwareId;
    private String fromVersion;
    private String toVersion;
    private long startTimestamp;
    private int status;

    public FirmwareReportInfo(String taskId, String firmwareId, String fromVersion, String toVersion, long startTimestamp, int status) {
        this.taskId = taskId;
        this.firmwareId = firmwareId;
        this.fromVersion = fromVersion;
        this.toVersion = toVersion;
        this.startTimestamp = startTimestamp;
        this.status = status;
    }

    public String getFirmwareId() {
        return firmwareId;
    }

    public String getFromVersion() {
        return fromVersion;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public int getStatus() {
        return status;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getToVersion() {
        return toVersion;
    }

    public void setFirmwareId(String firmwareId) {
        this.firmwareId = firmwareId;
    }

    public void setFromVersion(String fromVersion) {
        this.fromVersion = fromVersion;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setToVersion(String toVersion) {
        this.toVersion = toVersion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order must match the read order in the Parcel constructor: taskId, firmwareId,
        // fromVersion, toVersion, startTimestamp as long, status as int; a new field has to be
        // added at the same place in both or every later field is read wrongly.
        parcel.writeString(this.taskId);
        parcel.writeString(this.firmwareId);
        parcel.writeString(this.fromVersion);
        parcel.writeString(this.toVersion);
        parcel.writeLong(this.startTimestamp);
        parcel.writeInt(this.status);
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel and to allocate arrays
     * of them.
     */
    public static final Creator<FirmwareReportInfo> CREATOR = new Creator<FirmwareReportInfo>() {
        @Override
        public FirmwareReportInfo createFromParcel(Parcel parcel) {
            return new FirmwareReportInfo(parcel);
        }

        @Override
        public FirmwareReportInfo[] newArray(int size) {
            return new FirmwareReportInfo[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel wrote.
     */
    public FirmwareReportInfo(Parcel parcel) {
        this.taskId = parcel.readString();
        this.firmwareId = parcel.readString();
        this.fromVersion = parcel.readString();
        this.toVersion = parcel.readString();
        this.startTimestamp = parcel.readLong();
        this.status = parcel.readInt();
    }
}
