/*
 * Holds the details of one firmware update notice, filled in by FirmwareAPIImpl from OTA data and
 * handed to firmware update callbacks. It is a plain holder with getters and setters and no
 * checks, so values, nulls included, are stored as given.
 */
package com.alipay.iot.sdk.firmware.bean;

public class FirmwareUpdateInfo {

    private String version;
    private String digest;
    private String signature;
    private String decryptKey;
    /**
     * 1 when the OTA data asked for a reset, otherwise 0, as converted in FirmwareAPIImpl.
     */
    private int reset;
    private int silentType;
    private int performMode;
    private String tipsTitle;
    private String tipsText;
    private String taskId;
    private long startTimestamp;
    /**
     * Comes from the OTA package name, which is also the key FirmwareAPIImpl uses to find the
     * callback that receives this object.
     */
    private String firmwareName;
    private String storePath;
    /**
     * These three are public as well as having accessors, so code can change them without going
     * through the setters.
     */
    public int upgradeTiming;
    public String otaInfoType;
    public String runtime;

    /**
     * Parameter order differs from field order: firmwareName comes first, then version, storePath
     * and digest. Callers pass values by position, so swapping two parameters of the same type,
     * such as two Strings, still compiles but stores values in the wrong fields.
     */
    public FirmwareUpdateInfo(String firmwareName, String version, String storePath, String digest, String signature, String decryptKey, int reset, int silentType, int performMode, String tipsTitle, String tipsText, String taskId, long startTimestamp, int upgradeTiming, String otaInfoType, String runtime) {
        this.firmwareName = firmwareName;
        this.version = version;
        this.storePath = storePath;
        this.digest = digest;
        this.signature = signature;
        this.decryptKey = decryptKey;
        this.reset = reset;
        this.silentType = silentType;
        this.performMode = performMode;
        this.tipsTitle = tipsTitle;
        this.tipsText = tipsText;
        this.taskId = taskId;
        this.startTimestamp = startTimestamp;
        this.upgradeTiming = upgradeTiming;
        this.otaInfoType = otaInfoType;
        this.runtime = runtime;
    }

    public String getDecryptKey() {
        return decryptKey;
    }

    public String getDigest() {
        return digest;
    }

    public String getFirmwareName() {
        return firmwareName;
    }

    public String getOtaInfoType() {
        return otaInfoType;
    }

    public int getPerformMode() {
        return performMode;
    }

    public int getReset() {
        return reset;
    }

    public String getRuntime() {
        return runtime;
    }

    public String getSignature() {
        return signature;
    }

    public int getSilentType() {
        return silentType;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public String getStorePath() {
        return storePath;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTipsText() {
        return tipsText;
    }

    public String getTipsTitle() {
        return tipsTitle;
    }

    public int getUpgradeTiming() {
        return upgradeTiming;
    }

    public String getVersion() {
        return version;
    }

    public void setDecryptKey(String decryptKey) {
        this.decryptKey = decryptKey;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public void setFirmwareName(String firmwareName) {
        this.firmwareName = firmwareName;
    }

    public void setOtaInfoType(String otaInfoType) {
        this.otaInfoType = otaInfoType;
    }

    public void setPerformMode(int performMode) {
        this.performMode = performMode;
    }

    public void setReset(int reset) {
        this.reset = reset;
    }

    public void setRuntime(String runtime) {
        this.runtime = runtime;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSilentType(int silentType) {
        this.silentType = silentType;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setStorePath(String storePath) {
        this.storePath = storePath;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTipsText(String tipsText) {
        this.tipsText = tipsText;
    }

    public void setTipsTitle(String tipsTitle) {
        this.tipsTitle = tipsTitle;
    }

    public void setUpgradeTiming(int upgradeTiming) {
        this.upgradeTiming = upgradeTiming;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
