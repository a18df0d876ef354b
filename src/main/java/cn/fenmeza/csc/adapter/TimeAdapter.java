package cn.fenmeza.csc.adapter;

import android.content.Context;
import android.icu.util.ChineseCalendar;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.bean.TimeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.tang.config.MyConstant;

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
        today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        today.set(Calendar.MILLISECOND, 0);
        long days = Math.round((getTargetDay(item, today).getTimeInMillis() - today.getTimeInMillis()) / 86400000d);
        helper.itemView.setBackgroundResource(backgroundRes);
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
            day.set(Calendar.YEAR, today.get(Calendar.YEAR));
            if (day.before(today)) {
                day.add(Calendar.YEAR, 1);
            }
            return day;
        }
        ChineseCalendar lunar = new ChineseCalendar(day.getTime());
        ChineseCalendar next = new ChineseCalendar(today.getTime());
        next.set(ChineseCalendar.MONTH, lunar.get(ChineseCalendar.MONTH));
        next.set(ChineseCalendar.IS_LEAP_MONTH, 0);
        next.set(ChineseCalendar.DAY_OF_MONTH, lunar.get(ChineseCalendar.DAY_OF_MONTH));
        if (next.getTimeInMillis() < today.getTimeInMillis()) {
            next.set(ChineseCalendar.EXTENDED_YEAR, next.get(ChineseCalendar.EXTENDED_YEAR) + 1);
        }
        day.setTimeInMillis(next.getTimeInMillis());
        return day;
    }

    public void changeBackground(int drawableRes) {
        backgroundRes = drawableRes;
        notifyDataSetChanged();
    }
}
