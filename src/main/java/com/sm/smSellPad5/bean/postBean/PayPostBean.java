package com.sm.smSellPad5.bean.postBean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson maps each field to the upper-case key in its annotation, and by default it leaves out
 * fields that are null when writing JSON.
 */
public class PayPostBean{
    /**
     * THIRD_ORD_ID : ERP生成的支付订单号
     * TOTAL_AMOUNT : 总支付金额，单位分
     * PAY_MONEY : 实收金额（单位分）
     * COMP_NAME : 公司名
     * MALL_ID : 公司id
     * NOTIFY_URL : 收款结果异步通知url
     * PAY_WAY : 支付方式:WECHAT WXCASH ALIPAY ALICASH ALIPAYA UMPAY MEMBER MYBANK ROByPAY
     * PAY_SCENE : 支付场景:BAR barcode 条码方式, scan扫码, api api方式, other其他方式
     * ORDER_TITLE : 订单标题
     * RETURN_BILL : 打印小票
     * PAY_AUTH_CODE : 支付授权码
     * REQ_ID : 交易订单请求ID
     * DH_ID : DH_ID
     * zs_money : 赠送金额（单位分）
     * ERP_ACCOUNT_ID : 赠送金额账户id
     * ERP_NAME : 经原部门
     * ERP_USER_ID : 销售人员ID
     * STORE_ID : 销售店铺(科室部门)id
     * OPER : 销售人员
     * PAY_NAME:支付方式名称
     * PAY_ORG_NAME:支付方式所属部门
     * GOODS_ARR:下单商品信息goods_arr
     * ATTACH_PARAM:附加数据，返回时会附带回去
     */

    @SerializedName("THIRD_ORD_ID")
    public String third_ord_id;
    /**
     * Amounts are strings in cents, not decimals. For example, 12.50 becomes "1250". PAY_MONEY and
     * zs_money follow the same rule.
     */
    @SerializedName("TOTAL_AMOUNT")
    public String total_amount;
    @SerializedName("PAY_MONEY")
    public String pay_money;
    @SerializedName("COMP_NAME")
    public String comp_name;
    @SerializedName("MALL_ID")
    public String mall_id;
    @SerializedName("NOTIFY_URL")
    public String notify_url;
    @SerializedName("PAY_WAY")
    public String pay_way;
    @SerializedName("PAY_SCENE")
    public String pay_scene;
    @SerializedName("ORDER_TITLE")
    public String order_title;
    @SerializedName("RETURN_BILL")
    public String return_bill;
    @SerializedName("PAY_AUTH_CODE")
    public String pay_auth_code;
    @SerializedName("REQ_ID")
    public String req_id;
    @SerializedName("DH_ID")
    public String dh_id;
    /**
     * This field has no annotation, so its JSON key is the lower-case field name "zs_money", not
     * an upper-case key like the others.
     */
    public String zs_money;
    @SerializedName("ERP_ACCOUNT_ID")
    public String erp_account_id;
    @SerializedName("ERP_NAME")
    public String erp_name;
    @SerializedName("ERP_USER_ID")
    public String erp_user_id;
    @SerializedName("STORE_ID")
    public String store_id;
    @SerializedName("OPER")
    public String oper;
    @SerializedName("PAY_NAME")
    public String pay_name;
    @SerializedName("PAY_ORG_NAME")
    public String pay_org_name;
    @SerializedName("GOODS_ARR")
    public String goods_arr;
    /**
     * The field name is spelled "attch", but the JSON key is "ATTACH_PARAM".
     */
    @SerializedName("ATTACH_PARAM")
    public String attch_param;

    @SerializedName("PAY_ORD_ID")
    public String pay_ord_id;
    @SerializedName("THIRD_DH_ID")
    public String third_dh_id;
    @SerializedName("REFUND_AMOUNT")
    public String refund_amount;
    @SerializedName("REFUND_ORD_ID")
    public String refund_ord_id;


}
