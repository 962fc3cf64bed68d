/*
 * A settings dialog: on creation it sets its window, inflates its layout, fills text fields, an
 * edit field and check boxes from PrefsUtil (using defaults for absent keys) and wires the
 * clickable views to onClick. The close icon and cancel text dismiss it and drop its references.
 * Four value texts only forward their click to the OnViewClickListener. Save and the fs-cs text
 * first write every field back to PrefsUtil, and copy one box into BaseApp.smKgToJin, then forward
 * the click. initViews and saveSettings share the same preference keys, so renaming a key in one
 * means renaming it in the other.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPd.R;

import me.jessyan.autosize.internal.CustomAdapt;

import settingdialog.OnViewClickListener;
import app.util.PrefsUtil;

/**
 * Implements CustomAdapt so AndroidAutoSize scales this dialog's layout by the two values returned
 * below.
 */
public class DzcSettingDialog extends Dialog implements CustomAdapt, View.OnClickListener {

    /**
     * Receives the clicks that this dialog does not finish itself; onClick checks it for null, so
     * leaving it unset only drops those forwards.
     */
    public OnViewClickListener listener;

    /**
     * Used in initViews to read the default string resources; releaseDialog sets it to null.
     */
    public Activity activity;
    public Context context;
    public View rootView;

    public ImageView finishImage;

    public TextView dzcNameText, ljDkText, btlText, dqSdText;
    public TextView fhValueDlowText, fsCsText;
    public TextView cancelText, saveText;

    public CheckBox zdQzKqJrGwcBox,zlm13Box,zlm18Box;
    public CheckBox gjZSjBox;
    public EditText tmQzEdit;

    /**
     * Only stores references; every view field stays null until onCreate runs initViews.
     */
    public DzcSettingDialog(Context context, Activity activity) {
        super(context);
        this.context = context;
        this.activity = activity;
    }

    /**
     * Text fields are stored as strings and boxes as booleans. An exception at any step is
     * swallowed, so puts already done stay written and the later ones are skipped, for example
     * when this is called before the views exist.
     */
    public final void saveSettings() {
        try {
            PrefsUtil.putString("dzc_dq_pl", "" + dqSdText.getText().toString());
            PrefsUtil.putString("dzc_type_setting", "" + dzcNameText.getText().toString());
            PrefsUtil.putString("dzc_Lj_dk_setting", "" + ljDkText.getText().toString());
            PrefsUtil.putString("dzc_btl_setting", "" + btlText.getText().toString());
            PrefsUtil.putString("tmc_qz_setting", "" + tmQzEdit.getText().toString());
            PrefsUtil.putBoolean("zd_qz_kq_jr_gwc",zdQzKqJrGwcBox.isChecked());
            // Sets the in-memory flag together with the stored value, so code reading BaseApp sees
            // the change without rereading prefs; this runs even while the box is hidden.
            BaseApp.smKgToJin = gjZSjBox.isChecked();
            PrefsUtil.putBoolean("gj_z_sj", gjZSjBox.isChecked());
            PrefsUtil.putBoolean("zlm_13_yn", zlm13Box.isChecked());
            PrefsUtil.putBoolean("zlm_18_yn", zlm18Box.isChecked());
        } catch (Exception e) { }
    }

    /**
     * Cancels only if shown, then clears the references; the view fields and the listener are
     * kept.
     */
    public void releaseDialog() {
        try {
            if (isShowing())
                cancel();
            rootView = null;
            activity = null;
            context = null;
        } catch (Exception e) { }
    }

