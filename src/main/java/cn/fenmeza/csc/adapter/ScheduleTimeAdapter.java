/*
 * Lists class times, one per row, as a section label and a "start - end" range.
 */
package cn.fenmeza.csc.adapter;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.bean.SubjectTimeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 每节课的上下课时间
 */
public class ScheduleTimeAdapter extends BaseQuickAdapter<SubjectTimeBean, BaseViewHolder> {

    public ScheduleTimeAdapter() {
        super(R.layout.item_schedule_time);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectTimeBean item) {
        // The section number is the item's index in the adapter data plus one, so the first item
        // reads 第1节.
        helper.setText(R.id.tv_section, "第" + (getData().indexOf(item) + 1) + "节")
                .setText(R.id.tv_time, item.getStartTime() + " - " + item.getEndTime());
    }
}
