/*
 * Carries the fields of a bind reply: a state code, protocol, firmware and UI version strings,
 * platform and serial numbers, two integers of function configuration bits and a raw byte array.
 * Every field is filled through its own setter and read back through a getter. Nothing here
 * validates or derives a value, and toString joins all the fields into one line for logging.
 */
package com.ixrinex.library.bean;

import java.util.Arrays;

public class BindResponse {
    private int state;                            //bind response
    private String pactVersion;                         //protocol version
    private String firmwaVersion;                         //firmware edition
    private int platform;
    private int serialNumber;
    /**
     * Stored as a whole int; testing single bits is left to callers.
     */
    private int functionConfig;                     //function configuration bits
    private int functionConfig1;                     //further function configuration bits
    private String uiVersion;                      //UI version
    /**
     * Kept as the array reference passed to setFunctionBytes, and getFunctionBytes hands back that
     * same array, so a change made through either side shows in the other.
     */
    private byte[] functionBytes;

    public String getFirmwaVersion() {
        return firmwaVersion;
    }

    public byte[] getFunctionBytes() {
        return functionBytes;
    }

    public int getFunctionConfig() {
        return functionConfig;
    }

    public int getFunctionConfig1() {
        return functionConfig1;
    }

    public String getPactVersion() {
        return pactVersion;
    }

    public int getPlatform() {
        return platform;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public int getState() {
        return state;
    }

    public String getUiVersion() {
        return uiVersion;
    }

    public void setFirmwaVersion(String firmwaVersion) {
        this.firmwaVersion = firmwaVersion;
    }

    public void setFunctionBytes(byte[] functionBytes) {
        this.functionBytes = functionBytes;
    }

    public void setFunctionConfig(int functionConfig) {
        this.functionConfig = functionConfig;
    }

    public void setFunctionConfig1(int functionConfig1) {
        this.functionConfig1 = functionConfig1;
    }

    public void setPactVersion(String pactVersion) {
        this.pactVersion = pactVersion;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUiVersion(String uiVersion) {
        this.uiVersion = uiVersion;
    }

    @Override
    public String toString() {
        // String fields print as null until their setters run, and Arrays.toString turns a null
        // functionBytes into the text null rather than throwing.
        return "BindResponse{" +
                "state=" + state +
                ", pactVersion='" + pactVersion + '\'' +
                ", firmwaVersion='" + firmwaVersion + '\'' +
                ", platform=" + platform +
                ", serialNumber=" + serialNumber +
                ", functionConfig=" + functionConfig +
                ", functionConfig1=" + functionConfig1 +
                ", uiVersion='" + uiVersion + '\'' +
                ", functionBytes=" + Arrays.toString(functionBytes) +
                '}';
    }
}
