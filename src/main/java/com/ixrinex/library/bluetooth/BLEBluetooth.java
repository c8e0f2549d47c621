/*
 * Manages one Bluetooth LE GATT connection: scanning, connecting with a 30-second timeout,
 * discovering services, enabling notifications one after another, and writing payloads in chunks
 * of mtuValue bytes. GATT callbacks post connection, discovery and incoming-data events to a
 * main-looper Handler. That handler runs the teardown, rebuilds the notify list, queues enable
 * commands and passes checked data to listeners. A write method sends only the first chunk and
 * keeps the whole array in sendValue; onCharacteristicWrite sends the rest and then advances the
 * A2DQueue. initialize() must succeed before connect or scanDevice do anything, and each state
 * change is broadcast to every BTConnectListener.
 */
package com.ixrinex.library.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.android.mltcode.paycertification.call.VerificationListener;
import com.android.mltcode.paycertificationapi.PayCertificationApi;
import com.ixrinex.library.sdk.BTConnectListener;
import com.ixrinex.library.utils.ALog;
import com.ixrinex.library.utils.CachedThreadProxy;
import com.ixrinex.library.utils.TypeConversion;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 蓝牙操作功能类
 */
public class BLEBluetooth {
    private static final String TAG = "[Bluetooth]";

    /**
     * Message codes posted from the GATT callbacks to the main-looper handler; the 1004 code below
     * goes through the same switch and triggers the same teardown as a disconnect.
     */
    private static final int ACTION_GATT_CONNECTED = 1000;
    private static final int ACTION_GATT_DISCONNECTED = 1001;
    private static final int ACTION_GATT_SERVICES_DISCOVERED = 1002;
    private static final int ACTION_DATA_AVAILABLE = 1003;

    // 不支持的设备
    private static final int DEVICE_DOES_NOT_SUPPORT_UART = 1004;
    /**
     * Descriptor fetched from each notify characteristic in enableTXNotification; writing
     * ENABLE_NOTIFICATION_VALUE or DISABLE_NOTIFICATION_VALUE to it switches the device's
     * notifications on or off.
     */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    DeviceLeScanCallback scanCallback = null;
    /**
     * Listeners for every connect, state, MTU and data event; the field refers to the list passed
     * to setConnectListenerArr, so later changes to that list are seen here. Null or empty means
     * events are dropped.
     */
    private ArrayList<BTConnectListener> btStateList = null;
    private DeviceLeScanCallback21 scanCallback21 = null;
    private BluetoothManager mBluetoothManager = null;
    BluetoothAdapter mBluetoothAdapter = null;
    private BluetoothGatt mBluetoothGatt = null;
    /**
     * Payload bytes per written chunk. Starts at 20 and is replaced by mtu - 6 in onMtuChanged,
     * e.g. a negotiated MTU of 120 gives 114-byte chunks; every write method splits on this value.
     */
    private int mtuValue = 20;
    /**
     * Changed only through updateConnectionState so listeners hear each change. connect refuses to
     * start while CONNECTING or CONNECTED; the teardown paths set DISCONNECTING, which lets
     * connect run again.
     */
    private int mConnectionState = BluetoothProfile.STATE_DISCONNECTED;
    private BluetoothDevice connectDevice = null;
    /**
     * Command queue supplied by setQueue; nextCommand is called when a whole payload or a notify
     * descriptor write has finished, so the queue advances in step with write completions.
     */
    private A2DQueue a2DQueue = null;
    /**
     * Runnable posted 30 s after connect; it is removed when services are discovered or the link
     * drops, so it only runs if neither happens in time.
     */
    private ConnectOvertime connectOvertime = null;
    /**
     * When true, continuation chunks to the write characteristic pause 5 ms only on every tenth
     * chunk instead of before every chunk; upgradeIndex counts those chunks.
     */
    private boolean upgradeState = false;
    private int upgradeIndex = 0;
    private BluetoothCleanReceiver bluetoothCleanReceiver = null;
    /**
     * Notify characteristics found by the last service discovery, each with an enabled flag;
     * onDescriptorWrite walks it in order to decide when all notifications are on.
     */
    private ArrayList<EnableNotifyUUID> notifyUUIDList = new ArrayList<>();
    private BluetoothLeScanner bluetoothLeScanner = null;
    /**
     * Runs on the main looper, so disconnect cleanup, service bookkeeping and onCommand_d2a
     * delivery happen on the main thread, not on the thread that delivered the GATT callback.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ACTION_GATT_DISCONNECTED:
                    deviceDisconnect();
                    break;
                case ACTION_GATT_SERVICES_DISCOVERED:
                    // The notify list must be rebuilt from the fresh service set before
                    // discoveredService queues one enable command per entry.
                    getSupportedGattServices(mBluetoothGatt);
                    discoveredService();
                    break;
                case ACTION_DATA_AVAILABLE:
                    // Only byte arrays are forwarded; a null characteristic value fails the
                    // instanceof test and is skipped.
                    if (msg.obj instanceof byte[]) {
                        byte[] value = (byte[]) msg.obj;
                        sendCallbackReturnData(value);
                    }
                    break;
                // Posted when a required service or characteristic is missing; the connection is
                // torn down just as for a real disconnect.
                case DEVICE_DOES_NOT_SUPPORT_UART:
                    deviceDisconnect();
                    ALog.w(TAG, "Device doesn't support UART. Disconnecting");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void sendHandleMessage(int eventType) {
        handler.sendEmptyMessage(eventType);
    }

    /**
     * Reads the characteristic value at callback time and carries that array in the message for
     * the main-looper handler.
     */
    private void sendHandleMessage(int eventType, BluetoothGattCharacteristic characteristic) {
        byte[] value = characteristic.getValue();
        Message message = new Message();
        message.what = eventType;
        Object obj = value;
        message.obj = obj;
        handler.sendMessage(message);
    }

