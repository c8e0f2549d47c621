/*
 * Groups a list of Pressure entries under one year, month and day, with an extra dataStr text.
 * Pressure is a non-static inner class, so each entry must be built from an outer instance, as in
 * outer.new Pressure(), and keeps a reference to it. The list is stored and returned as the same
 * ArrayList object, so edits made through getPressureList change this instance.
 */
package com.ixrinex.library.bean;

import java.util.ArrayList;

public class PressuresReturn {
    /**
     * dataStr starts as an empty string rather than null, so toString prints nothing after the
     * equals sign until setDataStr runs.
     */
    private String dataStr = "";
    private int year;
    private int month;
    private int day;
    /**
     * No list is created here; toString calls size() on it, so setPressureList must run before
     * toString, and only the count is printed, not the entries.
     */
    private ArrayList<Pressure> pressureList;

    public String getDataStr() {
        return dataStr;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public ArrayList<Pressure> getPressureList() {
        return pressureList;
    }

    public int getYear() {
        return year;
    }

    public void setDataStr(String dataStr) {
        this.dataStr = dataStr;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setPressureList(ArrayList<Pressure> pressureList) {
        this.pressureList = pressureList;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public String toString() {
        return "PressuresReturn{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", pressureList=" + pressureList.size() +
                ", dataStr=" + dataStr +
                '}';
    }

    public class Pressure {
        private int timestamp;
        /**
         * lowValue and highValue are separate ints with no check that the low one is below the
         * high one.
         */
        private int lowValue;
        private int highValue;

        public int getHighValue() {
            return highValue;
        }

        public int getLowValue() {
            return lowValue;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public void setHighValue(int highValue) {
            this.highValue = highValue;
        }

        public void setLowValue(int lowValue) {
            this.lowValue = lowValue;
        }

        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }

        @Override
        public String toString() {
            return "Pressure{" +
                    "timestamp=" + timestamp +
                    ", lowValue=" + lowValue +
                    ", highValue=" + highValue +
                    '}';
        }
    }
}
