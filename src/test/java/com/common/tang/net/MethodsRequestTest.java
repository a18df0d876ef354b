/*
 * Calls MethodsRequest against the local server through the into/answer pair from ServerCase: each
 * call stores its reply in an AtomicReference, and answer polls that reference until the reply is
 * set. The first test walks one account through a fixed order: login, two feedback posts, Alipay
 * and WeChat orders, a profile read, then cancellation. Later steps depend on the server state
 * that earlier steps leave behind. The other tests fetch a help image by the URL the server
 * returns, and check that a stopped server surfaces as an IOException in onError.
 */
package com.common.tang.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.common.tang.server.LocalServer;
import com.tang.project.bean.BaseEntity;
import com.tang.project.bean.request.PayRequestBean;
import com.tang.project.bean.request.SuggestRequestBean;
import com.tang.project.bean.request.UserRequestBean;
import com.tang.project.bean.response.ConfigShareVo;
import com.tang.project.bean.response.HelpVo;
import com.tang.project.bean.response.OrderVo;
import com.tang.project.bean.response.SuggestVo;
import com.tang.project.bean.response.UserVo;
import com.tang.project.config.GlobalInfo;
import com.tang.project.net.retrofit.BaseObserver;
import com.tang.project.utils.MyUtils;
import com.thl.commonframe.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class MethodsRequestTest extends ServerCase {

    @Test
    public void accountFeedbackAndOrdersRoundTrip() throws Exception {
        UserRequestBean login = new UserRequestBean();
        login.setAccount("13800000000");
        AtomicReference<BaseEntity<UserVo>> user = new AtomicReference<>();
        MethodsRequest.login(login, into(user));
        GlobalInfo.userInfo = answer(user).getData();
        // When only an account is sent, the server returns that account as the nickname.
        assertEquals("13800000000", GlobalInfo.userInfo.getNickName());

        SuggestRequestBean suggest = new SuggestRequestBean();
        suggest.setMessage("希望增加夜间模式");
        AtomicReference<BaseEntity<SuggestVo>> suggestion = new AtomicReference<>();
        MethodsRequest.suggestion(suggest, into(suggestion));
        // Waiting here matters: into clears the reference, and a late first reply could otherwise
        // land after that reset and be read as the second reply.
        answer(suggestion);
        MethodsRequest.suggestion(suggest, into(suggestion));
        // The second post on the same account is answered with a count of 2.
        assertEquals(2, answer(suggestion).getData().getCount());

        PayRequestBean pay = new PayRequestBean();
        pay.setPayType(2);
        pay.setGoodsId(2);
        AtomicReference<BaseEntity<Object>> ali = new AtomicReference<>();
        MethodsRequest.payForVipWithAli(pay, into(ali));
        // The Alipay answer is an order string, and for goods 2 it ends with a total_amount of
        // 38.0.
        assertTrue(((String) answer(ali).getData()).endsWith("&total_amount=38.0"));
        AtomicReference<BaseEntity<OrderVo>> wx = new AtomicReference<>();
        MethodsRequest.payForVipWithWX(pay, into(wx));
        // The same PayRequestBean is reused, and the WeChat answer is an OrderVo that carries an
        // app id.
        assertEquals("wx0000000000000000", answer(wx).getData().getAppid());

        // An order is not a payment: the account stays a non-member.
        MethodsRequest.getUserInfo(into(user));
        // The reference is reused, but into resets it, so answer waits for this profile reply and
        // not the earlier login reply.
        assertEquals(GlobalInfo.userInfo.getUserId(), answer(user).getData().getUserId());
        assertEquals(0, user.get().getData().getVip());

        MethodsRequest.cancelAccount(into(user));
        assertTrue(MyUtils.isResponseSuccess(answer(user)));
        MethodsRequest.getUserInfo(into(user));
        // Once the account is cancelled, the same profile request no longer returns the success
        // code.
        assertFalse(MyUtils.isResponseSuccess(answer(user)));
    }

    @Test
    public void helpImageIsServedFromTheServer() throws Exception {
        AtomicReference<BaseEntity<HelpVo>> help = new AtomicReference<>();
        MethodsRequest.getHelpImage("TYPE_WECHAT", into(help));
        String url = answer(help).getData().getOrgImg();
        // The URL is built on the server address that startServer passed to AppConfig, so the test
        // can open it directly.
        assertTrue(url.startsWith(AppConfig.server));
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        assertEquals("image/png", connection.getContentType());
    }

    @Test
    public void droppedConnectionReachesOnError() throws Exception {
        // The server is stopped before the request, so the connection fails instead of getting a
        // reply.
        LocalServer.stop();
        AtomicReference<Throwable> error = new AtomicReference<>();
        // An anonymous observer is used instead of into, because here only onError records
        // anything.
        MethodsRequest.getShare(new BaseObserver<BaseEntity<ConfigShareVo>>() {
            @Override
            public void onNext(BaseEntity<ConfigShareVo> entity) {
            }

            @Override
            public void onError(Throwable e) {
                error.set(e);
            }
        });
        // answer polls the error reference in the same way it polls a reply.
        answer(error);
        assertTrue(error.get() instanceof java.io.IOException);
    }
}
