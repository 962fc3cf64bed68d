/*
 * Builds the renewal dialog shown from LoginNewActivity and holds its state. onCreateBodyView
 * looks up the views, shows shop details from the login result, chooses between the
 * renewal-package panel and the activation-code panel, and requests the package list. The click
 * listeners it attaches read this object's fields and call back through the static helpers.
 * renewItems and selectedIndex are shared state: MallInfoCallback replaces the list, item clicks
 * move the index, and RenewPayClickListener reads both to build an order.
 */
package com.sm.smSellPad5.activity.login;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sm.smSellPad5.activity.adapter.Xf_Mb_Adapter;
import com.sm.smSellPad5.bean.base.XfBaseBean;
import com.sm.smSellPad5.bean.bodyBean.LoginSuccessBean;
import com.sm.smSellPad5.bean.bodyBean.VipDxMbPostBean;
import com.sm.smSellPad5.bean.postBean.DxCzXfZfBean;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPd.R;

import java.util.ArrayList;

import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.ViewUtil;

public class RenewDialog implements OnCreateBodyViewListener {
    /**
     * The activity that owns the dialog. It supplies context, toasts and strings, hosts the
     * requests, and holds the dialog reference.
     */
    public final LoginNewActivity activity;
    /**
     * The login result, which supplies the shop details and the partner phone used by the renewal
     * and activation requests.
     */
    public final LoginSuccessBean loginBean;

    public Xf_Mb_Adapter adapter;
    public LinearLayout renewLayout;
    public LinearLayout activateLayout;
    public RecyclerView renewRecycler;
    public TextView renewFeeText;
    public TextView smRenewText;
    public TextView renewPayText;
    public TextView activateText;
    public EditText activationCodeEdit;
    /**
     * Position in renewItems of the chosen package. It must stay below renewItems.size(), because
     * RenewPayClickListener reads renewItems.get(selectedIndex).
     */
    public int selectedIndex;
    public ArrayList<XfBaseBean> renewItems;
    public ImageView finishImage;
    public TextView qyNameText;
    public TextView mallNameText;
    public TextView mallIdText;
    public TextView userPhoneText;
    public TextView expireTimeText;
    public RadioButton allOrderRadio;
    public RadioButton unpaidRadio;

    public RenewDialog(LoginNewActivity loginNewActivity, LoginSuccessBean loginSuccessBean) {
        this.activity = loginNewActivity;
        this.loginBean = loginSuccessBean;
        // Starts empty until MallInfoCallback replaces it with the server's packages.
        renewItems = new ArrayList<>();
        selectedIndex = 0;
    }

    /**
     * These static accessors let the listener and callback classes reach this dialog's views and
     * requests.
     */
    public static LinearLayout getActivateLayout(RenewDialog renewDialog) {
        return renewDialog.activateLayout;
    }

    public static LinearLayout getRenewLayout(RenewDialog renewDialog) {
        return renewDialog.renewLayout;
    }

    public static void startRenew(RenewDialog renewDialog, DxCzXfZfBean dxCzXfZfBean) {
        renewDialog.postRenew(dxCzXfZfBean);
    }

    public static EditText getActivationCodeEdit(RenewDialog renewDialog) {
        return renewDialog.activationCodeEdit;
    }

    public static void startActivate(RenewDialog renewDialog, DxCzXfZfBean dxCzXfZfBean) {
        renewDialog.postActivate(dxCzXfZfBean);
    }

    public static Xf_Mb_Adapter getAdapter(RenewDialog renewDialog) {
        return renewDialog.adapter;
    }

