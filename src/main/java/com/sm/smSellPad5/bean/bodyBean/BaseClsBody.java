package com.sm.smSellPad5.bean.bodyBean;

/**
 * One category row (cls_id, parent p_cls_id) used while building the BaseClsBean tree.
 */
public class BaseClsBody {
    public String cls_id;
    public String cls_name;
    public String p_cls_id;
    public String s_cls_name;

    public BaseClsBody(String cls_id, String cls_name, String p_cls_id, String s_cls_name) {
        this.cls_id = cls_id;
        this.cls_name = cls_name;
        this.p_cls_id = p_cls_id;
        this.s_cls_name = s_cls_name;
    }
}
