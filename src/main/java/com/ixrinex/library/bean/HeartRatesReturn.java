/*
 * Groups heart-rate samples for one year, month and day. It keeps a list of inner HeartRate
 * records, each a timestamp and a value, plus a free string that defaults to empty. The list is
 * stored as passed to setHrList and returned as that same object.
 */
package com.ixrinex.library.bean;

import java.util.ArrayList;

public class HeartRatesReturn {
    private int year;
    private int month;
    private int day;
    private ArrayList<HeartRate> hrList;
    private String dataStr = "";

    public String getDataStr() {
        return dataStr;
    }

    public int getDay() {
        return day;
    }

    public ArrayList<HeartRate> getHrList() {
        return hrList;
    }

    public int getMonth() {
        return month;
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

    public void setHrList(ArrayList<HeartRate> hrList) {
        this.hrList = hrList;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public String toString(){
        // Calls size() on hrList, so setHrList must run first or this throws NullPointerException;
        // dataStr is left out of the output.
        return "HeartRatesReturn{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", hrList=" + hrList.size() +
                '}';
    }

    /**
     * A non-static inner class, so a sample is created from an existing holder as outer.new
     * HeartRate().
     */
    public class HeartRate{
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
        public String toString(){
            return "HeartRate{" +
                    "timestamp=" + timestamp +
                    ", value=" + value +
                    '}';
        }
    }
}
