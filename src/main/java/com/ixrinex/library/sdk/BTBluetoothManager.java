/*
 * Process-wide entry point that wraps one BLEBluetooth and its A2DQueue, and init(Context) must
 * run first. init creates both objects on its first call and repeats adapter setup on every call.
 * Connect, scan and state calls are forwarded to BLEBluetooth. The four sendCommand variants
 * forward byte arrays to the matching A2DQueue methods. Listener registration keeps a list without
 * duplicates and hands it to BLEBluetooth after each change. Before init, every method logs and
 * returns, yielding null or STATE_NONE where a value is expected.
 */
package com.ixrinex.library.sdk;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ixrinex.library.bluetooth.A2DQueue;
import com.ixrinex.library.bluetooth.BLEBluetooth;

import java.util.ArrayList;

public class BTBluetoothManager {
	/**
	 * Connection state codes. getConnectionState produces STATE_NONE itself only before init;
	 * after that it passes through whatever BLEBluetooth reports.
	 */
	public static final int STATE_NONE = 0;
	public static final int STATE_CONNECTING = 1;
	public static final int STATE_CONNECTED = 2;
	public static final int STATE_DISCONNECTED = 3;

	private static final String TAG = "[BTBluetoothManager]";
	private BLEBluetooth bleBluetooth = null;

	private static BTBluetoothManager instance;
	/**
	 * Registered listeners, without duplicates. This same list object is passed to BLEBluetooth
	 * after every add or remove.
	 */
	private ArrayList<BTConnectListener> arrList = null;
	/**
	 * Created together with bleBluetooth in init and wraps it. All four sendCommand methods go
	 * through it.
	 */
	private A2DQueue a2dQueue = null;

	/**
	 * Lazily creates the single instance, taking the class lock only while the instance is still
	 * null, so later calls skip the monitor.
	 */
	public static BTBluetoothManager getInstance() {
		if (instance == null) {
			synchronized (BTBluetoothManager.class) {
				if (instance == null) {
					instance = new BTBluetoothManager();
				}
			}
		}
		return instance;
	}

	private BTBluetoothManager() {
		arrList = new ArrayList<BTConnectListener>();
	}

	/**
	 * Ignores a null or empty address and any call made before init. It is synchronized, so only
	 * one connect call at a time reaches BLEBluetooth.
	 */
	public synchronized void connect(String address) {
		if (TextUtils.isEmpty(address)) {
			Log.d(TAG, "address is null!");
			return;
		}

		if (bleBluetooth == null) {
			Log.d(TAG, "BLEBluetooth is null");
			return;
		}

		bleBluetooth.connect(address);
	}

	public void disconnect() {
		if (bleBluetooth == null) {
			Log.d(TAG, "BLEBluetooth is null");
			return;
		}

		bleBluetooth.disconnect();
	}

	public BluetoothGatt getBluetoothGatt() {
		if (bleBluetooth == null) {
			Log.d(TAG, "BLEBluetooth is null");
			return null;
		}
		return bleBluetooth.getBluetoothGatt();
	}

	public int getConnectionState(){
		if (bleBluetooth == null) {
			return STATE_NONE;
		}
		return bleBluetooth.getConnectionState();
	}

	public BluetoothDevice getDevice() {
		if (bleBluetooth == null) {
			Log.d(TAG, "BLEBluetooth is null");
			return null;
		}
		return bleBluetooth.getBluetoothDevice();
	}

	/**
	 * Must run before every other method here. The adapter wrapper and queue are built only on the
	 * first call, but initialize() runs again on each call against the same BLEBluetooth. A failed
	 * initialize is only logged, and later calls still go ahead.
	 */
	public void init(Context context) {
		if (bleBluetooth == null) {
			bleBluetooth = new BLEBluetooth(context);

			Log.d(TAG, "init BTBluetoothManager ");
			a2dQueue = new A2DQueue(bleBluetooth);
		}
		if (!bleBluetooth.initialize()) {
			Log.e(TAG, "Local Bluetooth adapter initialize fail.");
		}
	}

	/**
	 * Null listeners, duplicates and calls made before init are dropped without error. A listener
	 * registered before init is not kept, so register only after init.
	 */
	public void registerListener(BTConnectListener mBTConnectListener) {
		if (mBTConnectListener == null) {
			Log.d(TAG, "BTConnectListener is null");
			return;
		}

		if (bleBluetooth == null) {
			Log.d(TAG, "BLEBluetooth is null");
			return;
		}

		if (!arrList.contains(mBTConnectListener)) {
			arrList.add(mBTConnectListener);
			bleBluetooth.setConnectListenerArr(arrList);
		}
	}

	public void scanDevice(boolean filter) {
		if (bleBluetooth == null) {
			Log.d(TAG, "BLEBluetooth is null");
			return;
		}

		bleBluetooth.scanDevice(filter);
	}

	/**
	 * The four sendCommand variants differ only in which A2DQueue method receives the bytes. Each
	 * does nothing but log before init.
	 */
	public void sendCommand_a2d(byte[] message) {
		if ( bleBluetooth == null) {
			Log.d(TAG, "BLEBluetooth is null");
			return;
		}

		if (a2dQueue == null) {
			Log.d(TAG, "A2DQueue is null");
			return;
		}

		a2dQueue.synchronizedCommand(message);
	}

	public void sendCommand_a2d_OTA(byte[] message) {
		if ( bleBluetooth == null) {
			Log.d(TAG, "BLEBluetooth is null");
			return;
		}

		if (a2dQueue == null) {
			Log.d(TAG, "A2DQueue is null");
			return;
		}

		a2dQueue.synchronizedCommandOTA(message);
	}

	public void sendCommand_a2d_Request(byte[] message) {
		if ( bleBluetooth == null) {
			Log.d(TAG, "BLEBluetooth is null");
			return;
		}

		if (a2dQueue == null) {
			Log.d(TAG, "A2DQueue is null");
			return;
		}

		a2dQueue.synchronizedCommandRequest(message);
	}

	public void sendCommand_a2d_pay(byte[] message) {
		if ( bleBluetooth == null) {
			Log.d(TAG, "BLEBluetooth is null");
			return;
		}

		if (a2dQueue == null) {
			Log.d(TAG, "A2DQueue is null");
			return;
		}

		a2dQueue.synchronizedCommandOPay(message);
	}

	public void setUpgradeState(boolean isUpgrade) {
		if (bleBluetooth == null) {
			Log.d(TAG, "BLEBluetooth is null");
			return;
		}

		bleBluetooth.setUpgradeState(isUpgrade);
	}

	/**
	 * Removes the listener if it is present and passes the updated list back to BLEBluetooth.
	 * Unknown listeners leave the list unchanged.
	 */
	public void unregisterListener(BTConnectListener mBTConnectListener) {
		if (mBTConnectListener == null) {
			Log.d(TAG, "BTConnectListener is null");
			return;
		}

		if (bleBluetooth == null) {
			Log.d(TAG, "BLEBluetooth is null");
			return;
		}

		if (arrList.contains(mBTConnectListener)) {
			arrList.remove(mBTConnectListener);
			bleBluetooth.setConnectListenerArr(arrList);
		}
	}
}
