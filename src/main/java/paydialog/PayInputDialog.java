/*
 * Payment-code entry dialog that finds its amount, code field, keypad, backspace view and
 * pay-choice button and exposes them as public fields. Apart from the close icon, which dismisses
 * the dialog, it wires no handlers, so the caller attaches all listeners.
 */
package paydialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sm.smSellPd.R;

import com.sm.smSellPad5.view.KeyBoradView4;

/**
 * 扫码付款: 金额, 顾客付款码输入框, 小键盘, 退格, 选择支付方式 (人工核对).
 */
public class PayInputDialog extends Dialog {
    public TextView txAmount;
    public EditText edAuthCode;
    public KeyBoradView4 keyboard;
    /**
     * Both views are looked up only, so taps do nothing until the caller sets click listeners on
     * them.
     */
    public View btnPayChoice, backspaceView;

    public PayInputDialog(Context context, Activity activity) {
        super(context);
        setOwnerActivity(activity);
        setContentView(R.layout.dloag_pay_input);
        txAmount = findViewById(R.id.tx_amount);
        edAuthCode = findViewById(R.id.ed_auth_code);
        // The keypad needs its own KeyboardClickListener from the caller before any key, including
        // 确定, has an effect.
        keyboard = findViewById(R.id.key_borad_pay);
        btnPayChoice = findViewById(R.id.but_pay_choice);
        backspaceView = findViewById(R.id.key_tui_ge);
        findViewById(R.id.img_finish).setOnClickListener(v -> dismissDialog());
    }

    public void dismissDialog() {
        dismiss();
    }
}
