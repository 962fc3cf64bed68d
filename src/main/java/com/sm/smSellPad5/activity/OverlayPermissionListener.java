/*
 * On click, checks the draw-over-other-apps permission. When it is granted, the fp check state is
 * stored under jm_fp_kq_setting and BaseApp.fpShowWindow is called. When it is not, the box is
 * unchecked, a toast is shown and the system overlay permission screen opens for this package.
 */
package com.sm.smSellPad5.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPd.R;

import app.util.OverlayPermissionUtil;
import app.util.PrefsUtil;

public class OverlayPermissionListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody body;

    public OverlayPermissionListener(CustomizeRetailDialogBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        if (OverlayPermissionUtil.isGrantedDrawOverlays(body.activity)) {
            PrefsUtil.putBoolean("jm_fp_kq_setting", CustomizeRetailDialogBody.getFpKqCheck(body).isChecked());
            BaseApp.fpShowWindow();
        } else {
            // The box is forced off and no pref is written here, so the stored setting is
            // unchanged until permission exists and the user clicks again.
            CustomizeRetailDialogBody.getFpKqCheck(body).setChecked(false);
            body.activity.showTostView(body.activity.getString(R.string.base_qty_qx));
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
            intent.setData(Uri.parse("package:" + body.activity.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 1 is the code the activity's onActivityResult receives when the
            // permission screen returns.
            body.activity.startActivityForResult(intent, 1);
        }
    }
}
