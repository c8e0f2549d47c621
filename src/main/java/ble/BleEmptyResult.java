package ble;

/**
 * The answer of a command that returns nothing.
 */
public class BleEmptyResult {
}
