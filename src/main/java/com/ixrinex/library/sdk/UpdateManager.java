/*
 * Drives a firmware upgrade over Bluetooth as a request-and-acknowledge loop. init switches the
 * Bluetooth and command managers into upgrade mode and must come before startUpdate. startUpdate
 * splits off the 27-byte header, sends it as a 0xC0 request and reports the version info. Device
 * replies go through responseDisposal: 0xC1 accepts with a chunk size and offset, 0xC3
 * acknowledges a chunk with the next offset, and 0xC5 gives the final result. Each accepted reply
 * sends the next 0xC2 chunk from the offset the device names. close leaves upgrade mode and drops
 * the data and listener.
 */
package com.ixrinex.library.sdk;

import android.util.Log;

import com.ixrinex.library.utils.Arith;
import com.ixrinex.library.utils.TypeConversion;

public class UpdateManager {
    private static final String TAG = "UpdateManager";
    private static UpdateManager instance;

    private UpdateManager() {
    }

    /**
     * Sits in bits 3 to 6 of each flag byte. After 15 it reaches 16 and is reset to 0 on the next
     * call.
     */
    private int serialNumber = 0;   //序列号，0到15循环

    private byte[] updateData = null;       //升级数据
    private byte[] updateHead = null;   //升级包文件验证内容头
    private UpdateListener mUpdateListener;        //升级监听接口
    /**
     * Never advanced locally; it is always taken from the device's last reply.
     */
    private int offsetPosition = 0;      //数据偏移位置
    /**
     * Comes from the device's 0xC1 reply.
     */
    private int allowSendLength = 0;       //每包数据长度
    private int dataTotalLength = 0;    //总数据长度
    private boolean updating = false;       //是否在升级中

    private BTBluetoothManager mBluetoothManager = BTBluetoothManager.getInstance();
    private BTCommandManager mCommandManager = BTCommandManager.getInstance();

    /**
     * 获取校验和字节
     *
     * @param buffer
     * @return
     */
    private byte getCheck(byte[] buffer) {
        // Adds every byte with byte wraparound, i.e. modulo 256. Example: 0xF0 + 0x20 gives 0x10.
        byte tag = buffer[0];
        for (int i = 1; i < buffer.length; i++) {
            tag += buffer[i];
        }
        return tag;
    }

    /**
     * 获取起始标志字节
     *
     * @param isLongPackage
     * @return
     */
    private byte getFlagStatus(boolean isLongPackage) {
        // Resetting before the post-increment keeps the counter within 0 to 15. Example: a long
        // package with serial 2 gives (1<<2)|(2<<3)|1 = 0x15.
        if (serialNumber == 16) {
            serialNumber = 0;
        }
        return (byte) (((isLongPackage ? 1 : 0) << 2) | (serialNumber++ << 3) | 0x01);
    }

    public static UpdateManager getInstance() {
        if (instance == null) {
            synchronized (UpdateManager.class) {
                if (instance == null) {
                    instance = new UpdateManager();
                }
            }
        }
        return instance;
    }

    /**
     * 升级数据响应处理
     *
     * @param data
     */
    private void responseUpdateData(byte[] data) {
        // Expects 5 bytes: a status byte, then a 4-byte offset decoded by bytes2Int.
        boolean run = mUpdateListener != null & data.length == 5;    //0是升级继续、其他是升级出错
        if (!run) {
            return;
        }
        int state = data[0] & 0xFF;
        byte[] dstPositionArr = new byte[4];
        System.arraycopy(data, 1, dstPositionArr, 0, dstPositionArr.length);
        offsetPosition = TypeConversion.bytes2Int(dstPositionArr);
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (state == 0) {
            // The offset is divided by the payload length through Arith.div with scale 3, then
            // multiplied by 100. Example: offset 512 of 2048 gives 25.
            float progress = (float) (Arith.div(offsetPosition, dataTotalLength, 3) * 100.0);
            mUpdateListener.onResponseUpdateProgress(progress);
            sendNextPackageData(offsetPosition);
        } else {
            // Any nonzero status sends a 0xC4 stop before reporting the error.
            stopUpdate();                       //升级出错时，发送停止升级，并且更新监听
            mUpdateListener.onUpdateError();
        }

    }

