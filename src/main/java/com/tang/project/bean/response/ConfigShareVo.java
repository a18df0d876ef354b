/*
 * Read-only share settings with a title, a content text and a url; GlobalInfo holds one.
 */
package com.tang.project.bean.response;

public class ConfigShareVo {
    private String title;
    private String content;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
