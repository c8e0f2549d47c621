/*
 * BleDataCommand sending ChannelParams with value 229, expecting a ChannelResult.
 */
package app.protocol.messages;

import ble.BleDataCommand;
import params.ChannelParams;
import results.ChannelResult;

public class ChannelMessage extends BleDataCommand<ChannelParams, ChannelResult> {
    public ChannelMessage(ChannelParams data) {
        super(229, ChannelMessage.class.getSimpleName(), data);
    }
}
