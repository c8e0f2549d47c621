/*
 * Generic callback that delivers either a typed result or a BleException.
 */
package ble.core;

import bledata.BleException;

public interface BleCallback<T> {
    void onSuccess(T result);
    void onError(BleException exception);
}
