/*
 * A settings dialog for rounding off small change: it offers three single-choice groups and one
 * checkbox, filled from PrefsUtil when the dialog is created and written back when Save is tapped.
 * onCreate runs configureWindow and then setupContent, which inflates the layout, keeps the radios
 * and buttons in fields, routes their clicks to onClick and checks the options that match the
 * stored values. In onClick, the close icon and Cancel dismiss the dialog. Save turns the checked
 * radios into strings, stores them under four keys and then calls the listener. Both loading and
 * saving match the stored values by the exact Chinese label text.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sm.smSellPd.R;

import settingdialog.OnViewClickListener;

import me.jessyan.autosize.internal.CustomAdapt;

import app.util.PrefsUtil;

/**
 * 抹零设置弹窗类
 */
public class ZeroEraseSettingDialog extends Dialog implements CustomAdapt, View.OnClickListener {
    // 上下文对象，用于加载界面、资源等
    public Context context;
    // 弹窗的根视图（通过 View.inflate 加载的布局）
    public View rootView;
    
    // 标题栏相关控件
    public ImageView finishImage;  // 关闭弹窗按钮（右上角叉号）
    
    // 抹零选项相关控件
    public RadioButton noEraseRadio;       // 不抹零选项按钮
    public RadioButton eraseToJiaoRadio;   // 抹零到角选项按钮
    public RadioButton eraseToYuanRadio;   // 抹零到元选项按钮
    
    // 尾数处理相关控件
    public RadioButton noHandleRadio;      // 不处理选项按钮
    public RadioButton roundHalfUpRadio;   // 四舍五入选项按钮
    public RadioButton truncateRadio;      // 舍零取整选项按钮
    
    // 残零处理相关控件
    public RadioButton onlySettleRadio;    // 仅结账执行选项按钮
    public RadioButton onlySaleRadio;      // 仅销售执行选项按钮
    public RadioButton saleAndSettleRadio; // 销售结账执行选项按钮
    /**
     * Holds a separate on/off setting stored as a boolean under "kj_sk_ml_cl", independent of the
     * three radio groups.
     */
    public CheckBox mlClearCheck;
    
    // 底部操作按钮
    public TextView cancelButton;  // 取消按钮
    public TextView saveButton;    // 保存按钮
    
    // 事件监听器，用于处理点击事件
    public OnViewClickListener listener;

    // 构造方法，保存上下文
    public ZeroEraseSettingDialog(Context context, Activity activity) {
        super(context);
        this.context = context;  // 保存上下文引用
    }

    // 取消弹窗的方法
    public void dismissDialog() {
        // cancel() is called only while the dialog is showing, but the references below are
        // cleared in either case.
        try {
            if (isShowing()) {  // 检查弹窗是否正在显示
                this.cancel();  // 取消弹窗
            }
            // 清理资源引用，防止内存泄漏
            rootView = null;
            context = null;
        } catch (Exception ignored) {
            // 捕获可能的异常，防止因异常导致的问题
        }
    }

    // 初始化弹窗内容布局
    public final void setupContent() {
        try {
            // 加载弹窗布局
            rootView = View.inflate(context, R.layout.dloag_new_cease_zero_setting, null);
            setContentView(rootView);  // 设置为弹窗内容
            
            // 初始化标题栏控件
            TextView titleText = rootView.findViewById(R.id.tex1_title);
            finishImage = rootView.findViewById(R.id.img_finish);
            View titleDivider = rootView.findViewById(R.id.view1);
            
            // 初始化抹零设置相关控件
            LinearLayout eraseContainer = rootView.findViewById(R.id.lin1);
            noEraseRadio = rootView.findViewById(R.id.rad_bml);
            eraseToJiaoRadio = rootView.findViewById(R.id.rad_ml_dj);
            eraseToYuanRadio = rootView.findViewById(R.id.rad_ml_dy);
            RadioGroup eraseRadioGroup = rootView.findViewById(R.id.rad_group);
            View eraseDivider = rootView.findViewById(R.id.view2);
            
            // 初始化尾数处理相关控件
            TextView tailHandleTitle = rootView.findViewById(R.id.tex3);
            noHandleRadio = rootView.findViewById(R.id.rad_bcl);
            roundHalfUpRadio = rootView.findViewById(R.id.rad_ss_wr);
            truncateRadio = rootView.findViewById(R.id.rad_sl_qz);
            RadioGroup tailRadioGroup = rootView.findViewById(R.id.rad_group1);
            View tailDivider = rootView.findViewById(R.id.view3);
            
            // 初始化残零处理相关控件
            TextView remainHandleTitle = rootView.findViewById(R.id.tex4);
            onlySettleRadio = rootView.findViewById(R.id.rad_jjz_zx);
            onlySaleRadio = rootView.findViewById(R.id.rad_jxs_zx);
            saleAndSettleRadio = rootView.findViewById(R.id.rad_xs_jz_zx);
            RadioGroup remainRadioGroup = rootView.findViewById(R.id.rad_group2);
            View remainDivider = rootView.findViewById(R.id.view4);
            
            // 初始化底部按钮
            cancelButton = rootView.findViewById(R.id.tx_qu_xiao);
            saveButton = rootView.findViewById(R.id.tx_bao_cun);
            // Of the views looked up here, only those stored in fields are used later; the locals
            // are not read again.
            LinearLayout linearLayout4 = rootView.findViewById(R.id.linearLayout4);
            mlClearCheck = rootView.findViewById(R.id.tx_kj_sk_zx_ml);

            // 设置关闭按钮点击事件
            finishImage.setOnClickListener(this);

            // 设置取消按钮点击事件
            cancelButton.setOnClickListener(this);

            // 设置保存按钮点击事件
            saveButton.setOnClickListener(this);

            // 根据已保存的设置勾选对应选项
            String  ml_setting = PrefsUtil.getString("ml_setting", "不抹零"); // 不抹零；抹零到角；抹零到元
            switch (ml_setting) {
                case "不抹零":
                    noEraseRadio.setChecked(true);
                    break;
                case "抹零到角":
                    eraseToJiaoRadio.setChecked(true);
                    break;
                case "抹零到元":
                    eraseToYuanRadio.setChecked(true);
                    break;
            }
            // Same pattern as above: "不处理" is the default and selects noHandleRadio.
            String  ws_cl_setting = PrefsUtil.getString("ws_cl_setting", "不处理"); // 不处理；四舍五入；舍零取整
            switch (ws_cl_setting) {
                case "不处理":
                    noHandleRadio.setChecked(true);
                    break;
                case "四舍五入":
                    roundHalfUpRadio.setChecked(true);
                    break;
                case "舍零取整":
                    truncateRadio.setChecked(true);
                    break;
            }
            // The default "仅结账执行" selects onlySettleRadio. The checkbox on the next line is read
            // separately, with false when the key is absent.
            String  ws_ml_setting = PrefsUtil.getString("ws_ml_setting", "仅结账执行"); // 仅结账执行；仅销售执行；销售结账执行
            mlClearCheck.setChecked(PrefsUtil.getBoolean("kj_sk_ml_cl",false));
            switch (ws_ml_setting) {
                case "仅结账执行":
                    onlySettleRadio.setChecked(true);
                    break;
                case "仅销售执行":
                    onlySaleRadio.setChecked(true);
                    break;
                case "销售结账执行":
                    saleAndSettleRadio.setChecked(true);
                    break;
            }

        } catch (Exception ignored) {
            // 捕获可能的异常，防止因异常导致的问题
        }
    }

