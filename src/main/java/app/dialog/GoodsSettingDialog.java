/*
 * A dialog of boolean options kept in PrefsUtil. On creation it sets its window, inflates its
 * layout, finds each check box and loads its state from a preference key; one option is stored as
 * a "是"/"否" string instead of a boolean. Pressing save writes every box back under the same keys
 * and then passes the click to the OnViewClickListener. The close icon and cancel text cancel the
 * dialog and drop its references. The load in initViews and the save in onClick must use matching
 * keys, or a saved option will not come back when the dialog is opened again.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sm.smSellPd.R;

import me.jessyan.autosize.internal.CustomAdapt;

import settingdialog.OnViewClickListener;
import app.util.PrefsUtil;

/**
 * Implements CustomAdapt so AndroidAutoSize scales the dialog's layout by the two values returned
 * below.
 */
public class GoodsSettingDialog extends Dialog implements CustomAdapt, View.OnClickListener {

    /**
     * onClick calls this on save without a null check, so setListener must be called before the
     * user can press save.
     */
    public OnViewClickListener listener;

    /**
     * Used to inflate the layout; releaseDialog sets it to null.
     */
    public Context context;
    public View rootView;

    public ImageView finishImage;
    public TextView cancelText, saveText;

    public CheckBox kjzfBox, spXsBljBox;
    public CheckBox gwcSpDxPlBox;

    public CheckBox czfaCzBox,gjLrGjbzBox,czjfDzspBox;

    public CheckBox ybzdyBjrGwcBox,ybzJzDyJBox;
    public CheckBox zyXjJzTcBox;

    public CheckBox xzSpJrGwcBox,smDdwJrGwcBox,qySmYpDmBox,qyGdLrBzBox,gdDyXpBox;
    public CheckBox qdmrtcBox;

    public CheckBox iotVipFaceBox,gwcSpGjTbDanjBox,gwcXsSsKcBox,jbQyMjBox,jrSyyQlXzBox;

    /**
     * Stores only the context; all view fields remain null until onCreate builds them.
     */
    public GoodsSettingDialog(Context context, Activity activity) {
        super(context);
        this.context = context;
    }

    /**
     * Cancels only if currently shown, then clears the references; the check box fields and the
     * listener are left as they are.
     */
    public void releaseDialog() {
        try {
            if (isShowing())
                cancel();
            rootView = null;
            context = null;
        } catch (Exception e) { }
    }

