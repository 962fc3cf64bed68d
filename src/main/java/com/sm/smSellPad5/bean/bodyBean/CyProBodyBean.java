package com.sm.smSellPad5.bean.bodyBean;

import com.sm.smSellPad5.greenDao.Cy_Pro_Info;

import java.util.List;

/**
 * GET_PRO_INFO 的应答: 门店的商品资料 (存入本地 Cy_Pro_Info)
 */
public class CyProBodyBean {
    public String result;
    public String msg;
    public List<Cy_Pro_Info> data;
}
