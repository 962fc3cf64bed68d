/*
 * Dialog for choosing the customer's payment method. The three method buttons forward taps to one
 * OnViewClickListener, which tells them apart by view id. The close icon dismisses the dialog
 * directly.
 */
package paydialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sm.smSellPd.R;

import listener.OnViewClickListener;

/**
 * 选择顾客的支付方式 (微信/银联/支付宝), 之后人工核对支付单号.
 */
public class DataHelper extends Dialog implements View.OnClickListener {
    public TextView txAmount, txWx, txYl, txZfb;
    private OnViewClickListener listener;

    public DataHelper(Context context, Activity activity) {
        super(context);
        // Sets the owning activity, which getOwnerActivity then returns.
        setOwnerActivity(activity);
        setContentView(R.layout.dloag_pay_choice);
        txAmount = findViewById(R.id.tx_amount);
        txWx = findViewById(R.id.but_wx);
        txYl = findViewById(R.id.but_yl);
        txZfb = findViewById(R.id.but_zfb);
        txWx.setOnClickListener(this);
        txYl.setOnClickListener(this);
        txZfb.setOnClickListener(this);
        // Closing bypasses the listener, so the caller gets no callback when the dialog is closed
        // this way.
        findViewById(R.id.img_finish).setOnClickListener(v -> dismissDialog());
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Taps before a listener is set are ignored, and the dialog stays open.
        if (listener != null) {
            listener.onViewClick(v);
        }
    }

    public void dismissDialog() {
        dismiss();
    }
}
