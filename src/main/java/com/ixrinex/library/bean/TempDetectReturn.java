package com.ixrinex.library.bean;

/**
 * Body temperature detection settings (command 0x1D). The interval travels as one byte.
 */
public class TempDetectReturn {
    private boolean enable;        //enable or disable the detection
    private int interval;          //detection interval

    /**
     * Not range-checked; the single byte it travels in holds only 0 to 255.
     */
    public int getInterval() {
        return interval;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * Starts disabled with interval 0.
     */
    public TempDetectReturn() {
    }

    @Override
    public String toString(){
        return "TempDetectReturn{" +
                "enable=" + enable +
                ", interval=" + interval +
                '}';
    }
}
