/*
 * Fills a product edit dialog from the first record of proDetails and keeps references to its
 * input views, so that the click classes can use them. Those classes read the views through the
 * static getters. The save click turns their current text back into an edit request. proDetails is
 * read when the body view is created, so it has to be set before that. clsList is read only when a
 * category click happens, so it can be filled later.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.sm.smSellPad5.bean.base.BaseClsBean;
import com.sm.smSellPad5.bean.bodyBean.ProDetailsBodyBean;
import com.sm.smSellPd.R;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtil;

/**
 * 商品编辑弹窗内容: 显示 proDetails 的第一条, 分类/日期选择与保存交给各点击类
 */
public class ProEditBody implements OnCreateBodyViewListener {
    public final CustomizeRetailYouthActivity activity;
    /**
     * The list starts empty. Until it is filled, both category clicks show a toast instead of
     * opening the picker.
     */
    public List<BaseClsBean> clsList = new ArrayList<>();
    /**
     * Read in onCreateBodyView and again on save. If it is null or holds no data, the views stay
     * blank and save does nothing.
     */
    public ProDetailsBodyBean proDetails;
    public EditText proNameEdit, zbmEdit, salePriceEdit, inPriceEdit, vipPriceEdit, stockEdit, bzqEdit;
    public TextView clsIdText, clsNameText, expiryDateText, ascDescText, unitText;
    public RadioButton priceNormalRadio, priceWeighRadio, priceCountRadio;
    /**
     * No view shows this value. It holds the loaded record's image path so that save can send it
     * back unchanged.
     */
    public String imgUrl = "";

    public ProEditBody(CustomizeRetailYouthActivity activity) {
        this.activity = activity;
    }

    /**
     * The static getters only hand out the view fields. They return null until onCreateBodyView
     * has looked the views up.
     */
    public static TextView getClsIdText(ProEditBody body) {
        return body.clsIdText;
    }

    public static TextView getClsNameText(ProEditBody body) {
        return body.clsNameText;
    }

    public static TextView getExpiryDateText(ProEditBody body) {
        return body.expiryDateText;
    }

    public static EditText getSalePriceEdit(ProEditBody body) {
        return body.salePriceEdit;
    }

    public static EditText getStockEdit(ProEditBody body) {
        return body.stockEdit;
    }

    public static RadioButton getPriceNormalRadio(ProEditBody body) {
        return body.priceNormalRadio;
    }

    public static RadioButton getPriceWeighRadio(ProEditBody body) {
        return body.priceWeighRadio;
    }

    public static RadioButton getPriceCountRadio(ProEditBody body) {
        return body.priceCountRadio;
    }

    public static EditText getZbmEdit(ProEditBody body) {
        return body.zbmEdit;
    }

    public static EditText getProNameEdit(ProEditBody body) {
        return body.proNameEdit;
    }

    public static TextView getAscDescText(ProEditBody body) {
        return body.ascDescText;
    }

    public static TextView getUnitText(ProEditBody body) {
        return body.unitText;
    }

    public static EditText getInPriceEdit(ProEditBody body) {
        return body.inPriceEdit;
    }

    public static EditText getVipPriceEdit(ProEditBody body) {
        return body.vipPriceEdit;
    }

    public static EditText getBzqEdit(ProEditBody body) {
        return body.bzqEdit;
    }

    public static String getImgUrl(ProEditBody body) {
        return body.imgUrl;
    }

    @Override
    public void onCreateBodyView(View view) {
        try {
            proNameEdit = view.findViewById(R.id.ed_pro_name);
            zbmEdit = view.findViewById(R.id.ed_pro_zbm);
            salePriceEdit = view.findViewById(R.id.ed_sale_price);
            inPriceEdit = view.findViewById(R.id.ed_in_price);
            vipPriceEdit = view.findViewById(R.id.ed_vip_price);
            stockEdit = view.findViewById(R.id.ed_pro_stock);
            bzqEdit = view.findViewById(R.id.ed_pro_bzq);
            clsIdText = view.findViewById(R.id.tx_pro_cls_id);
            clsNameText = view.findViewById(R.id.tx_pro_cls_name);
            expiryDateText = view.findViewById(R.id.tx_pro_sc_time);
            ascDescText = view.findViewById(R.id.tx_pro_asc_desc);
            unitText = view.findViewById(R.id.tx_pro_unit);
            priceNormalRadio = view.findViewById(R.id.rad_pt);
            priceWeighRadio = view.findViewById(R.id.rad_jz);
            priceCountRadio = view.findViewById(R.id.rad_js);
            // Each text field treats a null value as empty, so setText never receives a null.
            if (proDetails != null && proDetails.data != null && proDetails.data.size() > 0) {
                ProDetailsBodyBean.DataBean d = proDetails.data.get(0);
                proNameEdit.setText(d.pro_name == null ? "" : d.pro_name);
                zbmEdit.setText(d.zbm == null ? "" : d.zbm);
                salePriceEdit.setText(d.sale_price == null ? "" : d.sale_price);
                inPriceEdit.setText(d.in_price == null ? "" : d.in_price);
                vipPriceEdit.setText(d.vip_price == null ? "" : d.vip_price);
                stockEdit.setText(d.stock == null ? "" : d.stock);
                bzqEdit.setText(d.bzq == null ? "" : d.bzq);
                clsIdText.setText(d.cls_id == null ? "" : d.cls_id);
                clsNameText.setText(d.cls_name == null ? "" : d.cls_name);
                // Keeps only the first ten characters, the date part of a "yyyy-MM-dd HH:mm:ss"
                // value. Save appends " 00:00:00" to it again. A shorter or null value leaves the
                // field empty, and save then fills in today's date.
                expiryDateText.setText(d.pro_create_time == null || d.pro_create_time.length() < 10 ? "" : d.pro_create_time.substring(0, 10));
                ascDescText.setText(d.asc_desc == null ? "" : d.asc_desc);
                unitText.setText(d.unit == null ? "" : d.unit);
                imgUrl = d.img_url == null ? "" : d.img_url;
                // Exactly one radio ends up checked. Any price_way other than the two labels,
                // including null, selects the normal mode, which save sends as "普通".
                priceWeighRadio.setChecked("计重".equals(d.price_way));
                priceCountRadio.setChecked("计数".equals(d.price_way));
                priceNormalRadio.setChecked(!"计重".equals(d.price_way) && !"计数".equals(d.price_way));
            }
            // The category label and its chooser share the same logic, and so do the date icon and
            // the date text. Each pair opens the same dialog.
            view.findViewById(R.id.tx_sel_pro_cls).setOnClickListener(new ProEditClsChooseClick(this));
            clsNameText.setOnClickListener(new ProEditClsPickClick(this));
            view.findViewById(R.id.img_sel_sc_time).setOnClickListener(new ProEditDateChooseClick(this));
            expiryDateText.setOnClickListener(new ProEditDatePickClick(this));
            view.findViewById(R.id.tx_bao_cun).setOnClickListener(new ProEditSaveClick(this));
            view.findViewById(R.id.img_finish).setOnClickListener(v -> activity.closeProEditDialog());
        } catch (Exception e) {
            LogUtil.e("错误:" + e);
        }
    }
}
