package com.ixrinex.library.bean;

/**
 * Heart rate detection settings (command 0x0B). The interval travels as one byte.
 */
public class HRDetectReturn {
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
     * Not range-checked; the single byte it travels in holds only 0 to 255.
     */
    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * Starts disabled with interval 0.
     */
    public HRDetectReturn() {
    }

    @Override
    public String toString(){
        return "HRDetectReturn{" +
                "enable=" + enable +
                ", interval=" + interval +
                '}';
    }
}
