/*
 * Callback for Bluetooth data, given as a one-byte type and an untyped payload.
 */
package com.ixrinex.library.sdk;

/**
 * 蓝牙接收数据,广播接受返回数据
 */
public interface IReceiveListener {
    void onReceiveData(byte type, Object data);
}
