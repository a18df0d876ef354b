/*
 * Maps a shift name to a display color in LitePal. defaultColor seeds five preset names with the
 * first five entries of MyConstant.colors when the table is empty. Reads run asynchronously and
 * deliver results through LitePal callbacks, while writes by name run synchronously.
 */
package cn.fenmeza.csc.bean;

import android.content.ContentValues;

import com.common.tang.config.MyConstant;
import com.tang.project.bean.BaseLitePalSupport;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.callback.FindCallback;
import org.litepal.crud.callback.FindMultiCallback;

public class ColorBean extends BaseLitePalSupport {
    private long id;
    private String scheduleName;
    private int color;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public ColorBean() {
    }

    public ColorBean(String scheduleName, int color) {
        this.scheduleName = scheduleName;
        this.color = color;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Seeding happens inside the async callback, so the table can still be empty right after this
     * returns. Indices 0 to 4 require MyConstant.colors to hold at least five entries.
     */
    public static void defaultColor() {
        getAllColor(new FindMultiCallback<ColorBean>() {
            @Override
            public void onFinish(List<ColorBean> allDataList) {
                if (allDataList.size() == 0) {
                    List<ColorBean> colorBeans = new ArrayList<>();

                    colorBeans.add(new ColorBean("白班", MyConstant.colors[0]));
                    colorBeans.add(new ColorBean("中班", MyConstant.colors[1]));
                    colorBeans.add(new ColorBean("夜班", MyConstant.colors[2]));
                    colorBeans.add(new ColorBean("休息", MyConstant.colors[3]));
                    colorBeans.add(new ColorBean("早班", MyConstant.colors[4]));

                    LitePal.saveAll(colorBeans);
                }
            }
        });


    }

    public static void getScheduleColor(String scheduleName, FindCallback<ColorBean> findCallback) {
        try {
            // Eagerly loads the first row with that exact name and hands it to findCallback when
            // the background query finishes.
            LitePal.where("scheduleName = ?", scheduleName).findFirstAsync(ColorBean.class, true).listen(findCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getAllColor(FindMultiCallback<ColorBean> findCallback) {
        try {
            LitePal.findAllAsync(ColorBean.class, true).listen(findCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setScheduleColor(String scheduleName, int color) {
        try {
            ContentValues values = new ContentValues();
            values.put("color", color);
            // Changes every row with that name and inserts nothing when the name is absent; new
            // names go through saveColor.
            LitePal.updateAll(ColorBean.class, values, "scheduleName = ?", scheduleName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveColor(String scheduleName, int color) {
        try {
            // Inserts without checking for the name, so calling it twice creates two rows, and
            // getScheduleColor then sees only the first.
            new ColorBean(scheduleName, color).save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
