/*
 * Request envelope whose four values are fixed at construction; only content can be read back, and
 * its Object type lets any request bean ride inside it.
 */
package com.tang.project.bean.request;

/**
 * 请求体的统一外层：设备、版本与具体内容
 */
public class ContentRequestBean {
    private String userId;
    private String deviceId;
    private String appVersion;
    private Object content;

    public ContentRequestBean(String userId, String deviceId, String appVersion, Object content) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.appVersion = appVersion;
        this.content = content;
    }

    public Object getContent() {
        return content;
    }
}
