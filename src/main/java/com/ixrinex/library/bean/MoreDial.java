/*
 * Holds four integers about dials: a type, a total count, a show flag and which dial is shown, all
 * set after the empty constructor and read back through getters.
 */
package com.ixrinex.library.bean;

public class MoreDial {

    private int type;
    private int totalDial;
    /**
     * Stored as an int, so any integer passed to setIsShow is kept; the class does not restrict it
     * to two values.
     */
    private int isShow;
    private int showDial;

    public int getIsShow() {
        return isShow;
    }

    public int getShowDial() {
        return showDial;
    }

    public int getTotalDial() {
        return totalDial;
    }

    public int getType() {
        return type;
    }

    public void setIsShow( int isShow ) {
        this.isShow = isShow;
    }

    public void setShowDial( int showDial ) {
        this.showDial = showDial;
    }

    public void setTotalDial( int totalDial ) {
        this.totalDial = totalDial;
    }

    public void setType( int type ) {
        this.type = type;
    }

    public MoreDial() {
    }

    @Override
    public String toString(){
        return "MoreDial{" +
                "type=" + type +
                ", totalDial=" + totalDial +
                ", isShow=" + isShow +
                ", showDial=" + showDial +
                '}';
    }
}
