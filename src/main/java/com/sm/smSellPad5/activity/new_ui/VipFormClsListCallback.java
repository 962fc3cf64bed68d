/*
 * Turns the member class list response into a three-level tree and opens the class picker with it.
 * Success parses the JSON and sorts each entry by code length into the first, second and third
 * level lists it was given. It then nests third under second and second under first by matching
 * p_cls_id to the parent's cls_id. The tree goes into body.clsList, which the picker receives
 * together with the two text views it fills. Error and ErrorNoNetWork only show the message.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.widget.TextView;

import com.google.gson.Gson;
import com.sm.smSellPad5.bean.base.BaseClsBean;
import com.sm.smSellPad5.bean.bodyBean.BaseClsBody;
import com.sm.smSellPad5.bean.bodyBean.ClsBodyBean;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPd.R;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtil;

/**
 * GET_VIP_CLS_INFO 的回答: 按编号长度分成一/二/三级, 组成分类树存入 clsList 后弹出分类选择
 */
public class VipFormClsListCallback implements RetrofitUtils.onSussceeOrError {
    public final VipFormBody body;
    public final VipFormFirstClsList firstList;
    public final VipFormSecondClsList secondList;
    public final VipFormThirdClsList thirdList;
    /**
     * The class picker writes the chosen code and name into these views; this callback only passes
     * them on.
     */
    public final TextView clsIdText;
    public final TextView clsNameText;

    public VipFormClsListCallback(VipFormBody body, VipFormFirstClsList firstList,
                                                          VipFormSecondClsList secondList, VipFormThirdClsList thirdList,
                                                          TextView clsIdText, TextView clsNameText) {
        this.body = body;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.clsIdText = clsIdText;
        this.clsNameText = clsNameText;
    }

    @Override
    public void Success(String data) {
        try {
            ClsBodyBean clsBody = new Gson().fromJson(data, ClsBodyBean.class);
            if (clsBody != null && clsBody.data != null) {
                for (ClsBodyBean.DataBean item : clsBody.data) {
                    BaseClsBody cls = new BaseClsBody(item.cls_id, item.cls_name, item.p_cls_id, item.s_cls_name);
                    // Code length alone sets the level: a 4-character code is first level, 6 is
                    // second and 8 is third. Any other length is dropped and never reaches the
                    // tree.
                    if (item.cls_id.length() == 4) {
                        firstList.add(cls);
                    } else if (item.cls_id.length() == 6) {
                        secondList.add(cls);
                    } else if (item.cls_id.length() == 8) {
                        thirdList.add(cls);
                    }
                }
            }
            // The tree is built by nested scans. A second-level entry whose p_cls_id matches no
            // first-level code does not appear, nor does a third-level entry whose parent is
            // missing. Every node starts unselected.
            for (BaseClsBody first : firstList) {
                List<BaseClsBean.ClsDataTwoBean> twoList = new ArrayList<>();
                for (BaseClsBody second : secondList) {
                    if (first.cls_id.equals(second.p_cls_id)) {
                        List<BaseClsBean.ClsDataTwoBean.ClsDataThreeBean> threeList = new ArrayList<>();
                        for (BaseClsBody third : thirdList) {
                            if (second.cls_id.equals(third.p_cls_id)) {
                                threeList.add(new BaseClsBean.ClsDataTwoBean.ClsDataThreeBean(third.cls_id, third.cls_name, false));
                            }
                        }
                        twoList.add(new BaseClsBean.ClsDataTwoBean(second.cls_id, second.cls_name, false, threeList));
                    }
                }
                body.clsList.add(new BaseClsBean(first.cls_id, first.cls_name, false, twoList));
            }
            // An empty tree, from no data or only unmatched codes, shows a no-classes toast
            // instead of an empty picker.
            if (body.clsList.size() > 0) {
                body.activity.selClsDloagShow(body.clsList, clsIdText, clsNameText);
            } else {
                body.activity.showTostView(body.activity.getString(R.string.noQueryCls));
            }
        } catch (Exception e) {
            // A malformed response or an entry with a null cls_id lands here. It is only logged,
            // so the user sees neither a picker nor a message.
            LogUtil.e("错误:" + e);
        }
    }

    @Override
    public void Error(String msg) {
        body.activity.showTostView("" + msg);
    }

    @Override
    public void ErrorNoNetWork(String msg) {
        body.activity.showTostView("" + msg);
    }
}
