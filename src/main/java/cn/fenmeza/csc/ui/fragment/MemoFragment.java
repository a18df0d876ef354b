/*
 * Shows a month calendar whose days carry a mark when memos exist, plus a swipeable list of the
 * memos for the selected day. initializeView takes the view's selected day and current year, then
 * loads that day's memos; initData then marks the month's memo days and adds a banner for non-VIP
 * users. Every later selection arrives through onCalendarSelect, which reloads the list and the
 * marks for the new day. Deleting through the swipe menu removes the row from LitePal and posts
 * message type 26. updateUI receives that message and runs the same reload, so the list is never
 * edited in place.
 */
package cn.fenmeza.csc.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.adapter.MemoAdapter;
import cn.fenmeza.csc.bean.MemoBean;
import cn.fenmeza.csc.ui.activity.AddMemoActivity;
import cn.fenmeza.csc.utils.PickerViewUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.tang.dialog.MyDialog;
import com.common.tang.fragment.MyBaseFragment;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.sqm.advert_helper.adv.CommonAdvertLoadHelper;
import com.tang.project.listener.OnDialogClickListener;
import com.tang.project.message.DataOperatMessage;
import com.tang.project.utils.DateUtils;
import com.tang.project.utils.MyUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class MemoFragment extends MyBaseFragment implements CalendarView.OnCalendarSelectListener {
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;

    @BindView(R.id.tv_year_month)
    TextView mTextYearMonth;
    @BindView(R.id.tv_current_day)
    TextView mTextCurrentDay;
    @BindView(R.id.banner_container)
    RelativeLayout adContainer;

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;

    /**
     * Year used for the month query and the scheme marks; set from the view's current year at
     * start and from every selected day afterwards.
     */
    private int mYear;

    @Override
    public int thisLayoutResourceId() {
        return R.layout.fragment_memo;
    }

    @Override
    public void initData() {
        super.initData();
        // setRecordFlags reads selectedCalendar, so it needs initializeView or onCalendarSelect to
        // have assigned that field first.
        setRecordFlags();
        loadBannerAd();
    }

    private void loadBannerAd() {
        // VIP users get no banner, and adContainer is left as the layout defines it.
        if (MyUtils.isVip()) {
            return;
        }
        CommonAdvertLoadHelper.loadContentBanner(getSumContext(), adContainer);
    }

    private void setRecordFlags() {
        // The month comes from the selected day, but the year comes from mYear; onCalendarSelect
        // keeps the two in step.
        int mMonth = selectedCalendar.getMonth();
        List<MemoBean> memoBeans = getDiaryInSelectMonth(mYear, mMonth);
        // A null list means the query threw; the previous marks then stay on the calendar, whereas
        // an empty month passes an empty map and clears them.
        if (memoBeans != null) {
            updateSchemeCalendar(memoBeans, mMonth);
        }
    }

    private void updateSchemeCalendar(List<MemoBean> memoBeans, int mMonth) {
        // Keys are the toString of the marking Calendar, so several memos on the same day collapse
        // into one entry; memos on the 3rd, the 3rd and the 17th give two marks.
        Map<String, Calendar> map = new HashMap<>();
        for (int i = 0; i < memoBeans.size(); i++) {
            MemoBean memoBean = memoBeans.get(i);
            String createDate = memoBean.getCreateDate();
            // Only the day of month is read from createDate; year and month come from the selected
            // month, which the query has already limited the memos to.
            java.util.Calendar calCurrentMonth = java.util.Calendar.getInstance();
            calCurrentMonth.setTime(DateUtils.getDate(createDate));
            map.put(getSchemeCalendar(mYear, mMonth, calCurrentMonth.get(java.util.Calendar.DAY_OF_MONTH),
                    getResources().getColor(R.color.colorPrimary), "记").toString(),
                    getSchemeCalendar(mYear, mMonth, calCurrentMonth.get(java.util.Calendar.DAY_OF_MONTH),
                            getResources().getColor(R.color.colorPrimary), "记"));
        }
        // The whole month's marks go to the view in one call, built fresh from the current query.
        mCalendarView.setSchemeDate(map);
    }

    /**
     * Builds a display-only day with one colour and label, stored both as the day's own scheme and
     * as entries in its scheme list.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(color, text);
        return calendar;
    }

    private List<MemoBean> getDiaryInSelectMonth(int mCurrentYear, int mMonth) {
        // The view's months are 1-based (see the picker handler), so one is subtracted before
        // building the bounds. The end bound is the month's last day.
        String startDateStr = DateUtils.getSplitDateStr(mCurrentYear, mMonth - 1, 1);
        String endDateStr = DateUtils.getSplitDateStr(mCurrentYear, mMonth - 1, DateUtils.getDaysOfMonth(mCurrentYear, mMonth));
        // The bounds are inclusive on both ends because DATE() drops the time part, and rows come
        // newest first. The false argument asks LitePal not to load associated models.
        try {
            return LitePal.where("DATE(createDate) >= DATE(?) AND DATE(createDate) <= DATE(?)", startDateStr, endDateStr)
                    .order("createDate desc").find(MemoBean.class, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any query failure falls through to null, which setRecordFlags treats as "change
        // nothing".
        return null;
    }

    @Override
    public void initializeView() {
        super.initializeView();
        initialRecyclerView();
        mCalendarView.setOnCalendarSelectListener(this);
        // Must run before the first setRecordFlags, because the month query and the marks both
        // take their year from this field.
        mYear = mCalendarView.getCurYear();
        selectedCalendar = mCalendarView.getSelectedCalendar();

        // The header shows the view's current year and month, not those of selectedCalendar,
        // though at start the two normally match.
        mTextYearMonth.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));
        // The first list uses the device's current time, matching the view's default selection of
        // today.
        getMemo(java.util.Calendar.getInstance().getTimeInMillis());
    }

    private MemoAdapter adapter;
    /**
     * Holds the list last handed to the adapter by getMemo; item clicks index into it, so
     * positions match only while adapter data changes through getMemo alone.
     */
    List<MemoBean> memos;

    private void initialRecyclerView() {
        adapter = new MemoAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);

        recyclerView.requestFocus();
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(layoutManager);
        createSwipeMenu();
        recyclerView.setAdapter(adapter);
        //设置显示emptyview
        adapter.setEmptyView(R.layout.layout_no_content, recyclerView);
        // Opens the editor with the tapped memo; AddMemoActivity reads it back under the
        // "memoBean" key.
        adapter.setOnItemClickListener((BaseQuickAdapter quickAdapter, View view, int position) -> {
            MemoBean memoBean = memos.get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("memoBean", memoBean);
            MyUtils.startActivity(mContext, AddMemoActivity.class, bundle);
        });
    }

    private void createSwipeMenu() {
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // Each row gets one right-side delete button, as wide as the delete_width
                // dimension and as tall as the row.
                int width = getResources().getDimensionPixelOffset(R.dimen.delete_width);
                //右侧按钮
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                        .setImage(R.mipmap.icon_content_delete)
                        .setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(deleteItem);
            }
        };
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
    }

    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu closes before the dialog opens, and the delete waits for confirmation;
            // cancelling leaves the row untouched.
            menuBridge.closeMenu();
            MyDialog.newInstance(R.mipmap.imag_illustration_export, "确认删除当前备忘录？一旦删除无法恢复。")
                    .setOutCancel(true).setGravity(Gravity.CENTER)
                    .setCancel("暂不删除", null).setConfirm("确认", new OnDialogClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the user confirms, not when the menu was tapped,
                    // and the delete uses the row's database id.
                    int adapterPosition = menuBridge.getAdapterPosition();
                    LitePal.delete(MemoBean.class, adapter.getData().get(adapterPosition).getId());
                    ToastUtils.showShort("已成功删除事项");
                    // No local list change is made; the list and the calendar marks refresh when
                    // updateUI receives this type-26 message.
                    EventBus.getDefault().post(new DataOperatMessage(26));
                }
            }).show(getChildFragmentManager());
        }
    };


    /**
     * The arrows and the "today" frame only move the calendar. The year-month header opens a date
     * picker, and the add button opens the editor.
     */
    @OnClick({R.id.before_month, R.id.next_month, R.id.tv_year_month, R.id.img_add_memo,
            R.id.fl_current})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.before_month:
                mCalendarView.scrollToPre();
                break;
            case R.id.next_month:
                mCalendarView.scrollToNext();
                break;
            case R.id.tv_year_month:
                PickerViewUtils.showDatePicker(mContext, "yyyy-MM-dd", new PickerViewUtils.OnTimePickerClickListener() {
                    @Override
                    public void onTimeSureClick(String timeData) {
                        try {
                            // The pattern must match the one given to showDatePicker, or parse
                            // throws and the pick is ignored.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            Date parse = sdf.parse(timeData);
                            if (parse != null) {
                                java.util.Calendar cal = java.util.Calendar.getInstance();
                                cal.setTime(parse);
                                int year = cal.get(java.util.Calendar.YEAR);
                                // java.util.Calendar months run 0 to 11 while the view expects 1
                                // to 12, so March comes back as 2 and is passed as 3.
                                int month = cal.get(java.util.Calendar.MONTH) + 1;
                                int day = cal.get(java.util.Calendar.DAY_OF_MONTH);
                                mCalendarView.scrollToCalendar(year, month, day, true);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onTimeSureLunarClick(int[] dates, int calendarType) {
                    }
                });
                break;
            case R.id.fl_current:
                mCalendarView.scrollToCurrent();
                break;
            case R.id.img_add_memo:
                Bundle bundle = new Bundle();
                // A new memo is pre-filled with the selected day's date, formatted by DateUtils,
                // rather than with today's date.
                bundle.putSerializable("memoBean", new MemoBean(DateUtils.getFormatDate(selectedCalendar.getTimeInMillis())));
                MyUtils.startActivity(mContext, AddMemoActivity.class, bundle);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(DataOperatMessage operatMessage) {
        // Type 26 is the type this fragment posts after a delete; the handler runs on the main
        // thread because it touches views.
        if (operatMessage.getType() == 26) {
            getMemo(selectedCalendar.getTimeInMillis());
            setRecordFlags();
        }
    }

    /***
     * 获取选择日期的备忘记录
     * @param timeInMillis
     */
    private void getMemo(long timeInMillis) {
        // Replaces both the field and the adapter contents, keeping item clicks and adapter
        // positions in step.
        memos = MemoBean.getMemosByDate(timeInMillis);
        adapter.replaceData(memos);
    }

    /**
     * The day the list and the marks refer to; it is set in initializeView and replaced on each
     * selection.
     */
    Calendar selectedCalendar;

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // isClick is ignored, so selections made by scrolling or the picker reload exactly as taps
        // do.
        this.selectedCalendar = calendar;
        mYear = calendar.getYear();
        mTextYearMonth.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        getMemo(calendar.getTimeInMillis());
        setRecordFlags();
    }
}
