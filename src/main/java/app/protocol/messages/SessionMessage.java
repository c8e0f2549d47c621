/*
 * BleDataResult carrying SessionParams with fixed value 255 and a caller-supplied seq.
 */
package app.protocol.messages;

import ble.BleDataResult;
import params.SessionParams;
import results.SessionResult;

public class SessionMessage extends BleDataResult<SessionParams, SessionResult> {
    public SessionMessage(int seq, SessionParams data) {
        super(255, SessionMessage.class.getSimpleName(), seq);
        // Params are attached only after the super constructor has run.
        setParams(data);
    }
}
