/*
 * Edits voice broadcast settings stored through PrefsUtil: three checkboxes and one of six
 * broadcast styles. onCreate runs configureWindow and then initViews, which inflates the layout,
 * fills the widgets from stored keys and wires the TTS and selected-item checkboxes so that
 * checking one clears the other. onClick closes through release on the close or cancel views; on
 * save it writes the three flags and the chosen style text, then passes the click to callback.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sm.smSellPd.R;

import settingdialog.OnViewClickListener;

import me.jessyan.autosize.internal.CustomAdapt;

import app.util.PrefsUtil;

public class BroadcastSettingDialog extends Dialog implements CustomAdapt, View.OnClickListener {

    public Context context;
    /**
     * Only the save view reaches it; close and cancel go to release instead.
     */
    public OnViewClickListener callback;

    public View rootView;

    public ImageView finishImage;

    //优化播报
    public CheckBox yybbCheckBox;          //优化播报
    //选重商品播报
    public CheckBox xzSpCheckBox;

    public CheckBox ttsCheckBox;       //启用语音TTS

    public RadioButton bbSpNameRadio;
    public RadioButton bbSpPriceRadio;
    public RadioButton bbSpPmPriceRadio;
    public RadioButton bbJzSpPmNameRadio;      //计重商品名称
    public RadioButton bbJzSpPriceRadio;       //计重商品金额
    public RadioButton bbJzPmPriceRadio;       //计重品名金额

    public TextView cancelText;
    public TextView saveText;

    public BroadcastSettingDialog(Context context, Activity mActivity) {
        super(context);
        this.context = context;
    }

    /**
     * Close and cancel call this: it cancels the dialog when showing, clears rootView and context
     * and swallows any exception; initViews inflates with context, so this instance is not meant
     * to be built again.
     */
    public void release() {
        try {
            //取消
            if (this.isShowing()) {
                this.cancel();
            }

            rootView = null;
            context = null;
        } catch (Exception e) {

        }
    }


    /**
     * One try covers all setup, so a failure part-way leaves later fields null with no report;
     * yybbCheckBox gets no click listener and is only read at save.
     */
    public final void initViews() {
        try {

            //载入窗口
            rootView = View.inflate(context, R.layout.dloag_new_broadcast_setting, null);
            this.setContentView(rootView);//绑定到窗口

            //获取控件
            TextView tex1_title = rootView.findViewById(R.id.tex1_title);
            finishImage = rootView.findViewById(R.id.img_finish);

            rootView.findViewById(R.id.view1);

            //优化播报
            yybbCheckBox = rootView.findViewById(R.id.tx_yybb);

            //选重商品播报
            xzSpCheckBox = rootView.findViewById(R.id.tx_xz_sp_tc_bb);
            LinearLayout lin1 = rootView.findViewById(R.id.lin1);

            //启用语音TTS
            ttsCheckBox = rootView.findViewById(R.id.tx_qy_yy_tts);
            LinearLayout lin2 = rootView.findViewById(R.id.lin2);

            //播报商品样式
            bbSpNameRadio  = rootView.findViewById(R.id.rad_bb_sp_mc);
            bbSpPriceRadio  = rootView.findViewById(R.id.rad_bb_sp_je);
            bbSpPmPriceRadio  = rootView.findViewById(R.id.rad_bb_sp_pm_je);
            bbJzSpPmNameRadio  = rootView.findViewById(R.id.rad_bb_jz_sp_pm_mc);
            bbJzSpPriceRadio  = rootView.findViewById(R.id.rad_bb_jz_sp_je);
            bbJzPmPriceRadio  = rootView.findViewById(R.id.rad_bb_jz_pm_je);
            RadioGroup radio = rootView.findViewById(R.id.rad_group);

            ImageView tips = rootView.findViewById(R.id.imageView3);
            cancelText = rootView.findViewById(R.id.tx_qu_xiao);
            saveText = rootView.findViewById(R.id.tx_bao_cun);
            LinearLayout linearLayout4 = rootView.findViewById(R.id.linearLayout4);


            //注册事件
            finishImage.setOnClickListener(this);

            xzSpCheckBox.setOnClickListener(this);

            ttsCheckBox.setOnClickListener(this);

            cancelText.setOnClickListener(this);
            saveText.setOnClickListener(this);


            //================================数据变量配置========================//

            /* 普通商品变量 */

            yybbCheckBox.setChecked(PrefsUtil.getBoolean("yy_bb_sk_je_setting", false));      //是否开启优化播报

            ttsCheckBox.setChecked(PrefsUtil.getBoolean("init_tts_qd",false));          //是否开启语言TTS

            // Both checkboxes are filled from storage before their listeners exist, so two stored
            // true values load as both checked; the exclusion only acts on later changes.
            xzSpCheckBox.setChecked(PrefsUtil.getBoolean("init_tts_qd_xz_sp",false));   //选重商品播报

            //设置TTS播报状态
            ttsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // 选中时取消互斥的选项
                    if (isChecked) {
                        // Unchecking the other box fires its listener with false, which does
                        // nothing, so the two listeners never loop; unchecking either box leaves
                        // both off, which is allowed.
                        xzSpCheckBox.setChecked(false);
                    }
                }
            });
            // TTS + 选中商品：互斥选择
            xzSpCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // 选中时取消互斥的选项
                    if (isChecked) {
                        // Mirror of the TTS listener, so once the user checks either box the other
                        // one is cleared.
                        ttsCheckBox.setChecked(false);
                    }
                }
            });


            //播报样式，未知值时不选中任何项
            String broadcastStyle = PrefsUtil.getString("tts_bf_pro_total_price", "播报商品名称");
            // The stored value is the style text itself; a value matching none of the six cases
            // leaves every radio unchecked, and save then falls back to 播报商品名称.
            switch (broadcastStyle) {
                case "播报商品名称":
                    bbSpNameRadio.setChecked(true);
                    break;
                case "播报商品金额": // 单品播报
                    bbSpPriceRadio.setChecked(true);
                    break;
                case "播报品名金额": // 单品播报
                    bbSpPmPriceRadio.setChecked(true);
                    break;
                case "播报计重商品名称": // 计重播报
                    bbJzSpPmNameRadio.setChecked(true);
                    break;
                case "播报计重商品金额": // 计重播报
                    bbJzSpPriceRadio.setChecked(true);
                    break;
                case "播报计重品名金额": // 计重播报
                    bbJzPmPriceRadio.setChecked(true);
                    break;
                default:
                    break;
            }



        } catch (Exception exception) {

        }
    }


    public void setCallback(OnViewClickListener onViewClickListener) {

        callback = onViewClickListener;
    }


    /**
     * 配置
     */
    public final void configureWindow() {
        // Called first in onCreate; the back key cancels the dialog but outside taps do not, and
        // any failure is swallowed.
        try {
            //初始化窗口
            this.setCancelable(true);                                     //可取消
            this.setCanceledOnTouchOutside(false);                        //点击外部不取消弹窗

            DisplayMetrics d = new DisplayMetrics();
            getWindow().getWindowManager().getDefaultDisplay().getMetrics(d);      //获取屏幕尺寸

            WindowManager.LayoutParams p = getWindow().getAttributes();       //获取对话框当前的参数值
            p.gravity = Gravity.CENTER;                     //居中对齐
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT;     //高度wrap
            p.width = ViewGroup.LayoutParams.WRAP_CONTENT;      //宽度wrap
        } catch (Exception ex) {

        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {

        // The checkbox clicks registered in initViews land in default and do nothing here; their
        // state is saved only through the save view.
        switch (v.getId()) {

            // Close and cancel store nothing and skip callback; release cancels and drops
            // references, so edits made while the dialog was open are lost.
            case R.id.img_finish:
            case R.id.tx_qu_xiao:
                //取消关闭
                this.release();
                break;

            case R.id.tx_bao_cun:
                //-------------------------------------------变量数据记录存储-------------------------------------------------//
                PrefsUtil.putBoolean("yy_bb_sk_je_setting", yybbCheckBox.isChecked());      //优化播报
                // Flags are written as currently checked, so a TTS and selected-item pair that
                // loaded as both true is written back unchanged unless the user touched either.
                PrefsUtil.putBoolean("init_tts_qd", ttsCheckBox.isChecked());       //是否开启语言播报
                PrefsUtil.putBoolean("init_tts_qd_xz_sp",xzSpCheckBox.isChecked());     //选重商品进行播报


                //TTS 播报设置
                String broadcastStyle="播报商品名称";
                // Starts from the name style for when no radio is checked; the first checked radio
                // in this order wins, so if several are checked the earlier one is stored.
                if(bbSpNameRadio.isChecked()){
                    broadcastStyle="播报商品名称";
                }else if(bbSpPriceRadio.isChecked()){
                    broadcastStyle="播报商品金额";
                }else if(bbSpPmPriceRadio.isChecked()){
                    broadcastStyle="播报品名金额";
                }else if(bbJzSpPmNameRadio.isChecked()){
                    broadcastStyle="播报计重商品名称";
                }else if(bbJzSpPriceRadio.isChecked()){
                    broadcastStyle="播报计重商品金额";
                }else if(bbJzPmPriceRadio.isChecked()){
                    broadcastStyle="播报计重品名金额";
                }
                // Written before callback, so the caller sees the new style; callback must be set
                // through setCallback before save is clicked.
                PrefsUtil.putString("tts_bf_pro_total_price",broadcastStyle + "");     //播报样式

                //点击事件返回结果
                callback.onViewClick(v);
                break;
            default:
                break;
        }
    }

    /**
     * Static accessors for the two mutually exclusive checkboxes of a given dialog; they return
     * null until that dialog's initViews has run.
     */
    public static CheckBox getXzSpCheckBox(BroadcastSettingDialog broadcastSettingDialog){
        return broadcastSettingDialog.xzSpCheckBox;
    }

    public static CheckBox getTtsCheckBox(BroadcastSettingDialog broadcastSettingDialog){
        return broadcastSettingDialog.ttsCheckBox;
    }

    /**
     * 窗口入口
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureWindow();                     //窗口配置
        initViews();                           //窗口业务配置
    }

    /**
     * 自适应宽度
     *
     */
    @Override
    public boolean isBaseOnWidth() {

        // Tells AndroidAutoSize to scale this dialog by screen width.
        return true;
    }

    @Override
    public float getSizeInDp() {

        return 0;
    }

}
