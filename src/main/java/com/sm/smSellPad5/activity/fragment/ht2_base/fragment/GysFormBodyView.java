/*
 * Builds the form body of the gys dialog, which is used both to create an entry and to change one,
 * and wires its clickable views to listener classes that each hold this form. onCreateBodyView
 * first looks up all views. It then fills them with defaults from PrefsUtil and the fragment's
 * selected cls when mode is 0, or from the passed DataBean in any other mode, and attaches the
 * listeners last. The listeners reach the views through the static getters, and SubmitGysListener
 * reads them back to build its request, so these view fields are the state shared between this
 * class and its listeners.
 */
package com.sm.smSellPad5.activity.fragment.ht2_base.fragment;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm.smSellPad5.bean.bodyBean.GysDetialBean;
import com.sm.smSellPd.R;

import app.util.LogUtil;
import app.util.PayWayHelper;
import app.util.PrefsUtil;

public class GysFormBodyView implements OnCreateBodyViewListener {

    /**
     * Owning fragment; it gives access to its dialogs, cls list and resources, and to the
     * popSetting, postScId and selClsDloagShow helpers that the listeners call.
     */
    public final Sp1_Gys_Fragment fragment;
    /**
     * The view fields stay null until onCreateBodyView assigns them.
     */
    public TextView titleView;
    public ImageView closeView;
    public TextView clsNameView;
    public TextView clsIdView;
    public TextView mallNameView;
    public TextView mallIdView;
    public EditText gysIdInput;
    public TextView scGysIdView;
    public TextView priceWayView;
    public EditText gysNameInput;
    public EditText zkValueInput;
    public EditText lnkPersonInput;
    public EditText lnkPhoneInput;
    public TextView ywUserNameView;
    public TextView ywUserIdView;
    public EditText busInput;
    public EditText addressInput;
    public TextView stateView;
    public EditText ascDescInput;
    public EditText memoInput;
    public TextView cancelView;
    public TextView submitView;
    /**
     * With 0 the form is filled for a new entry; any other value fills it from data.
     * SubmitGysListener sends EDIT only when this is 1.
     */
    public final int mode;
    /**
     * Entry to show when editing. When it is null, the edit branch leaves the inputs empty and
     * only sets the title.
     */
    public final GysDetialBean.DataBean data;

    public GysFormBodyView(Sp1_Gys_Fragment fragment, int mode, GysDetialBean.DataBean data) {
        this.fragment = fragment;
        this.mode = mode;
        this.data = data;
    }

    /**
     * Static getters used by the listener classes. Each returns the view found in
     * onCreateBodyView, or null if that method has not run yet or the lookup failed.
     */
    public static TextView getClsIdView(GysFormBodyView form) {
        return form.clsIdView;
    }

    public static TextView getClsNameView(GysFormBodyView form) {
        return form.clsNameView;
    }

    public static TextView getMallIdView(GysFormBodyView form) {
        return form.mallIdView;
    }

    public static TextView getMallNameView(GysFormBodyView form) {
        return form.mallNameView;
    }

    public static TextView getPriceWayView(GysFormBodyView form) {
        return form.priceWayView;
    }

    public static TextView getYwUserNameView(GysFormBodyView form) {
        return form.ywUserNameView;
    }

    public static TextView getYwUserIdView(GysFormBodyView form) {
        return form.ywUserIdView;
    }

    public static TextView getStateView(GysFormBodyView form) {
        return form.stateView;
    }

    public static EditText getGysIdInput(GysFormBodyView form) {
        return form.gysIdInput;
    }

    public static EditText getGysNameInput(GysFormBodyView form) {
        return form.gysNameInput;
    }

    public static EditText getZkValueInput(GysFormBodyView form) {
        return form.zkValueInput;
    }

    public static EditText getAscDescInput(GysFormBodyView form) {
        return form.ascDescInput;
    }

    public static EditText getAddressInput(GysFormBodyView form) {
        return form.addressInput;
    }

    public static EditText getLnkPhoneInput(GysFormBodyView form) {
        return form.lnkPhoneInput;
    }

    public static EditText getBusInput(GysFormBodyView form) {
        return form.busInput;
    }

    public static EditText getLnkPersonInput(GysFormBodyView form) {
        return form.lnkPersonInput;
    }

    public static EditText getMemoInput(GysFormBodyView form) {
        return form.memoInput;
    }

