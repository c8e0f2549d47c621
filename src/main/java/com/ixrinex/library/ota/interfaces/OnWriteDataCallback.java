/*
 * Callback reporting the outcome of one BLE write, with its device, service, characteristic and
 * bytes.
 */
package com.ixrinex.library.ota.interfaces;

import android.bluetooth.BluetoothDevice;

import java.util.UUID;

public interface OnWriteDataCallback {
    void onBleResult(BluetoothDevice device, UUID service, UUID characteristic, boolean sendSuc, byte[] sendData);
}
