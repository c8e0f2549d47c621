/*
 * Payload-free BleCommand with value 6, yielding a BleEmptyResult.
 */
package app.protocol.messages;

import ble.BleCommand;
import ble.BleEmptyResult;

public class PingMessage extends BleCommand<BleEmptyResult> {
    public PingMessage() {
        super(6, PingMessage.class.getSimpleName());
    }
}
