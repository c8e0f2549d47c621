/*
 * Describes one contact entry out of a contact list: the list's total count, this entry's index,
 * and its name and phone number strings, all set after the empty constructor.
 */
package com.ixrinex.library.bean;

public class DeviceContacts {
    private int total;     //Address book Total number of Contacts
    private int index;      //Contacts index number
    private String name;    //Contacts name
    private String phoneNum;//Contacts phone number

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public int getTotal() {
        return total;
    }

    public void setIndex( int index ) {
        this.index = index;
    }

    public void setName( String name ) {
        this.name = name;
    }

    public void setPhoneNum( String phoneNum ) {
        this.phoneNum = phoneNum;
    }

    public void setTotal( int total ) {
        this.total = total;
    }

    public DeviceContacts() {
    }

    @Override
    public String toString(){
        // Prints name and phoneNum without quotes, so a null field shows as the text null and an
        // empty one shows as nothing.
        return "DeviceContacts{" +
                "total=" + total +
                ", index=" + index +
                ", name=" + name +
                ", phoneNum=" + phoneNum +
                '}';
    }
}
