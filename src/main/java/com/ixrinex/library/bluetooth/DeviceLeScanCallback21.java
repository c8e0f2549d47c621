/*
 * Scanner callback for the newer Android scan API, reading the raw scan record bytes from each
 * ScanResult. Named devices that advertise FILTER_UUID go to every registered listener, flagged
 * for HID when HID_UUID also appears. The parser matches the legacy callback's, and additionally
 * takes a 16-bit UUID from manufacturer-specific data when that structure's length is exactly 9.
 */
package com.ixrinex.library.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.text.TextUtils;

import com.ixrinex.library.bean.BluetoothLeDevice;
import com.ixrinex.library.sdk.BTConnectListener;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Description: 5.0以上 蓝牙扫描监听
 */
@SuppressLint("NewApi")
public class DeviceLeScanCallback21 extends ScanCallback{

    private static final String TAG = "[ScanCallback]";
    private ArrayList<BTConnectListener> arrList;


    public DeviceLeScanCallback21(ArrayList<BTConnectListener> arrList){
        this.arrList = arrList;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        // A missing scan record becomes null, which parses to an empty list, so the device is
        // ignored.
        filterBleDevice(result.getDevice(), result.getRssi(),result.getScanRecord() == null ? null : result.getScanRecord().getBytes());
    }

    /**
     * Scan failures are swallowed; listeners hear nothing about them.
     */
    @Override
    public void onScanFailed(int errorCode) {
    }

    private void filterBleDevice(BluetoothDevice device, int rssi, byte[] scanRecord){

        // Unnamed devices are dropped before parsing, so filtering by UUID alone will not surface
        // them.
        if (device == null || TextUtils.isEmpty(device.getName())) {
            return;
        }

        List<UUID> listUUID = parseFromAdvertisementData(scanRecord);
        boolean isFilter = false;
        boolean isHid = false;

        // Both checks run over the full parsed list. A device with HID_UUID but no FILTER_UUID is
        // still rejected.
        for (UUID uuid: listUUID){
            if (uuid.equals(ConstantsUUID.FILTER_UUID)){
                isFilter = true;
                if (listUUID.contains(ConstantsUUID.HID_UUID)){
                    isHid = true;
                }
                break;
            }
        }
        if (!isFilter) {
            return;
        }
        if (arrList == null || arrList.isEmpty()) {
            return;
        }
        int size = arrList.size();
        // A fresh BluetoothLeDevice is built for each listener rather than shared.
        for (int i = 0; i < size; i++) {
            BluetoothLeDevice bluetoothLeDevice = new BluetoothLeDevice(device, rssi);
            bluetoothLeDevice.setSupportHID(isHid);
            arrList.get(i).onScanDevice(bluetoothLeDevice);
        }
    }
    public static List<UUID> parseFromAdvertisementData(byte[] mybyte) {
        List<UUID> uuids = new ArrayList<>();
        if (mybyte == null || mybyte.length == 0) {
            return uuids;
        }
        ByteBuffer buffer = ByteBuffer.wrap(mybyte).order(ByteOrder.LITTLE_ENDIAN);
        byte length = buffer.get();

        // Stops on a zero or negative length byte, or when fewer than length + 1 bytes remain. A
        // truncated final structure is therefore never parsed.
        while (buffer.remaining() > length && length > 0) {
            int end = buffer.position() + length;
            byte type = buffer.get();

            switch (type) {
                case 0x02:
                case 0x03:
                    // Each two data bytes give one 16-bit UUID, read little-endian and expanded
                    // into the standard base UUID.
                    while (end - buffer.position() >= 2) {
                        uuids.add(UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", buffer.getShort())));
                    }
                    break;
                case 0x06:
                case 0x07:
                    // 128-bit UUIDs are stored low half first, hence lsb is read before msb.
                    while (end - buffer.position() >= 16) {
                        long lsb = buffer.getLong();
                        long msb = buffer.getLong();

                        uuids.add(new UUID(msb, lsb));
                    }
                    break;
                // The type byte 0xFF, manufacturer-specific data, reads as -1 because Java bytes
                // are signed.
                case -1:
                    // 厂商自定义数据：长度为9时前两个字节作为16位UUID
                    if(length==9){
                        uuids.add(UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", buffer.getShort())));
                        ((Buffer) buffer).position(buffer.position() + 6);
                    }
                    else {
                        ((Buffer) buffer).position(buffer.position() + length - 1);
                    }
                    break;

                default:
                    ((Buffer) buffer).position(buffer.position() + length - 1);
                    break;
            }

            ((Buffer) buffer).position(end);
            length = buffer.get();
        }
        return uuids;
    }
}
