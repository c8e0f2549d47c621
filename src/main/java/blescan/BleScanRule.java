package blescan;

/**
 * The scan rule a device was found under, passed to BleGattCallback.onDeviceScanned.
 */
public class BleScanRule {
}
