/*
 * Shows a dialog-styled activity where the user picks a VIP product and pays through WeChat or
 * Alipay, and which offers a rewarded video as a way out before closing. Setup runs in onCreate:
 * the window is sized, the list and the persisted ad-view count are loaded, then initData wires
 * buttons, picks a default product and fills in the user header. A payment button requests an
 * order from the server and hands it to the matching payment SDK. Results come back through
 * EventBus subscribers and end in paySuccess or a failure dialog. When the screen is closed by
 * back or after a failed payment, non-VIP users see an express ad.
 */
package cn.fenmeza.csc.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apache.rio.kluas_third.alipay.AlipayUtils;
import apache.rio.kluas_third.alipay.PayResult;
import apache.rio.kluas_third.alipay.event.AliPayEvent;
import apache.rio.kluas_third.wx.WXchatListener;
import apache.rio.kluas_third.wx.bean.WxPayBean;
import apache.rio.kluas_third.wx.event.WxPayMsg;
import apache.rio.kluas_third.wx.net.WxMgr;
import apache.rio.kluas_third.wx.net.WxRequest;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.adapter.VipPayAdapter4;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.common.tang.MyApplication;
import com.common.tang.activity.LoginActivity;
import com.common.tang.activity.MyBaseAppActivity;
import com.common.tang.dialog.MyDialog;
import com.common.tang.dialog.PaySuccessDialog;
import com.common.tang.net.MethodsRequest;
import com.common.tang.utils.MyCommonUtils;
import com.sqm.advert_helper.adv.CommonAdvertLoadHelper;
import com.tang.project.bean.BaseEntity;
import com.tang.project.bean.request.PayRequestBean;
import com.tang.project.bean.response.GoodsInfoCliVo;
import com.tang.project.bean.response.OrderVo;
import com.tang.project.bean.response.UserVo;
import com.tang.project.config.GlobalInfo;
import com.tang.project.listener.IPayClickedListener;
import com.tang.project.net.retrofit.BaseObserver;
import com.tang.project.utils.DateUtils;
import com.tang.project.utils.MyUtils;
import com.thl.commonframe.config.AppConfig;
import com.thl.thl_advertlibrary.activity.Fhad_WebPageActivity;
import com.thl.thl_advertlibrary.config.AdvertConfig;
import com.thl.thl_advertlibrary.helper.NewTTExpressAdvHelper;
import com.thl.thl_advertlibrary.helper.TTAdRewardVideoHelper;
import com.thl.thl_advertlibrary.utils.AdvertUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipUpdateDialog extends MyBaseAppActivity {

    @BindView(R.id.recyclerView_vip_pay)
    RecyclerView recyclerView;
    @BindView(R.id.cb_alibaba)
    RadioButton aliCheckBox;
    @BindView(R.id.cb_weixin)
    RadioButton wxCheckBox;
    @BindView(R.id.iv_header_hit_for_login)
    ImageView headerImage;
    @BindView(R.id.tv_vip_user_name)
    TextView userNameView;
    @BindView(R.id.tv_vip_hint2)
    TextView vipHintView2;
    @BindView(R.id.iv_user_icon_vip)
    ImageView userVipImage;
    @BindView(R.id.rb_login)
    CheckBox rb_login;
    @BindView(R.id.root_view)
    RelativeLayout root_view;
    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.tv_pay_sure)
    TextView tvPaySure;
    @BindView(R.id.tv_ad)
    TextView tv_ad;
    /**
     * Product that a payment is made for; initData sets it to the first global product, and the
     * adapter's click listener replaces it with the user's pick.
     */
    GoodsInfoCliVo goodsInfoCliVo;
    private VipPayAdapter4 vipPayAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * true:广告  false：关闭dialog
     */
    private boolean isAd = true;
    private SharedPreferences sharedPreferences;
    private static final String PREFS_NAME = "AdButtonPrefs";
    private static final String CLICK_COUNT_KEY = "click_count";
    /**
     * Read once, when the class is first loaded, from the remote free-time config; later config
     * changes do not move this limit.
     */
    private static final int MAX_CLICKS = AdvertConfig.freeTimeModel.getF_ViewJLAdMax();
    /**
     * Number of completed reward videos, persisted under CLICK_COUNT_KEY so the limit holds across
     * launches.
     */
    private int clickCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so the activity is built with the dialog
        // style.
        setTheme(R.style.DialogStyleActivity);
        super.onCreate(savedInstanceState);
        adjustDialogWindowSize();
        initializeView();
        initData();
    }

    @Override
    public void initializeView() {
        super.initializeView();
        //初始化VipPayAdapter
        initialRecyclerView();

        // 初始化SharedPreferences
        sharedPreferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Defaults to 0 on the first run, so the ad entry is offered until MAX_CLICKS videos have
        // been completed.
        clickCount = sharedPreferences.getInt(CLICK_COUNT_KEY, 0);
        checkClickLimit();
    }

    private void checkClickLimit() {
        // Example: with MAX_CLICKS at 3 and a stored count of 3, isAd becomes false and the first
        // back tap closes the dialog straight away.
        if (clickCount >= MAX_CLICKS) {
            // 达到次数上限后不再展示广告入口
            isAd = false;
        }
    }

    @Override
    public int thisLayoutResourceId() {
        return R.layout.dialog_vip_update;
    }

    private void adjustDialogWindowSize() {
        Window window = getWindow();
        if (window == null) return;

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // WRAP_CONTENT with CENTER gravity makes the window take the layout's own size and float
        // in the middle, like a dialog.
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;

        window.setAttributes(layoutParams);
    }

    public void initialRecyclerView() {
        // payClickedListener is a field initializer, so it already exists here when onCreate runs;
        // product picks in the list flow back into goodsInfoCliVo.
        vipPayAdapter = new VipPayAdapter4(this, payClickedListener);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(vipPayAdapter);
        // 禁用 RecyclerView 内部的滚动
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two-step close: the first tap swaps in the ad background and shows tv_ad. The
                // second tap finishes the activity and, for non-VIP users, shows an express ad.
                if (isAd) {
                    root_view.setBackgroundResource(R.mipmap.img_fftk_bg2);
                    tv_ad.setVisibility(View.VISIBLE);
                    isAd = false;
                } else {
                    finish();
                    initActiveDialog2();
                }
            }
        });
        tv_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no advert configured for the "Lock" location, the caller still gets
                // RESULT_OK with intKey 123, as if a video had been watched.
                if (AdvertUtils.searchFirstAdvertByLocation("Lock") == null) {
                    Intent intent = new Intent();
                    intent.putExtra("intKey", 123);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    TTAdRewardVideoHelper.TTAdVideoListener ttAdVideoListener = new TTAdRewardVideoHelper.TTAdVideoListener() {
                        @Override
                        public void onPlayComplete() {
                            // The count only grows when a video plays to the end. Skipping leaves
                            // the count and the dialog unchanged because onSkip is empty.
                            clickCount++;
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putInt(CLICK_COUNT_KEY, clickCount);
                            editor.apply();
                            Intent intent = new Intent();
                            intent.putExtra("intKey", 123);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onSkip() {

                        }
                    };
                    new TTAdRewardVideoHelper(VipUpdateDialog.this).showWaterModel(ttAdVideoListener);
                }
            }
        });
        // Default product before the user taps one; it stays null if the global list is empty.
        if (GlobalInfo.goodsInfoCliVos != null && GlobalInfo.goodsInfoCliVos.size() > 0) {
            goodsInfoCliVo = GlobalInfo.goodsInfoCliVos.get(0);
        }
        if (!MyApplication.freeTimeModel.getF_PayConfirm().equals("1")) {
            // The consent checkbox only appears when F_PayConfirm is "1"; onViewClicked enforces
            // the check under the same condition.
            rb_login.setVisibility(View.GONE);
        }
        findViewById(R.id.login_main_privacy).setOnClickListener(v -> {
            Fhad_WebPageActivity.openActivity(mContext, AppConfig.url_vip, "会员隐私协议");
        });

        findViewById(R.id.login_privacy).setOnClickListener(v -> {
            Fhad_WebPageActivity.openActivity(mContext, AppConfig.url_private, "隐私政策");
        });
        getBuyPrice();
        updateUIInfo();

        if (MyApplication.freeTimeModel != null && MyApplication.freeTimeModel.getF_PayChannel() != null) {
            // Channel "1" leaves only WeChat and "2" leaves only Alipay; any other value or a null
            // config shows both buttons.
            if (MyApplication.freeTimeModel.getF_PayChannel().equals("1")) {//微信
                aliCheckBox.setVisibility(View.GONE);
            } else if (MyApplication.freeTimeModel.getF_PayChannel().equals("2")) {//支付宝
                wxCheckBox.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获得购买价格
     */
    public void getBuyPrice() {
        // Builds a new adapter and layout manager, replacing the ones set during initializeView.
        initialRecyclerView();
    }

    private IPayClickedListener payClickedListener = new IPayClickedListener() {
        @Override
        public void onClicked(GoodsInfoCliVo vo) {
            goodsInfoCliVo = vo;
        }
    };

    public static final int WEIXIN_PAY = 1;
    public static final int ALI_PAY = 2;

    /**
     * 微信支付
     */
    private void goPayWithWX() {
        PayRequestBean mPayRequestBean = new PayRequestBean();
        // Pay type 1 matches the WEIXIN_PAY constant, and 2 in goPayWithAli matches ALI_PAY.
        mPayRequestBean.setPayType(1);
        mPayRequestBean.setGoodsId(goodsInfoCliVo.getId());
        MethodsRequest.payForVipWithWX(mPayRequestBean, new BaseObserver<BaseEntity<OrderVo>>(this) {
            @Override
            public void onNext(BaseEntity<OrderVo> orderVoBaseEntity) {
                if (!MyUtils.isResponseSuccess(orderVoBaseEntity)) {
                    MyUtils.showToast(VipUpdateDialog.this, getString(R.string.net_response_invalid));
                    return;
                }
                OrderVo orderVo = orderVoBaseEntity.getData();
                WxPayBean wxPayBean = convertOrderVoToWxPayBean(orderVo);
                LogUtils.d("微信支付请求参数：" + wxPayBean.toString());
                // Launches the WeChat payment with the server-signed order; the outcome reaches
                // wXchatListener through onReceiveWxEvent.
                WxRequest.goPay(VipUpdateDialog.this, wxPayBean, wXchatListener);
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void goPayWithAli() {
        PayRequestBean mPayRequestBean = new PayRequestBean();
        mPayRequestBean.setPayType(2);
        mPayRequestBean.setGoodsId(goodsInfoCliVo.getId());
        MethodsRequest.payForVipWithAli(mPayRequestBean, new BaseObserver<BaseEntity<Object>>(this) {
            @Override
            public void onNext(BaseEntity<Object> requestEntity) {
                if (!MyUtils.isResponseSuccess(requestEntity)) {
                    MyUtils.showToast(VipUpdateDialog.this, getString(R.string.net_response_invalid));
                    return;
                }
                // For Alipay the server's data is cast straight to the signed order string the SDK
                // expects; the result returns as an AliPayEvent.
                String payToken = (String) requestEntity.getData();
                Log.d("支付宝支付请求参数：", payToken);
                AlipayUtils.ailiPay(payToken, VipUpdateDialog.this);
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("支付宝支付错误：" + e.getMessage());
                super.onError(e);
            }
        });
    }

    /**
     * 微信订单实体转换  为   开发者所用实体
     *
     * @param orderVo
     */
    public WxPayBean convertOrderVoToWxPayBean(OrderVo orderVo) {
        WxPayBean wxPayBean = new WxPayBean();
        // Renames server fields to what the SDK bean expects, for example mch_id becomes
        // partnerid, nonce_str becomes noncestr and prepay_id becomes prepayid.
        wxPayBean.setAppid(orderVo.getAppid());
        wxPayBean.setNoncestr(orderVo.getNonce_str());
        wxPayBean.setPackage(orderVo.getPackage());
        wxPayBean.setPartnerid(orderVo.getMch_id());
        wxPayBean.setSign(orderVo.getSign());
        wxPayBean.setTimestamp(orderVo.getTimeStamp());
        wxPayBean.setPrepayid(orderVo.getPrepay_id());
        return wxPayBean;
    }

    private WXchatListener wXchatListener = new WXchatListener() {
        @Override
        public void onFailed(Exception e) {
            LogUtils.d("微信支付失败：" + e.getMessage());
            // On failure the user sees the error dialog, and non-VIP users also get the express
            // ad.
            MyCommonUtils.showCommonDialog(getSupportFragmentManager(), getResources().getString(R.string.pay_failed));
            initActiveDialog2();
        }

        @Override
        public void onSuccess(String respStr) {
            super.onSuccess(respStr);
            LogUtils.d("微信支付成功：" + respStr);
            paySuccess();
        }
    };

    /**
     * 微信支付回调
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWxEvent(WxPayMsg msg) {
        LogUtils.d("微信支付回调：" + msg.getResp());
        // The raw SDK response is passed to WxMgr.handlerResp with the same listener given to
        // WxRequest.goPay.
        WxMgr.handlerResp(msg.getResp(), wXchatListener);
    }

    /**
     * 支付宝支付回调
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveAliPayEvent(AliPayEvent event) {
        Map<String, String> resultMap = event.getResult();
        PayResult payResult = new PayResult(resultMap);
        // Only result status "9000" counts as success; every other status, including a cancel,
        // takes the failure branch.
        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {//支付宝支付成功
            LogUtils.d("支付宝支付成功：" + payResult.toString());
            paySuccess();
        } else {
            initActiveDialog2();
            LogUtils.d("支付宝支付失败：" + payResult.toString());
            String str = "支付失败:" + getResources().getString(R.string.pay_failed);
            MyCommonUtils.showCommonDialog(getSupportFragmentManager(), str);
        }
    }

    public void paySuccess() {
        // The local VIP flag is set at once, so checks such as MyUtils.isVip may return true
        // before the server refresh completes.
        SPStaticUtils.put("isVip", true);
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("获取会员信息中...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The delayed block runs 3000 ms later on the main thread. The permission refresh below
        // starts right away, because postDelayed returns immediately.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // A guest who paid is urged to log in. Only tapping confirm closes this activity, so
            // the dialog stays up until then.
            if (!MyUtils.isLogin()) {
                PaySuccessDialog.newInstance("支付成功", R.mipmap.image_zhifuchenggong, "避免数据丢失，请您立即登录！")
                    .setConfirm("立即登录", v1 -> {
                        MyCommonUtils.hintLogin(this);
                        finish();
                    }).show(getSupportFragmentManager());
            } else {
                finish();
                ToastUtils.showShort("会员开通成功！");
            }
        }, 3000);
        // Uses the product that was just paid for, so goodsInfoCliVo must still hold the same
        // selection here.
        MyCommonUtils.getPersonalPermission(true, this, goodsInfoCliVo.getId());
    }

    @OnClick({R.id.tv_pay_sure, R.id.ll_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_login:
                // 直接启动 LoginActivity
                if (!MyUtils.isLogin()) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.tv_pay_sure:
                // Checks run in this order: login, loaded products, consent, then payment method.
                // The first check that fails shows its message and stops the payment.
                if (!MyUtils.isLogin()) {
                    //去登录
                    MyDialog.newInstance(R.mipmap.icon_remind, "避免数据丢失，请您立即登录！").setOutCancel(true).setConfirm("立即登录", view1 -> {
                        MyCommonUtils.hintLogin(this);
                    }).show(getSupportFragmentManager());
                    return;
                }
                if (GlobalInfo.goodsInfoCliVos == null || GlobalInfo.goodsInfoCliVos.size() == 0) {
                    MyUtils.showToast(this, "未获取订单信息");
                    return;
                }
                // Consent is required only when F_PayConfirm is "1", which is the same condition
                // that keeps rb_login visible.
                if (MyApplication.freeTimeModel != null && MyApplication.freeTimeModel.getF_PayConfirm().equals("1") && !rb_login.isChecked()) {
                    MyUtils.showToast(this, "请阅读并同意会员服务");
                    return;
                }
                // WeChat wins if both buttons report checked. If the channel config hid one
                // button, only the other can be chosen.
                if (wxCheckBox.isChecked()) {
                    goPayWithWX();
                } else if (aliCheckBox.isChecked()) {
                    goPayWithAli();
                } else {
                    MyUtils.showToast(this, "请选择支付方式");
                }
                break;
        }
    }

    /**
     * 检查微信是否安装
     *
     * @param context
     * @return
     */
    public static boolean isWeChatInstalled(Context context) {
        // Scans every installed package for this exact package name. It returns false on an empty
        // list and stops at the first match.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        for (int i = 0; i < pinfo.size(); i++) {
            if ("com.tencent.mm".equals(pinfo.get(i).packageName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAlipayInstalled(Context context) {
        // Same linear scan as isWeChatInstalled, with a different package name.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        for (int i = 0; i < pinfo.size(); i++) {
            if ("com.eg.android.AlipayGphone".equals(pinfo.get(i).packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 更新用户相关信息
     */
    public void updateUIInfo() {
        // Guests get placeholder text, the default avatar and a hidden VIP badge, and the method
        // returns before reading any user data.
        if (!MyUtils.isLogin()) {
            userNameView.setText("点击登录");
            headerImage.setImageResource(R.mipmap.icon_me_toxiang);
            vipHintView2.setText("暂未开通会员");
            setVipState(false);//设置Vip图标不显示
            return;
        }
        if (!TextUtils.isEmpty(MyUtils.getNickName())) {
            userNameView.setText(MyUtils.getNickName());
        }
        // Avatar priority is the locally stored header path, then the avatar in
        // GlobalInfo.userInfo, then the default icon; both loaded images are cropped to a circle.
        if (!TextUtils.isEmpty(MyUtils.getHeaderImagePath())) {
            Glide.with(this)
                .load(MyUtils.getHeaderImagePath())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(headerImage);
        } else {
            if (GlobalInfo.userInfo != null && !TextUtils.isEmpty(GlobalInfo.userInfo.getAvatar())) {
                Glide.with(this)
                    .load(GlobalInfo.userInfo.getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(headerImage);
            } else {
                headerImage.setImageResource(R.mipmap.icon_me_toxiang);
            }
        }
        // Without user info the VIP hint and badge keep whatever they showed before.
        if (GlobalInfo.userInfo == null)
            return;
        //"0时表示非会员用户  1表示会员用户",
        if (GlobalInfo.userInfo.getVip() == 0) {
            vipHintView2.setText("暂未开通会员");
            setVipState(false);//设置Vip图标不显示
        } else {
            // An expired VIP is shown in red with its expiry date and without the badge. A valid
            // VIP keeps the badge and sees either the permanent text or the expiry date.
            if (MyUtils.isExpired()) {
                vipHintView2.setText("您的VIP已过期：" + GlobalInfo.userInfo.getVipExpireDate());
                vipHintView2.setTextColor(getResources().getColor(R.color.red));
                setVipState(false);//设置Vip图标不显示
            } else {
                if (DateUtils.isLongVip(GlobalInfo.userInfo.getVipExpireDate())) {//是否为长期会员
                    vipHintView2.setText("永久VIP至尊用户");
                } else {
                    vipHintView2.setText("会员到期：" + GlobalInfo.userInfo.getVipExpireDate());
                }
                setVipState(true);//设置Vip图标可见
            }
        }
    }

    private void setVipState(boolean isVip) {
        // INVISIBLE, not GONE, so the badge keeps its space and the header layout does not shift.
        userVipImage.setVisibility(isVip ? View.VISIBLE : View.INVISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserVo refreshEvent) {
        // Any UserVo posted on the bus, for example after login or the VIP refresh, redraws the
        // header with the current global state.
        updateUIInfo();
    }

    @Override
    public void onBackPressed() {
        // Back skips the two-step flow of back_img and closes at once, showing the express ad to
        // non-VIP users.
        finish();
        initActiveDialog2();
    }

    @Override
    protected void onDestroy() {
        // The registration check avoids calling unregister for a subscriber that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 非会员退出时展示插屏广告
     */
    private void initActiveDialog2() {
        // VIP users, including those just flagged in paySuccess, never get the ad.
        if (MyUtils.isVip())
            return;
        // The listener's callbacks are empty, so a network error or a skip in the ad changes
        // nothing here.
        CommonAdvertLoadHelper.shoNewExpressAdv(this, new NewTTExpressAdvHelper.TTExpressAdvListener() {
            @Override
            public void onNetworkError() {

            }

            @Override
            public void onSkip() {

            }
        }, "finishmulti");
    }
}
