/*
 * Base screen for the app's activities: onCreate inflates the subclass layout, binds its views
 * with ButterKnife, then calls getData and then getViewsClick, and onDestroy calls onDestroys
 * before the platform teardown. Subclasses call the shared helpers from those hooks: a centred
 * toast, dialog dimming with full-screen setup, two on-screen keypad handlers, a device serial
 * reader and two CircleDialog popups. Each popup keeps its dialog in a public field, so a second
 * call while it is visible is ignored and the click handlers can reach and dismiss it.
 */
package com.sm.smSellPad5.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.sm.smSellPad5.activity.adapter.Cls_Sel_Base_FirstAdapter;
import com.sm.smSellPad5.bean.base.BaseClsBean;
import com.sm.smSellPd.R;

import java.lang.reflect.Method;
import java.util.List;

import app.util.LogUtil;
import butterknife.ButterKnife;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 页面基类: 加载布局, 绑定视图, 再调用 getData / getViewsClick
 */
public abstract class BaseActivity extends AppCompatActivity implements CustomAdapt {

    public abstract int getLayoutId();

    public abstract void getData();

    public abstract void getViewsClick();

    /** 页面销毁时调用 */
    public void onDestroys() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up views in it. As
        // a result, getData and getViewsClick both run with the views already bound.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        getData();
        getViewsClick();
    }

    @Override
    protected void onDestroy() {
        // Subclass cleanup runs first, while the activity is still intact.
        onDestroys();
        super.onDestroy();
    }

    public void showTostView(String msg) {
        try {
            // Concatenating with "" turns a null message into the text "null" instead of failing.
            // Any exception from building or showing the toast is logged, not thrown.
            Toast toast = Toast.makeText(this, msg + "", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception e) {
            LogUtil.log("报错了:" + e.toString());
        }
    }

    /**
     * 设置弹窗背景变暗并全屏显示
     */
    public void bjDloag(final BaseCircleDialog baseCircleDialog) {
        try {
            // Dims the area behind the dialog to half and hides the status and navigation bars.
            // Immersive-sticky lets the bars come back only briefly on a swipe. Any failure, for
            // example a dialog without a window yet, is swallowed, and the dialog then shows
            // without these settings.
            Window window = baseCircleDialog.getDialog().getWindow();
            window.setDimAmount(0.5f);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } catch (Exception e) {
        }
    }

    /**
     * 软键盘按键输入到输入框: 数字插入光标处, "退格" 删除光标前一位, "清除"/"清空" 清空, "." 只输入一次
     */
    public void keyBoardSet(EditText ed, String key) {
        // getSelectionStart is -1 when the field has no cursor, so clamping to 0 makes keys insert
        // at the start. Example: with text "12" and the cursor at 2, "退格" deletes index 1 and
        // leaves "1".
        int at = Math.max(ed.getSelectionStart(), 0);
        switch (key) {
            case "退格":
                if (at > 0) {
                    ed.getText().delete(at - 1, at);
                }
                break;
            case "清除":
            case "清空":
                ed.setText("");
                break;
            case ".":
                if (!ed.getText().toString().contains(".")) {
                    // A point is refused if the text already holds one anywhere. On empty text
                    // "0." is inserted instead, so the value never starts with a bare point.
                    ed.getText().insert(at, ed.getText().length() == 0 ? "0." : ".");
                }
                break;
            default:
                // Only all-digit keys such as "7" or "00" are inserted at the cursor. Any other
                // label falls through and is ignored.
                if (key.matches("\\d+")) {
                    ed.getText().insert(at, key);
                }
                break;
        }
    }

    /** 输入框获取焦点时不弹出系统键盘 */
    public void disableKeyBoardShowHideInput(EditText editText) {
        editText.setShowSoftInputOnFocus(false);
    }

    /** 设备序列号, 读不到时为空 */
    public String querySn() {
        try {
            // SystemProperties is a hidden platform class, so its static get is reached by
            // reflection with a null receiver. Any lookup or invoke failure returns "".
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            String sn = (String) get.invoke(null, "ro.serialno");
            return TextUtils.isEmpty(sn) ? "" : sn;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Holds the password prompt while it is open. gGmmDialog returns early while it is visible,
     * and the close handler sets it back to null.
     */
    public BaseCircleDialog gmmDialog;

    /**
     * 默认密码(手机号后四位)不能直接使用: 提示先修改密码, 关闭后留在当前页
     */
    public void gGmmDialog() {
        if (gmmDialog != null && gmmDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_tost_edit, view -> {
            bjDloag(gmmDialog);
            ((TextView) view.findViewById(R.id.ed_tx_tost)).setText(getString(R.string.base_gmm_ts));
            // All three buttons share this one handler, which dismisses the prompt and clears the
            // field.
            View.OnClickListener close = v -> {
                gmmDialog.dialogDismiss();
                gmmDialog = null;
            };
            view.findViewById(R.id.img_finish).setOnClickListener(close);
            view.findViewById(R.id.tx_vip_jc_quxiao).setOnClickListener(close);
            view.findViewById(R.id.tx_que_ren).setOnClickListener(close);
        });
        gmmDialog = builder.show(getSupportFragmentManager());
    }

    public void startAcitvity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    // ---- keypads and pickers shared by the screens built on this class (member screens) ----

    /** 小键盘输入到文本: 数字/"00"/"." 追加, "清除"/"清空" 清空, "退格" 删除末位 */
    public void keyBoardSetWu(TextView view, String keyCode) {
        // Unlike keyBoardSet, this ignores the cursor, always edits the end of the text and does
        // not look for an existing point. Example: "12.5" with "退格" gives "12.", and "1" with "退格"
        // gives "".
        String text = view.getText().toString();
        if ("清除".equals(keyCode) || "清空".equals(keyCode)) {
            view.setText("");
        } else if ("退格".equals(keyCode)) {
            view.setText(text.length() <= 1 ? "" : text.substring(0, text.length() - 1));
        } else if (keyCode.matches("[0-9]+|\\.")) {
            view.setText(text + keyCode);
        }
    }

    /** 输入框获取焦点, 不弹系统键盘 */
    public void disableShowInput(EditText editText) {
        editText.setShowSoftInputOnFocus(false);
        editText.requestFocus();
    }

    public int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 11 dp at density 1.5 gives
        // 16.5 + 0.5 = 17 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Holds the category picker while it is open, so a repeated call returns early while it is
     * visible.
     */
    public BaseCircleDialog clsSelectDialog;

    /** 三级分类选择: 点名称选中该级并关闭, 点其余部分展开/收起下级 */
    public void selClsDloagShow(final List<BaseClsBean> clsList, final TextView txClsId, final TextView txClsName) {
        if (clsSelectDialog != null && clsSelectDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_sel_cls, view -> {
            bjDloag(clsSelectDialog);
            view.findViewById(R.id.img_finish).setOnClickListener(v -> clsSelectDialog.dialogDismiss());
            RecyclerView recycler = view.findViewById(R.id.rec_cls_sel);
            recycler.setLayoutManager(new LinearLayoutManager(this));
            Cls_Sel_Base_FirstAdapter adapter = new Cls_Sel_Base_FirstAdapter(this);
            // The expand toggles below change selVisb on the caller's clsList beans directly, so
            // that state stays on those beans after the picker closes.
            adapter.setNewData(clsList);
            recycler.setAdapter(adapter);
            adapter.setOnClsItemClickListener(new Cls_Sel_Base_FirstAdapter.OnClsItemClickListener() {
                // Every name click at any level ends here: it writes the chosen id and name into
                // the two caller views and closes the picker.
                private void pick(String id, String name) {
                    txClsId.setText(id);
                    txClsName.setText(name);
                    clsSelectDialog.dialogDismiss();
                }

                @Override
                public void onOneChildClick(int one) {
                    // Flips the first-level node open or closed, then redraws the whole list so
                    // the change shows.
                    clsList.get(one).selVisb = !clsList.get(one).selVisb;
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onOneEditClick(int one, String id, String name) {
                    pick(id, name);
                }

                @Override
                public void onTwoChildClick(int one, int two) {
                    clsList.get(one).clsDataBeans.get(two).selVisb = !clsList.get(one).clsDataBeans.get(two).selVisb;
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onTwoEditClick(int one, int two, String id, String name) {
                    pick(id, name);
                }

                @Override
                public void onThreeChildClick(int one, int two, int three) {
                }

                @Override
                public void onThreeEditClick(int one, int two, int three, String id, String name) {
                    pick(id, name);
                }
            });
        });
        clsSelectDialog = builder.show(getSupportFragmentManager());
    }
}
