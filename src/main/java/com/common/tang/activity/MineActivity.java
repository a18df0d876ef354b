/*
 * Builds the user profile screen: it shows the name, avatar and VIP banner, and dispatches the
 * menu taps. updateUIInfo reads the shared login flag, the stored nickname and avatar path, and
 * the static GlobalInfo.userInfo. It runs from initData, from any posted UserVo, and from
 * DataOperatMessage types 12 and 6. Logout and account cancellation both change that shared state
 * first, then call initData and post DataOperatMessage(6), so other subscribers refresh too. The
 * contact-service item builds a query URL from config and user data and hands it to openActivity,
 * which opens an external browser.
 */
package com.common.tang.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvilor.h5lib.web.H5WebActivity;
import cn.fenmeza.csc.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.common.tang.dialog.MyDialog;
import com.common.tang.helper.AppInitialHelper;
import com.common.tang.helper.ShareHelper;
import com.common.tang.helper.UpdateHelper;
import com.common.tang.net.MethodsRequest;
import com.tang.project.bean.BaseEntity;
import com.tang.project.bean.response.ConfigShareVo;
import com.tang.project.bean.response.UserVo;
import com.tang.project.config.GlobalInfo;
import com.tang.project.listener.OnDialogClickListener;
import com.tang.project.message.DataOperatMessage;
import com.tang.project.net.retrofit.BaseObserver;
import com.tang.project.utils.DateUtils;
import com.tang.project.utils.MyUtils;
import com.tang.project.utils.SPUtils;
import com.thl.commonframe.config.AppConfig;
import com.thl.framework.statusbar.StatusBarTransluteUtils;
import com.thl.thl_advertlibrary.config.AdvertConfig;
import com.thl.utils.PackageUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineActivity extends MyBaseAppActivity {

    @BindView(R.id.tv_user_name)
    TextView userNameUnLogin;

    @BindView(R.id.tv_vip_user_name)
    TextView userNameView;

    @BindView(R.id.iv_header_hit_for_login)
    ImageView headerImage;

    @BindView(R.id.menu_cancel_account)
    TextView cancelAccountView;

    @BindView(R.id.tv_logout)
    Button loginOut;

    @BindView(R.id.tv_vip_hint2)
    TextView vipHintView2;

    @BindView(R.id.tv_vip_hint3)
    TextView vipHintView3;

    @BindView(R.id.tv_vip_hint1)
    TextView vipHintView1;

    @BindView(R.id.rl_vip)
    RelativeLayout vipRl;

    @BindView(R.id.iv_user_icon_vip)
    ImageView userVipImage;


    /**
     * Created in initializeView; goToShare's onComplete uses it, so sharing must not start before
     * initializeView has run.
     */
    ShareHelper shareHelper = null;

    @Override
    public int thisLayoutResourceId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initializeView() {
        super.initializeView();
        // Makes the status bar transparent with dark text, drawn over this screen's layout.
        StatusBarTransluteUtils.newInstance(mContext)
                .setStatusBarTransparent()
                .setTextBlack(true);
        shareHelper = new ShareHelper(mContext);
    }

    @Override
    public void initData() {
        // Logout and account cancellation also call initData, so every refresh of this screen goes
        // through updateUIInfo.
        updateUIInfo();
    }

    @OnClick({
            R.id.img_back,
            R.id.menu_about_us,
            R.id.menu_share_friend,
            R.id.ll_login,
            R.id.menu_suggestion,
            R.id.menu_contact_service,
            R.id.menu_update,
            R.id.menu_setting,
            R.id.menu_private,
            R.id.menu_cancel_account,
            R.id.tv_logout,
            R.id.rl_vip,
    })
    public void otherOnClicked(View v) {
        // Each case matches one id from the @OnClick list above; an id added to that list does
        // nothing unless it also gets a case here.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_login:
                // A logged-in user tapping the login row gets no response; only logged-out users
                // are sent to LoginActivity.
                if (!MyUtils.isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.menu_suggestion:
                startActivity(new Intent(mContext, AdviceActivity.class));
                break;
            case R.id.menu_setting:
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.menu_about_us:
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            case R.id.menu_update:
                // The UpdateHelper constructor itself does the work; the instance is not kept.
                new UpdateHelper(mContext,getSupportFragmentManager(),true);
                break;
            case R.id.menu_share_friend:
                goToShare();
                break;
            case R.id.menu_contact_service:
                // The return skips building the contact URL, so getContactUrl only runs for
                // logged-in users.
                if (!MyUtils.isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                openActivity(this, getContactUrl(), "联系客服");
                break;
            case R.id.menu_private:
                H5WebActivity.onStart(mContext, AppConfig.url_private, false);
                break;
            case R.id.menu_cancel_account:
                onCancelAccountClicked();
                break;
            case R.id.rl_vip:
                MyUtils.startActivity(mContext, VipUpdateActivity2.class);
                break;
            case R.id.tv_logout:
                if (MyUtils.isLogin()) {
                    logOutForOld();
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * @description 退出登录（旧）
     */
    private void logOutForOld() {

        // The login flag is cleared and userInfo set to null before initData, so updateUIInfo
        // takes the logged-out branches and skips the VIP block. The nickname and avatar path are
        // cleared only after that refresh. The type-6 message posted next is one updateUI reacts
        // to, so a registered subscriber refreshes again with the emptied values.
        MyUtils.setLoginFlag(false);

        GlobalInfo.userInfo = null;

        AppInitialHelper.appStartRequest(mContext);

        initData();
        MyUtils.setNickName("");
        MyUtils.setHeaderImagePath("");
        EventBus.getDefault().post(new DataOperatMessage(6));
        MyUtils.showToast(this, getString(com.tang.v.R.string.mine_logout_hint));

    }

    /**
     * @description 账号注销
     */
    private void onCancelAccountClicked(){
        // The confirm slot carries the "think again" option with a null listener. Only the cancel
        // slot's listener, labelled with the cancel-account text, calls cancelAccount.
        MyDialog.newInstance("注销提示",0,"账号注销后，所有数据都将被清空！")
                .setOutCancel(true)
                .setConfirm("我再想想",null)
                .setCancel("注销", new OnDialogClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelAccount();
                    }
                }).show(getSupportFragmentManager());
    }

    /**
     * @Description 请求账号注销
     */
    private void cancelAccount(){
        // Local data is cleared only when the response passes isResponseSuccess; any other
        // response leaves the login state untouched.
        MethodsRequest.cancelAccount(new BaseObserver<BaseEntity<UserVo>>() {
            @Override
            public void onNext(BaseEntity<UserVo> baseEntity) {
                if(MyUtils.isResponseSuccess(baseEntity)){
                    // 注销成功，清理本地缓存数据
                    doCancelAccount(baseEntity);
                }
            }
        });
    }

    /**
     * 执行本地缓存信息清理
     */
    private void doCancelAccount(BaseEntity<UserVo> baseEntity){

        // Removes the "login_info" preference and clears the nickname and avatar path.
        // GlobalInfo.userInfo is then replaced with whatever user data the server returned rather
        // than nulled. With the flag false, that user is saved locally, and the screen is
        // refreshed and the change broadcast.
        SPUtils.remove(mContext, "login_info");
        MyUtils.setNickName("");
        MyUtils.setHeaderImagePath("");

        GlobalInfo.userInfo = baseEntity.getData();
        MyUtils.setLoginFlag(false);
        MyUtils.saveUserToLocal(mContext);

        initData();
        EventBus.getDefault().post(new DataOperatMessage(6));
        MyUtils.showToast(mContext,"注销成功！");
    }

    public void goToShare() {
        // The dialog opens in onComplete, not onNext. On a non-success response the previous
        // GlobalInfo.configShareVo is kept and the dialog still opens with it.
        MethodsRequest.getShare(new BaseObserver<BaseEntity<ConfigShareVo>>(mContext) {
            @Override
            public void onNext(BaseEntity<ConfigShareVo> baseEntity) {
                if (MyUtils.isResponseSuccess(baseEntity)) {
                    GlobalInfo.configShareVo = baseEntity.getData();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                shareHelper.showShareDialog(false, com.tang.v.R.mipmap.ic_launcher);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }
    //更新信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserVo userVo){
        updateUIInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(DataOperatMessage message){
        // Type 6 is the message this class posts after logout and after cancellation.
        if(message.getType() == 12
                ||message.getType() == 6){
            updateUIInfo();
        }
    }

    //更新界面
    public void updateUIInfo() {
        // Later steps overwrite earlier ones, so the last matching branch wins. For example,
        // logged in with vip 3, not expired and a permanent expiry date, the name comes from the
        // stored nickname and the hint reads the permanent-VIP text. Logged in with vip 0, the
        // hint gets the not-member text and setVipState(false) runs.
        if (!MyUtils.isLogin()) {
            userNameView.setText(getString(com.tang.v.R.string.me_setting_login_default));
            headerImage.setImageResource(R.mipmap.nav_icon_avater);
            vipHintView2.setText("暂未开通会员");//提示信息
        }

        //登录
        if (MyUtils.isLogin() && (GlobalInfo.userInfo == null || GlobalInfo.userInfo.getVip() == 0)) {
            vipHintView2.setText("暂未开通会员");//提示信息
            setVipState(false);
        }

        // The literal prompt here replaces the string resource set on userNameView at the top of
        // the method.
        if (!MyUtils.isLogin()) {
            userNameView.setText("戳我登录");
            userNameUnLogin.setText("戳我登录");
            setVipState(false);
        }
        // The stored nickname replaces the prompt text whenever it is non-empty, whatever the
        // login flag says.
        if (!TextUtils.isEmpty(MyUtils.getNickName())) {
            userNameView.setText(MyUtils.getNickName());
            userNameUnLogin.setText(MyUtils.getNickName());
        }

        // Avatar precedence: the stored path, then the user's avatar, then the default icon. Both
        // loaded images are circle-cropped.
        if (!TextUtils.isEmpty(MyUtils.getHeaderImagePath())) {
            Glide.with(headerImage)
                    .load(MyUtils.getHeaderImagePath())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(headerImage);
        } else if (GlobalInfo.userInfo != null && !TextUtils.isEmpty(GlobalInfo.userInfo.getAvatar())) {
            Glide.with(headerImage)
                    .load(GlobalInfo.userInfo.getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(headerImage);
        } else {
            headerImage.setImageResource(R.mipmap.nav_icon_avater);
        }
        //如果用户信息为空，则直接退出
        if (GlobalInfo.userInfo == null) {
            return;
        }

        //根据用户的VIP权限，显示设置
        if (GlobalInfo.userInfo != null && GlobalInfo.userInfo.getVip() > 0) {
            GlobalInfo.userInfo.getUserType();
            vipHintView2.setVisibility(View.VISIBLE);
            if (MyUtils.isExpired()) {
                vipHintView2.setText("您的vip专享已过期：" + GlobalInfo.userInfo.getVipExpireDate());
                vipHintView2.setTextColor(getResources().getColor(com.tang.v.R.color.red));

                //VIP过期提示
                setVipState(false);

            } else {

                if (DateUtils.isLongVip(GlobalInfo.userInfo.getVipExpireDate())) {
                    vipHintView2.setText("永久VIP至尊用户");
                } else {
                    vipHintView2.setText("会员到期：" + GlobalInfo.userInfo.getVipExpireDate());
                }

                //VIP状态
                setVipState(true);

            }
        }

    }

    /**
     * @description 根据会员状态，显示vip条目
     */
    private void setVipState(boolean isVip) {
        // Toggles between two layouts. True shows the VIP icon, the VIP name view, hints 2 and 3
        // and the status banner. False shows hint 1, the plain banner and the login name view.
        if (isVip) {
            userVipImage.setVisibility(View.VISIBLE);
            userNameView.setVisibility(View.VISIBLE);
            vipHintView1.setVisibility(View.GONE);
            vipHintView2.setVisibility(View.VISIBLE);
            vipHintView3.setVisibility(View.VISIBLE);

            vipRl.setBackgroundResource(R.mipmap.vip_banner_bg_status);
            userNameUnLogin.setVisibility(View.VISIBLE);
            userNameUnLogin.setVisibility(View.GONE);


        } else {
            userVipImage.setVisibility(View.INVISIBLE);
            userNameView.setVisibility(View.INVISIBLE);
            vipHintView1.setVisibility(View.VISIBLE);
            vipHintView2.setVisibility(View.GONE);
            vipHintView3.setVisibility(View.GONE);

            vipRl.setBackgroundResource(R.mipmap.vip_banner_bg);
            userNameUnLogin.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Static, so it can take any Context; FLAG_ACTIVITY_NEW_TASK is needed when that context is
     * not an activity.
     */
    public static void openActivity(Context context, String url, String title) {
        try {
            String finalUrl = url;
            
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                finalUrl = "http://" + url;
            }
            
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(finalUrl));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            
            // Checking resolveActivity first avoids an ActivityNotFoundException when no app
            // handles ACTION_VIEW; the user gets a toast instead.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                Toast.makeText(context, 
                    "没有找到可用的浏览器应用", 
                    Toast.LENGTH_SHORT).show();
            }
            
        } catch (Exception e) {
            // Any failure, including a null url failing at startsWith, ends here with a generic
            // failure toast.
            e.printStackTrace();
            Toast.makeText(context, 
                "打开链接失败", 
                Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The service-side fields come from AdvertConfig.freeTimeModel when it exists, otherwise from
     * fixed defaults. The user-side fields come from the stored profile when logged in, otherwise
     * from guest values.
     */
    private String getContactUrl() {
        String appName = mContext.getResources().getString(R.string.app_name);
        String customId, customName, customAvatar;
        int customImg;

        if (AdvertConfig.freeTimeModel == null) {

            customName = appName + "客服";
            customId = "11556";
            customAvatar = "https://resource.chatcdn.example/chat/imgs/ic_kefu.png";
            customImg = 1;

        } else {
            customId = String.valueOf(AdvertConfig.freeTimeModel.getCustom_id());
            customName = AdvertConfig.freeTimeModel.getCustom_nickname();
            customAvatar = AdvertConfig.freeTimeModel.getCustom_avatar();
            customImg = AdvertConfig.freeTimeModel.getCustom_img();
        }

        // The user id and device id are sent whether or not the user is logged in.
        String userId = MyUtils.getUserId(this);
        String deviceId = MyUtils.getDeviceId(this);
        String nickName;
        String userAvatar;
        if (MyUtils.isLogin()) {
            userAvatar = MyUtils.getHeaderImagePath();
            nickName = MyUtils.getNickName();
        } else {
            userAvatar = "https://resource.chatcdn.example/chat/imgs/ic_yonghu.png";
            nickName = "游客";
        }

        // Only the avatar and nickname values are passed through Uri.encode; the other values,
        // including the space-prefixed service nickname, are appended as they are.
        String clientUrl = "http://oss.chatclient.example/chat-client/index.html?";
        StringBuilder sb = new StringBuilder();
        sb.append(clientUrl);
        sb.append("user_id").append("=").append(userId);
        sb.append("&").append("device_id").append("=").append(deviceId);
        sb.append("&").append("custom_img").append("=").append(customImg);
        sb.append("&").append("avatar").append("=").append(Uri.encode(userAvatar));
        sb.append("&").append("nickname").append("=").append(Uri.encode(nickName));
        sb.append("&").append("package_name").append("=").append(getPackageName());
        sb.append("&").append("custom_id").append("=").append(customId);
        sb.append("&").append("custom_nickname").append("=").append(" " + customName);
        sb.append("&").append("custom_avatar").append("=").append(customAvatar);
        sb.append("&").append("app_name").append("=").append(appName);
        sb.append("&").append("app_version").append("=").append(PackageUtil.getInstance().getVersionName());
        sb.append("&").append("custom_img").append("=").append("1");

        return sb.toString();
    }

}
