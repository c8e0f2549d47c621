/*
 * Callbacks that BTBluetoothManager hands to BLEBluetooth through registerListener. They cover
 * connection state, scan results, the connected device, data-block progress and incoming byte
 * messages in two forms.
 */
package com.ixrinex.library.sdk;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import com.ixrinex.library.bean.BluetoothLeDevice;

public interface BTConnectListener {
	public void onConnectState(int state);

	public void onScanDevice(BluetoothLeDevice device);

	public void onConnectDevice(BluetoothDevice device);

	public void onBleDataBlockChanged(BluetoothGatt gatt, int blockNums, int total);

	public void onCommand_d2a(final byte[] message);

	public void onCommand_d2a_raw(final byte[] message);
}
