/*
 * Progress listener for a transfer: start, percent and speed updates, cancel, finish, error, and
 * completion with a file path.
 */
package ble.core;

import bledata.BleException;

public interface BleProgressCallback {
    void onStart();
    void onError(BleException exception);
    void onFinish();
    void onProgress(int percent, float speed);
    void onCancel();
    void onComplete(String filePath, boolean isSuccess);
}
