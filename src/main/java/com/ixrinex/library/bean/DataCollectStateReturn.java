/*
 * Holds a state code and a data type code as two ints, both zero after the explicit no-argument
 * constructor until their setters run; toString prints them for logging.
 */
package com.ixrinex.library.bean;

public class DataCollectStateReturn {
    private int state;
    private int dataType;

    public int getDataType() {
        return dataType;
    }

    public int getState() {
        return state;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setState(int state) {
        this.state = state;
    }

    public DataCollectStateReturn() {
    }

    @Override
    public String toString(){
        return "DataCollectStateReturn{" +
                "state=" + state +
                ", dataType=" + dataType +
                '}';
    }
}
