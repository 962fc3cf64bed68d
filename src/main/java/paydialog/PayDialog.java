/*
 * Manual payment-check dialog showing the amount, the pay way and an order-number field, with a
 * KeyBoradNewRghdView keypad exposed for the caller. The backspace view forwards to the
 * OnViewClickListener. The close icon dismisses the dialog itself.
 */
package paydialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sm.smSellPd.R;

import listener.OnViewClickListener;
import com.sm.smSellPad5.view.key_word.KeyBoradNewRghdView;

/**
 * 人工核对: 金额, 支付方式, 顾客支付单号 (扫描或键入), 小键盘 (确认/取消).
 */
public class PayDialog extends Dialog implements View.OnClickListener {
    public TextView txMoney, txPayWay, txTitle;
    public EditText edOrderId;
    public KeyBoradNewRghdView keyboard;
    private OnViewClickListener listener;

    public PayDialog(Context context, Activity activity) {
        super(context);
        setOwnerActivity(activity);
        setContentView(R.layout.dloag_pay_rghd);
        txMoney = findViewById(R.id.tx_amount);
        txPayWay = findViewById(R.id.tx_pay_way);
        txTitle = findViewById(R.id.tx_title);
        edOrderId = findViewById(R.id.ed_order_id);
        // This dialog does not attach a listener to the keypad, so the caller must call
        // setOnKeyBordClickListener to receive key text such as 确认.
        keyboard = findViewById(R.id.key_borad_rghd);
        // Backspace goes to the shared listener, so the caller edits edOrderId and must check for
        // this view's id.
        findViewById(R.id.key_tui_ge).setOnClickListener(this);
        // Closing this way sends no callback to the listener.
        findViewById(R.id.img_finish).setOnClickListener(v -> dismissDialog());
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onViewClick(v);
        }
    }

    public void dismissDialog() {
        dismiss();
    }
}
