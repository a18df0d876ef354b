/*
 * Feedback reply in which only count has a getter; message is never read.
 */
package com.tang.project.bean.response;

public class SuggestVo {
    private String message;
    /**
     * 服务器已收到的反馈条数
     */
    private int count;

    public int getCount() {
        return count;
    }
}
