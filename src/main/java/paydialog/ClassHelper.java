/*
 * Payment-progress dialog whose amount, status, message, countdown, loading and result views are
 * exposed as public fields for the payment flow to update. The cancel button and the close icon
 * both forward taps to one OnViewClickListener and do not dismiss the dialog themselves.
 */
package paydialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sm.smSellPd.R;

import listener.OnViewClickListener;

/**
 * 支付进度: 金额, 倒计时, 状态, 提示, 等待动画, 结果区, 取消/放弃等待按钮.
 */
public class ClassHelper extends Dialog implements View.OnClickListener {
    /**
     * Public so the caller can set texts and visibility directly while the payment runs.
     */
    public TextView txAmount, txStatus, txMessage, btnCancel;
    public View countdownView, loadingView, resultView;
    private OnViewClickListener listener;

    public ClassHelper(Context context) {
        super(context);
        setContentView(R.layout.dloag_pay_progress);
        txAmount = findViewById(R.id.tx_amount);
        countdownView = findViewById(R.id.tx_countdown);
        txStatus = findViewById(R.id.tx_status);
        txMessage = findViewById(R.id.tx_message);
        loadingView = findViewById(R.id.pb_loading);
        resultView = findViewById(R.id.lin_result);
        btnCancel = findViewById(R.id.but_qu_xiao);
        btnCancel.setOnClickListener(this);
        // Unlike the other payment dialogs, the close icon here goes to the listener, so the
        // caller decides whether to stop waiting before calling dismissDialog.
        findViewById(R.id.img_finish).setOnClickListener(this);
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, the cancel and close taps do nothing.
        if (listener != null) {
            listener.onViewClick(v);
        }
    }

    public void dismissDialog() {
        dismiss();
    }
}
