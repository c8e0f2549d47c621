/*
 * Payload-free BleCommand with value 212, yielding a ConfigResult.
 */
package app.protocol.messages;

import ble.BleCommand;
import results.ConfigResult;

public class ConfigMessage extends BleCommand<ConfigResult> {
    public ConfigMessage() {
        super(212, ConfigMessage.class.getSimpleName());
    }
}
