/*
 * Lets the user set a name, a date range and an ordered list of shifts, then fills each day of the
 * range with those shifts in turn and stores the cycle itself. Shifts come from the horizontal
 * list, and each tap appends one to sequence, which the text view shows in order. save validates
 * the input and refuses a range that overlaps another cycle. It then deletes calendar entries over
 * the affected ranges and calls writeDays only from the last delete callback. writeDays stores the
 * day rows and the CycleShiftBean, posts a message and closes the screen.
 */
package cn.fenmeza.csc.ui.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.tang.activity.MyBaseAppActivity;
import com.tang.project.message.DataOperatMessage;
import com.tang.project.utils.DateUtils;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.adapter.ShiftSettingAdapter;
import cn.fenmeza.csc.bean.CalendarScheduleBean;
import cn.fenmeza.csc.bean.ScheduleBean;
import cn.fenmeza.csc.bean.request.CycleShiftBean;
import cn.fenmeza.csc.utils.PickerViewUtils;

/**
 * 新建或编辑循环排班（传入 "cycleShiftBean" 时为编辑）：在开始、结束日期之间按班次顺序逐日轮换，写入日历
 */
public class CycleShiftEditActivity extends MyBaseAppActivity {
    private EditText nameEdt;
    private SuperTextView startDateTv;
    private SuperTextView endDateTv;
    private TextView sequenceTv;

