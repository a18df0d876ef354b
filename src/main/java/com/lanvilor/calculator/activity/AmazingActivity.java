/*
 * Shows a list of skin names and reports the user's choice to other screens as a BackgroundBean
 * posted on the default EventBus, then closes. initializeView reads the background type from the
 * launch intent and picks the title from it. initData builds the adapter. The adapter's item
 * callback and the title-bar menu both post a bean tagged with that same type.
 */
package com.lanvilor.calculator.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenmeza.csc.bean.BackgroundBean;

import com.common.tang.activity.MyBaseAppActivity;
import com.common.tang.config.MyConstant;
import com.lanvilor.calculator.adapter.CalculatorChangeSkinAdapter;
import com.tang.project.R;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class AmazingActivity extends MyBaseAppActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.pub_title_menu_text)
    TextView menuTitle;

    private int background_type = MyConstant.CALCULATOR_BACKGROUND;
    private CalculatorChangeSkinAdapter adapter;
    private String title = "个性换肤";

    @Override
    public void initializeView() {
        super.initializeView();
        // Without extras the default type is kept; if extras exist but lack the key, Bundle.getInt
        // gives 0 instead.
        if (this.getIntent().getExtras() != null) {
            background_type = this.getIntent().getExtras().getInt("background_type");
        }
        // The title the field starts with is always replaced by one of these three branches.
        if (background_type == MyConstant.CURRICULUM_BACKGROUND) {
            title = "个性换肤";
        } else if (background_type == MyConstant.COUNTDOWN_BACKGROUND) {
            title = "背景";
        } else {
            title = "皮肤";
        }
        super.initPubTitleBar(title, true, "恢复默认");
        menuTitle.setTextColor(Color.parseColor("#999999"));
    }

    @Override
    public int thisLayoutResourceId() {
        return cn.fenmeza.csc.R.layout.activity_choose_background;
    }

    @Override
    public void initData() {
        super.initData();
        initialRecyclerView();
    }

    private void initialRecyclerView() {
        adapter = new CalculatorChangeSkinAdapter(new CalculatorChangeSkinAdapter.IItemOnClickedListener() {
            @Override
            public void onClick(int position) {
                // Position p becomes number p+1 in the path template, e.g. position 2 puts "3" in
                // place of "%n%". The third argument is false only for positions 0 and 1.
                EventBus.getDefault().post(new BackgroundBean(position, MyConstant.calculatorBackground.replace("%n%", (position + 1) + ""), position != 0 && position != 1, background_type));
                AmazingActivity.this.finish();
            }
        });
        initRecyclerView(2, recyclerView, adapter);
        setTimeBackground();
    }

    public void setTimeBackground() {
        if (adapter != null) {
            adapter.replaceData(Arrays.asList(MyConstant.CALCULATOR_SKIN_NAMES));
        }
    }

    @Override
    @OnClick({R.id.pub_title_menu})
    public void onClick(View v) {
        if (v.getId() == R.id.pub_title_menu) {
            // The menu posts fixed index 11, an empty path and false instead of a list choice,
            // still tagged with background_type.
            EventBus.getDefault().post(new BackgroundBean(11, "", false, background_type));
            this.finish();
        }
    }
}
