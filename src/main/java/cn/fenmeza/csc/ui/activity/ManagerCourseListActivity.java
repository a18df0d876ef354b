/*
 * Lists the stored GroupSubject schedules in a RecyclerView and lets the user create, rename,
 * delete or open one. The list is loaded in initData. Each change is written through
 * GroupSubject's static or instance methods, and a DataOperatMessage is then posted on EventBus.
 * updateUI takes types 30, 32 and 33 and reloads the whole list, so the screen refreshes through
 * the bus rather than by editing the adapter in place. For a user who is not a VIP, creation goes
 * through showVipDialog. That dialog offers the membership screen, or a rewarded video when
 * unlocks remain and a "Lock" advert is found.
 */
package cn.fenmeza.csc.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.adapter.ManagerCourseAdapter;
import cn.fenmeza.csc.bean.GroupSubject;
import cn.fenmeza.csc.dialog.CourseNameDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.common.tang.activity.MyBaseAppActivity;
import com.common.tang.activity.VipUpdateActivity2;
import com.common.tang.dialog.BaseNiceDialog;
import com.common.tang.dialog.MyDialog;
import com.common.tang.dialog.VipDialog;
import com.sqm.advert_helper.adv.CommonAdvertLoadHelper;
import com.tang.project.listener.OnDialogClickListener;
import com.tang.project.message.DataOperatMessage;
import com.tang.project.utils.MyUtils;
import com.thl.thl_advertlibrary.helper.TTAdRewardVideoHelper;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;
import com.thl.thl_advertlibrary.utils.AdvertUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManagerCourseListActivity extends MyBaseAppActivity{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The adapter shows this list, and the positions from its callbacks index into it, so this
     * list and the adapter data are replaced together, as updateUI does.
     */
    List<GroupSubject> groupSubjects;

    private ManagerCourseAdapter adapter;

    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_manager_course_list;
    }

    @Override
    public void initializeView() {
        super.initializeView();
        super.initPubTitleBar("课程表管理",true);
    }

    @Override
    public void initData() {
        super.initData();

        groupSubjects= GroupSubject.getGroupSubjects();

        initialRecyclerView();
    }

    private void initialRecyclerView() {
        adapter=new ManagerCourseAdapter(new ManagerCourseAdapter.IItemOnClickedListener() {
            @Override
            public void onDeleteClick(int position) {
                // Only a null list or a null element is guarded; position is assumed to be a valid
                // index into groupSubjects.
                if(groupSubjects==null|| groupSubjects.get(position)==null){
                    return;
                }

                deleteSubject(groupSubjects.get(position));
            }

            @Override
            public void onEditClick(int position) {
                if(groupSubjects==null|| groupSubjects.get(position)==null){
                    return;
                }

                updateSubject(groupSubjects.get(position));
            }

            @Override
            public void onLookClick(int position) {
                if(groupSubjects==null|| groupSubjects.get(position)==null){
                    return;
                }

                GroupSubject groupSubject = groupSubjects.get(position);
                Bundle bundle =new Bundle();
                // The chosen schedule is passed to CourseColorListActivity only by its id, under
                // the key "id".
                bundle.putLong("id",groupSubject.getId());
                MyUtils.startActivity(mContext, CourseColorListActivity.class,bundle);
            }
        });

        initRecyclerView(recyclerView,adapter, R.layout.layout_course_no_content);

        // Fills the adapter once; later refreshes arrive through updateUI after a create, rename
        // or delete posts its message.
        adapter.replaceData(groupSubjects);
    }

    private void deleteSubject( GroupSubject groupSubject) {
        // Nothing is deleted unless the confirm button is pressed; the delete then posts type 32,
        // which updateUI handles by reloading the list.
        MyDialog.newInstance(R.mipmap.imag_illustration_export,"确定要删除吗？一旦删除无法恢复")
                .setOutCancel(true)
                .setCancel("我再想想",null)
                .setConfirm("确定", new OnDialogClickListener() {
                    @Override
                    public void onClick(View v) {
                        groupSubject.delete();
                        EventBus.getDefault().post(new DataOperatMessage(32));
                        ToastUtils.showShort("已成功删除课表");
                    }
                }).show(getSupportFragmentManager());
    }

    @OnClick(R.id.img_add_course)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.img_add_course:
                createSubject();
                break;
        }
    }

    private void createSubject() {
        CourseNameDialog.newInstance("新建课表","")
                .setItemOnClicked(new CourseNameDialog.OnTodoDialogClickListener() {
                    @Override
                    public void onClick(String name, BaseNiceDialog dialog) {
                        // A duplicate name leaves the name dialog open so the user can type
                        // another one.
                        if (GroupSubject.isSameName(name)){
                            ToastUtils.showShort("此课表名已存在");
                            return;
                        }

                        //非会员
                        if (!MyUtils.isVip()){
                            // The name dialog is passed on, not dismissed, so the video-unlock
                            // path can close it after the schedule is created.
                            showVipDialog(name, dialog);
                            return;
                        }

                        // The schedule is saved and the refresh message is posted before the
                        // dialog closes.
                        createSubjectData(name);

                        dialog.dismiss();
                    }
                })
                .setCancel("取消",null)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }

    private void showVipDialog(String name, BaseNiceDialog dialog) {
        // With no video unlocks left (count 0 or below), only the membership offer is shown and no
        // schedule is created.
        if (MyUtils.getVideoNum()<=0){
            VipDialog.newInstance(R.mipmap.bullet_layer_vip_imag,"此功能为vip功能，开通会员尊享更多特权")
                    .setCancel("暂不开通",null)
                    .setConfirm("开通会员", new OnDialogClickListener() {
                        @Override
                        public void onClick(View v) {
                            MyUtils.startActivity(mContext,VipUpdateActivity2.class);
                        }
                    }).show(getSupportFragmentManager());
            return;
        }

        // Even with unlocks remaining, the video option appears only if an advert for the location
        // "Lock" is found; otherwise the cancel button just declines.
        AdvertModel advertModel = AdvertUtils.searchFirstAdvertByLocation("Lock");
        MyDialog vipDialog = VipDialog.newInstance(R.mipmap.bullet_layer_vip_imag,"此功能为vip功能，开通会员尊享更多特权");
        if (advertModel!=null){
            vipDialog.setCancel("看视频免费解锁", new OnDialogClickListener() {
                @Override
                public void onClick(View v) {
                    // The unlock count is decremented, the schedule is created and the name dialog
                    // is closed only in onSkip; onPlayComplete is empty.
                    CommonAdvertLoadHelper.showRewardedVideoAdv(ManagerCourseListActivity.this, "观看一个精彩短视频解锁",new TTAdRewardVideoHelper.TTAdVideoListener() {
                        @Override
                        public void onPlayComplete() {

                        }

                        @Override
                        public void onSkip() {
                            // runOnUiThread runs the save, the message post and the dismissal on
                            // the main thread, whatever thread the ad callback arrives on.
                            runOnUiThread(() -> {
                                MyUtils.reduceVideoNum();
                                createSubjectData(name);
                                dialog.dismiss();
                            });
                        }
                    });
                }
            });

        }else {
            vipDialog.setCancel("暂不开通",null);
        }

        vipDialog.setConfirm("开通会员", new OnDialogClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.startActivity(mContext,VipUpdateActivity2.class);
            }
        }).show(getSupportFragmentManager());
    }

    /**
     * Shared by the VIP path and the video-unlock path; the type 30 message makes updateUI here
     * reload the list.
     */
    private void createSubjectData(String name) {
        GroupSubject.saveSubject(name);
        EventBus.getDefault().post(new DataOperatMessage(30));
    }

    private void updateSubject(GroupSubject groupSubject) {
        CourseNameDialog.newInstance("重命名",groupSubject.getGroupName())
                .setItemOnClicked(new CourseNameDialog.OnTodoDialogClickListener() {
                    @Override
                    public void onClick(String name, BaseNiceDialog dialog) {
                        if (GroupSubject.isSameName(name)){
                            ToastUtils.showShort("此课表名已存在");
                            return;
                        }

                        // Saves the new name before posting type 30, so the reload in updateUI
                        // reads the renamed schedule.
                        GroupSubject.updateSubject(groupSubject,name);

                        EventBus.getDefault().post(new DataOperatMessage(30));

                        dialog.dismiss();
                    }
                })
                .setCancel("取消",null)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(DataOperatMessage message) {
        // Type 33 is not posted in this class but still triggers a reload; any other type is
        // ignored.
        if (message.getType() == 30
                ||message.getType() == 32
                ||message.getType() == 33){
            groupSubjects=GroupSubject.getGroupSubjects();
            adapter.replaceData(groupSubjects);
        }
    }
}