    /**
     * This field is null for a new cycle. When it is set, its old range is cleared first and
     * writeDays updates this bean instead of creating one.
     */
    private CycleShiftBean cycleShiftBean;
    /**
     * Both dates are kept as the picker's "yyyy-MM-dd" text, which is what save compares and
     * writeDays parses.
     */
    private String startDate, endDate;
    //轮换顺序
    private List<ScheduleBean> sequence = new ArrayList<>();

    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_cycle_shift_edit;
    }

    @Override
    public void initializeView() {
        super.initializeView();
        cycleShiftBean = (CycleShiftBean) getIntent().getSerializableExtra("cycleShiftBean");
        initPubTitleBar(cycleShiftBean == null ? "新建排班" : "编辑排班", true);
        nameEdt = findViewById(R.id.et_cycle_name);
        startDateTv = findViewById(R.id.tv_start_date);
        endDateTv = findViewById(R.id.tv_end_date);
        sequenceTv = findViewById(R.id.tv_sequence);
        startDateTv.setOnClickListener(v -> PickerViewUtils.showDatePicker(mContext, "yyyy-MM-dd", new PickerViewUtils.OnTimePickerClickListener() {
            @Override
            public void onTimeSureClick(String time) {
                startDate = time;
                startDateTv.setRightString(time);
            }

            @Override
            public void onTimeSureLunarClick(int[] dates, int calendarType) {
            }
        }));
        endDateTv.setOnClickListener(v -> PickerViewUtils.showDatePicker(mContext, "yyyy-MM-dd", new PickerViewUtils.OnTimePickerClickListener() {
            @Override
            public void onTimeSureClick(String time) {
                endDate = time;
                endDateTv.setRightString(time);
            }

            @Override
            public void onTimeSureLunarClick(int[] dates, int calendarType) {
            }
        }));
        // Clearing is the only way to remove entries, since tapping a shift only appends.
        findViewById(R.id.tv_clear_sequence).setOnClickListener(v -> {
            sequence.clear();
            showSequence();
        });
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    @Override
    public void initData() {
        super.initData();
        // The same list backs the adapter and the click handler, so the clicked position indexes
        // straight into it.
        List<ScheduleBean> scheduleBeans = ScheduleBean.removeDupliByScheduleName();
        ShiftSettingAdapter adapter = new ShiftSettingAdapter();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        adapter.replaceData(scheduleBeans);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Duplicates are allowed: tapping a shift twice puts it in the rotation twice.
            sequence.add(scheduleBeans.get(position));
            showSequence();
        });
        if (cycleShiftBean != null) {
            nameEdt.setText(cycleShiftBean.getName());
            startDate = cycleShiftBean.getStartTime();
            endDate = cycleShiftBean.getEndTime();
            startDateTv.setRightString(startDate);
            endDateTv.setRightString(endDate);
            // Rebuilds the order from the comma-joined names saved by writeDays. Each name adds
            // every loaded shift with that name, and a name with no match adds nothing.
            for (String name : cycleShiftBean.getScheduleNames().split(",")) {
                for (ScheduleBean scheduleBean : scheduleBeans) {
                    if (scheduleBean.getScheduleName().equals(name)) {
                        sequence.add(scheduleBean);
                    }
                }
            }
            showSequence();
        }
    }

    private List<String> sequenceNames() {
        List<String> names = new ArrayList<>();
        for (ScheduleBean scheduleBean : sequence) {
            names.add(scheduleBean.getScheduleName());
        }
        return names;
    }

    private void showSequence() {
        // A three-step rotation shows as "A → B → A". An empty sequence shows an empty string.
        sequenceTv.setText(TextUtils.join(" → ", sequenceNames()));
    }

    private void save() {
        if (ObjectUtils.isEmpty(startDate)) {
            ToastUtils.showShort("请选择开始日期");
            return;
        }
        if (ObjectUtils.isEmpty(endDate)) {
            ToastUtils.showShort("请选择结束日期");
            return;
        }
        // Only a start later than the end is rejected, so a single-day range is allowed.
        if (DateUtils.compareDates(startDate, endDate) > 0) {
            ToastUtils.showShort("结束日期不能在开始日期前!");
            return;
        }
        if (sequence.isEmpty()) {
            ToastUtils.showShort("请选择轮换的班次");
            return;
        }
        // Dates are yyyy-MM-dd, so text order is date order.
        for (CycleShiftBean other : CycleShiftBean.getCycleShiftBeans()) {
            // The cycle being edited is skipped by id so it does not clash with its own old range.
            // Two inclusive ranges overlap when each starts on or before the other's end, so
            // ranges that share even one end day are refused.
            if ((cycleShiftBean == null || other.getId() != cycleShiftBean.getId())
                    && other.getStartTime().compareTo(endDate) <= 0 && other.getEndTime().compareTo(startDate) >= 0) {
                ToastUtils.showShort("与排班'" + other.getName() + "'的日期重叠了");
                return;
            }
        }
        // An edit first clears its old days; the new range is cleared of single days set on the calendar.
        if (cycleShiftBean != null) {
            // The deletes are chained through callbacks so the new days are written only after
            // both ranges are cleared. Clearing the old range also removes days that lie outside a
            // shortened or moved new range.
            CalendarScheduleBean.deleteByDate(cycleShiftBean.getStartTime(), cycleShiftBean.getEndTime(),
                    rows -> CalendarScheduleBean.deleteByDate(startDate, endDate, rows1 -> writeDays()));
        } else {
            CalendarScheduleBean.deleteByDate(startDate, endDate, rows -> writeDays());
        }
    }

    private void writeDays() {
        List<CalendarScheduleBean> days = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        day.setTime(DateUtils.getDate(startDate));
        // i counts days from startDate, and the shift is chosen by i modulo the sequence length.
        // With shifts A, B, C over five days, the days get A, B, C, A, B. The loop stops once the
        // formatted day sorts after endDate, so both end days are filled.
        for (int i = 0; DateUtils.getFormatDate(day.getTimeInMillis()).compareTo(endDate) <= 0; i++) {
            // sequence is non-empty here because save refuses an empty one, so the modulo never
            // divides by zero.
            ScheduleBean shift = sequence.get(i % sequence.size());
            days.add(new CalendarScheduleBean(shift.getScheduleName(), shift.getColor(), shift.getId(),
                    DateUtils.getFormatDate(day.getTimeInMillis()), shift.getStartTime(), shift.getEndTime(), startDate, endDate));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        LitePal.saveAll(days);
        // Reusing the edited bean lets update keep its id. A new cycle gets a fresh bean that is
        // saved instead.
        CycleShiftBean bean = cycleShiftBean == null ? new CycleShiftBean() : cycleShiftBean;
        String name = nameEdt.getText().toString();
        // An empty name falls back to the default label "循环排班".
        bean.setName(ObjectUtils.isEmpty(name) ? "循环排班" : name);
        bean.setScheduleNames(TextUtils.join(",", sequenceNames()));
        bean.setStartTime(startDate);
        bean.setEndTime(endDate);
        if (cycleShiftBean == null) {
            bean.save();
        } else {
            bean.update(bean.getId());
        }
        // The message is posted only after both the day rows and the cycle are stored, and the
        // screen closes right after.
        EventBus.getDefault().post(new DataOperatMessage(23));
        finish();
    }
}
