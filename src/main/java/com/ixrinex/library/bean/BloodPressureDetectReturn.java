package com.ixrinex.library.bean;

/**
 * Blood pressure detection settings (command 0x12). The interval travels as two bytes, low byte first.
 */
public class BloodPressureDetectReturn {
    private boolean enable;        //enable or disable the detection
    private int interval;          //detection interval

    public int getInterval() {
        return interval;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * Not range-checked; the two bytes it travels in hold only 0 to 65535.
     */
    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * Starts disabled with interval 0.
     */
    public BloodPressureDetectReturn() {
    }

    @Override
    public String toString(){
        return "BloodPressureDetectReturn{" +
                "enable=" + enable +
                ", interval=" + interval +
                '}';
    }
}
