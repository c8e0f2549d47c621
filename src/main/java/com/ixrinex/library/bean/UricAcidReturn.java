/*
 * Holds one day of uric acid readings: the date as separate year, month and day ints, a list of
 * timestamped values, and a free-form data string. Each reading is an inner UricAcid bound to its
 * enclosing day object.
 */
package com.ixrinex.library.bean;

import java.util.ArrayList;

/**
 * Description: 尿酸读取实体类
 */
public class UricAcidReturn {

    private int year;
    private int month;
    private int day;
    private ArrayList<UricAcid> uricAcidList;
    /**
     * Starts as an empty string rather than null, so toString prints nothing for it when it is
     * never set.
     */
    private String dataStr = "";

    public String getDataStr() {
        return dataStr;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public ArrayList<UricAcid> getUricAcidList() {
        return uricAcidList;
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

    public void setUricAcidList(ArrayList<UricAcid> uricAcidList) {
        this.uricAcidList = uricAcidList;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public String toString() {
        // Prints the list's size rather than its entries, so the readings must be logged through
        // UricAcid.toString.
        return "UricAcidsReturn{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", UricAcidList=" + uricAcidList.size() +
                ", dataStr=" + dataStr +
                '}';
    }

    /**
     * A non-static inner class, so each instance needs an enclosing UricAcidReturn and must be
     * created as outer.new UricAcid().
     */
    public class UricAcid {

        private int timestamp;
        private int value;

        public int getTimestamp() {
            return timestamp;
        }

        public int getValue() {
            return value;
        }

        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }

        public void setValue(int value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return "UricAcid{" +
                    "timestamp=" + timestamp +
                    ", value=" + value +
                    '}';
        }
    }
}
