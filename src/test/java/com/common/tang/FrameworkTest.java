/*
 * Robolectric tests of shared app plumbing: first-run seeding of the LitePal database, MyDialog
 * and VipDialog button and dismiss behaviour, and how the base activity fills the title bar and
 * registers with EventBus. Showing a dialog, clicking or dismissing posts work to the main looper,
 * so the tests call idle() after each step before reading state.
 */
package com.common.tang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.common.tang.activity.AboutUsActivity;
import com.common.tang.dialog.MyDialog;
import com.common.tang.dialog.VipDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.bean.ColorBean;
import cn.fenmeza.csc.bean.GroupSubject;
import cn.fenmeza.csc.ui.activity.AddCourseActivity;
import cn.fenmeza.csc.ui.activity.CourseColorListActivity;

@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    /**
     * Runs the tasks queued on the main looper, so that posted fragment transactions and click
     * results have taken effect.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstRunCreatesDefaultTimetableAndShiftColours() throws Exception {
        assertNotNull(GroupSubject.getDefault());
        // The colour rows appear after the default group exists, so this polls up to 50 times, 20
        // ms apart and idling the looper each time, stopping once any row is found; about one
        // second in all.
        for (int i = 0; i < 50 && LitePal.findAll(ColorBean.class, false).size() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        // Exactly five default colours must be seeded.
        assertEquals(5, LitePal.findAll(ColorBean.class, false).size());
    }

    @Test
    public void myDialogButtonsRunTheirListenerThenDismiss() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> clicks = new ArrayList<>();
        MyDialog dialog = MyDialog.newInstance(R.mipmap.ic_launcher, "确定要删除吗？");
        // The setters chain; the cancel listener is null, and only the confirm listener records a
        // click.
        dialog.setCancel("取消", null).setConfirm("确定", v -> clicks.add("confirm"));
        dialog.show(activity.getSupportFragmentManager());
        idle();
        dialog.requireView().findViewById(R.id.dialog_confirm).performClick();
        idle();
        // Confirm ran its listener once, and the dialog removed itself without a separate dismiss
        // call.
        assertEquals(1, clicks.size());
        assertFalse(dialog.isAdded());

        // This overload takes a title, a 0 icon argument and the content.
        MyDialog second = MyDialog.newInstance("提示", 0, "内容");
        second.setCancel("取消", null);
        second.show(activity.getSupportFragmentManager());
        idle();
        // No setConfirm call was made, so the confirm button is gone.
        assertEquals(View.GONE, second.requireView().findViewById(R.id.dialog_confirm).getVisibility());
        second.requireView().findViewById(R.id.dialog_cancel).performClick();
        idle();
        // A null cancel listener still closes the dialog.
        assertFalse(second.isAdded());
    }

    @Test
    public void vipDialogRunsSetDismissWhenClosed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-element array lets the lambda set a flag that the test reads afterwards.
        boolean[] dismissed = {false};
        MyDialog dialog = VipDialog.newInstance(R.mipmap.ic_launcher, "此功能为vip功能");
        dialog.setDismiss(() -> dismissed[0] = true).setConfirm("开通会员", null).show(activity.getSupportFragmentManager());
        idle();
        assertTrue(dialog instanceof VipDialog);
        // Dismissing directly, not through a button, must still run the setDismiss callback.
        dialog.dismiss();
        idle();
        assertTrue(dismissed[0]);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void baseActivityBindsBeforeInitAndTitleBarOverloadsShowTheirMenu() {
        // AddCourseActivity fills bound views in initializeView; the title bar's menu text is 保存
        AddCourseActivity add = Robolectric.buildActivity(AddCourseActivity.class).setup().get();
        assertEquals("保存", text(add, R.id.pub_title_menu_text));
        // The back button is visible by default.
        assertEquals(View.VISIBLE, add.findViewById(R.id.pub_back).getVisibility());
        // two menu images and no menu text
        CourseColorListActivity list = Robolectric.buildActivity(CourseColorListActivity.class).setup().get();
        assertEquals(View.VISIBLE, list.findViewById(R.id.pub_title_menu_img).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.pub_title_menu_img1).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.pub_title_menu_text).getVisibility());
        // a subscriber is registered, a class without subscribers still starts
        assertTrue(EventBus.getDefault().isRegistered(list));
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertFalse(EventBus.getDefault().isRegistered(about));
        // The title comes from a string resource; the other activity serves only as a Context for
        // getString.
        assertEquals(add.getString(R.string.me_setting_about_us), text(about, R.id.pub_title));
    }
}
