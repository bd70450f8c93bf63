/*
 * Holds one hour for a time wheel and builds the text shown for it.
 */
package com.lanvato.decorate.ui.timewheel;

/**
 * 滚轮上的一个时间（整点）
 */
public class DateObject {
    private int hour;
    /**
     * 是否按整点显示（如 9:00），否则只显示数字
     */
    private boolean isHour;

    public DateObject(int hour, boolean isHour) {
        this.hour = hour;
        this.isHour = isHour;
    }

    public int getHour() {
        return hour;
    }

    /**
     * 滚轮上显示的文字
     */
    public String getListItem() {
        // Hour 9 gives "9:00" when isHour is set, and "9" otherwise.
        return isHour ? hour + ":00" : String.valueOf(hour);
    }
}
