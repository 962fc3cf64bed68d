/*
 * The save button requires a sale price and defaults an empty stock to 0. It then builds an EDIT
 * AddShopBean from the first entry of the loaded proDetails.data and passes it to
 * CustomizeRetailYouthActivity.saveProInfo. Category, code, name, description, unit, prices,
 * stock, image, date and shelf life come from the editor's views. Every other field is copied back
 * unchanged from the loaded record. Any exception is shown as a toast carrying its message.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.sm.smSellPad5.bean.bodyBean.ProDetailsBodyBean;
import com.sm.smSellPad5.bean.postBean.AddShopBean;
import com.sm.smSellPd.R;

import java.util.List;

import app.util.NumberUtils;
import app.util.PrefsUtil;
import app.util.TimeUtil;

/**
 * 商品编辑
 */
public class ProEditSaveClick implements View.OnClickListener {
    public final ProEditBody body;

    public ProEditSaveClick(ProEditBody body) {
        this.body = body;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        try {
            // Only the sale price is required; an empty one stops the save with a toast before any
            // other field is read.
            if (TextUtils.isEmpty(ProEditBody.getSalePriceEdit(body).getText().toString())) {
                CustomizeRetailYouthActivity activity = body.activity;
                activity.showTostView(activity.getString(R.string.goodsPirceNoNull));
                return;
            }
            // An empty stock is written back into the view as "0", so the value sent matches what
            // the user now sees.
            if (TextUtils.isEmpty(ProEditBody.getStockEdit(body).getText().toString())) {
                ProEditBody.getStockEdit(body).setText("0");
            }
          ProDetailsBodyBean proDetails = body.proDetails;
          // Without loaded details, or with an empty data list, the click ends without a request
          // or a message.
          if (proDetails != null) {
            List<ProDetailsBodyBean.DataBean> dataList = proDetails.data;
            if (dataList != null && dataList.size() > 0) {
              // Only the first data entry is used as the base record for the fields the editor
              // does not show.
              ProDetailsBodyBean.DataBean prDetails = body.proDetails.data.get(0);
              AddShopBean addShopBean = new AddShopBean();
              addShopBean.oper = "EDIT";
              // price_way starts as 普通 and the radio checks below override it in order, so if more
              // than one were checked the last tested wins: 计数 over 计重 over 普通.
              addShopBean.price_way = "普通";
              if (ProEditBody.getPriceNormalRadio(body).isChecked()) {
                addShopBean.price_way = "普通";
              }
              if (ProEditBody.getPriceWeighRadio(body).isChecked()) {
                addShopBean.price_way = "计重";
              }
              if (ProEditBody.getPriceCountRadio(body).isChecked()) {
                addShopBean.price_way = "计数";
              }
              // Appending "" turns each value into a string; a null field from the loaded record
              // is sent as the text "null".
              addShopBean.pro_type = prDetails.pro_type + "";
              addShopBean.gys_id = prDetails.gys_id + "";
              addShopBean.cls_id = ProEditBody.getClsIdText(body).getText().toString() + "";
              addShopBean.pro_id = prDetails.pro_id + "";
              addShopBean.zbm = ProEditBody.getZbmEdit(body).getText().toString() + "";
              addShopBean.pro_name = ProEditBody.getProNameEdit(body).getText().toString() + "";
              addShopBean.pro_address = prDetails.pro_address + "";
              addShopBean.pp_id = prDetails.pp_id + "";
              addShopBean.asc_desc = ProEditBody.getAscDescText(body).getText().toString() + "";
              addShopBean.img_url = ProEditBody.getImgUrl(body) + "";
              addShopBean.unit = ProEditBody.getUnitText(body).getText().toString() + "";
              addShopBean.size = prDetails.size + "";
              addShopBean.state = prDetails.state + "";
              addShopBean.stock = ProEditBody.getStockEdit(body).getText().toString() + "";
              addShopBean.low_stock = prDetails.low_stock + "";
              addShopBean.max_stock = prDetails.max_stock + "";
              addShopBean.user_memo = prDetails.user_memo + "";
              addShopBean.in_price = ProEditBody.getInPriceEdit(body).getText().toString() + "";
              addShopBean.sale_price = ProEditBody.getSalePriceEdit(body).getText().toString() + "";
              addShopBean.vip_price = ProEditBody.getVipPriceEdit(body).getText().toString() + "";
              addShopBean.pf_price = prDetails.pf_price + "";
              // All three member price tiers get the single member price typed in the editor.
              addShopBean.VIP_PRICE1 = ProEditBody.getVipPriceEdit(body).getText().toString() + "";
              addShopBean.VIP_PRICE2 = ProEditBody.getVipPriceEdit(body).getText().toString() + "";
              addShopBean.VIP_PRICE3 = ProEditBody.getVipPriceEdit(body).getText().toString() + "";
              addShopBean.low_sale_price = prDetails.low_sale_price + "";
              addShopBean.tj_sale_price = prDetails.tj_sale_price + "";
              addShopBean.ps_price = prDetails.ps_price + "";
              addShopBean.gl_kc_yn = prDetails.gl_kc_yn + "";
              addShopBean.sale_chg_price_yn = prDetails.sale_chg_price_yn + "";
              addShopBean.mall_chg_price_yn = prDetails.mall_chg_price_yn + "";
              addShopBean.sale_zk_yn = prDetails.sale_zk_yn + "";
              addShopBean.sale_show_yn = prDetails.sale_show_yn + "";
              addShopBean.tmp_price_yn = prDetails.tmp_price_yn + "";
              addShopBean.tc_way = prDetails.tc_way + "";
              addShopBean.tc_value = prDetails.tc_value + "";
              addShopBean.jf_yn = prDetails.jf_yn + "";
              addShopBean.jf_value = prDetails.jf_value + "";
              // An empty date is first set to today's date in the view, so the start and stop
              // times below are never built from an empty string.
              if (TextUtils.isEmpty(ProEditBody.getExpiryDateText(body).getText().toString())) {
                ProEditBody.getExpiryDateText(body).setText(TimeUtil.getTodayDate() + "");
              }
              // The chosen date becomes a midnight timestamp by appending " 00:00:00".
              addShopBean.pro_create_time = ProEditBody.getExpiryDateText(body).getText().toString() + " 00:00:00";
              // Stop time is the start date moved forward by the shelf-life days, whose text
              // NumberUtils.parseIntTruncate turns into a whole number before TimeUtil.addDays
              // adds it.
              addShopBean.pro_stop_time = TimeUtil.addDays(ProEditBody.getExpiryDateText(body).getText().toString(),
                      NumberUtils.parseIntTruncate(ProEditBody.getBzqEdit(body).getText().toString())) + "";
              addShopBean.bzq = ProEditBody.getBzqEdit(body).getText().toString() + "";
              addShopBean.pym = prDetails.pym + "";
              addShopBean.img_url = ProEditBody.getImgUrl(body) + "";
              addShopBean.img_lb1 = prDetails.img_lb1 + "";
              addShopBean.img_lb2 = prDetails.img_lb2 + "";
              addShopBean.img_lb3 = prDetails.img_lb3 + "";
              addShopBean.img_memo1 = prDetails.img_memo1 + "";
              addShopBean.img_memo2 = prDetails.img_memo2 + "";
              addShopBean.img_memo3 = prDetails.img_memo3 + "";
              addShopBean.img_memo4 = prDetails.img_memo4 + "";
              addShopBean.img_memo5 = prDetails.img_memo5 + "";
              addShopBean.img_memo6 = prDetails.img_memo6 + "";
              addShopBean.dx_unit1_name = prDetails.dx_unit1_name + "";
              addShopBean.dx_unit1_num = prDetails.dx_unit1_num + "";
              addShopBean.dx_unit2_name = prDetails.dx_unit2_name + "";
              addShopBean.dx_unit2_num = prDetails.dx_unit2_num + "";
              addShopBean.online_pro_name = prDetails.online_pro_name + "";
              addShopBean.online_price = prDetails.online_price + "";
              addShopBean.online_state = prDetails.online_state + "";
              // kw_detail and print_detail are read from the top-level proDetails, not the data
              // entry, and sent as JSON text; Gson writes a null as "null".
              addShopBean.kw_json = new Gson().toJson(body.proDetails.kw_detail);
              addShopBean.print_detail = new Gson().toJson(body.proDetails.print_detail);
              addShopBean.return_data_yn = "Y";
              // mall_id and chg_user_id come from values saved in PrefsUtil, falling back to an
              // empty string.
              addShopBean.mall_id = PrefsUtil.getStringValue("mall_id", "") + "";
              addShopBean.chg_user_id = PrefsUtil.getStringValue("user_id", "") + "";
              CustomizeRetailYouthActivity.saveProInfo(body.activity, addShopBean, true);
            }
          }
        } catch (Exception e) {
            // getMessage() can be null, in which case the toast shows "null".
            body.activity.showTostView(e.getMessage() + "");
        }
    }
}
