/*
 * Payload-free BleCommand with value 228, yielding an AuthResult.
 */
package app.protocol.messages;

import ble.BleCommand;
import results.AuthResult;

public class AuthMessage extends BleCommand<AuthResult> {
    public AuthMessage() {
        super(228, AuthMessage.class.getSimpleName());
    }
}
