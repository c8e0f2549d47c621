/*
 * Contract for managing a Bluetooth LE link: connect, disconnect, query the connected device and
 * GATT, send raw bytes with a boolean result, and report errors.
 */
package ble.core;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import bledata.BleException;

public interface BleConnector {
    void connectBluetoothDevice(BluetoothDevice device);
    void disconnectBluetoothDevice(BluetoothDevice device);
    BluetoothGatt getConnectedBluetoothGatt();
    BluetoothDevice getConnectedDevice();
    boolean sendDataToDevice(BluetoothDevice device, byte[] data);
    void errorEventCallback(BleException exception);
}
