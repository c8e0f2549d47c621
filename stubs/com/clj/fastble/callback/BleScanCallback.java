// Stand-in for FastBle (com.clj.fastble), which no registry serves: the callbacks of a scan, run on the main thread.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;
import java.util.List;

public abstract class BleScanCallback {

    /** The scan started (false: it could not, e.g. Bluetooth is off). */
    public abstract void onScanStarted(boolean success);

    /** A device matching the rule was found (once per address). */
    public abstract void onScanning(BleDevice bleDevice);

    /** The scan ended (timeout or cancelScan), with every device found. */
    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
