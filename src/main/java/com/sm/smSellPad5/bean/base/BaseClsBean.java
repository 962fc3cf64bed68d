/*
 * Three nested node types form a category tree: first- and second-level nodes hold a list of the
 * next level, and third-level nodes are leaves. Every node carries its code, its name and a
 * selVisb flag.
 */
package com.sm.smSellPad5.bean.base;

import java.util.List;

/**
 * Three-level category tree of the category picker, built from 4-, 6- and 8-digit cls_id codes.
 */
public class BaseClsBean {
    public String cls_id;
    public String cls_name;
    /**
     * Expanded state of this node, which BaseActivity's picker flips in place on click.
     */
    public boolean selVisb;
    public List<ClsDataTwoBean> clsDataBeans;

    public BaseClsBean(String cls_id, String cls_name, boolean selVisb,
            List<ClsDataTwoBean> clsDataBeans) {
        this.cls_id = cls_id;
        this.cls_name = cls_name;
        this.selVisb = selVisb;
        this.clsDataBeans = clsDataBeans;
    }

    public static class ClsDataTwoBean {
        public String cls_id;
        public String cls_name;
        public boolean selVisb;
        public List<ClsDataThreeBean> clsDataBeans;

        public ClsDataTwoBean(String cls_id, String cls_name, boolean selVisb,
                List<ClsDataThreeBean> clsDataBeans) {
            this.cls_id = cls_id;
            this.cls_name = cls_name;
            this.selVisb = selVisb;
            this.clsDataBeans = clsDataBeans;
        }

        /**
         * This level has no child list, so the tree never goes deeper than three levels.
         */
        public static class ClsDataThreeBean {
            public String cls_id;
            public String cls_name;
            public boolean selVisb;

            public ClsDataThreeBean(String cls_id, String cls_name, boolean selVisb) {
                this.cls_id = cls_id;
                this.cls_name = cls_name;
                this.selVisb = selVisb;
            }
        }
    }
}
