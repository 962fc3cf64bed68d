package com.sm.smSellPad5.bean.base;

import com.lake.hbanner.SubView;

/**
 * One customer-display banner page: its file, its type ("mp4", "sb_mp4" or "img") and the view
 * that shows it.
 */
public class BannerDataBean {
    public String fileName;
    public String fileType;
    public SubView view;

    public BannerDataBean(String fileName, String fileType, SubView view) {
        this.fileName = fileName;
        this.fileType = fileType;
        this.view = view;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileType() {
        return fileType;
    }
}
