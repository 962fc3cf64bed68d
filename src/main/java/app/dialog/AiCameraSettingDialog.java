/*
 * Shows the AI recognition camera settings, lets the user edit them, and stores them through
 * PrefsUtil when the save view is clicked. onCreate runs configureWindow and then initViews.
 * initViews inflates the layout, binds the widgets, fills them from stored keys and ends with
 * initCropView, which puts the stored crop frame into cropView and keeps each frame the view
 * reports in cropPoint. onClick passes close, cancel, camera ID and status clicks straight to
 * callback. Save first writes the checkbox, camera ID, mode, period and frame, the frame as JSON
 * under camera_view_point, and then passes the click on; listener hears each change of the
 * recognition checkbox, and release cancels a showing dialog and clears rootView and activity.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.shifang.cameralibrary.bean.SFCameraCropPoint;
import com.shifang.cameralibrary.bean.SFPoint;
import com.shifang.cameralibrary.camera.view.SFCameraPointCropView;
import com.shifang.recognition.bean.CropPoints;
import com.shifang.recognition.bean.SFPointF;
import com.sm.smSellPad5.bean.SfPointBorderBean;
import com.sm.smSellPd.R;

import settingdialog.OnViewClickListener;

import me.jessyan.autosize.internal.CustomAdapt;

import app.util.NumberUtils;
import app.util.PrefsUtil;

/**
 * Implements CustomAdapt so AndroidAutoSize can ask how to scale this dialog, and
 * View.OnClickListener so every view registered in initViews is routed through onClick.
 */
public class AiCameraSettingDialog extends Dialog implements CustomAdapt, View.OnClickListener {

    public Activity activity;
    /**
     * Gets every click that onClick handles; onClick itself never dismisses the dialog, so closing
     * after cancel or save is left to this callback.
     */
    public OnViewClickListener callback;


    public View rootView;

    //视图变量
    public ImageView finishImage;
    public CheckBox recordCheckBox;        //是否开启AI识别

    public TextView cameraIdText;               //摄像头ID

    public RadioButton rad30;
    public RadioButton rad20;
    public RadioButton rad10;

    public RadioButton stableRadio;
    public RadioButton monitorRadio;

    public TextView statusText;

    public ImageView aiImage;
    public SFCameraPointCropView cropView;
    public TextView cancelText;
    public TextView saveText;

    //AI识别开关变化回调
    public OnSaveListener listener;

    //摄像头相关
    public SFCameraCropPoint cropPoint;

    public AiCameraSettingDialog(Activity mActivity) {
        super(mActivity);
        activity = mActivity;
    }

    /**
     * Cancels only when the dialog is showing, then drops the view and activity references,
     * swallowing any exception; initViews inflates with activity and reads strings from it, so
     * call this after the last use of this instance.
     */
    public void release() {
        try {
            //取消
            if (this.isShowing()) {
                this.cancel();
            }

            rootView = null;
            activity = null;
        } catch (Exception e) {

        }
    }


