/*
 * BleDataCommand sending RequestParams with value 226, expecting a RequestResult.
 */
package app.protocol.messages;

import ble.BleDataCommand;
import params.RequestParams;
import results.RequestResult;

public class RequestMessage extends BleDataCommand<RequestParams, RequestResult> {
    public RequestMessage(RequestParams data) {
        super(226, RequestMessage.class.getSimpleName(), data);
    }
}
