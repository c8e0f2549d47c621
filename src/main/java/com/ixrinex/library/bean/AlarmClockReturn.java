/*
 * Holds one alarm as plain mutable fields that callers fill through the setters and read back
 * through the getters. Nothing here links the fields or checks ranges, so an hour of 25 is stored
 * as given, and a new instance starts with every number at 0 and both flags false.
 */
package com.ixrinex.library.bean;

/**
 * One alarm entry of the alarm clock command (0x03). The ring fields only reach the device when the
 * 7-byte entry form is in use; otherwise they stay false and 0.
 */
public class AlarmClockReturn {
    private int type;               //闹钟类型
    private boolean enable;         //是否启用
    private int hour;
    private int minute;
    private int repeat;             //重复（按星期的位）
    private boolean ringEnable;     //响铃开关
    private int ringIndex;          //铃声序号

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getRepeat() {
        return repeat;
    }

    /**
     * Uses a get prefix, unlike isEnable, so callers read the ring flag through getRingEnable.
     */
    public boolean getRingEnable() {
        return ringEnable;
    }

    public int getRingIndex() {
        return ringIndex;
    }

    public int getType() {
        return type;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public void setRingEnable(boolean ringEnable) {
        this.ringEnable = ringEnable;
    }

    public void setRingIndex(int ringIndex) {
        this.ringIndex = ringIndex;
    }

    public void setType(int type) {
        this.type = type;
    }

    public AlarmClockReturn() {
    }

    /**
     * Prints all seven fields in declaration order; every field is primitive, so none of them can
     * be null.
     */
    @Override
    public String toString(){
        return "AlarmClockReturn{" +
                "type=" + type +
                ", enable=" + enable +
                ", hour=" + hour +
                ", minute=" + minute +
                ", repeat=" + repeat +
                ", ringEnable=" + ringEnable +
                ", ringIndex=" + ringIndex +
                '}';
    }
}
