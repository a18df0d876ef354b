/*
 * Starts three start-up requests that run in parallel: a user-info refresh, which is skipped when
 * not logged in, the app configuration and the member goods list. Each result is written to static
 * fields only when MyUtils.isResponseSuccess accepts it. A failed call leaves the earlier value in
 * place, or null on the first start. The method returns at once, and the results arrive later on
 * the main thread.
 */
package com.common.tang.helper;

import android.content.Context;

import com.common.tang.MyApplication;
import com.common.tang.net.MethodsRequest;
import com.common.tang.utils.MyCommonUtils;
import com.tang.project.bean.BaseEntity;
import com.tang.project.bean.response.GoodsInfoCliVo;
import com.tang.project.config.GlobalInfo;
import com.tang.project.net.retrofit.BaseObserver;
import com.tang.project.utils.MyUtils;
import com.thl.thl_advertlibrary.config.AdvertConfig;
import com.thl.thl_advertlibrary.network.bean.FreeTimeModel;

import java.util.List;

/**
 * 启动时的请求：用户信息（已登录时）、应用配置、会员商品
 */
public class AppInitialHelper {

    public static void appStartRequest(Context context) {
        MyCommonUtils.getPersonalPermission(false, context, 0);
        MethodsRequest.getAppConfig(new BaseObserver<BaseEntity<FreeTimeModel>>() {
            @Override
            public void onNext(BaseEntity<FreeTimeModel> entity) {
                if (MyUtils.isResponseSuccess(entity)) {
                    // The same config object is stored for the app and for the advert library's
                    // AdvertConfig, so both read one free-time model.
                    MyApplication.freeTimeModel = entity.getData();
                    AdvertConfig.freeTimeModel = entity.getData();
                }
            }
        });
        MethodsRequest.getGoodsList(new BaseObserver<BaseEntity<List<GoodsInfoCliVo>>>() {
            @Override
            public void onNext(BaseEntity<List<GoodsInfoCliVo>> entity) {
                if (MyUtils.isResponseSuccess(entity)) {
                    GlobalInfo.goodsInfoCliVos = entity.getData();
                }
            }
        });
    }
}
