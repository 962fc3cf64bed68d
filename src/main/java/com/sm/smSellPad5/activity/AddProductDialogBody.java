/*
 * Builds the body of the dialog for a product without a barcode: it fills in the fixed name and
 * the id 8888, hides rows that are not used, and wires the price and quantity fields to listener
 * objects that are each given this body and share its state. mode selects which field the
 * on-screen keyboard writes to. The quantity field is kept on the activity as its tip view rather
 * than here, so getActiveInputView reaches it through the activity.
 */
package com.sm.smSellPad5.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.sm.smSellPad5.view.KeyBoradView1;
import com.sm.smSellPd.R;

import app.util.LogUtil;

/**
 * 无码商品弹窗: 输入单价与数量 (数量框登记为界面的 tipView), 确定后作为 8888 商品加入购物车
 */
public class AddProductDialogBody implements OnCreateBodyViewListener {

    public final CustomizeRetailActivity activity;
    public TextView priceView;
    public LinearLayout numLayout;
    public TextView totalView;
    /** 0=输入单价 1=输入数量 */
    public int mode;
    /** 切换输入框后第一个键覆盖原值 */
    public boolean autoCalc;

    public AddProductDialogBody(CustomizeRetailActivity activity) {
        this.activity = activity;
    }

    public TextView getActiveInputView() {
        // Any mode other than 0 or 1 returns null, leaving the keyboard with no target field.
        switch (mode) {
            case 0:
                return priceView;
            case 1:
                return CustomizeRetailActivity.getTipView(activity);
            default:
                return null;
        }
    }

    @Override
    public void onCreateBodyView(View root) {
        try {
            activity.bjDloag(CustomizeRetailActivity.getInputDialog(activity));
            ((TextView) root.findViewById(R.id.dloag_title)).setText(activity.getString(R.string.base_wm_sp));
            ((TextView) root.findViewById(R.id.tx_pro_name)).setText(activity.getString(R.string.base_wm_sp));
            ((TextView) root.findViewById(R.id.tx_pro_id)).setText("8888");
            root.findViewById(R.id.tx_qu_zong).setVisibility(View.GONE);
            root.findViewById(R.id.tx_zd_qz).setVisibility(View.GONE);
            priceView = root.findViewById(R.id.tx_sel_dj);
            numLayout = root.findViewById(R.id.lin_num);
            totalView = root.findViewById(R.id.tx_price);
            TextView qtyView = root.findViewById(R.id.tx_num);
            // The quantity view is stored on the activity, not in this body; mode 1 reads it back
            // through getTipView.
            CustomizeRetailActivity.setTipView(activity, qtyView);
            qtyView.setText("1");
            // Opens in price mode, with the price field highlighted and the quantity box drawn
            // plain.
            mode = 0;
            autoCalc = true;
            priceView.setBackgroundResource(R.drawable.bg_radio2_ff533c_bk);
            numLayout.setBackgroundResource(R.drawable.bg_radio2_e4e7f4_bk);
            root.findViewById(R.id.img_finish).setOnClickListener(v -> {
                CustomizeRetailActivity.getInputDialog(activity).dialogDismiss();
                // After dismissing, the activity's reference is cleared, so it no longer holds the
                // closed dialog.
                CustomizeRetailActivity.setInputDialog(activity, null);
            });
            priceView.setOnClickListener(new AddPriceModeClickListener(this));
            priceView.addTextChangedListener(new AddPriceTextWatcher(this));
            qtyView.setOnClickListener(new AddQtyModeClickListener(this));
            qtyView.addTextChangedListener(new AddQtyTextWatcher(this));
            ((KeyBoradView1) root.findViewById(R.id.key_bord_view)).setOnKeyBordClickListener(new AddKeyBoardListener(this));
        } catch (Exception e) {
            // Any failure while building the body is only logged, and the dialog keeps whatever
            // was set up before the failure.
            LogUtil.error("错误:" + e);
        }
    }
}