    /**
     * 升级发起请求响应处理,<b>第一步，升级设置回调</b>
     *
     * @param data
     */
    private void responseUpdateRequest(byte[] data) {

        // Expects 9 bytes: the status, then the allowed chunk length and the starting offset, four
        // bytes each.
        boolean run = mUpdateListener != null & data.length == 9;    //0是升级不继续、1是升级继续
        if (!run) {
            return;
        }
        int state = data[0] & 0xFF;
        byte[] lengthInt = new byte[4];
        byte[] offsetInt = new byte[4];
        System.arraycopy(data, 1, lengthInt, 0, lengthInt.length);
        System.arraycopy(data, 5, offsetInt, 0, offsetInt.length);
        allowSendLength = TypeConversion.bytes2Int(lengthInt);
        offsetPosition = TypeConversion.bytes2Int(offsetInt);
        mUpdateListener.onResponseUpdateRequest(state);
        // State 1 starts sending at the device's offset, which need not be 0. Any other state
        // sends a stop, but onUpdateError is not called; the listener has only received the state.
        if (state == 1) {
            sendNextPackageData(offsetPosition);
        } else {
            stopUpdate();           //升级出错时，发送停止升级，并且更新监听
        }

    }

    /**
     * 最终升级结果,<b>第三步。升级成功</b>
     *
     * @param data
     */
    private void responseUpdateResult(byte[] data) {
        boolean run = data.length == 1 & mUpdateListener != null;
        if (!run) {
            return;
        }
        int state = data[0] & 0xFF;
        // Status 0 forces progress to 100, because acknowledgement progress is computed from the
        // offset before the chunk is sent.
        if (state == 0) {
            mUpdateListener.onResponseUpdateProgress(100.0F);
            mUpdateListener.onUpdateCompleted();
        } else {
            mUpdateListener.onUpdateError();
        }
    }

    /**
     * 发送数据
     *
     * @param cmd
     * @param data
     */
    private void sendCommandData(byte cmd, byte[] data) {
        if (mBluetoothManager == null) {
            Log.d(TAG, "mBluetoothManager is null ");
            return;
        }
        // Frame layout is 0x9E, checksum, flag, cmd, a 16-bit little-endian length, then the
        // payload. Frames over 20 bytes set the long-package bit. Example: a 1-byte payload gives
        // a 7-byte frame, which is not long.
        boolean isLongPackage = data.length + 6 > 20;

        byte[] section = new byte[data.length + 4];             //从校验开始到结束
        section[0] = getFlagStatus(isLongPackage);
        section[1] = cmd;
        section[2] = (byte) (data.length & 0xFF);
        section[3] = (byte) ((data.length >> 8) & 0xFF);
        System.arraycopy(data, 0, section, 4, data.length);

        byte[] sendValue = new byte[data.length + 6];
        sendValue[0] = (byte) 0x9e;     //数据包头
        // The checksum covers flag through payload but not the 0x9E head.
        sendValue[1] = getCheck(section);   //校验和字节
        System.arraycopy(section, 0, sendValue, 2, section.length);     //段添加至发送队列
        mBluetoothManager.sendCommand_a2d(sendValue); //发送命令
        Log.d(TAG, "sendCommandData: sendValue = " + TypeConversion.bin2HexStr(sendValue));
    }

    /**
     * @param startPosition
     */
    private void sendNextPackageData(int startPosition) {
        int sendLength;
        // The chunk is the allowed size clipped to the bytes left; the long sum avoids int
        // overflow. Example: 1000 bytes, offset 900 and allowed 256 send 100.
        if (startPosition < 0 || startPosition >= updateData.length || allowSendLength <= 0) {
            sendLength = 0;
        } else {
            long risk = (long) allowSendLength + startPosition;
            if (risk > updateData.length) {
                sendLength = updateData.length - startPosition;
            } else {
                sendLength = allowSendLength;
            }
        }
        // An offset at or past the end, or no allowed size, ends the session with a stop and an
        // error.
        if (sendLength <= 0) {
            stopUpdate();
            mUpdateListener.onUpdateError();
            return;
        }

        // Chunk payload is a 4-byte little-endian length, a 4-byte little-endian offset, then the
        // data.
        byte[] sectionList1 = new byte[sendLength + 8];

        sectionList1[0] = (byte) (sendLength & 0xFF);
        sectionList1[1] = (byte) ((sendLength >> 8) & 0xFF) ;
        sectionList1[2] = (byte) ((sendLength >> 16) & 0xFF);
        sectionList1[3] = (byte) ((sendLength >> 24) & 0xFF);
        sectionList1[4] = (byte) (startPosition & 0xFF);
        sectionList1[5] = (byte) ((startPosition >> 8) & 0xFF) ;
        sectionList1[6] = (byte) ((startPosition >> 16) & 0xFF);
        sectionList1[7] = (byte) ((startPosition >> 24) & 0xFF);
        System.arraycopy(updateData, startPosition, sectionList1, 8, sendLength);

        sendCommandData((byte) 0xc2, sectionList1);
    }


