/*
 * Holds a parsed function reply: a command value, a serial number given as an int array with a
 * separately stored length, and the payload as a string.
 */
package com.ixrinex.library.bean;

import java.util.Arrays;

public class FunctionReturn {

    private int function;               //返回功能的command
    private int serialLength;           //返回数据中流水号的长度
    /**
     * Nothing ties this array's length to serialLength, since both are set independently; toString
     * prints the array with Arrays.toString, which shows null when it is unset.
     */
    private int[] serial;
    private String data;                //字节串

    public String getData() {
        return data;
    }

    public int getFunction() {
        return function;
    }

    public int[] getSerial() {
        return serial;
    }

    public int getSerialLength() {
        return serialLength;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setFunction(int function) {
        this.function = function;
    }

    public void setSerial(int[] serial) {
        this.serial = serial;
    }

    public void setSerialLength(int serialLength) {
        this.serialLength = serialLength;
    }

    @Override
    public String toString(){
        return "FunctionReturn{" +
                "function=" + function +
                ", serialLength=" + serialLength +
                ", serial=" + Arrays.toString(serial) +
                ", data='" + data + '\'' +
                '}';
    }
}
