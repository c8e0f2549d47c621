/*
 * Groups oxygen readings for one year, month and day. It keeps a list of inner Oxygen records,
 * each a timestamp and a value, plus a free string that starts empty instead of null. Every field
 * arrives through a setter, and the list is kept as the very object passed in.
 */
package com.ixrinex.library.bean;

import java.util.ArrayList;

public class OxygensReturn {
    private int year;
    private int month;
    private  int day;
    private ArrayList<Oxygen> oxygenList;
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

    public ArrayList<Oxygen> getOxygenList() {
        return oxygenList;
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

    public void setOxygenList(ArrayList<Oxygen> oxygenList) {
        this.oxygenList = oxygenList;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public String toString(){
        // Calls size() on oxygenList, so setOxygenList must run before this or it throws
        // NullPointerException; only the count of records is shown, not their values.
        return "OxygensReturn{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", oxygenList=" + oxygenList.size() +
                ", dataStr=" + dataStr +
                '}';
    }

    /**
     * A non-static inner class, created from an existing holder as outer.new Oxygen().
     */
    public class Oxygen{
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
            return "Oxygen{" +
                    "timestamp=" + timestamp +
                    ", value=" + value +
                    '}';
        }
    }
}
