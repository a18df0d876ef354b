/*
 * Runs a four-function calculator page. Key presses edit the expression held in calc_edit. The
 * equals key evaluates it with exec and calc, which do multiplication and division first and then
 * addition and subtraction from the left. The result is rounded by the DecimalFormat that
 * updatePage builds and appended to a '#'-separated history string kept through SPUtils, which
 * refreshData reads back into the list. The page also handles key sounds through two SoundPool
 * instances, vibration, a Chinese uppercase amount view, a floating-window mode and skins received
 * over EventBus, with VIP checks on some sounds and skins. The equals key needs decimalFormat,
 * which only updatePage creates from onResume, and key sounds need soundPool, which only
 * initSoundFile creates during initData.
 */
package com.lanvilor.calculator.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.bean.BackgroundBean;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.tang.MyApplication;
import com.common.tang.activity.MyBaseAppActivity;
import com.common.tang.activity.VipUpdateActivity2;
import com.common.tang.config.MyConstant;
import com.common.tang.dialog.MyDialog;
import com.common.tang.dialog.VipDialog;
import com.next.easynavigation.utils.NavigationUtil;
import com.lanvilor.calculator.adapter.CalculatorRecycleAdapter;
import com.lanvilor.calculator.adapter.SoundRecycleAdapter;
import com.lanvilor.calculator.bean.SoundBean;
import com.lanvilor.calculator.service.CalculatorService;
import com.lanvilor.calculator.utils.ResultNumberConvertUtils;
import com.lanvilor.calculator.utils.SPUtils;
import com.lanvilor.calculator.utils.TimeUtils;
import com.sqm.advert_helper.adv.CommonAdvertLoadHelper;
import com.tang.project.bean.response.UserVo;
import com.tang.project.listener.OnDialogClickListener;
import com.tang.project.listener.OnDismissClickListener;
import com.tang.project.utils.MyUtils;
import com.thl.framework.statusbar.StatusBarTransluteUtils;
import com.thl.thl_advertlibrary.helper.NewTTExpressAdvHelper;
import com.thl.thl_advertlibrary.helper.TTAdRewardVideoHelper;
import com.thl.thl_advertlibrary.utils.AdvertUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps its settings in SPUtils keys read across the class: click_audio, start_shock,
 * little_number, liangji, yun_data and video_type. The views are bound by ButterKnife, and the
 * page's own state lives in the fields below.
 */
public class CalculatorActivity extends MyBaseAppActivity {
    /**
     * 点击音效
     */
    public static int clickAudio = 0;
    /**
     * Comes from the shared title layout's id set rather than this module's R; changeTitleColor
     * recolours its text for each skin.
     */
    @BindView(com.tang.project.R.id.pub_title_title)
    TextView titleTv;
    /**
     * Log tag that updatePage uses when it logs the decimal pattern it builds.
     */
    private final String TAG = "@@@";
    @BindView(R.id.cal_result)
    RelativeLayout calResult;
    @BindView(R.id.cal_copy)
    TextView calCopy;
    @BindView(R.id.cal_history)
    TextView calHistory;
    @BindView(R.id.cal_suspension)
    TextView calSuspension;
    /**
     * Holds the only copy of the current expression or result. onClick reads it into a
     * StringBuilder at the start of each click and writes the edited builder back, so what is
     * shown is exactly what exec later evaluates.
     */
    @BindView(R.id.calc_edit)
    EditText calc_edit;

    /**
     * Shows the history entries in list through adapter; initEvent sets the layout manager and
     * adapter, and refreshData scrolls it to the newest entry.
     */
    @BindView(R.id.calc_recycle)
    RecyclerView calc_recycle;
    @BindView(R.id.btn_clear)
    TextView mbtn_clear;
    @BindView(R.id.btn_except)
    TextView mbtn_except;
    @BindView(R.id.btn_multiply)
    TextView mbtn_multiply;
    @BindView(R.id.btn_delete)
    ImageView mbtn_delete;
    @BindView(R.id.btn_seven)
    TextView mbtn_seven;
    @BindView(R.id.btn_eight)
    TextView mbtn_eight;
    @BindView(R.id.btn_nine)
    TextView mbtn_nine;
    @BindView(R.id.btn_less)
    TextView mbtn_less;
    @BindView(R.id.btn_four)
    TextView mbtn_four;
    @BindView(R.id.btn_five)
    TextView mbtn_five;
    @BindView(R.id.btn_six)
    TextView mbtn_six;
    @BindView(R.id.btn_plus)
    TextView mbtn_plus;
    @BindView(R.id.btn_one)
    TextView mbtn_one;
    @BindView(R.id.btn_two)
    TextView mbtn_two;
    @BindView(R.id.btn_three)
    TextView mbtn_three;
    @BindView(R.id.btn_except1)
    TextView mbtn_except1;
    @BindView(R.id.btn_calculator)
    ImageView calc_calculator;
    @BindView(R.id.btn_zero)
    TextView mbtn_zero;
    @BindView(R.id.btn_point)
    TextView mbtn_point;
    @BindView(R.id.btn_equal)
    TextView mbtn_equal;
    /**
     * 保存的数据字符串
     */
    private String execResult = "";
    /**
     * 大写金额要显示的数据
     */
    private String bigResult = "";
    /**
     * The expression part (text before the first ':') of each saved history record. refreshData
     * clears and refills it in place, and the adapter is built on this same list, so it must never
     * be reassigned.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Created in initEvent over list; refreshData notifies it, so initEvent has to run before the
     * first refreshData.
     */
    private CalculatorRecycleAdapter adapter;
    /**
     * Plays key-press sounds through clickPlay, limited to one stream at a time. initSoundFile
     * creates it and onDestroy releases it.
     */
    private SoundPool soundPool;// 这是一个手机中加载音频资源的类
    /**
     * Set after a successful '='. The next digit key reads it and clears it, and it decides
     * whether that digit starts a new number or extends an expression ending in an operator.
     */
    private boolean isEquals = false;
    /**
     * Read from the liangji setting in updatePage. When true, '=' results with 6 to 10 integer
     * digits are saved to history with a magnitude label for that digit count.
     */
    private boolean liangji = false;
    /**
     * Formats the date that follows ':' in each saved history record. It is created in initData,
     * and refreshData drops that part for display.
     */
    private SimpleDateFormat sdf;

    /**
     * True while the number being typed already has a '.'. Operator keys, clear and a digit that
     * clears a result reset it; '=' and delete set it from the number left at the end of the text.
     */
    private boolean existPoint = false;

    @BindView(R.id.cal_board)
    LinearLayout calcLinear;

    @BindView(R.id.cal_bigswitch)
    TextView calBigSwitch;

    @BindView(R.id.calc_big_txt)
    TextView calc_big_txt;

    @BindView(R.id.calc_relative)
    RelativeLayout calc_relative;

    @BindView(R.id.cal_result_bg)
    RelativeLayout calResultBg;

    @BindView(R.id.img_back)
    ImageView backImg;

    @BindView(R.id.cal_shock)
    ImageView calShock;

    @BindView(R.id.calculator_skin)
    ImageView calculatorSkinImg;

    /**
     * Rounds each '=' result to `little` decimals. updatePage rebuilds it on every resume and
     * onDestroy sets it to null.
     */
    private DecimalFormat decimalFormat;

    @BindView(R.id.cal_title_bar)
    RelativeLayout calTitleBar;

    /**
     * Set when the skin VIP dialog sends the user to the upgrade page. The next onResume clears it
     * and puts back the old skin if the user is still not VIP.
     */
    boolean  isGotoVip;
    /**
     * Number of decimals taken from little_number, default 5. A value of 0 gives a pattern with no
     * point, which '=' relies on when it takes the integer digits.
     */
    private int little;

    @BindView(R.id.cal_sound)
    ImageView calSound;

    @BindView(R.id.cal_sound_recycle)
    RecyclerView soundRecycle;

    /**
     * Static list shared by every instance of this page. Each page's adapter is created in initData
     * and bound to this same list.
     */
    private static ArrayList<SoundBean> soundList = new ArrayList<>();
    /**
     * Adapter over the static soundList. setSoundList notifies it, so it must exist before that
     * method runs.
     */
    private SoundRecycleAdapter soundAdapter;
    /**
     * The last skin that was saved or allowed, together with oldPosition. A VIP-only skin rejected
     * for a non-VIP user falls back to these.
     */
    private String oldBackgroundUrl;
    private int oldPosition;
    /**
     * The skin most recently received in updateUI, with newPosition. onEvent persists it once the
     * user turns out to be VIP.
     */
    private String newBackgroundUrl;
    private int newPosition;

    /**
     * Key sizes in sp. circleSize applies to the round keys of skins 0–5, circleWidth and
     * circleHeight to the rounded-rectangle keys of skins 6–9.
     */
    private int circleSize =56;
    private int circleWidth =70;
    private int circleHeight = 42;

