/*
 * Pairs the phone with a Bluetooth device given by its address, unless that device is already
 * among the adapter's bonded devices. One lazily created instance keeps the application context
 * and default adapter. checkAndPairDevice starts bonding and registers a receiver for bond-state
 * broadcasts, and that receiver unregisters itself once the target device reaches bonded or none.
 */
package com.ixrinex.library.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Description: 配对状态监听
 */
public class BlueDevBond {

    private Context context;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothDevice targetDevice;
    /**
     * The single shared instance, created on the first getInstance call and reused afterwards,
     * whatever context is passed later.
     */
    private static BlueDevBond instance;

    private BlueDevBond(Context context) {
        this.context = context;
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public static BlueDevBond getInstance(Context context) {
        if (instance == null) {
            // Stores the application context rather than the caller's, because the instance is
            // static and lives as long as the process.
            instance = new BlueDevBond(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Does nothing when the adapter is missing or disabled, or when the address already matches a
     * bonded device.
     */
    public void checkAndPairDevice(String deviceAddress) {
        if (isBluetoothSupported() && isBluetoothEnabled()) {
            boolean isPaired = false;
            for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
                if (device.getAddress().equals(deviceAddress)) {
                    isPaired = true;
                    break;
                }
            }
            if (!isPaired) {
                // targetDevice is overwritten on every unpaired call, so the receiver only tracks
                // the most recently requested device.
                targetDevice = bluetoothAdapter.getRemoteDevice(deviceAddress);
                if (targetDevice != null) {
                    // The receiver is registered only when createBond reports that bonding
                    // started; if it returns false, no broadcasts are watched.
                    boolean bondInitiated = targetDevice.createBond();
                    if (bondInitiated) {
                        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
                        context.registerReceiver(bondReceiver, filter);
                    }
                }
            }
        }
    }

    /**
     * Reacts only to bond-state changes of targetDevice. The receiver stays registered through the
     * intermediate bonding state and unregisters on bonded or none, which covers both success and
     * failure.
     */
    private final BroadcastReceiver bondReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // A missing state extra is read as BOND_NONE, which also unregisters the receiver.
                int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
                // BluetoothDevice equality compares hardware addresses, so a new instance for the
                // same address still matches.
                if (device != null && device.equals(targetDevice)) {
                    switch (bondState) {
                        case BluetoothDevice.BOND_BONDED:
                            context.unregisterReceiver(bondReceiver);
                            break;
                        case BluetoothDevice.BOND_NONE:
                            context.unregisterReceiver(bondReceiver);
                            break;
                    }
                }
            }
        }
    };

    public boolean isBluetoothSupported() {
        return bluetoothAdapter != null;
    }

    public boolean isBluetoothEnabled() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }
}
