/*
 * Prepares process-wide state when the app starts, in this order: library setup, restoring the
 * logged-in user from storage, first-run default data, then the startup request.
 */
package com.common.tang;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.common.tang.helper.AppInitialHelper;
import com.tang.project.bean.response.UserVo;
import com.tang.project.config.GlobalInfo;
import com.tang.project.utils.MyUtils;
import com.thl.thl_advertlibrary.config.AdvertConfig;
import com.thl.thl_advertlibrary.network.bean.FreeTimeModel;

import org.litepal.LitePal;

import cn.fenmeza.csc.bean.ColorBean;
import cn.fenmeza.csc.bean.GroupSubject;

public class MyApplication extends Application {
    public static Context mContext;
    /**
     * 服务器下发的配置，与 AdvertConfig.freeTimeModel 为同一份
     */
    public static FreeTimeModel freeTimeModel;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // Utils.init runs before SPStaticUtils is read below.
        Utils.init(this);
        // LitePal is set up before the default-data steps below run.
        LitePal.initialize(this);
        // Points to the same object as AdvertConfig.freeTimeModel, so changes made through either
        // field are seen by both.
        freeTimeModel = AdvertConfig.freeTimeModel;
        String loginInfo = SPStaticUtils.getString("login_info");
        // The saved user is restored only when the login flag is set and stored JSON exists.
        // Otherwise GlobalInfo.userInfo is left as it was.
        if (MyUtils.isLogin() && !TextUtils.isEmpty(loginInfo)) {
            GlobalInfo.userInfo = GsonUtils.fromJson(loginInfo, UserVo.class);
        }
        //首次运行：默认课表与默认班次颜色
        if (GroupSubject.getDefault() == null) {
            // Runs only when no default GroupSubject exists yet, whereas ColorBean.defaultColor
            // below runs on every start.
            GroupSubject.setDefault();
        }
        ColorBean.defaultColor();
        AppInitialHelper.appStartRequest(this);
    }
}
