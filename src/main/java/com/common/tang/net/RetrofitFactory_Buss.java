/*
 * Keeps one shared Retrofit for the business server and builds a new one whenever AppConfig.server
 * no longer matches its base URL.
 */
package com.common.tang.net;

import com.thl.commonframe.config.AppConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 业务服务器的 Retrofit：地址取 AppConfig.server，地址改了就重建
 */
public class RetrofitFactory_Buss {
    private static Retrofit retrofit;

    public static synchronized Retrofit getInstance() {
        // The check compares strings, so AppConfig.server must read exactly as Retrofit prints it,
        // trailing slash included, to be reused. synchronized stops two threads from building at
        // once.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(AppConfig.server)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.server)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