    // 设置事件监听器的方法
    public void setListener(OnViewClickListener listener) {
        // The listener is called only after all four preferences have been written in onClick, so
        // it can read the new values.
        this.listener = listener;
    }

    // 配置弹窗窗口属性的方法
    public final void configureWindow() {
        try {
            // The back key can close the dialog, but a touch outside it cannot, so only the
            // buttons and back key end it.
            setCancelable(true);  // 设置可以通过返回键取消
            setCanceledOnTouchOutside(false);  // 设置点击外部不能取消弹窗

            // 获取屏幕尺寸信息
            DisplayMetrics dm = new DisplayMetrics();
            this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);

            // 获取并设置弹窗窗口参数
            WindowManager.LayoutParams p = this.getWindow().getAttributes();
            p.gravity = Gravity.CENTER;  // 设置弹窗居中显示
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;  // 高度自适应内容
            p.width = WindowManager.LayoutParams.WRAP_CONTENT;

        } catch (Exception ignored) {
            // 捕获可能的异常，防止因异常导致的问题
        }
    }

    // 处理点击事件的方法
    @Override
    public void onClick(View v) {
        int id = v.getId();  // 获取被点击视图的ID
        // The close icon and the Cancel text take the same path. Neither saves anything, and the
        // listener is not called.
        if (id == R.id.tx_qu_xiao || id == R.id.img_finish) {
            // 取消按钮或关闭按钮点击事件
            dismissDialog();  // 关闭弹窗
        } else if (id == R.id.tx_bao_cun) {
            // 保存按钮点击事件
            try {

                // Each chain returns the label of the first checked radio in top-to-bottom order.
                // If none is checked, it falls back to the same label that is used as the default
                // on load. For example, with only eraseToYuanRadio checked, the result is "抹零到元".
                String  ml_setting = noEraseRadio.isChecked() ? "不抹零" : eraseToJiaoRadio.isChecked() ? "抹零到角" : eraseToYuanRadio.isChecked() ? "抹零到元" : "不抹零"; // 不抹零；抹零到角；抹零到元
                PrefsUtil.putString("ml_setting",ml_setting);
                String  ws_cl_setting = noHandleRadio.isChecked() ? "不处理" : roundHalfUpRadio.isChecked() ? "四舍五入" : truncateRadio.isChecked() ? "舍零取整" : "不处理"; // 不处理；四舍五入；舍零取整
                PrefsUtil.putString("ws_cl_setting",ws_cl_setting);
                // If none of the three radios is checked, the value falls back to "仅结账执行",
                // matching the default in setupContent.
                String  ws_ml_setting = onlySettleRadio.isChecked() ? "仅结账执行" : onlySaleRadio.isChecked() ? "仅销售执行" : saleAndSettleRadio.isChecked() ? "销售结账执行" : "仅结账执行"; // 仅结账执行；仅销售执行；销售结账执行
                PrefsUtil.putString("ws_ml_setting",ws_ml_setting);
                // The checkbox state is stored as a boolean alongside the three string settings.
                PrefsUtil.putBoolean("kj_sk_ml_cl",mlClearCheck.isChecked());

                // 通知监听器处理保存按钮点击事件
                listener.onViewClick(v);
            } catch (Exception e) {

            }


        }
    }

    // 弹窗创建时调用的方法
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window attributes are set first and then the content is inflated and bound. Both happen
        // once, when the dialog is first created.
        configureWindow();  // 配置窗口属性
        setupContent();     // 初始化界面内容
    }

    // 自适应尺寸相关方法
    @Override
    public boolean isBaseOnWidth() {
        // With AutoSize, true means the dialog's sizes are scaled to the screen width rather than
        // the height.
        return true;
    }

    @Override
    public float getSizeInDp() {
        // Returning 0 makes AutoSize use the design size declared for the whole app instead of a
        // value specific to this dialog.
        return 0;
    }
}
