/*
 * Sends commands to the connected device one at a time. The next queued command goes out only
 * after receiveData_a2d sees a ResponseState whose type is 0xDF. commandSend_a2d sends at once
 * when idle, otherwise it queues; commandSend_a2d1 always writes directly. The single instance
 * shares isWriting and writeQueue between the sending caller and the response path.
 */
package com.ixrinex.library.sdk;

import android.bluetooth.BluetoothProfile;

import com.ixrinex.library.bean.ResponseState;
import com.ixrinex.library.utils.ALog;
import com.ixrinex.library.utils.TypeConversion;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 队列发送，只有收到df的应答才发送下一条
 */
public class SendCommandManager {

    private static final String TAG = "[SendCommandManager]";

    private static SendCommandManager instance;

    private BTBluetoothManager mBluetoothManager = null;

    // 是否正在写入
    private boolean isWriting = false;

    // 指令队列
    private final Queue<byte[]> writeQueue = new ConcurrentLinkedQueue<>();

    /**
     * 添加指令
     *
     * @param data
     */
    private synchronized void addCommand(byte[] data) {
        // Sends directly only when idle and nothing is waiting, which keeps FIFO order. Example:
        // with A in flight, B and C are queued and go out after two 0xDF acknowledgements in turn.
        if (writeQueue.isEmpty() && !isWriting) {
            ALog.d(TAG, "addCommand: 写入");
            doSendCommand(data);
        } else {
            ALog.d(TAG, "addCommand: 添加队列");
            writeQueue.offer(data);
        }
    }

    /**
     * @param data
     */
    private void doSendCommand(byte[] data) {
        // Set before the write, so later commands queue until nextCommand clears it.
        isWriting = true;
        mBluetoothManager.sendCommand_a2d(data);
    }


    public static SendCommandManager getInstance() {
        if (instance == null) {
            synchronized (SendCommandManager.class) {
                if (instance == null) {
                    instance = new SendCommandManager();
                }
            }
        }
        return instance;
    }

    private SendCommandManager() {
        mBluetoothManager = BTBluetoothManager.getInstance();
    }

    /**
     * 下一条命令
     */
    private void nextCommand() {
        // Cleared even when the queue is empty, so the next addCommand sends at once.
        isWriting = false;
        if (!writeQueue.isEmpty()) {
            ALog.d(TAG, "nextCommand: 队列下一个 ");
            byte[] arr = writeQueue.poll();
            doSendCommand(arr);
        }
    }

    /**
     * 向从机发送指令,主机发送给从机
     */
    public void commandSend_a2d(byte[] commandBuf) {
        // Commands offered while disconnected are dropped, not queued.
        if (BTBluetoothManager.getInstance().getConnectionState() != BluetoothProfile.STATE_CONNECTED) {
            ALog.d(TAG, "commandSend_a2d: 蓝牙未连接 ");
            return;
        }
        if (commandBuf == null || commandBuf.length < 1) return;
        addCommand(commandBuf);
    }

    public void commandSend_a2d1(byte[] commandBuf) {
        if (BTBluetoothManager.getInstance().getConnectionState() != BluetoothProfile.STATE_CONNECTED) {
            ALog.d(TAG, "commandSend_a2d: 蓝牙未连接 ");
            return;
        }
        if (commandBuf == null || commandBuf.length < 1) return;
        // Bypasses the queue and never touches isWriting.
        mBluetoothManager.sendCommand_a2d(commandBuf);
    }

    /**
     * 接收到的广播处理
     *
     * @param type 蓝牙指令,通知type
     * @param data 数据
     */
    public void receiveData_a2d(byte type, Object data) {
        ALog.d(TAG, "receiveData_a2d: 接收到指令 = " + TypeConversion.bin2HexStr(new byte[]{(byte) type}));
        // A notification whose own type is 0xDF is ignored. A different type carrying a
        // ResponseState whose inner type is 0xDF advances the queue.
        if (type != (byte) 0xDF) {
            if (data instanceof ResponseState) {
                ResponseState info = (ResponseState) data;
                if (info.getType() == (byte) 0xdf) {
                    ALog.d(TAG, "receiveData_a2d: 接收到DF响应 ");
                    nextCommand();
                }
            }
        }
    }
}