    /**
     * Makes the status bar transparent with dark text so the skin image drawn into
     * calculatorSkinImg shows behind it.
     */
    @Override
    public void initializeView() {
        super.initializeView();
        StatusBarTransluteUtils.newInstance(mContext).setStatusBarTransparent().setTextBlack(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads decimals, magnitude labels, vibration and sound from storage on every return, so
        // changes made on other pages take effect without recreating the page.
        updatePage();
        // Runs only after the skin VIP dialog opened the upgrade page. A user who came back
        // without becoming VIP gets the previously allowed skin back.
        if (isGotoVip){
            isGotoVip = false;
            if (!MyUtils.isVip()){
                setBackground(oldBackgroundUrl, oldPosition);
            }
        }

    }

    /**
     * Returns true when no video_type value is stored or it differs from TimeUtils.getNowTime(),
     * and false when both strings are equal. The floating-window button only starts the service on
     * false.
     */
    private boolean checkVideoTime() {
        String lastTime = (String) SPUtils.get(this, "video_type", "");
        if (lastTime.isEmpty()) {
            return true;
        }
        //二者不相等表示，判断并跳转视频时今日未进行视频的。
        String nowTime = TimeUtils.getNowTime();
        return !nowTime.equals(lastTime);

    }

    @Override
    public void initData() {
        // Restores the stored calculator skin first so the views are recoloured before any other
        // setup.
        oldBackgroundUrl = BackgroundBean.getBackgroundBeanUrl(MyConstant.CALCULATOR_BACKGROUND);
        oldPosition = BackgroundBean.getBackgroundBeanPosition(MyConstant.CALCULATOR_BACKGROUND);
        setBackground(oldBackgroundUrl, oldPosition);
        // initEvent must run before refreshData: it creates the history adapter that refreshData
        // notifies, and it creates soundPool through initSoundFile.
        initEvent();
        refreshData();
        sdf = new SimpleDateFormat("yyyy-MM-dd");

        // Loads the stored key sound. setSoundList reads the same value again when it marks the
        // selected row.
        clickAudio = (int) SPUtils.get(this, "click_audio", 0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        //设置RecyclerView 布局
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Adds a vertical divider between the rows of the sound list.
        soundRecycle.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        soundRecycle.setLayoutManager(layoutManager);
        //设置适配器
        soundAdapter = new SoundRecycleAdapter(R.layout.item_sound_layout, soundList);
        soundRecycle.setAdapter(soundAdapter);
        setSoundList();
        addSoundClick();
        // Creates soundPools, used only by clickPlays to preview a sound picked from the list.
        initSound();
    }
    private SoundPool soundPools;
    private void initSound() {
        // Uses the same configuration as initSoundFile but fills the separate soundPools field.
        // The one-stream limit means a new preview takes over from a running one, and older
        // platforms fall back to the stream-type constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            //传入最多播放音频数量,
            builder.setMaxStreams(1);
            //AudioAttributes是一个封装音频各种属性的方法
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            //设置音频流的合适属性
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attrBuilder.build());
            soundPools = builder.build();
        } else {
            soundPools = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
    }

    /**
     * Maps each row title to a stored code: 0, 1, 2, 3, 5, 6 or 7. Free sounds are stored at once.
     * VIP sounds play a preview first; for a non-VIP user they then open showSoundVipDialog and
     * return before storing, so the previous code stays in force. After storing, setSoundList
     * rebuilds the rows so the check mark moves. Every path hides the list.
     */
    private void addSoundClick() {
        soundAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are matched by title text, so these strings must match the titles that
                // setSoundList creates exactly.
                if (soundList.size() > 0) {
                    SoundBean soundBean = soundList.get(position);
                    if (soundBean.getTitle().equals("无")) {
                        SPUtils.put(CalculatorActivity.this, "click_audio", 0);
                        clickAudio = 0;
                    } else if (soundBean.getTitle().equals("哒哒")) {
                        // The preview uses soundPools at normal rate, so it does not change the
                        // sound that key presses use.
                        clickPlays(R.raw.tap,1);
                        SPUtils.put(CalculatorActivity.this, "click_audio", 1);
                        clickAudio = 1;
                    } else if (soundBean.getTitle().equals("咚咚")) {
                        clickPlays(R.raw.touch,1);
                        SPUtils.put(CalculatorActivity.this, "click_audio", 2);
                        clickAudio = 2;
                    } else if (soundBean.getTitle().equals("叮叮")) {
                        clickPlays(R.raw.dingding,1);
                        SPUtils.put(CalculatorActivity.this, "click_audio", 3);
                        clickAudio = 3;
                    } else if (soundBean.getTitle().equals("钢琴声")) {
                        clickPlays(R.raw.piano_0,1);
                        // The preview still plays for a non-VIP user. Returning here skips
                        // SPUtils.put, so clickAudio keeps the earlier code.
                        if (!MyUtils.isVip()) {
                            showSoundVipDialog(5);
                            soundRecycle.setVisibility(View.GONE);
                            return;
                        }
                        SPUtils.put(CalculatorActivity.this, "click_audio", 5);
                        clickAudio = 5;
                    } else if (soundBean.getTitle().equals("报数·正常")) {
                        clickPlays(R.raw.one, 1);
                        if (!MyUtils.isVip()) {
                            showSoundVipDialog(6);
                            soundRecycle.setVisibility(View.GONE);
                            return;
                        }
                        SPUtils.put(CalculatorActivity.this, "click_audio", 6);
                        clickAudio = 6;
                    } else if (soundBean.getTitle().equals("报数·快速")) {
                        // Same sample as the normal counting sound, previewed at rate 1.5 to match
                        // how clickPlay plays code 7.
                        clickPlays(R.raw.one, 1.5f);
                        if (!MyUtils.isVip()) {
                            showSoundVipDialog(7);
                            soundRecycle.setVisibility(View.GONE);
                            return;
                        }
                        SPUtils.put(CalculatorActivity.this, "click_audio", 7);
                        clickAudio = 7;
                    }
                    // Rebuilds the rows from storage, so the selection shown always matches what
                    // was just saved.
                    setSoundList();
                    // Resets the sound icon after a choice; updatePage sets the same image.
                    calSound.setImageResource(R.mipmap.icon_music);
                }
                soundRecycle.setVisibility(View.GONE);
            }
        });
    }

    /**
     * audioNum is the code (5, 6 or 7) to store if unlocked. The cancel-slot button offers a
     * rewarded video and the confirm-slot button opens the VIP upgrade page.
     */
    private void showSoundVipDialog(int audioNum) {
        VipDialog.newInstance(R.mipmap.bullet_layer_vip_imag, "此功能为vip功能，开通会员尊享更多特权")
                .setCancel("看视频免费解锁", new OnDialogClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The video helper gets this page and a prompt text; only its onSkip
                        // callback stores the code.
                        CommonAdvertLoadHelper.showRewardedVideoAdv(CalculatorActivity.this, "观看一个精彩短视频解锁", new TTAdRewardVideoHelper.TTAdVideoListener() {
                            @Override
                            public void onSkip() {
                                // The choice is stored only from onSkip; onPlayComplete does
                                // nothing. setSoundList updates the adapter, so it is posted to
                                // the UI thread.
                                runOnUiThread(()->{
                                    SPUtils.put(CalculatorActivity.this, "click_audio", audioNum);
                                    clickAudio = audioNum;
                                    setSoundList();
                                });
                            }

                            @Override
                            public void onPlayComplete() {
                            }
                        });
                    }
                })
                .setConfirm("开通会员", new OnDialogClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Nothing is stored here. When the page resumes, updatePage reloads the
                        // old click_audio, so the sound must be picked again after upgrading.
                        MyUtils.startActivity(mContext, VipUpdateActivity2.class);
                        soundRecycle.setVisibility(View.GONE);
                    }
                })
                .show(getSupportFragmentManager());
    }


    /**
     * Loads the resource into soundPools on every call and plays it once loading reports status 0.
     * Each call replaces the single load listener, and the listener plays `load`, the id from this
     * call. playRatio is the SoundPool playback rate; 1.5 plays the clip faster and higher.
     */
    public void clickPlays(int soundNum,float playRatio) {
        int load = soundPools.load(mContext, soundNum, 1);
        soundPools.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                if (status == 0) {
                    soundPools.play(load, 1, 1, 1, 0, playRatio);
                }
            }
        });
    }

    /**
     * 设置音效列表
     */
    public void setSoundList() {
        // soundList is static. Every rebuild clears the shared list and re-creates it from the
        // stored choice.
        soundList.clear();
        //获取保存的音效类型
        int savedAudio = (int) SPUtils.get(this, "click_audio", 0);
        // Keeps clickAudio equal to the stored code, including after a VIP sound was refused and
        // nothing new was stored.
        clickAudio = savedAudio;
        // The third argument is true for the row whose code matches the stored value. Code 4 has
        // no row here, though clickPlay still plays a sample for it.
        soundList.add(new SoundBean("无", false, savedAudio == 0));
        soundList.add(new SoundBean("哒哒", false, savedAudio == 1));
        soundList.add(new SoundBean("咚咚", false, savedAudio == 2));
        soundList.add(new SoundBean("叮叮", false, savedAudio == 3));
        // The second argument is true only for the three rows whose click handler checks VIP
        // status.
        soundList.add(new SoundBean("钢琴声", true, savedAudio == 5));
        soundList.add(new SoundBean("报数·正常", true, savedAudio == 6));
        soundList.add(new SoundBean("报数·快速", true, savedAudio == 7));

        // Needed because the rows were changed in place in the list the adapter already holds.
        soundAdapter.notifyDataSetChanged();
    }

    private void initEvent() {
        //首页历史数据刷新
        adapter = new CalculatorRecycleAdapter(mContext, list);
        calc_recycle.setLayoutManager(new LinearLayoutManager(mContext));
        calc_recycle.setAdapter(adapter);

        //悬浮窗计算
        calSuspension.setOnClickListener(view -> {
            // Checks the system overlay permission that the floating calculator service needs.
            if (Settings.canDrawOverlays(mContext)) {
                // The service starts and this page finishes only when checkVideoTime returns
                // false, meaning the stored video_type equals today's value. Otherwise the click
                // has no effect here.
                if (!checkVideoTime()) {
                    Intent intent = new Intent(mContext, CalculatorService.class);
                    mContext.startService(intent);
                    mContext.finish();
                }
            }else {
                // Without the permission, a dialog appears whose cancel-slot button opens the
                // settings page and whose confirm-slot button, labelled as cancel, only closes the
                // dialog.
                MyDialog.newInstance("温馨提示", 0, "悬浮窗计算器功能需先授予悬浮窗权限。")
                        .setOutCancel(true)
                        .setConfirm("取消", null)
                        .setCancel("立即开启", new OnDialogClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The package Uri opens this app's own permission page.
                                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                                // NEW_TASK flag added for the settings intent.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setData(Uri.fromParts("package", MyApplication.mContext.getPackageName(), null));
                                startActivity(intent);
                            }
                        }).show(getSupportFragmentManager());

            }


        });

        // Creates soundPool here so it exists before the first key press reaches clickPlay.
        initSoundFile();
    }


    /**
     * One handler for every bound key. Each click copies the text into builder, edits it and
     * writes it back. Key cases vibrate and play their sound before checking the input, so even a
     * refused key gives feedback. Code 5 plays a piano note per key, 6 a spoken clip, 7 the same
     * clip at rate 1.5, and any other code passes 0 so clickPlay uses its fixed sample.
     */
    @Override
    @OnClick({R.id.btn_clear, R.id.btn_delete, R.id.btn_equal, R.id.btn_point, com.tang.project.R.id.pub_title_back, R.id.cal_shock, R.id.cal_bigswitch, R.id.btn_calculator,
            R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four, R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine,
            R.id.btn_zero, R.id.btn_plus, R.id.btn_less, R.id.btn_multiply, R.id.btn_except, R.id.btn_except1, R.id.cal_copy, R.id.cal_history, R.id.cal_sound
    })
    public void onClick(View view) {
        // Built fresh on each click from the shown text, which is the only copy of the expression.
        StringBuilder builder = new StringBuilder(calc_edit.getText().toString());
        switch (view.getId()) {
            case R.id.btn_clear://清除
                vibrateRun();
                if (clickAudio == 5) {
                    clickPlay(clickAudio, R.raw.piano_c,1);
                } else if (clickAudio == 6) {
                    clickPlay(clickAudio, R.raw.clear, 1);
                } else if (clickAudio == 7) {
                    clickPlay(clickAudio, R.raw.clear, 1.5f);
                } else {
                    clickPlay(clickAudio, 0, 1);
                }
                // Clearing the text also frees the point for the next number.
                existPoint = false;
                calc_edit.setText("");
                break;
            case R.id.btn_delete://删除
                vibrateRun();
                if (clickAudio == 5) {
                    clickPlay(clickAudio, R.raw.piano_c,1);
                } else if (clickAudio == 6) {
                    clickPlay(clickAudio, R.raw.clear, 1);
                } else if (clickAudio == 7) {
                    clickPlay(clickAudio, R.raw.clear, 1.5f);
                } else {
                    clickPlay(clickAudio, 0, 1);
                }

                // Deleting on empty text only gives the click feedback and leaves the state
                // unchanged.
                if (builder.length() <= 0) {
                    return;
                }
                builder.deleteCharAt(builder.length() - 1);
                // The number now at the end decides: deleting '.' frees the point, deleting an
                // operator brings back the number before it, point and all.
                existPoint = lastNumberHasPoint(builder.toString());
                calc_edit.setText(builder);//显示到edittext上
                // Keeps the cursor at the end so later appends and the shown text stay in line.
                calc_edit.setSelection(builder.length());
                break;
            // Needs at least one operator; "12" alone returns unchanged. A trailing operator is
            // checked by splitting on it: "5+" gives ["5"] and returns, while "5+3+" gives two
            // parts and is evaluated, and splitOps then drops the final '+', so the result is 8.
            case R.id.btn_equal://等于
                vibrateRun();
                if (clickAudio == 5) {
                    clickPlay(clickAudio, R.raw.piano_d, 1);
                } else if (clickAudio == 6) {
                    clickPlay(clickAudio, R.raw.equal, 1);
                } else if (clickAudio == 7) {
                    clickPlay(clickAudio, R.raw.equal, 1.5f);
                } else {
                    clickPlay(clickAudio, 0, 1);
                }
                //如果为空
                if (builder.length() <= 0) {
                    return;
                }
                // The result "-5" contains '-', so it passes this check. exec turns it into "@5"
                // and returns "-5.0", so pressing '=' again leaves "-5".
                if (builder.toString().contains("+") || builder.toString().contains("-") || builder.toString().contains("/") || builder.toString().contains("*")) {
                    //存在运算符

                    String lastChar = builder.toString().substring(builder.length() - 1);
                    if (lastChar.equals("+")) {
                        //如果是运算符
                        //如果只有一个数字，返回原始数字，不进行任何干扰
                        String[] split = builder.toString().split("\\+");
                        if (split.length <= 1) {
                            return;
                        }
                    }
                    if (lastChar.equals("-")) {
                        //如果是运算符
                        //如果只有一个数字，返回原始数字，不进行任何干扰
                        String[] split = builder.toString().split("-");
                        if (split.length <= 1) {
                            return;
                        }
                    }
                    if (lastChar.equals("*")) {
                        //如果是运算符
                        //如果只有一个数字，返回原始数字，不进行任何干扰乘号
                        String[] split = builder.toString().split("\\*");
                        if (split.length <= 1) {
                            return;
                        }
                    }
                    if (lastChar.equals("/")) {
                        //如果是运算符
                        //如果只有一个数字，返回原始数字，不进行任何干扰
                        String[] split = builder.toString().split("/");
                        if (split.length <= 1) {
                            return;
                        }
                    }
                    // calc returns this text when a divisor is zero, so a value like "6/0." is
                    // reported with a toast and the text stays as typed.
                    String value = exec(builder.toString());
                    if (value.equals("错误表达式")) {
                        ToastUtils.showShort(value);
                        return;
                    }
                    // Example with little 2 and pattern "0.00": "10/4" gives "2.5", s becomes
                    // "2.50" and resultNum "2". The text shows "2.5", and history stores
                    // "10/4=2.5" followed by ':' and the date.
                    String s = decimalFormat.format(Double.parseDouble(value));
                    execResult = s;
                    String resultNum = s;
                    // With little 0 the pattern has no point, so s is already the integer digits.
                    // Otherwise s always contains '.', and the substring keeps the integer digits
                    // that decide the magnitude branch.
                    if (little != 0) {
                        resultNum = s.substring(0, s.indexOf("."));
                    }
                    // Results under 6 integer digits, or any result when liangji is off, are shown
                    // and saved trimmed by subZeroAndDot.
                    if (resultNum.length() < 6 || !liangji) {
                        //整数位不足6位或未开启量级显示时正常显示
                        calc_edit.setText(subZeroAndDot(s));
                        calc_edit.setSelection(subZeroAndDot(s).length());
                        saveCalculator(builder + "=" + subZeroAndDot(s) + ":" + sdf.format(new Date(System.currentTimeMillis())));
                    } else {
                        // Example with liangji on and little 2: "123456*1" gives s "123456.00" and
                        // length 6. The text shows "123456", while history stores the untrimmed
                        // execResult followed by the six-digit label. More than 10 digits matches
                        // no case, so the text and history stay as they were.
                        switch (resultNum.length()) {
                            case 6:
                                calc_edit.setText(subZeroAndDot(execResult));
                                saveCalculator(builder + "=" + execResult + "(" + "十万" + ")" + ":" + sdf.format(new Date(System.currentTimeMillis())));
                                break;
                            case 7:
                                calc_edit.setText(subZeroAndDot(execResult));
                                saveCalculator(builder + "=" + execResult + "(" + "百万" + ")" + ":" + sdf.format(new Date(System.currentTimeMillis())));
                                break;
                            case 8:
                                calc_edit.setText(subZeroAndDot(execResult));
                                saveCalculator(builder + "=" + execResult + "(" + "千万" + ")" + ":" + sdf.format(new Date(System.currentTimeMillis())));
                                break;
                            case 9:
                                calc_edit.setText(subZeroAndDot(execResult));
                                saveCalculator(builder + "=" + execResult + "(" + "亿" + ")" + ":" + sdf.format(new Date(System.currentTimeMillis())));
                                break;
                            case 10:
                                calc_edit.setText(subZeroAndDot(execResult));
                                saveCalculator(builder + "=" + execResult + "(" + "十亿" + ")" + ":" + sdf.format(new Date(System.currentTimeMillis())));
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    //不存在运算符
                    return;
                }
                // The point state follows the result now shown.
                existPoint = lastNumberHasPoint(calc_edit.getText().toString());
                // Lets the next digit key replace this result instead of appending to it.
                isEquals = true;
                // Reloads the history list so the new record appears and is scrolled into view.
                refreshData();

                break;
            case com.tang.project.R.id.pub_title_back://退出
                // Goes through the override below, so the back arrow gets the same advert check as
                // the system back key.
                onBackPressed();
                break;
            case R.id.btn_point://点
                vibrateRun();
                if (clickAudio == 5) {
                    clickPlay(clickAudio, R.raw.piano_0,1);
                } else if (clickAudio == 6) {
                    clickPlay(clickAudio, R.raw.point, 1);
                } else if (clickAudio == 7) {
                    clickPlay(clickAudio, R.raw.point, 1.5f);
                } else {
                    clickPlay(clickAudio, 0, 1);
                }
                // A point on empty input or after an operator becomes "0." so that the number never
                // starts with '.'.
                if (builder.length()<=0 || "+-*/".contains(builder.substring(builder.length() - 1))){
                    builder.append("0.");
                    existPoint = true;
                }else {
                    // Blocks a second point in the same number: after "1.5", a '.' press is
                    // ignored until an operator, clear or delete frees it.
                    if (existPoint){
                        return;
                    }
                    builder.append(".");
                    existPoint = true;
                }

                calc_edit.setText(builder);
                calc_edit.setSelection(builder.length());
                break;
            //运算符
            //加法
            case R.id.btn_plus:
                vibrateRun();
                if (clickAudio == 5) {
                    clickPlay(clickAudio, R.raw.piano_d,1);
                } else if (clickAudio == 6) {
                    clickPlay(clickAudio, R.raw.plus, 1);
                } else if (clickAudio == 7) {
                    clickPlay(clickAudio, R.raw.plus, 1.5f);
                } else {
                    clickPlay(clickAudio, 0, 1);
                }

                // An operator is refused on empty text, so typed expressions never start with an
                // operator.
                if (builder.length() <= 0) {
                    return;
                }
                // A new number starts after the operator. isEquals is left set, so a digit after
                // "8+" keeps the result and chains the calculation.
                existPoint = false;
                // Pressing an operator right after another replaces it: "5*" then '+' gives "5+".
                // This keeps expressions free of doubled operators.
                if (builder.substring(builder.length() - 1).equals("+") || builder.substring(builder.length() - 1).equals("-") || builder.substring(builder.length() - 1).equals("/") || builder.substring(builder.length() - 1).equals("*")) {
                    //最后一位包含运算符
                    builder.deleteCharAt(builder.length() - 1);
                    builder.append("+");
                    Log.e("chang", "splitOps: 改变最后一位" + builder.toString());
                } else {
                    builder.append("+");
                }
                calc_edit.setText(builder);//显示到editText上
                calc_edit.setSelection(builder.length());
                break;
            case R.id.btn_less://减法
                vibrateRun();
                if (clickAudio == 5) {
                    clickPlay(clickAudio, R.raw.piano_c,1);
                } else if (clickAudio == 6) {
                    clickPlay(clickAudio, R.raw.minus, 1);
                } else if (clickAudio == 7) {
                    clickPlay(clickAudio, R.raw.minus, 1.5f);
                } else {
                    clickPlay(clickAudio, 0, 1);
                }
                if (builder.length() <= 0) {
                    return;
                }
                existPoint = false;
                if (builder.substring(builder.length() - 1).equals("+") || builder.substring(builder.length() - 1).equals("-") || builder.substring(builder.length() - 1).equals("/") || builder.substring(builder.length() - 1).equals("*")) {
                    //最后一位包含运算符
                    builder.deleteCharAt(builder.length() - 1);
                    builder.append("-");
                    Log.e("chang", "splitOps: 改变最后一位" + builder.toString());
                } else {
                    builder.append("-");
                }
                calc_edit.setText(builder);//显示到editText上
                calc_edit.setSelection(builder.length());
                break;
            case R.id.btn_multiply://乘法
                vibrateRun();
                if (clickAudio == 5) {
                    clickPlay(clickAudio, R.raw.piano_d,1);
                } else if (clickAudio == 6) {
                    clickPlay(clickAudio, R.raw.multiply, 1);
                } else if (clickAudio == 7) {
                    clickPlay(clickAudio, R.raw.multiply, 1.5f);
                } else {
                    clickPlay(clickAudio, 0, 1);
                }
                if (builder.length() <= 0) {
                    return;
                }
                existPoint = false;
                if (builder.substring(builder.length() - 1).equals("+") || builder.substring(builder.length() - 1).equals("-") || builder.substring(builder.length() - 1).equals("/") || builder.substring(builder.length() - 1).equals("*")) {
                    //最后一位包含运算符
                    builder.deleteCharAt(builder.length() - 1);
                    builder.append("*");
                    Log.e("chang", "splitOps: 改变最后一位" + builder.toString());
                } else {
                    builder.append("*");
                }
                calc_edit.setText(builder);//显示到editText上
                calc_edit.setSelection(builder.length());

                break;
            // Both divide keys share one case and append the same '/'.
            case R.id.btn_except://除号
            case R.id.btn_except1:
                vibrateRun();
                if (clickAudio == 5) {
                    clickPlay(clickAudio, R.raw.piano_d,1);
                } else if (clickAudio == 6) {
                    clickPlay(clickAudio, R.raw.divide, 1);
                } else if (clickAudio == 7) {
                    clickPlay(clickAudio, R.raw.divide, 1.5f);
                } else {
                    clickPlay(clickAudio, 0, 1);
                }
                if (builder.length() <= 0) {
                    return;
                }
                existPoint = false;
                if (builder.substring(builder.length() - 1).equals("+") || builder.substring(builder.length() - 1).equals("-") || builder.substring(builder.length() - 1).equals("/") || builder.substring(builder.length() - 1).equals("*")) {
                    //最后一位包含运算符
                    builder.deleteCharAt(builder.length() - 1);
                    builder.append("/");
                    Log.e("chang", "splitOps: 改变最后一位" + builder.toString());
                } else {
                    builder.append("/");
                }
                calc_edit.setText(builder);//显示到editText上
                calc_edit.setSelection(builder.length());

                break;
            //数字
            case R.id.btn_one://1
                vibrateRun();
                if (clickAudio == 5) {
                    clickPlay(clickAudio, R.raw.piano_1,1);
                } else if (clickAudio == 6) {
                    clickPlay(clickAudio, R.raw.one, 1);
                } else if (clickAudio == 7) {
                    clickPlay(clickAudio, R.raw.one, 1.5f);
                } else {
                    clickPlay(clickAudio, 0, 1);
                }
                // The first digit after '=' clears a bare result and its point, so "12" then "3"
                // shows "3". If the last character is an operator, the result is kept so the
                // calculation can chain. In both cases the flag is cleared.
                if (isEquals) {
                    // Cleared on the first digit after '=' whichever branch follows, so only that
                    // one digit can replace a result.
                    isEquals = !isEquals;
                    //上一次已经等于过
                    if (!builder.toString().equals("") && !builder.toString().substring(builder.length() - 1).equals("+")
                            && !builder.toString().substring(builder.length() - 1).equals("-") &&
                            !builder.toString().substring(builder.length() - 1).equals("*") &&
                            !builder.toString().substring(builder.length() - 1).equals("/")) {
                        //最后一位不包含运算符
                        builder.delete(0, builder.length());
                        existPoint = false;
                    }
                }
                builder.append("1");
                calc_edit.setText(builder);//显示到editText上
                calc_edit.setSelection(builder.length());
                break;
            case R.id.btn_two://2
                vibrateRun();
                if (clickAudio == 5) {
                    clickPlay(clickAudio, R.raw.piano_2,1);
                } else if (clickAudio == 6) {
                    clickPlay(clickAudio, R.raw.two, 1);
                } else if (clickAudio == 7) {
                    clickPlay(clickAudio, R.raw.two, 1.5f);
                } else {
                    clickPlay(clickAudio, 0, 1);
                }
                if (isEquals) {
                    isEquals = !isEquals;
                    //上一次已经等于过
                    if (!builder.toString().equals("") && !builder.toString().substring(builder.length() - 1).equals("+")
                            && !builder.toString().substring(builder.length() - 1).equals("-") &&
                            !builder.toString().substring(builder.length() - 1).equals("*") &&
                            !builder.toString().substring(builder.length() - 1).equals("/")) {
                        //最后一位不包含运算符
                        builder.delete(0, builder.length());
                        existPoint = false;
                    }
                }
                builder.append("2");
                calc_edit.setText(builder);//显示到editText上
                calc_edit.setSelection(builder.length());
                break;
            case R.id.btn_three://3
                vibrateRun();
                if (clickAudio == 5) {
                    clickPlay(clickAudio, R.raw.piano_3,1);
                } else if (clickAudio == 6) {
                    clickPlay(clickAudio, R.raw.three, 1);
                } else if (clickAudio == 7) {
                    clickPlay(clickAudio, R.raw.three, 1.5f);
                } else {
                    clickPlay(clickAudio, 0, 1);
                }
                if (isEquals) {
                    isEquals = !isEquals;
                    //上一次已经等于过
                    if (!builder.toString().equals("") && !builder.toString().substring(builder.length() - 1).equals("+")
                            && !builder.toString().substring(builder.length() - 1).equals("-") &&
                            !builder.toString().substring(builder.length() - 1).equals("*") &&
                            !builder.toString().substring(builder.length() - 1).equals("/")) {
                        //最后一位不包含运算符
                        builder.delete(0, builder.length());
                        existPoint = false;
                    }
                }
                builder.append("3");
                calc_edit.setText(builder);//显示到editText上
                calc_edit.setSelection(builder.length());
                break;
            case R.id.btn_four://4
                vibrateRun();
                if (clickAudio == 5) {
                    clickPlay(clickAudio, R.raw.piano_4,1);
                } else if (clickAudio == 6) {
                    clickPlay(clickAudio, R.raw.four, 1);
                } else if (clickAudio == 7) {
                    clickPlay(clickAudio, R.raw.four, 1.5f);
                } else {
                    clickPlay(clickAudio, 0, 1);
                }
                if (isEquals) {
                    isEquals = !isEquals;
                    //上一次已经等于过
                    if (!builder.toString().equals("") && !builder.toString().substring(builder.length() - 1).equals("+")
                            && !builder.toString().substring(builder.length() - 1).equals("-") &&
                            !builder.toString().substring(builder.length() - 1).equals("*") &&
                            !builder.toString().substring(builder.length() - 1).equals("/")) {
                        //最后一位不包含运算符
                        builder.delete(0, builder.length());
                        existPoint = false;
                    }
                }
                builder.append("4");
                calc_edit.setText(builder);//显示到editText上
                calc_edit.setSelection(builder.length());
                break;
            case R.id.btn_five://5
                vibrateRun();
                if (clickAudio == 5) {
                    clickPlay(clickAudio, R.raw.piano_5,1);
                } else if (clickAudio == 6) {
                    clickPlay(clickAudio, R.raw.five, 1);
                } else if (clickAudio == 7) {
                    clickPlay(clickAudio, R.raw.five, 1.5f);
                } else {
                    clickPlay(clickAudio, 0, 1);
                }
                if (isEquals) {
                    isEquals = !isEquals;
                    //上一次已经等于过
                    if (!builder.toString().equals("") && !builder.toString().substring(builder.length() - 1).equals("+")
                            && !builder.toString().substring(builder.length() - 1).equals("-") &&
                            !builder.toString().substring(builder.length() - 1).equals("*") &&
                            !builder.toString().substring(builder.length() - 1).equals("/")) {
                        //最后一位不包含运算符
                        builder.delete(0, builder.length());
                        existPoint = false;
                    }
                }
                builder.append("5");
                calc_edit.setText(builder);//显示到editText上
                calc_edit.setSelection(builder.length());
                break;
            case R.id.btn_six://6
                vibrateRun();
                if (clickAudio == 5) {
                    clickPlay(clickAudio, R.raw.piano_6,1);
                } else if (clickAudio == 6) {
                    clickPlay(clickAudio, R.raw.six, 1);
                } else if (clickAudio == 7) {
                    clickPlay(clickAudio, R.raw.six, 1.5f);
                } else {
                    clickPlay(clickAudio, 0, 1);
                }
                if (isEquals) {
                    isEquals = !isEquals;
                    //上一次已经等于过
                    if (!builder.toString().equals("") && !builder.toString().substring(builder.length() - 1).equals("+")
                            && !builder.toString().substring(builder.length() - 1).equals("-") &&
                            !builder.toString().substring(builder.length() - 1).equals("*") &&
                            !builder.toString().substring(builder.length() - 1).equals("/")) {
                        //最后一位不包含运算符
                        builder.delete(0, builder.length());
                        existPoint = false;
                    }
                }
                builder.append("6");
                calc_edit.setText(builder);//显示到editText上
                calc_edit.setSelection(builder.length());
                break;
            case R.id.btn_seven://7
                vibrateRun();
                if (clickAudio == 5) {
                    clickPlay(clickAudio, R.raw.piano_7,1);
                } else if (clickAudio == 6) {
                    clickPlay(clickAudio, R.raw.seven, 1);
                } else if (clickAudio == 7) {
                    clickPlay(clickAudio, R.raw.seven, 1.5f);
                } else {
                    clickPlay(clickAudio, 0, 1);
                }
                if (isEquals) {
                    isEquals = !isEquals;
                    //上一次已经等于过
                    if (!builder.toString().equals("") && !builder.toString().substring(builder.length() - 1).equals("+")
                            && !builder.toString().substring(builder.length() - 1).equals("-") &&
                            !builder.toString().substring(builder.length() - 1).equals("*") &&
                            !builder.toString().substring(builder.length() - 1).equals("/")) {
                        //最后一位不包含运算符
                        builder.delete(0, builder.length());
                        existPoint = false;
                    }
                }
                builder.append("7");
                calc_edit.setText(builder);//显示到editText上
                calc_edit.setSelection(builder.length());
                break;
            case R.id.btn_eight://8
                vibrateRun();
                if (clickAudio == 5) {
                    clickPlay(clickAudio, R.raw.piano_8,1);
                } else if (clickAudio == 6) {
                    clickPlay(clickAudio, R.raw.eight, 1);
                } else if (clickAudio == 7) {
                    clickPlay(clickAudio, R.raw.eight, 1.5f);
                } else {
                    clickPlay(clickAudio, 0, 1);
                }
                if (isEquals) {
                    isEquals = !isEquals;
                    //上一次已经等于过
                    if (!builder.toString().equals("") && !builder.toString().substring(builder.length() - 1).equals("+")
                            && !builder.toString().substring(builder.length() - 1).equals("-") &&
                            !builder.toString().substring(builder.length() - 1).equals("*") &&
                            !builder.toString().substring(builder.length() - 1).equals("/")) {
                        //最后一位不包含运算符
                        builder.delete(0, builder.length());
                        existPoint = false;
                    }
                }

                builder.append("8");
                calc_edit.setText(builder);//显示到editText上
                calc_edit.setSelection(builder.length());
                break;
            case R.id.btn_nine://9
                vibrateRun();
                if (clickAudio == 5) {
                    clickPlay(clickAudio, R.raw.piano_9,1);
                } else if (clickAudio == 6) {
                    clickPlay(clickAudio, R.raw.nine, 1);
                } else if (clickAudio == 7) {
                    clickPlay(clickAudio, R.raw.nine, 1.5f);
                } else {
                    clickPlay(clickAudio, 0, 1);
                }
                if (isEquals) {
                    isEquals = !isEquals;
                    //上一次已经等于过
                    if (!builder.toString().equals("") && !builder.toString().substring(builder.length() - 1).equals("+")
                            && !builder.toString().substring(builder.length() - 1).equals("-") &&
                            !builder.toString().substring(builder.length() - 1).equals("*") &&
                            !builder.toString().substring(builder.length() - 1).equals("/")) {
                        //最后一位不包含运算符
                        builder.delete(0, builder.length());
                        existPoint = false;
                    }
                }
                builder.append("9");
                calc_edit.setText(builder);//显示到editText上
                calc_edit.setSelection(builder.length());
                break;
            case R.id.btn_zero://0
                vibrateRun();
                if (clickAudio == 5) {
                    clickPlay(clickAudio, R.raw.piano_0,1);
                } else if (clickAudio == 6) {
                    clickPlay(clickAudio, R.raw.zero, 1);
                } else if (clickAudio == 7) {
                    clickPlay(clickAudio, R.raw.zero, 1.5f);
                } else {
                    clickPlay(clickAudio, 0, 1);
                }
                if (isEquals) {
                    isEquals = !isEquals;
                    //上一次已经等于过
                    if (!builder.toString().equals("") && !builder.toString().substring(builder.length() - 1).equals("+")
                            && !builder.toString().substring(builder.length() - 1).equals("-") &&
                            !builder.toString().substring(builder.length() - 1).equals("*") &&
                            !builder.toString().substring(builder.length() - 1).equals("/")) {
                        //最后一位不包含运算符
                        builder.delete(0, builder.length());
                        existPoint = false;
                    }
                }
                // A '0' directly after '/' is refused, so "6/0" cannot be typed. A point there
                // still gives "6/0.", which calc catches as a zero divisor.
                if ((!builder.toString().equals("") ) && builder.toString().substring(builder.length() - 1).equals("/")) {
                    return;
                }
                builder.append("0");
                calc_edit.setText(builder);//显示到editText上
                calc_edit.setSelection(builder.length());
                break;
            case R.id.btn_calculator:
                vibrateRun();
                // Opens the skin picker with this page's background type. A chosen skin comes back
                // through the EventBus handler updateUI.
                Bundle bundle = new Bundle();
                bundle.putInt("background_type", MyConstant.CALCULATOR_BACKGROUND);
                MyUtils.startActivity(mContext,AmazingActivity.class,bundle);
                break;
            case R.id.cal_copy:
                // Copies whatever is shown, including an unfinished expression such as "5+".
                String content = calc_edit.getText().toString();
                // 复制到粘贴板
                ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("Label", content);
                // With no clipboard service available nothing is copied and no toast appears.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(myClip);
                    ToastUtils.showShort("复制成功" + content);
                }
                break;
            case R.id.cal_history:
                MyUtils.startActivity(this, HistoryActivity.class);
                break;
            case R.id.cal_bigswitch:

                vibrateRun();
                // Any operator refuses the conversion, including the leading '-' of a negative
                // result such as "-5".
                if (builder.toString().contains("+") || builder.toString().contains("-") || builder.toString().contains("*") || builder.toString().contains("/")) {
                    ToastUtils.showShort("数字中含有非法字符");
                    return;
                }
                // Empty text converts as "0", and only the integer part is passed, so "1234.56"
                // converts "1234".
                String text = builder.toString().isEmpty()?"0":builder.toString();
                bigResult = ResultNumberConvertUtils.toChineseCharI(text.contains(".") ? text.substring(0, text.indexOf(".")) : text);
                calc_big_txt.setText(bigResult);
                // The uppercase panel and the normal result panel are toggled to opposite
                // visibility, so each press switches between the two views.
                calc_relative.setVisibility(calc_relative.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                calResultBg.setVisibility(calc_relative.getVisibility() == View.VISIBLE?View.GONE:View.VISIBLE);
                calc_big_txt.setText(bigResult);
                ToastUtils.showShort(bigResult);
                // The colour is chosen from the new visibility: the primary colour while the
                // normal result panel shows, and grey while the uppercase panel shows.
                calc_big_txt.setTextColor(calc_relative.getVisibility() == View.GONE?getResources().getColor(com.tang.v.R.color.colorPrimary):getResources().getColor(R.color.colorGrayCal));
                break;
            case R.id.cal_shock://震动开关
                // Starts from the stored value rather than the field, then flips it, stores it and
                // updates the icon to match.
                isVibrate = (boolean) SPUtils.get(mContext, "start_shock", false);
                if (isVibrate) {
                    isVibrate = false;
                    SPUtils.put(this, "start_shock", isVibrate);
                } else {
                    isVibrate = true;
                    SPUtils.put(this, "start_shock", isVibrate);
                }
                calShock.setImageResource(isVibrate?R.mipmap.icon_shock_status:R.mipmap.icon_shock);
                break;
            case R.id.cal_sound://音效列表显示切换
                // Toggles the sound list; a choice in the list hides it again through
                // addSoundClick.
                soundRecycle.setVisibility(soundRecycle.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                calSound.setImageResource(R.mipmap.icon_music);
                break;


            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A non-VIP user leaving a page that is not already finishing sees the express advert
        // configured for "finishmulti". In every other case the page just finishes.
        if (AdvertUtils.searchFirstAdvertByLocation("finishmulti") != null && !isFinishing() && !MyUtils.isVip()) {
            shouldNewShowActiveAdvert();
        } else {
            exitHint();
        }
    }

    private void shouldNewShowActiveAdvert() {
        // Leaves the page once the advert is skipped or fails to load.
        CommonAdvertLoadHelper.shoNewExpressAdv(this, new NewTTExpressAdvHelper.TTExpressAdvListener() {
            @Override
            public void onSkip() {
                kissAppAndExit();
            }

            @Override
            public void onNetworkError() {
                kissAppAndExit();
            }
        },"finishmulti");
    }

    private void kissAppAndExit() {
        // Calls the superclass back handling directly, so the advert check in the override does
        // not run again.
        super.onBackPressed();
    }

    private void exitHint() {
        finish();
    }

    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_calculator;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the formatter; updatePage builds a new one whenever the page resumes.
        if (decimalFormat != null) {
            decimalFormat = null;
        }
        // Releases both pools. The preview pool soundPools and the key pool soundPool are separate
        // objects.
        if (soundPool != null) {
            soundPool.release();
        }
        if (soundPools != null) {
            soundPools.release();
        }
    }

    /**
     * 保存计算记录，以#分隔
     */
    private void saveCalculator(String data) {
        // Record layout is expression, '=', result, an optional "(label)", ':', then the date.
        // Each record ends with '#', so refreshData's split by '#' yields one string per record.
        String yunData = (String) SPUtils.get(this, "yun_data", "");
        yunData = yunData + data + "#";
        SPUtils.put(this, "yun_data", yunData);
    }


    /**
     * 计算功能
     */
    public static String exec(String exp) {
        //找到最后一个"("
        int el = exp.lastIndexOf('(');
        // Key input never contains parentheses, so expressions from this page go straight to calc.
        if (el == -1) {
            //没有"(",直接计算后返回结果
            return calc(exp);
        }
        //获取用来计算的子表达式
        int er = exp.substring(el).indexOf(')') + el;
        // lastIndexOf finds the last '(' and the first ')' after it closes it, so the innermost
        // group is solved first. Example: "2*(3+(1+1))" becomes "2*(3+2.0)", then "2*5.0", then
        // "10.0".
        String tmp = calc(exp.substring(el+1, er));
        //计算出结果tmp后替换原来的子表达式
        exp = exp.substring(0, el) + tmp + exp.substring(er + 1);
        //递归运算
        return exec(exp);
    }

    public static String calc(String exp) {
        // Both lists come from the same string. Numbers are always one more than operators, and
        // operator i sits between numbers i and i+1.
        List<Double> numbers = splitNumbers(exp);
        List<Character> ops = splitOps(exp);
        //处理无符号时的数据（单一数字）
        if (numbers.size() <= 1) return Double.toString(numbers.get(0));
        //先乘除
        for (int i = 0; i < ops.size(); i++) {
            char action = ops.get(i);
            // Each '*' or '/' takes the two numbers beside it and replaces them with one product
            // or quotient, and i-- rechecks the same index. Example: "2+3*4-1" becomes numbers
            // [2,12,1] and ops ['+','-'].
            if (action == '*' || action == '/') {
                ops.remove(i);
                double theLeft = numbers.remove(i);
                double theRight = numbers.remove(i);
                // Returns the error text before anything is inserted. The '=' handler checks for
                // this exact string.
                if (action == '/' && theRight == 0) return "错误表达式";
                numbers.add(i, action == '*' ? theLeft * theRight : theLeft / theRight);
                i--;
            }
        }
        //加减
        while (!ops.isEmpty()) {
            //不断取最左边
            char action = ops.remove(0);
            double theLeft = numbers.remove(0);
            double theRight = numbers.remove(0);
            numbers.add(0, action == '+' ? theLeft + theRight : theLeft - theRight);
        }
        return numbers.get(0).toString();
    }


    /**
     * 分离出表达中式运算符数据
     */
    private static List<Character> splitOps(String exp) {
        // The operator list must have exactly one entry fewer than splitNumbers returns for the
        // same input, or calc misaligns its operands.
        List<Character> ops = new ArrayList<Character>();
        //去掉末尾的运算符
        if (exp.substring(exp.length() - 1).equals("+") || exp.substring(exp.length() - 1).equals("-") || exp.substring(exp.length() - 1).equals("/") || exp.substring(exp.length() - 1).equals("*")) {
            // Dropping a trailing operator keeps the operator count one below the number count,
            // which calc's pairing depends on.
            Log.e("chang", "splitOps: 改变最后一位");
            exp = exp.substring(0, exp.length() - 1);
        }
        exp = formatExp(exp);
        // Digits, '.' and '@' are delimiters, so each token is a run of operator characters and
        // only its first character is kept. Example: "6/-2" becomes "6/@2", giving the one token
        // "/".
        StringTokenizer st = new StringTokenizer(exp, "@0123456789.");
        while (st.hasMoreTokens()) {
            String buffer = st.nextElement() + "";
            ops.add(buffer.charAt(0));
        }
        return ops;
    }

    /**
     * 分离出表达中式运算数据
     * 被标记为@的负号还原为-
     */
    private static List<Double> splitNumbers(String exp) {
        // splitNumbers does not strip a trailing operator itself. The tokenizer returns no empty
        // token after a trailing delimiter, so "5+" still yields just [5].
        List<Double> numbers = new ArrayList<Double>();
        //处理负数
        exp = formatExp(exp);

        // '@' is not a delimiter here, so a marked negative stays attached to its digits. For
        // "6/-2", formatExp gives "6/@2", and the tokens are "6" and "@2".
        StringTokenizer st = new StringTokenizer(exp, "+-*/");
        while (st.hasMoreTokens()) {
            String buffer = st.nextElement() + "";
            //当被认为时负号时
            if (buffer.charAt(0) == '@') {
                // Restores the minus sign that formatExp hid, so "@2" parses as -2.
                buffer = "-" + buffer.substring(1);
            }
            // Parsed by Double.parseDouble, so a number ending in a point such as "0." becomes
            // 0.0.
            numbers.add(Double.parseDouble(buffer));
        }
        return numbers;
    }

    /**
     * 格式化表达式,区分-数字与负数
     *
     * @param exp 5-8或5-(8-6)
     */
    private static String formatExp(String exp) {
        // Each replacement swaps one character for one character, so the length and the indices
        // ahead stay valid within the loop. Example: "-5+2" becomes "@5+2" and "5*-3" becomes
        // "5*@3", while the '-' in "3-8" stays an operator.
        for (int i = 0; i < exp.length(); i++) {
            //-在首位或*/的下一位为负号，替换为@
            if (exp.charAt(i) == '-') {
                if (i == 0) exp = "@" + exp.substring(1);
                else if (exp.charAt(i - 1) == '*' || exp.charAt(i - 1) == '/')
                    exp = exp.substring(0, i) + "@" + exp.substring(i + 1);
            }
        }
        return exp;
    }


    public void clickPlay(int model, int remix, float playRatio) {
        // Code 0 means no sound, and the click stays silent.
        if (model == 0) {
            return;
        }
        int num = 0;
        // Codes 1 to 4 play a fixed sample and ignore remix. Codes 5 to 7 play the key-specific
        // remix passed by onClick.
        if (model == 1) {
            num = soundPool.load(mContext, R.raw.tap, 1);
        } else if (model == 2) {
            num = soundPool.load(mContext, R.raw.touch, 1);
        } else if (model == 3) {
            num = soundPool.load(mContext, R.raw.dingding, 1);
        } else if (model == 4) {
            num = soundPool.load(mContext, R.raw.tata, 1);
        } else if (model == 5) {
            num = soundPool.load(mContext, remix, 1);
        } else if (model == 6) {
            num = soundPool.load(mContext, remix, 1);
        } else if (model == 7) {
            num = soundPool.load(mContext, remix, 1);
        }
        // The listener plays the id loaded by this call, copied into a final local so the callback
        // can capture it. Each call replaces the pool's single listener.
        int finalNum = num;
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                if (status == 0) {
                    // Plays at playRatio once loading succeeds; the '+' key in code 7 loads the
                    // plus clip and plays it at rate 1.5.
                    soundPool.play(finalNum, 1, 1, 1, 0, playRatio);
                }
            }
        });
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Example: stored "2+3=5:d#10/4=2.5:d#" splits into two records, because split drops the
        // empty piece after the last '#', and the list becomes ["2+3=5", "10/4=2.5"].
        String yunData = (String) SPUtils.get(this, "yun_data", "");
        list.clear();
        if (!yunData.isEmpty()) {
            String[] split = yunData.split("#");
            for (int i = 0; i < split.length; i++) {
                list.add(split[i].split(":")[0]);
            }
        }
        adapter.notifyDataSetChanged();
        // Scrolls to the last item so the newest record is visible.
        calc_recycle.scrollToPosition(adapter.getItemCount() - 1);
    }

    //初始化音效
    public void initSoundFile() {
        // Same configuration as initSound, but fills soundPool for key presses; older platforms
        // use the stream-type constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            //传入最多播放音频数量,
            builder.setMaxStreams(1);
            //AudioAttributes是一个封装音频各种属性的方法
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            //设置音频流的合适属性
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
    }

    /**
     * 震动
     */
    public boolean isVibrate = false;

    public void vibrateRun() {
        // Vibration runs only while isVibrate is set; updatePage and the shock toggle set it from
        // start_shock.
        if (!isVibrate) {
            return;
        }
        // Each key press vibrates for 100 ms.
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100);
    }


    /**
     * Whether the number at the end of the text already has a point. "1.5+2" gives false.
     */
    private static boolean lastNumberHasPoint(String text) {
        // Limit -1 keeps a trailing empty piece, so "1.5+" ends in "" and gives false, which lets
        // the next number take a point. A result like "-2.5" splits into "" and "2.5" and gives
        // true.
        String[] numbers = text.split("[-+*/]", -1);
        return numbers[numbers.length - 1].contains(".");
    }

    /**
     * 实现将小数后的0去掉
     */
    public static String subZeroAndDot(String s) {
        // Only text with a point after its first character is trimmed, so "100" keeps its zeros.
        if (s.indexOf(".") > 0) {
            // The reluctant quantifier still reaches the end anchor, so all trailing zeros go:
            // "2.500" becomes "2.5", and "3.00" becomes "3." and then "3".
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    //更新页面
    public void updatePage() {
        // Rebuilt on every resume, so a changed decimal setting applies to the next '='.
        little = (int) SPUtils.get(this, "little_number", 5);
        // Example: little 0 gives pattern "0", so 2/3 shows "1". little 3 gives "0.000", so 2/3
        // shows "0.667".
        if (little == 0) {
            StringBuilder data = new StringBuilder("0");
            Log.e(TAG, "initData: 小数数量" + data.toString());
            decimalFormat = new DecimalFormat(data.toString());//小数位数
        } else {
            // Appends one '0' per decimal; little 5 gives "0.00000".
            StringBuilder data = new StringBuilder("0.");
            for (int i = 1; i <= little; i++) {
                data.append("0");
            }
            Log.e(TAG, "initData: 小数数量" + data.toString());
            decimalFormat = new DecimalFormat(data.toString());//小数位数
        }

        boolean isBig = (boolean) SPUtils.get(this, "big_size", false);
        liangji = (boolean) SPUtils.get(this, "liangji", false);
        // Reloads vibration and sound so the field values match storage before any key is pressed.
        isVibrate = (boolean) SPUtils.get(mContext, "start_shock", false);
        clickAudio = (int) SPUtils.get(this, "click_audio", 0);
        calSound.setImageResource(R.mipmap.icon_music);
        calShock.setImageResource(isVibrate?R.mipmap.icon_shock_status:R.mipmap.icon_shock);
        // Re-reads history so records added from other pages show up.
        refreshData();
    }


    /**
     * position is the skin, 0–9. Any other value falls back to the default style.
     */
    private void changeBackground(int position) {
        //根据皮肤修改标题栏图标颜色、结果区和键盘的背景
        switch (position) {
            // Skins 0, 1, 7 and 9 tint the title icons white. The others tint them dark and make
            // the skin-picker icon transparent.
            case 0:
                changeTitleColor(com.tang.v.R.color.white,com.tang.v.R.color.white,com.tang.v.R.color.white,com.tang.v.R.color.white,com.tang.v.R.color.white);
                setCalculatorBg(R.drawable.shape_cal_result_bg1,Color.parseColor("#FFFFFF"),R.drawable.selector_cal_keyboard_bg1,
                        Color.parseColor("#333333"), NavigationUtil.sp2px(this,circleSize),NavigationUtil.sp2px(this,circleSize),R.drawable.shape_cal_keyboard_his_bg1,Color.parseColor("#333333"),com.tang.v.R.color.transparent);

                break;
            case 1:
                changeTitleColor(com.tang.v.R.color.white,com.tang.v.R.color.white,R.color.color_33,com.tang.v.R.color.white,com.tang.v.R.color.white);
                setCalculatorBg(R.drawable.shape_cal_result_bg2,Color.parseColor("#333333"),R.drawable.selector_cal_keyboard_bg2,
                        Color.parseColor("#333333"),NavigationUtil.sp2px(this,circleSize),NavigationUtil.sp2px(this,circleSize),R.drawable.shape_cal_keyboard_his_bg2,Color.parseColor("#333333"),com.tang.v.R.color.transparent);

                break;
            case 2:
                changeTitleColor(R.color.color_33,R.color.color_33,R.color.color_33,R.color.color_33,com.tang.v.R.color.transparent);
                setCalculatorBg(R.drawable.shape_cal_result_bg3,Color.parseColor("#333333"),R.drawable.selector_cal_keyboard_bg3,
                        Color.parseColor("#333333"),NavigationUtil.sp2px(this,circleSize),NavigationUtil.sp2px(this,circleSize),R.drawable.shape_cal_keyboard_his_bg3,Color.parseColor("#333333"),com.tang.v.R.color.transparent);
                break;
            case 3:
                changeTitleColor(R.color.color_33,R.color.color_33,R.color.color_33,R.color.color_33,com.tang.v.R.color.transparent);
                setCalculatorBg(R.drawable.shape_cal_result_bg4,Color.parseColor("#333333"),R.drawable.selector_cal_keyboard_bg4,
                        Color.parseColor("#FFFFFF"),NavigationUtil.sp2px(this,circleSize),NavigationUtil.sp2px(this,circleSize),R.drawable.shape_cal_keyboard_his_bg4,Color.parseColor("#FFFFFF"),com.tang.v.R.color.transparent);
                break;
            case 4:
                changeTitleColor(R.color.color_33,R.color.color_33,R.color.color_33,R.color.color_33,com.tang.v.R.color.transparent);
                setCalculatorBg(R.drawable.shape_cal_result_bg5,Color.parseColor("#333333"),R.drawable.selector_cal_keyboard_bg5,
                        Color.parseColor("#333333"),NavigationUtil.sp2px(this,circleSize),NavigationUtil.sp2px(this,circleSize),R.drawable.shape_cal_keyboard_his_bg5,Color.parseColor("#333333"),com.tang.v.R.color.transparent);
                break;
            case 5:
                changeTitleColor(R.color.color_33,R.color.color_33,R.color.color_33,R.color.color_33,com.tang.v.R.color.transparent);
                setCalculatorBg(R.drawable.shape_cal_result_bg6,Color.parseColor("#333333"),R.drawable.selector_cal_keyboard_bg6,
                        Color.parseColor("#333333"),NavigationUtil.sp2px(this,circleSize),NavigationUtil.sp2px(this,circleSize),R.drawable.shape_cal_keyboard_his_bg6,Color.parseColor("#333333"),com.tang.v.R.color.transparent);
                break;
            case 6:
                changeTitleColor(R.color.color_33,R.color.color_33,R.color.color_33,R.color.color_33,com.tang.v.R.color.transparent);
                // Skins 6 to 9 use the rectangle size circleWidth by circleHeight, converted from
                // sp to pixels for this display.
                setCalculatorBg(R.drawable.shape_cal_result_bg7,Color.parseColor("#FF56A5"),R.drawable.selector_cal_keyboard_bg7,
                        Color.parseColor("#FF56A5"),NavigationUtil.sp2px(this,circleWidth),NavigationUtil.sp2px(this,circleHeight),R.drawable.shape_cal_keyboard_his_bg7,Color.parseColor("#FF56A5"),com.tang.v.R.color.transparent);
                break;
            case 7:
                changeTitleColor(com.tang.v.R.color.white,com.tang.v.R.color.white,com.tang.v.R.color.white,com.tang.v.R.color.white,com.tang.v.R.color.white);
                setCalculatorBg(R.drawable.shape_cal_result_bg8,Color.parseColor("#FFFFFF"),R.drawable.selector_cal_keyboard_bg8,
                        Color.parseColor("#333333"),NavigationUtil.sp2px(this,circleWidth),NavigationUtil.sp2px(this,circleHeight),R.drawable.shape_cal_keyboard_his_bg8,Color.parseColor("#333333"),com.tang.v.R.color.transparent);
                break;
            case 8:
                changeTitleColor(R.color.color_33,R.color.color_33,R.color.color_33,R.color.color_33,com.tang.v.R.color.transparent);
                // Skin 8 is the only one with an image behind the keyboard; setBackground also
                // shows a plain background colour for it.
                setCalculatorBg(R.drawable.shape_cal_result_bg9,Color.parseColor("#333333"),R.drawable.selector_cal_keyboard_bg9,
                        Color.parseColor("#333333"),NavigationUtil.sp2px(this,circleWidth),NavigationUtil.sp2px(this,circleHeight),R.drawable.shape_cal_keyboard_his_bg9,Color.parseColor("#333333"),R.mipmap.bg_calculator_skin_9);
                break;
            case 9:
                changeTitleColor(com.tang.v.R.color.white,com.tang.v.R.color.white,com.tang.v.R.color.white,com.tang.v.R.color.white,com.tang.v.R.color.white);
                setCalculatorBg(R.drawable.shape_cal_result_bg10,Color.parseColor("#FFFFFF"),R.drawable.selector_cal_keyboard_bg10,
                        Color.parseColor("#FFFFFF"),NavigationUtil.sp2px(this,circleWidth),NavigationUtil.sp2px(this,circleHeight),R.drawable.shape_cal_keyboard_his_bg10,Color.parseColor("#FFFFFF"),com.tang.v.R.color.transparent);
                break;
            // The fallback style uses transparent panels, a text selector for the keys and a white
            // keyboard container.
            default:
                changeTitleColor(com.tang.v.R.color.transparent,com.tang.v.R.color.transparent,R.color.color_33,com.tang.v.R.color.transparent,com.tang.v.R.color.transparent);
                setCalculatorBg(com.tang.v.R.color.transparent,Color.parseColor("#333333"),R.drawable.calculator_txt_selector1,
                        Color.parseColor("#333333"),NavigationUtil.sp2px(this,circleSize),NavigationUtil.sp2px(this,circleSize),R.drawable.calculator_his_bg,Color.parseColor("#467EF9"),com.tang.v.R.color.white);
                break;

        }
    }

    /**
     * The parameters are colour resource ids resolved through getResources().getColor. They share
     * names with the fields, so this. is what selects the views.
     */
    private void changeTitleColor(
            int backImg, int calSound,int titleTv,int calShock,int calc_calculator){
        this.backImg.setColorFilter(getResources().getColor(backImg));
        this.calSound.setColorFilter(getResources().getColor(calSound));
        this.titleTv.setTextColor(getResources().getColor(titleTv));
        this.calShock.setColorFilter(getResources().getColor(calShock));
        this.calc_calculator.setColorFilter(getResources().getColor(calc_calculator));
    }

    /**
     * Colour arguments here are ARGB ints already parsed, unlike changeTitleColor. result_bg,
     * keyBoard_bg, his_bg and linear_bg are resource ids.
     */
    private void setCalculatorBg(int result_bg, int editText_color, int keyBoard_bg,
                                 int keyBoard_color,int keyBoard_width,int keyBoard_height,int his_bg,int his_color,int linear_bg){
        this.calResultBg.setBackgroundResource(result_bg);
        this.calc_edit.setTextColor(editText_color);
        // The same background goes on the uppercase panel so the two panels look alike when
        // cal_bigswitch swaps them.
        this.calc_relative.setBackgroundResource(result_bg);
        this.calc_big_txt.setTextColor(editText_color);
        setKeyBoardBg(keyBoard_bg);
        setKeyBoardTextColor(keyBoard_color);
        setKeyBoardBgSize(keyBoard_width,keyBoard_height);
        setKeyBoardHisBg(his_bg);
        setKeyBoardHisTextColor(his_color);
        this.calcLinear.setBackgroundResource(linear_bg);
    }

    /**
     * Applies the size to all 20 keypad keys, including cal_bigswitch but not the skin button.
     * Sizes are in pixels.
     */
    private void setKeyBoardBgSize(int width,int height){
        setItemKeyBoardSize(mbtn_clear,width,height);
        setItemKeyBoardSize(mbtn_except,width,height);
        setItemKeyBoardSize(mbtn_multiply,width,height);
        setItemKeyBoardSize(mbtn_delete,width,height);
        setItemKeyBoardSize(mbtn_seven,width,height);
        setItemKeyBoardSize(mbtn_eight,width,height);
        setItemKeyBoardSize(mbtn_nine,width,height);
        setItemKeyBoardSize(mbtn_less,width,height);
        setItemKeyBoardSize(mbtn_four,width,height);
        setItemKeyBoardSize(mbtn_five,width,height);
        setItemKeyBoardSize(mbtn_six,width,height);
        setItemKeyBoardSize(mbtn_plus,width,height);
        setItemKeyBoardSize(mbtn_one,width,height);
        setItemKeyBoardSize(mbtn_two,width,height);
        setItemKeyBoardSize(mbtn_three,width,height);
        setItemKeyBoardSize(mbtn_except1,width,height);
        setItemKeyBoardSize(calBigSwitch,width,height);
        setItemKeyBoardSize(mbtn_zero,width,height);
        setItemKeyBoardSize(mbtn_point,width,height);
        setItemKeyBoardSize(mbtn_equal,width,height);

    }
    /**
     * Writes the new size back with setLayoutParams so the layout is redone.
     */
    private void setItemKeyBoardSize(View view,int width,int height){
        // The cast requires every key's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)view.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
    }

    /**
     * The copy and history buttons share one colour.
     */
    private void setKeyBoardHisTextColor(int color){
        calCopy.setTextColor(color);
        calHistory.setTextColor(color);
    }

    private void setKeyBoardHisBg(int bg){
        calCopy.setBackgroundResource(bg);
        calHistory.setBackgroundResource(bg);
    }

    private void setKeyBoardTextColor(int color){
        this.mbtn_clear.setTextColor(color);
        this.mbtn_except.setTextColor(color);
        this.mbtn_multiply.setTextColor(color);
        // The delete key is an ImageView, so it is tinted with a colour filter instead of a text
        // colour.
        this.mbtn_delete.setColorFilter(color);
        this.mbtn_seven.setTextColor(color);
        this.mbtn_eight.setTextColor(color);
        this.mbtn_nine.setTextColor(color);
        this.mbtn_less.setTextColor(color);
        this.mbtn_four.setTextColor(color);
        this.mbtn_five.setTextColor(color);
        this.mbtn_six.setTextColor(color);
        this.mbtn_plus.setTextColor(color);
        this.mbtn_one.setTextColor(color);
        this.mbtn_two.setTextColor(color);
        this.mbtn_three.setTextColor(color);
        this.mbtn_except1.setTextColor(color);
        this.calBigSwitch.setTextColor(color);
        this.mbtn_zero.setTextColor(color);
        this.mbtn_point.setTextColor(color);
        this.mbtn_equal.setTextColor(color);
    }

    /**
     * The same background resource goes on every key, so switching skins changes them all at once.
     */
    private void setKeyBoardBg(int bg){
        this.mbtn_clear.setBackgroundResource(bg);
        this.mbtn_except.setBackgroundResource(bg);
        this.mbtn_multiply.setBackgroundResource(bg);
        this.mbtn_delete.setBackgroundResource(bg);
        this.mbtn_seven.setBackgroundResource(bg);
        this.mbtn_eight.setBackgroundResource(bg);
        this.mbtn_nine.setBackgroundResource(bg);
        this.mbtn_less.setBackgroundResource(bg);
        this.mbtn_four.setBackgroundResource(bg);
        this.mbtn_five.setBackgroundResource(bg);
        this.mbtn_six.setBackgroundResource(bg);
        this.mbtn_plus.setBackgroundResource(bg);
        this.mbtn_one.setBackgroundResource(bg);
        this.mbtn_two.setBackgroundResource(bg);
        this.mbtn_three.setBackgroundResource(bg);
        this.mbtn_except1.setBackgroundResource(bg);
        this.calBigSwitch.setBackgroundResource(bg);
        this.mbtn_zero.setBackgroundResource(bg);
        this.mbtn_point.setBackgroundResource(bg);
        this.mbtn_equal.setBackgroundResource(bg);

    }





    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(BackgroundBean objEvent) {
        // Only background type 2 is handled. The skin is shown at once as a preview, even when it
        // may be refused below.
        if (objEvent.getBackgroundType() == 2){
           newBackgroundUrl = objEvent.getBackgroundUrl();
           newPosition = objEvent.getPosition();
            setBackground(newBackgroundUrl, newPosition);
            // A VIP skin for a non-VIP user opens the dialog and leaves old values untouched so
            // they can be restored. Otherwise the skin becomes the new fallback and is saved.
            if (isVipFunction(objEvent)){
                showVipDialog();
            }else {
                oldBackgroundUrl = objEvent.getBackgroundUrl();
                oldPosition = objEvent.getPosition();
                BackgroundBean.saveOrUpdateUrl(objEvent.getBackgroundUrl(), 2,newPosition);
            }
        }

    }

    private void showVipDialog() {
        VipDialog.newInstance(R.mipmap.bullet_layer_vip_imag, "此功能为vip功能，开通会员尊享更多特权")
                .setDismiss(new OnDismissClickListener() {
                    @Override
                    public void onClick() {
                        // Dismissing the dialog restores the last allowed skin.
                        setBackground(oldBackgroundUrl, oldPosition);
                    }
                })
                .setConfirm("立即开通", new OnDialogClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the trip so onResume can restore the old skin if the upgrade did not
                // happen.
                isGotoVip = true;
                MyUtils.startActivity(mContext, VipUpdateActivity2.class);
            }
        })
        .show(getSupportFragmentManager());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserVo obj) {
        // Saves the previewed skin once a user update shows VIP status, since updateUI did not
        // save it.
        if (MyUtils.isVip()){
            BackgroundBean.saveOrUpdateUrl(newBackgroundUrl, 2, newPosition);
        }
    }
    private boolean isVipFunction(BackgroundBean objEvent) {
        // True only for a VIP-marked skin while the current user is not VIP.
        return !MyUtils.isVip() && objEvent.isVip();
    }
    private void setBackground(String backgroundUrl, int position){
        // Skin 8 ignores the URL and shows the plain background colour, with its keyboard image
        // set by changeBackground. Other skins load the URL, and the same colour is the fallback
        // when loading fails.
        if (position == 8){
            Glide.with(mContext)
                    .load(mContext.getResources().getDrawable(com.tang.v.R.color.background))
                    .error(mContext.getResources().getDrawable(com.tang.v.R.color.background))
                    .centerCrop()
                    .into(calculatorSkinImg);
        }else {
            Glide.with(mContext)
                    .load(backgroundUrl)
                    .error(mContext.getResources().getDrawable(com.tang.v.R.color.background))
                    .centerCrop()
                    .into(calculatorSkinImg);
        }
        // Recolours the title, keys and panels for the position whatever image was loaded.
        changeBackground(position);

    }

}
