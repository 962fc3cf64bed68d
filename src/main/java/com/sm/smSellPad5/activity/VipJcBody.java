/*
 * Builds the body of the JC dialog. When the dialog library calls onCreateBodyView, it binds each
 * view from the inflated layout, fills in defaults and attaches one listener per control. The
 * listeners hold this object and reach its views through the static getters, which return null
 * until onCreateBodyView has run. Defaults come from the current time, a date thirty days ahead
 * and the stored user. JcSubmitListener later turns the fields into a request.
 */
package com.sm.smSellPad5.activity;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm.smSellPd.R;

import app.util.PrefsUtil;
import app.util.TimeUtil;
import app.util.LogUtil;

public class VipJcBody implements OnCreateBodyViewListener {

    /**
     * Owning activity; used for the dialog, strings, toasts and the final save.
     */
    public final SelVipActivity vipActivity;

    public ImageView finishImage;//关闭弹窗
    /**
     * Shared with ProIdEditorListener, which overwrites it with the matched product ID.
     */
    public TextView proIdView;//ID  商品 ID
    public TextView selProIdView;//搜索  商品ID  Id按钮
    public TextView shopNameView;//商品 名称
    public EditText proNumEdit;//件数
    public EditText unitEdit;//单位
    public EditText jcMoneyEdit;//金额
    public EditText ywUserEdit;// 业务 人员
    /**
     * Holds the user ID sent as chg_user_id on submit, while ywUserEdit only shows the name.
     */
    public TextView ywUserIdView;// 业务 人员 ID
    public TextView selUserView;// 选择 人员 弹窗
    public TextView jcTimeView;//寄存 时间
    public ImageView selJcTimeImage;//选择 寄存时间弹窗
    public TextView tqTimeView;//预计 提取时间
    public ImageView selTqTimeImage;//选择 提取时间弹窗
    public EditText memoEdit;//备注 信息
    public TextView jcCancelView;//取消
    /**
     * Its checked state is sent as dy_xp on submit.
     */
    public CheckBox printCheckBox;
    //寄存
    public TextView jcSpView;//寄存 开单

    public VipJcBody(SelVipActivity activity) {
        vipActivity = activity;
    }

    /**
     * Each static getter takes the body as an argument and returns the field as it is, which is
     * null before onCreateBodyView.
     */
    public static TextView getTqTimeView(VipJcBody body) {
        return body.tqTimeView;
    }

    public static EditText getProNumEdit(VipJcBody body) {
        return body.proNumEdit;
    }

    public static EditText getJcMoneyEdit(VipJcBody body) {
        return body.jcMoneyEdit;
    }

    public static EditText getMemoEdit(VipJcBody body) {
        return body.memoEdit;
    }

    public static CheckBox getPrintCheckBox(VipJcBody body) {
        return body.printCheckBox;
    }

    public static TextView getProIdView(VipJcBody body) {
        return body.proIdView;
    }

    public static TextView getShopNameView(VipJcBody body) {
        return body.shopNameView;
    }

    public static EditText getUnitEdit(VipJcBody body) {
        return body.unitEdit;
    }

    public static EditText getYwUserEdit(VipJcBody body) {
        return body.ywUserEdit;
    }

    public static TextView getYwUserIdView(VipJcBody body) {
        return body.ywUserIdView;
    }

    public static TextView getJcTimeView(VipJcBody body) {
        return body.jcTimeView;
    }


    @Override
    public void onCreateBodyView(View rootView) {
        try {
            // Passes the activity's JC dialog to bjDloag before any view is bound.
            vipActivity.bjDloag(SelVipActivity.getVipJcDialog(vipActivity));
            finishImage =  rootView.findViewById(R.id.img_finish);//关闭弹窗
            proIdView = rootView.findViewById(R.id.tx_pro_id);//商品 ID
            selProIdView = rootView.findViewById(R.id.tx_sel_pro_id);//搜索商品 ID 按钮
            shopNameView = rootView.findViewById(R.id.tx_sel_shop_name);//商品 名称
            proNumEdit = rootView.findViewById(R.id.tx_pro_num);//件数
            unitEdit = rootView.findViewById(R.id.tx_ed_unit);//单位
            jcMoneyEdit = rootView.findViewById(R.id.tx_jc_money);//金额
            ywUserEdit = rootView.findViewById(R.id.tx_yw_user);// 业务 人员
            ywUserIdView = rootView.findViewById(R.id.tx_yw_user_id);// 业务 人员 ID
            selUserView = rootView.findViewById(R.id.tx_sel_user);// 选择 人员 弹窗
            jcTimeView = rootView.findViewById(R.id.tx_jc_time);//寄存时间
            selJcTimeImage = rootView.findViewById(R.id.img_sel_jc_time);//选择寄存时间弹窗
            tqTimeView = rootView.findViewById(R.id.tx_tq_time);//提取时间
            selTqTimeImage = rootView.findViewById(R.id.img_sel_tq_time);//选择提取时间弹窗
            memoEdit = rootView.findViewById(R.id.tx_ed_bz_xx);//备注 信息
            jcCancelView = rootView.findViewById(R.id.tx_vip_jc_quxiao);//取消

            printCheckBox = rootView.findViewById(R.id.ck_dy);
            jcSpView = rootView.findViewById(R.id.tx_vip_jc_sp);//寄存 开单

            // Default JC time is now and default pickup time is thirty days ahead, so the submit
            // check on pickup time passes unless the user clears it.
            jcTimeView.setText(TimeUtil.getCurrentTime());
            tqTimeView.setText(TimeUtil.getDateAfterDays(30));
            // User ID and name come from preferences with empty defaults, so with no stored user
            // both stay empty and submit sends an empty chg_user_id.
            ywUserIdView.setText(PrefsUtil.getString("user_id", ""));// 业务 人员 ID
            ywUserEdit.setText(PrefsUtil.getString("user_name", ""));// 业务 人员

            // proIdView gets both a click listener and an editor-action listener; the editor
            // listener runs the product lookup on search or Enter.
            proIdView.setOnClickListener(new VipJcProIdListener(this));//商品 ID
            selProIdView.setOnClickListener(new VipJcSelProListener(this));//搜索商品 ID 按钮
            selUserView.setOnClickListener(new VipJcSelUserListener(this));// 选择 人员 弹窗
            jcTimeView.setOnClickListener(new VipJcTimeListener(this));//寄存时间
            selJcTimeImage.setOnClickListener(new VipJcTimeImageListener(this));//选择寄存时间弹窗
            tqTimeView.setOnClickListener(new VipJcTqTimeListener(this));//提取时间
            selTqTimeImage.setOnClickListener(new VipJcTqTimeImageListener(this));//选择提取时间弹窗
            finishImage.setOnClickListener(new VipJcCloseListener(this));//关闭弹窗
            proIdView.setOnEditorActionListener(new ProIdEditorListener(this));

            //寄存 开单
            jcSpView.setOnClickListener(new JcSubmitListener(this));

            jcCancelView.setOnClickListener(new VipJcCancelListener(this));


        } catch (Exception e) {
            // A failure at any step is only logged, and listeners after the failing line are not
            // attached.
            LogUtil.error("错误:" + e);
        }
    }

}
