/*
 * BleDataCommand sending NoticeParams with value 232, expecting only a BleEmptyResult.
 */
package app.protocol.messages;

import ble.BleDataCommand;
import ble.BleEmptyResult;
import params.NoticeParams;

public class NoticeMessage extends BleDataCommand<NoticeParams, BleEmptyResult> {
    public NoticeMessage(NoticeParams data) {
        super(232, NoticeMessage.class.getSimpleName(), data);
    }
}
