/*
 * Keeps a background setting per backgroundType in LitePal, with a URL, a VIP flag and a position.
 * The static helpers treat backgroundType as the lookup key: getBackgroundBean finds the first row
 * with that type, and the other helpers read from or write to that row. The two saveOrUpdateUrl
 * overloads insert a row when none exists for the type and otherwise overwrite it. The readers
 * fall back to "" or 11 when there is no row or the query fails.
 */
package cn.fenmeza.csc.bean;

import com.tang.project.bean.BaseLitePalSupport;

import org.litepal.LitePal;

public class BackgroundBean extends BaseLitePalSupport {
    private int id;
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    private String backgroundUrl;
    private boolean isVip;
    /**
     * Used by every static helper as the key to select a row, so if several rows share a type only
     * the first one found is used.
     */
    private int backgroundType;

    public BackgroundBean(String backgroundUrl, boolean isVip) {
        this.backgroundUrl = backgroundUrl;
        this.isVip = isVip;
    }

    public BackgroundBean(boolean isVip, int backgroundType) {
        this.isVip = isVip;
        this.backgroundType = backgroundType;
    }

    public BackgroundBean(String backgroundUrl, boolean isVip, int backgroundType) {
        this.backgroundUrl = backgroundUrl;
        this.isVip = isVip;
        this.backgroundType = backgroundType;
    }
    public BackgroundBean(int position, String backgroundUrl, boolean isVip, int backgroundType) {
        this.position = position;
        this.backgroundUrl = backgroundUrl;
        this.isVip = isVip;
        this.backgroundType = backgroundType;
    }
    public BackgroundBean(String backgroundUrl, int backgroundType) {
        this.backgroundUrl = backgroundUrl;
        this.backgroundType = backgroundType;
    }

    public BackgroundBean() {

    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        this.isVip = vip;
    }

    public int getBackgroundType() {
        return backgroundType;
    }

    public void setBackgroundType(int backgroundType) {
        this.backgroundType = backgroundType;
    }

    /**
     * Gets the result through getBackgroundBean: a new row is built and saved when the type is
     * absent, otherwise the URL is overwritten and written with update(id). Both paths end with
     * one more save() on the same object.
     */
    public static void saveOrUpdateUrl(String backgroundUrl, int backgroundType) {
        BackgroundBean backgroundBean = getBackgroundBean(backgroundType);
        if (backgroundBean == null) {
            backgroundBean = new BackgroundBean();
            backgroundBean.setBackgroundUrl(backgroundUrl);
            backgroundBean.setBackgroundType(backgroundType);
            backgroundBean.save();
        } else {
            backgroundBean.setBackgroundUrl(backgroundUrl);
            backgroundBean.setBackgroundType(backgroundType);
            backgroundBean.update(backgroundBean.getId());
        }

        backgroundBean.save();
    }

    /**
     * Position is set before save() on the insert path, but after update(id) on the existing-row
     * path, so there only the trailing save() runs after the new position is set.
     */
    public static void saveOrUpdateUrl(String backgroundUrl, int backgroundType,int backgroundPosition) {
        BackgroundBean backgroundBean = getBackgroundBean(backgroundType);
        if (backgroundBean == null) {
            backgroundBean = new BackgroundBean();
            backgroundBean.setBackgroundUrl(backgroundUrl);
            backgroundBean.setBackgroundType(backgroundType);
            backgroundBean.setPosition(backgroundPosition);
            backgroundBean.save();
        } else {
            backgroundBean.setBackgroundUrl(backgroundUrl);
            backgroundBean.setBackgroundType(backgroundType);
            backgroundBean.update(backgroundBean.getId());
            backgroundBean.setPosition(backgroundPosition);

        }

        backgroundBean.save();
    }

    public static BackgroundBean getBackgroundBean(int backgroundType) {
        try {
            // The int type is turned into a string with + "" because LitePal's where takes string
            // arguments; findFirst yields null when no row matches.
            return LitePal.where("backgroundType = ?", backgroundType + "").findFirst(BackgroundBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String getBackgroundBeanUrl(int backgroundType) {
        try {
            // When no row exists, getBackgroundBean returns null and the call on it throws; the
            // catch turns that into the "" fallback.
            return getBackgroundBean(backgroundType).getBackgroundUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
    public static int getBackgroundBeanPosition(int backgroundType) {
        try {
            // A missing row is handled the same way, so both "no row" and a query failure return
            // 11.
            return getBackgroundBean(backgroundType).getPosition();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 11;
    }
}
