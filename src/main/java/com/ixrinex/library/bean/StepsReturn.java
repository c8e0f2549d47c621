/*
 * Groups a list of Step entries under one year, month and day. Step is a non-static inner class,
 * so each entry is built from an outer instance, as in outer.new Step(), and keeps a reference to
 * it. The list is stored and returned as the same object, so edits made through getStepList change
 * this instance.
 */
package com.ixrinex.library.bean;

import java.util.ArrayList;

public class StepsReturn {
    private int year;
    private int month;
    private int day;
    /**
     * No list is created by default; toString calls size() on it, so setStepList must run first,
     * and only the count appears in the text.
     */
    private ArrayList<Step> stepList;

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public ArrayList<Step> getStepList() {
        return stepList;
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

    public void setStepList(ArrayList<Step> stepList) {
        this.stepList = stepList;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public String toString() {
        return "StepsReturn{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", stepList=" + stepList.size() +
                '}';
    }

    public class Step {
        /**
         * Each entry holds six ints, an int timestamp, a mode and four counters, with no check
         * among them; toString prints all six in declaration order.
         */
        private int timestamp;
        private int mode;
        /**
         * time, step, distance and cal are independent values, and nothing here sums them across
         * the list, so any total over the day has to be computed by the caller.
         */
        private int time;
        private int step;
        private int distance;
        private int cal;

        public int getCal() {
            return cal;
        }

        public int getDistance() {
            return distance;
        }

        public int getMode() {
            return mode;
        }

        public int getStep() {
            return step;
        }

        public int getTime() {
            return time;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public void setCal(int cal) {
            this.cal = cal;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }

        @Override
        public String toString() {
            return "Step{" +
                    "timestamp=" + timestamp +
                    ", mode=" + mode +
                    ", time=" + time +
                    ", step=" + step +
                    ", distance=" + distance +
                    ", cal=" + cal +
                    '}';
        }
    }
}
