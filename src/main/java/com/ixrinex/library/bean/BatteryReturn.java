/*
 * Holds two integers, a status and a battery value, set one at a time through setters and read
 * back through getters; toString prints both for logging.
 */
package com.ixrinex.library.bean;

public class BatteryReturn {
    private int statu;
    private int battery;
    
    public int getBattery() {
        return battery;
    }
    
    public int getStatu() {
        return statu;
    }
    
    public void setBattery( int battery ) {
        this.battery = battery;
    }
    
    public void setStatu( int statu ) {
        this.statu = statu;
    }
    
    @Override
    public String toString(){
        return "BatteryReturn{" +
                "statu=" + statu +
                ", battery=" + battery +
                '}';
    }
}
