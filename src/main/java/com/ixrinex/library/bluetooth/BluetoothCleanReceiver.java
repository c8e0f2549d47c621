package com.ixrinex.library.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixrinex.library.utils.ALog;

/**
 * Description: 蓝牙开关状态监听
 * When Bluetooth is switched off the link and the queue are cleaned up; when it comes back on the
 * adapter is taken again, so scan and connect work without a new init.
 */
public class BluetoothCleanReceiver extends BroadcastReceiver {

    private static final String TAG = "[BluetoothCleanReceiver]";
    private final BLEBluetooth bleBluetooth;

    public BluetoothCleanReceiver(BLEBluetooth bleBluetooth) {
        this.bleBluetooth = bleBluetooth;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every other action is ignored, whatever else the receiver is registered for.
        if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        // A missing extra reads as ERROR, which matches neither branch below, so nothing happens.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        ALog.d(TAG, "onReceive: state = " + state);
        // Only the final states act; TURNING_ON and TURNING_OFF are ignored.
        if (state == BluetoothAdapter.STATE_OFF) {
            bleBluetooth.resetBluetoothConfigure();
        } else if (state == BluetoothAdapter.STATE_ON) {
            // Runs on every STATE_ON broadcast.
            bleBluetooth.initialize();
        }
    }
}
