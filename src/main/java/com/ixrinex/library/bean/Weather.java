/*
 * Holds the weather info exchanged with the device: a state code, a pollution level, the current
 * temperature and the day's low and high, all raw ints with no range checks.
 */
package com.ixrinex.library.bean;

/**
 * Description: 设备天气info
 */
public class Weather {

    private int state;
    private int pollution;
    private int temp;
    private int lowTemp;
    private int highTemp;

    /**
     * No check ties highTemp and lowTemp together, so callers must keep low at or below high
     * themselves.
     */
    public int getHighTemp() {
        return highTemp;
    }

    public int getLowTemp() {
        return lowTemp;
    }

    public int getPollution() {
        return pollution;
    }

    public int getState() {
        return state;
    }

    public int getTemp() {
        return temp;
    }

    public void setHighTemp(int highTemp) {
        this.highTemp = highTemp;
    }

    public void setLowTemp(int lowTemp) {
        this.lowTemp = lowTemp;
    }

    public void setPollution(int pollution) {
        this.pollution = pollution;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    @Override
    public String toString() {
        return "Weather{" +
                "state=" + state +
                ", pollution=" + pollution +
                ", temp=" + temp +
                ", lowTemp=" + lowTemp +
                ", highTemp=" + highTemp +
                '}';
    }
}
