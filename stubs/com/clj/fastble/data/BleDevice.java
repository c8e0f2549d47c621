// Stand-in for FastBle (com.clj.fastble), which no registry serves: a device found by a scan, with its name, address and advertising record.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

public class BleDevice {
    private final String name;
    private final String mac;
    private final byte[] scanRecord;

    /** From a scan result: the advertised name (else the device's own, when readable). */
    public BleDevice(ScanResult result) {
        BluetoothDevice device = result.getDevice();
        ScanRecord record = result.getScanRecord();
        String name = record != null ? record.getDeviceName() : null;
        if (name == null) {
            try {
                name = device.getName();
            } catch (SecurityException e) {
                // BLUETOOTH_CONNECT not granted: the advertised name is all there is
            }
        }
        this.name = name;
        this.mac = device.getAddress();
        this.scanRecord = record != null ? record.getBytes() : new byte[0];
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }
}
