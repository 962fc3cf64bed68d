/*
 * Registers firmware packages with the OTA service obtained from APIManager and routes its update
 * notices to per-firmware callbacks. registerFirmware records each package in a map keyed by
 * firmware name, then registers an OTA callback for it. When a notice arrives, its package name
 * looks up the map, and the stored callback, or the default one when none is found, receives a
 * FirmwareUpdateInfo copied from the OTA data. unregisterFirmware finds the name by firmware id,
 * removes the entry and unregisters it, while finallize clears the map and the default callback.
 */
package com.alipay.iot.sdk.firmware;

import android.content.Context;
import android.os.Bundle;

import com.alipay.iot.sdk.APIManager;
import com.alipay.iot.sdk.firmware.bean.FirmwareReportInfo;
import com.alipay.iot.sdk.firmware.bean.FirmwareUpdateInfo;
import com.alipay.iot.sdk.ota.OTAAPI;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class FirmwareAPIImpl implements FirmwareAPI {
    private static final String TAG = "FirmwareNewAPI_C";

    /**
     * Keyed by firmware name, which OTA notices carry as packageName; registering the same name
     * again replaces the earlier entry and its callback.
     */
    private Map<String, FirmwareRegisterInfo> firmwareMap = new HashMap<>();

    /**
     * Used only when a notice's package has no entry or its entry has a null callback.
     */
    private FirmwareUpdateCallback mDefaultCallback;

    public FirmwareAPIImpl() {
    }

    private FirmwareUpdateInfo buildFirmwareUpdateInfo(OTAAPI.UpdateInfo updateInfo) {
        // Copies field for field, turning the boolean reset into 1 or 0; packageName becomes
        // firmwareName.
        FirmwareUpdateInfo firmwareUpdateInfo = new FirmwareUpdateInfo(
                updateInfo.packageName,
                updateInfo.version,
                updateInfo.storePath,
                updateInfo.digest,
                updateInfo.signature,
                updateInfo.decryptKey,
                updateInfo.reset ? 1 : 0,
                updateInfo.silentType,
                updateInfo.performMode,
                updateInfo.tipsTitle,
                updateInfo.tipsText,
                updateInfo.taskId,
                updateInfo.startTimestamp,
                updateInfo.upgradeTiming,
                updateInfo.otaInfoType,
                updateInfo.runtime);
        return firmwareUpdateInfo;
    }

    /**
     * Flattens the bundle into key=value; pairs, e.g. a bundle holding type=firmware gives
     * "type=firmware;". A value that is not a String reads as null and prints "null"; a null
     * bundle gives null.
     */
    private String getExtraInfo(Bundle extra) {
        if (extra != null) {
            Set<String> keys = extra.keySet();
            StringBuilder stringBuilder = new StringBuilder();

            for (String key : keys) {
                String value = extra.getString(key);
                stringBuilder.append(key).append("=").append(value).append(";");
            }

            return stringBuilder.toString();
        } else {
            return null;
        }
    }

    @Override
    public void initialize(Context context, String keyString) {
    }

    @Override
    public void finallize() {
        mDefaultCallback = null;
        firmwareMap.clear();
    }

    @Override
    public int registerFirmware(String firmwareId, String firmwareName, String version, String digest, final FirmwareUpdateCallback firmwareUpdateCallback) {
        FirmwareRegisterInfo firmwareRegisterInfo = new FirmwareRegisterInfo(firmwareId, firmwareName, version, firmwareUpdateCallback);
        // The entry is stored before the OTA call and stays whatever register returns.
        firmwareMap.put(firmwareName, firmwareRegisterInfo);

        Bundle bundle = new Bundle();
        bundle.putString("type", "firmware");
        String extra = getExtraInfo(bundle);
        try {
            int ret = APIManager.getInstance().getOtaAPI().register(firmwareName, firmwareId, version, extra, true, digest, new OTAAPI.OTAUpdateCallback() {
                @Override
                public OTAAPI.OTAInstallType handleUpdate(OTAAPI.UpdateInfo updateInfo) {
                    String s = "handleUpdate updateInfo: " + updateInfo.toString();
                    // Notices without a package name reach no callback.
                    if (updateInfo.packageName != null) {
                        FirmwareRegisterInfo firmwareRegisterInfo = firmwareMap.get(updateInfo.packageName);
                        if (firmwareRegisterInfo != null && firmwareRegisterInfo.callback != null) {
                            firmwareRegisterInfo.callback.firmwareUpdate(buildFirmwareUpdateInfo(updateInfo));
                        } else if (mDefaultCallback != null) {
                            mDefaultCallback.firmwareUpdate(buildFirmwareUpdateInfo(updateInfo));
                        }
                    }
                    // Every update notice is answered with MANUAL, whichever callback ran.
                    return OTAAPI.OTAInstallType.MANUAL;
                }

                @Override
                public void handleUpdateBeforeDownload(OTAAPI.UpdateInfo updateInfo) {
                    String s = "handleUpdateBeforeDownload updateInfo: " + updateInfo.toString();
                    if (updateInfo.packageName != null) {
                        FirmwareRegisterInfo firmwareRegisterInfo = firmwareMap.get(updateInfo.packageName);
                        if (firmwareRegisterInfo != null && firmwareRegisterInfo.callback != null) {
                            firmwareRegisterInfo.callback.handleUpdateBeforeDownload(buildFirmwareUpdateInfo(updateInfo));
                        } else if (mDefaultCallback != null) {
                            mDefaultCallback.handleUpdateBeforeDownload(buildFirmwareUpdateInfo(updateInfo));
                        }
                    }
                }
            });
            // Update notification is switched on only after registration returns 0.
            if (ret == 0) {
                APIManager.getInstance().getOtaAPI().setNotifyUpdate(firmwareName, true);
            }
            return ret;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return -1;
    }

    @Override
    public int unregisterFirmware(String firmwareId) {
        if (firmwareId == null) {
            return -1;
        }

        String firmwareName = null;
        // Linear scan by id because the map is keyed by name; the first match wins.
        Iterator<FirmwareRegisterInfo> iterator = firmwareMap.values().iterator();
        while (iterator.hasNext()) {
            FirmwareRegisterInfo firmwareRegisterInfo = iterator.next();
            if (firmwareRegisterInfo.firmwareId.equals(firmwareId)) {
                firmwareName = firmwareRegisterInfo.firmwareName;
                break;
            }
        }

        // If no entry matched, firmwareName is still null, so only a null-keyed entry could be
        // removed and the OTA unregister receives a null name.
        firmwareMap.remove(firmwareName);

        try {
            return APIManager.getInstance().getOtaAPI().unregister(firmwareName, firmwareId);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return -1;
    }

    @Override
    public int reportOtaStatus(FirmwareReportInfo info) {
        // Returns 0 even when no OTA API is available and nothing was sent.
        if (APIManager.getInstance().getOtaAPI() != null)
            APIManager.getInstance().getOtaAPI().sendFirmwareOtaStatus(info);
        return 0;
    }

    @Override
    public void setDefaultUpdateCallback(FirmwareUpdateCallback defaultUpdateCallback) {
        mDefaultCallback = defaultUpdateCallback;
    }

    /**
     * The private constructor means only the outer class creates entries.
     */
    public static class FirmwareRegisterInfo {
        private String firmwareId;
        private String firmwareName;
        private String version;
        private FirmwareUpdateCallback callback;

        private FirmwareRegisterInfo(String firmwareId, String firmwareName, String version, FirmwareUpdateCallback callback) {
            this.firmwareId = firmwareId;
            this.firmwareName = firmwareName;
            this.version = version;
            this.callback = callback;
        }
    }
}
