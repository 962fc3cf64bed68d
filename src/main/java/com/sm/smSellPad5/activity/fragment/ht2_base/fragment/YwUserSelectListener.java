/*
 * Opens a staff lookup for the merchant entered in the form by building a USER_LIST query and
 * handing it to the fragment's popQuery, together with the form's salesperson id and name views.
 */
package com.sm.smSellPad5.activity.fragment.ht2_base.fragment;

import android.view.View;

import com.sm.smSellPad5.bean.postBean.ClsInfoBean;

// 选择业务员 (表单所选商户的人员)
public class YwUserSelectListener implements View.OnClickListener {

    public final GysFormBodyView form;
    public YwUserSelectListener(GysFormBodyView form) {
        this.form=form;
    }

    @Override
    public void onClick(View v) {
        ClsInfoBean postBean = new ClsInfoBean();
        postBean.oper = "USER_LIST";
        // The mall id is read at click time, so changing the merchant before clicking changes
        // whose staff are queried.
        postBean.mall_id = GysFormBodyView.getMallIdView(form).getText().toString();
        form.fragment.popQuery("GET_USER_INFO", postBean, "user_id", "user_name", GysFormBodyView.getYwUserIdView(form), GysFormBodyView.getYwUserNameView(form));
    }
}
