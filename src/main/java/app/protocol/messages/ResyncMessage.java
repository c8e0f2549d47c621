/*
 * Payload-free BleCommand with value 2, yielding a ResyncResult.
 */
package app.protocol.messages;

import ble.BleCommand;
import results.ResyncResult;

public class ResyncMessage extends BleCommand<ResyncResult> {
    public ResyncMessage() {
        super(2, ResyncMessage.class.getSimpleName());
    }
}
