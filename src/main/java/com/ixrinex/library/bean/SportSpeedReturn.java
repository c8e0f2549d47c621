/*
 * Pairs a long startTimestamp with an int times count, both set and read through plain accessors
 * with no checks; toString prints the two values in that order.
 */
package com.ixrinex.library.bean;

public class SportSpeedReturn {
    private long startTimestamp;
    private int times;

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public int getTimes() {
        return times;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    @Override
    public String toString() {
        return "SportSpeedReturn{" +
                "startTimestamp=" + startTimestamp +
                ", times=" + times +
                '}';
    }
}
