/*
 * Groups the blood sugar readings of one date: the year, month and day as ints, the readings as a
 * list of BloodSugar entries, and a text field. The setters store what they are given and the
 * getters hand back the stored references.
 */
package com.ixrinex.library.bean;

import java.util.ArrayList;

/**
 * Description: 血糖读取实体类
 */
public class BloodSugarReturn {

    private int year;
    private int month;
    private int day;
    /**
     * Starts null until setBloodSugarList is called; toString reads its size, so the list must be
     * set first.
     */
    private ArrayList<BloodSugar> bloodSugarList;
    /**
     * Unlike the list, this starts non-null, so getDataStr gives a string even before setDataStr
     * is called.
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

    public ArrayList<BloodSugar> getBloodSugarList() {
        return bloodSugarList;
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

    public void setBloodSugarList(ArrayList<BloodSugar> bloodSugarList) {
        this.bloodSugarList = bloodSugarList;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public String toString() {
        return "BloodSugarReturn{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", BloodSugarList=" + bloodSugarList.size() +
                ", dataStr=" + dataStr +
                '}';
    }

    /**
     * An inner, non-static class, so each BloodSugar needs an enclosing instance, as in outer.new
     * BloodSugar(); it holds one timestamp and value pair as ints.
     */
    public class BloodSugar {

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
            return "BloodSugar{" +
                    "timestamp=" + timestamp +
                    ", value=" + value +
                    '}';
        }
    }
}
