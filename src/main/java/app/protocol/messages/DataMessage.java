/*
 * BleDataCommand sending DataParams with value 3, expecting a DataResult.
 */
package app.protocol.messages;

import ble.BleDataCommand;
import params.DataParams;
import results.DataResult;

public class DataMessage extends BleDataCommand<DataParams, DataResult> {
    public DataMessage(DataParams data) {
        super(3, DataMessage.class.getSimpleName(), data);
    }
}
