/*
 * When run, starts an LE scan via startLeScan using the owning BLEBluetooth's adapter and
 * scanCallback fields.
 */
package com.ixrinex.library.bluetooth;

class ScanRunnable implements Runnable {
    final BLEBluetooth bluetooth;

    public ScanRunnable(BLEBluetooth bluetooth) {
        this.bluetooth = bluetooth;
    }

    @Override
    public void run() {
        bluetooth.mBluetoothAdapter.startLeScan(bluetooth.scanCallback);
    }
}
