/*
 * Write-only pay request: setters fill a pay type and a goods id, and it has no getters.
 */
package com.tang.project.bean.request;

public class PayRequestBean {
    /**
     * 1：微信  2：支付宝
     */
    private int payType;
    private int goodsId;

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }
}
