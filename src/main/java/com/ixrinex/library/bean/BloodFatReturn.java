/*
 * Groups blood-lipid readings under one year, month and day, together with a list of per-reading
 * records and a free string. Each record holds a timestamp and four integer values for
 * cholesterol, triglyceride, low and high cholesterol. The list and the date fields are supplied
 * through setters and stored as given, and toString reports only how many records the list holds.
 */
package com.ixrinex.library.bean;

import java.util.ArrayList;

public class BloodFatReturn {
    private int year;
    private int month;
    private int day;
    /**
     * Stays null until setBloodFatList is called; the getter returns the same list object, so
     * additions made through it change this holder.
     */
    private ArrayList<BloodFat> bloodFatList;
    /**
     * Starts as an empty string rather than null, so callers see empty text when it was never set.
     */
    private String dataStr = "";

    public ArrayList<BloodFat> getBloodFatList() {
        return bloodFatList;
    }

    public String getDataStr() {
        return dataStr;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public void setBloodFatList(ArrayList<BloodFat> bloodFatList) {
        this.bloodFatList = bloodFatList;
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

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Declared as a non-static inner class, so each BloodFat needs an enclosing BloodFatReturn to
     * be created, written as outer.new BloodFat().
     */
    public class BloodFat{
        private int timestamp;
        private int cholesterol;
        private int triglyceride;
        private int lowCholesterol;
        private int highCholesterol;
    
        public int getCholesterol() {
            return cholesterol;
        }
    
        public int getHighCholesterol() {
            return highCholesterol;
        }
    
        public int getLowCholesterol() {
            return lowCholesterol;
        }
    
        public int getTimestamp() {
            return timestamp;
        }
    
        public int getTriglyceride() {
            return triglyceride;
        }
    
        public void setCholesterol( int cholesterol ) {
            this.cholesterol = cholesterol;
        }
    
        public void setHighCholesterol( int highCholesterol ) {
            this.highCholesterol = highCholesterol;
        }
    
        public void setLowCholesterol( int lowCholesterol ) {
            this.lowCholesterol = lowCholesterol;
        }
    
        public void setTimestamp( int timestamp ) {
            this.timestamp = timestamp;
        }
    
        public void setTriglyceride( int triglyceride ) {
            this.triglyceride = triglyceride;
        }
    
        @Override
        public String toString(){
            return "BloodFat{" +
                    "timestamp=" + timestamp +
                    ", cholesterol=" + cholesterol +
                    ", triglyceride=" + triglyceride +
                    ", lowCholesterol=" + lowCholesterol +
                    ", highCholesterol=" + highCholesterol +
                    '}';
        }
    }
    
    @Override
    public String toString(){
        // Calls size() on the list, so setBloodFatList must have run first or this throws
        // NullPointerException; the individual records are not printed.
        return "BloodFatsReturn{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", BloodFatList=" + bloodFatList.size() +
                ", dataStr=" + dataStr +
                '}';
    }
}
