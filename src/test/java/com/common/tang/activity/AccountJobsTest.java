/*
 * Robolectric tests of the account screens: login and logout on the me page, account cancellation,
 * feedback, the about and help pages, sharing, update checks, calculator settings and VIP
 * purchase. Tests start activities through the start helpers, click views by id and read results
 * from view text, toasts, started intents, SPUtils or MyUtils. Steps that finish later are
 * followed by await with a condition, and local steps by idling the main looper, before the
 * asserts.
 */
package com.common.tang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.common.tang.helper.AppInitialHelper;
import com.common.tang.helper.UpdateHelper;
import com.common.tang.net.ServerCase;
import com.lanvilor.calculator.utils.SPUtils;
import com.tang.project.config.GlobalInfo;
import com.tang.project.utils.MyUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import apache.rio.kluas_third.alipay.event.AliPayEvent;
import cn.fenmeza.csc.R;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends ServerCase {

    /**
     * setup() carries the activity through creation to a resumed, visible state before it is
     * returned.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /**
     * Only the account field is filled; the LoginActivity finishing is taken as the sign that
     * login succeeded, so the await ends once it closes.
     */
    private static void login(String account) throws InterruptedException {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        login.findViewById(R.id.bt_login).performClick();
        await(login::isFinishing);
    }

    /** The text of the dialog that is showing, or null. */
    private static String dialogText(FragmentActivity activity) {
        // Returns the first DialogFragment that has a view, as its content text followed by its
        // title, so startsWith checks match the content unless it is empty.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.getView() != null) {
                return ((TextView) fragment.requireView().findViewById(R.id.dialog_content)).getText().toString()
                        + ((TextView) fragment.requireView().findViewById(R.id.dialog_title)).getText();
            }
        }
        // Null lets callers assert that no dialog shows, or await one.
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void mePageFollowsLoginAndLogout() throws Exception {
        MineActivity mine = start(MineActivity.class);
        assertEquals("戳我登录", text(mine, R.id.tv_user_name));

        LoginActivity empty = start(LoginActivity.class);
        empty.findViewById(R.id.bt_login).performClick();
        // An empty account is refused with a toast and no login.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        assertFalse(MyUtils.isLogin());

        login("alice");
        assertTrue(MyUtils.isLogin());
        // The page opened before login must show the new nickname without being restarted.
        assertEquals(MyUtils.getNickName(), text(mine, R.id.tv_user_name));
        assertEquals("暂未开通会员", text(mine, R.id.tv_vip_hint2));
        assertFalse("a new account is not VIP", MyUtils.isVip());

        mine.findViewById(R.id.tv_logout).performClick();
        // The logout result is posted to the main looper, so it is idled before checking.
        shadowOf(mine.getMainLooper()).idle();
        assertFalse(MyUtils.isLogin());
        assertEquals("戳我登录", text(mine, R.id.tv_user_name));
    }

    @Test
    public void loggedInBeforeUserInfoLoadsAndTheContactLinkCarriesTheDeviceId() throws Exception {
        // Only the login flag is set, with no user info loaded, and the page must still show the
        // non-VIP hint.
        MyUtils.setLoginFlag(true);
        MineActivity mine = start(MineActivity.class);
        assertEquals("暂未开通会员", text(mine, R.id.tv_vip_hint2));

        // A browser activity with an http VIEW filter is registered with the shadow package
        // manager so the contact link has an activity to resolve to; only the http scheme is
        // matched.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(mine.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(mine.getPackageManager()).addIntentFilterForActivity(browser, filter);
        mine.findViewById(R.id.menu_contact_service).performClick();
        shadowOf(mine.getMainLooper()).idle();
        Uri link = shadowOf(mine).getNextStartedActivity().getData();
        // The device id, as a string, travels as the device_id query parameter.
        assertEquals(String.valueOf(MyUtils.getDeviceId(mine)), link.getQueryParameter("device_id"));
    }

    @Test
    public void cancelAccountClearsLocalData() throws Exception {
        login("bob");
        MineActivity mine = start(MineActivity.class);
        mine.findViewById(R.id.menu_cancel_account).performClick();
        shadowOf(mine.getMainLooper()).idle();
        // the cancel slot, labelled 注销, is the one that cancels
        mine.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.dialog_cancel).performClick();
        // Cancelling finishes later, so wait for the login flag to clear; the nickname must then
        // be empty too.
        await(() -> !MyUtils.isLogin());
        assertFalse(MyUtils.isLogin());
        assertEquals("", MyUtils.getNickName());
        assertEquals("戳我登录", text(mine, R.id.tv_user_name));
    }

    @Test
    public void feedbackIsSentAndEmptyTextRefused() throws Exception {
        AdviceActivity advice = start(AdviceActivity.class);
        advice.findViewById(R.id.bt_confirm).performClick();
        // With the content empty, only a toast appears and no dialog is shown.
        assertEquals("反馈内容不可为空", ShadowToast.getTextOfLatestToast());
        assertNull(dialogText(advice));

        ((EditText) advice.findViewById(R.id.et_input_content)).setText("希望增加周视图");
        advice.findViewById(R.id.bt_confirm).performClick();
        await(() -> dialogText(advice) != null);
        assertTrue(dialogText(advice).startsWith("反馈成功"));
    }

    @Test
    public void aboutShowsVersionAndHelpLoadsItsImage() throws Exception {
        assertEquals("版本号：V5.8.45", text(start(AboutUsActivity.class), R.id.tv_version_name));

        // The help_type extra selects the help page; the image is loaded later, so wait until the
        // ImageView has a drawable.
        AppHelpActivity help = start(AppHelpActivity.class, new Intent().putExtra("help_type", "qq"));
        ImageView image = help.findViewById(R.id.imageView_common_help);
        await(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
    }

    @Test
    public void shareOpensTheShareSheetWithTheServersLink() throws Exception {
        MineActivity mine = start(MineActivity.class);
        mine.findViewById(R.id.menu_share_friend).performClick();
        // The share click starts a chooser; the share intent sits in its EXTRA_INTENT, and that
        // intent's text must contain the configured share URL.
        await(() -> shadowOf(mine).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(mine).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(GlobalInfo.configShareVo.getUrl()));
    }

    @Test
    public void updateCheckSpeaksOnlyWhenAsked() throws Exception {
        MineActivity mine = start(MineActivity.class);
        mine.findViewById(R.id.menu_update).performClick();
        // A manual check may answer with either a toast or a dialog, so wait for whichever comes
        // first.
        await(() -> ShadowToast.getLatestToast() != null || dialogText(mine) != null);
        String answer = dialogText(mine) != null ? dialogText(mine) : ShadowToast.getTextOfLatestToast();
        assertNotNull(answer);

        ShadowToast.reset();
        MineActivity silent = start(MineActivity.class);
        // Constructing UpdateHelper with false starts the check itself; no other call is made.
        new UpdateHelper(silent, silent.getSupportFragmentManager(), false);
        // A fixed wait is used because the expected outcome may be nothing at all, which a
        // condition wait could not detect.
        Thread.sleep(300);
        shadowOf(silent.getMainLooper()).idle();
        // The silent check adds a dialog fragment only when the manual answer began with 发现新版本,
        // and it never shows a toast.
        assertEquals(answer.startsWith("发现新版本") ? 1 : 0, silent.getSupportFragmentManager().getFragments().size());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void settingsChangeWhatTheCalculatorReads() {
        SettingActivity setting = start(SettingActivity.class);
        ((SeekBar) setting.findViewById(R.id.sb_little_number)).setProgress(2);
        ((Switch) setting.findViewById(R.id.sw_liangji)).setChecked(true);
        // Each control writes its key at once; the defaults 5 and false differ from the set values
        // 2 and true, so a missing write would fail, while the untouched big_size stays false.
        assertEquals(2, SPUtils.get(setting, "little_number", 5));
        assertEquals(true, SPUtils.get(setting, "liangji", false));
        assertEquals(false, SPUtils.get(setting, "big_size", false));
    }

    @Test
    public void purchaseEndsUnpaidOnBothChannelsAndAPaidAnswerMakesVip() throws Exception {
        login("carol");
        // The goods list fills from the startup request and the purchase screen needs it, so wait
        // until it is non-empty.
        AppInitialHelper.appStartRequest(RuntimeEnvironment.getApplication());
        await(() -> !GlobalInfo.goodsInfoCliVos.isEmpty());
        VipUpdateActivity2 vip = start(VipUpdateActivity2.class);
        ((CheckBox) vip.findViewById(R.id.rb_login)).setChecked(true);

        // Without choosing a channel, the purchase ends in a pay_failed dialog and no VIP.
        vip.findViewById(R.id.tv_pay_sure).performClick();
        await(() -> dialogText(vip) != null);
        assertTrue(dialogText(vip).contains(vip.getString(R.string.pay_failed)));
        assertFalse(MyUtils.isVip());

        VipUpdateActivity2 ali = start(VipUpdateActivity2.class);
        ((RadioButton) ali.findViewById(R.id.cb_alibaba)).setChecked(true);
        ((CheckBox) ali.findViewById(R.id.rb_login)).setChecked(true);
        // The Alipay channel also ends unpaid, with a dialog starting 支付失败.
        ali.findViewById(R.id.tv_pay_sure).performClick();
        await(() -> dialogText(ali) != null);
        assertTrue(dialogText(ali).startsWith("支付失败"));
        assertFalse(MyUtils.isVip());

        // the payment provider's paid answer, given by the test alone
        Map<String, String> paid = new HashMap<>();
        paid.put("resultStatus", "9000");
        // VIP is asserted right after post, with no idle or await, so the subscriber must set it
        // during the post call itself.
        EventBus.getDefault().post(new AliPayEvent(paid));
        assertTrue(MyUtils.isVip());
    }
}
