/*
 * Shows a non-cancelable, untitled dialog with a progress bar and a percentage label. Callers push
 * values through setProgress, which keeps both views in step.
 */
package com.sm.smSellPad5.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sm.smSellPd.R;

/**
 * 安装包下载进度弹窗
 */
public class DownloadDialog extends Dialog {

    public ProgressBar progressBar;
    public TextView progressText;

    public DownloadDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dloag_download);
        // Back and outside taps cannot close it, so the owner must dismiss it when the download
        // ends.
        setCancelable(false);
        progressBar = findViewById(R.id.pro_download);
        progressText = findViewById(R.id.tx_download_jd);
        // Starts both views at 0, so the label reads 0% before the first update.
        setProgress(0);
    }

    /**
     * 设置下载进度，0-100
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        progressText.setText(progress + "%");
    }
}
