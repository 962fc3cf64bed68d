/*
 * Looks up the typed product ID in the local database when the user presses search or Enter in the
 * product-ID field of VipJcBody. On a match it fills the product ID, name and unit views from the
 * first row; otherwise it shows a not-found toast. The activity's DAO session is taken from
 * BaseApp on first use and stored back on the activity for later lookups. Any exception during the
 * lookup is shown as a toast followed by the exception text.
 */
package com.sm.smSellPad5.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPad5.greenDao.Cy_Pro_Info;
import com.sm.smSellPad5.greenDao.Cy_Pro_InfoDao;
import com.sm.smSellPd.R;

import java.util.List;

public class ProIdEditorListener implements TextView.OnEditorActionListener {
    public final VipJcBody body;

    public ProIdEditorListener(VipJcBody vipJcBody) {
        body = vipJcBody;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        try {
            //输入框 的回车事件监听
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String s = VipJcBody.getProIdView(body).getText().toString();
                // A session is set only when the activity has none yet, so later lookups reuse the
                // same one.
                if (SelVipActivity.getDaoSession(body.vipActivity) == null)
                    SelVipActivity.setDaoSession(body.vipActivity, BaseApp.getInstance().getDaoSession());
                // Exact match on Pro_id; if several rows share the ID, only the first one fills
                // the views.
                List<Cy_Pro_Info> cy_pro_infoList = SelVipActivity.getDaoSession(body.vipActivity).getCy_Pro_InfoDao().queryBuilder().where(Cy_Pro_InfoDao.Properties.Pro_id.eq(s)).list();
                if (cy_pro_infoList.size() > 0) {
                    VipJcBody.getProIdView(body).setText(cy_pro_infoList.get(0).pro_id);
                    VipJcBody.getShopNameView(body).setText(cy_pro_infoList.get(0).pro_name);
                    VipJcBody.getUnitEdit(body).setText(cy_pro_infoList.get(0).unit_name);
                } else {
                    body.vipActivity.showTostView(body.vipActivity.getString(R.string.base_wzd_g_sp));
                }
                return true;
            }
            // Enter-key path: only ACTION_DOWN runs the lookup, so a press that delivers both down
            // and up events queries once.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {//回车
                if (v.getText() != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String s = VipJcBody.getProIdView(body).getText().toString();
                    if (SelVipActivity.getDaoSession(body.vipActivity) == null)
                        SelVipActivity.setDaoSession(body.vipActivity, BaseApp.getInstance().getDaoSession());
                    List<Cy_Pro_Info> cy_pro_infoList = SelVipActivity.getDaoSession(body.vipActivity).getCy_Pro_InfoDao().queryBuilder().where(Cy_Pro_InfoDao.Properties.Pro_id.eq(s)).list();
                    if (cy_pro_infoList.size() > 0) {
                        VipJcBody.getProIdView(body).setText(cy_pro_infoList.get(0).pro_id);
                        VipJcBody.getShopNameView(body).setText(cy_pro_infoList.get(0).pro_name);
                        VipJcBody.getUnitEdit(body).setText(cy_pro_infoList.get(0).unit_name);
                    } else {
                        body.vipActivity.showTostView(body.vipActivity.getString(R.string.base_wzd_g_sp));
                    }
                }
            }

        } catch (Exception e) {
            body.vipActivity.showTostView(body.vipActivity.getString(R.string.base_sm_bc) + e);
        }
        // Returns true on every path, including unrelated actions and after an exception, so the
        // editor action is always reported as consumed.
        return true;
    }
}
