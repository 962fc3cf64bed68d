/*
 * Body of LoginActivity's settings dialog. It prefills merchant phone, store code and register
 * number from preferences. The close icon dismisses the activity's settingDialog, and another
 * button runs the version check. Save validates the fields and passes all three values to
 * activity.loadMainServer.
 */
package com.sm.smSellPad5.activity.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.sm.smSellPd.R;

import app.util.PrefsUtil;

/**
 * 旧登录页的服务器设置: 商户手机号与门店编码必填, 收银机号默认 01; 保存后加载服务器地址
 */
public class LoginSettingView implements OnCreateBodyViewListener {
    public final LoginActivity activity;

    public LoginSettingView(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateBodyView(View view) {
        activity.bjDloag(activity.settingDialog);
        EditText phoneEdit = view.findViewById(R.id.ed_sh_phone);
        EditText mallIdEdit = view.findViewById(R.id.ed_mall_id);
        EditText posIdEdit = view.findViewById(R.id.ed_pos_id);
        phoneEdit.setText(PrefsUtil.getString("user_phone", ""));
        mallIdEdit.setText(PrefsUtil.getString("mall_id", ""));
        posIdEdit.setText(PrefsUtil.getString("pos_id", ""));
        view.findViewById(R.id.image_finish).setOnClickListener(v -> activity.settingDialog.dialogDismiss());
        view.findViewById(R.id.tx_update_app).setOnClickListener(v -> activity.checkVersion());
        view.findViewById(R.id.tx_bv_sz).setOnClickListener(v -> {
            // Phone is checked before store code; the first empty field shows its toast and stops
            // the save.
            if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                activity.showTostView(activity.getString(R.string.dloag_dlsz_sjh_null));
                return;
            }
            if (TextUtils.isEmpty(mallIdEdit.getText().toString())) {
                activity.showTostView(activity.getString(R.string.dloag_dlsz_md_bm_null));
                return;
            }
            // An empty register number is written back into the field as 01, so the value shown
            // and the value passed agree.
            if (TextUtils.isEmpty(posIdEdit.getText().toString())) {
                posIdEdit.setText("01");
            }
            // Values are read from the fields again and passed untrimmed; TextUtils.isEmpty counts
            // a lone space as filled.
            activity.loadMainServer(phoneEdit.getText().toString(), mallIdEdit.getText().toString(), posIdEdit.getText().toString());
        });
    }
}
