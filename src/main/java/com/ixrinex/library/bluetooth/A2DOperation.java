/*
 * Describes one queued Bluetooth action for A2DQueue. It is either a notification enable or
 * disable for a service and characteristic pair, or a byte buffer to write on a channel chosen by
 * operationType. Which fields are set depends on the constructor, and the others stay null or
 * false.
 */
package com.ixrinex.library.bluetooth;

import java.util.UUID;

/**
 * Description: 发送数据的方式
 * 1.对应方法{@link com.ixrinex.library.bluetooth.A2DQueue#enableTXNotification(boolean, UUID, UUID)}
 * 2.对应方法{@link com.ixrinex.library.bluetooth.A2DQueue#synchronizedCommand(byte[])}
 */
public class A2DOperation {

    private UUID serviceUUID;
    private UUID notifyUUID;
    private byte[] buffer;
    private boolean enableNotify;
    private int operationType;
    protected static final int BLE_ACTION_ENABLE_NOTIFY = 0x0;  //使能
    protected static final int BLE_ACTION_DATA = 0x01;
    protected static final int BLE_ACTION_DATA_CONTROL = 0x02;
    protected static final int BLE_ACTION_DATA_OTA = 0X03;  //OTA
    protected static final int BLE_ACTION_DATA_PAY = 0X04;  //支付

    /**
     * Sets the enable-notify type and leaves buffer null, so getBuffer must not be used for this
     * kind.
     */
    public A2DOperation(boolean enableNotify, UUID serviceUUID, UUID notifyUUID) {
        this.operationType = BLE_ACTION_ENABLE_NOTIFY;
        this.enableNotify = enableNotify;
        this.serviceUUID = serviceUUID;
        this.notifyUUID = notifyUUID;
    }

    /**
     * Defaults to the plain data channel, BLE_ACTION_DATA; the UUID fields stay null.
     */
    public A2DOperation(byte[] buffer) {
        this.operationType = BLE_ACTION_DATA;
        this.buffer = buffer;
    }

    /**
     * Any int is accepted, but A2DQueue's switch acts only on the five constants above and
     * silently skips other values.
     */
    public A2DOperation(byte[] buffer, int operationType) {
        this.operationType = operationType;
        this.buffer = buffer;
    }

    public int getOperationType() {
        return operationType;
    }

    public UUID getServiceUUID() {
        return serviceUUID;
    }

    public UUID getNotifyUUID() {
        return notifyUUID;
    }

    public boolean isEnableNotify() {
        return enableNotify;
    }

    public byte[] getBuffer() {
        return buffer;
    }
}
