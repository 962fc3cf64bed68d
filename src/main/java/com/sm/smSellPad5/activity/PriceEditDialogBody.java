/*
 * Binds and drives the body of the dialog that edits an item's price and quantity.
 * onCreateBodyView fills the views from the V_Mall_Pro_Info, starts in quantity mode, and attaches
 * the mode click listeners, text watchers and keypad listener; each of these reads and writes this
 * object's public fields. mode decides which field getActiveInputView hands to the keypad.
 * autoCalc is set true by the mode clicks and false by the watchers before being passed to
 * keyBoardSet. On confirm, PriceKeyBoardListener writes the edited values back into info.
 */
package com.sm.smSellPad5.activity;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sm.smSellPad5.greenDao.V_Mall_Pro_Info;
import com.sm.smSellPad5.view.KeyBoradView1;
import com.sm.smSellPd.R;

import app.util.LogUtil;
import app.util.NumberUtils;
import app.util.PrefsUtil;

/**
 * 商品单价与数量编辑弹窗的视图绑定与逻辑处理。
 *
 * 内部通过 {@link #activity} 反向引用宿主 Activity 的字段与方法。
 */
public class PriceEditDialogBody implements OnCreateBodyViewListener {

    /** 宿主 Activity 引用，用于访问宿主字段与方法 */
    public final CustomizeRetailActivity activity;
    /** 当前编辑的商品信息 */
    public final V_Mall_Pro_Info info;

    // ---- UI 引用 ----
    public TextView titleView;
    public ImageView closeView;
    public TextView proNameView;
    public TextView proIdView;
    public TextView priceView;
    public LinearLayout numLayout;
    public TextView qtyView;
    public TextView totalView;
    public TextView priceTextView;
    /**
     * The checkbox's state is kept in the zd_qz_setting preference.
     */
    public CheckBox autoFillCheck;
    public KeyBoradView1 keyBoardView;

    /** 0=输入单价模式 1=输入数量模式 */
    public int mode;
    /** 传给 keyBoardSet 的输入状态：切换输入框时置为 true，输入内容变化后置为 false */
    public boolean autoCalc;

    /**
     * The constructor defaults to price mode, but onCreateBodyView switches to quantity mode once
     * the views exist.
     */
    public PriceEditDialogBody(CustomizeRetailActivity activity, V_Mall_Pro_Info info) {
        this.activity = activity;
        this.info = info;
        this.mode = 0;
        this.autoCalc = true;
    }

    /** 获取当前激活的输入框（按模式） */
    public TextView getActiveInputView() {
        try {
            // Any mode other than 0 or 1 returns null, and the keypad listener then drops the key.
            switch (mode) {
                case 0: return priceView;
                case 1: return qtyView;
                default: return null;
            }
        } catch (Exception e) {
            LogUtil.error("错误:" + e);
            return null;
        }
    }

    @Override
    public void onCreateBodyView(View root) {
        try {
            // The activity's current price dialog is passed to bjDloag before any view is bound.
            activity.bjDloag(CustomizeRetailActivity.getPriceDialog(activity));

            titleView = root.findViewById(R.id.dloag_title);
            closeView = root.findViewById(R.id.img_finish);
            proNameView = root.findViewById(R.id.tx_pro_name);
            proIdView = root.findViewById(R.id.tx_pro_id);
            priceView = root.findViewById(R.id.tx_sel_dj);
            numLayout = root.findViewById(R.id.lin_num);
            qtyView = root.findViewById(R.id.tx_num);
            totalView = root.findViewById(R.id.tx_qu_zong);
            priceTextView = root.findViewById(R.id.tx_price);
            EditText tipView = root.findViewById(R.id.tx_bzxx);
            autoFillCheck = root.findViewById(R.id.tx_zd_qz);
            keyBoardView = root.findViewById(R.id.key_bord_view);
            proNameView.setText("" + info.pro_name);
            proIdView.setText("" + info.pro_id);
            titleView.setText(activity.getString(R.string.base_jz_js_sp_bj));
            // The dialog opens in quantity mode with the quantity layout highlighted, which
            // replaces the constructor's mode 0.
            mode = 1;
            autoCalc = true;
            priceView.setBackgroundResource(R.drawable.bg_radio2_e4e7f4_bk);
            numLayout.setBackgroundResource(R.drawable.bg_radio2_ff533c_bk);
            // Both the price field and priceTextView start from sale_price; the watchers later
            // overwrite priceTextView with computed totals.
            priceView.setText("" + NumberUtils.formatTwoDecimals(info.sale_price));
            priceTextView.setText("" + NumberUtils.formatTwoDecimals(info.sale_price));
            autoFillCheck = root.findViewById(R.id.tx_zd_qz);
            // Defaults to checked when zd_qz_setting has never been saved; each toggle is saved
            // back at once.
            autoFillCheck.setChecked(PrefsUtil.getBoolean("zd_qz_setting", true));
            autoFillCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    PrefsUtil.putBoolean("zd_qz_setting", isChecked);
                }
            });
            // Watchers are added after the initial setText calls, so filling the price field does
            // not trigger a recalculation.
            closeView.setOnClickListener(new PriceCloseClickListener(this));
            priceView.setOnClickListener(new PriceModeClickListener(this));
            priceView.addTextChangedListener(new PriceTextWatcher(this));
            qtyView.setOnClickListener(new QtyModeClickListener(this));
            totalView.setOnClickListener(new TotalClickListener(this));
            qtyView.addTextChangedListener(new QtyTextWatcher(this));
            keyBoardView.setOnKeyBordClickListener(new PriceKeyBoardListener(this));
        } catch (Exception e) {
            // Any failure while binding is only logged, and the remaining steps are skipped.
            LogUtil.error("错误onShopJzOrJsDloag:" + e);
        }
    }

}
