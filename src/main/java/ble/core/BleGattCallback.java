/*
 * Listener for Bluetooth LE events: connection and disconnection with a status code, data reads,
 * service discovery, adapter and scan state changes, RSSI readings, device readiness, scan matches
 * with their BleScanRule, data block status, and errors.
 */
package ble.core;

import android.bluetooth.BluetoothDevice;

import blescan.BleScanRule;
import bledata.BleDataResult;
import bledata.BleException;

public interface BleGattCallback {
    void onError(BleException exception);
    void onConnectSuccess(BluetoothDevice bluetoothDevice, int status);
    void onDisconnected(BluetoothDevice bluetoothDevice, int status);
    void onDataRead(BluetoothDevice bluetoothDevice, BleDataResult data);
    void onServicesDiscovered(BluetoothDevice bluetoothDevice, int status);
    void onAdapterStateChanged(boolean isEnabled, boolean isDisabled);
    void onRssiRead(BluetoothDevice device, int rssi);
    void onScanStateChanged(boolean isConnected, boolean isDisconnected);
    void onDeviceReady(BluetoothDevice device);
    void onDeviceScanned(BluetoothDevice device, BleScanRule rule);
    void onBleDataBlockChanged(BluetoothDevice device, int block, int status);
}
