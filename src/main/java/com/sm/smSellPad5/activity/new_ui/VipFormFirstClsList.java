/*
 * Collects the 4-character first-level class entries that the class list callback gathers, and
 * keeps a reference to the form body.
 */
package com.sm.smSellPad5.activity.new_ui;

import com.sm.smSellPad5.bean.bodyBean.BaseClsBody;

import java.util.ArrayList;

/**
 * 会员分类列表回答中的一级 (4 位编号)分类, 由 ClsListCallback 填入后组成分类树
 */
public class VipFormFirstClsList extends ArrayList<BaseClsBody> {
    public final VipFormBody body;

    public VipFormFirstClsList(VipFormBody body) {
        this.body = body;
    }
}
