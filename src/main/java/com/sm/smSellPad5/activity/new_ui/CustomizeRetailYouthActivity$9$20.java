package com.sm.smSellPad5.activity.new_ui;

import com.sm.smSellPad5.bean.bodyBean.BaseClsBody;

import java.util.ArrayList;

/**
 * 会员分类列表回答中的一级 (4 位编号)分类, 由 ClsListCallback 填入后组成分类树
 */
public class CustomizeRetailYouthActivity$9$20 extends ArrayList<BaseClsBody> {
    public final CustomizeRetailYouthActivity$9 this$1;

    public CustomizeRetailYouthActivity$9$20(CustomizeRetailYouthActivity$9 body) {
        this$1 = body;
    }
}
