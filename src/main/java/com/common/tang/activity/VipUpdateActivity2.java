package com.common.tang.activity;

import cn.fenmeza.csc.ui.activity.VipUpdateDialog;

/**
 * 开通会员页，与 VipUpdateDialog 相同
 */
public class VipUpdateActivity2 extends VipUpdateDialog {
}
