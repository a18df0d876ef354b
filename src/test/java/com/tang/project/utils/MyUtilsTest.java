/*
 * Checks MyUtils' VIP and response-success logic. The test changes GlobalInfo.userInfo, the login
 * flag and the "isVip" preference one at a time, so each condition is seen on its own. A member
 * record makes isVip true only when the user is logged in, vip is 1 and the expiry date is set and
 * still ahead. The stored payment flag makes it true even when the record does not qualify.
 */
package com.tang.project.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.tang.project.bean.BaseEntity;
import com.tang.project.bean.response.UserVo;
import com.tang.project.config.GlobalInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.fenmeza.csc.R;

import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyUtilsTest {

    private static UserVo user(int vip, String expire) {
        // Gson fills only vip and vipExpireDate, so every other UserVo field keeps its default.
        return GsonUtils.fromJson("{\"vip\":" + vip + ",\"vipExpireDate\":\"" + expire + "\"}", UserVo.class);
    }

    @Test
    public void vipNeedsPurchaseOrLoggedInUnexpiredMember() {
        // The test starts with no user record, no login flag and no payment flag.
        assertFalse(MyUtils.isVip());
        GlobalInfo.userInfo = user(1, "2999-01-01");
        assertFalse("a member record without login is not VIP", MyUtils.isVip());
        MyUtils.setLoginFlag(true);
        assertTrue(MyUtils.isVip());
        GlobalInfo.userInfo = user(1, "2001-01-01");
        // An expiry date of 2001 is in the past, so the member counts as expired and isVip turns
        // false even though the user is logged in.
        assertTrue(MyUtils.isExpired());
        assertFalse(MyUtils.isVip());
        GlobalInfo.userInfo = user(1, "");
        assertFalse("a member record without an expiry date is not VIP", MyUtils.isVip());
        GlobalInfo.userInfo = user(0, "2999-01-01");
        // vip 0 is not a member, however far ahead the expiry date is.
        assertFalse(MyUtils.isVip());
        // the flag a successful payment writes
        SPStaticUtils.put("isVip", true);
        assertTrue(MyUtils.isVip());
    }

    @Test
    public void responseSuccessOnlyOnSuccessCode() {
        BaseEntity<Object> entity = new BaseEntity<>();
        // A newly built BaseEntity does not carry the success code.
        assertFalse(MyUtils.isResponseSuccess(entity));
        assertFalse(MyUtils.isResponseSuccess(null));
        entity.setCode(BaseEntity.SUCCESS);
        assertTrue(MyUtils.isResponseSuccess(entity));
    }

    @Test
    public void appResourcesAreReadable() {
        // Shows that the app's string resources load under Robolectric.
        assertEquals("课程表", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