    public final void initViews() {
        try {
            // Inflated with no parent and set as content, so every lookup below goes through
            // rootView.
            rootView = View.inflate(context, R.layout.dloag_new_dzc_setting, null);
            setContentView(rootView);

            TextView tex1_title = rootView.findViewById(R.id.tex1_title);
            finishImage = rootView.findViewById(R.id.img_finish);
            View view1 = rootView.findViewById(R.id.view1);

            ImageView imgDzc = rootView.findViewById(R.id.img_dzc);
            TextView tex1 = rootView.findViewById(R.id.tex1);
            zdQzKqJrGwcBox = rootView.findViewById(R.id.tx_zd_qz_kq_jr_gwc);
            gjZSjBox = rootView.findViewById(R.id.tx_gj_z_sj);
            LinearLayout lin_vs = rootView.findViewById(R.id.lin_vs);

            dzcNameText = rootView.findViewById(R.id.tx_dzc_name);

            LinearLayout lin1 = rootView.findViewById(R.id.lin1);

            ljDkText = rootView.findViewById(R.id.tx_dzc_lj_dk);

            btlText = rootView.findViewById(R.id.tx_dzc_btl);

            LinearLayout lin2 = rootView.findViewById(R.id.lin2);

            fhValueDlowText = rootView.findViewById(R.id.tx_dzc_fh_value_dlow);

            fsCsText = rootView.findViewById(R.id.tx_dzc_fs_cs);

            LinearLayout lin3 = rootView.findViewById(R.id.lin3);

            View view2 = rootView.findViewById(R.id.view2);

            ImageView imgTmc = rootView.findViewById(R.id.img_tmc);
            TextView tex2 = rootView.findViewById(R.id.tex2);

            tmQzEdit = rootView.findViewById(R.id.tx_tm_qz);

            LinearLayout lin4 = rootView.findViewById(R.id.lin4);

            ConstraintLayout conGnAj = rootView.findViewById(R.id.con_gn_aj);
            cancelText = rootView.findViewById(R.id.tx_qu_xiao);
            saveText = rootView.findViewById(R.id.tx_bao_cun);
            LinearLayout linearLayout4 = rootView.findViewById(R.id.linearLayout4);
            dqSdText=rootView.findViewById(R.id.tx_dzc_dq_sd);
            zlm13Box=rootView.findViewById(R.id.tx_zlm13);
            zlm18Box=rootView.findViewById(R.id.tx_zlm18);

            // Only these views call onClick; the check boxes and the edit field change only on
            // screen until a save.
            dqSdText.setOnClickListener(this);
            finishImage.setOnClickListener(this);
            dzcNameText.setOnClickListener(this);
            ljDkText.setOnClickListener(this);
            btlText.setOnClickListener(this);
            fsCsText.setOnClickListener(this);
            cancelText.setOnClickListener(this);
            saveText.setOnClickListener(this);

            // Visibility follows BaseApp.kqYcGn each time the views are built; the hidden box is
            // still loaded and saved.
            if(BaseApp.kqYcGn){
                gjZSjBox.setVisibility(View.VISIBLE);
            }
            else {
                gjZSjBox.setVisibility(View.GONE);
            }

            // Defaults apply only when a key is absent, e.g. on first run btlText shows "9600" and
            // tmQzEdit "20".
            dzcNameText.setText(PrefsUtil.getString("dzc_type_setting", activity.getString(R.string.base_wjjc)));

            ljDkText.setText(PrefsUtil.getString("dzc_Lj_dk_setting", activity.getString(R.string.base_wdk)));

            btlText.setText(PrefsUtil.getString("dzc_btl_setting", "9600"));

            dqSdText.setText(PrefsUtil.getString("dzc_dq_pl","正常"));

            tmQzEdit.setText(PrefsUtil.getString("tmc_qz_setting", "20"));

            zdQzKqJrGwcBox.setChecked(PrefsUtil.getBoolean("zd_qz_kq_jr_gwc",false));
            gjZSjBox.setChecked(PrefsUtil.getBoolean("gj_z_sj", false));
            zlm13Box.setChecked(PrefsUtil.getBoolean("zlm_13_yn",false));
            zlm18Box.setChecked(PrefsUtil.getBoolean("zlm_18_yn",false));

        } catch (Exception e) {
        }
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
     * Zero makes AndroidAutoSize use its configured design width instead of a value specific to
     * this dialog.
     */
    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public void onClick(View view) {
        // Routes each click by view id; ids not listed are ignored.
        switch (view.getId()) {
            case R.id.img_finish:
            case R.id.tx_qu_xiao:
                releaseDialog();
                break;
            case R.id.tx_dzc_lj_dk:
            case R.id.tx_dzc_btl:
            case R.id.tx_dzc_name:
            // These only forward the view, so the listener can act on the tapped text, such as
            // offering a new value.
            case R.id.tx_dzc_dq_sd:
                if (listener != null) {
                    listener.onViewClick(view);
                }
                break;
            case R.id.tx_bao_cun:
            case R.id.tx_dzc_fs_cs:
                // Saves before forwarding, so the listener reads the values just stored rather
                // than the old ones.
                saveSettings();
                if (listener != null) {
                    listener.onViewClick(view);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is set up before the views are inflated; initViews needs context and
        // activity, so showing again after releaseDialog leaves the views unfilled, because the
        // exception is swallowed.
        setupWindow();
        initViews();
    }
}
