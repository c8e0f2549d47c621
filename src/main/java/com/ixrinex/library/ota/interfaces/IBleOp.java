/*
 * Abstracts BLE output: reports the link MTU and writes a byte array to a given GATT service
 * characteristic, returning whether the write succeeded.
 */
package com.ixrinex.library.ota.interfaces;

import android.bluetooth.BluetoothGatt;

import java.util.UUID;

public interface IBleOp {

    int getBleMtu();

    /**
     * 发送BLE数据的接口
     * @return true-表示发送成功，false-表示发送失败
     * */
    boolean writeDataByBle(BluetoothGatt gatt, UUID serviceUUID, UUID characteristicUUID, byte[] data);
}
