/*
 * Receives callbacks from the crop view. Each reported set of four corners replaces
 * dialogBody.cropPoint, keeping only the latest, and a save failure is shown as a toast.
 */
package com.sm.smSellPad5.activity;

import com.shifang.cameralibrary.bean.SFCameraCropPoint;
import com.shifang.cameralibrary.camera.view.SFCameraPointCropView;

/** AI识别区域: 拖动后记下四个角, 保存时写入 camera_view_point */
public class CropLocationListener implements SFCameraPointCropView.OnLocationListener {
    public final CustomizeRetailDialogBody dialogBody;

    public CropLocationListener(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void locationSaveFailed(String value) {
        dialogBody.activity.showTostView("" + value);
    }

    @Override
    public void locationPoints(SFCameraCropPoint point) {
        dialogBody.cropPoint = point;
    }
}
