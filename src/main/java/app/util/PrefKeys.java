package app.util;

/**
 * PrefsUtil 中以常量引用的键
 */
public class PrefKeys {
    //注册机构号 (设备 SN 校验和登录返回)
    public static final String SAAS_ORG_ID = "saas_org_id";
    //支付机构号
    public static final String PAY_ORG_ID = "pay_org_id";
    //商户支付费率
    public static final String PAY_MCH_RATE = "pay_mch_rate";
    //收款账户的支付地址
    public static final String PAY_URL = "pay_url";
    //通联收银宝: 收款账户的 app_id、密钥 (ex_info6)、商户号 (app_mall_id)，均由登录保存
    public static final String APP_ID = "app_id";
    public static final String PRIVATE_KEY = "ex_info6";
    public static final String SYS_ID = "app_mall_id";
}
