/*
 * Holds the sedentary reminder as plain fields: a switch, start and end times split into hours and
 * minutes, a set of repeat bits and an interval. All of them are 0 or false until the setters fill
 * them.
 */
package com.ixrinex.library.bean;

/**
 * Sedentary reminder (command 0x04): active period, repeat days and the reminder interval. The
 * interval travels as two bytes, low byte first.
 */
public class SedentaryReturn {
    private boolean enable;        //enable or disable the sedentary reminder
    /**
     * For an active period of 09:00 to 18:30, startHour is 9, startMinute 0, endHour 18 and
     * endMinute 30; no field is checked against another.
     */
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    private int repeat;            //重复（按星期的位）
    private int time;              //提醒间隔

    public int getEndHour() {
        return endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getRepeat() {
        return repeat;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public int getTime() {
        return time;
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

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public SedentaryReturn() {
    }

    /**
     * Prints all seven fields in declaration order, with the repeat bits and the interval last.
     */
    @Override
    public String toString(){
        return "SedentaryReturn{" +
                "enable=" + enable +
                ", startHour=" + startHour +
                ", startMinute=" + startMinute +
                ", endHour=" + endHour +
                ", endMinute=" + endMinute +
                ", repeat=" + repeat +
                ", time=" + time +
                '}';
    }
}
