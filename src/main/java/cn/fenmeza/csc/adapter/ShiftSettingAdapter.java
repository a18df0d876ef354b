/*
 * Lists saved shifts, each as its name, a "start-end" time such as 08:00-17:00 joined by a hyphen,
 * and its colour swatch.
 */
package cn.fenmeza.csc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.bean.ScheduleBean;

/**
 * 班次列表：班次名、上下班时间和颜色
 */
public class ShiftSettingAdapter extends BaseQuickAdapter<ScheduleBean, BaseViewHolder> {

    public ShiftSettingAdapter() {
        super(R.layout.item_shift_setting);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleBean item) {
        helper.setText(R.id.tv_shift_name, item.getScheduleName())
                .setText(R.id.tv_shift_time, item.getStartTime() + "-" + item.getEndTime())
                .setBackgroundColor(R.id.view_shift_color, item.getColor());
    }
}
