package com.tang.project.bean.response;

public class SuggestVo {
    private String message;
}
