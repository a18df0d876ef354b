/*
 * Lists background images for one of two screens and returns the chosen one over EventBus. The
 * intent's background_type picks both the title and the image list. A tap posts a BackgroundBean
 * carrying the path, a flag and that same type, then closes the activity.
 */
package cn.fenmeza.csc.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.fenmeza.csc.R;
import cn.fenmeza.csc.adapter.ChooseBackgroundAdapter;
import cn.fenmeza.csc.bean.BackgroundBean;
import cn.fenmeza.csc.bean.TimeBackground;

import com.common.tang.activity.MyBaseAppActivity;
import com.common.tang.config.MyConstant;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseBackgroundActivity extends MyBaseAppActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private ChooseBackgroundAdapter adapter;
    /**
     * Stays CURRICULUM_BACKGROUND when there are no extras. With extras but no such key,
     * Bundle.getInt gives 0.
     */
    private int background_type = MyConstant.CURRICULUM_BACKGROUND;
    private String title = "个性换肤";

    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_choose_background;
    }

    @Override
    public void initializeView() {
        super.initializeView();
        if (getIntent().getExtras() != null) {
            background_type = getIntent().getExtras().getInt("background_type");
        }
        if (background_type == MyConstant.CURRICULUM_BACKGROUND) {
            title = "个性换肤";
        } else if (background_type == MyConstant.COUNTDOWN_BACKGROUND) {
            title = "背景";
        } else {
            title = "皮肤";
        }
        super.initPubTitleBar(title, true);
    }

    @Override
    public void initData() {
        super.initData();
        initialRecyclerView();
    }

    private void initialRecyclerView() {
        adapter = new ChooseBackgroundAdapter(new ChooseBackgroundAdapter.IItemOnClickedListener() {
            @Override
            public void onClick(String path, int type) {
                // The flag is true for any item type other than 0 and 1. For example, type 2 gives
                // true and type 1 gives false.
                EventBus.getDefault().post(new BackgroundBean(path, type != 0 && type != 1, background_type));
                finish();
            }
        });
        initRecyclerView(2, recyclerView, adapter);
        // Filled only after the adapter exists, since setTimeBackground skips the fill when
        // adapter is null.
        setTimeBackground();


    }

    /**
     * Public, so it can refill the grid later. If it is called before the adapter is built, it
     * does nothing.
     */
    public void setTimeBackground() {
        List<String> list = new ArrayList<>();
        if (adapter != null) {
            if (background_type == MyConstant.CURRICULUM_BACKGROUND) {
                list = TimeBackground.getCurriculumBackgrounds();
            } else if (background_type == MyConstant.COUNTDOWN_BACKGROUND) {
                list = TimeBackground.getCountDownBackgrounds();
            }
            adapter.replaceData(list);
        }

    }

}
