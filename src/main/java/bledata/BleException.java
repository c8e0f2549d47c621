package bledata;

/**
 * An error of a BLE operation, passed to the ble.core callbacks.
 */
public class BleException extends Exception {
}
