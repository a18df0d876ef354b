/*
 * Write-only feedback request carrying a single message text.
 */
package com.tang.project.bean.request;

public class SuggestRequestBean {
    private String message;

    public void setMessage(String message) {
        this.message = message;
    }
}
