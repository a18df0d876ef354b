/*
 * Each public method wraps its argument, or null when it has no payload, with
 * getContentUserRequestBean. It then calls the matching MethodsNetAPI endpoint and subscribes the
 * observer through request. The subscription is not returned, so callers get results only through
 * the observer.
 */
package com.common.tang.net;

import com.common.tang.MyApplication;
import com.tang.project.bean.BaseEntity;
import com.tang.project.bean.request.ContentRequestBean;
import com.tang.project.bean.request.PayRequestBean;
import com.tang.project.bean.request.SuggestRequestBean;
import com.tang.project.bean.request.UserRequestBean;
import com.tang.project.bean.response.ConfigShareVo;
import com.tang.project.bean.response.GoodsInfoCliVo;
import com.tang.project.bean.response.HelpVo;
import com.tang.project.bean.response.OrderVo;
import com.tang.project.bean.response.SuggestVo;
import com.tang.project.bean.response.UserVo;
import com.tang.project.net.retrofit.BaseObserver;
import com.tang.project.utils.MyUtils;
import com.thl.thl_advertlibrary.network.bean.FreeTimeModel;
import com.thl.utils.PackageUtil;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Static helpers around MethodsNetAPI. Each call returns at once; the request runs on the RxJava
 * io scheduler and the result reaches the given observer on the Android main thread.
 */
public class MethodsRequest {

    /**
     * 请求内容外面包上当前用户、设备与版本
     */
    public static ContentRequestBean getContentUserRequestBean(Object content) {
        // User id and device id are read from MyApplication.mContext on each call. A request
        // therefore carries the login state at the moment it is made, and mContext must be set
        // before the first request. content is the endpoint's payload: a bean for login,
        // suggestion and pay, a String for getHelpImage, null otherwise.
        return new ContentRequestBean(MyUtils.getUserId(MyApplication.mContext), MyUtils.getDeviceId(MyApplication.mContext),
                PackageUtil.getInstance().getVersionName(), content);
    }

    private static MethodsNetAPI api() {
        // A service proxy is created on each call from the shared Retrofit. Because
        // RetrofitFactory_Buss rebuilds that Retrofit when AppConfig.server changes, a server
        // switch applies from the next request.
        return RetrofitFactory_Buss.getInstance().create(MethodsNetAPI.class);
    }

    private static <T> void request(Observable<T> observable, BaseObserver<T> observer) {
        // The network call runs on the io scheduler, and onNext runs on the main thread. That is
        // why callers can show dialogs and toasts directly in onNext. Subscribing is what sends
        // the request.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 按账号名登录，账号不存在时由服务器创建
     */
    public static void login(UserRequestBean bean, BaseObserver<BaseEntity<UserVo>> observer) {
        request(api().login(getContentUserRequestBean(bean)), observer);
    }

    /**
     * 当前用户的信息与会员状态，支付后也由此刷新
     */
    public static void getUserInfo(BaseObserver<BaseEntity<UserVo>> observer) {
        // No payload is sent; the server can only tell the user from the wrapper's user id.
        request(api().getUserInfo(getContentUserRequestBean(null)), observer);
    }

    public static void cancelAccount(BaseObserver<BaseEntity<UserVo>> observer) {
        request(api().cancelAccount(getContentUserRequestBean(null)), observer);
    }

    public static void suggestion(SuggestRequestBean bean, BaseObserver<BaseEntity<SuggestVo>> observer) {
        request(api().suggestion(getContentUserRequestBean(bean)), observer);
    }

    public static void getHelpImage(String helpType, BaseObserver<BaseEntity<HelpVo>> observer) {
        // The help type string itself is the request content.
        request(api().getHelpImage(getContentUserRequestBean(helpType)), observer);
    }

    public static void getShare(BaseObserver<BaseEntity<ConfigShareVo>> observer) {
        request(api().getShare(getContentUserRequestBean(null)), observer);
    }

    public static void getAppConfig(BaseObserver<BaseEntity<FreeTimeModel>> observer) {
        request(api().getAppConfig(getContentUserRequestBean(null)), observer);
    }

    public static void getGoodsList(BaseObserver<BaseEntity<List<GoodsInfoCliVo>>> observer) {
        request(api().getGoodsList(getContentUserRequestBean(null)), observer);
    }

    public static void getNewestVersion(BaseObserver<BaseEntity<VersionVo>> observer) {
        request(api().getNewestVersion(getContentUserRequestBean(null)), observer);
    }

    public static void payForVipWithWX(PayRequestBean bean, BaseObserver<BaseEntity<OrderVo>> observer) {
        request(api().payForVipWithWX(getContentUserRequestBean(bean)), observer);
    }

    /**
     * data 为支付宝的支付串
     */
    public static void payForVipWithAli(PayRequestBean bean, BaseObserver<BaseEntity<Object>> observer) {
        request(api().payForVipWithAli(getContentUserRequestBean(bean)), observer);
    }
}
