/*
 * Saves the AI recognition settings when clicked. It fills a SfPointBorderBean with four corner
 * points and turns it into JSON with Gson. It then writes that JSON to preferences together with
 * the switch state, the ai_sb_sd text, the camera id text and the ai_sb_cf number, all read from
 * the dialog body's views. A success toast follows the writes.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.google.gson.Gson;
import com.shifang.recognition.bean.CropPoints;
import com.shifang.recognition.bean.SFPointF;
import com.sm.smSellPad5.bean.SfPointBorderBean;
import com.sm.smSellPd.R;

import app.util.NumberUtils;
import app.util.PrefsUtil;

public class SaveSettingClick implements View.OnClickListener {
    public final CustomizeRetailDialogBody dialogBody;

    public SaveSettingClick(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onClick(View v) {
        SfPointBorderBean mBean = new SfPointBorderBean();
        // If a crop is set, its four corners are copied. Otherwise the saved or fallback corners
        // are stored, so camera_view_point is always written.
        if (CustomizeRetailDialogBody.getCropPoint(dialogBody) != null) {
            // Each bean field takes the x or y of the matching crop corner; getCropPoint is called
            // again for every value.
            mBean.setLeftTopPointX(CustomizeRetailDialogBody.getCropPoint(dialogBody).leftTopPoint.x);
            mBean.setLeftTopPointY(CustomizeRetailDialogBody.getCropPoint(dialogBody).leftTopPoint.y);
            mBean.setLeftBottomPointX(CustomizeRetailDialogBody.getCropPoint(dialogBody).leftBottomPoint.x);
            mBean.setLeftBottomPointY(CustomizeRetailDialogBody.getCropPoint(dialogBody).leftBottomPoint.y);
            mBean.setRightTopPointX(CustomizeRetailDialogBody.getCropPoint(dialogBody).rightTopPoint.x);
            mBean.setRightTopPointY(CustomizeRetailDialogBody.getCropPoint(dialogBody).rightTopPoint.y);
            mBean.setRightBottomPointX(CustomizeRetailDialogBody.getCropPoint(dialogBody).rightBottomPoint.x);
            mBean.setRightBottomPointY(CustomizeRetailDialogBody.getCropPoint(dialogBody).rightBottomPoint.y);
        } else {
            // The frame saved before is kept. With none saved (or an unreadable one) the fallback
            // shape is stored: top edge at y 40 from x 80 to 588, bottom edge at y 440 from x 16
            // to 615. The bottom edge is wider than the top.
            CropPoints points;
            try {
                points = CustomizeRetailActivity.getCropPoints(dialogBody.activity);
            } catch (Exception e) {
                points=new CropPoints();
                points.leftTopPoint =new SFPointF(80.0F,40.0F);
                points.leftBottomPoint =new SFPointF(16.0F,440.0F);
                points.rightTopPoint =new SFPointF(588.0F,40.0F);
                points.rightBottomPoint =new SFPointF(615.0F,440.0F);
            }

            // Both branches fill the same eight bean fields, so the stored JSON has the same shape
            // whichever source the corners came from.
            mBean.setLeftTopPointX(points.leftTopPoint.x);
            mBean.setLeftTopPointY(points.leftTopPoint.y);
            mBean.setLeftBottomPointX(points.leftBottomPoint.x);
            mBean.setLeftBottomPointY(points.leftBottomPoint.y);
            mBean.setRightTopPointX(points.rightTopPoint.x);
            mBean.setRightTopPointY(points.rightTopPoint.y);
            mBean.setRightBottomPointX(points.rightBottomPoint.x);
            mBean.setRightBottomPointY(points.rightBottomPoint.y);
        }
        // Only this JSON form of the corners is stored; the CropPoints object itself is not
        // written to preferences.
        String pointJson = new Gson().toJson(mBean);
        PrefsUtil.putBoolean("ai_sb_kq_setting", CustomizeRetailDialogBody.getAiSbCheck(dialogBody).isChecked());
        PrefsUtil.putString("ai_sb_sd", "" + CustomizeRetailDialogBody.getAiSbSdText(dialogBody).getText().toString());
        PrefsUtil.putString("camera_view_point", pointJson);
        PrefsUtil.putString("camera_id_setting", "" + CustomizeRetailDialogBody.getSxtIdText(dialogBody).getText().toString());
        // The text goes through NumberUtils.parseIntTruncate, so ai_sb_cf is stored as an int,
        // while ai_sb_sd and camera_id_setting keep the raw text of their views.
        PrefsUtil.putInt("ai_sb_cf", NumberUtils.parseIntTruncate(CustomizeRetailDialogBody.getAiSbCfText(dialogBody).getText().toString()));
        dialogBody.activity.showTostView(dialogBody.activity.getString(R.string.base_bc_cg));
    }
}