    /**
     * All setup runs inside one try, so an exception part-way, for example from a null returned by
     * findViewById, stops silently at that point and leaves the later fields unset; widgets are
     * filled from storage before the checkbox listener is attached.
     */
    public final void initViews() {
        try {

            //载入窗口
            rootView = View.inflate(activity, R.layout.dloag_new_ai_setting, null);
            this.setContentView(rootView);//绑定到窗口

            //获取控件
            TextView tex1_title = rootView.findViewById(R.id.tex1_title);
            finishImage = rootView.findViewById(R.id.img_finish);
            rootView.findViewById(R.id.view1);
            recordCheckBox = rootView.findViewById(R.id.ck_kq_ai_sb);   //是否开启AI识别
            TextView tex3 = rootView.findViewById(R.id.tex3);
            cameraIdText = rootView.findViewById(R.id.tx_sxt_id);        //摄像头ID

            TextView tex4 = rootView.findViewById(R.id.tex4);
            rad30 = rootView.findViewById(R.id.rad_sb_cf_30);
            rad20 = rootView.findViewById(R.id.rad_sb_cf_20);
            rad10 = rootView.findViewById(R.id.rad_sb_cf_10);
            RadioGroup radGroup1 = rootView.findViewById(R.id.rad_group1);

            TextView tex5 = rootView.findViewById(R.id.tex5);
            stableRadio = rootView.findViewById(R.id.rad_wd);
            monitorRadio = rootView.findViewById(R.id.rad_jk);
            RadioGroup radGroup2 = rootView.findViewById(R.id.rad_group2);

            statusText = rootView.findViewById(R.id.tx_qc_ai_sb_sj);     //清除识别数据

            aiImage = rootView.findViewById(R.id.img_ai_tx);
            cropView = rootView.findViewById(R.id.ar_civ_view);
            FrameLayout flCamera = rootView.findViewById(R.id.fl_camera);        //摄像头视图
            cancelText = rootView.findViewById(R.id.tx_qu_xiao);
            saveText = rootView.findViewById(R.id.tx_bao_cun);
            LinearLayout linearLayout4 = rootView.findViewById(R.id.linearLayout4);


            //注册事件
            finishImage.setOnClickListener(this);
            recordCheckBox.setOnClickListener(this);        //是否开启AI识别
            cameraIdText.setOnClickListener(this);          //摄像头ID

            statusText.setOnClickListener(this);            //清除识别数据
            cancelText.setOnClickListener(this);
            saveText.setOnClickListener(this);



            //==========================================数据变量配置=========================================================//

            /* 变量读取 */
            cameraIdText.setText(PrefsUtil.getString("camera_id_setting", "0"));              //摄像头ID
            recordCheckBox.setChecked(PrefsUtil.getBoolean("ai_sb_kq_setting", false));         //是否开启AI识别


            // Keyed by ai_sb_cf with default 30; only 30, 20 and 10 select a radio, so a stored 15
            // leaves all three unchecked, save then writes nothing for this key, and 15 survives.
            int savedSeconds = PrefsUtil.getInt("ai_sb_cf", 30);
            switch (savedSeconds) {
                case 30:
                    rad30.setChecked(true);
                    break;
                case 20:
                    rad20.setChecked(true);
                    break;
                case 10:
                    rad10.setChecked(true);
                    break;
            }

            // Stable is chosen only when the stored text equals 稳定 exactly and any other text
            // selects monitor; if the base_wd resource text differs from 稳定, a first open with
            // nothing stored therefore selects monitor.
            String mode = PrefsUtil.getString("ai_sb_sd", activity.getString(R.string.base_wd));
            if (mode.equals("稳定")) {
                stableRadio.setChecked(true);
            } else {
                monitorRadio.setChecked(true);
            }

            // Attached after setChecked above, so filling the box from storage does not notify
            // listener; only later changes, by the user or by code, do.
            recordCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (listener != null) listener.onCheckedChanged(recordCheckBox);
                }
            });

            //初始化裁切框
            initCropView();

        } catch (Exception exception) {
        }
    }

    /**
     * Reads the saved frame or falls back to fixed defaults. onClick saves this frame when the view
     * has reported none. Malformed JSON makes Gson throw; initCropView and onClick catch that.
     */
    public final CropPoints loadCropPoints() {
        String pointsJson = PrefsUtil.getString("camera_view_point", "");
        CropPoints cropPoints = new CropPoints();

        // An empty or absent value gives the default frame: top edge from x 80 to 588 at y 40 (508
        // wide), bottom edge from x 16 to 615 at y 440 (599 wide), 400 high; a non-empty value
        // must parse as SfPointBorderBean.
        if (!TextUtils.isEmpty(pointsJson)) {
            Gson gson = new Gson();
            SfPointBorderBean borderBean = gson.fromJson(pointsJson, SfPointBorderBean.class);
            cropPoints.leftTopPoint = new SFPointF(borderBean.getLeftTopPointX(), borderBean.getLeftTopPointY());
            cropPoints.leftBottomPoint = new SFPointF(borderBean.getLeftBottomPointX(), borderBean.getLeftBottomPointY());
            cropPoints.rightTopPoint = new SFPointF(borderBean.getRightTopPointX(), borderBean.getRightTopPointY());
            cropPoints.rightBottomPoint = new SFPointF(borderBean.getRightBottomPointX(), borderBean.getRightBottomPointY());
        } else {
            // 设置默认位置
            cropPoints.leftTopPoint = new SFPointF(80.0F, 40.0F);
            cropPoints.leftBottomPoint = new SFPointF(16.0F, 440.0F);
            cropPoints.rightTopPoint = new SFPointF(588.0F, 40.0F);
            cropPoints.rightBottomPoint = new SFPointF(615.0F, 440.0F);
        }
        return cropPoints;
    }

    /**
     * Called at the end of initViews once cropView is bound; it sets the camera ID text again from
     * the same key and default.
     */
    public final void initCropView() {
        try {
            cameraIdText.setText(PrefsUtil.getString("camera_id_setting", "0"));


            cropView.attachSharedPreferenceKey("camera_view");
            cropView.setEnable(true);
            String pointStr = PrefsUtil.getString("camera_view_point", "");
            // With nothing stored, the view's own reset position is shown rather than the
            // loadCropPoints defaults; those defaults only reach storage if save runs before the
            // view reports a frame.
            if (TextUtils.isEmpty(pointStr)) {
                cropView.resetCropPoint(); // 首次默认位置
            } else {
                // Malformed stored JSON throws here, and the catch below then also skips
                // registering the location listener, so cropPoint stays null and save falls back
                // to loadCropPoints, which throws again, and then to the fixed defaults.
                CropPoints crop = loadCropPoints();
                cropView.setInitPoints(new SFPoint(crop.leftTopPoint.x, crop.leftTopPoint.y),
                        new SFPoint(crop.leftBottomPoint.x, crop.leftBottomPoint.y),
                        new SFPoint(crop.rightTopPoint.x, crop.rightTopPoint.y),
                        new SFPoint(crop.rightBottomPoint.x, crop.rightBottomPoint.y));
                cropView.restoreFromSp();
            }

            // This listener is the only writer of cropPoint; each report replaces the previous
            // one, so save stores the last frame the view delivered, while failed saves reported
            // by the view are ignored.
            cropView.setOnLocationListener(new SFCameraPointCropView.OnLocationListener() {
                @Override
                public void locationSaveFailed(String value) {

                }

                @Override
                public void locationPoints(SFCameraCropPoint sfCameraCropPoint) {
                    // cropPoint is only set here. Until the view reports a location it stays null,
                    // and save writes the frame from loadCropPoints.
                    try {
                        cropPoint = sfCameraCropPoint;
                    } catch (Exception ex) {
                    }
                }
            });

        } catch (Exception exception) {

        }
    }


    public void setCallback(OnViewClickListener onViewClickListener) {
        callback = onViewClickListener;
    }

    public void setListener(OnSaveListener listener) {
        this.listener = listener;
    }

    /**
     * 配置
     */
    public final void configureWindow() {
        // Runs in onCreate before initViews; any exception raised while setting up the window is
        // swallowed.
        try {
            //初始化窗口
            this.setCancelable(true);                                     //可取消
            // With cancelable true and outside touch off, the back key still cancels the dialog
            // but a tap outside it does not.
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

        switch (v.getId()) {

            // Close, cancel, camera ID and clear-status clicks store nothing; they fall through to
            // callback with the clicked view, so the caller tells them apart by its ID.
            case R.id.img_finish: // 右上角关闭
            case R.id.tx_qu_xiao: // 取消按钮

            case R.id.tx_sxt_id:
            case R.id.tx_qc_ai_sb_sj:
                //点击事件返回结果
                if (callback != null) callback.onViewClick(v);
                break;

            case R.id.tx_bao_cun: // 保存按钮

                //-------------------------------------------变量数据记录存储-------------------------------------------------//

                PrefsUtil.putBoolean("ai_sb_kq_setting", recordCheckBox.isChecked());   //是否开启AI识别
                // Stores whatever text the camera ID view shows, which initViews and initCropView
                // read back with default 0.
                PrefsUtil.putString("camera_id_setting", cameraIdText.getText()+ "");           //摄像头ID

                //识别模式
                if (stableRadio.isChecked()) {
                    // The radio's label is stored, not an index, which is why initViews compares
                    // the stored text with 稳定; the round trip holds only while the stable label
                    // reads exactly that.
                    PrefsUtil.putString("ai_sb_sd", stableRadio.getText()+ "");
                } else {
                    PrefsUtil.putString("ai_sb_sd", monitorRadio.getText()+ "");
                }


                //识别周期
                if (rad30.isChecked()) {
                    // The number comes from the checked radio's label through
                    // NumberUtils.parseIntTruncate, so relabelling the radios changes what is
                    // stored, while initViews selects a radio only for 30, 20 or 10.
                    PrefsUtil.putInt("ai_sb_cf", NumberUtils.parseIntTruncate(rad30.getText().toString()));
                } else if (rad20.isChecked()) {
                    PrefsUtil.putInt("ai_sb_cf", NumberUtils.parseIntTruncate(rad20.getText().toString()));
                } else if (rad10.isChecked()) {
                    PrefsUtil.putInt("ai_sb_cf", NumberUtils.parseIntTruncate(rad10.getText().toString()));
                }

                //--------------------------------------------摄像头框保存-----------------------------------------------//
                SfPointBorderBean sfPointBorderBean = new SfPointBorderBean();
                // Without a reported frame the frame from loadCropPoints is saved, so a
                // reopened dialog shows the same frame.
                if (cropPoint != null) {
                    sfPointBorderBean.setLeftTopPointX(cropPoint.leftTopPoint.x);
                    sfPointBorderBean.setLeftTopPointY(cropPoint.leftTopPoint.y);
                    sfPointBorderBean.setLeftBottomPointX(cropPoint.leftBottomPoint.x);
                    sfPointBorderBean.setLeftBottomPointY(cropPoint.leftBottomPoint.y);
                    sfPointBorderBean.setRightTopPointX(cropPoint.rightTopPoint.x);
                    sfPointBorderBean.setRightTopPointY(cropPoint.rightTopPoint.y);
                    sfPointBorderBean.setRightBottomPointX(cropPoint.rightBottomPoint.x);
                    sfPointBorderBean.setRightBottomPointY(cropPoint.rightBottomPoint.y);

                } else {
                    // When nothing was stored and the view has reported nothing, this writes the
                    // loadCropPoints defaults rather than the view's reset position.
                    CropPoints cropPoints;
                    try {
                        cropPoints = loadCropPoints();
                    } catch (Exception ex) {
                        // 保存的位置不可读: 设置默认位置
                        cropPoints = new CropPoints();
                        // Same four points as the defaults in loadCropPoints; change both
                        // together, or an unreadable stored value and an empty one will save
                        // different frames.
                        cropPoints.leftTopPoint = new SFPointF(80.0F, 40.0F);
                        cropPoints.leftBottomPoint = new SFPointF(16.0F, 440.0F);
                        cropPoints.rightTopPoint = new SFPointF(588.0F, 40.0F);
                        cropPoints.rightBottomPoint = new SFPointF(615.0F, 440.0F);
                    }
                    sfPointBorderBean.setLeftTopPointX(cropPoints.leftTopPoint.x);
                    sfPointBorderBean.setLeftTopPointY(cropPoints.leftTopPoint.y);
                    sfPointBorderBean.setLeftBottomPointX(cropPoints.leftBottomPoint.x);
                    sfPointBorderBean.setLeftBottomPointY(cropPoints.leftBottomPoint.y);
                    sfPointBorderBean.setRightTopPointX(cropPoints.rightTopPoint.x);
                    sfPointBorderBean.setRightTopPointY(cropPoints.rightTopPoint.y);
                    sfPointBorderBean.setRightBottomPointX(cropPoints.rightBottomPoint.x);
                    sfPointBorderBean.setRightBottomPointY(cropPoints.rightBottomPoint.y);
                }
                // Same field layout that loadCropPoints parses, so the next initCropView reads
                // this frame back.
                String json = new Gson().toJson(sfPointBorderBean);
                // Written before callback runs, so the caller already finds the new values in
                // storage.
                PrefsUtil.putString("camera_view_point", json);

                //点击事件返回结果
                if (callback != null) callback.onViewClick(v);
                break;
            default:
                break;
        }
    }

    /**
     * 窗口入口
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window flags and layout are set before initViews inflates and fills the content.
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
        // AndroidAutoSize scales this dialog against the screen width when this returns true.
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

}
