package com.tang.project.bean;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * 数据库实体的基类；可序列化，以便放进 Bundle
 */
public class BaseLitePalSupport extends LitePalSupport implements Serializable {
}
