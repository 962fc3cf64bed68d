/*
 * Shows a dialog with two grouped radio buttons and close, cancel and save buttons. Close and
 * cancel dismiss it through close. Save only notifies the OnViewClickListener, because the dialog
 * neither loads nor stores the radio choice itself; the listener has to read primaryRadio and
 * secondaryRadio.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sm.smSellPd.R;

import me.jessyan.autosize.internal.CustomAdapt;

import settingdialog.OnViewClickListener;

public class RadioSettingDialog extends Dialog
        implements CustomAdapt,
        View.OnClickListener {

    public Context context;
    public View rootView;
    public OnViewClickListener listener;

    public ImageView closeButton;
    public TextView cancelButton;
    public TextView saveButton;
    /**
     * Public so the listener can read which option is checked; nothing here sets their starting
     * state.
     */
    public RadioButton primaryRadio;
    public RadioButton secondaryRadio;

    public RadioSettingDialog(Context context, Activity activity) {
        super(context);
        this.context = context;
    }

    /**
     * Cancels the dialog if it is showing and drops the view and context; any exception is
     * ignored.
     */
    public void close() {
        try {
            if (isShowing()) {
                cancel();
            }
            rootView = null;
            context = null;
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        initView();
    }

    public void setListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only close, cancel and save get click handlers; the radio buttons rely on their group to
     * switch between the two options.
     */
    public final void initView() {
        try {
            rootView = View.inflate(context, R.layout.dloag_new_gx_setting, null);
            setContentView(rootView);

            TextView titleText = rootView.findViewById(R.id.tex1_title);
            closeButton = rootView.findViewById(R.id.img_finish);
            View divider1 = rootView.findViewById(R.id.view1);
            TextView hintText = rootView.findViewById(R.id.tex4);
            primaryRadio = rootView.findViewById(R.id.rad_zl_gx);
            secondaryRadio = rootView.findViewById(R.id.rad_ql_gx);
            RadioGroup radioGroup = rootView.findViewById(R.id.rad_group1);
            TextView detailText1 = rootView.findViewById(R.id.textView30);
            TextView detailText2 = rootView.findViewById(R.id.textView31);
            TextView detailText3 = rootView.findViewById(R.id.textView32);
            TextView detailText4 = rootView.findViewById(R.id.textView33);
            TextView detailText5 = rootView.findViewById(R.id.textView34);
            TextView detailText6 = rootView.findViewById(R.id.textView35);
            LinearLayout container1 = rootView.findViewById(R.id.lin2);
            cancelButton = rootView.findViewById(R.id.tx_qu_xiao);
            saveButton = rootView.findViewById(R.id.tx_bao_cun);
            LinearLayout container2 = rootView.findViewById(R.id.linearLayout4);
            closeButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            saveButton.setOnClickListener(this);
        } catch (Exception ignored) {
        }
    }

    /**
     * Lets the back key cancel the dialog, stops outside touches from dismissing it and sets
     * centered wrap_content layout values; any exception is ignored.
     */
    public final void initWindow() {
        try {
            setCancelable(true);
            setCanceledOnTouchOutside(false);
            DisplayMetrics metrics = new DisplayMetrics();
            Window window = getWindow();
            window.getWindowManager()
                    .getDefaultDisplay().getMetrics(metrics);
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Any click other than close, cancel or save is ignored.
        if (id == R.id.img_finish || id == R.id.tx_qu_xiao) {
            close();
        } else if (id == R.id.tx_bao_cun) {
            if (listener != null) {
                listener.onViewClick(view);
            }
        }
    }

    /**
     * AutoSize scales this dialog by screen width, and the 0 from getSizeInDp keeps its global
     * design size.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }
}
