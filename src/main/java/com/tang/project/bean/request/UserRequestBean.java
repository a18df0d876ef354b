/*
 * Write-only user request carrying a single account string.
 */
package com.tang.project.bean.request;

public class UserRequestBean {
    private String account;

    public void setAccount(String account) {
        this.account = account;
    }
}
