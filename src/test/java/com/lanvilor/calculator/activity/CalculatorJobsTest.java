/*
 * Drives the calculator screens in Robolectric by clicking real views. It covers keypad input, the
 * saved history, the uppercase-amount view, the history screen, skin choice and the
 * floating-window service. The key helper turns a string into button presses and returns the edit
 * text. The stored helper reads the history string under "yun_data", whose entries have the form
 * "expr=result:date#". Settings are written with SPUtils before an activity is built, so the
 * activity reads them when it starts, and every click is followed by idling the main looper so
 * posted work finishes before the asserts.
 */
package com.lanvilor.calculator.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.bean.BackgroundBean;

import com.common.tang.dialog.VipDialog;
import com.lanvilor.calculator.service.CalculatorService;
import com.lanvilor.calculator.utils.SPUtils;
import com.lanvilor.calculator.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The screen is fixed at 400 x 800 dp, so every run lays out the keypad and the lists on the same
 * size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class CalculatorJobsTest {
    /**
     * The array index is the digit, so DIGITS[7] is the seven key.
     */
    private static final int[] DIGITS = {R.id.btn_zero, R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four,
            R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine};

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /** Presses the keypad keys for an expression such as "2+3*4=" (C clears, D deletes). */
    private static String key(Activity activity, String keys) {
        for (char c : keys.toCharArray()) {
            // Any character not named here, '=' included, presses the equals key: "2+3*4=" presses
            // 2, plus, 3, multiply, 4 and then equals.
            int id = Character.isDigit(c) ? DIGITS[c - '0'] : c == '+' ? R.id.btn_plus : c == '*' ? R.id.btn_multiply
                    : c == '/' ? R.id.btn_except : c == '.' ? R.id.btn_point : c == 'C' ? R.id.btn_clear : c == 'D' ? R.id.btn_delete : R.id.btn_equal;
            click(activity.findViewById(id));
        }
        return ((EditText) activity.findViewById(R.id.calc_edit)).getText().toString();
    }

    /** blankj's ToastUtils shows its text in a custom view. */
    private static String toast() {
        // The message view is looked up inside the toast's custom view, because blankj shows the
        // text there.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static String stored() {
        // "" is the default, so an empty history reads back as "".
        return (String) SPUtils.get(RuntimeEnvironment.getApplication(), "yun_data", "");
    }

    private static int count(Activity activity, int recyclerId) {
        return ((RecyclerView) activity.findViewById(recyclerId)).getAdapter().getItemCount();
    }

    @Test
    public void expressionGivesResultAndHistoryLine() {
        // little_number set to 2 gives two decimals, which is why 1/3 shows as 0.33.
        SPUtils.put(RuntimeEnvironment.getApplication(), "little_number", 2);
        CalculatorActivity activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        String today = TimeUtils.getNowTime();
        assertEquals("14", key(activity, "2+3*4="));
        assertEquals("0.33", key(activity, "1/3="));
        // Each evaluation appends "expression=result:date#" in order, and the list shows one row
        // for each line.
        assertEquals("2+3*4=14:" + today + "#1/3=0.33:" + today + "#", stored());
        assertEquals(2, count(activity, R.id.calc_recycle));
        // a divisor cannot start with 0; a zero divisor typed as ".0" is refused with a toast
        assertEquals("5/", key(activity, "C5/0"));
        // After "C5/0" the 0 directly after "/" was not accepted. ".0" is then taken, but pressing
        // equals on "5/0.0" only raises the error toast and adds no history line, so the count
        // stays at 2.
        assertEquals("5/0.0", key(activity, ".0="));
        assertEquals("错误表达式", toast());
        assertEquals(2, count(activity, R.id.calc_recycle));
    }

    @Test
    public void pointKeyKeepsEveryNumberReadable() {
        CalculatorActivity activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        // a point right after an operator starts "0."
        assertEquals("5+0.", key(activity, "5+."));
        // Equals on "5+0." gives 5, because the trailing operand reads as 0.
        assertEquals("5", key(activity, "="));
        // the number before a deleted operator, or a result, keeps its point
        assertEquals("1.5", key(activity, "C1.5+D."));
        assertEquals("3.5", key(activity, "+2="));
        // A point pressed on a result that already has a point changes nothing.
        assertEquals("3.5", key(activity, "."));
        // Digits typed after a result start a new number, so "4.5" replaces 3.5.
        assertEquals("4.5", key(activity, "4.5"));
        // The result 1.5 keeps its point, and the extra point is ignored.
        assertEquals("1.5", key(activity, "C1.5=."));
    }

    @Test
    public void magnitudeLabelWhenLiangjiIsOn() {
        // With liangji on, the display shows the plain 2500000, while the saved line has five
        // decimals and a magnitude label.
        SPUtils.put(RuntimeEnvironment.getApplication(), "liangji", true);
        CalculatorActivity activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        assertEquals("2500000", key(activity, "500000*5="));
        assertEquals("500000*5=2500000.00000(百万):" + TimeUtils.getNowTime() + "#", stored());
    }

    @Test
    public void uppercaseAmount() {
        CalculatorActivity activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        // The entered amount is 100010.5, but the uppercase text below stands for the whole part
        // only.
        key(activity, "100010.5");
        click(activity.findViewById(R.id.cal_bigswitch));
        assertEquals("壹拾万零壹拾元整", ((TextView) activity.findViewById(R.id.calc_big_txt)).getText().toString());
        // Switching on shows the uppercase panel and hides the normal result background.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.calc_relative).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cal_result_bg).getVisibility());
        // After a trailing "+" the text is no longer a number, so the switch shows an error toast
        // and not an amount.
        key(activity, "+");
        click(activity.findViewById(R.id.cal_bigswitch));
        assertEquals("数字中含有非法字符", toast());
    }

    @Test
    public void historyListsByDayAndClears() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String today = sdf.format(new Date());
        String yesterday = sdf.format(new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000L));
        SPUtils.put(RuntimeEnvironment.getApplication(), "yun_data",
                "1+1=2:" + today + "#2+2=4:" + yesterday + "#3+3=6:2020-01-01#4+4=8:" + today + "#");
        CalculatorActivity calculator = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        click(calculator.findViewById(R.id.cal_history));
        Intent intent = shadowOf(calculator).getNextStartedActivity();
        // The history screen is built from the intent that the calculator actually started, so any
        // extras on it reach the screen.
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        assertEquals(2, count(history, R.id.history_today_recycle));
        assertEquals(1, count(history, R.id.history_yesterday_recycle));
        // The 2020-01-01 entry is counted in the list whose id is history_seven_recycle.
        assertEquals(1, count(history, R.id.history_seven_recycle));
        click(history.findViewById(R.id.history_clear_today));
        // Clearing today removes both of today's entries from storage and keeps the rest in their
        // order.
        assertEquals("2+2=4:" + yesterday + "#3+3=6:2020-01-01#", stored());
        assertEquals(0, count(history, R.id.history_today_recycle));
        click(history.findViewById(R.id.history_clear_seven));
        // Clearing the history_seven list removes the 2020-01-01 entry.
        assertEquals("2+2=4:" + yesterday + "#", stored());
        click(history.findViewById(R.id.history_clear_yesterday));
        assertEquals("", stored());
        assertEquals(0, count(history, R.id.history_yesterday_recycle));
    }

    @Test
    public void skinChosenAndVipOnlySkinRevertsForNonVip() {
        CalculatorActivity calculator = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        click(calculator.findViewById(R.id.btn_calculator));
        Intent intent = shadowOf(calculator).getNextStartedActivity();
        // The calculator button sends background_type 2, which is the same type that
        // getBackgroundBeanPosition(2) later reads.
        assertEquals(2, intent.getIntExtra("background_type", 0));
        chooseSkin(intent, 0);
        EditText edit = calculator.findViewById(R.id.calc_edit);
        assertEquals(Color.WHITE, edit.getCurrentTextColor());
        // The chosen position is saved under type 2.
        assertEquals(0, BackgroundBean.getBackgroundBeanPosition(2));
        // skin 3 is VIP-only: it is previewed, then reverted when the VIP dialog is dismissed
        chooseSkin(intent, 3);
        // Skin 3 is applied at once, with #333333 text, before the VIP dialog is dealt with.
        assertEquals(Color.parseColor("#333333"), edit.getCurrentTextColor());
        // Every VipDialog in the fragment manager is dismissed, standing for a user who closes the
        // dialog without paying.
        for (Fragment fragment : calculator.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VipDialog) {
                ((VipDialog) fragment).dismiss();
            }
        }
        // Idling lets the dismiss callbacks run before the colour is checked.
        idle();
        assertEquals(Color.WHITE, edit.getCurrentTextColor());
        // The saved position goes back to 0 as well, so the revert is saved and not only shown.
        assertEquals(0, BackgroundBean.getBackgroundBeanPosition(2));
    }

    private static void chooseSkin(Intent intent, int position) {
        // A new skin screen is built each time from the same intent, so both choices come from the
        // type-2 list.
        AmazingActivity amazing = Robolectric.buildActivity(AmazingActivity.class, intent).setup().get();
        // Idling before the lookup lets the RecyclerView lay out its rows, and without that
        // findViewHolderForAdapterPosition would find no holder.
        idle();
        RecyclerView recycler = amazing.findViewById(R.id.recycler_view);
        click(recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.img_choose_background));
        // Choosing a skin finishes the skin screen.
        assertTrue(amazing.isFinishing());
    }

    @Test
    public void floatingWindowStartsWithOverlayPermissionAndTodaysGate() {
        CalculatorActivity activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        View suspension = activity.findViewById(R.id.cal_suspension);
        ShadowSettings.setCanDrawOverlays(true);
        click(suspension);
        // Overlay permission alone starts no service, because video_type does not yet hold today's
        // date.
        assertNull(shadowOf(activity).getNextStartedService());
        // a day's unlock writes today's date
        SPUtils.put(activity, "video_type", TimeUtils.getNowTime());
        click(suspension);
        // Once today's unlock is stored, the same click starts CalculatorService and finishes the
        // activity.
        assertEquals(CalculatorService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The service is built and created directly, and onCreate adds its floating view to the
        // WindowManager.
        CalculatorService service = Robolectric.buildService(CalculatorService.class).create().get();
        WindowManager windowManager = (WindowManager) service.getSystemService(Activity.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
        // The floating window is taken as the last view added to the shadow WindowManager.
        View window = views.get(views.size() - 1);
        ViewGroup keys = window.findViewById(R.id.float_keys);
        // Each key is found by its label across the rows of float_keys, so 7, *, 6 and = are
        // pressed in that order and give 42.
        for (String key : new String[]{"7", "*", "6", "="}) {
            for (int i = 0; i < keys.getChildCount(); i++) {
                ViewGroup row = (ViewGroup) keys.getChildAt(i);
                for (int j = 0; j < row.getChildCount(); j++) {
                    if (((TextView) row.getChildAt(j)).getText().toString().equals(key)) {
                        row.getChildAt(j).performClick();
                    }
                }
            }
        }
        assertEquals("42", ((TextView) window.findViewById(R.id.float_display)).getText().toString());
        window.findViewById(R.id.float_close).performClick();
        // The close button makes the service stop itself.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
