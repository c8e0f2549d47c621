/*
 * Holds one int value with two timestamps, a long startTimestamp and an int timestamp, each set
 * and read on its own with no link between them. The long field can hold values above 2147483647
 * that the int one cannot, so casting one into the other would wrap.
 */
package com.ixrinex.library.bean;

public class SportHeartRateReturn {
    private long startTimestamp;
    private int timestamp;
    private int value;

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public int getValue() {
        return value;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "SportHeartRateReturn{" +
                "startTimestamp=" + startTimestamp +
                ", timestamp=" + timestamp +
                ", value=" + value +
                '}';
    }
}
