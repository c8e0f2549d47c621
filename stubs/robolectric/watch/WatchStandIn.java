// Watch stand-in (a device is not rebuilt): a plain watch at the far end of Android's Bluetooth API under Robolectric, answering the watch SDK's frames with what the test gives it.
package watch;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.ixrinex.library.bluetooth.ConstantsUUID;
import com.ixrinex.library.sdk.BTBluetoothManager;
import com.ixrinex.library.sdk.BTCommandManager;
import com.ixrinex.library.sdk.SendCommandManager;
import com.ixrinex.library.sdk.UpdateManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * A watch reached through BluetoothAdapter / BluetoothDevice.connectGatt, as the SDK reaches one.
 * It offers GATT service C2E6FD00… (notify FD01, write FD02, write+notify FD03) and 00003802…
 * (4a02), takes the SDK's frames ({@code 9E, checksum, flag, cmd, len_lo, len_hi, payload}) off
 * its write characteristics, and answers on FD01 in the same format, in 20-byte notifications:
 * <ul>
 * <li>every frame whose flag asks for it: an ACK (cmd 0xFF, payload {cmd, 0}); a query (flag bit 7)
 * for something it does not hold gets {cmd, 1};</li>
 * <li>bind request (96) or a query of 97: the bind response (97) from the device info given here;</li>
 * <li>a query (flag bit 7): the setting it holds for that cmd; a set command replaces it;</li>
 * <li>data request (41): every record it holds except sport; sport data request (45): sport
 * records (46–49);</li>
 * <li>file transfer for UpdateManager: 0xC0 → 0xC1 {1, chunk, 0}, 0xC2 → 0xC3 {0, next offset}
 * or, when the file is whole, 0xC5 {0}; 0xC4 drops the transfer.</li>
 * </ul>
 * Records and settings are encoded from the given fields, little-endian, each with the width the
 * frame format gives that field (1 byte where the table below has none). Nothing is computed for
 * the app. All traffic runs on the main looper: run {@code shadowOf(getMainLooper()).idle()}.
 */
public class WatchStandIn {
    private static final byte MARK = (byte) 0x9E;
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int NOTIFY_SIZE = 20;

    /** One complete frame the watch received from the phone. */
    public static final class Frame {
        public final UUID channel;
        public final byte[] raw;
        public final int flag;
        public final byte cmd;
        public final byte[] payload;
        public final boolean checksumOk;

        Frame(UUID channel, byte[] raw) {
            this.channel = channel;
            this.raw = raw;
            this.flag = raw[2] & 0xFF;
            this.cmd = raw[3];
            this.payload = Arrays.copyOfRange(raw, 6, raw.length);
            this.checksumOk = checksum(raw) == raw[1];
        }

        @Override
        public String toString() {
            return "Frame{cmd=" + (cmd & 0xFF) + ", flag=" + flag + ", payload=" + Arrays.toString(payload) + '}';
        }
    }

    private final String mac;
    private final String name;
    private String pactVersion = "2.8";
    private String firmware = "V1.0.0";
    private String uiVersion = "1.0.0";
    private int serial;
    private int platform;
    private int bindState;
    private byte[] functionBytes = new byte[8];
    private int fileChunk = 512;

    private final Map<Byte, byte[]> settings = new LinkedHashMap<>();
    private final List<byte[]> records = new ArrayList<>();
    private final List<Frame> frames = new ArrayList<>();
    private final Map<UUID, ByteArrayOutputStream> pending = new HashMap<>();
    private final Set<UUID> notifying = new HashSet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private BluetoothGatt gatt;
    private BluetoothGattCallback sdk;
    private BluetoothGattCharacteristic notifyChar;
    private boolean connected;
    private int sendSerial;
    private byte[] fileHead;
    private byte[] fileData;
    private byte[] file;

    public WatchStandIn(String mac, String name) {
        this.mac = mac;
        this.name = name;
    }

    // ---- what the watch is and holds (input given by the test or run) ----