    /**
     * Runs in three steps: lookups first, then filling by mode, then listeners. This order means
     * every listener works with populated views when it is clicked.
     */
    @Override
    public void onCreateBodyView(View bodyView) {
        try {
            // Passes the fragment's current gys dialog to bjDloag before any view lookup.
            fragment.bjDloag(Sp1_Gys_Fragment.getGysDialog(fragment));
            titleView = bodyView.findViewById(R.id.text_title);
            closeView = bodyView.findViewById(R.id.img_finish);
            clsNameView = bodyView.findViewById(R.id.tx_ed_gys_cls);
            clsIdView = bodyView.findViewById(R.id.tx_ed_gys_cls_id);
            mallNameView = bodyView.findViewById(R.id.tx_ed_user_mall_name);
            mallIdView = bodyView.findViewById(R.id.tx_ed_user_mall_id);
            gysIdInput = bodyView.findViewById(R.id.tx_ed_gys_id);
            scGysIdView = bodyView.findViewById(R.id.tx_sc_gys_id);
            priceWayView = bodyView.findViewById(R.id.tx_ed_gys_price_way);
            gysNameInput = bodyView.findViewById(R.id.tx_ed_gys_name);
            zkValueInput = bodyView.findViewById(R.id.tx_ed_cg_zk_value);
            lnkPersonInput = bodyView.findViewById(R.id.tx_lxr_user);
            lnkPhoneInput = bodyView.findViewById(R.id.tx_lxr_phone);
            ywUserNameView = bodyView.findViewById(R.id.tx_yw_user_name);
            ywUserIdView = bodyView.findViewById(R.id.tx_yw_user_id);
            busInput = bodyView.findViewById(R.id.tx_zy_xs);
            addressInput = bodyView.findViewById(R.id.tx_gys_address);
            stateView = bodyView.findViewById(R.id.tx_dq_zt);
            ascDescInput = bodyView.findViewById(R.id.tx_xs_px);
            memoInput = bodyView.findViewById(R.id.tx_bz_xx);
            cancelView = bodyView.findViewById(R.id.tx_vip_jc_quxiao);
            submitView = bodyView.findViewById(R.id.tx_vip_addOrUpData);
            // For a new entry, mall, business user and the default cls come from values saved in
            // PrefsUtil.
            if (mode == 0) {
                titleView.setText(fragment.getString(R.string.base_xin_zeng_gys));
                clsNameView.setText("" + PrefsUtil.getValue("base_gys_cls_name", ""));
                clsNameView.setText("" + PrefsUtil.getValue("base_gys_cls_id", ""));
                mallNameView.setText("" + PrefsUtil.getValue("mall_name", ""));
                mallIdView.setText("" + PrefsUtil.getValue("mall_id", ""));
                ywUserNameView.setText("" + PrefsUtil.getValue("user_name", ""));
                ywUserIdView.setText("" + PrefsUtil.getValue("user_id", ""));
                // A cls chosen earlier in the fragment wins over the saved default. For example,
                // an empty selected name falls back to base_gys_cls_name and base_gys_cls_id,
                // while any non-empty name copies both the selected name and the selected id.
                if (TextUtils.isEmpty(Sp1_Gys_Fragment.getSelClsName(fragment))) {
                    clsNameView.setText("" + PrefsUtil.getValue("base_gys_cls_name", ""));
                    clsIdView.setText("" + PrefsUtil.getValue("base_gys_cls_id", ""));
                } else {
                    clsNameView.setText("" + Sp1_Gys_Fragment.getSelClsName(fragment));
                    clsIdView.setText("" + Sp1_Gys_Fragment.getSelClsId(fragment));
                }
            } else {
                if (data != null) {
                    // Display fields pass through PayWayHelper.toDisplayText. SubmitGysListener
                    // turns state and price way back with toValueText, so the two mappings must
                    // stay in step.
                    clsNameView.setText("" + PayWayHelper.getInstance(fragment.getContext()).toDisplayText(data.cls_name));
                    // Ids are shown raw because SubmitGysListener sends them back without
                    // conversion.
                    clsIdView.setText("" + data.cls_id);
                    mallNameView.setText("" + PayWayHelper.getInstance(fragment.getContext()).toDisplayText(data.mall_name));
                    mallIdView.setText("" + data.mall_id);
                    gysIdInput.setText("" + data.gys_id);
                    zkValueInput.setText("" + data.zk_value);
                    priceWayView.setText("" + PayWayHelper.getInstance(fragment.getContext()).toDisplayText(data.price_way));
                    gysNameInput.setText("" + PayWayHelper.getInstance(fragment.getContext()).toDisplayText(data.gys_name));
                    lnkPersonInput.setText("" + data.lnk_person);
                    lnkPhoneInput.setText("" + data.phone);
                    ywUserNameView.setText("" + PayWayHelper.getInstance(fragment.getContext()).toDisplayText(data.yw_user_name));
                    ywUserIdView.setText("" + data.yw_user_id);
                    busInput.setText("" + data.bus);
                    addressInput.setText("" + data.bg_address);
                    stateView.setText("" + PayWayHelper.getInstance(fragment.getContext()).toDisplayText(data.state));
                    ascDescInput.setText("" + data.asc_desc);
                    memoInput.setText("" + data.user_memo);
                }
                titleView.setText(fragment.getString(R.string.upDateSupplier));
            }
            // Each listener gets the whole form rather than single views, so it can read whichever
            // fields it needs through the static getters.
            closeView.setOnClickListener(new GysFormCloseListener(this));
            clsNameView.setOnClickListener(new ClsSelectListener(this));
            mallNameView.setOnClickListener(new MallSelectListener(this));
            priceWayView.setOnClickListener(new PriceWayListener(this));
            ywUserNameView.setOnClickListener(new YwUserSelectListener(this));
            stateView.setOnClickListener(new StateListener(this));
            // This button asks the fragment for a gys id, which needs a cls id first (see
            // SearchSupplierListener).
            scGysIdView.setOnClickListener(new SearchSupplierListener(this));
            cancelView.setOnClickListener(new GysFormCancelListener(this));
            // Validation happens in SubmitGysListener at click time, not while the form is built.
            submitView.setOnClickListener(new SubmitGysListener(this));
        } catch (Exception e) {
            // A failed lookup or fill is only logged; listeners after the failing line are left
            // without click handlers.
            LogUtil.error("错误:" + e);
        }
    }
}
