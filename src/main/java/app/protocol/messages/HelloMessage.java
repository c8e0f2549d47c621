/*
 * BleDataResult carrying HelloParams with fixed value 1 and the given seq. The one-argument
 * constructor uses seq 1, and both constructors store data through setParams.
 */
package app.protocol.messages;

import ble.BleDataResult;
import ble.BleEmptyResult;
import params.HelloParams;

public class HelloMessage extends BleDataResult<HelloParams, BleEmptyResult> {
    public HelloMessage(HelloParams data) {
        this(1, data);
    }

    public HelloMessage(int seq, HelloParams data) {
        super(1, HelloMessage.class.getSimpleName(), seq);
        setParams(data);
    }
}
