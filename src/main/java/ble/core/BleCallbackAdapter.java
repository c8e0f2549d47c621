/*
 * Abstract base that gives empty bodies to seven BleGattCallback methods, so subclasses override
 * only the events they handle; onServicesDiscovered, onAdapterStateChanged, onScanStateChanged and
 * onDeviceScanned have no default and must still be implemented.
 */
package ble.core;

import android.bluetooth.BluetoothDevice;

import bledata.BleDataResult;
import bledata.BleException;

public abstract class BleCallbackAdapter implements BleGattCallback {
    @Override
    public void onError(BleException exception) {}

    @Override
    public void onConnectSuccess(BluetoothDevice device, int status) {}

    @Override
    public void onDisconnected(BluetoothDevice device, int status) {}

    @Override
    public void onDataRead(BluetoothDevice device, BleDataResult result) {}

    @Override
    public void onRssiRead(BluetoothDevice device, int rssi) {}

    @Override
    public void onDeviceReady(BluetoothDevice device) {}

    @Override
    public void onBleDataBlockChanged(BluetoothDevice device, int block, int status) {}
}
