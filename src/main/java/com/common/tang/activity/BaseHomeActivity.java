/*
 * Abstract home screen with a bottom EasyNavigationBar. A subclass fills tabText, normalIcon,
 * selectIcon and fragments in initialContent. initializeView then builds the bar from those lists,
 * adding an H5 tab when an apptab advert exists, and shows a home advert to non-VIP users.
 * initData starts Umeng analytics once the user agreement is accepted, and checks for updates when
 * storage permission is already held. A back press either shows a quit advert or needs a second
 * press within two seconds to exit.
 */
package com.common.tang.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.lanvilor.h5lib.web.TabLoadH5Fragment;
import cn.fenmeza.csc.R;

import com.common.tang.helper.UpdateHelper;
import com.next.easynavigation.view.EasyNavigationBar;
import com.sqm.advert_helper.adv.CommonAdvertLoadHelper;
import com.tang.project.utils.MyUtils;
import com.thl.commonframe.config.PreferenceConfig;
import com.thl.framework.ConstantConfig;
import com.thl.thl_advertlibrary.helper.NewTTExpressAdvHelper;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;
import com.thl.thl_advertlibrary.utils.AdvertUtils;
import com.thl.thl_advertlibrary.utils.UserAgreementHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseHomeActivity extends MyBaseAppActivity {

    /**
     * The four lists are parallel and must stay index-aligned: entry i of each one describes tab
     * i.
     */
    protected List<String> tabText = new ArrayList<>();
    protected List<Object> normalIcon = new ArrayList<>();
    protected List<Object> selectIcon = new ArrayList<>();
    private long exitTime = 0;
    /**
     * Read only when the bar is built, so setMode must be called before initialNavigationBar runs,
     * for example from initialContent.
     */
    private int mode = 0;
    private int addSize = 60;
    public List<Fragment> fragments = new ArrayList<>();
    EasyNavigationBar navigationBar;
    private AdvertModel tabH5Model;

    public EasyNavigationBar getNavigationBar() {
        return navigationBar;
    }

    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_home;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initializeView() {
        super.initializeView();
        // Counts home screen launches in preferences: a stored 3 becomes 4.
        int numberUsed = PreferenceConfig.getKeyValue("number_of_used",Integer.class);
        PreferenceConfig.setKeyValue("number_of_used",++numberUsed);
        // Order matters: initialContent fills the lists that initialNavigationBar reads.
        initialContent();
        initialNavigationBar();
        initActiveDialog();
    }

    /**
     * 首页广告弹窗
     */
    private void initActiveDialog() {
        // The home advert is skipped for VIP users and once the activity is finishing.
        if (!isFinishing()&&!MyUtils.isVip()) {
            CommonAdvertLoadHelper.shoNewExpressAdv(this, new NewTTExpressAdvHelper.TTExpressAdvListener() {
                @Override
                public void onNetworkError() {

                }

                @Override
                public void onSkip() {

                }
            }, "mainadmulti");
        }
    }

    public void setAddSize(int addSize) {
        this.addSize = addSize;
    }

    /**
     * 设置导航栏的显示模式
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    private void initialNavigationBar() {
        tabH5Model = AdvertUtils.searchFirstAdvertByLocation("apptab");
        if (tabH5Model != null) {
            // Inserting at size()-1 puts the H5 tab just before the last tab, so [Home, Tools, Me]
            // becomes [Home, Tools, H5, Me]. Each list must be non-empty here, since size()-1 is
            // -1 on an empty list and add then throws.
            fragments.add(fragments.size()-1, TabLoadH5Fragment.newFullInstance(tabH5Model.getAdvert_param_3() ,tabH5Model.getAdvert_param_1(),"getUserInfoFromAndroid",MyUtils.getUserId(this)));
            normalIcon.add(normalIcon.size()-1, tabH5Model.getAdvert_param_0());
            selectIcon.add(selectIcon.size()-1, tabH5Model.getAdvert_param_4());
            tabText.add(tabText.size()-1,tabH5Model.getAdvert_title());
        }
        navigationBar = findViewById(R.id.navigation_bar);
        navigationBar.titleItems(tabText)//文本
                .normalIconItems(normalIcon)//默认图标
                .selectIconItems(selectIcon)//选中图标
                .fragmentList(fragments)//fragment集合
                .lineHeight(1)
                .lineColor(Color.parseColor("#F2F2F2"))
                .navigationHeight(55)
                .iconSize(24)//图标大小
                .tabTextSize(9)//文本大小
                .tabTextTop(2)
                .normalTextColor(Color.parseColor("#AAAAAA"))
                .selectTextColor(Color.parseColor("#467EF9"))
                .addLayoutRule(0)
                .addLayoutBottom(0)//增加布局距离底部高度
                .addAlignBottom(true)
                .fragmentManager(getSupportFragmentManager())
                .mode(mode)
                .onTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabClickEvent(View view, int position) {
                         // After the insert the H5 tab sits at size()-2 (index 2 of 4 in the
                         // example above), so tapping it clears the hint dot set below.
                         if (tabH5Model != null && position == tabText.size()-2) {
                             navigationBar.clearHintPoint(tabText.size()-2);
                         }
                        return false;
                    }
                })
                .build();
        navigationBar.setNestedScrollingEnabled(true);

        if (tabH5Model != null) {
            navigationBar.setHintPoint(tabText.size()-2, true);
        }
    }
    public void setSelectTab(int page){
        navigationBar.selectTab(page);
    }
    /**
     * 需要实现的初始化框架及内容
     */
    public abstract void initialContent();

    @Override
    public void initData() {
        initPermission();
    }


    /**
     * 检查权限获取情况
     */
    private void initPermission() {
        // Analytics start only after the user agreement is accepted. A null OAID is not stored.
        if(UserAgreementHelper.isAcceptedUserAgreement(this)){
            UMConfigure.init(this, ConstantConfig.UMengAppKey, null,UMConfigure.DEVICE_TYPE_PHONE,null);//第二参数需要填appkey
            UMConfigure.getOaid(this, new OnGetOaidListener() {
                @Override
                public void onGetOaid(String s) {
                    if(s != null){
                        PreferenceConfig.setKeyValue("umeng_oaid",s);
                    }
                }
            });
            MobclickAgent.setSessionContinueMillis(40*1000);///两次会话间隔时长超过这个mill值，将认为是两过程
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);//设置页面采集方式
        }

        // 授权检查
        boolean hasPermit = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        // No permission request is made here; if WRITE_EXTERNAL_STORAGE is not already granted,
        // the update check is skipped.
        if (hasPermit) {
            // 检测版本升级
            new UpdateHelper(mContext, getSupportFragmentManager(), false);
        }
    }
    @Override
    public void onBackPressed() {
        // A quit advert appears only when a quitmulti advert exists, the activity is not finishing
        // and the user is not VIP. Otherwise the double-press rule applies.
        if (AdvertUtils.searchFirstAdvertByLocation("quitmulti")!=null&&!isFinishing()&&!MyUtils.isVip()){
            shouldNewShowActiveAdvert();
        }else {
            exitHint();
        }

    }

    private void shouldNewShowActiveAdvert() {
        // Both skip and network error fall through to the normal back handling, so the activity
        // still closes when the advert cannot load.
        CommonAdvertLoadHelper.shoNewExpressAdv(this, new NewTTExpressAdvHelper.TTExpressAdvListener() {
            @Override
            public void onSkip() {
                kissAppAndExit();
            }

            @Override
            public void onNetworkError() {
                kissAppAndExit();
            }
        }, "quitmulti");
    }

    private void kissAppAndExit() {
        super.onBackPressed();
    }

    private void exitHint() {
        long currentTime = System.currentTimeMillis();
        // Double press: a press at 10 000 ms shows the toast and stores that time. A press at 11
        // 500 ms is 1 500 ms later, within 2 000, so the activity finishes and System.exit(0) ends
        // the process. Since exitTime starts at 0, the first press always shows the toast.
        if ((currentTime - exitTime) > 2000) {
            MyUtils.showToast(this, getResources().getString(com.tang.v.R.string.exit_press_again), Toast.LENGTH_LONG);
            exitTime = currentTime;
        } else {
            supportFinishAfterTransition();
            System.exit(0);
        }
    }
}
