/*
 * Screen for managing shift schedules: a banner advert on top, a horizontal list of shift types
 * and a list of cycle shifts, each loaded from stored beans. Tapping a shift type, or editing a
 * cycle shift, opens its editor with the selected bean. Deleting a cycle shift first removes its
 * calendar entries in that date range, then removes the cycle shift, and posts a type 25 message.
 * updateUI reloads both lists on message types 23, 24 or 25, which keeps them in step with edits
 * made elsewhere.
 */
package cn.fenmeza.csc.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.adapter.CurrentCycleShiftAdapter;
import cn.fenmeza.csc.adapter.ShiftSettingAdapter;
import cn.fenmeza.csc.bean.CalendarScheduleBean;
import cn.fenmeza.csc.bean.ScheduleBean;
import cn.fenmeza.csc.bean.request.CycleShiftBean;
import cn.fenmeza.csc.ui.activity.CycleShiftEditActivity;
import cn.fenmeza.csc.ui.activity.IncreaseShiftActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.tang.dialog.MyDialog;
import com.common.tang.fragment.MyBaseFragment;
import com.sqm.advert_helper.adv.CommonAdvertLoadHelper;
import com.stx.xhb.xbanner.XBanner;
import com.tang.project.listener.OnDialogClickListener;
import com.tang.project.message.DataOperatMessage;
import com.tang.project.utils.MyUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

public class ScheduleListFragment extends MyBaseFragment {
    @BindView(R.id.xbanner_schedule)
    XBanner mXBanner;
    @BindView(R.id.recycler_view_classes)
    RecyclerView recyclerViewClasses;
    @BindView(R.id.recycler_view_schedule)
    RecyclerView recyclerViewSchedule;
    private ShiftSettingAdapter classesAdapter;
    /**
     * These fields hold the lists last handed to the adapters, so a click position indexes the row
     * that was shown.
     */
    List<CycleShiftBean> cycleShiftBeans;
    List<ScheduleBean> scheduleBeans;

    private CurrentCycleShiftAdapter adapter;

    @Override
    public int thisLayoutResourceId() {
        return R.layout.fragment_schedule_list;
    }

    @Override
    public void initializeView() {
        super.initializeView();
        initPubTitleBar("", "排班管理", false, "");
    }

    @Override
    public void initData() {
        super.initData();
        // updateUI calls both refresh methods, which use the adapters that this method creates.
        showBannerAdvert();
        initialClassesRecyclerView();
        initialScheduleRecyclerView();
    }

    private void initialScheduleRecyclerView() {

        adapter = new CurrentCycleShiftAdapter(getActivity(), new CurrentCycleShiftAdapter.OnItemClickListener() {
            @Override
            public void onItemEditClick(int position) {
                CycleShiftBean cycleShiftBean = cycleShiftBeans.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("cycleShiftBean", cycleShiftBean);
                MyUtils.startActivity(mContext, CycleShiftEditActivity.class, bundle);
            }

            @Override
            public void onItemDeleteClick(int position) {
                // The delete action sits on the dialog's cancel button, and the confirm button
                // gets no listener.
                MyDialog.newInstance("删除提示", R.mipmap.imag_illustration_export, "日历中该时间段班表将会全部删除，确定删除吗？")
                        .setOutCancel(true)
                        .setGravity(Gravity.CENTER)
                        .setCancel("确认删除", new OnDialogClickListener() {
                            @Override
                            public void onClick(View view) {
                                CycleShiftBean cycleShiftBean = cycleShiftBeans.get(position);
                                // Calendar entries between the shift's start and end are deleted
                                // first. Only when that finishes is the cycle shift row deleted
                                // and message 25 posted, and updateUI then reloads both lists.
                                CalendarScheduleBean.deleteByDate(cycleShiftBean.getStartTime(),
                                        cycleShiftBean.getEndTime(), new UpdateOrDeleteCallback() {
                                            @Override
                                            public void onFinish(int rowsAffected) {
                                                cycleShiftBean.delete();
                                                ToastUtils.showShort("删除成功");
                                                EventBus.getDefault().post(new DataOperatMessage(25));
                                            }
                                        });
                            }
                        })
                        .setConfirm("我再想想", null)
                        .show(getChildFragmentManager());
            }
        });
        // The empty view is attached once the adapter is set up, and refreshList fills the list
        // right away.
        initRecyclerView(recyclerViewSchedule, adapter);
        adapter.setEmptyView(R.layout.layout_no_content, recyclerViewSchedule);
        refreshList();
    }


    private void initialClassesRecyclerView() {
        classesAdapter = new ShiftSettingAdapter();
        initHorizontalRecyclerView(recyclerViewClasses, classesAdapter);
        // Fills the list before the click listener is set. Each tap opens IncreaseShiftActivity
        // with that shift type so it can be edited.
        refreshClassesList();
        classesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ScheduleBean scheduleBean = scheduleBeans.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("scheduleBean", scheduleBean);
                MyUtils.startActivity(mContext, IncreaseShiftActivity.class, bundle);
            }
        });
    }

    private void refreshClassesList() {
        // Reloads shift types with duplicate names removed, so each name shows once.
        scheduleBeans = ScheduleBean.removeDupliByScheduleName();
        classesAdapter.replaceData(scheduleBeans);
    }

    private void showBannerAdvert() {
        // The banner view may be absent, and then no advert loads.
        if (mXBanner != null) {
            CommonAdvertLoadHelper.loadLoopBanner(getSumContext(), mXBanner, R.mipmap.image_kecheng_banner);
        }
    }

    @OnClick({R.id.img_add_classes, R.id.img_add_schedule, R.id.img_delete_schedule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_add_classes:
                // Opens the editor without a bean, unlike the item clicks, which pass one.
                MyUtils.startActivity(mContext, IncreaseShiftActivity.class);
                break;
            case R.id.img_add_schedule:
                MyUtils.startActivity(mContext, CycleShiftEditActivity.class);
                break;
            case R.id.img_delete_schedule:
                // Switches the cycle shift adapter to mode 0.
                adapter.updateMode(0);
                break;
        }
    }


    private void refreshList() {
        cycleShiftBeans = CycleShiftBean.getCycleShiftBeans();
        adapter.replaceData(cycleShiftBeans);
    }

    /**
     * Runs on the main thread because it updates the adapters. Other message types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(DataOperatMessage dataOperatMessage) {
        if (dataOperatMessage.getType() == 23
                || dataOperatMessage.getType() == 24
                || dataOperatMessage.getType() == 25) {
            refreshList();
            refreshClassesList();
        }
    }
}
