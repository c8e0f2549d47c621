package com.ixrinex.library.bean;

/**
 * Heart rate alarm settings. When enable is false, the limits are still kept as they are.
 */
public class HRAlarmReturn {
    private boolean enable;        //enable or disable the heart rate alarm
    /**
     * Meant to satisfy lowValue < highValue, but nothing here checks it.
     */
    private int lowValue;           //low value of heart rate alarm
    private int highValue;          //high value of heart rate alarm

    public int getHighValue() {
        return highValue;
    }

    public int getLowValue() {
        return lowValue;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setHighValue(int highValue) {
        this.highValue = highValue;
    }

    public void setLowValue(int lowValue) {
        this.lowValue = lowValue;
    }

    public HRAlarmReturn() {
    }

    @Override
    public String toString(){
        return "HRAlarmReturn{" +
                "enable=" + enable +
                ", lowValue=" + lowValue +
                ", highValue=" + highValue +
                '}';
    }
}
