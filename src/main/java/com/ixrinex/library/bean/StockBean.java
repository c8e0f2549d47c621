/*
 * Holds one quote record: a code and name, an increase value, current, high and low prices as
 * doubles, and a long time. The setters store values as given, with no check that the low price is
 * at or below the high one.
 */
package com.ixrinex.library.bean;

public class StockBean {
    private String code;//	代码
    private String name;//	名称
    /**
     * The capitalised field name lets setIncrease assign it without this., since its parameter is
     * spelled in lower case.
     */
    private double Increase;//	增幅
    /**
     * Prices are doubles, so decimal amounts are kept with binary rounding rather than exactly.
     */
    private double currentPrice;//	当前价
    /**
     * These three fields are public, so other code may read or write them directly, bypassing the
     * setters; toString reports whatever value they hold.
     */
    public double todayHighPrice;//	最高价
    public double todayLowPrice;//	最低价
    public long time;
    public String getCode() {
        return code;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    public double getIncrease() {
        return Increase;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    public double getTodayHighPrice() {
        return todayHighPrice;
    }

    public double getTodayLowPrice() {
        return todayLowPrice;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurrentPrice(double currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setIncrease(double increase) {
        Increase = increase;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTodayHighPrice(double todayHighPrice) {
        this.todayHighPrice = todayHighPrice;
    }

    public void setTodayLowPrice(double todayLowPrice) {
        this.todayLowPrice = todayLowPrice;
    }

    @Override
    public String toString() {
        return "StockBean{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", Increase=" + Increase +
                ", currentPrice=" + currentPrice +
                ", todayHighPrice=" + todayHighPrice +
                ", todayLowPrice=" + todayLowPrice +
                ", time=" + time +
                '}';
    }
}
