/*
 * Holds the server base address and three page addresses built from it.
 */
package com.thl.commonframe.config;

/**
 * 服务器地址与网页地址。默认指向本机，系统属性 "app.server" 可改到本机的另一端口，
 * 也可在运行中用 setServer 切换
 */
public class AppConfig {
    public static String server;
    public static String url_private;
    public static String url_agreement;
    public static String url_vip;

    static {
        setServer(System.getProperty("app.server", "http://127.0.0.1:8080/"));
    }

    /**
     * Adds a trailing slash when it is missing and rebuilds all three page addresses. Assigning
     * server directly would leave them stale, so switch servers through this method.
     */
    public static void setServer(String baseUrl) {
        server = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        url_private = server + "h5/private.html";
        url_agreement = server + "h5/agreement.html";
        url_vip = server + "h5/vip.html";
    }
}
