/*
 * Lists shift schedules, one entry per schedule name, taken from
 * ScheduleBean.removeDupliByScheduleName. Tapping an entry opens IncreaseShiftActivity with that
 * ScheduleBean in a Bundle, and the add button opens it with no Bundle. A DataOperatMessage of
 * type 24, delivered on the main thread, rebuilds the list.
 */
package cn.fenmeza.csc.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.adapter.ShiftSettingAdapter;
import cn.fenmeza.csc.bean.ScheduleBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.tang.activity.MyBaseAppActivity;
import com.tang.project.message.DataOperatMessage;
import com.tang.project.utils.MyUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 班次设置
 */
public class ShiftsSettingActivity extends MyBaseAppActivity {
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  private ShiftSettingAdapter adapter;

  @Override
  public int thisLayoutResourceId() {
    return R.layout.activity_shifts_setting;
  }

  @Override
  public void initializeView() {
    super.initializeView();
    super.initPubTitleBar("班次设置", true);
  }

  @Override
  public void initData() {
    super.initData();
    initialRecyclerView();
  }

  private void initialRecyclerView() {
    adapter = new ShiftSettingAdapter();
    initRecyclerView(recyclerView, adapter);
    // Each rebuild creates a new adapter and a new list. The click listener reads from this local
    // list, so its indexes match what the adapter shows.
    List<ScheduleBean> scheduleBeans = ScheduleBean.removeDupliByScheduleName();
    adapter.replaceData(scheduleBeans);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ScheduleBean scheduleBean = scheduleBeans.get(position);
        Bundle bundle = new Bundle();
        // Passed under the key "scheduleBean". ScheduleBean has to be Serializable for
        // putSerializable to accept it.
        bundle.putSerializable("scheduleBean", scheduleBean);
        MyUtils.startActivity(mContext, IncreaseShiftActivity.class, bundle);
      }
    });
  }

  @OnClick(R.id.img_add)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_add:
        // No Bundle is passed here, unlike an item tap.
        MyUtils.startActivity(mContext, IncreaseShiftActivity.class);
        break;
      default:
    }
  }

  /**
   * @param message EventBus发送的消息
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updateUI(DataOperatMessage message) {
    // Other message types are ignored.
    if (message.getType() == 24) {
      initialRecyclerView();
    }
  }
}
