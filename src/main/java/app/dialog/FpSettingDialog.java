/*
 * Shows a settings dialog with three checkboxes, a minimum amount, a font size and five banner
 * image slots. All of these are read from PrefsUtil when the dialog is created and written back
 * only when save is pressed. The sync button fetches an image list from the server and downloads
 * the entries one after another into a folder on external storage, filling slots 1 to 5 by list
 * position. Clicks that need more than a toggle, such as the banner images and the two number
 * fields, are passed to the OnViewClickListener set through setListener; what happens next is up
 * to that listener.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPad5.bean.bodyBean.FpUrlBodyBean;
import com.sm.smSellPad5.bean.postBean.SetPostShop;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPad5.view.DownloadDialog;
import com.sm.smSellPd.R;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import settingdialog.OnViewClickListener;
import app.util.LogUtil;
import app.util.NumberUtils;
import app.util.PrefsUtil;

public class FpSettingDialog extends Dialog
        implements CustomAdapt,
        View.OnClickListener {

    /**
     * Owns the Glide loads of the add-image placeholder; release sets it to null.
     */
    public Activity activity;
    /**
     * Used to inflate the layout, tag downloads and own the Glide loads of real banner files;
     * release sets it to null.
     */
    public Context context;
    public View rootView;
    public OnViewClickListener listener;

    public ImageView closeButton;
    public TextView cancelButton;
    public TextView saveButton;
    public TextView syncButton;
    public CheckBox openCheckBox;
    public CheckBox alipayCheckBox;
    public CheckBox orderCheckBox;
    public TextView minAmountText;
    public TextView fontSizeText;

    public ImageView banner1View;
    public ImageView deleteButton1;
    public ImageView banner2View;
    public ImageView deleteButton2;
    public ImageView banner3View;
    public ImageView deleteButton3;
    public ImageView banner4View;
    public ImageView deleteButton4;
    public ImageView banner5View;
    public ImageView deleteButton5;

    /**
     * Local file paths of the five banner slots, each "" when the slot is empty. Downloads and
     * deletes change them, but they reach PrefsUtil only on save, so closing without saving keeps
     * the stored paths.
     */
    public String banner1Url = "";
    public String banner2Url = "";
    public String banner3Url = "";
    public String banner4Url = "";
    public String banner5Url = "";

    public DownloadDialog downloadDialog;
    /**
     * Name of the file being downloaded, rebuilt by startDownload for each entry.
     */
    public String currentFileName;

    /**
     * FileCallback writes into this folder and onSuccess rebuilds each saved path from it, so both
     * depend on this one method returning the same location.
     */
    public static String getImageDir() {
        return Environment.getExternalStorageDirectory() + "/Download/smSellFpImg";
    }

    /**
     * Only keeps the two references; the views are built later in onCreate, so the widget fields
     * stay null until the dialog is first created.
     */
    public FpSettingDialog(Context context, Activity activity) {
        super(context);
        this.context = context;
        this.activity = activity;
    }

    /**
     * Closes everything the dialog holds and drops its view, activity and context references; any
     * exception is swallowed so closing never throws.
     */
    public void release() {
        try {
            // 关闭下载进度弹窗
            if (downloadDialog != null && downloadDialog.isShowing()) {
                downloadDialog.dismiss();
            }
            if (downloadDialog != null) {
                downloadDialog = null;
            }
            // OkGo.cancelAll stops every pending OkGo request in the app, not only the ones tagged
            // with this dialog's context.
            OkGo.getInstance().cancelAll();
            if (isShowing()) {
                cancel();
            }
            rootView = null;
            activity = null;
            context = null;
        } catch (Exception ignored) {
        }
    }

    /**
     * The window is configured before the layout is inflated, and this is where the widget fields
     * first get values.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        initView();
    }

    /**
     * Asks the server for up to 100 images (page 0, page size 100) for the stored mall_id and
     * hands a non-empty result to startDownload. A null result or an empty list shows a toast.
     * Network errors, parse failures and other exceptions are ignored and leave the sync button
     * text as it was.
     */
    public final void fetchBannerList() {
        try {
            SetPostShop model = new SetPostShop();
            model.oper = "IMG_LIST";
            model.type_mark = "posFpSwiper";
            model.zc_yn = "Y";
            model.mh_yn = "Y";
            model.now_page = "0";
            model.page_size = "100";
            model.mall_id = "" + PrefsUtil.getString("mall_id", "");
            String bodyStr = new Gson().toJson(model);
            RetrofitUtils.setPostSmSellQuery("GET_IMG_URL", bodyStr, context, false, new RetrofitUtils.onSussceeOrError() {
                @Override
                public void Success(String json) {
                    try {
                        FpUrlBodyBean result = new Gson().fromJson(json, FpUrlBodyBean.class);
                        if (result != null) {
                            if (result.getData() != null && result.getData().size() > 0) {
                                // The chain starts at the first entry; entries without a URL are
                                // skipped inside the chain.
                                startDownload(result.getData(), 0);
                            } else {
                                BaseApp.tost("暂无可同步的轮播图");
                            }
                        } else {
                            BaseApp.tost("暂无可同步的轮播图");
                        }
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void Error(String msg) {
                }

                @Override
                public void ErrorNoNetWork(String msg) {
                }
            });
        } catch (Exception ignored) {
        }
    }

    // 依次下载列表中的文件，每项结束后递归处理下一项
    public final void startDownload(List<FpUrlBodyBean.DataBean> entries, int index) {
        // Each download starts from the previous one's callback, so files arrive one at a time in
        // list order. A success, a failure or a missing URL all move on to the next index, so one
        // bad entry does not stop the rest.
        try {
            String path = getImageDir();
            // The chain stops once index reaches the list size. For size 3, indices 0, 1 and 2
            // download, then index 3 gives nextIndex = 4 > 3 and the button text goes back to "同步".
            int nextIndex = index + 1;
            if (nextIndex > entries.size()) {
                syncButton.setText("同步");
                return;
            }
            LogUtil.log("递归走了:" + index);
            // currentFileName is a single field, so onSuccess uses its own copy of the name taken
            // when this download starts.
            currentFileName = entries.get(index).getImg_name();
            // A memo equal to 视频 gives .mp4; any other memo, null included, gives .jpg. For
            // example, name banner with memo 视频 is saved as banner.mp4.
            if ("视频".equals(entries.get(index).getUser_memo())) {
                currentFileName = currentFileName + ".mp4";
            } else {
                currentFileName = currentFileName + ".jpg";
            }
            final String savedFileName = currentFileName;

            // An entry with no URL downloads nothing and goes straight to the next index, so its
            // slot keeps its current path.
            if (!TextUtils.isEmpty(entries.get(index).getUrl())) {
                OkGo.<File>get(entries.get(index).getUrl())
                        .tag(context)
                        .execute(new FileCallback(path + "", currentFileName + "") {
                            @Override
                            public void onStart(Request<File, ? extends Request> request) {
                                super.onStart(request);
                            }

                            @Override
                            public void onSuccess(Response<File> response) {
                                try {
                                    // The list position picks the slot: index 0 fills banner 1 and
                                    // so on up to index 4 for banner 5. Entries from index 5 on
                                    // are still downloaded but fill no slot.
                                    switch (index) {
                                        case 0:
                                            banner1Url = getImageDir() + "/" + savedFileName;
                                            // Both Glide caches are skipped so a file downloaded
                                            // again to the same path shows its new content rather
                                            // than an older cached image.
                                            Glide.with(context)
                                                    .load(banner1Url)
                                                    .skipMemoryCache(true)
                                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                    .into(banner1View);
                                            break;
                                        case 1:
                                            banner2Url = getImageDir() + "/" + savedFileName;
                                            Glide.with(context)
                                                    .load(banner2Url)
                                                    .skipMemoryCache(true)
                                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                    .into(banner2View);
                                            break;
                                        case 2:
                                            banner3Url = getImageDir() + "/" + savedFileName;
                                            Glide.with(context)
                                                    .load(banner3Url)
                                                    .skipMemoryCache(true)
                                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                    .into(banner3View);
                                            break;
                                        case 3:
                                            banner4Url = getImageDir() + "/" + savedFileName;
                                            Glide.with(context)
                                                    .load(banner4Url)
                                                    .skipMemoryCache(true)
                                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                    .into(banner4View);
                                            break;
                                        case 4:
                                            banner5Url = getImageDir() + "/" + savedFileName;
                                            Glide.with(context)
                                                    .load(banner5Url)
                                                    .skipMemoryCache(true)
                                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                    .into(banner5View);
                                            break;
                                    }
                                    // The next download starts only after this slot is set, which
                                    // keeps the chain sequential.
                                    startDownload(entries, index + 1);
                                } catch (Exception ignored) {
                                }
                            }

                            @Override
                            public void onError(Response<File> response) {
                                super.onError(response);
                                try {
                                    // A failed download leaves this slot's path unchanged and
                                    // moves on to the next entry.
                                    startDownload(entries, index + 1);
                                } catch (Exception ignored) {
                                }
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                            }

                            @Override
                            public void downloadProgress(Progress progress) {
                                super.downloadProgress(progress);
                                try {
                                    // fraction runs from 0 to 1. For example, 0.4567 becomes 45.67
                                    // and rounds half up to 46.0, so the button shows 正在同步, the
                                    // memo, the 1-based position and 46.0%.
                                    float percent = progress.fraction * 100;
                                    BigDecimal bd = new BigDecimal(percent);
                                    float roundedPercent = bd.setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
                                    syncButton.setText("正在同步" + entries.get(index).getUser_memo() + (index + 1) + ":" + roundedPercent + "%");
                                } catch (Exception ignored) {
                                }
                            }
                        });
            } else {
                startDownload(entries, nextIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without a listener the forwarded clicks, including the notice after save, do nothing.
     */
    public void setListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Binds the widgets and click handlers, then fills them from PrefsUtil: the checkboxes default
     * to false, the amount to 300 and the font size to 15. A slot with a stored path loads that
     * file and shows its delete button; an empty slot shows the add placeholder and hides its
     * delete button. An exception skips every later step.
     */
    public final void initView() {
        try {
            rootView = View.inflate(context, R.layout.dloag_new_fp_setting, null);
            setContentView(rootView);

            TextView titleText = rootView.findViewById(R.id.tex1_title);
            closeButton = rootView.findViewById(R.id.img_finish);
            View divider1 = rootView.findViewById(R.id.view1);
            openCheckBox = rootView.findViewById(R.id.ck_qy_fp);
            alipayCheckBox = rootView.findViewById(R.id.ck_qy_zfb_fp);
            orderCheckBox = rootView.findViewById(R.id.ck_gd_gw_qd);
            LinearLayout container1 = rootView.findViewById(R.id.lin1);
            minAmountText = rootView.findViewById(R.id.tx_fp_qd_with);
            fontSizeText = rootView.findViewById(R.id.tx_fp_zt_size);
            LinearLayout container2 = rootView.findViewById(R.id.lin2);
            banner1View = rootView.findViewById(R.id.img_banner1);
            deleteButton1 = rootView.findViewById(R.id.img_delete1);
            banner2View = rootView.findViewById(R.id.img_banner2);
            deleteButton2 = rootView.findViewById(R.id.img_delete2);
            banner3View = rootView.findViewById(R.id.img_banner3);
            deleteButton3 = rootView.findViewById(R.id.img_delete3);
            banner4View = rootView.findViewById(R.id.img_banner4);
            deleteButton4 = rootView.findViewById(R.id.img_delete4);
            banner5View = rootView.findViewById(R.id.img_banner5);
            deleteButton5 = rootView.findViewById(R.id.img_delete5);
            LinearLayout container3 = rootView.findViewById(R.id.lin3);
            syncButton = rootView.findViewById(R.id.tx_tong_bu);
            cancelButton = rootView.findViewById(R.id.tx_qu_xiao);
            saveButton = rootView.findViewById(R.id.tx_bao_cun);
            LinearLayout container4 = rootView.findViewById(R.id.linearLayout4);
            closeButton.setOnClickListener(this);
            openCheckBox.setOnClickListener(this);
            minAmountText.setOnClickListener(this);
            fontSizeText.setOnClickListener(this);
            banner1View.setOnClickListener(this);
            deleteButton1.setOnClickListener(this);
            banner2View.setOnClickListener(this);
            deleteButton2.setOnClickListener(this);
            banner3View.setOnClickListener(this);
            deleteButton3.setOnClickListener(this);
            banner4View.setOnClickListener(this);
            deleteButton4.setOnClickListener(this);
            banner5View.setOnClickListener(this);
            deleteButton5.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            saveButton.setOnClickListener(this);
            syncButton.setOnClickListener(this);
            openCheckBox.setChecked(PrefsUtil.getBoolean("jm_fp_kq_setting", false));
            alipayCheckBox.setChecked(PrefsUtil.getBoolean("jm_fp_kq_zfb_setting", false));
            orderCheckBox.setChecked(PrefsUtil.getBoolean("gd_gw_qd_setting", false));
            minAmountText.setText(PrefsUtil.getStringOr("jm_fp_qd_with_setting", "300"));
            // The int is shown as text, and save parses it back through NumberUtils.
            fontSizeText.setText(PrefsUtil.getInt("jm_fp_zt_size_setting", 15) + "");
            // This checkbox is hidden, but its stored value is still read here and written again
            // on save.
            alipayCheckBox.setVisibility(View.GONE);
            banner1Url = PrefsUtil.getStringOr("fp_banner_img1", "");
            banner2Url = PrefsUtil.getStringOr("fp_banner_img2", "");
            banner3Url = PrefsUtil.getStringOr("fp_banner_img3", "");
            banner4Url = PrefsUtil.getStringOr("fp_banner_img4", "");
            banner5Url = PrefsUtil.getStringOr("fp_banner_img5", "");
            // All delete buttons start visible; the checks below hide the ones whose slot is
            // empty.
            deleteButton1.setVisibility(View.VISIBLE);
            deleteButton2.setVisibility(View.VISIBLE);
            deleteButton3.setVisibility(View.VISIBLE);
            deleteButton4.setVisibility(View.VISIBLE);
            deleteButton5.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(banner1Url)) {
                deleteButton1.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(banner1Url)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(banner1View);
            } else {
                deleteButton1.setVisibility(View.GONE);
                Glide.with(activity).load(R.mipmap.ic_fp_add_img).into(banner1View);
            }
            if (!TextUtils.isEmpty(banner2Url)) {
                deleteButton2.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(banner2Url)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(banner2View);
            } else {
                deleteButton2.setVisibility(View.GONE);
                Glide.with(activity).load(R.mipmap.ic_fp_add_img).into(banner2View);
            }
            if (!TextUtils.isEmpty(banner3Url)) {
                deleteButton3.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(banner3Url)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(banner3View);
            } else {
                deleteButton3.setVisibility(View.GONE);
                Glide.with(activity).load(R.mipmap.ic_fp_add_img).into(banner3View);
            }
            if (!TextUtils.isEmpty(banner4Url)) {
                deleteButton4.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(banner4Url)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(banner4View);
            } else {
                deleteButton4.setVisibility(View.GONE);
                Glide.with(activity).load(R.mipmap.ic_fp_add_img).into(banner4View);
            }
            if (!TextUtils.isEmpty(banner5Url)) {
                deleteButton5.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(banner5Url)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(banner5View);
            } else {
                deleteButton5.setVisibility(View.GONE);
                Glide.with(activity).load(R.mipmap.ic_fp_add_img).into(banner5View);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Lets the back key cancel the dialog, stops outside touches from dismissing it and sets
     * centered wrap_content values on the window's layout parameters. Any exception, such as a
     * null window, is ignored.
     */
    public final void initWindow() {
        try {
            // 点击外部不消失
            setCancelable(true);
            setCanceledOnTouchOutside(false);
            DisplayMetrics metrics = new DisplayMetrics();
            Window window = getWindow();
            window.getWindowManager()
                    .getDefaultDisplay().getMetrics(metrics);
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Close and cancel both go through release, which also stops downloads, so unsaved edits
        // are dropped.
        if (id == R.id.img_finish || id == R.id.tx_qu_xiao) {
            release();
        } else if (id == R.id.tx_tong_bu) {
            fetchBannerList();
        } else if (id == R.id.ck_qy_fp || id == R.id.tx_fp_qd_with || id == R.id.tx_fp_zt_size) {
            if (listener != null) {
                listener.onViewClick(view);
            }
        } else if (id == R.id.img_delete1) {
            // Deleting only clears the in-memory path and shows the placeholder. The downloaded
            // file stays on disk, and the stored preference changes only on save.
            banner1Url = "";
            deleteButton1.setVisibility(View.GONE);
            Glide.with(activity).load(R.mipmap.ic_fp_add_img).into(banner1View);
        } else if (id == R.id.img_delete2) {
            banner2Url = "";
            this.deleteButton2.setVisibility(View.GONE);
            Glide.with(activity).load(R.mipmap.ic_fp_add_img).into(banner2View);
        } else if (id == R.id.img_delete3) {
            banner3Url = "";
            deleteButton3.setVisibility(View.GONE);
            Glide.with(activity).load(R.mipmap.ic_fp_add_img).into(banner3View);
        } else if (id == R.id.img_delete4) {
            banner4Url = "";
            deleteButton4.setVisibility(View.GONE);
            Glide.with(activity).load(R.mipmap.ic_fp_add_img).into(banner4View);
        } else if (id == R.id.img_delete5) {
            banner5Url = "";
            deleteButton5.setVisibility(View.GONE);
            Glide.with(activity).load(R.mipmap.ic_fp_add_img).into(banner5View);
        } else if (id == R.id.img_banner1 || id == R.id.img_banner2 || id == R.id.img_banner3 || id == R.id.img_banner4 || id == R.id.img_banner5) {
            if (listener != null) {
                listener.onViewClick(view);
            }
        } else if (id == R.id.tx_bao_cun) {
            // Every setting is written before the listener is called, so PrefsUtil already holds
            // the new values when the listener runs.
            PrefsUtil.putBoolean("jm_fp_kq_setting", openCheckBox.isChecked());
            PrefsUtil.putBoolean("jm_fp_kq_zfb_setting", alipayCheckBox.isChecked());
            PrefsUtil.putBoolean("gd_gw_qd_setting", orderCheckBox.isChecked());
            PrefsUtil.putString("jm_fp_qd_with_setting", minAmountText.getText().toString() + "");
            PrefsUtil.putInt("jm_fp_zt_size_setting", NumberUtils.parseIntTruncate(fontSizeText.getText().toString()));
            // Each slot is stored as its path, or as an empty string when cleared, which matches
            // the empty check initView uses on the next open.
            if (!TextUtils.isEmpty(banner1Url)) {
                PrefsUtil.putString("fp_banner_img1", banner1Url + "");
            } else {
                PrefsUtil.putString("fp_banner_img1", "");
            }
            if (!TextUtils.isEmpty(banner2Url)) {
                PrefsUtil.putString("fp_banner_img2", banner2Url + "");
            } else {
                PrefsUtil.putString("fp_banner_img2", "");
            }
            if (!TextUtils.isEmpty(banner3Url)) {
                PrefsUtil.putString("fp_banner_img3", banner3Url + "");
            } else {
                PrefsUtil.putString("fp_banner_img3", "");
            }
            if (!TextUtils.isEmpty(banner4Url)) {
                PrefsUtil.putString("fp_banner_img4", banner4Url + "");
            } else {
                PrefsUtil.putString("fp_banner_img4", "");
            }
            if (!TextUtils.isEmpty(banner5Url)) {
                PrefsUtil.putString("fp_banner_img5", banner5Url + "");
            } else {
                PrefsUtil.putString("fp_banner_img5", "");
            }
            if (listener != null) {
                listener.onViewClick(view);
            }
        }
    }

    /**
     * AutoSize scales this dialog by screen width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * Returning 0 leaves AutoSize on its global design size instead of a dialog-specific one.
     */
    @Override
    public float getSizeInDp() {
        return 0;
    }
}
