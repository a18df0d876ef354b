/*
 * Holds one sound option: its title, whether it needs VIP and whether it is chosen. All three are
 * set in the constructor, and the class has only getters.
 */
package com.lanvilor.calculator.bean;

public class SoundBean {
    private String title;
    private boolean isVip;
    private boolean isChoose;

    public SoundBean(String title, boolean isVip, boolean isChoose) {
        this.title = title;
        this.isVip = isVip;
        this.isChoose = isChoose;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVip() {
        return isVip;
    }

    public boolean isChoose() {
        return isChoose;
    }
}
