/*
 * Groups a list of Temp entries under one year, month and day, with an extra dataStr text. Temp is
 * a non-static inner class, so each entry is built from an outer instance, as in outer.new Temp().
 * List and string references are stored and returned as given, with no copy.
 */
package com.ixrinex.library.bean;

import java.util.ArrayList;

public class TempsReturn {
    /**
     * dataStr starts as an empty string rather than null, so getDataStr and toString never meet
     * null unless a caller sets it.
     */
    private String dataStr = "";

    private int year;
    private int month;
    private int day;
    /**
     * No list is created by default; toString calls size() on it, so setTempList must run first,
     * and it prints the count only.
     */
    private ArrayList<Temp> tempList;

    public String getDataStr() {
        return dataStr;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public ArrayList<Temp> getTempList() {
        return tempList;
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

    public void setTempList(ArrayList<Temp> tempList) {
        this.tempList = tempList;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public String toString() {
        return "TempsReturn{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", tempList=" + tempList.size() +
                ", dataStr=" + dataStr +
                '}';
    }

    public class Temp {
        private int timestamp;
        /**
         * value and surfaceValue are two separate ints with no relation enforced; both default to
         * 0.
         */
        private int value;
        private int surfaceValue;

        public int getSurfaceValue() {
            return surfaceValue;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public int getValue() {
            return value;
        }

        public void setSurfaceValue(int surfaceValue) {
            this.surfaceValue = surfaceValue;
        }

        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }

        public void setValue(int value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return "Temp{" +
                    "timestamp=" + timestamp +
                    ", value=" + value +
                    ", surfaceValue=" + surfaceValue +
                    '}';
        }
    }
}
