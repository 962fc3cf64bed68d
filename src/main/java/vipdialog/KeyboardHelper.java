/*
 * Dialog for topping up or refunding a member's balance. The constructor inflates the layout and
 * keeps its views in public fields. It also wires the top-up/refund radio group, the close icon
 * and the memo's focus into czOrTk and inputMode. The caller routes the on-screen keypad's keys:
 * getFocusEdit picks the field that has focus, defaulting to the top-up amount. onKeyInput then
 * edits that field according to a mode, where 1 accepts any text and 0 accepts only digits and a
 * single dot.
 */
package vipdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sm.smSellPad5.view.key_word.KeyBoradNewVipJzView;
import com.sm.smSellPd.R;

/**
 * 会员余额充值/退款弹窗: 会员信息, 充值(czOrTk 0)/退款(czOrTk 1) 切换, 金额, 赠送金额, 备注, 打印小票,
 * 小键盘 (数字键写入当前输入框, 更多/现金/扫码 由调用方处理).
 */
public class KeyboardHelper extends Dialog {
    public TextView txVipInfo, txStopTime, txBalance, txPoints, txCoupons;
    public EditText edCzMoney, txZsMoney, edMemo;
    public CheckBox cbPrint;
    public KeyBoradNewVipJzView keyboard;
    /** 0 充值, 1 退款 */
    public int czOrTk = 0;
    /** 充值规则 ID, 没有规则时为空 */
    public String czRuleId = "";
    /** 0 金额输入 (数字和小数点), 1 文字输入 */
    public int inputMode = 0;

    public KeyboardHelper(Context context, Activity activity) {
        super(context);
        setOwnerActivity(activity);
        setContentView(R.layout.dloag_vip_ye_cz);
        txVipInfo = findViewById(R.id.tx_vip_info);
        txStopTime = findViewById(R.id.tx_stop_time);
        txBalance = findViewById(R.id.tx_vip_ye_price);
        txPoints = findViewById(R.id.tx_vip_jf);
        txCoupons = findViewById(R.id.tx_vip_kq_je);
        edCzMoney = findViewById(R.id.ed_cz_money);
        txZsMoney = findViewById(R.id.ed_zs_money);
        edMemo = findViewById(R.id.tx_ed_bz_xx);
        cbPrint = findViewById(R.id.ck_dy);
        keyboard = findViewById(R.id.key_borad_vip_jz);
        ((RadioGroup) findViewById(R.id.rad_group)).setOnCheckedChangeListener((group, checkedId) -> czOrTk = checkedId == R.id.rad_tk ? 1 : 0);
        findViewById(R.id.img_finish).setOnClickListener(v -> dismissDialog());
        // Only the memo switches to text mode; when it loses focus, amount input resumes.
        edMemo.setOnFocusChangeListener((v, hasFocus) -> inputMode = hasFocus ? 1 : 0);
    }

    /** 小键盘写入的输入框: 获得焦点的那个, 默认充值金额 */
    public EditText getFocusEdit() {
        if (txZsMoney.hasFocus()) {
            return txZsMoney;
        }
        if (edMemo.hasFocus()) {
            return edMemo;
        }
        return edCzMoney;
    }

    public void onKeyInput(EditText edit, String keyCode, int mode) {
        String text = edit.getText().toString();
        // Backspace drops the last character and does nothing on an empty field.
        if ("退格".equals(keyCode)) {
            edit.setText(text.isEmpty() ? "" : text.substring(0, text.length() - 1));
        } else if (mode == 1 || keyCode.matches("[0-9]+") || (".".equals(keyCode) && !text.contains("."))) {
            edit.setText(text + keyCode);
        }
        // Moves the cursor after the last character so the next key appends at the end.
        edit.setSelection(edit.getText().length());
    }

    public void dismissDialog() {
        dismiss();
    }
}
