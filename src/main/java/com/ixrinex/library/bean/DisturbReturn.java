/*
 * Holds the do-not-disturb switch and its period as four separate hour and minute ints, all 0 with
 * the switch false on a new instance.
 */
package com.ixrinex.library.bean;

/**
 * Do-not-disturb period (command 0x05). Hours and minutes are sent as they are; nothing here checks
 * that start is before end.
 */
public class DisturbReturn {
    private boolean enable;        //enable or disable do not disturb
    /**
     * Each end of the period is split into hour and minute, so 22:30 to 07:00 is startHour 22,
     * startMinute 30, endHour 7, endMinute 0; an overnight span like this is stored as it is.
     */
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;

    public int getEndHour() {
        return endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public DisturbReturn() {
    }

    /**
     * Lists the switch first, then the start time, then the end time.
     */
    @Override
    public String toString(){
        return "DisturbReturn{" +
                "enable=" + enable +
                ", startHour=" + startHour +
                ", startMinute=" + startMinute +
                ", endHour=" + endHour +
                ", endMinute=" + endMinute +
                '}';
    }
}
