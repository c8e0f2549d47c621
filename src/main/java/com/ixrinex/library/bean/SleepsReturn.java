/*
 * Groups a list of Sleep entries under one year, month and day. Sleep is a non-static inner class,
 * so each entry needs an outer instance to be built, as in outer.new Sleep(). The list reference
 * is stored and returned as given, with no copy.
 */
package com.ixrinex.library.bean;

import java.util.ArrayList;

public class SleepsReturn {
    private int year;
    private int month;
    private int day;
    /**
     * No list is created by default; toString calls size() on it, so setSleepList must run first,
     * and only the count is printed.
     */
    private ArrayList<Sleep> sleepList;

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public ArrayList<Sleep> getSleepList() {
        return sleepList;
    }

    public int getYear() {
        return year;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setSleepList(ArrayList<Sleep> sleepList) {
        this.sleepList = sleepList;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public String toString() {
        return "SleepsReturn{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", sleepList=" + sleepList.size() +
                '}';
    }

    public class Sleep {
        private int timestamp;
        private int mode;
        /**
         * Each entry carries its own dataStr with no initializer, so it reads null until set;
         * Sleep.toString prints only timestamp and mode.
         */
        private String dataStr;

        public String getDataStr() {
            return dataStr;
        }

        public int getMode() {
            return mode;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public void setDataStr(String dataStr) {
            this.dataStr = dataStr;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }

        @Override
        public String toString() {
            return "Sleep{" +
                    "timestamp=" + timestamp +
                    ", mode=" + mode +
                    '}';
        }
    }
}
