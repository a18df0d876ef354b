/*
 * Shows one day's memos, each as a colour bar with the title, category and content text taken
 * straight from the MemoBean.
 */
package cn.fenmeza.csc.adapter;

import android.content.Context;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.bean.MemoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 某天的备忘：颜色条、标题、分类与内容
 */
public class MemoAdapter extends BaseQuickAdapter<MemoBean, BaseViewHolder> {

    public MemoAdapter(Context context) {
        super(R.layout.item_memo);
        // mContext is the base adapter's field; setting it here makes the context available before
        // any row has been created.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemoBean item) {
        helper.setBackgroundColor(R.id.view_memo_color, item.getColor())
                .setText(R.id.tv_memo_title, item.getTitle())
                .setText(R.id.tv_memo_type, item.getType())
                .setText(R.id.tv_memo_content, item.getContent());
    }
}
