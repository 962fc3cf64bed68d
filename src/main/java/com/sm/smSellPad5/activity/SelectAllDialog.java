/*
 * Builds the body of the pick-up-all prompt. onCreateBodyView finds the close image, message text
 * and two buttons in rootView and sets their strings. It then attaches cancel, close and confirm
 * listeners, each of which receives this instance so it can reach jfDialog. The view fields stay
 * null until this runs, and exceptions are only logged.
 */
package com.sm.smSellPad5.activity;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm.smSellPd.R;

import app.util.LogUtil;

public class SelectAllDialog implements OnCreateBodyViewListener {

    public final SelVipActivity.VipJfDialog jfDialog;

    public SelectAllDialog(SelVipActivity.VipJfDialog jfDialog) {
        this.jfDialog = jfDialog;
    }


    public ImageView finishImage;
    public TextView delText;
    public Button cancelButton;
    public Button confirmButton;

    @Override
    public void onCreateBodyView(View rootView) {
        try {
            // Hands the activity's dialog from getPayConfirmDialog to bjDloag. The confirm
            // listener later dismisses and clears that same dialog.
            jfDialog.activity.bjDloag(SelVipActivity.getPayConfirmDialog(jfDialog.activity));

            finishImage = rootView.findViewById(R.id.img_finish);
            delText = rootView.findViewById(R.id.del_tx);
            cancelButton = rootView.findViewById(R.id.tx_quxiao);
            confirmButton = rootView.findViewById(R.id.tx_yes);

            delText.setText(jfDialog.activity.getString(R.string.sfQbQh));
            cancelButton.setText(jfDialog.activity.getString(R.string.base_qu_xiao));
            confirmButton.setText(jfDialog.activity.getString(R.string.base_que_ren));

            // The listeners are attached only after the texts are set, so a failure while setting
            // text leaves the buttons without handlers.
            cancelButton.setOnClickListener(new SelectAllCancelClickListener(this));

            finishImage.setOnClickListener(new SelectAllCloseClickListener(this));

            confirmButton.setOnClickListener(new SelectAllConfirmClickListener(this));
        } catch (Exception e) {
            LogUtil.print("错误:" + e);
        }
    }
}
