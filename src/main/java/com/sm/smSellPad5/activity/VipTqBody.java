/*
 * Builds the body of the detail dialog for one data row. onCreateBodyView binds the views, shows
 * the row's product name, JC quantity and price, and attaches the close, san-cu and submit
 * listeners. The panel gives access to the activity, and the data row supplies the product ID that
 * TqSubmitListener sends. The static getters give that listener the input views and return null
 * until the body has been created.
 */
package com.sm.smSellPad5.activity;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm.smSellPad5.bean.bodyBean.VipJcBodyBean;
import com.sm.smSellPd.R;

import app.util.LogUtil;

public class VipTqBody implements OnCreateBodyViewListener {
    /**
     * Panel whose vipActivity is used for the dialog, strings and the save.
     */
    public final VipTqPanel panel;
    /**
     * Row being acted on; read here for display and again for pro_id on submit.
     */
    public final VipJcBodyBean.DataBean data;

    public ImageView finishImage;//关闭弹窗
    public TextView proNameView;//商品 名称
    public TextView proNumView;//寄存 数量
    public EditText chgNumEdit;//实提 件数
    public EditText qcMemoEdit;//修改 备注
    public TextView sanCuView;//散 促入口
    //确认区
    public CheckBox dyXpCheckBox;//打印小票
    /**
     * Starts with the row's jc_price, and the submit listener sends its text as chg_price.
     */
    public TextView jcFyView;//金额
    public TextView addOrUpdateView;//提取 / 取回


    public VipTqBody(VipTqPanel vipTqPanel, VipJcBodyBean.DataBean dataBean) {
        panel = vipTqPanel;
        data = dataBean;
    }

    public static EditText getChgNumEdit(VipTqBody body) {
        return body.chgNumEdit;
    }

    public static TextView getJcFyView(VipTqBody body) {
        return body.jcFyView;
    }

    public static CheckBox getDyXpCheckBox(VipTqBody body) {
        return body.dyXpCheckBox;
    }

    public static EditText getQcMemoEdit(VipTqBody body) {
        return body.qcMemoEdit;
    }

    @Override
    public void onCreateBodyView(View view) {
        try {
            // Passes the activity's detail dialog to bjDloag before the views are bound.
            panel.vipActivity.bjDloag(SelVipActivity.getDetailDialog(panel.vipActivity));
            dyXpCheckBox = view.findViewById(R.id.ck_dy_xp);//打印小票
            TextView titleView = view.findViewById(R.id.tx_title);//标题名称

            finishImage =  view.findViewById(R.id.img_finish);//关闭弹窗
            proNameView = view.findViewById(R.id.tx_pro_name);//商品 名称
            proNumView = view.findViewById(R.id.tx_pro_num);//寄存 数量
            // Not prefilled here, so submit stops with a toast unless the user enters a quantity.
            chgNumEdit = view.findViewById(R.id.tx_chg_num);//实提 件数
            qcMemoEdit = view.findViewById(R.id.tx_qc_memo);//修改 备注
            jcFyView = view.findViewById(R.id.tx_jc_fy);//金额 编辑
            sanCuView = view.findViewById(R.id.tx_san_cu);//散 促入口
            addOrUpdateView = view.findViewById(R.id.tx_addOrUpdate);//提取 / 取回

            // The + "" turns a null field into the text "null" instead of throwing.
            proNameView.setText(data.pro_name + "");
            proNumView.setText(data.jc_num + "");
            jcFyView.setText(data.jc_price + "");

            finishImage.setOnClickListener(new VipTqCloseListener(this));
            sanCuView.setOnClickListener(new VipTqSanCuListener(this));
            addOrUpdateView.setOnClickListener(new TqSubmitListener(this));
        } catch (Exception e) {
            // Setup errors are only logged, and listeners after the failing line are not attached.
            LogUtil.error("错误" + e);
        }
    }

}
