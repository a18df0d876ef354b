/*
 * Screen for managing timetables. The user can create a named GroupSubject, switch the default one
 * from a list, or open ManagerCourseListActivity. Creating a timetable first rejects duplicate
 * names and then checks membership. A non-member sees either a membership-only dialog or an extra
 * rewarded-video option, depending on the remaining video count and whether a "Lock" advert
 * exists. Creating posts type 30 and switching posts type 31. This screen reloads its cached group
 * list on types 30, 31 and 32, so the switch dialog lists the current timetables.
 */
package cn.fenmeza.csc.ui.activity;

import android.view.View;

import butterknife.OnClick;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.bean.GroupSubject;
import cn.fenmeza.csc.dialog.CourseNameDialog;
import cn.fenmeza.csc.dialog.CourseTitleDialog;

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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:课程表管理
 */
public class CourseManagerActivity extends MyBaseAppActivity {
    /**
     * A cached copy of all groups for the switch dialog. It is filled in initData and refreshed by
     * updateUI.
     */
    private List<GroupSubject> groupSubjects = new ArrayList<>();

    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_course_manager;
    }

    @Override
    public void initializeView() {
        super.initializeView();
        super.initPubTitleBar("课表管理", true);
    }

    @Override
    public void initData() {
        super.initData();
        groupSubjects = GroupSubject.getGroupSubjects();
    }

    @OnClick({R.id.rl_create_course, R.id.rl_change_course, R.id.rl_manage_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_create_course:
                createSubject();
                break;
            case R.id.rl_change_course:
                // The dialog receives the list as cached at click time. Picking an entry makes
                // that group the default and posts type 31.
                CourseTitleDialog.newInstance(groupSubjects, "切换课表").setItemOnClicked(groupSubject -> {
                    GroupSubject.setSubjectDefault(groupSubject);
                    EventBus.getDefault().post(new DataOperatMessage(31));
                }).setCancel("取消", null).setOutCancel(true).show(getSupportFragmentManager());
                break;
            case R.id.rl_manage_course:
                MyUtils.startActivity(mContext, ManagerCourseListActivity.class);
                break;
            default:
                break;
        }
    }

    //创建课表
    private void createSubject() {
        CourseNameDialog.newInstance("新建课表", "").
                setItemOnClicked(new CourseNameDialog.OnTodoDialogClickListener() {
                    @Override
                    public void onClick(String name, BaseNiceDialog baseNiceDialog) {

                        // A duplicate name only shows a toast. The naming dialog stays open so the
                        // user can try another name.
                        if (GroupSubject.isSameName(name)) {
                            ToastUtils.showShort("此课表名已存在");
                            return;
                        }
                        // For a non-member the naming dialog is not closed here. It is passed on
                        // so that the video path can close it.
                        if (!MyUtils.isVip()) {
                            showVipDialog(name, baseNiceDialog);
                            return;
                        }
                        createSubjectData(name);
                        baseNiceDialog.dismiss();

                    }
                })
                .setCancel("取消", null)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }

    private void createSubjectData(String name) {
        GroupSubject.saveSubject(name);
        // Type 30 also reaches this activity's own updateUI, which reloads groupSubjects.
        EventBus.getDefault().post(new DataOperatMessage(30));
    }

    private void showVipDialog(String name, BaseNiceDialog baseNiceDialog) {
        // With no video unlocks left, only the membership offer is shown, and the method returns
        // before any advert lookup.
        if (MyUtils.getVideoNum() <= 0) {
            VipDialog.newInstance(R.mipmap.bullet_layer_vip_imag, "此功能为vip功能，开通会员尊享更多特权").setCancel("暂不开通", null)
                    .setConfirm("开通会员", new OnDialogClickListener() {
                        @Override
                        public void onClick(View view) {
                            MyUtils.startActivity(mContext, VipUpdateActivity2.class);

                        }
                    }).show(getSupportFragmentManager());
            return;
        }
        AdvertModel advertModel = AdvertUtils.searchFirstAdvertByLocation("Lock");
        MyDialog dialog = VipDialog.newInstance(R.mipmap.bullet_layer_vip_imag, "此功能为vip功能，开通会员尊享更多特权");

        // With no "Lock" advert, the cancel button is a plain dismissal and there is no video
        // option.
        if (advertModel != null) {

            dialog.setCancel("看视频免费解锁", new OnDialogClickListener() {
                @Override
                public void onClick(View view) {
                    // The naming dialog is closed before the rewarded video starts.
                    baseNiceDialog.dismiss();
                    CommonAdvertLoadHelper.showRewardedVideoAdv(CourseManagerActivity.this, "观看一个精彩短视频解锁", new TTAdRewardVideoHelper.TTAdVideoListener() {
                        @Override
                        public void onSkip() {

                            // Creation happens in onSkip, run on the UI thread. reduceVideoNum is
                            // called before the group is saved under the name typed earlier.
                            // onPlayComplete does nothing.
                            runOnUiThread(() -> {
                                MyUtils.reduceVideoNum();
                                createSubjectData(name);
                            });
                        }

                        @Override
                        public void onPlayComplete() {

                        }
                    });
                }
            });


        } else {
            dialog.setCancel("暂不开通", null);
        }

        // In both cases the confirm button opens the membership upgrade page.
        dialog.setConfirm("立即加入", new OnDialogClickListener() {
            @Override
            public void onClick(View view) {
                MyUtils.startActivity(mContext, VipUpdateActivity2.class);
            }
        }).show(getSupportFragmentManager());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(DataOperatMessage dataOperatMessage) {

        // Any of the three types reloads the list. Type 32 is not posted by this class.
        if (dataOperatMessage.getType() == 30 || dataOperatMessage.getType() == 31 || dataOperatMessage.getType() == 32)
            groupSubjects = GroupSubject.getGroupSubjects();

    }

}
