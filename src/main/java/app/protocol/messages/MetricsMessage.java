package app.protocol.messages;

import ble.BleCommand;
import results.MetricsResult;

/**
 * Payload-free BleCommand with value 230, yielding a MetricsResult.
 */
public class MetricsMessage extends BleCommand<MetricsResult> {
    public MetricsMessage() {
        super(230, MetricsMessage.class.getSimpleName());
    }
}
