package cn.fenmeza.csc.bean.request;

import com.tang.project.bean.request.UserRequestBean;

/**
 * 获取班次列表的请求体
 */
public class ScheduleModelBean extends UserRequestBean {
}
