/*
 * Reaches hidden BluetoothDevice methods through reflection to start bonding, remove a bond and
 * tell whether a bonded device is connected. Each helper catches reflection failures, prints the
 * stack trace and falls back to false or state 0, so a caller can't tell a failure from a negative
 * answer. pairConnectedState and removePairDevice both find the device by scanning the default
 * adapter's bonded set for an address equal to the given string.
 */
package com.ixrinex.library.sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;

/**
 * 用于匹对相关
 */
public class HIDBondUtils {
    private static final String TAG = "HIDBondUtils";

    /**
     * Looks up the public createBond(int) method on btClass and calls it on btDevice with
     * transport. A null result and any exception both give false.
     */
    public static boolean createBond(Class<BluetoothDevice> btClass, BluetoothDevice btDevice, int transport) {
        try {
            Method createBondMethod = btClass.getMethod("createBond", int.class);
            createBondMethod.setAccessible(true);
            Boolean aBoolean = (Boolean) createBondMethod.invoke(btDevice, transport);
            return aBoolean == null ? false : aBoolean;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 当前设备是否配对上
     * 0--未配对
     * 1——配对上但是没连接
     * 2——已连接
     *
     * @return 配对连接状态
     */
    public static int pairConnectedState(String mac) {
        int type = 0; //未配对上
        // Stays 0 when there is no default adapter, no bonded set, or no bonded device whose
        // address equals mac. The comparison is case-sensitive.
        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        if (null != btAdapter) {
            Set<BluetoothDevice> devices = btAdapter.getBondedDevices();
            if (devices == null) {
                type = 0;
            } else {
                for (BluetoothDevice device : devices) {
                    try {
                        // The isConnected lookup runs on every pass, but it is only invoked for a
                        // matching address, so a later match would overwrite type.
                        Method m = BluetoothDevice.class.getMethod("isConnected");
                        m.setAccessible(true);

                        if (device.getAddress().equals(mac)) {//获取配对上的已经连接的设备
                            boolean isConnected = (boolean) m.invoke(device);
                            // Example: a bonded device at mac that reports isConnected true gives
                            // 2. One that reports false gives 1.
                            type = isConnected ? 2 : 1;
                        }
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return type;
    }

    /**
     * 与设备解除配对
     *
     * @param btClass
     * @param btDevice
     */
    private static boolean removeBond(Class<BluetoothDevice> btClass, BluetoothDevice btDevice) {
        try {
            Method removeBondMethod = btClass.getMethod("removeBond");
            // A null result or any exception yields false.
            Boolean returnValue = (Boolean) removeBondMethod.invoke(btDevice);

            return returnValue == null ? false : returnValue;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 移除配对设备
     *
     * @param ormatAddress
     */
    public static void removePairDevice(String ormatAddress) {
        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        if (null != btAdapter) {
            Set<BluetoothDevice> devices = btAdapter.getBondedDevices();
            // Every bonded device with a matching address is unbonded. The result is only logged,
            // so callers get no success signal.
            for (BluetoothDevice device : devices) {
                String address = device.getAddress();
                if (address.equals(ormatAddress)) {
                    Log.d(TAG, "removePairDevice: " + " 解绑设备 " + "  " + device.getAddress() + "   name  " + device.getName() + "\n");
                    boolean remove = HIDBondUtils.removeBond(BluetoothDevice.class, device);
                    Log.e(TAG, "removePairDevice: remove = " + remove);
                }
            }
        }
    }
}
