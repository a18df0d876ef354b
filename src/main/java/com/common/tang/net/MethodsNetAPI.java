/*
 * Every path starts with "/", so Retrofit resolves it from the host root of AppConfig.server and
 * drops any path part of the base URL. Each call returns an Observable that sends the request only
 * when subscribed. The BaseEntity wrapper is common to all calls, and only its data type differs
 * per endpoint.
 */
package com.common.tang.net;

import com.tang.project.bean.BaseEntity;
import com.tang.project.bean.request.ContentRequestBean;
import com.tang.project.bean.response.ConfigShareVo;
import com.tang.project.bean.response.GoodsInfoCliVo;
import com.tang.project.bean.response.HelpVo;
import com.tang.project.bean.response.OrderVo;
import com.tang.project.bean.response.SuggestVo;
import com.tang.project.bean.response.UserVo;
import com.thl.thl_advertlibrary.network.bean.FreeTimeModel;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service for the account, configuration and payment calls of MethodsRequest. Every call
 * POSTs the wrapped request as the body.
 */
public interface MethodsNetAPI {

    @POST("/commonresource/user/login")
    Observable<BaseEntity<UserVo>> login(@Body ContentRequestBean bean);

    @POST("/commonresource/user/info")
    Observable<BaseEntity<UserVo>> getUserInfo(@Body ContentRequestBean bean);

    @POST("/commonresource/user/cancel")
    Observable<BaseEntity<UserVo>> cancelAccount(@Body ContentRequestBean bean);

    @POST("/commonresource/suggestion")
    Observable<BaseEntity<SuggestVo>> suggestion(@Body ContentRequestBean bean);

    @POST("/commonresource/help/image")
    Observable<BaseEntity<HelpVo>> getHelpImage(@Body ContentRequestBean bean);

    @POST("/commonresource/config/share")
    Observable<BaseEntity<ConfigShareVo>> getShare(@Body ContentRequestBean bean);

    /**
     * The app config response is parsed straight into the advert library's FreeTimeModel.
     */
    @POST("/commonresource/config/app")
    Observable<BaseEntity<FreeTimeModel>> getAppConfig(@Body ContentRequestBean bean);

    @POST("/commonresource/goods/list")
    Observable<BaseEntity<List<GoodsInfoCliVo>>> getGoodsList(@Body ContentRequestBean bean);

    @POST("/commonresource/version/newest")
    Observable<BaseEntity<VersionVo>> getNewestVersion(@Body ContentRequestBean bean);

    /**
     * WeChat pay returns a structured OrderVo.
     */
    @POST("/commonresource/pay/wx")
    Observable<BaseEntity<OrderVo>> payForVipWithWX(@Body ContentRequestBean bean);

    /**
     * Alipay data is typed Object, so Gson parses whatever JSON value the server sends, such as a
     * string, without a bean.
     */
    @POST("/commonresource/pay/ali")
    Observable<BaseEntity<Object>> payForVipWithAli(@Body ContentRequestBean bean);

}
