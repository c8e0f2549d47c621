/*
 * Payload-free BleCommand with value 227, yielding a StatusResult.
 */
package app.protocol.messages;

import ble.BleCommand;
import results.StatusResult;

public class StatusMessage extends BleCommand<StatusResult> {
    public StatusMessage() {
        super(227, StatusMessage.class.getSimpleName());
    }
}
