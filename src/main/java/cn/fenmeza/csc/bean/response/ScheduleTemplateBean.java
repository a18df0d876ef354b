package cn.fenmeza.csc.bean.response;

/**
 * 排班模板列表的一项
 */
public class ScheduleTemplateBean {
}
