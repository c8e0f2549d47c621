/*
 * Pairs an Android BluetoothDevice with an rssi integer and a HID-support flag; the device and
 * rssi come through the constructor, and the flag comes only through its setter.
 */
package com.ixrinex.library.bean;

import android.bluetooth.BluetoothDevice;

public class BluetoothLeDevice {
    private BluetoothDevice mDevice;
    private int mRssi;
    /**
     * False until setSupportHID is called, since the constructor leaves it unset.
     */
    private boolean supportHID;

    public BluetoothLeDevice(BluetoothDevice device, int rssi) {
        mDevice = device;
        mRssi = rssi;
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public int getRssi() {
        return mRssi;
    }
    
    public boolean isSupportHID() {
        return supportHID;
    }
    
    public void setDevice(BluetoothDevice mDevice) {
        this.mDevice = mDevice;
    }

    public void setRssi(int mRssi) {
        this.mRssi = mRssi;
    }
    
    public void setSupportHID( boolean supportHID ) {
        this.supportHID = supportHID;
    }
    
    @Override
    public String toString(){
        // Calls getAddress and getName on the device, so mDevice must not be null when this runs.
        return "BluetoothLeDevice{" +
                "address=" + mDevice.getAddress() +
                ",name=" + mDevice.getName() +
                ", rssi=" + mRssi +
                ", supportHID=" + supportHID +
                '}';
    }
}
