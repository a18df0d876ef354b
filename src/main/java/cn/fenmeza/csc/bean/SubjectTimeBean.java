/*
 * Holds one section's times as plain strings. It carries no id and does not extend
 * BaseLitePalSupport, unlike the stored beans here.
 */
package cn.fenmeza.csc.bean;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * 一节课的上下课时间（HH:mm）
 */
public class SubjectTimeBean implements Serializable {
    private String startTime;
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        // JSON, so that List.toString() can be read back by GroupSubject.getStrToBean.
        return JSONObject.toJSON(this).toString();
    }
}
