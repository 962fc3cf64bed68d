package com.sm.smSellPad5.bean.postBean;

/**
 * Request body that sets a member's shop; its fields are filled by VipFilesActivity, which is not
 * in the tree yet.
 */
public class SetVipPostMallBean {
}