    /** Bind response fields: protocol version text ("2.8"), firmware text, serial number. */
    public WatchStandIn bindInfo(String pactVersion, String firmware, int serial) {
        this.pactVersion = pactVersion;
        this.firmware = firmware;
        this.serial = serial;
        return this;
    }

    /** Function (capability) bytes of the bind response: word 1 then word 2, 4 bytes each. */
    public WatchStandIn functionBytes(int... bytes) {
        this.functionBytes = new byte[8];
        for (int i = 0; i < bytes.length && i < 8; i++) {
            functionBytes[i] = (byte) bytes[i];
        }
        return this;
    }

    /** Bind state byte (0 accepts the bind), platform byte and UI version text. */
    public WatchStandIn bindExtra(int bindState, int platform, String uiVersion) {
        this.bindState = bindState;
        this.platform = platform;
        this.uiVersion = uiVersion;
        return this;
    }

    /** Chunk length the watch accepts per file-transfer packet. */
    public WatchStandIn fileChunk(int length) {
        this.fileChunk = length;
        return this;
    }

    /** A setting held for cmd (e.g. 3 alarms: count, then type, on, hour, minute, repeat per alarm). */
    public WatchStandIn setting(int cmd, int... fields) {
        settings.put((byte) cmd, encode(widths(cmd), fields));
        return this;
    }