    public final void initViews() {
        try {
            // Inflated without a parent and set as content; every findViewById below searches this
            // tree.
            rootView = View.inflate(context, R.layout.dloag_new_common_function, null);
            setContentView(rootView);

            TextView tex1_title = rootView.findViewById(R.id.tex1_title);
            finishImage = rootView.findViewById(R.id.img_finish);
            View view1 = rootView.findViewById(R.id.view1);

            kjzfBox = rootView.findViewById(R.id.tx_kjzf);

            gwcSpDxPlBox = rootView.findViewById(R.id.tx_gwc_sp_dx_pl);

            LinearLayout lin1 = rootView.findViewById(R.id.lin1);

            spXsBljBox = rootView.findViewById(R.id.tx_sp_xs_s_blj);

            LinearLayout lin2 = rootView.findViewById(R.id.lin2);

            xzSpJrGwcBox = rootView.findViewById(R.id.tx_xz_sp_jr_gwc);
            smDdwJrGwcBox = rootView.findViewById(R.id.tx_sm_ddw_jr_gwc);
            LinearLayout lin3= rootView.findViewById(R.id.lin3);

            qySmYpDmBox=rootView.findViewById(R.id.tx_qy_sm_yp_dm);
            LinearLayout lin5= rootView.findViewById(R.id.lin5);

            qyGdLrBzBox=rootView.findViewById(R.id.tx_qy_gd_lr_bz);
            gdDyXpBox=rootView.findViewById(R.id.tx_gd_dy_xp);
            LinearLayout lin6= rootView.findViewById(R.id.lin6);

            zyXjJzTcBox = rootView.findViewById(R.id.tx_zy_xj_jz_tc_box);
            czfaCzBox= rootView.findViewById(R.id.tx_czfa_cz);
            LinearLayout lin7= rootView.findViewById(R.id.lin7);

            qdmrtcBox = rootView.findViewById(R.id.tx_qdmrtc);
            czjfDzspBox=rootView.findViewById(R.id.tx_czjf_dzsp);
            LinearLayout lin8= rootView.findViewById(R.id.lin8);


            gjLrGjbzBox=rootView.findViewById(R.id.tx_gj_lr_gjbz);
            iotVipFaceBox=rootView.findViewById(R.id.tx_iot_vip_face);
            LinearLayout lin9= rootView.findViewById(R.id.lin9);

            ybzdyBjrGwcBox=rootView.findViewById(R.id.tx_ybzdy_bjrgwc);
            ybzJzDyJBox=rootView.findViewById(R.id.tx_ybz_jz_dy_j);
            gwcSpGjTbDanjBox=rootView.findViewById(R.id.tx_gwc_sp_gj_tb_danj);
            gwcXsSsKcBox=rootView.findViewById(R.id.tx_gwc_xs_ss_kc);
            jbQyMjBox=rootView.findViewById(R.id.tx_jb_qy_mj);
            jrSyyQlXzBox=rootView.findViewById(R.id.tx_jr_syy_ql_xz);
            LinearLayout lin10= rootView.findViewById(R.id.lin10);

            cancelText = rootView.findViewById(R.id.tx_qu_xiao);
            saveText = rootView.findViewById(R.id.tx_bao_cun);

            // Only these three views call onClick; toggling a box changes nothing in storage until
            // save is pressed.
            finishImage.setOnClickListener(this);
            cancelText.setOnClickListener(this);
            saveText.setOnClickListener(this);

            // When a key is absent each box gets the default given here: kjzfBox starts checked
            // and the other boolean boxes start unchecked.
            qdmrtcBox.setChecked(PrefsUtil.getBoolean("qd_mr_tx_setting", false));
            kjzfBox.setChecked(PrefsUtil.getBoolean("qy_kj_zf_setting", true));
            czfaCzBox.setChecked(PrefsUtil.getBoolean("cz_cz_fan_byx_xg_cz_zs_je_setting", false));
            gjLrGjbzBox.setChecked(PrefsUtil.getBoolean("gj_bx_lr_gj_bz_setting",false));
            czjfDzspBox.setChecked(PrefsUtil.getBoolean("cz_jf_dh_sp_bx_xg_jf_setting",false));
            zyXjJzTcBox.setChecked(PrefsUtil.getBoolean("xj_jz_tc_box", false));
            smDdwJrGwcBox.setChecked(PrefsUtil.getBoolean("sm_ddw_tan_chuang",false));

            iotVipFaceBox.setChecked(PrefsUtil.getBoolean("iot_vip_face_yn",false));

            gwcSpDxPlBox.setChecked(PrefsUtil.getBoolean("gwc_shop_desc_px",false));

            xzSpJrGwcBox.setChecked(PrefsUtil.getBoolean("add_shop_gwc",false));
            qySmYpDmBox.setChecked(PrefsUtil.getBoolean("start_many_goods_code",false));
            qyGdLrBzBox.setChecked(PrefsUtil.getBoolean("gd_lr_bz",false));
            ybzdyBjrGwcBox.setChecked(PrefsUtil.getBoolean("ybz_dy_jr_gwc",false));
            gdDyXpBox.setChecked(PrefsUtil.getBoolean("gd_dy_xp",false));
            ybzJzDyJBox.setChecked(PrefsUtil.getBoolean("ybz_kq_gj_zsj",false));
            gwcSpGjTbDanjBox.setChecked(PrefsUtil.getBoolean("gwc_gj_tb_d_an_j",false));
            gwcXsSsKcBox.setChecked(PrefsUtil.getBoolean("gwc_xs_ss_kc",false));
            jbQyMjBox.setChecked(PrefsUtil.getBoolean("jb_dz_mj",false));
            jrSyyQlXzBox.setChecked(PrefsUtil.getBoolean("syy_zx_ql_xz",false));

            // This option is stored as a string. An absent key reads as "是" and checks the box;
            // "否", or any other stored text, leaves it unchecked.
            if (PrefsUtil.getString("sp_lj_setting", "是").equals("是")) {
                spXsBljBox.setChecked(true);
            } else {
                spXsBljBox.setChecked(false);
            }
            // The box is made visible only when kq_yc_gn is true; otherwise it keeps whatever
            // visibility the layout gives it. Its checked state is loaded above and saved on save
            // in both cases.
            if(PrefsUtil.getBoolean("kq_yc_gn",false)){
                ybzJzDyJBox.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) { }
    }

    public void setListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * The back key can cancel the dialog, but a touch outside it cannot; the window is centered
     * and asks for wrap-content size.
     */
    public final void setupWindow() {
        try {
            setCancelable(true);
            setCanceledOnTouchOutside(false);
            DisplayMetrics dm = new DisplayMetrics();
            getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams p = getWindow().getAttributes();
            p.gravity = Gravity.CENTER;
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } catch (Exception e) { }
    }

    /**
     * Scaling is based on screen width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * Zero makes AndroidAutoSize use its configured design width rather than a size specific to
     * this dialog.
     */
    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public void onClick(View view) {
        // Routes by view id; ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.img_finish:
            case R.id.tx_qu_xiao:
                // Cancel and close discard on-screen changes, since nothing was written to
                // PrefsUtil before save.
                releaseDialog();
                break;
            case R.id.tx_bao_cun:
                // Each key matches the one read in initViews, so reopening the dialog shows what
                // was saved here.
                PrefsUtil.putBoolean("qd_mr_tx_setting", qdmrtcBox.isChecked());
                PrefsUtil.putBoolean("qy_kj_zf_setting", kjzfBox.isChecked());
                PrefsUtil.putBoolean("cz_cz_fan_byx_xg_cz_zs_je_setting", czfaCzBox.isChecked());
                PrefsUtil.putBoolean("gj_bx_lr_gj_bz_setting",gjLrGjbzBox.isChecked());
                PrefsUtil.putBoolean("cz_jf_dh_sp_bx_xg_jf_setting",czjfDzspBox.isChecked());
                PrefsUtil.putBoolean("xj_jz_tc_box", zyXjJzTcBox.isChecked());
                PrefsUtil.putBoolean("sm_ddw_tan_chuang",smDdwJrGwcBox.isChecked());
                PrefsUtil.putBoolean("gd_lr_bz",qyGdLrBzBox.isChecked());
                PrefsUtil.putBoolean("iot_vip_face_yn",iotVipFaceBox.isChecked());
                PrefsUtil.putBoolean("gwc_shop_desc_px",gwcSpDxPlBox.isChecked());
                PrefsUtil.putBoolean("add_shop_gwc",xzSpJrGwcBox.isChecked());
                PrefsUtil.putBoolean("start_many_goods_code",qySmYpDmBox.isChecked());
                PrefsUtil.putBoolean("ybz_dy_jr_gwc",ybzdyBjrGwcBox.isChecked());
                PrefsUtil.putBoolean("gd_dy_xp",gdDyXpBox.isChecked());
                PrefsUtil.putBoolean("ybz_kq_gj_zsj",ybzJzDyJBox.isChecked());
                PrefsUtil.putBoolean("gwc_gj_tb_d_an_j",gwcSpGjTbDanjBox.isChecked());
                PrefsUtil.putBoolean("gwc_xs_ss_kc",gwcXsSsKcBox.isChecked());
                PrefsUtil.putBoolean("jb_dz_mj",jbQyMjBox.isChecked());
                PrefsUtil.putBoolean("syy_zx_ql_xz",jrSyyQlXzBox.isChecked());

                // Written back as a string so it matches the read in initViews: checked saves "是",
                // unchecked saves "否".
                if (spXsBljBox.isChecked()) {
                    PrefsUtil.putString("sp_lj_setting", "是");
                } else {
                    PrefsUtil.putString("sp_lj_setting", "否");
                }
                // Called after all writes, so the listener sees the new values. Save does not
                // dismiss the dialog; closing it is left to the listener or to the cancel and
                // close views.
                listener.onViewClick(view);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is set up before the views are inflated. After releaseDialog the context is
        // null, so showing again leaves the views unfilled, because initViews swallows the
        // exception.
        setupWindow();
        initViews();
    }
}
