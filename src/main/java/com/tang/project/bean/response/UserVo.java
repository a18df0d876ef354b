/*
 * Read-only user record that MyUtils saves locally as JSON; MyUtils also decides membership from a
 * vip value above 0 together with vipExpireDate.
 */
package com.tang.project.bean.response;

/**
 * 用户信息，同时作为用户状态变化的 EventBus 事件
 */
public class UserVo {
    private String userId;
    private String nickName;
    private String avatar;
    /**
     * 0时表示非会员用户  1表示会员用户
     */
    private int vip;
    /**
     * DateUtils.getDate parses this as yyyy-MM-dd, and MyUtils.isExpired treats an empty value as
     * expired.
     */
    private String vipExpireDate;
    private int userType;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getVip() {
        return vip;
    }

    public String getVipExpireDate() {
        return vipExpireDate;
    }

    public int getUserType() {
        return userType;
    }
}