    public void close() {
        // Clearing updating makes later replies and stopUpdate calls do nothing.
        mBluetoothManager.setUpgradeState(false);
        mCommandManager.setFirmwareUpdateMode(false);
        updating = false;
        updateData = null;
        updateHead = null;
        mUpdateListener = null;
    }

    public void init(UpdateListener listener) {
        mBluetoothManager.setUpgradeState(true);
        mCommandManager.setFirmwareUpdateMode(true);
        this.mUpdateListener = listener;
        // Resets the frame counter and transfer position for a new run.
        serialNumber = 0;
        offsetPosition = 0;
        allowSendLength = 0;
        updating = true;
    }

    /**
     * 处理从监听线程发过来的数据,<b>第二步，升级过程中</b>
     *
     * @param value
     */
    public void responseDisposal(byte[] value) {
        boolean run = updating & value != null;
        if (!run) {
            return;
        }
        Log.d(TAG, "responseDisposal: data = " + TypeConversion.bin2HexStr(value));
        // Replies use the frame layout that sendCommandData builds: byte 3 is the command and the
        // payload starts at byte 6.
        if (value.length <= 6) {
            return;
        }
        byte tag = value[3];
        byte[] data = new byte[value.length - 6];
        System.arraycopy(value, 6, data, 0, data.length);
        if (tag == (byte) 0xc1) {
            responseUpdateRequest(data);
        } else if (tag == (byte) 0xc3) {
            responseUpdateData(data);
        } else if (tag == (byte) 0xc5) {
            responseUpdateResult(data);
        }

    }

    /**
     * 开始升级,传入的是升级文件数据（含27字节升级头）
     *
     * @param updateData 升级的数据
     */
    public void startUpdate(byte[] updateData) {
        // Does nothing unless init ran first, the data is longer than 27 bytes and a listener is
        // set.
        if (!updating) {        //不在升级中，不升级
            return;
        } else if (!(updateData.length > 27 & mUpdateListener != null)) {       //数据不大于27字节或者监听为空，不升级
            return;
        }

        // The header is sent as-is. Only the rest is chunked, and its length is the denominator
        // for progress.
        updateHead = new byte[27];
        this.updateData = new byte[updateData.length - updateHead.length];

        dataTotalLength = this.updateData.length;

        System.arraycopy(updateData, 0, updateHead, 0, updateHead.length);
        System.arraycopy(updateData, updateHead.length, this.updateData, 0, this.updateData.length);

        sendCommandData((byte) 0xc0, updateHead);   //标志为0xc0 是请求升级数据

        //retrieving the device type
        int type = updateHead[2];

        //retrieving the device version, trailing zero bytes are dropped
        byte[] batch = new byte[10];
        System.arraycopy(updateHead, 3, batch, 0, batch.length);
        int space = 0;
        // Counts zeros back from the last of the ten bytes. Example: ten bytes ending in seven
        // zeros leave a 3-byte version.
        for (int i = batch.length - 1; i >= 0; i--) {
            if (batch[i] == 0) {
                space++;
            } else {
                break;
            }
        }
        byte[] deviceVersionArr = new byte[batch.length - space];
        System.arraycopy(batch, 0, deviceVersionArr, 0, deviceVersionArr.length);

        String deviceVersion = TypeConversion.bytes2Chars(deviceVersionArr);

        byte[] fileLength = new byte[4];
        // Header bytes 13 to 16 hold the file length passed to the listener.
        System.arraycopy(this.updateHead, 13, fileLength, 0, fileLength.length);

        int dataLength = TypeConversion.bytes2Int(fileLength);
        mUpdateListener.onReturnNewVersionInfo(type, deviceVersion, dataLength);
    }

    /**
     * 中止更新
     */
    public void stopUpdate() {
        // Sends command 0xC4 with payload 0x03. updating stays true, so only close ends the
        // session locally.
        if (!updating) return;
        byte[] data = new byte[1];
        data[0] = (byte) 0x03;
        sendCommandData((byte) 0xc4, data);     //中止更新
    }
}
