/*
 * Robolectric tests for the shift screens: creating, refusing and renaming shifts, filling a date
 * range from a rotation of shifts, and counting a month's shift days in a list and two charts.
 * Each test drives real activities and fragments by clicking views, builds each following activity
 * from the intent the previous one started, and checks results directly in the LitePal database.
 * Saved calendar days are read back as "date name" strings so a whole range can be compared at
 * once. Legacy graphics mode is used so the shadow canvas records the text each chart draws.
 */
package cn.fenmeza.csc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.adapter.ScheduleAdapter;
import cn.fenmeza.csc.bean.CalendarScheduleBean;
import cn.fenmeza.csc.bean.ScheduleBean;
import cn.fenmeza.csc.bean.request.CycleShiftBean;
import cn.fenmeza.csc.ui.activity.CycleShiftEditActivity;
import cn.fenmeza.csc.ui.activity.IncreaseShiftActivity;
import cn.fenmeza.csc.ui.activity.ShiftsSettingActivity;
import cn.fenmeza.csc.ui.fragment.MonthlyCountFragment;
import cn.fenmeza.csc.ui.fragment.ScheduleListFragment;

import com.common.tang.config.MyConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ShiftJobsTest {

    /**
     * Runs every message queued on the paused main looper, so clicks, dialogs and fragment commits
     * take effect before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * A RecyclerView binds no view holders until it is measured and laid out, so it gets a fixed
     * 1000x2000 box first. A childId of 0 clicks the row itself; any other value clicks the row's
     * child with that id.
     */
    private static void clickRow(RecyclerView rv, int position, int childId) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        click(childId == 0 ? row : row.findViewById(childId));
    }

    /**
     * Clicking the row opens a time dialog, which is taken to be the latest dialog shown; the time
     * is set on it and confirmed with the positive button.
     */
    private static void pickTime(Activity activity, int rowId, int hour, int minute) {
        click(activity.findViewById(rowId));
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Same flow as pickTime; month uses Calendar's zero-based constants such as Calendar.MAY.
     */
    private static void pickDate(Activity activity, int rowId, int year, int month, int day) {
        click(activity.findViewById(rowId));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Builds and sets up an activity from the intent that from last started, so that intent's
     * extras reach the new screen; cls is not checked against the intent's component.
     */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * commitNow adds the fragment synchronously to a bare FragmentActivity's content view, and
     * idle then runs anything the fragment posted while creating its views.
     */
    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return host;
    }

    /**
     * createTime holds yyyy-MM-dd strings, so ordering by it is date order; a result reads like
     * [2024-05-01 早班].
     */
    private static List<String> days() {
        List<String> days = new ArrayList<>();
        for (CalendarScheduleBean day : LitePal.order("createTime").find(CalendarScheduleBean.class)) {
            days.add(day.getCreateTime() + " " + day.getScheduleName());
        }
        return days;
    }

    @Test
    public void shiftIsCreatedRenamedWithItsDaysAndDuplicateRefused() {
        ShiftsSettingActivity list = Robolectric.buildActivity(ShiftsSettingActivity.class).setup().get();
        click(list.findViewById(R.id.img_add));
        IncreaseShiftActivity add = next(list, IncreaseShiftActivity.class);
        ((EditText) add.findViewById(R.id.et_classes_title)).setText("白班");
        pickTime(add, R.id.tv_classes_start_time, 8, 0);
        // A 07:00 end is earlier than the 08:00 start, so the save below must leave the screen
        // open.
        pickTime(add, R.id.tv_classes_end_time, 7, 0);
        click(add.findViewById(R.id.tv_save));
        assertFalse("end before start is refused, so no end time", add.isFinishing());
        // Only the end time is replaced; the 08:00 start picked earlier is kept.
        pickTime(add, R.id.tv_classes_end_time, 17, 30);
        click(add.findViewById(R.id.classes_color_img));
        // The colour picker is taken as the first fragment in the add screen's manager; row 2 is
        // chosen, so the saved colour must equal MyConstant.colors[2].
        DialogFragment colors = (DialogFragment) add.getSupportFragmentManager().getFragments().get(0);
        clickRow(colors.requireView().findViewById(R.id.recycler_view), 2, 0);
        click(add.findViewById(R.id.tv_save));
        assertTrue(add.isFinishing());
        // Exactly one shift exists at this point; false loads it without its associations.
        ScheduleBean saved = LitePal.findAll(ScheduleBean.class, false).get(0);
        assertEquals("白班 08:00-17:30", saved.getScheduleName() + " " + saved.getStartTime() + "-" + saved.getEndTime());
        assertEquals((int) MyConstant.colors[2], saved.getColor());

        click(list.findViewById(R.id.img_add));
        IncreaseShiftActivity duplicate = next(list, IncreaseShiftActivity.class);
        ((EditText) duplicate.findViewById(R.id.et_classes_title)).setText("白班");
        pickTime(duplicate, R.id.tv_classes_start_time, 9, 0);
        pickTime(duplicate, R.id.tv_classes_end_time, 18, 0);
        // A second shift named 白班 is refused even though its times differ, so the screen stays
        // open and the count stays at one.
        click(duplicate.findViewById(R.id.tv_save));
        assertFalse(duplicate.isFinishing());
        assertEquals(1, LitePal.count(ScheduleBean.class));

        // A calendar day already saved under 白班 lets the rename below be checked on saved days as
        // well: after the edit it must read 早班.
        new CalendarScheduleBean("白班", saved.getColor(), "2024-05-01").save();
        // Tapping the first row of the shift list opens the editor filled in from that shift.
        clickRow(list.findViewById(R.id.recycler_view), 0, 0);
        IncreaseShiftActivity edit = next(list, IncreaseShiftActivity.class);
        EditText title = edit.findViewById(R.id.et_classes_title);
        assertEquals("白班", title.getText().toString());
        title.setText("早班");
        click(edit.findViewById(R.id.tv_save));
        assertTrue(edit.isFinishing());
        assertTrue(ScheduleBean.existWithName("早班"));
        assertFalse(ScheduleBean.existWithName("白班"));
        assertEquals("[2024-05-01 早班]", days().toString());
    }

    @Test
    public void rotationFillsItsDaysRefusesOverlapIsEditedAndDeletedWithItsDays() {
        // Two shifts with the same times; the rotation picker is expected to list them as rows 0
        // and 1 in this order.
        for (String name : new String[]{"白班", "夜班"}) {
            ScheduleBean shift = new ScheduleBean();
            shift.setScheduleName(name);
            shift.setStartTime("08:00");
            shift.setEndTime("20:00");
            shift.save();
        }
        ScheduleListFragment fragment = new ScheduleListFragment();
        FragmentActivity host = host(fragment);
        click(host.findViewById(R.id.img_add_schedule));
        CycleShiftEditActivity create = next(host, CycleShiftEditActivity.class);
        // 30 April to 3 May is four days across a month end.
        pickDate(create, R.id.tv_start_date, 2024, Calendar.APRIL, 30);
        pickDate(create, R.id.tv_end_date, 2024, Calendar.MAY, 3);
        click(create.findViewById(R.id.tv_save));
        assertFalse("an empty sequence is refused", create.isFinishing());
        // Tapping row 0 and then row 1 builds the sequence 白班, 夜班. Saving repeats it over the four
        // days, giving 30 Apr 白班, 1 May 夜班, 2 May 白班 and 3 May 夜班.
        clickRow(create.findViewById(R.id.recycler_view), 0, 0);
        clickRow(create.findViewById(R.id.recycler_view), 1, 0);
        click(create.findViewById(R.id.tv_save));
        assertTrue(create.isFinishing());
        assertEquals("[2024-04-30 白班, 2024-05-01 夜班, 2024-05-02 白班, 2024-05-03 夜班]", days().toString());

        click(host.findViewById(R.id.img_add_schedule));
        CycleShiftEditActivity overlap = next(host, CycleShiftEditActivity.class);
        // 3 to 6 May shares 3 May with the saved rotation, so this save is refused and only one
        // CycleShiftBean remains.
        pickDate(overlap, R.id.tv_start_date, 2024, Calendar.MAY, 3);
        pickDate(overlap, R.id.tv_end_date, 2024, Calendar.MAY, 6);
        clickRow(overlap.findViewById(R.id.recycler_view), 1, 0);
        click(overlap.findViewById(R.id.tv_save));
        assertFalse(overlap.isFinishing());
        assertEquals(1, LitePal.count(CycleShiftBean.class));

        RecyclerView rotations = host.findViewById(R.id.recycler_view_schedule);
        click(host.findViewById(R.id.img_delete_schedule));
        clickRow(rotations, 0, R.id.tv_cycle_edit);
        CycleShiftEditActivity edit = next(host, CycleShiftEditActivity.class);
        // The editor shows the saved sequence joined by arrows.
        assertEquals("白班 → 夜班", ((TextView) edit.findViewById(R.id.tv_sequence)).getText().toString());
        // Moving the end to 1 May regenerates the days: 2 and 3 May are removed, and the first two
        // keep their shifts.
        pickDate(edit, R.id.tv_end_date, 2024, Calendar.MAY, 1);
        click(edit.findViewById(R.id.tv_save));
        assertEquals("[2024-04-30 白班, 2024-05-01 夜班]", days().toString());

        clickRow(rotations, 0, R.id.tv_cycle_delete);
        // The confirmation is taken as the list fragment's first child fragment. In this dialog
        // the dialog_cancel button performs the delete, which removes the rotation and every day
        // it filled.
        DialogFragment confirm = (DialogFragment) fragment.getChildFragmentManager().getFragments().get(0);
        click(confirm.requireView().findViewById(R.id.dialog_cancel));
        assertEquals(0, LitePal.count(CalendarScheduleBean.class));
        assertEquals(0, LitePal.count(CycleShiftBean.class));
    }

    /**
     * Lays the chart out at 800x400 and draws it onto a bitmap canvas. It then reads back, in
     * drawing order, every string the legacy shadow canvas recorded.
     */
    private static List<String> drawnTexts(View chart) {
        chart.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 800, 400);
        Canvas canvas = new Canvas(Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        ShadowLegacyCanvas shadow = Shadow.extract(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            texts.add(shadow.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    @Test
    public void monthCountsShowAsPieBarsAndListAndAnEmptyMonthShowsTheEmptyView() {
        // The days are dated in the current month because the count fragment opens on it; the
        // "yyyy-MM-" prefix has day numbers appended, such as 2024-05-01.
        String month = new java.text.SimpleDateFormat("yyyy-MM-").format(new java.util.Date());
        new CalendarScheduleBean("白班", 0xFF3F7CF6, month + "01").save();
        new CalendarScheduleBean("白班", 0xFF3F7CF6, month + "02").save();
        new CalendarScheduleBean("夜班", 0xFF333333, month + "03").save();
        MonthlyCountFragment fragment = new MonthlyCountFragment();
        FragmentActivity host = host(fragment);

        List<String> rows = new ArrayList<>();
        RecyclerView list = host.findViewById(R.id.recyclerView);
        // The adapter's data gives each shift's name and count directly; 白班 appears on two days,
        // so it counts 2.
        for (ScheduleBean row : ((ScheduleAdapter) list.getAdapter()).getData()) {
            rows.add(row.getScheduleName() + " " + row.getNumber());
        }
        assertEquals("[夜班 1, 白班 2]", rows.toString());
        // The ring chart labels each slice with the name, the count and 天, while the bar chart
        // draws each bar's count before its name.
        assertEquals("[夜班 1天, 白班 2天]", drawnTexts(host.findViewById(R.id.ring_pie_chart)).toString());
        assertEquals("[1, 夜班, 2, 白班]", drawnTexts(host.findViewById(R.id.bar_chart)).toString());

        // The next month has no saved days, so the chart container is hidden and the empty view is
        // shown.
        click(host.findViewById(R.id.next_month));
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_empty_view).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.chart_nest).getVisibility());
    }
}
