/*
 * Stores memos keyed by a createDate string, with title, content, background color and type. It
 * offers lookups by an exact date string or by the day of a timestamp, plus the full list sorted
 * by createDate descending.
 */
package cn.fenmeza.csc.bean;

import com.tang.project.bean.BaseLitePalSupport;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class MemoBean extends BaseLitePalSupport {
    private long id;
    private String createDate;
    private String title;
    private String content;
    private int color;//背景
    private String type;

    public MemoBean(String createDate) {
        this.createDate = createDate;
    }

    public MemoBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static boolean isMemoDate(String createDate) {
        try {
            // Lazy loading (false) is enough because only the count is used; a query failure
            // returns false.
            List<MemoBean> memoBeans = LitePal.where("createDate = ?", createDate).find(MemoBean.class, false);
            return memoBeans.size() > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static List<MemoBean> getMemos() {
        // Starts as null, so a failed query returns null rather than an empty list, and callers
        // must check for it.
        List<MemoBean> memoBeans = null;
        try {
            memoBeans = LitePal
                    .order("createDate desc").find(MemoBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return memoBeans;
    }

    //根据创建日期显示备忘录
    public static MemoBean getMemoByDate(String createDate) {
        MemoBean memoBeans = null;
        try {
            // The filter and the sort use the same column, so all matches tie, and the sort does
            // not decide which of several memos on one date is returned.
            memoBeans = LitePal.where("createDate = ?", createDate)
                    .order("createDate desc").findFirst(MemoBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return memoBeans;
    }

    //根据时间戳所在日期获取备忘录
    public static List<MemoBean> getMemosByDate(long date) {
        // The timestamp is formatted in the default time zone, and only memos whose createDate is
        // exactly that yyyy-MM-dd string match; an empty list is returned on error.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        List<MemoBean> memoBeans = new ArrayList<>();
        try {
            memoBeans = LitePal
                    .where("createDate == ?", format.format(date)).find(MemoBean.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return memoBeans;
    }

}
