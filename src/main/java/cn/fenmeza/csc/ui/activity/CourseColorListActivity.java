/*
 * Lists the subjects of one GroupSubject, whose id comes from the "id" extra, and lets the user
 * edit, select and delete them. Tapping an item opens AddCourseActivity for that subject. The
 * first title-bar icon turns on selection mode, and the adapter's check callback then fills
 * mySubjects. Both delete paths follow the same steps: drop the items from the adapter's data,
 * delete each record, write the remaining data back into the group, update the group, post a
 * type-33 DataOperatMessage and refresh the list. A type-29 message reloads the group and its
 * subjects from storage.
 */
package cn.fenmeza.csc.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.adapter.CourseColorAdapter;
import cn.fenmeza.csc.bean.GroupSubject;
import cn.fenmeza.csc.bean.MySubject;

import com.blankj.utilcode.util.ToastUtils;
import com.common.tang.activity.MyBaseAppActivity;
import com.common.tang.dialog.MyDialog;
import com.tang.project.listener.OnDialogClickListener;
import com.tang.project.message.DataOperatMessage;
import com.tang.project.utils.MyUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:课程颜色列表
 */
public class CourseColorListActivity extends MyBaseAppActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_delete)
    LinearLayout deleteLl;
    /**
     * This list stays null when there are no extras, the id is 0 or no group matches. In that case
     * replaceData receives null.
     */
    private List<MySubject> subjects;
    private Long groupId;
    private GroupSubject groupSubject;
    private CourseColorAdapter adapter;

    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_course_color_list;
    }

    @Override
    public void initializeView() {
        super.initializeView();
        super.initPubTitleBar("课程表管理", true, "", R.mipmap.nav_icon_del_manage, "", R.mipmap.nav_icon_new);
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent().getExtras() != null) {
            // getLong returns 0 when the "id" key is absent, and the check below then skips
            // loading.
            groupId = getIntent().getExtras().getLong("id");
            if (groupId != 0) {
                groupSubject = GroupSubject.getGroupSubjectById(groupId);
                if (groupSubject != null) {
                    subjects = GroupSubject.getSubjectsById(groupId);
                }
            }
        }
        initialRecyclerView();
    }

    private void initialRecyclerView() {
        adapter = new CourseColorAdapter(new CourseColorAdapter.IItemOnClickedListener() {

            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // position indexes the adapter's current data, so the id comes from the item shown
                // at that position. It is passed to AddCourseActivity as "subjectId".
                bundle.putLong("subjectId", adapter.getData().get(position).getId());
                MyUtils.startActivity(mContext, AddCourseActivity.class, bundle);
            }

            @Override
            public void onCheckClick(int position, boolean ischecked) {
                if (ischecked) {
                    // Checked items collect in mySubjects. Unchecking removes the same item again.
                    mySubjects.add(adapter.getData().get(position));
                } else {
                    mySubjects.remove(adapter.getData().get(position));
                }

            }
        });
        // The layout passed here is shown when the list has no content.
        initRecyclerView(3, recyclerView, adapter, R.layout.layout_course_no_content);
        adapter.replaceData(subjects);
    }

    @OnClick({R.id.pub_title_menu_img, R.id.pub_title_menu_img1, R.id.tv_delete_single, R.id.tv_delete_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pub_title_menu_img:
                // Selection mode shows the delete bar and the item checkboxes. Both are hidden
                // again by either delete path.
                deleteLl.setVisibility(View.VISIBLE);
                adapter.showCheck(true);
                break;
            case R.id.pub_title_menu_img1:
                MyUtils.startActivity(mContext, AddCourseActivity.class);
                break;
            case R.id.tv_delete_single:
                deleteSubject();
                break;
            case R.id.tv_delete_all:

                // Clearing everything waits for confirmation. Only the confirm button leaves
                // selection mode and calls deleteAll, while cancel just closes the dialog.
                MyDialog.newInstance(R.mipmap.imag_illustration_export, "一键清空，课程将无法恢复，确认要清空吗？")
                        .setOutCancel(true)
                        .setCancel("我再想想", null)
                        .setConfirm("确定", new OnDialogClickListener() {
                            @Override
                            public void onClick(View view) {
                                deleteLl.setVisibility(View.GONE);
                                adapter.showCheck(false);
                                deleteAll();
                            }
                        }).show(getSupportFragmentManager());

                break;
            default:
                break;
        }
    }

    private void deleteAll() {
        // Returns when no subjects were loaded or the list is empty. Nothing is deleted, saved or
        // posted.
        if (subjects == null) {
            return;
        }
        if (subjects.size() == 0) {
            return;
        }
        // The adapter's data is trimmed before the loop, because the loop empties subjects through
        // iterator.remove.
        adapter.getData().removeAll(subjects);
        DataOperatMessage dataOperatMessage = null;
        Iterator<MySubject> iterator = subjects.iterator();
        while (iterator.hasNext()) {
            MySubject mySubject = iterator.next();
            iterator.remove();
            mySubject.delete();
            // A new message is built on each pass, but only the last one is posted. It is never
            // null at the post, because the size check guarantees at least one pass.
            dataOperatMessage = new DataOperatMessage(33);
        }
        // The group's stored item list is replaced with whatever remains in the adapter, and the
        // group is then updated under its own id.
        groupSubject.setCgItems(adapter.getData());
        groupSubject.update(groupSubject.getId());
        EventBus.getDefault().post(dataOperatMessage);
        adapter.notifyDataSetChanged();
    }

    /**
     * Holds the subjects checked in selection mode. deleteSubject empties it while deleting, so
     * the next selection starts from nothing.
     */
    List<MySubject> mySubjects = new ArrayList<>();

    public void deleteSubject() {
        // A null list and an empty list give the same toast, and neither changes the screen.
        if (mySubjects == null) {
            ToastUtils.showShort("未选中要删除的课程");
            return;
        }
        if (mySubjects.size() == 0) {
            ToastUtils.showShort("未选中要删除的课程");
            return;
        }
        deleteLl.setVisibility(View.GONE);
        adapter.showCheck(false);
        // The selected items leave the shown list first. The loop then deletes each stored record
        // and empties the selection.
        adapter.getData().removeAll(mySubjects);
        DataOperatMessage dataOperatMessage = null;
        Iterator<MySubject> iterator = mySubjects.iterator();
        while (iterator.hasNext()) {
            MySubject mySubject = iterator.next();
            iterator.remove();
            mySubject.delete();
            dataOperatMessage = new DataOperatMessage(33);
        }
        groupSubject.setCgItems(adapter.getData());
        groupSubject.update(groupSubject.getId());
        EventBus.getDefault().post(dataOperatMessage);

        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(DataOperatMessage dataOperatMessage) {

        // Only type 29 triggers a reload. If the group is no longer found, subjects keeps its
        // previous value and that value is shown again.
        if (dataOperatMessage.getType() == 29) {
            groupSubject = GroupSubject.getGroupSubjectById(groupId);

            if (groupSubject != null) {
                subjects = GroupSubject.getSubjectsById(groupId);
            }

            adapter.replaceData(subjects);
        }
    }

}
