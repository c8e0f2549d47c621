/*
 * Payload-free BleCommand with value 225, yielding a ReportResult.
 */
package app.protocol.messages;

import ble.BleCommand;
import results.ReportResult;

public class ReportMessage extends BleCommand<ReportResult> {
    public ReportMessage() {
        super(225, ReportMessage.class.getSimpleName());
    }
}
