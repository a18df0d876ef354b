/*
 * Read-only prepay order whose fields keep snake_case names so that Gson maps them to JSON keys of
 * the same spelling.
 */
package com.tang.project.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * 微信预支付订单
 */
public class OrderVo {
    private String appid;
    private String nonce_str;
    /**
     * package is a Java keyword, so the JSON key is mapped onto packageValue and read back through
     * getPackage.
     */
    @SerializedName("package")
    private String packageValue;
    private String mch_id;
    private String sign;
    private String timeStamp;
    private String prepay_id;

    public String getAppid() {
        return appid;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getPackage() {
        return packageValue;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getSign() {
        return sign;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPrepay_id() {
        return prepay_id;
    }
}
