package com.sm.smSellPad5.bean.bodyBean;

import java.util.List;

/**
 * Reply of GET_MAIN_SRV_FILE_URL: version and download url of the latest APK.
 */
public class FileApkBodyBean {
    public List<FileInfoBean> file_info;

    public static class FileInfoBean {
        public String ver;
        public String url;
    }
}
