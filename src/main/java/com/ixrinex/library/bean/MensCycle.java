/*
 * Holds settings for a menstrual cycle record: display and reminder switches, period and cycle
 * lengths in days, a last date split into year, month and day, and a reminder time as hour and
 * minute. Each field is a plain byte or short with a matching getter and setter. Nothing here
 * checks ranges or the relations between fields.
 */
package com.ixrinex.library.bean;

public class MensCycle {
    /**
     * Java bytes are signed, so each byte field holds -128 to 127; for example,
     * setMenslength((byte) 200) stores -56, and getMenslength then returns -56.
     */
    private byte showswitch;            //show switch
    private byte menslength;            //Number of menstruation days
    private byte cyclelength;           //Number of Days during a Cycle
    /**
     * A short rather than a byte, because a four-digit year exceeds 127; the short range of -32768
     * to 32767 covers any such year.
     */
    private short lastyear;             //Last year
    private byte lastmonth;             //Last month
    private byte lastday;               //Last day

    private byte remindswitch;
    private byte mensremind;            //Menses reminder
    private byte ovulationremind;       //Ovulation period reminder

    private byte remindhour;            //Reminder hour
    private byte remindminute;          //Reminder minutes

    public byte getCyclelength() {
        return cyclelength;
    }

    public byte getLastday() {
        return lastday;
    }

    public byte getLastmonth() {
        return lastmonth;
    }

    public short getLastyear() {
        return lastyear;
    }

    public byte getMenslength() {
        return menslength;
    }

    public byte getMensremind() {
        return mensremind;
    }

    public byte getOvulationremind() {
        return ovulationremind;
    }

    public byte getRemindhour() {
        return remindhour;
    }

    public byte getRemindminute() {
        return remindminute;
    }

    public byte getRemindswitch() {
        return remindswitch;
    }

    public byte getShowswitch() {
        return showswitch;
    }

    /**
     * Setters take byte, so an int argument such as 28 must be cast, as in setCyclelength((byte)
     * 28); method calls do not narrow int constants automatically.
     */
    public void setCyclelength(byte cyclelength) {
        this.cyclelength = cyclelength;
    }

    public void setLastday(byte lastday) {
        this.lastday = lastday;
    }

    public void setLastmonth(byte lastmonth) {
        this.lastmonth = lastmonth;
    }

    public void setLastyear(short lastyear) {
        this.lastyear = lastyear;
    }

    public void setMenslength(byte menslength) {
        this.menslength = menslength;
    }

    public void setMensremind(byte mensremind) {
        this.mensremind = mensremind;
    }

    public void setOvulationremind(byte ovulationremind) {
        this.ovulationremind = ovulationremind;
    }

    public void setRemindhour(byte remindhour) {
        this.remindhour = remindhour;
    }

    public void setRemindminute(byte remindminute) {
        this.remindminute = remindminute;
    }

    public void setRemindswitch(byte remindswitch) {
        this.remindswitch = remindswitch;
    }

    public void setShowswitch(byte showswitch) {
        this.showswitch = showswitch;
    }

    @Override
    public String toString(){
        // Prints every byte as a signed decimal, so a stored value above 127 appears negative
        // here.
        return "MensCycle{" +
                "showswitch=" + showswitch +
                ", menslength=" + menslength +
                ", cyclelength=" + cyclelength +
                ", lastyear=" + lastyear +
                ", lastmonth=" + lastmonth +
                ", lastday=" + lastday +
                ", remindswitch=" + remindswitch +
                ", mensremind=" + mensremind +
                ", ovulationremind=" + ovulationremind +
                ", remindhour=" + remindhour +
                ", remindminute=" + remindminute +
                '}';
    }
}
