/*
 * Lists countdown events with a day count from today. convert works out each event's target day
 * through getTargetDay, which rolls a yearly event forward to its next solar or lunar date. It
 * then turns the difference into the 还有/已经/就是 wording. changeBackground sets one drawable for all
 * rows and rebinds them.
 */
package cn.fenmeza.csc.adapter;

import android.content.Context;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.bean.TimeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.tang.config.MyConstant;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.Calendar;

/**
 * 倒数日列表：标题、日期，以及距今还有或已经多少天。循环事件按下一次（公历或农历）的日子计算。
 */
public class TimeAdapter extends BaseQuickAdapter<TimeBean, BaseViewHolder> {
    private int backgroundRes = R.drawable.shape_accent_10_white;

    public TimeAdapter(Context context) {
        super(R.layout.item_time_event);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeBean item) {
        Calendar today = Calendar.getInstance();
        // Sets today to 00:00:00.000, and getTargetDay copies that time, so both ends of the
        // subtraction are midnights.
        today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        today.set(Calendar.MILLISECOND, 0);
        // Rounding after dividing by 86400000 ms stops a 23- or 25-hour day around a clock change
        // from skewing the count; two midnights 48 hours apart give 2.
        long days = Math.round((getTargetDay(item, today).getTimeInMillis() - today.getTimeInMillis()) / 86400000d);
        helper.itemView.setBackgroundResource(backgroundRes);
        // The text colour is chosen by the type's enum ordinal, so countDownColors needs an entry
        // for each TimeType.
        helper.setText(R.id.tv_time_title, item.getContent())
                .setText(R.id.tv_time_date, item.getDate())
                .setText(R.id.tv_time_state, days > 0 ? "还有" : days < 0 ? "已经" : "就是")
                .setText(R.id.tv_time_days, days == 0 ? "今天" : Math.abs(days) + "天")
                .setTextColor(R.id.tv_time_days, MyConstant.countDownColors[TimeBean.getStrToBean(item.getType()).ordinal()])
                .setGone(R.id.tv_time_top, item.isTop());
    }

    /**
     * The event's own day, or for a cyclic event its next day from today on (the same lunar month
     * and day when it is a lunar date).
     */
    private Calendar getTargetDay(TimeBean item, Calendar today) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(today.getTimeInMillis());
        day.set(item.getYear(), item.getMonth() - 1, item.getDay());
        if (!item.isCycle()) {
            return day;
        }
        if (item.getCalendarType() != MyConstant.LUNAR_TYPE) {
            // Calendar is lenient by default, so a leap day set in a common year rolls over to the
            // next day.
            day.set(Calendar.YEAR, today.get(Calendar.YEAR));
            if (day.before(today)) {
                day.add(Calendar.YEAR, 1);
            }
            return day;
        }
        // Day 1 of the lunar month, then on: a day 30 in a 29-day month is the next month's first day.
        Lunar lunar = Solar.fromCalendar(day).getLunar();
        Solar from = Solar.fromCalendar(today);
        Solar next = null;
        // Math.abs maps a leap month, which the lunar library gives as negative, to its regular
        // month. The year rises until the day found is not before today.
        for (int year = from.getLunar().getYear(); next == null || next.isBefore(from); year++) {
            // next moves on by solar days from the month's first day, so lunar day 15 lands 14
            // days after day 1.
            next = Lunar.fromYmd(year, Math.abs(lunar.getMonth()), 1).getSolar().next(lunar.getDay() - 1);
        }
        day.set(next.getYear(), next.getMonth() - 1, next.getDay());
        return day;
    }

    public void changeBackground(int drawableRes) {
        backgroundRes = drawableRes;
        notifyDataSetChanged();
    }
}