    /**
     * Records of one day for cmd 34 steps {minute, mode, duration, steps, distance, calories},
     * 35 sleep {minute, mode}, 36 heart rate {minute, bpm}, 37 blood pressure {minute, low, high},
     * 38 SpO2 {minute, value}, 50 temperature {time, surface, value}, 54 blood sugar {minute,
     * value}, 55 uric acid {minute, value}, 56 blood fat {minute, chol, trig, hdl, ldl}. year is
     * two digits (24 = 2024).
     */
    public WatchStandIn dayRecords(int cmd, int year, int month, int day, int[]... entries) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(year);
        out.write(month);
        out.write(day);
        out.write(entries.length);
        for (int[] entry : entries) {
            out.writeBytes(encode(entryWidths(cmd), entry));
        }
        records.add(prefix((byte) cmd, out.toByteArray()));
        return this;
    }

    /**
     * A single record: 39 battery {status, level}; 46 sport {start, 0, mode, end, duration, steps,
     * distance, calories, time, avgSpeed, avgKmTime, avgPace, avgStride, maxHr, avgHr}.
     */
    public WatchStandIn record(int cmd, int... fields) {
        records.add(prefix((byte) cmd, encode(widths(cmd), fields)));
        return this;
    }

    // ---- reaching it ----

    /**
     * Puts the watch in range: Bluetooth on, the device named, connectGatt to its MAC answered by
     * this watch. Also forgets the SDK singletons (BTBluetoothManager, BTCommandManager,
     * UpdateManager, SendCommandManager) an earlier test left behind, as a new app process would:
     * call it before anything (e.g. AppBleManager) takes them.
     */
    public WatchStandIn install() {
        for (Class<?> c : new Class<?>[] {BTBluetoothManager.class, BTCommandManager.class,
                UpdateManager.class, SendCommandManager.class}) {
            try {
                Field f = c.getDeclaredField("instance");
                f.setAccessible(true);
                f.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        Context context = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = context.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        ShadowBluetoothDevice shadowDevice = shadowOf(device);
        shadowDevice.setName(name);
        shadowDevice.setGattConnectionInterceptor(this::accept);
        return this;
    }

    /**
     * Makes the watch seen by a BLE scan (BluetoothLeScanner), advertising its name and the 16-bit
     * service UUID FD00 the SDK's scan filter looks for. Call after install().
     */
    public WatchStandIn advertise(int rssi) {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream adv = new ByteArrayOutputStream();
        adv.writeBytes(new byte[] {2, 0x01, 0x06, 3, 0x03, 0x00, (byte) 0xFD});
        adv.write(nameBytes.length + 1);
        adv.write(0x09);
        adv.writeBytes(nameBytes);
        BluetoothAdapter adapter = RuntimeEnvironment.getApplication()
                .getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(adapter.getRemoteDevice(mac),
                ScanRecord.parseFromBytes(adv.toByteArray()), rssi, SystemClock.elapsedRealtimeNanos()));
        return this;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public boolean isConnected() {
        return connected;
    }

    /** The watch drops the link. */
    public void disconnect() {
        if (gatt == null || !connected) {
            return;
        }
        connected = false;
        BluetoothGatt g = gatt;
        handler.post(() -> sdk.onConnectionStateChange(g, 19, BluetoothProfile.STATE_DISCONNECTED));
    }

    /** A watch-initiated command, e.g. 0x81 camera {state}, 0x83 call {0 = hang up}, 0x80 find phone. */
    public void push(int cmd, int... fields) {
        send((byte) cmd, encode(widths(cmd), fields), true);
    }

    /** Bytes sent as they are, in 20-byte notifications (e.g. a frame with a wrong checksum). */
    public void sendRaw(byte[] bytes) {
        for (int i = 0; i < bytes.length; i += NOTIFY_SIZE) {
            notify(Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + NOTIFY_SIZE)));
        }
    }

    /** A frame in the watch format: mark, checksum of the rest, flag, cmd, length, payload. */
    public static byte[] frame(int flag, int cmd, byte[] payload) {
        byte[] f = new byte[payload.length + 6];
        f[0] = MARK;
        f[2] = (byte) flag;
        f[3] = (byte) cmd;
        f[4] = (byte) (payload.length & 0xFF);
        f[5] = (byte) (payload.length >> 8 & 0xFF);
        System.arraycopy(payload, 0, f, 6, payload.length);
        f[1] = checksum(f);
        return f;
    }

    // ---- what it received ----

    /** Every complete frame received from the phone, in order. */
    public List<Frame> frames() {
        return new ArrayList<>(frames);
    }

    /** The frames received with this cmd (e.g. 3, or 0xFF for the phone's ACKs). */
    public List<Frame> frames(int cmd) {
        List<Frame> result = new ArrayList<>();
        for (Frame f : frames) {
            if (f.cmd == (byte) cmd) {
                result.add(f);
            }
        }
        return result;
    }

    /** The last file received whole by file transfer (27-byte head + data), or null. */
    public byte[] file() {
        return file;
    }

    // ---- the link ----

    private void accept(BluetoothGatt newGatt) {
        gatt = newGatt;
        ShadowBluetoothGatt shadowGatt = shadowOf(newGatt);
        sdk = shadowGatt.getGattCallback();
        shadowGatt.setGattCallback(new Relay());
        pending.clear();
        notifying.clear();

        BluetoothGattService rx = new BluetoothGattService(ConstantsUUID.RX_SERVICE_UUID,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notifyChar = characteristic(rx, ConstantsUUID.NOTIFY_CHAR_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        characteristic(rx, ConstantsUUID.WRITE_CHAR_UUID, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE);
        characteristic(rx, ConstantsUUID.CONTROL_POINT_UUID, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        BluetoothGattService main = new BluetoothGattService(ConstantsUUID.MAIN_SERVICE_UUID,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        characteristic(main, ConstantsUUID.BASIC_WRITE_NOTIFY_UUID, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        shadowGatt.addDiscoverableService(rx);
        shadowGatt.addDiscoverableService(main);
        // The link comes up after connectGatt has returned, as on a phone.
        handler.post(newGatt::connect);
    }

    private static BluetoothGattCharacteristic characteristic(BluetoothGattService service, UUID uuid, int properties) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
            c.addDescriptor(new BluetoothGattDescriptor(CCCD,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        }
        service.addCharacteristic(c);
        return c;
    }

    /**
     * Sits between Robolectric's GATT (which calls back at once, inside the SDK's call) and the
     * SDK's callback, and hands each callback on later through the main looper, as a phone's
     * Bluetooth stack does.
     */
    private final class Relay extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            connected = newState == BluetoothProfile.STATE_CONNECTED;
            handler.post(() -> sdk.onConnectionStateChange(g, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> sdk.onServicesDiscovered(g, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            if (CCCD.equals(d.getUuid())) {
                UUID c = d.getCharacteristic().getUuid();
                if (Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                    notifying.add(c);
                } else {
                    notifying.remove(c);
                }
            }
            handler.post(() -> sdk.onDescriptorWrite(g, d, status));
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            handler.post(() -> sdk.onMtuChanged(g, mtu, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            UUID channel = c.getUuid();
            byte[] chunk = c.getValue().clone();
            handler.post(() -> sdk.onCharacteristicWrite(g, c, status));
            handler.post(() -> received(channel, chunk));
        }
    }

    private void notify(byte[] chunk) {
        handler.post(() -> {
            if (!connected || !notifying.contains(notifyChar.getUuid())) {
                return;
            }
            notifyChar.setValue(chunk);
            sdk.onCharacteristicChanged(gatt, notifyChar);
        });
    }

    private void send(byte cmd, byte[] payload, boolean askAck) {
        int flag = (sendSerial++ & 0x0F) << 3 | (payload.length + 6 > NOTIFY_SIZE ? 4 : 0) | (askAck ? 2 : 1);
        sendRaw(frame(flag, cmd, payload));
    }

    // ---- the watch ----

    /** Joins written chunks into frames by the length in their header. */
    private void received(UUID channel, byte[] chunk) {
        if (!ConstantsUUID.WRITE_CHAR_UUID.equals(channel) && !ConstantsUUID.CONTROL_POINT_UUID.equals(channel)) {
            return;
        }
        ByteArrayOutputStream buffer = pending.get(channel);
        if (buffer == null) {
            if (chunk.length < 6 || chunk[0] != MARK) {
                return;
            }
            buffer = new ByteArrayOutputStream();
            pending.put(channel, buffer);
        }
        buffer.writeBytes(chunk);
        byte[] data = buffer.toByteArray();
        int length = 6 + ((data[4] & 0xFF) | (data[5] & 0xFF) << 8);
        if (data.length >= length) {
            pending.remove(channel);
            handle(new Frame(channel, Arrays.copyOf(data, length)));
        }
    }

    private void handle(Frame f) {
        frames.add(f);
        if (!f.checksumOk) {
            return;
        }
        boolean query = (f.flag & 0x80) != 0;
        boolean ack = (f.flag & 0x02) != 0;
        switch (f.cmd & 0xFF) {
            case 0xFF:
                return;
            case 96:
                send((byte) 97, bindResponse(), true);
                return;
            case 0xC0:
                fileRequest(f.payload);
                return;
            case 0xC2:
                fileData(f.payload);
                return;
            case 0xC4:
                fileHead = null;
                fileData = null;
                return;
            case 41:
            case 45:
                if (ack) {
                    send((byte) 0xFF, new byte[] {f.cmd, 0}, false);
                }
                boolean sport = (f.cmd & 0xFF) == 45;
                for (byte[] r : records) {
                    int c = r[0] & 0xFF;
                    if ((c >= 46 && c <= 49) == sport) {
                        send(r[0], Arrays.copyOfRange(r, 1, r.length), true);
                    }
                }
                return;
            default:
                break;
        }
        if (query) {
            byte[] held = (f.cmd & 0xFF) == 97 ? bindResponse() : settings.get(f.cmd);
            if (held != null) {
                send(f.cmd, held, true);
            } else if (ack) {
                send((byte) 0xFF, new byte[] {f.cmd, 1}, false);
            }
            return;
        }
        settings.put(f.cmd, f.payload);
        if (ack) {
            send((byte) 0xFF, new byte[] {f.cmd, 0}, false);
        }
    }

    /** Layout read by the SDK's bind parser for this protocol version. */
    private byte[] bindResponse() {
        int pact = Integer.parseInt(pactVersion.replace(".", ""));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(bindState);
        out.writeBytes(text(pactVersion, 3));
        out.writeBytes(text(firmware, 10));
        out.write(platform);
        out.write(serial & 0xFF);
        if (pact >= 26) {
            out.write(serial >> 8 & 0xFF);
        }
        out.write(functionBytes, 0, pact >= 27 ? 8 : 4);
        out.writeBytes(text(uiVersion, 5));
        return out.toByteArray();
    }

    private void fileRequest(byte[] head) {
        if (head.length != 27) {
            send((byte) 0xC1, new byte[9], false);
            return;
        }
        fileHead = head;
        fileData = new byte[le(head, 13, 4)];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(1);
        out.writeBytes(encode(new int[] {4, 4}, new int[] {fileChunk, 0}));
        send((byte) 0xC1, out.toByteArray(), false);
    }

    private void fileData(byte[] payload) {
        int length = le(payload, 0, 4);
        int offset = le(payload, 4, 4);
        if (fileData == null || payload.length != 8 + length || offset + length > fileData.length) {
            send((byte) 0xC3, new byte[] {1, 0, 0, 0, 0}, false);
            return;
        }
        System.arraycopy(payload, 8, fileData, offset, length);
        int next = offset + length;
        if (next < fileData.length) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(0);
            out.writeBytes(encode(new int[] {4}, new int[] {next}));
            send((byte) 0xC3, out.toByteArray(), false);
            return;
        }
        file = new byte[27 + fileData.length];
        System.arraycopy(fileHead, 0, file, 0, 27);
        System.arraycopy(fileData, 0, file, 27, fileData.length);
        fileHead = null;
        fileData = null;
        send((byte) 0xC5, new byte[] {0}, false);
    }

    // ---- encoding ----

    private static int[] widths(int cmd) {
        switch (cmd & 0xFF) {
            case 0: return new int[] {1, 1, 1, 1, 2};
            case 1: return new int[] {4};
            case 4: return new int[] {1, 1, 1, 1, 1, 1, 2};
            case 7:
            case 18: return new int[] {1, 2};
            case 16:
            case 30: return new int[] {2, 2, 2};
            case 26: return new int[] {2, 2, 2, 2};
            case 46: return new int[] {4, 1, 1, 4, 4, 4, 4, 4, 4, 2, 2, 2, 2, 1, 1};
            case 64:
            case 66:
            case 67: return new int[] {4};
            case 82: return new int[] {2};
            default: return new int[0];
        }
    }

    private static int[] entryWidths(int cmd) {
        switch (cmd & 0xFF) {
            case 34: return new int[] {2, 1, 2, 4, 4, 4};
            case 37: return new int[] {2, 1, 1};
            case 50: return new int[] {4, 2, 2};
            case 54:
            case 55: return new int[] {2, 2};
            case 56: return new int[] {2, 2, 2, 2, 2};
            default: return new int[] {2, 1};
        }
    }

    private static byte[] encode(int[] widths, int[] fields) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < fields.length; i++) {
            int width = i < widths.length ? widths[i] : 1;
            for (int b = 0; b < width; b++) {
                out.write(fields[i] >> (8 * b) & 0xFF);
            }
        }
        return out.toByteArray();
    }

    private static byte[] prefix(byte cmd, byte[] payload) {
        byte[] r = new byte[payload.length + 1];
        r[0] = cmd;
        System.arraycopy(payload, 0, r, 1, payload.length);
        return r;
    }

    private static byte[] text(String s, int width) {
        return Arrays.copyOf(s.getBytes(StandardCharsets.US_ASCII), width);
    }

    private static int le(byte[] b, int at, int n) {
        int v = 0;
        for (int i = 0; i < n; i++) {
            v |= (b[at + i] & 0xFF) << (8 * i);
        }
        return v;
    }

    /** Sum of every byte after the checksum byte, kept to 8 bits. */
    private static byte checksum(byte[] frame) {
        byte sum = 0;
        for (int i = 2; i < frame.length; i++) {
            sum += frame[i];
        }
        return sum;
    }
}