    @Override
    public void onCreateBodyView(View bodyView) {
        try {
            // Any exception in the setup below is caught and logged, so the steps after the
            // failing line are skipped, including attaching the close, renew and activate
            // listeners.
            activity.bjDloag(LoginNewActivity.getRenewDialog(activity));

            finishImage = (ImageView)bodyView.findViewById(R.id.img_finish);

            qyNameText =(TextView) bodyView.findViewById(R.id.tx_qy_name);
            mallNameText =(TextView) bodyView.findViewById(R.id.tx_mallName);
            mallIdText =(TextView) bodyView.findViewById(R.id.tx_mall_id);
            userPhoneText =(TextView) bodyView.findViewById(R.id.tx_user_phone);
            expireTimeText =(TextView) bodyView.findViewById(R.id.tx_dq_sj);
            RadioGroup radioGroup = (RadioGroup)bodyView.findViewById(R.id.rad_group_order_zt_xs);
            allOrderRadio = bodyView.findViewById(R.id.rad_all_xs_order);
            unpaidRadio = bodyView.findViewById(R.id.rad_xs_dfk);
            renewLayout = bodyView.findViewById(R.id.lin_sm_xf);
            LinearLayout linearLayout = (LinearLayout) bodyView.findViewById(R.id.rad_group);
            renewRecycler = (RecyclerView) bodyView.findViewById(R.id.rec_sm_xf);
            renewPayText = (TextView) bodyView.findViewById(R.id.tx_xf_sm_zf);
            renewFeeText = (TextView) bodyView.findViewById(R.id.tx_xu_fei);

            activateLayout = bodyView.findViewById(R.id.lin_sm_jh);
            activationCodeEdit = (EditText)bodyView.findViewById(R.id.tx_ed_jhm);
            smRenewText = (TextView) bodyView.findViewById(R.id.tx_xf_sm);
            activateText = (TextView) bodyView.findViewById(R.id.tx_xj_jh);

            // Two columns, laid out top to bottom.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            renewRecycler.setLayoutManager(gridLayoutManager);
            adapter = new Xf_Mb_Adapter(activity);
            renewRecycler.setAdapter(adapter);
            // A tap records the position for the renewal order and tells the adapter to highlight
            // that item.
            adapter.setOnItemClickListener((itemAdapter, view, position) -> {
                selectedIndex = position;
                adapter.setSelected(position);
            });
            View emptyView = ViewUtil.createEmptyView(activity);
            adapter.setEmptyView(emptyView);

            // Prefilled from the stored partner phone; when user_info is present, both texts are
            // overwritten with the login result's partner_phone.
            smRenewText.setText(activity.getString(R.string.dloag_xf_ts)+PrefsUtil.get("partner_phone",""));
            renewPayText.setText(activity.getString(R.string.dloag_xf_ts)+PrefsUtil.get("partner_phone",""));
            allOrderRadio.setOnClickListener(new AllOrderClickListener(this));
            unpaidRadio.setOnClickListener(new UnpaidClickListener(this));
            // Without user_info, the shop fields stay as laid out and neither panel's visibility
            // changes from the layout.
            if (loginBean.user_info != null){
                // free_yn "N" in the first partner_info entry shows only the activation panel and
                // its radio button. Any other value shows the renewal panel with both radio
                // buttons.
                if (loginBean.partner_info.get(0).free_yn.equals("N")){
                    allOrderRadio.setVisibility(View.GONE);
                    renewLayout.setVisibility(View.GONE);
                    unpaidRadio.setVisibility(View.VISIBLE);
                    activateLayout.setVisibility(View.VISIBLE);
                }else {
                    allOrderRadio.setVisibility(View.VISIBLE);
                    renewLayout.setVisibility(View.VISIBLE);
                    unpaidRadio.setVisibility(View.VISIBLE);
                    activateLayout.setVisibility(View.GONE);
                }

                qyNameText.setText(loginBean.user_info.get(0).mall_cls_name);
                mallNameText.setText(loginBean.user_info.get(0).mall_name);
                mallIdText.setText(loginBean.user_info.get(0).mall_id);
                userPhoneText.setText(PrefsUtil.get("user_phone",""));
                smRenewText.setText(activity.getString(R.string.dloag_xf_ts)+loginBean.partner_phone);
                renewPayText.setText(activity.getString(R.string.dloag_xf_ts)+loginBean.partner_phone);

                expireTimeText.setText(loginBean.user_info.get(0).stop_time);
            }
            // Requested with the progress bar shown; the list reaches the adapter later through
            // MallInfoCallback.
            loadMallInfo(true);

            finishImage.setOnClickListener(new FinishClickListener(this));
            renewFeeText.setOnClickListener(new RenewPayClickListener(this));
            activateText.setOnClickListener(new ActivateClickListener(this));
        } catch (Exception e) {
            LogUtil.error("错误:"+e);
        }
    }

    /**
     * Posts the renewal order with oper SMSELL_MCHSELF_PAY_2D; RenewCallback receives the reply
     * and moves on to payment.
     */
    public final void postRenew(DxCzXfZfBean dxCzXfZfBean) {
        Gson gson=new Gson();
        RetrofitUtils.setPostMainSrv("http://203.0.113.10:5837/api/smSellApi/","SMSELL_MCHSELF_PAY_2D",gson.toJson(dxCzXfZfBean),activity,true,new RenewCallback(this,gson,dxCzXfZfBean));
    }

    /**
     * Posts the activation code with oper PRO_CODE_MANGER; ActivateCallback shows the result and
     * closes the dialog on success.
     */
    public final void postActivate(DxCzXfZfBean dxCzXfZfBean) {
        RetrofitUtils.setPostMainSrv("http://203.0.113.10:5837/api/smSellApi/","PRO_CODE_MANGER",new Gson().toJson(dxCzXfZfBean),activity,true,new ActivateCallback(this));
    }
    /**
     * 加载商户信息，showProgressBar 表示是否显示加载进度条
     */
    public final void loadMallInfo(boolean showProgressBar)  {
        // The shop is identified by the stored user_phone and mall_id. Errors while building the
        // request are both toasted and logged.
        try{
            Gson gson=new Gson();
            VipDxMbPostBean vipDxMbPostBean = new VipDxMbPostBean();
            vipDxMbPostBean.oper = "FY_MONEY";
            vipDxMbPostBean.sh_phone =""+PrefsUtil.get("user_phone","");
            vipDxMbPostBean.mall_id =""+PrefsUtil.get("mall_id","");
            RetrofitUtils.setPostMainSrv("http://203.0.113.10:5837/api/smSellApi/","GET_MAIN_SRV_MCH_INFO",gson.toJson(vipDxMbPostBean),activity,showProgressBar,new MallInfoCallback(this,gson));


        }catch (Exception e){
            activity.showTostView(""+e);
            LogUtil.error(""+e.toString());
        }
    }
}
