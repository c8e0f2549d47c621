/*
 * Runnable that, when run, asks the given BLEBluetooth to drop its connection through
 * overtimeDisconnect, meant to be scheduled as a connect timeout.
 */
package com.ixrinex.library.bluetooth;

import android.util.Log;

/**
 * Description: 硬件连接超时线程
 */
public class ConnectOvertime implements Runnable{

    private static final String TAG = "[Overtime]";
    private BLEBluetooth bleBluetooth;

    public ConnectOvertime(BLEBluetooth bleBluetooth) {
        this.bleBluetooth = bleBluetooth;
    }

    @Override
    public void run() {
        if (bleBluetooth == null) {
            Log.d(TAG, "BLEBluetooth is null");
            return;
        }
        // Runs on whatever thread executes this Runnable.
        bleBluetooth.overtimeDisconnect();
    }
}
