/*
 * Lets the user edit the start and end times of class sections for the default GroupSubject. The
 * times are listed in a RecyclerView below a header that holds the "same length" checkbox and the
 * duration picker. setListData loads the group, its interval and its time list, shows only the
 * first sections entries and syncs the header. The time pickers then change the SubjectTimeBean
 * objects directly. When all sections share one length, the end time is derived from the start
 * plus intervalTime; otherwise a second picker asks for it. Back and the title menu both lead to
 * saveTime.
 */
package cn.fenmeza.csc.ui.activity;

import android.app.TimePickerDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.adapter.ScheduleTimeAdapter;
import cn.fenmeza.csc.bean.GroupSubject;
import cn.fenmeza.csc.bean.SubjectTimeBean;
import cn.fenmeza.csc.dialog.TotalWeeksDialog;
import cn.fenmeza.csc.utils.DayUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.tang.activity.MyBaseAppActivity;
import com.common.tang.dialog.MyDialog;
import com.tang.project.listener.OnDialogClickListener;
import com.tang.project.message.DataOperatMessage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Edits the start and end time of each class section for the default GroupSubject and saves them
 * from the title-bar menu or when leaving is confirmed.
 */
public class ScheduleSetTimeActivity extends MyBaseAppActivity {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.pub_title)
  TextView titleTv;

  /**
   * These header views are looked up in getHeaderView rather than bound by annotation, because
   * they live in the inflated header layout and not in the content view.
   */
  CheckBox isSameCb;
  TextView sameTimeTv;
  LinearLayout sameTimeLl;
  private ScheduleTimeAdapter adapter;

  private GroupSubject groupSubject;
  /**
   * Starts empty so saveTime can still serialise a list when no default group exists. setListData
   * replaces it with the group's full list.
   */
  private List<SubjectTimeBean> timeBeans = new ArrayList<>();
  /**
   * Mirrors the header checkbox and decides whether picking a start time also sets the end time.
   */
  private boolean isSame;
  /**
   * Section length in minutes. The value 36 only remains when there is no default group, because
   * setListData otherwise overwrites it.
   */
  private int intervalTime = 36;

  @Override
  public int thisLayoutResourceId() {
    return R.layout.activity_schedule_set_time;
  }

  @Override
  public void initializeView() {
    super.initializeView();
    titleTv.setText("设置上课时间");
  }

  @Override
  public void initData() {
    super.initData();
    initialRecyclerView();
  }

  private void initialRecyclerView() {
    adapter = new ScheduleTimeAdapter();
    initRecyclerView(recyclerView, adapter);
    // The header must be added before setListData runs, because that method writes to sameTimeTv,
    // isSameCb and sameTimeLl, which getHeaderView assigns.
    adapter.addHeaderView(getHeaderView());

    setListData();
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position is used as an index into the data list. When the row is refreshed later, the
        // same index is shifted by one to skip the header.
        SubjectTimeBean subjectTimeBean = (SubjectTimeBean) adapter.getData().get(position);
        showStartTimeDialog(subjectTimeBean, position);
      }
    });
  }

  /**
   * 获取头部布局
   */
  private View getHeaderView() {
    View headerView = getLayoutInflater().inflate(R.layout.layout_schedule_time_header, null);
    sameTimeTv = headerView.findViewById(R.id.tv_same_time);
    sameTimeLl = headerView.findViewById(R.id.ll_same_time);
    isSameCb = headerView.findViewById(R.id.cb_is_same);

    // Toggling only shows or hides the duration row. Existing end times are not recalculated until
    // a duration is picked or a start time is set.
    isSameCb.setOnClickListener(v -> {
      isSame = isSameCb.isChecked();
      if (isSame) {
        sameTimeLl.setVisibility(View.VISIBLE);
      } else {
        sameTimeLl.setVisibility(View.GONE);
      }
    });

    // Duration picker seeded with the current interval and limited to 10 to 180 minutes.
    sameTimeTv.setOnClickListener(v -> TotalWeeksDialog.newInstance(
        "每节课时长", String.valueOf(intervalTime), 10, 180, "分钟")
        .setItemOnClicked(intervalTime -> {
          // The lambda parameter shadows the field, hence this.intervalTime.
          this.intervalTime = intervalTime;
          sameTimeTv.setText(intervalTime + "分钟");
          // Rewrites the end time of every bean in timeBeans, including entries past sections that
          // are not shown, as DayUtils.addMinutes(start, interval).
          for (int i = 0; i < timeBeans.size(); i++) {
            SubjectTimeBean timeBean = timeBeans.get(i);
            timeBean.setEndTime(DayUtils.addMinutes(timeBean.getStartTime(), this.intervalTime));
          }
          adapter.notifyDataSetChanged();
        })
        .setCancel("取消", null)
        .setOutCancel(true)
        .show(getSupportFragmentManager()));
    return headerView;
  }


  private void showStartTimeDialog(SubjectTimeBean subjectTimeBean, int pos) {
    // The picker opens at the bean's current start time as parsed by DayUtils.strToCalendar. The
    // final true selects 24-hour mode.
    Calendar calendar = DayUtils.strToCalendar(subjectTimeBean.getStartTime());
    TimePickerDialog timePickerDialog = new TimePickerDialog(
        this,
        (view, hourOfDay, minute) -> {
          // Zero-pads both parts into HH:mm, so hour 8 and minute 5 give "08:05".
          String hourStr = hourOfDay < 10 ? "0" + hourOfDay : String.valueOf(hourOfDay);
          String minuteStr = minute < 10 ? "0" + minute : String.valueOf(minute);
          subjectTimeBean.setStartTime(hourStr + ":" + minuteStr);
          if (isSame) {
            // 每节课时长相同，按时长计算结束时间
            subjectTimeBean.setEndTime(DayUtils.addMinutes(subjectTimeBean.getStartTime(), intervalTime));
            // pos is also the right index into timeBeans because the shown list is a prefix of it
            // starting at 0. The RecyclerView position is pos + 1 because the header takes
            // position 0.
            timeBeans.set(pos, subjectTimeBean);
            adapter.notifyItemChanged(pos + 1);
          } else {
            //选择结束时间
            showEndTimeDialog(subjectTimeBean, pos);
          }
        },
        calendar.get(Calendar.HOUR_OF_DAY),
        calendar.get(Calendar.MINUTE),
        true);// 是否使用24小时制
    timePickerDialog.show();
  }

  private void showEndTimeDialog(SubjectTimeBean subjectTimeBean, int pos) {
    // Opens at the bean's current end time and uses the same HH:mm formatting as the start picker.
    Calendar calendar = DayUtils.strToCalendar(subjectTimeBean.getEndTime());
    TimePickerDialog timePickerDialog = new TimePickerDialog(
        this,
        (view, hourOfDay, minute) -> {
          String hourStr = hourOfDay < 10 ? "0" + hourOfDay : String.valueOf(hourOfDay);
          String minuteStr = minute < 10 ? "0" + minute : String.valueOf(minute);
          subjectTimeBean.setEndTime(hourStr + ":" + minuteStr);
          timeBeans.set(pos, subjectTimeBean);
          adapter.notifyItemChanged(pos + 1);
        },
        calendar.get(Calendar.HOUR_OF_DAY),
        calendar.get(Calendar.MINUTE),
        true);// 是否使用24小时制
    timePickerDialog.show();
  }

  private void setListData() {
    // When no default group exists, nothing is loaded: the list stays empty, intervalTime keeps 36
    // and the header views keep their layout state.
    groupSubject = GroupSubject.getDefault();
    if (groupSubject != null) {
      int sections = groupSubject.getSections();
      intervalTime = groupSubject.getIntervalTime();
      sameTimeTv.setText(intervalTime + "分钟");
      timeBeans = GroupSubject.getSubjectTimesById(groupSubject);
      if (timeBeans != null && timeBeans.size() > 0) {
        // Only the first sections entries are shown. sections must not exceed the list size, or
        // subList throws IndexOutOfBoundsException.
        List<SubjectTimeBean> subList = timeBeans.subList(0, sections);
        adapter.replaceData(subList);
      }
      // The checkbox and duration row are synced explicitly, because setChecked does not go
      // through the click listener that normally updates them.
      isSame = groupSubject.isSameTime();
      if (isSame) {
        isSameCb.setChecked(true);
        sameTimeLl.setVisibility(View.VISIBLE);
      } else {
        isSameCb.setChecked(false);
        sameTimeLl.setVisibility(View.GONE);
      }
    }
  }

  @OnClick({R.id.pub_back, R.id.pub_title_menu})
  public void onViewClicked(View view) {
    // Back on the title bar asks before leaving, while the title menu saves directly.
    switch (view.getId()) {
      case R.id.pub_back:
        showSaveTimeDialog();
        break;
      case R.id.pub_title_menu:
        saveTime();
        break;
      default:
    }
  }

  private void showSaveTimeDialog() {
    MyDialog.newInstance(R.mipmap.imag_illustration_export, "是否保存当前编辑？")
        .setOutCancel(true).setGravity(Gravity.CENTER)
        .setCancel("取消", new OnDialogClickListener() {
          @Override
          public void onClick(View v) {
            // Calls the superclass onBackPressed so that the override below does not reopen this
            // dialog. The edits are discarded.
            ScheduleSetTimeActivity.super.onBackPressed();
          }
        }).setConfirm("确定", new OnDialogClickListener() {
      @Override
      public void onClick(View v) {
        // The screen is left only from inside saveTime, after a successful write.
        saveTime();
      }
    }).show(getSupportFragmentManager());
  }

  @Override
  public void onBackPressed() {
    // System back goes through the same save prompt.
    showSaveTimeDialog();
  }

  /**
   * An existing group is updated by its id, and a new one is inserted. The event is posted and the
   * activity finishes only after a successful save; a failed save is told and the edits stay.
   */
  private void saveTime() {
    try {
      if (groupSubject != null) {
        saveTimeData();
        // saveTimeData runs first in both branches so that the edited values are what gets
        // written.
        groupSubject.update(groupSubject.getId());
      } else {
        // A new group gets only times, interval and flag from saveTimeData. Its other fields keep
        // their defaults.
        groupSubject = new GroupSubject();
        saveTimeData();
        groupSubject.save();
      }
      // Notifies EventBus subscribers with a DataOperatMessage of type 35 before closing.
      EventBus.getDefault().post(new DataOperatMessage(35));
      finish();
    } catch (Exception e) {
      e.printStackTrace();
      ToastUtils.showShort("保存失败");
    }
  }

  private void saveTimeData() {
    // Stores the whole timeBeans list, including entries past sections, as its toString text.
    // Whatever reads subjectTimes back must parse that format.
    groupSubject.setSubjectTimes(timeBeans.toString());
    groupSubject.setIntervalTime(intervalTime);
    if (isSame) {
      groupSubject.setIsSameTime(true);
    } else {
      // Clears isSameTime by resetting it to its default through setToDefault instead of assigning
      // false.
      groupSubject.setToDefault("isSameTime");
    }
    groupSubject.setSubjectTimes(timeBeans.toString());
  }
}
