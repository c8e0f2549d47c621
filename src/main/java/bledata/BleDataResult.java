package bledata;

/**
 * Data read from a device, passed to the ble.core callbacks.
 */
public class BleDataResult {
}
