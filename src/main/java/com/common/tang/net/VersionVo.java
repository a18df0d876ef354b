/*
 * Gson-filled data of the newest-version response. UpdateHelper compares versionName, shows
 * content in its dialog and opens url on confirm.
 */
package com.common.tang.net;

/**
 * 服务器上的最新版本
 */
public class VersionVo {
    private String versionName;
    private String content;
    private String url;

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
