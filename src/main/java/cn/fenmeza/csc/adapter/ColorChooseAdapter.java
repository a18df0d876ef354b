/*
 * Shows colour swatches with a tick on the one at selectFlag, and turns a tap on a swatch into the
 * listener's onItemClick with its position.
 */
package cn.fenmeza.csc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cn.fenmeza.csc.R;

/**
 * 颜色选择：selectFlag 位置的颜色打勾
 */
public class ColorChooseAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private final int selectFlag;

    public ColorChooseAdapter(OnItemClickListener listener, int selectFlag) {
        super(R.layout.item_color_choose);
        this.selectFlag = selectFlag;
        setOnItemClickListener((adapter, view, position) -> listener.onItemClick(position));
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // setVisible hides the tick as INVISIBLE rather than GONE, so unticked cells keep the same
        // layout.
        helper.setBackgroundColor(R.id.view_color, item)
                .setVisible(R.id.tv_color_check, helper.getLayoutPosition() == selectFlag);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
