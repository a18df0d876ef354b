/*
 * Generic server reply envelope: MyUtils.isResponseSuccess counts it as a success only when it is
 * non-null and code equals SUCCESS.
 */
package com.tang.project.bean;

/**
 * 服务器返回的统一结构：code 为 200 时成功
 */
public class BaseEntity<T> {
    public static final int SUCCESS = 200;

    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
