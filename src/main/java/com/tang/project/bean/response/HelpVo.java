/*
 * Read-only help entry exposing a single image string, orgImg.
 */
package com.tang.project.bean.response;

public class HelpVo {
    private String orgImg;

    public String getOrgImg() {
        return orgImg;
    }
}
