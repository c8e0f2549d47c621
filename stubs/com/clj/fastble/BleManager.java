// Stand-in for FastBle (com.clj.fastble), which no registry serves: BLE scanning through Android's BluetoothLeScanner, filtered by the rule's service UUIDs and stopped after its timeout.
package com.clj.fastble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BleManager {
    private static final BleManager INSTANCE = new BleManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private BleScanRuleConfig rule = new BleScanRuleConfig.Builder().build();
    private Scan current;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void initScanRule(BleScanRuleConfig config) {
        rule = config;
    }

    /** Scans by the rule; a scan still running is finished first. */
    @SuppressLint("MissingPermission")
    public void scan(BleScanCallback callback) {
        // A running scan is ended here, reporting onScanFinished to its callback, before the new
        // one starts; FastBle instead reports onScanStarted(false) to the new callback and keeps
        // the earlier scan.
        cancelScan();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null) {
            callback.onScanStarted(false);
            return;
        }
        List<ScanFilter> filters = new ArrayList<>();
        UUID[] uuids = rule.getServiceUuids();
        if (uuids != null) {
            for (UUID uuid : uuids) {
                filters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(uuid)).build());
            }
        }
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        Scan scan = new Scan(scanner, callback);
        try {
            scanner.startScan(filters, settings, scan);
        } catch (SecurityException e) {
            callback.onScanStarted(false);
            return;
        }
        current = scan;
        callback.onScanStarted(true);
        if (rule.getScanTimeOut() > 0) main.postDelayed(scan.timeout, rule.getScanTimeOut());
    }

    /** Stops the running scan, whose callback then gets onScanFinished. */
    public void cancelScan() {
        Scan scan = current;
        if (scan != null) scan.stop();
    }

    private final class Scan extends ScanCallback {
        private final BluetoothLeScanner scanner;
        private final BleScanCallback callback;
        private final List<BleDevice> found = new ArrayList<>();
        private boolean stopped;
        final Runnable timeout = this::stop;

        Scan(BluetoothLeScanner scanner, BleScanCallback callback) {
            this.scanner = scanner;
            this.callback = callback;
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BleDevice device = new BleDevice(result);
            main.post(() -> {
                if (stopped) return;
                for (BleDevice d : found) {
                    if (d.getMac() != null && d.getMac().equals(device.getMac())) return;
                }
                found.add(device);
                callback.onScanning(device);
            });
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult r : results) onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, r);
        }

        @SuppressLint("MissingPermission")
        void stop() {
            if (stopped) return;
            stopped = true;
            main.removeCallbacks(timeout);
            if (current == this) current = null;
            try {
                scanner.stopScan(this);
            } catch (SecurityException | IllegalStateException e) {
                // Bluetooth turned off or permission withdrawn: the scan is over anyway
            }
            callback.onScanFinished(new ArrayList<>(found));
        }
    }
}
