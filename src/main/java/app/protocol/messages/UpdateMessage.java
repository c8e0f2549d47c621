/*
 * BleDataCommand sending UpdateParams with value 231, expecting an UpdateResult.
 */
package app.protocol.messages;

import ble.BleDataCommand;
import params.UpdateParams;
import results.UpdateResult;

public class UpdateMessage extends BleDataCommand<UpdateParams, UpdateResult> {
    public UpdateMessage(UpdateParams data) {
        super(231, UpdateMessage.class.getSimpleName(), data);
    }
}
