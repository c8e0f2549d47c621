/*
 * Drives the watch SDK singletons BTBluetoothManager, BTCommandManager and UpdateManager against a
 * WatchStandIn made fresh per test. It covers scanning and connecting, commands sent as frames,
 * records and responses parsed back, and a dial file sent in chunks. Every frame from the watch
 * reaches the listener's onCommand_d2a, which hands it first to UpdateManager and then to the
 * parser. Parsed results land in received under a type byte that receivedOf filters on. Tests that
 * give the watch records or settings do so before calling connect(), and their checks read the
 * watch's received frames by type.
 */
package com.ixrinex.library.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.ixrinex.library.bean.AlarmClockReturn;
import com.ixrinex.library.bean.BindResponse;
import com.ixrinex.library.bean.BluetoothLeDevice;
import com.ixrinex.library.bean.HeartRatesReturn;
import com.ixrinex.library.bean.ResponseState;
import com.ixrinex.library.bean.StepsReturn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import watch.WatchStandIn;

/** The watch SDK as the app drives it (J51–J54), against the watch stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WatchSdkTest {
    private Context context;
    private WatchStandIn watch;
    /**
     * Connection states, in the order onConnectState reported them.
     */
    private final List<Integer> states = new ArrayList<>();
    /**
     * Copy-on-write because scan results arrive from the SDK's worker thread while the test thread
     * polls the list.
     */
    private final List<BluetoothLeDevice> scanned = new CopyOnWriteArrayList<>();
    /** (type, data) pairs handed to IReceiveListener by ReceiveCommandParse. */
    private final List<Object[]> received = new ArrayList<>();

    /**
     * Only the state, scan and decoded-frame callbacks record anything; the other callbacks are
     * empty.
     */
    private final BTConnectListener listener = new BTConnectListener() {
        @Override public void onConnectState(int state) { states.add(state); }
        @Override public void onScanDevice(BluetoothLeDevice device) { scanned.add(device); }
        @Override public void onConnectDevice(BluetoothDevice device) { }
        @Override public void onBleDataBlockChanged(BluetoothGatt gatt, int blockNums, int total) { }
        @Override public void onCommand_d2a_raw(byte[] message) { }

        @Override public void onCommand_d2a(byte[] message) {
            // As the app does: every frame to the file transfer and to the parser.
            UpdateManager.getInstance().responseDisposal(message);
            // The parser reports each result as a type byte and an object, which are kept in
            // arrival order.
            BTCommandManager.getInstance().command_d2a_parse(context, message,
                    (type, data) -> received.add(new Object[] {type, data}));
        }
    };

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The MAC and name given here are the ones the tests check against.
        watch = new WatchStandIn("C0:11:22:33:44:55", "ZW1");
    }

    /**
     * The watch is installed before init and connect, and the listener is registered before
     * connect so that every state change of the connect is recorded.
     */
    private void connect() {
        watch.install();
        BTBluetoothManager manager = BTBluetoothManager.getInstance();
        manager.init(context);
        manager.registerListener(listener);
        manager.connect(watch.getMac());
        // Runs the main-looper work the connect queued, so the test continues connected.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Object> receivedOf(int type) {
        List<Object> result = new ArrayList<>();
        for (Object[] r : received) {
            // The type is compared as a byte, so a value above 127 matches its negative form:
            // receivedOf(0xFF) and receivedOf(-1) select the same entries.
            if ((Byte) r[0] == (byte) type) {
                result.add(r[1]);
            }
        }
        return result;
    }

    // J51
    @Test
    public void scanFindsTheWatchAndConnectReachesConnectedState() throws Exception {
        // advertise(-60) makes the watch visible to the scan started below.
        watch.install().advertise(-60);
        BTBluetoothManager manager = BTBluetoothManager.getInstance();
        manager.init(context);
        manager.registerListener(listener);

        manager.scanDevice(true);
        // Polls up to 100 times at 20 ms for a first result; if none arrives, scanned.get(0) below
        // throws.
        for (int i = 0; i < 100 && scanned.isEmpty(); i++) {
            Thread.sleep(20);   // the SDK starts its scan on a worker thread
        }
        // The scan is stopped before connecting to the address it found.
        manager.scanDevice(false);
        manager.connect(scanned.get(0).getDevice().getAddress());
        idle();

        // Exactly two states are expected, CONNECTING then CONNECTED, and no others.
        assertEquals(List.of(BTBluetoothManager.STATE_CONNECTING, BTBluetoothManager.STATE_CONNECTED), states);
        assertEquals(BTBluetoothManager.STATE_CONNECTED, BTBluetoothManager.getInstance().getConnectionState());
        // The name is the one given to WatchStandIn in setUp.
        assertEquals("ZW1", BTBluetoothManager.getInstance().getDevice().getName());
    }

    // J52
    @Test
    public void commandsArriveAtTheWatchAsFrames() {
        connect();
        AlarmClockReturn morning = new AlarmClockReturn();
        morning.setEnable(true);
        morning.setHour(7);
        morning.setMinute(30);
        morning.setRepeat(0x1F);
        AlarmClockReturn evening = new AlarmClockReturn();
        evening.setType(1);
        evening.setHour(22);
        evening.setMinute(5);
        evening.setRepeat(0x60);
        ArrayList<AlarmClockReturn> alarms = new ArrayList<>(List.of(morning, evening));

        // The alarms, the time and the raise-hand setting go out in one batch, and the single idle
        // below delivers all three.
        BTCommandManager.getInstance().command_a2d_setAlarmClock(alarms, false);
        BTCommandManager.getInstance().command_a2d_setTime();
        BTCommandManager.getInstance().command_a2d_setRaiseHand(true);
        idle();

        // frames(3) holds the frames of type 3; checksumOk is the watch's own check of the frame.
        WatchStandIn.Frame alarm = watch.frames(3).get(0);
        assertTrue(alarm.checksumOk);
        // The morning alarm's 7, 30 and 0x1F, then the evening alarm's 22, 5 and 0x60, appear in
        // this order within the expected payload.
        assertArrayEquals(new byte[] {2, 0, 1, 7, 30, 0x1F, 1, 0, 22, 5, 0x60}, alarm.payload);
        byte[] time = watch.frames(2).get(0).payload;
        Calendar now = Calendar.getInstance();
        // The year takes two bytes, low byte first. For 2024 these are 0xE8 then 0x07: 0xE8 & 0xFF
        // is 232, and 232 | 7 << 8 gives 2024. Without the mask, the signed byte would read as
        // -24.
        assertEquals(now.get(Calendar.YEAR), (time[0] & 0xFF) | (time[1] & 0xFF) << 8);
        // Calendar months start at 0, while the frame's months start at 1.
        assertEquals(now.get(Calendar.MONTH) + 1, time[2]);
        assertEquals(now.get(Calendar.DAY_OF_MONTH), time[3]);
        // command_a2d_setRaiseHand(true) arrives as the single byte 1 in a type 8 frame.
        assertArrayEquals(new byte[] {1}, watch.frames(8).get(0).payload);
        // The watch's ACK of the alarms comes back through the parser.
        ResponseState ack = (ResponseState) receivedOf(-1).get(0);
        // The ack is listed under type -1, which is 0xFF as a byte; its getType of 3 matches the
        // alarm frame's type.
        assertEquals(3, ack.getType());
    }

    // J53
    @Test
    public void heldRecordsArriveParsedAndABadChecksumIsRefused() {
        // The watch holds two day records of types 36 and 34. Their 24 and 17 come back as year
        // and day, and the arrays come back as the per-entry values asserted below.
        watch.dayRecords(36, 24, 5, 17, new int[] {480, 72}, new int[] {540, 95})
                .dayRecords(34, 24, 5, 17, new int[] {480, 0, 60, 1200, 900, 45},
                        new int[] {540, 1, 30, 800, 600, 30});
        connect();

        BTCommandManager.getInstance().command_a2d_requestData(191);
        idle();

        HeartRatesReturn hr = (HeartRatesReturn) receivedOf(36).get(0);
        assertEquals(24, hr.getYear());
        assertEquals(17, hr.getDay());
        assertEquals(2, hr.getHrList().size());
        // Entry 1 comes from the second array, {540, 95}: timestamp 540, value 95.
        assertEquals(540, hr.getHrList().get(1).getTimestamp());
        assertEquals(95, hr.getHrList().get(1).getValue());
        // 44-byte frame: reassembled from three notifications.
        StepsReturn steps = (StepsReturn) receivedOf(34).get(0);
        // 1200 is element 3 of the first step array; 600, 30 and 1 are elements 4, 5 and 1 of the
        // second.
        assertEquals(1200, steps.getStepList().get(0).getStep());
        assertEquals(600, steps.getStepList().get(1).getDistance());
        assertEquals(30, steps.getStepList().get(1).getCal());
        assertEquals(1, steps.getStepList().get(1).getMode());
        // The SDK acknowledged each record frame.
        assertEquals(2, watch.frames(0xFF).size());

        int before = received.size();
        // frame builds a complete type 36 frame, then bad[1]++ alters byte 1 afterwards, so the
        // frame no longer matches what was built with its checksum.
        byte[] bad = WatchStandIn.frame(0x02, 36, new byte[] {24, 5, 18, 1, (byte) 0xE0, 1, 80});
        bad[1]++;
        watch.sendRaw(bad);
        idle();
        // before was taken from received, so equal sizes mean the altered frame was not parsed.
        assertEquals(before, received.size());
        // The count stays at two, so the refused frame got no ACK.
        assertEquals(2, watch.frames(0xFF).size());
    }

    // J20/J53: the bind response sets the protocol version and the 7-byte alarm form for later frames.
    @Test
    public void bindResponseSwitchesAlarmsToTheRingForm() {
        // The versions and serial from bindInfo come back in BindResponse, and the fifth function
        // byte, 0x40, returns as function config 1. setting supplies the alarm read back below.
        watch.bindInfo("2.8", "V2.1.0", 300).functionBytes(0, 0, 0, 0, 0x40, 0, 0, 0)
                .setting(3, 1, 0, 1, 6, 45, 0x7F, 1, 2);
        connect();

        // The bind request goes first, so its response is parsed before the alarm reply that
        // follows it.
        BTCommandManager.getInstance().command_a2d_bindRequest(context, 1715900000L);
        BTCommandManager.getInstance().command_a2d_getAlarmClock();
        idle();

        BindResponse bind = (BindResponse) receivedOf(97).get(0);
        assertEquals(0, bind.getState());
        assertEquals("2.8", bind.getPactVersion());
        assertEquals("V2.1.0", bind.getFirmwaVersion());
        assertEquals(300, bind.getSerialNumber());
        assertEquals(0x40, bind.getFunctionConfig1());
        @SuppressWarnings("unchecked")
        List<AlarmClockReturn> alarms = (List<AlarmClockReturn>) receivedOf(3).get(0);
        assertEquals(6, alarms.get(0).getHour());
        assertEquals(45, alarms.get(0).getMinute());
        assertTrue(alarms.get(0).getRingEnable());
        assertEquals(2, alarms.get(0).getRingIndex());
    }

    // J54
    @Test
    public void dialImageGoesToTheWatchInChunks() throws Exception {
        File png = new File(context.getCacheDir(), "dial.png");
        Bitmap bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // sendDialFile builds the dial file from the PNG, with a 24 x 24 size that matches the
        // bitmap.
        byte[] dial = DialTool.sendDialFile(png.getPath(), 24, 24, 3);
        // The watch takes the file in 256-byte chunks.
        watch.fileChunk(256);
        connect();

        List<Float> progress = new ArrayList<>();
        List<String> events = new ArrayList<>();
        UpdateManager update = UpdateManager.getInstance();
        // events records the listener's calls in order, and progress collects each reported
        // percentage.
        update.init(new UpdateListener() {
            @Override public void onReturnNewVersionInfo(int type, String version, int length) { events.add("info " + type + " " + length); }
            @Override public void onResponseUpdateRequest(int state) { events.add("request " + state); }
            @Override public void onResponseUpdateProgress(float p) { progress.add(p); }
            @Override public void onUpdateCompleted() { events.add("completed"); }
            @Override public void onUpdateError() { events.add("error"); }
        });
        update.startUpdate(dial);
        idle();
        // Closes the update session once the transfer has run.
        update.close();

        // 8-byte image header + 24 x 24 pixels of 2 bytes, after the 27-byte file header.
        assertEquals(27 + 8 + 24 * 24 * 2, dial.length);
        // 1160 is 8 + 24 * 24 * 2, the dial length less its 27-byte file header.
        assertEquals(List.of("info 5 1160", "request 1", "completed"), events);
        assertArrayEquals(dial, watch.file());
        // Five chunk frames of type 0xC2: 1160 bytes in 256-byte steps makes four full chunks and
        // one of 136.
        assertEquals(5, watch.frames(0xC2).size());
        // Progress is the share of 1160 sent, to one decimal: 256 gives 22.1, 512 gives 44.1, 768
        // gives 66.2, 1024 gives 88.3, then 100.
        assertEquals(List.of(22.1f, 44.1f, 66.2f, 88.3f, 100.0f), progress);
    }
}
