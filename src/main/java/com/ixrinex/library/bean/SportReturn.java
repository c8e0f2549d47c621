/*
 * Holds the summary of one sport record: a start and end timestamp, a mode and eleven int counters
 * and averages. Every field is private with a plain getter and setter and no validation, so the
 * object is only as consistent as the code that fills it. toString prints all fourteen fields in
 * declaration order.
 */
package com.ixrinex.library.bean;

public class SportReturn {
    /**
     * Timestamps are long, unlike the int counters, and no check keeps endTimestamp at or after
     * startTimestamp; the class never computes a span from them.
     */
    private long startTimestamp;
    private long endTimestamp;
    private int mode;
    /**
     * duration and time are stored separately and nothing here derives either from the other or
     * from the two timestamps, so a caller that changes one must update the other itself.
     */
    private int duration;
    private int step;
    private int distance;
    private int calories;
    private int time;
    /**
     * The averages are plain ints set by the caller; the class does not compute them from
     * distance, step or duration, so changing those fields leaves the averages untouched, and any
     * fraction must be scaled or dropped before it is set.
     */
    private int averageSpeed;
    private int averageEveryKMTime;
    private int averagePace;
    private int averageStride;
    /**
     * No rule keeps averageHeartRate at or below maximumHeartRate.
     */
    private int averageHeartRate;
    private int maximumHeartRate;

    public int getAverageEveryKMTime() {
        return averageEveryKMTime;
    }

    public int getAverageHeartRate() {
        return averageHeartRate;
    }

    public int getAveragePace() {
        return averagePace;
    }

    public int getAverageSpeed() {
        return averageSpeed;
    }

    public int getAverageStride() {
        return averageStride;
    }

    public int getCalories() {
        return calories;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public int getMaximumHeartRate() {
        return maximumHeartRate;
    }

    public int getMode() {
        return mode;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public int getStep() {
        return step;
    }

    public int getTime() {
        return time;
    }

    public void setAverageEveryKMTime(int averageEveryKMTime) {
        this.averageEveryKMTime = averageEveryKMTime;
    }

    public void setAverageHeartRate(int averageHeartRate) {
        this.averageHeartRate = averageHeartRate;
    }

    public void setAveragePace(int averagePace) {
        this.averagePace = averagePace;
    }

    public void setAverageSpeed(int averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public void setAverageStride(int averageStride) {
        this.averageStride = averageStride;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public void setMaximumHeartRate(int maximumHeartRate) {
        this.maximumHeartRate = maximumHeartRate;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setTime(int time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "SportReturn{" +
                "startTimestamp=" + startTimestamp +
                ", endTimestamp=" + endTimestamp +
                ", mode=" + mode +
                ", duration=" + duration +
                ", step=" + step +
                ", distance=" + distance +
                ", calories=" + calories +
                ", time=" + time +
                ", averageSpeed=" + averageSpeed +
                ", averageEveryKMTime=" + averageEveryKMTime +
                ", averagePace=" + averagePace +
                ", averageStride=" + averageStride +
                ", averageHeartRate=" + averageHeartRate +
                ", maximumHeartRate=" + maximumHeartRate +
                '}';
    }
}
