package com.sm.smSellPad5.activity.new_ui;

import com.sm.smSellPad5.bean.bodyBean.BaseClsBody;

import java.util.ArrayList;

/**
 * 会员分类列表回答中的二级 (6 位编号)分类, 由 ClsListCallback 填入后组成分类树
 */
public class CustomizeRetailYouthActivity$9$21 extends ArrayList<BaseClsBody> {
    public final CustomizeRetailYouthActivity$9 this$1;

    public CustomizeRetailYouthActivity$9$21(CustomizeRetailYouthActivity$9 body) {
        this$1 = body;
    }
}
