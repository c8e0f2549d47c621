/*
 * Receives either a BleDataResult or a BleException from a Bluetooth operation.
 */
package ble.core;

import bledata.BleDataResult;
import bledata.BleException;

public interface BleResultListener {
    void onError(BleException exception);
    void onDataResult(BleDataResult result);
}
