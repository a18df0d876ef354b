/*
 * Process-wide mutable state shared through static fields: userInfo and configShareVo stay null
 * until they are set, and the goods list starts empty rather than null.
 */
package com.tang.project.config;

import com.tang.project.bean.response.ConfigShareVo;
import com.tang.project.bean.response.GoodsInfoCliVo;
import com.tang.project.bean.response.UserVo;

import java.util.ArrayList;
import java.util.List;

public class GlobalInfo {
    public static UserVo userInfo;
    public static List<GoodsInfoCliVo> goodsInfoCliVos = new ArrayList<>();
    public static ConfigShareVo configShareVo;
}
