/*
 * Logs in against the local server that ServerCase starts, sets the login flag, then runs
 * AppInitialHelper.appStartRequest and polls until three things have arrived: the goods list, the
 * free-time config and the saved login info. The assertions check that the start-up requests fill
 * the shared static state in GlobalInfo and MyApplication, and that the advert library receives
 * the same config object.
 */
package com.common.tang.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPStaticUtils;
import com.common.tang.MyApplication;
import com.common.tang.net.MethodsRequest;
import com.common.tang.net.ServerCase;
import com.tang.project.bean.BaseEntity;
import com.tang.project.bean.request.UserRequestBean;
import com.tang.project.bean.response.UserVo;
import com.tang.project.config.GlobalInfo;
import com.tang.project.utils.MyUtils;
import com.thl.thl_advertlibrary.config.AdvertConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AppInitialHelperTest extends ServerCase {

    @Test
    public void startRequestsFillUserConfigAndGoods() throws Exception {
        UserRequestBean login = new UserRequestBean();
        login.setAccount("zhangsan");
        AtomicReference<BaseEntity<UserVo>> user = new AtomicReference<>();
        MethodsRequest.login(login, into(user));
        // The login answer goes into GlobalInfo.userInfo and the login flag is set before the
        // start-up requests run, so those requests run for this logged-in account.
        GlobalInfo.userInfo = answer(user).getData();
        MyUtils.setLoginFlag(true);

        AppInitialHelper.appStartRequest(RuntimeEnvironment.getApplication());
        // await stops after about 5 s without failing, so an answer that never comes shows up as a
        // failed assertion below and not as a hang.
        await(() -> GlobalInfo.goodsInfoCliVos.size() > 0 && "1".equals(MyApplication.freeTimeModel.getF_PayConfirm())
                && !SPStaticUtils.getString("login_info").isEmpty());

        assertEquals(3, GlobalInfo.goodsInfoCliVos.size());
        // Index 1 is the second goods entry, and it is the one with the recommend mark set to 1.
        assertEquals("年度会员", GlobalInfo.goodsInfoCliVos.get(1).getTitle());
        assertEquals(1, GlobalInfo.goodsInfoCliVos.get(1).getRecommend());
        assertEquals(3, MyApplication.freeTimeModel.getF_ViewJLAdMax());
        // assertSame checks identity, so AdvertConfig must hold the very object that MyApplication
        // holds.
        assertSame(MyApplication.freeTimeModel, AdvertConfig.freeTimeModel);
        // The saved login info is serialised text, and it includes the account name used at login.
        assertTrue(SPStaticUtils.getString("login_info").contains("zhangsan"));
    }
}
