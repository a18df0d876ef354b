/*
 * Shows the month's shift count rows: the shift name, its number of days this month with 天
 * appended (so 12 becomes "12天"), and its colour swatch.
 */
package cn.fenmeza.csc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.bean.ScheduleBean;

/**
 * 当月统计列表：班次名、当月天数和颜色
 */
public class ScheduleAdapter extends BaseQuickAdapter<ScheduleBean, BaseViewHolder> {

    public ScheduleAdapter() {
        super(R.layout.item_schedule_count);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleBean item) {
        helper.setText(R.id.tv_schedule_name, item.getScheduleName())
                .setText(R.id.tv_schedule_days, item.getNumber() + "天")
                .setBackgroundColor(R.id.view_schedule_color, item.getColor());
    }
}
