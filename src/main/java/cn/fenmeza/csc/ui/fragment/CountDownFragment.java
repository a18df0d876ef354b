/*
 * Shows the saved countdown tasks of one type in a swipeable list. The user can open, add or
 * delete a task, filter the list by type through a popup, and change the screen's background
 * theme. Deleting and refreshing are decoupled: the delete dialog removes the row from LitePal and
 * posts a type-28 message, and updateTiming answers it by reloading the list. Theme choices arrive
 * as BackgroundBean events; a VIP-only theme is previewed but only stored once the user is a VIP,
 * and oldBackgroundUrl holds the last committed theme to fall back to.
 */
package cn.fenmeza.csc.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.adapter.TimeAdapter;
import cn.fenmeza.csc.bean.BackgroundBean;
import cn.fenmeza.csc.bean.TimeBean;
import cn.fenmeza.csc.custom.popup.CountDownPopup;
import cn.fenmeza.csc.ui.activity.ChooseBackgroundActivity;
import cn.fenmeza.csc.ui.activity.CountDownEditActivity;
import cn.fenmeza.csc.utils.RecyclerViewAnimation;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.tang.activity.VipUpdateActivity2;
import com.common.tang.config.MyConstant;
import com.common.tang.dialog.MyDialog;
import com.common.tang.dialog.VipDialog;
import com.common.tang.fragment.MyBaseFragment;
import com.tang.project.bean.response.UserVo;
import com.tang.project.listener.OnDialogClickListener;
import com.tang.project.listener.OnDismissClickListener;
import com.tang.project.message.DataOperatMessage;
import com.tang.project.utils.MyUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class CountDownFragment extends MyBaseFragment {
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.menu_choose)
    TextView menuChoose;
    @BindView(R.id.countdown_choose_background)
    ImageView countdownBackground;
    @BindView(R.id.img_default)
    ImageView defaultImg;
    private List<TimeBean> timeBeans = new ArrayList<>();
    private TimeAdapter adapter;
    /**
     * Type passed to TimeBean.getTimeBeansByType when loading the list; it is replaced by the
     * position chosen in the filter popup.
     */
    private int typePos = 4;
    private String oldBackgroundUrl; // 上一个主题背景
    private String newBackgroundUrl; // 当前选择主题的背景
    /**
     * Created on the first filter click and reused afterwards.
     */
    CountDownPopup countDownPopup;
    /**
     * 是否跳转到vip页面
     */
    boolean isGotoVip;


    @Override
    public int thisLayoutResourceId() {
        return R.layout.fragment_count_down;
    }

    @Override
    public void initData() {
        super.initData();
        // 当前背景
        oldBackgroundUrl = BackgroundBean.getBackgroundBeanUrl(MyConstant.COUNTDOWN_BACKGROUND);
        // Must run before setBackground, which reads the adapter's empty view that is only
        // attached inside initialRecyclerView.
        initialRecyclerView();
        setBackground(oldBackgroundUrl);
    }

    private void initialRecyclerView() {
        adapter = new TimeAdapter(mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.requestFocus();
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The swipe menu creator and its click listener are installed before setAdapter, so they
        // are already in place when the list gets its adapter.
        createSwipeMenu();
        recyclerView.setAdapter(adapter);

        // Shown in place of rows when the filtered list is empty; setBackground later changes the
        // alpha of its image.
        adapter.setEmptyView(R.layout.layout_time_no_content, recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda's adapter parameter shadows the field. The clicked TimeBean is passed
            // whole to the edit screen as a Serializable under the key "timeBean".
            TimeBean timeBean = (TimeBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("timeBean", timeBean);
            MyUtils.startActivity(mContext, CountDownEditActivity.class, bundle);
        });
        setFilterData();
    }

    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) { // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();
            MyDialog.newInstance(R.mipmap.imag_illustration_export, "确认删除当前计时任务？一旦删除无法恢复。")
                    .setOutCancel(true)
                    .setGravity(Gravity.CENTER)
                    .setCancel("暂不删除", null)
                    .setConfirm("确认", new OnDialogClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read when the user confirms, and the row is deleted
                            // by its database id. The list is not edited here; it is reloaded when
                            // the posted type-28 message comes back through updateTiming.
                            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
                            LitePal.delete(TimeBean.class, adapter.getData().get(adapterPosition).getId());
                            ToastUtils.showShort("删除成功");
                            EventBus.getDefault().post(new DataOperatMessage(28));
                        }
                    })
                    .show(getChildFragmentManager());
        }
    };

    /**
     * RecyclerView 侧滑菜单创建
     */
    private void createSwipeMenu() {
        // Each row gets a single right-side delete item, as wide as delete_width and as tall as
        // the row.
        SwipeMenuCreator mSwipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
            int width = getResources().getDimensionPixelOffset(R.dimen.delete_width);
            // MenuItem，不管是左侧还是右侧，它就是个Item，Item有的属性它都有。
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                    .setImage(R.mipmap.icon_content_delete)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        };

        // 设置监听器。
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
    }

    @Override
    public void initializeView() {
        super.initializeView();
    }

    @OnClick({R.id.img_add, R.id.img_change_skin, R.id.menu_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_add:
                MyUtils.startActivity(mContext, CountDownEditActivity.class);
                break;
            case R.id.menu_choose:
                if (countDownPopup == null) {
                    // Choosing an entry stores its position in typePos, shows its text on the
                    // label and reloads the list for that type.
                    countDownPopup = new CountDownPopup(this, new CountDownPopup.OnCountDownPopupListener() {
                        @Override
                        public void onCountDownClick(int pos, String timeStr) {
                            typePos = pos;
                            menuChoose.setText(timeStr);
                            setFilterData();
                        }
                    });
                }
                countDownPopup.setPopupFadeEnable(true).showPopupWindow(menuChoose);
                break;
            case R.id.img_change_skin:
                Bundle bundle = new Bundle();
                // Tells the chooser which screen's background is being picked; the choice comes
                // back as a BackgroundBean event handled by updateUI.
                bundle.putInt("background_type", MyConstant.COUNTDOWN_BACKGROUND);
                MyUtils.startActivity(mContext, ChooseBackgroundActivity.class, bundle);
                break;
        }
    }

    private void setFilterData() {
        timeBeans = TimeBean.getTimeBeansByType(typePos);
        // replaceData swaps the whole list, so rows deleted elsewhere disappear on the next
        // reload; the layout animation then replays for the new rows.
        adapter.replaceData(timeBeans);
        RecyclerViewAnimation.runLayoutAnimation(recyclerView);
    }

    private void setBackground(String url) {
        // Any non-empty url other than the "默认主题" label counts as a custom theme. In that case the
        // default image is hidden, the empty view's image is dimmed to 0.5 and rows get the
        // translucent background. Otherwise the default look is restored at full opacity.
        if (!ObjectUtils.isEmpty(url) && !url.equals("默认主题")) {
            defaultImg.setVisibility(View.GONE);
            adapter.getEmptyView().findViewById(R.id.img_background).setAlpha(0.5f);
            adapter.changeBackground(R.drawable.shape_accent_10_translate_white);
        } else {
            defaultImg.setVisibility(View.VISIBLE);
            adapter.getEmptyView().findViewById(R.id.img_background).setAlpha(1f);
            adapter.changeBackground(R.drawable.shape_accent_10_white);
        }
        // The url is loaded in both branches; if loading fails, the background color is shown
        // instead.
        Glide.with(mContext)
                .load(url)
                .error(mContext.getResources().getDrawable(R.color.background))
                .centerCrop()
                .into(countdownBackground);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTiming(DataOperatMessage message) {
        // Other DataOperatMessage types are ignored here.
        if (message.getType() == 28) {
            setFilterData();
        }
    }

    private void showVipDialog() {
        VipDialog.newInstance(R.mipmap.bullet_layer_vip_imag, "此功能为vip功能，开通会员尊享更多特权")
                .setDismiss(new OnDismissClickListener() {
                    @Override
                    public void onClick() {
                        setBackground(oldBackgroundUrl);
                    }
                })
                .setConfirm("立即开通", new OnDialogClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records that the VIP screen was opened, so onResume can check the
                        // outcome when the user returns.
                        isGotoVip = true;
                        MyUtils.startActivity(mContext, VipUpdateActivity2.class);
                    }
                })
                .show(getChildFragmentManager());
    }


    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first, so the check runs once per visit to the VIP screen. A user
        // who is still not a VIP loses the previewed theme; one who became a VIP keeps it.
        if (isGotoVip) {
            isGotoVip = false;
            if (!MyUtils.isVip()) {
                setBackground(oldBackgroundUrl);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(BackgroundBean updateTimeLine) {
        //区分主题类型
        if (updateTimeLine.getBackgroundType() == 1) {
            // The new background is applied as a preview before the VIP check, so a non-VIP user
            // sees the locked theme behind the dialog. In that case the method returns without
            // updating oldBackgroundUrl or saving anything.
            newBackgroundUrl = updateTimeLine.getBackgroundUrl();
            setBackground(newBackgroundUrl);
            if (isVipFunction(updateTimeLine)) {
                showVipDialog();
                return;
            }
            // Only a theme the user may use becomes the committed one and is saved with type 1.
            oldBackgroundUrl = updateTimeLine.getBackgroundUrl();
            //保存当前选择的背景色
            BackgroundBean.saveOrUpdateUrl(updateTimeLine.getBackgroundUrl(), 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserVo vo) {
        // When a user update arrives and the user is now a VIP, the theme last chosen in updateUI
        // is saved with type 1.
        if (MyUtils.isVip()) {
            //保存当前选择的背景色
            BackgroundBean.saveOrUpdateUrl(newBackgroundUrl, 1);
        }
    }


//-----------------------------------vip功能管理-----------------------------------------------

    private boolean isVipFunction(BackgroundBean backgroundBean) {
        // Returns true only when the user is not a VIP and the theme is marked VIP. For example, a
        // non-VIP user choosing a non-VIP theme gets false, and updateUI saves that theme.
        if (MyUtils.isVip()) {//不是vip,并且该主题也需要vip才可使用功能
            return false;
        } else if (backgroundBean.isVip()) {
            return true;
        }
        return false;
    }

}
