/*
 * BleDataCommand sending CloseParams with value 11, expecting a CloseResult.
 */
package app.protocol.messages;

import ble.BleDataCommand;
import params.CloseParams;
import results.CloseResult;

public class CloseMessage extends BleDataCommand<CloseParams, CloseResult> {
    public CloseMessage(CloseParams data) {
        super(11, CloseMessage.class.getSimpleName(), data);
    }
}
