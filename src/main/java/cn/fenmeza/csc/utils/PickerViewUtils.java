/*
 * Shows system date and time dialogs and NumberPicker wheel dialogs, and hands the choice to a
 * caller-supplied listener once the user confirms. Date and time results arrive through
 * OnTimePickerClickListener, either as text formatted with a pattern or as a year-month-day array
 * tagged with a calendar type. Wheel results arrive through OnPickerClickListener as selected
 * indexes. The two wheel entry points are instance methods that share one private builder taking
 * one to three columns.
 */
package cn.fenmeza.csc.utils;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import cn.fenmeza.csc.bean.TimeType;

import com.common.tang.config.MyConstant;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 时间、日期与滚轮选择弹窗
 */
public class PickerViewUtils {

    /**
     * "HH:mm" 选时间，其余格式（如 "yyyy-MM-dd"）选日期；确定后按 pattern 格式化回调
     */
    public static void showDatePicker(Context context, String pattern, OnTimePickerClickListener listener) {
        // Starts at the current moment, and the callbacks overwrite only the fields the user
        // picked. A time pick therefore keeps today's date, and a date pick keeps the current time
        // of day.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // Only the exact string "HH:mm" opens the time dialog, which runs in 24-hour mode.
        // Choosing 14:05 reports "14:05".
        if ("HH:mm".equals(pattern)) {
            new TimePickerDialog(context, (view, hourOfDay, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                listener.onTimeSureClick(format.format(calendar.getTime()));
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
        } else {
            // DatePickerDialog reports a 0-based month, which is also what Calendar.set expects,
            // so it is passed through unchanged.
            new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
                calendar.set(year, month, dayOfMonth);
                listener.onTimeSureClick(format.format(calendar.getTime()));
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        }
    }

    /**
     * 倒数日的日期：打开在给定日期（新事件为今天），“公历”或“农历”确定，都经 onTimeSureLunarClick
     * 交回公历年月日（月份从 1 开始）与 MyConstant.SOLAR_TYPE / LUNAR_TYPE
     */
    public static void showCountdownDatePicker(Context context, boolean isCycle, TimeType timeType, int year, int month, int day, OnTimePickerClickListener listener) {
        Calendar calendar = Calendar.getInstance();
        // A year of 0 means there is no stored date, so the dialog opens on today. Otherwise the
        // 1-based month is made 0-based, so month 3 becomes Calendar month 2.
        if (year != 0) {
            calendar.set(year, month - 1, day);
        }
        // The dialog's own listener is null because its default buttons are replaced below. The
        // result is read from the DatePicker when one of the custom buttons is pressed.
        DatePickerDialog dialog = new DatePickerDialog(context, null, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        DialogInterface.OnClickListener sure = (d, which) -> {
            DatePicker picker = dialog.getDatePicker();
            // Both buttons report the same picker date, with the month made 1-based again. Only
            // the type tag differs: LUNAR_TYPE for the neutral button, SOLAR_TYPE otherwise.
            listener.onTimeSureLunarClick(new int[]{picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()},
                    which == DialogInterface.BUTTON_NEUTRAL ? MyConstant.LUNAR_TYPE : MyConstant.SOLAR_TYPE);
        };
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "公历", sure);
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "农历", sure);
        dialog.setTitle(timeType.getName() + (isCycle ? "（每年）" : ""));
        dialog.show();
    }

    /**
     * 三列互不关联的滚轮，回调各列选中的下标（从 0 开始）
     */
    public void showCustomPicker(Context context, List<String> options1, List<String> options2, List<String> options3,
                                 OnPickerClickListener listener) {
        showPicker(context, null, 0, listener, options1, options2, options3);
    }

    /**
     * 带标题的单列滚轮，打开时选中 selectOption
     */
    public void showCustomPicker(Context context, List<String> options, String title, int selectOption,
                                 OnPickerClickListener listener) {
        showPicker(context, title, selectOption, listener, options);
    }

    @SafeVarargs
    private final void showPicker(Context context, String title, int selectOption, OnPickerClickListener listener,
                                  List<String>... columns) {
        LinearLayout layout = new LinearLayout(context);
        // Sized for the largest case. Slots past columns.length stay null and are never read,
        // because the confirm callback checks the column count first.
        NumberPicker[] pickers = new NumberPicker[3];
        for (int i = 0; i < columns.length; i++) {
            pickers[i] = new NumberPicker(context);
            pickers[i].setDisplayedValues(columns[i].toArray(new String[0]));
            // Values run from 0 to size - 1, so a five-item list allows 0 to 4, and the reported
            // value is the index into that list.
            pickers[i].setMaxValue(columns[i].size() - 1);
            pickers[i].setWrapSelectorWheel(false);
            // Zero width with weight 1 gives each column an equal share of the row.
            layout.addView(pickers[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        // Only the first column takes selectOption; the three-column variant passes 0.
        pickers[0].setValue(selectOption);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> listener.onSureClick(pickers[0].getValue(),
                        columns.length > 1 ? pickers[1].getValue() : 0, columns.length > 2 ? pickers[2].getValue() : 0))
                .show();
    }

    public interface OnTimePickerClickListener {
        void onTimeSureClick(String time);

        void onTimeSureLunarClick(int[] dates, int calendarType);
    }

    public interface OnPickerClickListener {
        void onSureClick(int options1, int options2, int options3);
    }
}
