/*
 * When a payment result is unknown, this dialog offers the cashier three choices, and each one
 * forwards the tapped view to one OnViewClickListener. The close icon dismisses the dialog
 * directly.
 */
package paydialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.sm.smSellPd.R;

import listener.OnViewClickListener;

/**
 * 支付结果未知时让收银员选择: 顾客未付款 / 顾客已付款 / 继续查询.
 */
public class PayOptionDialog extends Dialog implements View.OnClickListener {
    private OnViewClickListener listener;

    public PayOptionDialog(Context context, Activity activity) {
        super(context);
        setOwnerActivity(activity);
        setContentView(R.layout.dloag_pay_option);
        // The three choices share the listener, and the caller tells them apart by view id. The
        // dialog stays open until the caller calls dismissDialog.
        findViewById(R.id.tx_gk_wfk).setOnClickListener(this);
        findViewById(R.id.tx_gk_yfk).setOnClickListener(this);
        findViewById(R.id.tx_jx_cx).setOnClickListener(this);
        findViewById(R.id.img_finish).setOnClickListener(v -> dismissDialog());
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the choices are ignored and the dialog stays up.
        if (listener != null) {
            listener.onViewClick(v);
        }
    }

    public void dismissDialog() {
        dismiss();
    }
}
