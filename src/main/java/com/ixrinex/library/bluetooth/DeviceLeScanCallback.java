/*
 * Legacy LeScanCallback that filters scan results by the service UUIDs in the raw advertisement
 * bytes. It hands each named device that lists FILTER_UUID to every registered listener, flagging
 * whether HID_UUID was advertised too. parseFromAdvertisementData walks the length-type-data
 * structures and collects the 16-bit and 128-bit service UUID lists.
 */
package com.ixrinex.library.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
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
 * Description: low版本蓝牙扫描回调
 */
public class DeviceLeScanCallback implements BluetoothAdapter.LeScanCallback{

    private static final String TAG = "[ScanCallback]";
    /**
     * The listener list is shared by reference, so listeners added to or removed from it later are
     * seen on the next scan result.
     */
    private ArrayList<BTConnectListener> arrList;

    public DeviceLeScanCallback(ArrayList<BTConnectListener> arrList) {
        this.arrList = arrList;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        filterBleDevice(device, rssi, scanRecord);
    }

    private void filterBleDevice(BluetoothDevice device, int rssi, byte[] scanRecord){

        // Devices with a null or empty name are dropped before any parsing.
        if (device == null || TextUtils.isEmpty(device.getName())) {
            return;
        }

        List<UUID> listUUID = parseFromAdvertisementData(scanRecord);
        boolean isFilter = false;
        boolean isHid = false;

        // FILTER_UUID must be present. HID is checked against the whole list, so it is found
        // whether it comes before or after the filter UUID.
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
        for (int i = 0; i < size; i++) {
            // Each listener gets its own BluetoothLeDevice object, so one listener's changes do
            // not reach another.
            BluetoothLeDevice bluetoothLeDevice = new BluetoothLeDevice(device, rssi);
            bluetoothLeDevice.setSupportHID(isHid);
            arrList.get(i).onScanDevice(bluetoothLeDevice);
        }
    }
    /**
     * Null or empty input returns an empty list, which the caller treats as a device to ignore.
     */
    public static List<UUID> parseFromAdvertisementData(byte[] mybyte) {
        List<UUID> uuids = new ArrayList<>();
        if (mybyte == null || mybyte.length == 0) {
            return uuids;
        }
        ByteBuffer buffer = ByteBuffer.wrap(mybyte).order(ByteOrder.LITTLE_ENDIAN);
        //每个广播段的第1个字节为长度(Length)
        byte length = buffer.get();
        //检查有效长度buffer.remaining()，长度为0时结束
        while (buffer.remaining() > length && length > 0) {
            int end = buffer.position() + length;
            byte type = buffer.get();
            //类型决定UUID的位数
            switch (type) {
                // Standard advertising types for incomplete or complete lists of 16-bit service
                // UUIDs. Each little-endian short is widened into the base UUID; for example,
                // bytes 00 FD read as 0xFD00 and format as 0000fd00-0000-1000-8000-00805f9b34fb,
                // since %x renders a negative Short as unsigned.
                case 0x02:
                case 0x03:
                    while (end - buffer.position() >= 2) {
                        uuids.add(UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", buffer.getShort())));
                    }
                    break;
                // Types for 128-bit UUID lists. The bytes are little-endian, so the first long
                // read is the low half and the second the high half.
                case 0x06:
                case 0x07:
                    while (end - buffer.position() >= 16) {
                        long lsb = buffer.getLong();
                        long msb = buffer.getLong();

                        uuids.add(new UUID(msb, lsb));
                    }
                    break;

                default:
                    break;
            }
            ((Buffer) buffer).position(end);
            length = buffer.get();
        }
        return uuids;
    }
}