    // Implements callback methods for GATT events that the app cares about. For example,connection change
    // and services discovered.
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            UUID uuid = characteristic.getUuid();
            final byte[] value = characteristic.getValue();

            ALog.d(TAG, "onCharacteristicChanged UUID -> " + uuid.toString() + "  数据：" + TypeConversion.bin2HexStr(value));
            sendHandleMessage(ACTION_DATA_AVAILABLE, characteristic);

            // Data from the payment characteristic is also handed to PayCertificationApi; its
            // outcome is only logged and does not affect the listener delivery already posted
            // above.
            if (uuid.toString().equals(ConstantsUUID.BASIC_WRITE_NOTIFY_UUID.toString())) {
                PayCertificationApi.distributionData(value, new VerificationListener() {
                    @Override
                    public void onSuccess() {
                        ALog.d(TAG, "支付授权成功！");
                    }

                    @Override
                    public void onError(int error) {
                        ALog.e(TAG, "支付授权错误，错误码：" + error);
                    }

                    @Override
                    public void onUnknown(int error) {
                        ALog.e(TAG, "支付授权错误，错误码：" + error);
                    }
                });
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Successful reads take the same path as notifications; failed reads are dropped
            // without a log.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                sendHandleMessage(ACTION_DATA_AVAILABLE, characteristic);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            ALog.d(TAG, "onCharacteristicWrite UUID -> " + characteristic.getUuid().toString());
            // Each branch continues a chunked payload on the characteristic it was written to.
            // Example with mtuValue 20 and a 50-byte payload: the first write sends bytes 0-19; on
            // success the 30-byte tail is written, sending its first 20; the next success leaves a
            // 10-byte tail that fits in one write; the success after that finds 10 - 20 <= 0 and
            // advances the queue.
            if (ConstantsUUID.WRITE_CHAR_UUID.equals(characteristic.getUuid())) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    remainValue = null;
                    if (sendValue.length - mtuValue > 0) {
                        // During upgrade the counter goes 1, 2, 3 and so on, and the 5 ms pause
                        // happens only at 10, 20, 30; the normal path pauses before every
                        // continuation chunk.
                        if (upgradeState) {
                            upgradeIndex++;
                            if (upgradeIndex % 10 == 0) {
                                try {
                                    Thread.sleep(5);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            try {
                                Thread.sleep(5);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                        // Tail after the chunk just acknowledged; writeRXCharacteristic then
                        // replaces sendValue with it, so the next callback measures from this
                        // shorter array.
                        remainValue = new byte[(sendValue.length - mtuValue)];
                        System.arraycopy(sendValue, mtuValue, remainValue, 0, (sendValue.length - mtuValue));
                        writeRXCharacteristic(remainValue);
                    } else if (a2DQueue != null) {
                        a2DQueue.nextCommand();
                    }
                } else {
                    // On a failed write the current sendValue is written again from its first
                    // byte; a null or empty payload just advances the queue.
                    if (sendValue != null && sendValue.length > 0) {
                        writeRXCharacteristic(sendValue);
                    } else if (a2DQueue != null) {
                        a2DQueue.nextCommand();
                    }
                }
            } else if (ConstantsUUID.CONTROL_POINT_UUID.equals(characteristic.getUuid())) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    remainValue = null;
                    if (sendValue.length - mtuValue > 0) {
                        try {
                            Thread.sleep(5);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        remainValue = new byte[(sendValue.length - mtuValue)];
                        System.arraycopy(sendValue, mtuValue, remainValue, 0, (sendValue.length - mtuValue));
                        writeRXCharacteristicRequest(remainValue);
                    } else if (a2DQueue != null) {
                        a2DQueue.nextCommand();
                    }
                } else {
                    if (sendValue != null && sendValue.length > 0) {
                        writeRXCharacteristicRequest(sendValue);
                    } else if (a2DQueue != null) {
                        a2DQueue.nextCommand();
                    }
                }
            } else if (ConstantsUUID.BASIC_WRITE_NOTIFY_UUID.equals(characteristic.getUuid())) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    remainValue = null;
                    if (sendValue.length - mtuValue > 0) {
                        try {
                            Thread.sleep(5);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        remainValue = new byte[(sendValue.length - mtuValue)];
                        System.arraycopy(sendValue, mtuValue, remainValue, 0, (sendValue.length - mtuValue));
                        writeRXCharacteristicRequestPay(remainValue);
                    } else if (a2DQueue != null) {
                        a2DQueue.nextCommand();
                    }
                } else {
                    if (sendValue != null && sendValue.length > 0) {
                        writeRXCharacteristicRequestPay(sendValue);
                    } else if (a2DQueue != null) {
                        a2DQueue.nextCommand();
                    }
                }
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                sendHandleMessage(ACTION_GATT_CONNECTED);
                ALog.i(TAG, "Connected to GATT server.");

                // Blocks the callback thread 100 ms before discovery starts. Discovery itself is
                // started inside the log call below, so that call must stay if the logging is
                // edited.
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Attempts to discover services after successful connection.
                ALog.i(TAG, "Attempting to start service discovery:" + mBluetoothGatt.discoverServices());
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                ALog.i(TAG, "Disconnected from GATT server.");
                // Cleanup runs later on the main looper through deviceDisconnect, which closes the
                // GATT handle and clears the queue.
                sendHandleMessage(ACTION_GATT_DISCONNECTED);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Walks notifyUUIDList from the start. It marks the entry matching this
                // descriptor's characteristic as enabled and advances the queue, stops at the
                // first entry still disabled, and only when the walk passes the last entry
                // requests MTU 120 and reports STATE_CONNECTED. Example with entries A and B:
                // after A's write the walk stops at B; after B's write it passes both and the link
                // counts as connected.
                int index = 0;
                while (true) {
                    if (index < notifyUUIDList.size()) {
                        EnableNotifyUUID enableNotifyUUID = notifyUUIDList.get(index);
                        if (enableNotifyUUID.getNotifyUUID().equals(descriptor.getCharacteristic().getUuid())) {
                            enableNotifyUUID.setEnable(true);
                            notifyUUIDList.set(index, enableNotifyUUID);
                            if (a2DQueue != null) {
                                a2DQueue.nextCommand();
                            }
                        }
                        if (!enableNotifyUUID.isEnable()) {
                            break;
                        }
                        index++;
                    } else {
                        gatt.requestMtu(120);
                        updateConnectionState(BluetoothProfile.STATE_CONNECTED);
                        break;
                    }
                }
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            ALog.e(TAG, "onMtuChanged: mtu = " + mtu);
            // Six bytes are held back from each chunk: MTU 120 gives mtuValue 114, MTU 23 gives
            // 17.
            mtuValue = mtu - 6;
            sendCallbackGattMtuChanged(gatt, mtu, status);
            super.onMtuChanged(gatt, mtu, status);
        }

        @Override
        // New services discovered
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Service handling moves to the main looper; a failed discovery is only logged,
                // leaving the pending connect timeout in place.
                sendHandleMessage(ACTION_GATT_SERVICES_DISCOVERED);
            } else {
                ALog.w(TAG, "onServicesDiscovered received: " + status);
            }
        }
    };

    private Context mContext;
    /**
     * Payload currently being sent by any of the write methods. It is a single field, so one
     * chunked payload is tracked at a time, and each continuation replaces it with its tail.
     */
    private byte[] sendValue;
    private ReceiveCommandCheck receiveCommandCheck = null;
    /**
     * Tail of sendValue built in onCharacteristicWrite; reset to null on each successful write
     * before the next tail is computed.
     */
    private byte[] remainValue;

    public BLEBluetooth(Context context) {
        ALog.d(TAG, "Bluetooth version is " + "___");

        mContext = context;
    }

    /**
     * Teardown shared by link loss and the unsupported-device case: cancel the pending timeout,
     * release the GATT handle, drop queued commands and report DISCONNECTING to listeners.
     */
    private void deviceDisconnect() {
        if (connectOvertime != null) {
            handler.removeCallbacks(connectOvertime);
            connectOvertime = null;
        }

        close();

        if (a2DQueue != null) {
            a2DQueue.clear();
        }
        updateConnectionState(BluetoothProfile.STATE_DISCONNECTING);
    }

    /**
     * Runs after a successful discovery. It cancels the connect timeout and replaces whatever was
     * queued with one notification-enable command per notify entry, in list order. Then it tells
     * listeners which device is connected; STATE_CONNECTED is reported later, from
     * onDescriptorWrite.
     */
    private void discoveredService() {
        if (connectOvertime != null) {
            handler.removeCallbacks(connectOvertime);
            connectOvertime = null;
        }

        if (a2DQueue != null) {
            a2DQueue.clear();
            for (EnableNotifyUUID enableNotifyUUID : notifyUUIDList) {
                a2DQueue.enableTXNotification(true, enableNotifyUUID.getServiceUUID(),
                        enableNotifyUUID.getNotifyUUID());
            }
        }

        sendCallbackConnectDeivce(connectDevice);
    }

    /**
     * Prefers a device already connected over GATT whose address matches, ignoring case; otherwise
     * the adapter builds one from the address.
     */
    private BluetoothDevice getDevicePrepareConnect(String address) {
        if (mBluetoothManager != null) {
            List<BluetoothDevice> conDevice = mBluetoothManager.getConnectedDevices(BluetoothProfile.GATT);
            for (BluetoothDevice blue : conDevice) {
                if (blue.getAddress().equalsIgnoreCase(address)) {
                    return blue;
                }
            }
        }

        return mBluetoothAdapter.getRemoteDevice(address);
    }

    /**
     * 定义搜索设置
     */
    @SuppressLint("NewApi")
    private ScanSettings getScanSettings(BluetoothAdapter bluetoothAdapter) {
        // Low-latency, all-matches, sticky settings. A report delay of 0 is set only when the
        // adapter supports offloaded batching; otherwise the builder default is kept.
        ScanSettings.Builder builder = new ScanSettings.Builder();
        // 设置高功耗模式
        builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        // 设置回调类型为所有匹配结果
        builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
        // 设置蓝牙LE扫描滤波器硬件匹配的匹配模式
        builder.setMatchMode(ScanSettings.MATCH_MODE_STICKY);
        // 设置报告延迟为0以立即通知结果
        if (bluetoothAdapter.isOffloadedScanBatchingSupported()) {
            builder.setReportDelay(0);
        }

        return builder.build();
    }

    // Collects the notify characteristics of the supported GATT services.
    private void getSupportedGattServices(BluetoothGatt bluetoothGatt) {
        // Rebuilt from scratch on each discovery so entries from an earlier connection do not
        // linger; every entry starts disabled until its descriptor write succeeds.
        notifyUUIDList.clear();
        List<BluetoothGattService> gattServices = bluetoothGatt.getServices();

        // Loops through available GATT Services.
        for (BluetoothGattService gattService : gattServices) {
            UUID serviceUuid = gattService.getUuid();
            // The RX service contributes its notify and control-point characteristics and the main
            // service its payment characteristic. Any other service is ignored, and list order
            // follows the order of getServices and getCharacteristics.
            if (serviceUuid.equals(ConstantsUUID.RX_SERVICE_UUID)) {
                // 获取Service中全部的characteristic
                List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();

                // Loops through available Characteristics.
                for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                    UUID uuid = gattCharacteristic.getUuid();

                    if (uuid.equals(ConstantsUUID.NOTIFY_CHAR_UUID)
                            || uuid.equals(ConstantsUUID.CONTROL_POINT_UUID)) {
                        notifyUUIDList.add(new EnableNotifyUUID(serviceUuid, uuid, false));
                    }
                }
            } else if (serviceUuid.equals(ConstantsUUID.MAIN_SERVICE_UUID)) {
                // 获取Service中全部的characteristic
                List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
                // Loops through available Characteristics.
                for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                    UUID uuid = gattCharacteristic.getUuid();
                    if (uuid.equals(ConstantsUUID.BASIC_WRITE_NOTIFY_UUID)) {
                        notifyUUIDList.add(new EnableNotifyUUID(serviceUuid, uuid, false));
                    }
                }
            }
        }
    }

    // 实现了连接的蓝牙设备回调方法
    private void sendCallbackConnectDeivce(BluetoothDevice device) {
        // The listener fan-out helpers below share one shape: skip when no list is set or it is
        // empty, otherwise call each listener in list order, taking the size once before the loop.
        if (btStateList != null && !btStateList.isEmpty()) {
            int size = btStateList.size();
            for (int ii = 0; ii < size; ii++) {
                btStateList.get(ii).onConnectDevice(device);
            }
        }
    }

    // 实现了连接的蓝牙设备状态改变回调方法
    private void sendCallbackDeivceConnectState(int connectState) {
        if (btStateList != null && !btStateList.isEmpty()) {
            int size = btStateList.size();
            for (int ii = 0; ii < size; ii++) {
                btStateList.get(ii).onConnectState(connectState);
            }
        }
    }

    // 实现了连接的蓝牙设备的MTU改变回调方法
    private void sendCallbackGattMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        if (btStateList != null && !btStateList.isEmpty()) {
            int size = btStateList.size();
            for (int ii = 0; ii < size; ii++) {
                btStateList.get(ii).onBleDataBlockChanged(gatt, mtu, status);
            }
        }
    }

    // 实现了连接的蓝牙设备返回的数据回调方法
    private void sendCallbackReturnData(byte[] value) {
        // The checker is created once and reused for every packet; when commandCheck returns null,
        // nothing reaches the listeners for that packet.
        if (receiveCommandCheck == null) {
            receiveCommandCheck = new ReceiveCommandCheck();
        }

        // 对接收到的蓝牙数据进行校验分包
        value = receiveCommandCheck.commandCheck(value);
        if (value != null) {
            if (btStateList != null && !btStateList.isEmpty()) {
                int size = btStateList.size();
                for (int ii = 0; ii < size; ii++) {
                    btStateList.get(ii).onCommand_d2a(value);
                }
            }
        }
    }

    //  未处理过的蓝牙数据回调方法
    private void sendCallbackReturnRawData(final byte[] value) {
        // Forwards bytes to onCommand_d2a_raw without passing them through ReceiveCommandCheck.
        if (btStateList != null && !btStateList.isEmpty()) {
            int size = btStateList.size();
            for (int ii = 0; ii < size; ii++) {
                btStateList.get(ii).onCommand_d2a_raw(value);
            }
        }
    }

    private void showMessage(String message) {
        ALog.e(TAG, "Error:" + message);
    }

    private void updateConnectionState(int newState) {
        // Repeating the current state is ignored, so listeners only see transitions.
        if (mConnectionState != newState) {
            mConnectionState = newState;
            sendCallbackDeivceConnectState(newState);
        }
    }

    /**
     * After using a given BLE device, the app must call this method to ensure resources are
     * released properly.
     */
    public void close() {
        // The handle is cleared in finally, so even if close throws, later calls treat the link as
        // gone and connect can open a new one.
        if (mBluetoothGatt != null) {
            ALog.w(TAG, "mBluetoothGatt closed");
            try {
                mBluetoothGatt.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mBluetoothGatt = null;
            }
        }
    }

    /**
     * Connects to the GATT server hosted on the Bluetooth LE device.
     *
     * @param address The device address of the destination device.
     * @return Return true if the connection is initiated successfully. The connection result is reported
     * asynchronously through the {@code BluetoothGattCallback#onConnectionStateChange(android.bluetooth.BluetoothGatt,
     * int, int)} callback.
     */
    public synchronized boolean connect(String address) {
        // Checks run in order: adapter set and enabled, not already CONNECTING or CONNECTED,
        // address non-empty and well formed. Any failure returns false without changing state.
        if (mBluetoothAdapter == null) {
            ALog.d(TAG, "connect: BluetoothAdapter not initialized.");
            return false;
        }

        if (!mBluetoothAdapter.isEnabled()) {
            ALog.d(TAG, "connect: BluetoothAdapter is not enable.");
            return false;
        }

        if (mConnectionState == BluetoothProfile.STATE_CONNECTING
                || mConnectionState == BluetoothProfile.STATE_CONNECTED) {
            ALog.d(TAG, "connect: Bluetooth device not disconnect.mConnectionState = "
                    + mConnectionState);
            return false;
        }

        if (TextUtils.isEmpty(address)) {
            ALog.d(TAG, "connect: Unspecified address.");
            return false;
        }

        if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            ALog.d(TAG, "connect: invalid BT address");
            return false;
        }

        // Releases any previous GATT handle before a new one is opened.
        close();

        final BluetoothDevice device = getDevicePrepareConnect(address);

        if (device == null) {
            ALog.w(TAG, "connect: Device not found.  Unable to connect.");
            return false;
        }

        // We want to directly connect to the device, so we are setting the autoConnect
        // parameter to false.
        mBluetoothGatt = device.connectGatt(mContext, false, mGattCallback,
                BluetoothDevice.TRANSPORT_LE);
        ALog.d(TAG, "Trying to create a new connection. mBluetoothGatt = " +
                mBluetoothGatt.getDevice().getAddress());
        connectDevice = device;
        // The state moves to CONNECTING now; it becomes CONNECTED only after every notify
        // descriptor write completes.
        updateConnectionState(BluetoothProfile.STATE_CONNECTING);

        if (connectOvertime == null) {
            connectOvertime = new ConnectOvertime(this);
        }
        // Thirty-second limit: if neither discovery nor disconnection cancels it first,
        // ConnectOvertime runs on the main looper.
        handler.postDelayed(connectOvertime, 30000);
        return true;
    }

    /**
     * Disconnects an existing connection or cancel a pending connection. The disconnection result
     * is reported asynchronously through the
     * {@code BluetoothGattCallback#onConnectionStateChange(android.bluetooth.BluetoothGatt, int, int)}
     * callback.
     */
    public void disconnect() {
        // Only asks the stack to drop the link; cleanup happens when onConnectionStateChange later
        // reports DISCONNECTED.
        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
            ALog.w(TAG, "BluetoothAdapter not initialized");
            return;
        }

        mBluetoothGatt.disconnect();
        connectDevice = null;
    }

    /**
     * 启用或禁用收到蓝牙设备的通知回调方法
     *
     * @param enable true, 启用蓝牙设备的通知回调
     */
    public boolean enableTXNotification(boolean enable, UUID serviceUUID, UUID notifyUUID) {
        if (mBluetoothGatt == null) {
            ALog.d(TAG, "Bluetooth device not connected. mBluetoothGatt = null");
            return false;
        }

        // A missing service or characteristic posts DEVICE_DOES_NOT_SUPPORT_UART, which tears the
        // connection down on the main looper.
        BluetoothGattService RxService = mBluetoothGatt.getService(serviceUUID);
        if (RxService == null) {
            showMessage(
                    ">>>enableRXNotification  Rx service not found!<<<<<<<<<");
            sendHandleMessage(DEVICE_DOES_NOT_SUPPORT_UART);
            return false;
        }

        BluetoothGattCharacteristic TxChar = RxService.getCharacteristic(notifyUUID);
        if (TxChar == null) {
            showMessage(
                    ">>>>enableRXNotification  Tx characteristic not found!<<<<<<<<");
            sendHandleMessage(DEVICE_DOES_NOT_SUPPORT_UART);
            return false;
        }

        // Returns false without writing when the characteristic lacks the notify property or the
        // descriptor. Otherwise the local subscription is set and the start result of the
        // descriptor write is returned; its completion arrives in onDescriptorWrite.
        if ((TxChar.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
            mBluetoothGatt.setCharacteristicNotification(TxChar, enable);
            BluetoothGattDescriptor descriptor = TxChar.getDescriptor(CCCD);
            if (descriptor != null) {
                if (enable) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                } else {
                    descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                }
                return mBluetoothGatt.writeDescriptor(descriptor);
            }
        }

        return false;
    }

    public BluetoothDevice getBluetoothDevice() {
        // A missing GATT handle is only logged; the device is returned only in STATE_CONNECTED,
        // otherwise null.
        if (mBluetoothGatt == null) {
            ALog.d(TAG, "mBluetoothGatt is null");
        }
        if (mConnectionState == BluetoothProfile.STATE_CONNECTED) {
            return connectDevice;
        } else {
            ALog.d(TAG, "Bluetooth not connected");
            return null;
        }
    }

    public BluetoothGatt getBluetoothGatt() {
        return mBluetoothGatt;
    }

    /**
     * 获取当前连接蓝牙设备状态
     *
     * @return 设备当前状态
     */
    public int getConnectionState() {
        return mConnectionState;
    }

    /**
     * 初始化蓝牙适配器</p>
     * 必须首先要调用此方法，以确定设备是否支持BLE功能
     *
     * @return 返回true设备支持BLE功能，其他情况都返回false
     */
    public boolean initialize() {
        // The manager is fetched once and kept, the adapter is read again on every call, and the
        // adapter-state receiver is registered only the first time.
        if (mBluetoothManager == null) {
            mBluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
            if (mBluetoothManager == null) {
                showMessage("Unable to initialize BluetoothManager.");
                return false;
            }
        }

        mBluetoothAdapter = mBluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            showMessage("Unable to obtain a BluetoothAdapter.");
            return false;
        }

        if (bluetoothCleanReceiver == null) {
            ALog.d(TAG, "registerReceiver");
            bluetoothCleanReceiver = new BluetoothCleanReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
            mContext.registerReceiver(bluetoothCleanReceiver, filter);
        }

        return true;
    }

    /**
     * Forced teardown: queued commands are dropped and a disconnect is requested. The handle is
     * then closed without waiting for the callback, and DISCONNECTING is reported.
     */
    public void overtimeDisconnect() {
        if (mBluetoothAdapter == null) {
            ALog.d(TAG, "overtimeDisconnect: BluetoothAdapter is null");
            return;
        }

        if (a2DQueue != null) {
            a2DQueue.clear();
        }

        disconnect();

        close();

        updateConnectionState(BluetoothProfile.STATE_DISCONNECTING);
    }

    /**
     * 重置蓝牙设备
     */
    public void resetBluetoothConfigure() {
        // Drops the adapter and manager, so initialize must be called again before connect or
        // scanDevice will do anything; then runs the disconnect teardown.
        if (a2DQueue != null) {
            a2DQueue.clear();
        }
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter = null;
        }
        if (mBluetoothManager != null) {
            mBluetoothManager = null;
        }

        deviceDisconnect();
    }

    /**
     * @param scan true:开始扫描
     *             false:停止扫描
     */
    public void scanDevice(boolean scan) {
        if (mBluetoothAdapter == null) {
            ALog.d(TAG, "scanDevice: BluetoothAdapter is null");
            return;
        }

        if (!mBluetoothAdapter.isEnabled()) {
            ALog.d(TAG, "scanDevice: BluetoothAdapter is not enable");
            return;
        }

        // The callback is created once with the listener list present at that moment and then
        // reused; stopScan must receive this same instance to end the scan it started.
        if (scanCallback21 == null) {
            scanCallback21 = new DeviceLeScanCallback21(btStateList);
        }

        if (bluetoothLeScanner == null) {
            bluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
        }

        if (scan) {
            // Starting runs on a CachedThreadProxy worker with no filters, so every advertising
            // device is reported; stopping runs on the caller's thread.
            CachedThreadProxy.getInstance().executeTask(new Runnable() {
                @Override
                public void run() {
                    // 定义ScanSettings对象，设置搜索设置
                    ScanSettings scanSettings = getScanSettings(mBluetoothAdapter);
                    // 开始搜索，设置ScanSettings与ScanCallback
                    bluetoothLeScanner.startScan(null, scanSettings, scanCallback21);
                }
            });
        } else {
            bluetoothLeScanner.stopScan(scanCallback21);
        }
    }

    public void setConnectListenerArr(ArrayList<BTConnectListener> list) {
        btStateList = list;
    }

    public void setQueue(A2DQueue queue) {
        a2DQueue = queue;
    }

    // 设置升级状态
    public void setUpgradeState(boolean upgradeState) {
        // Only accepted while connected; turning it on restarts the tenth-chunk counter at zero.
        if (mBluetoothGatt == null) {
            ALog.d(TAG, "setUpgradeState Bluetooth device not connected. mBluetoothGatt = null");
            return;
        }

        if (mConnectionState != BluetoothProfile.STATE_CONNECTED) {
            ALog.d(TAG, "setUpgradeState Bluetooth device not connected. mConnectionState = "
                    + mConnectionState);
            return;
        }
        this.upgradeState = upgradeState;
        if (this.upgradeState) {
            this.upgradeIndex = 0;
        }
    }

    /**
     * 写入信息数据至RX TX UUID
     *
     * @param bytes 写入设备的信息
     */
    public boolean writeRXCharacteristic(byte[] bytes) {
        // Requires a GATT handle and STATE_CONNECTED, which is reached only after all notify
        // descriptors are enabled.
        if (mBluetoothGatt == null) {
            ALog.d(TAG, "Bluetooth device not connected. mBluetoothGatt = null");
            return false;
        }

        if (mConnectionState != BluetoothProfile.STATE_CONNECTED) {
            ALog.d(TAG, "Bluetooth device not connected. mConnectionState = "
                    + mConnectionState);
            return false;
        }

        BluetoothGattService RxService = mBluetoothGatt.getService(ConstantsUUID.RX_SERVICE_UUID);
        if (RxService == null) {
            showMessage("writeRXCharacteristic Rx service not found!");
            sendHandleMessage(DEVICE_DOES_NOT_SUPPORT_UART);
            return false;
        }

        BluetoothGattCharacteristic RxChar = RxService.getCharacteristic(ConstantsUUID.WRITE_CHAR_UUID);
        if (RxChar == null) {
            showMessage("writeRXCharacteristic Rx characteristic not found!");
            sendHandleMessage(DEVICE_DOES_NOT_SUPPORT_UART);
            return false;
        }

        byte[] valueByte = new byte[bytes.length];
        // Kept for onCharacteristicWrite, which sends the rest. Only the first chunk is written
        // here, so the return value covers that one write, not the whole payload; e.g. 50 bytes
        // with mtuValue 20 sends bytes 0-19 now.
        sendValue = bytes;
        if (bytes.length <= mtuValue) {
            RxChar.setValue(bytes);
            boolean status = mBluetoothGatt.writeCharacteristic(RxChar);

            ALog.d(TAG, "write TXchar - status=" + status);
            return status;
        } else {
            // 只写入第一个MTU大小的分包，其余部分在写入回调中继续发送
            byte[] packet = new byte[mtuValue];
            System.arraycopy(bytes, 0, packet, 0, mtuValue);
            RxChar.setValue(packet);

            return mBluetoothGatt.writeCharacteristic(RxChar);
        }
    }

    /**
     * 写入信息数据至RX TX UUID
     *
     * @param bytes 写入设备的信息
     */
    public boolean writeRXCharacteristicOTA(byte[] bytes) {
        if (mBluetoothGatt == null) {
            ALog.d(TAG, "Bluetooth device not connected. mBluetoothGatt = null");
            return false;
        }

        if (mConnectionState != BluetoothProfile.STATE_CONNECTED) {
            ALog.d(TAG, "Bluetooth device not connected. mConnectionState = "
                    + mConnectionState);
            return false;
        }

        BluetoothGattService RxService = mBluetoothGatt.getService(ConstantsUUID.RX_SERVICE_UUID);
        if (RxService == null) {
            showMessage("writeRXCharacteristic Rx service not found!");
            sendHandleMessage(DEVICE_DOES_NOT_SUPPORT_UART);
            return false;
        }

        // Writes to the same control-point characteristic as writeRXCharacteristicRequest, so its
        // continuation chunks go through that method.
        BluetoothGattCharacteristic RxChar = RxService.getCharacteristic(ConstantsUUID.CONTROL_POINT_UUID);
        if (RxChar == null) {
            showMessage("writeRXCharacteristic Rx characteristic not found!");
            sendHandleMessage(DEVICE_DOES_NOT_SUPPORT_UART);
            return false;
        }

        byte[] valueByte = new byte[bytes.length];
        sendValue = bytes;
        if (bytes.length <= mtuValue) {
            RxChar.setValue(bytes);
            boolean status = mBluetoothGatt.writeCharacteristic(RxChar);

            ALog.d(TAG, "write TXchar - status=" + status);
            return status;
        } else {
            byte[] packet = new byte[mtuValue];
            System.arraycopy(bytes, 0, packet, 0, mtuValue);
            RxChar.setValue(packet);

            return mBluetoothGatt.writeCharacteristic(RxChar);
        }
    }

    /**
     * 写入信息数据至RX TX UUID
     *
     * @param bytes 写入设备的信息
     */
    public boolean writeRXCharacteristicRequest(byte[] bytes) {
        if (mBluetoothGatt == null) {
            ALog.d(TAG, "Bluetooth device not connected. mBluetoothGatt = null");
            return false;
        }

        if (mConnectionState != BluetoothProfile.STATE_CONNECTED) {
            ALog.d(TAG, "Bluetooth device not connected. mConnectionState = "
                    + mConnectionState);
            return false;
        }

        BluetoothGattService RxService = mBluetoothGatt.getService(ConstantsUUID.RX_SERVICE_UUID);
        if (RxService == null) {
            showMessage("writeRXCharacteristic Rx service not found!");
            sendHandleMessage(DEVICE_DOES_NOT_SUPPORT_UART);
            return false;
        }

        // Same chunking as writeRXCharacteristic but on the control point; onCharacteristicWrite
        // continues it without upgrade counting.
        BluetoothGattCharacteristic RxChar = RxService.getCharacteristic(ConstantsUUID.CONTROL_POINT_UUID);
        if (RxChar == null) {
            showMessage("writeRXCharacteristic Rx characteristic not found!");
            sendHandleMessage(DEVICE_DOES_NOT_SUPPORT_UART);
            return false;
        }

        byte[] valueByte = new byte[bytes.length];
        sendValue = bytes;
        if (bytes.length <= mtuValue) {
            RxChar.setValue(bytes);
            boolean status = mBluetoothGatt.writeCharacteristic(RxChar);

            ALog.d(TAG, "write TXchar - status=" + status);
            return status;
        } else {
            byte[] packet = new byte[mtuValue];
            System.arraycopy(bytes, 0, packet, 0, mtuValue);
            RxChar.setValue(packet);

            return mBluetoothGatt.writeCharacteristic(RxChar);
        }
    }

    /**
     * 写入支付信息数据至RX TX UUID
     *
     * @param bytes 写入设备的信息
     */
    public boolean writeRXCharacteristicRequestPay(byte[] bytes) {
        // Unlike the other write methods, a null handle returns false without logging.
        if (mBluetoothGatt == null) {
            return false;
        }

        if (mConnectionState != BluetoothProfile.STATE_CONNECTED) {
            ALog.d(TAG, "Bluetooth device not connected. mConnectionState = "
                    + mConnectionState);
            return false;
        }

        // Targets the payment characteristic of the main service; notifications from that
        // characteristic are also routed to PayCertificationApi in onCharacteristicChanged.
        BluetoothGattService RxService = mBluetoothGatt.getService(ConstantsUUID.MAIN_SERVICE_UUID);
        if (RxService == null) {
            showMessage("writeRXCharacteristic Rx service not found!");
            sendHandleMessage(DEVICE_DOES_NOT_SUPPORT_UART);
            return false;
        }

        BluetoothGattCharacteristic RxChar = RxService.getCharacteristic(ConstantsUUID.BASIC_WRITE_NOTIFY_UUID);
        if (RxChar == null) {
            showMessage("writeRXCharacteristic Rx characteristic not found!");
            sendHandleMessage(DEVICE_DOES_NOT_SUPPORT_UART);
            return false;
        }

        byte[] valueByte = new byte[bytes.length];
        sendValue = bytes;
        boolean status;
        if (bytes.length <= mtuValue) {
            RxChar.setValue(bytes);
            status = mBluetoothGatt.writeCharacteristic(RxChar);

            ALog.d(TAG, "write TXchar - status=" + status);
        } else {
            byte[] packet = new byte[mtuValue];
            System.arraycopy(bytes, 0, packet, 0, mtuValue);
            RxChar.setValue(packet);

            status = mBluetoothGatt.writeCharacteristic(RxChar);
        }

        // Logs the status of whichever first chunk was written, in both branches.
        ALog.d(TAG, "支付 writeRXCharacteristicRequestPay -> status= " + status);
        return status;
    }
}
