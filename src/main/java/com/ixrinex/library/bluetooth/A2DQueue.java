/*
 * Serialises Bluetooth operations so that only one is in flight on the BLEBluetooth instance at a
 * time. Public methods wrap a buffer or notify setting in an A2DOperation and pass it to
 * addCommand. That sends it at once when idle, or else appends it to a FIFO queue. The isWriteing
 * flag records whether the last send was started, and nextCommand clears it and drains the queue
 * until a send starts again. The public entry points, nextCommand and the private helpers all
 * synchronize on this queue; enableTXNotification and clear do not.
 */
package com.ixrinex.library.bluetooth;

import android.util.Log;

import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Description: 发送命令队列
 */
public class A2DQueue {

    private static final String TAG = "[SendCommandQueue]";
    /**
     * Thread-safe FIFO; order of submission is the order of sending.
     */
    private final Queue<A2DOperation> writeQueue = new ConcurrentLinkedQueue<>();
    private BLEBluetooth bleBluetooth = null;
    /**
     * True only while the last doSendCommand call got true back from BLEBluetooth and no
     * nextCommand has run since.
     */
    private boolean isWriteing = false;

    public A2DQueue(BLEBluetooth bleBluetooth) {
        this.bleBluetooth = bleBluetooth;
        // Hands this queue to the BLEBluetooth instance, so the constructor needs a non-null
        // argument and the null checks below only guard later changes.
        bleBluetooth.setQueue(this);
    }

    /**
     * 队列添加指令
     *
     * @param a2DOperation 具体指令 包括发送数据的通道类型,通道UUID
     */
    private synchronized void addCommand(A2DOperation a2DOperation) {
        if (bleBluetooth == null) {
            Log.d(TAG, "addCommand: BleBluetooth is null");
            return;
        }
        // Sending directly only when the queue is empty and nothing is in flight keeps order: a
        // new command never overtakes ones already waiting.
        if (writeQueue.isEmpty() && !isWriteing) {
            doSendCommand(a2DOperation);
        } else {
            Log.d(TAG, "addCommand: 添加队列");
            this.writeQueue.offer(a2DOperation);
        }
    }


    /**
     * 直接调用BleBluetooth类中的方法来发送指令
     *
     * @param a2DOperation 具体指令 包括发送数据的通道类型,通道UUID
     */
    private synchronized void doSendCommand(A2DOperation a2DOperation) {
        if (bleBluetooth == null) {
            Log.d(TAG, "BleBluetooth is null");
            return;
        }
        // Each branch stores the BLEBluetooth call's return value in isWriteing. A false result
        // leaves the queue idle, so the next addCommand or nextCommand sends straight away instead
        // of waiting. An unknown type matches no case and leaves isWriteing unchanged.
        switch (a2DOperation.getOperationType()) {
            case A2DOperation.BLE_ACTION_ENABLE_NOTIFY:
                isWriteing =
                        bleBluetooth.enableTXNotification(a2DOperation.isEnableNotify(), a2DOperation.getServiceUUID(), a2DOperation.getNotifyUUID());
                break;
            case A2DOperation.BLE_ACTION_DATA:
                isWriteing = bleBluetooth.writeRXCharacteristic(a2DOperation.getBuffer());
                break;
            case A2DOperation.BLE_ACTION_DATA_CONTROL:
                isWriteing = bleBluetooth.writeRXCharacteristicRequest(a2DOperation.getBuffer());
                break;
            case A2DOperation.BLE_ACTION_DATA_OTA:
                isWriteing = bleBluetooth.writeRXCharacteristicOTA(a2DOperation.getBuffer());
                break;
            case A2DOperation.BLE_ACTION_DATA_PAY:
                isWriteing = bleBluetooth.writeRXCharacteristicRequestPay(a2DOperation.getBuffer());
                break;
        }
    }

    /**
     * Drops all pending operations and marks the queue idle; an operation already sent to
     * BLEBluetooth is not affected.
     */
    public void clear() {
        this.writeQueue.clear();
        isWriteing = false;
    }

    /**
     * 特征属性的使能
     *
     * @param mEnableNotification NOTIFY属性的值
     * @param mServiceUUID        Service UUID
     * @param mNotifyUUID         NOTIFY UUID
     */
    public void enableTXNotification(boolean mEnableNotification, UUID mServiceUUID, UUID mNotifyUUID) {
        // Notification changes go through the same queue as data writes, so they wait their turn
        // behind earlier writes.
        A2DOperation a2DOperation = new A2DOperation(mEnableNotification, mServiceUUID, mNotifyUUID);
        addCommand(a2DOperation);
    }

    /**
     * 执行下一条指令
     */
    public synchronized void nextCommand() {
        // Marks the in-flight operation as finished so the queue can move on.
        isWriteing = false;
        // Keeps polling while sends fail to start. For example, with A and B queued, if A returns
        // false, B is sent, and if B returns true the loop stops until the next nextCommand call.
        while (!isWriteing && !writeQueue.isEmpty()) {
            doSendCommand(writeQueue.poll());
        }
    }

    /**
     * 同步指令
     *
     * @param buffer 发送的数据
     */
    public synchronized void synchronizedCommand(byte[] buffer) {
        // Null or empty buffers are logged and dropped, never queued; the other three write
        // methods apply the same rule.
        if (buffer == null || buffer.length == 0) {
            Log.d(TAG, "byte[] is null");
            return;
        }
        A2DOperation a2DOperation = new A2DOperation(buffer);
        addCommand(a2DOperation);
    }

    /**
     * 同步指令(控制通道)
     *
     * @param buffer 发送的数据
     */
    public synchronized void synchronizedCommandRequest(byte[] buffer) {
        if (buffer == null || buffer.length == 0) {
            Log.d(TAG, "byte[] is null");
            return;
        }
        A2DOperation a2DOperation = new A2DOperation(buffer, A2DOperation.BLE_ACTION_DATA_CONTROL);
        addCommand(a2DOperation);
    }


    public synchronized void synchronizedCommandOTA(byte[] buffer) {
        if (buffer == null || buffer.length == 0) {
            Log.d(TAG, "byte[] is null");
            return;
        }
        A2DOperation a2DOperation = new A2DOperation(buffer, A2DOperation.BLE_ACTION_DATA_OTA);
        addCommand(a2DOperation);

    }

    public synchronized void synchronizedCommandOPay(byte[] buffer) {
        if (buffer == null || buffer.length == 0) {
            Log.d(TAG, "byte[] is null");
            return;
        }
        A2DOperation a2DOperation = new A2DOperation(buffer, A2DOperation.BLE_ACTION_DATA_PAY);
        addCommand(a2DOperation);

    }
}
