/*
 * Settings dialog for the login page. It shows the merchant phone, store id and POS number
 * prefilled from saved preferences, along with the installed version. The constructor also starts
 * a server query for the newest install package. The result fills newVerText and is kept in
 * fileApkBody for the version-detail and update actions. Every clickable control forwards to one
 * OnViewClickListener, and the caller reads the edit fields through the getters to save or use
 * them.
 */
package settingdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sm.smSellPad5.activity.login.LoginNewActivity;
import com.sm.smSellPad5.bean.bodyBean.FileApkBodyBean;
import com.sm.smSellPad5.bean.postBean.GetVersionBean;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPd.R;

import app.util.LogUtil;
import app.util.PrefsUtil;

/**
 * 登录页的服务器/商户设置弹窗
 */
public class LoginKeyboardDialog extends Dialog implements View.OnClickListener {

    /**
     * Passed to the network call as its activity argument.
     */
    public final LoginNewActivity activity;
    /**
     * Stays null until the version query succeeds, and keeps the last successful reply after that.
     */
    public FileApkBodyBean fileApkBody; //查询最新版本返回信息

    public EditText phoneEdit;  //商户手机号
    public EditText mallIdEdit; //门店编码
    public EditText posIdEdit;  //收银机号
    public TextView newVerText; //最新版本

    public OnViewClickListener onViewClickListener;

    /**
     * 所有可点击的控件，点击都交给 OnViewClickListener
     */
    private static final int[] CLICK_VIEWS = {
            R.id.image_finish, R.id.tx_bv_sz, R.id.txCsh, R.id.tx_xiang_qing, R.id.tx_update_app};

    public LoginKeyboardDialog(Context context, LoginNewActivity activity) {
        super(context);
        this.activity = activity;
        // The title must be turned off before setContentView, because Android rejects window
        // feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dloag_setting);
        // Outside taps do not close the dialog, but Back still can.
        setCanceledOnTouchOutside(false);

        phoneEdit = findViewById(R.id.ed_sh_phone);
        mallIdEdit = findViewById(R.id.ed_mall_id);
        posIdEdit = findViewById(R.id.ed_pos_id);
        newVerText = findViewById(R.id.tx_zx_bb);
        TextView softVerText = findViewById(R.id.tx_dq_bb);
        softVerText.setText(context.getString(R.string.soft_ver));

        // Each field defaults to an empty string when nothing has been saved yet.
        phoneEdit.setText(PrefsUtil.getString("user_phone", ""));
        mallIdEdit.setText(PrefsUtil.getString("mall_id", ""));
        posIdEdit.setText(PrefsUtil.getString("pos_id", ""));

        for (int id : CLICK_VIEWS) {
            findViewById(id).setOnClickListener(this);
        }
        // The query starts before the caller can set a listener or show the dialog, and its reply
        // arrives later through the callback.
        loadFileApk();
    }

    /**
     * 查询最新的安装包信息，版本详情和更新软件都用它
     */
    public final void loadFileApk() {
        try {
            GetVersionBean getVersionBody = new GetVersionBean();
            // Asks for the file named by the up_app string, using oper "GET".
            getVersionBody.file_name = getContext().getString(R.string.up_app);
            getVersionBody.oper = "GET";
            Gson gson = new Gson();
            RetrofitUtils.setPostSmSellQuery("http://203.0.113.10:5837/api/smSellApi/", "GET_MAIN_SRV_FILE_URL", gson.toJson(getVersionBody), activity, false, new RetrofitUtils.onSussceeOrError() {
                @Override
                public void Success(String json) {
                    try {
                        fileApkBody = gson.fromJson(json, FileApkBodyBean.class);
                        // An empty or missing file_info leaves newVerText unchanged, and a reply
                        // that cannot be parsed is only logged.
                        if (fileApkBody.file_info != null && fileApkBody.file_info.size() > 0) {
                            // Only the first entry is shown, and the concatenation with "" turns
                            // ver into text.
                            newVerText.setText("" + fileApkBody.file_info.get(0).ver);
                        }
                    } catch (Exception e) {
                        LogUtil.error("错误:" + e);
                    }
                }

                @Override
                public void Error(String msg) {
                }

                @Override
                public void ErrorNoNetWork(String msg) {
                }
            });
        } catch (Exception e) {
            LogUtil.error("错误:" + e);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks before a listener is set do nothing, including the close icon, which this dialog
        // does not handle itself.
        if (onViewClickListener != null) {
            onViewClickListener.onViewClick(view);
        }
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * May return null if the version query has not succeeded yet, so callers must check before
     * reading file_info.
     */
    public FileApkBodyBean getFileApkBody() {
        return fileApkBody;
    }

    public EditText getPhoneEdit() {
        return phoneEdit;
    }

    public EditText getMallIdEdit() {
        return mallIdEdit;
    }

    public EditText getPosIdEdit() {
        return posIdEdit;
    }

    public void closeDialog() {
        dismiss();
    }
}
