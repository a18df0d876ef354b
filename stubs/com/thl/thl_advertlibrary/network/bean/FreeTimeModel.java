/* Stand-in for the advert library's settings model: plain fields filled from the server's JSON by Gson (written from its callers in this app). */
package com.thl.thl_advertlibrary.network.bean;

public class FreeTimeModel {

    private String F_BeianCode;
    private String F_BeianUrl;
    /** "1": the membership agreement must be ticked before paying; "0" (the default) when not configured. */
    private String F_PayConfirm = "0";
    /** "1": WeChat only, "2": Alipay only, anything else: both. */
    private String F_PayChannel;
    /** How many reward videos may unlock the VIP dialog; 0 when not configured. */
    private int F_ViewJLAdMax;
    private String custom_id;
    private String custom_nickname;
    private String custom_avatar;
    private int custom_img;

    public String getF_BeianCode() { return F_BeianCode; }
    public String getF_BeianUrl() { return F_BeianUrl; }
    public String getF_PayConfirm() { return F_PayConfirm; }
    public String getF_PayChannel() { return F_PayChannel; }
    public int getF_ViewJLAdMax() { return F_ViewJLAdMax; }
    public String getCustom_id() { return custom_id; }
    public String getCustom_nickname() { return custom_nickname; }
    public String getCustom_avatar() { return custom_avatar; }
    public int getCustom_img() { return custom_img; }
}
