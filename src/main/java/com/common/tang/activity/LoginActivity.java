/*
 * Logs in with an account name alone. The trimmed text goes to MethodsRequest.login, and on a
 * successful response the user is stored in memory and locally, other screens are told over
 * EventBus, and the screen closes.
 */
package com.common.tang.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.common.tang.net.MethodsRequest;
import com.tang.project.bean.BaseEntity;
import com.tang.project.bean.request.UserRequestBean;
import com.tang.project.bean.response.UserVo;
import com.tang.project.config.GlobalInfo;
import com.tang.project.message.DataOperatMessage;
import com.tang.project.net.retrofit.BaseObserver;
import com.tang.project.utils.MyUtils;

import org.greenrobot.eventbus.EventBus;

import cn.fenmeza.csc.R;

/**
 * 账号登录
 */
public class LoginActivity extends MyBaseAppActivity {
    private EditText accountEt;

    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_login;
    }

    @Override
    public void initializeView() {
        super.initializeView();
        initPubTitleBar("登录", true);
        accountEt = findViewById(R.id.et_account);
        findViewById(R.id.bt_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String account = accountEt.getText().toString().trim();
        // Blank or whitespace-only input stops here with a toast, so no request is sent.
        if (TextUtils.isEmpty(account)) {
            MyUtils.showToast(this, "请输入账号");
            return;
        }
        UserRequestBean bean = new UserRequestBean();
        bean.setAccount(account);
        MethodsRequest.login(bean, new BaseObserver<BaseEntity<UserVo>>(this) {
            @Override
            public void onNext(BaseEntity<UserVo> entity) {
                // An unsuccessful response leaves all login state unchanged and keeps the screen
                // open.
                if (!MyUtils.isResponseSuccess(entity)) {
                    MyUtils.showToast(LoginActivity.this, getString(R.string.net_response_invalid));
                    return;
                }
                UserVo userVo = entity.getData();
                // Global and saved user state are all updated before the two events below are
                // posted.
                GlobalInfo.userInfo = userVo;
                MyUtils.setLoginFlag(true);
                MyUtils.setNickName(userVo.getNickName());
                MyUtils.setHeaderImagePath(userVo.getAvatar());
                MyUtils.saveUserToLocal(LoginActivity.this);
                // Subscribers receive the UserVo itself first, then a DataOperatMessage carrying
                // 12.
                EventBus.getDefault().post(userVo);
                EventBus.getDefault().post(new DataOperatMessage(12));
                MyUtils.showToast(LoginActivity.this, "登录成功");
                finish();
            }
        });
    }
}
