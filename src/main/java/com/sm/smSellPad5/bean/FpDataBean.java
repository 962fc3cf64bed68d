package com.sm.smSellPad5.bean;

import com.sm.smSellPad5.bean.postBean.GwcBean;
import java.util.List;

/**
 * What the customer display shows: cart lines, totals and the member. isClear empties the cart
 * list.
 */
public class FpDataBean {
    public boolean isClear;
    public List<GwcBean> gwcBeans;
    public String fp_yh_total_price;
    public String fp_ys_total_price;
    public String fp_vip_name;
    public String fp_vip_id;
    public String fp_vip_price;
    public String fp_vip_jf;
    public String fp_vip_kq;
    public String fp_img_url;
}
