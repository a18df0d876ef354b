/*
 * Read-only goods entry with an id, two titles, two prices and a recommend flag; GlobalInfo keeps
 * a list of them and IPayClickedListener hands one to its receiver.
 */
package com.tang.project.bean.response;

/**
 * 一个会员商品
 */
public class GoodsInfoCliVo {
    private int id;
    private String title;
    private String subTitle;
    private double disPrice;
    private double orgPrice;
    /**
     * 1：推荐
     */
    private int recommend;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public double getDisPrice() {
        return disPrice;
    }

    public double getOrgPrice() {
        return orgPrice;
    }

    public int getRecommend() {
        return recommend;
    }
}
