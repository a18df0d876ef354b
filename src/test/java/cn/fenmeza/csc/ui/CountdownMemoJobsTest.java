/*
 * Robolectric walkthroughs of the countdown and memo screens. Fragments are hosted in a bare
 * FragmentActivity, and screens opened by a click are started from the intent the host recorded.
 * Results are read back from the visible RecyclerView rows, from dialogs found by tag, and from
 * the LitePal rows. Each click is followed by idling the main looper so posted work lands before
 * the next step, and VIP-only actions are checked to open VipDialog instead of taking effect.
 */
package cn.fenmeza.csc.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.bean.BackgroundBean;
import cn.fenmeza.csc.bean.MemoBean;
import cn.fenmeza.csc.bean.TimeBean;
import cn.fenmeza.csc.bean.TimeType;
import cn.fenmeza.csc.ui.activity.AddMemoActivity;
import cn.fenmeza.csc.ui.activity.ChooseBackgroundActivity;
import cn.fenmeza.csc.ui.activity.CountDownEditActivity;
import cn.fenmeza.csc.ui.fragment.CountDownFragment;
import cn.fenmeza.csc.ui.fragment.MemoFragment;

import com.common.tang.config.MyConstant;
import com.tang.project.utils.DateUtils;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;

/**
 * The fixed 400 by 800 dp screen gives the rows a known size for the swipe, and legacy graphics
 * let ShadowCanvas record the text that marks counts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w400dp-h800dp")
public class CountdownMemoJobsTest {

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        // Idles after the click so handlers and redraws posted to the main looper finish first.
        activity.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static FragmentActivity host(Fragment fragment) {
        // A plain FragmentActivity is enough as host; commitNow attaches the fragment
        // synchronously before the idle.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return activity;
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup drives the activity to resumed; the intent is usually the one the host recorded,
        // read back through getNextStartedActivity.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** The texts of one view id in each shown row. */
    private static List<String> rows(Activity activity, int textId) {
        // Only attached children are read, so rows scrolled off screen are missing, and children
        // without the view id are skipped.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(textId);
            if (tv != null) {
                texts.add(tv.getText().toString());
            }
        }
        return texts;
    }

    /** Clicks the row of a dialog shown by the fragment manager that has this text. */
    private static void clickInDialog(FragmentManager fm, String tag, String text) {
        // findViewsWithText matches substrings regardless of case, so each hit is checked for
        // exact text before clicking; requireView fails if the dialog has no view.
        ArrayList<View> found = new ArrayList<>();
        ((DialogFragment) fm.findFragmentByTag(tag)).requireView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (text.equals(((TextView) view).getText().toString())) {
                view.performClick();
            }
        }
        idle();
    }

    /**
     * Each test event falls on a fixed solar day with a 1-based month: month 5 is May, as the
     * LocalDate day-count check confirms.
     */
    private static TimeBean event(String title, TimeType type, boolean top) {
        TimeBean bean = new TimeBean();
        bean.setContent(title);
        bean.setType(type.toString());
        bean.setTop(top);
        bean.setYear(2020);
        bean.setMonth(5);
        bean.setDay(1);
        bean.setCalendarType(MyConstant.SOLAR_TYPE);
        bean.save();
        return bean;
    }

    /** The date, as the list writes it, of the day the first row's day count points at. */
    private static String dayCounted(Activity activity, int calendarType) {
        // A count such as "12天" adds 12 days to today and "今天" adds none; the day found is then
        // formatted in the list's yearly form for comparison with the date text.
        String days = rows(activity, R.id.tv_time_days).get(0);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, "今天".equals(days) ? 0 : Integer.parseInt(days.replace("天", "")));
        return TimeBean.getDateStr(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH),
                calendarType, true);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A single touch event with no meta state, recycled once it has been dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void eventsFilteredByTypePinnedFirstAndSwipedAway() {
        // The pinned 倒数B leads, and the unpinned rows follow with the later-saved one first.
        event("生日A", TimeType.BIRTHDAY, false);
        event("倒数B", TimeType.COUNTDOWN, true);
        event("生日C", TimeType.BIRTHDAY, false);
        CountDownFragment fragment = new CountDownFragment();
        FragmentActivity activity = host(fragment);
        assertEquals(List.of("倒数B", "生日C", "生日A"), rows(activity, R.id.tv_time_title));
        // A past date reads 已经 followed by the number of days elapsed since it.
        assertEquals("已经", rows(activity, R.id.tv_time_state).get(0));
        assertEquals(ChronoUnit.DAYS.between(LocalDate.of(2020, 5, 1), LocalDate.now()) + "天",
                rows(activity, R.id.tv_time_days).get(0));

        click(activity, R.id.menu_choose);
        // The type menu is a popup: child 4 is the 全部 entry, and child 0 filters to 生日, which the
        // menu then shows.
        ViewGroup types = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("全部", ((TextView) types.getChildAt(4)).getText().toString());
        types.getChildAt(0).performClick();
        idle();
        assertEquals("生日", text(activity, R.id.menu_choose));
        assertEquals(List.of("生日C", "生日A"), rows(activity, R.id.tv_time_title));

        // Swipe the first row open, tap its delete item, confirm.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The drag uses two moves before release, and the second tap at the starting point lands
        // where the delete item has opened.
        View row = list.getChildAt(0);
        float x = row.getRight() - 10, y = row.getTop() + row.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_MOVE, x - 40, y);
        touch(list, MotionEvent.ACTION_MOVE, x - 400, y);
        touch(list, MotionEvent.ACTION_UP, x - 400, y);
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
        idle();
        // The confirmation dialog lives in the fragment's child manager, not in the activity's
        // manager.
        clickInDialog(fragment.getChildFragmentManager(), "MyDialog", "确认");
        assertEquals(List.of("生日A"), rows(activity, R.id.tv_time_title));
        // The filtered list loses 生日C, and the database keeps the other two events.
        assertEquals(2, LitePal.count(TimeBean.class));
    }

    @Test
    public void eventCreatedAndEditedWithLunarAndSolarDatesAlertNeedsVip() {
        FragmentActivity home = host(new CountDownFragment());
        click(home, R.id.img_add);
        // The edit screen opened by the add click is empty and titled 新建事件.
        CountDownEditActivity edit = start(CountDownEditActivity.class, shadowOf(home).getNextStartedActivity());
        assertEquals("新建事件", text(edit, R.id.pub_title));
        edit.<TextView>findViewById(R.id.et_input_contact).setText("结婚纪念");
        click(edit, R.id.rl_type);
        clickInDialog(edit.getSupportFragmentManager(), "CountdownTypeDialog", "纪念日");
        click(edit, R.id.rl_choose_time);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are 0-based, so 4 is May; the neutral button picks the lunar reading
        // of that day.
        picker.updateDate(2020, 4, 1);
        picker.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals("每年农历四月初九", text(edit, R.id.tv_tv_choose_time));

        click(edit, R.id.cb_is_alert);
        // Without VIP, the alert box springs back unchecked and VipDialog opens.
        assertFalse(edit.<CheckBox>findViewById(R.id.cb_is_alert).isChecked());
        assertNotNull(edit.getSupportFragmentManager().findFragmentByTag("VipDialog"));

        click(edit, R.id.bt_confirm);
        assertTrue(edit.isFinishing());
        TimeBean saved = LitePal.findAll(TimeBean.class, false).get(0);
        assertEquals(TimeType.ANNIVERSARY.toString(), saved.getType());
        assertEquals(MyConstant.LUNAR_TYPE, saved.getCalendarType());
        // The stored day stays the picked solar day with a 1-based month, even for a lunar event.
        assertEquals(List.of(2020, 5, 1), List.of(saved.getYear(), saved.getMonth(), saved.getDay()));
        assertFalse(saved.isAlert());
        assertEquals(List.of("结婚纪念"), rows(home, R.id.tv_time_title));
        assertEquals(List.of("每年农历四月初九"), rows(home, R.id.tv_time_date));
        // The day count points at the next yearly lunar occurrence shown in the date text.
        assertEquals("每年农历四月初九", dayCounted(home, MyConstant.LUNAR_TYPE));

        // Edit it from the list: the picker opens on the stored day, a solar date is chosen.
        home.<RecyclerView>findViewById(R.id.recycler_view).getChildAt(0).performClick();
        edit = start(CountDownEditActivity.class, shadowOf(home).getNextStartedActivity());
        assertEquals("结婚纪念", text(edit, R.id.et_input_contact));
        click(edit, R.id.rl_choose_time);
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Editing reopens the picker on the stored day, converted back to a 0-based month.
        assertEquals(List.of(2020, 4, 1), List.of(picker.getDatePicker().getYear(),
                picker.getDatePicker().getMonth(), picker.getDatePicker().getDayOfMonth()));
        // The positive button keeps the solar reading.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        edit.<TextView>findViewById(R.id.et_input_contact).setText("纪念日");
        click(edit, R.id.bt_confirm);
        // There is still one row, so the edit updated the stored event.
        assertEquals(1, LitePal.count(TimeBean.class));
        assertEquals(List.of("每年5月1日"), rows(home, R.id.tv_time_date));
        assertEquals(List.of("纪念日"), rows(home, R.id.tv_time_title));
        assertEquals("每年5月1日", dayCounted(home, MyConstant.SOLAR_TYPE));

        // Opened for an event that is no longer stored, saving stores it anew.
        edit = start(CountDownEditActivity.class, new Intent().putExtra("timeBean", new TimeBean()));
        edit.<TextView>findViewById(R.id.et_input_contact).setText("考试");
        click(edit, R.id.rl_choose_time);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        click(edit, R.id.bt_confirm);
        // The unsaved TimeBean is inserted as a second row.
        assertEquals(2, LitePal.count(TimeBean.class));
    }

    @Test
    public void lunarDateNamedByItsLunarNewYear() {
        // The month is 1-based here, and false swaps the yearly 每年 form for one that names the
        // year.
        assertEquals("农历2027年正月初一", TimeBean.getDateStr(2027, 2, 6, MyConstant.LUNAR_TYPE, false));
    }

    @Test
    public void countdownBackgroundChosenAndVipOneRefused() {
        CountDownFragment fragment = new CountDownFragment();
        FragmentActivity home = host(fragment);
        // The default picture shows until a background is stored for type 1.
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_default).getVisibility());
        click(home, R.id.img_change_skin);
        Intent intent = shadowOf(home).getNextStartedActivity();
        ChooseBackgroundActivity choose = start(ChooseBackgroundActivity.class, intent);
        choose.<RecyclerView>findViewById(R.id.recycler_view).getChildAt(1).performClick();
        idle();
        // The free item's URL is the template with %n% replaced by 1.
        String free = MyConstant.timeBackground.replace("%n%", "1");
        assertEquals(free, BackgroundBean.getBackgroundBeanUrl(1));
        assertEquals(View.GONE, home.findViewById(R.id.img_default).getVisibility());

        choose = start(ChooseBackgroundActivity.class, intent);
        // Item 2 is VIP-only: VipDialog opens in the fragment's child manager, and the stored URL
        // stays the free one.
        choose.<RecyclerView>findViewById(R.id.recycler_view).getChildAt(2).performClick();
        idle();
        assertNotNull(fragment.getChildFragmentManager().findFragmentByTag("VipDialog"));
        assertEquals(free, BackgroundBean.getBackgroundBeanUrl(1));
    }

    /** The number of days the calendar draws a memo mark on. */
    private static int marks(Activity activity) {
        // Draws the calendar onto an off-screen bitmap and counts the 记 texts in the recorded
        // drawing history, one per marked day.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888));
        activity.findViewById(R.id.calendarView).draw(canvas);
        ShadowCanvas shadow = Shadow.extract(canvas);
        int count = 0;
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            count += "记".equals(shadow.getDrawnTextEvent(i).text) ? 1 : 0;
        }
        return count;
    }

    private static void memo(String title, Calendar day) {
        // Stores the day in the yyyy-MM-dd form that the memo queries use.
        MemoBean memo = new MemoBean(DateUtils.getFormatDate(day.getTimeInMillis()));
        memo.setTitle(title);
        memo.save();
    }

    @Test
    public void memoDaysMarkedAndDayListedAcrossMonths() {
        Calendar today = Calendar.getInstance();
        Calendar otherDay = (Calendar) today.clone();
        // The other day is the 1st, or the 2nd when today is the 1st, so it stays in this month
        // but differs from today.
        otherDay.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
        Calendar nextMonth = (Calendar) today.clone();
        // Setting day 1 before adding a month lands on the 1st of the next month, whatever today
        // is.
        nextMonth.set(Calendar.DAY_OF_MONTH, 1);
        nextMonth.add(Calendar.MONTH, 1);
        memo("买菜", today);
        memo("开会", today);
        memo("体检", otherDay);
        memo("交房租", nextMonth);
        FragmentActivity home = host(new MemoFragment());
        // Today's two memos are listed, but only two days are marked, because both of today's
        // memos share one mark.
        assertEquals(2, rows(home, R.id.tv_memo_title).size());
        assertEquals(2, marks(home));

        click(home, R.id.next_month);
        // The header uses the same 年/月 form as DateUtils.getCurStrWithChina, and the list shows
        // next month's memo.
        assertEquals(nextMonth.get(Calendar.YEAR) + "年" + (nextMonth.get(Calendar.MONTH) + 1) + "月",
                text(home, R.id.tv_year_month));
        assertEquals(List.of("交房租"), rows(home, R.id.tv_memo_title));
        assertEquals(1, marks(home));

        // fl_current returns to today and lists its two memos again.
        click(home, R.id.fl_current);
        assertEquals(2, rows(home, R.id.tv_memo_title).size());
        click(home, R.id.tv_year_month);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Picking next month's 1st in the header's date picker lists that day's memo.
        picker.updateDate(nextMonth.get(Calendar.YEAR), nextMonth.get(Calendar.MONTH), 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(List.of("交房租"), rows(home, R.id.tv_memo_title));
    }

    @Test
    public void memoAddedEditedDeletedAndEmptyTitleRefused() {
        FragmentActivity home = host(new MemoFragment());
        click(home, R.id.img_add_memo);
        Intent intent = shadowOf(home).getNextStartedActivity();
        AddMemoActivity add = start(AddMemoActivity.class, intent);
        // A new memo defaults to today in yyyy-MM-dd form.
        assertEquals(DateUtils.getCurFormatDate(), text(add, R.id.et_to_do_time));
        add.<TextView>findViewById(R.id.et_to_do_content).setText("牛奶和面包");
        click(add, R.id.btn_my_sure);
        // An empty title is refused with a field error, and nothing is saved.
        assertNotNull(add.<TextView>findViewById(R.id.et_to_do_title).getError());
        assertEquals(0, LitePal.count(MemoBean.class));

        add.<TextView>findViewById(R.id.et_to_do_title).setText("买菜");
        click(add, R.id.ll_choose_type);
        clickInDialog(add.getSupportFragmentManager(), "MemoTypeDialog", "工作");
        // Saving finishes the screen, and the list shows the title with the chosen type.
        click(add, R.id.btn_my_sure);
        assertTrue(add.isFinishing());
        assertEquals(List.of("买菜"), rows(home, R.id.tv_memo_title));
        assertEquals(List.of("工作"), rows(home, R.id.tv_memo_type));

        home.<RecyclerView>findViewById(R.id.recycler_view).getChildAt(0).performClick();
        add = start(AddMemoActivity.class, shadowOf(home).getNextStartedActivity());
        // Reopening from the row keeps the stored type, and renaming updates the memo in place, so
        // one row remains.
        assertEquals("工作", text(add, R.id.tv_choose_type));
        add.<TextView>findViewById(R.id.et_to_do_title).setText("买水果");
        click(add, R.id.btn_my_sure);
        assertEquals(List.of("买水果"), rows(home, R.id.tv_memo_title));
        assertEquals(1, LitePal.count(MemoBean.class));

        home.<RecyclerView>findViewById(R.id.recycler_view).getChildAt(0).performClick();
        add = start(AddMemoActivity.class, shadowOf(home).getNextStartedActivity());
        // The title-bar menu deletes the memo after 确定 is confirmed in MyDialog.
        click(add, R.id.pub_title_menu_img);
        clickInDialog(add.getSupportFragmentManager(), "MyDialog", "确定");
        assertEquals(0, LitePal.count(MemoBean.class));
        assertTrue(rows(home, R.id.tv_memo_title).isEmpty());

        // Opened without a memo, delete drops the draft.
        add = start(AddMemoActivity.class, new Intent());
        click(add, R.id.pub_title_menu_img);
        clickInDialog(add.getSupportFragmentManager(), "MyDialog", "确定");
        assertTrue(add.isFinishing());
    }
}
