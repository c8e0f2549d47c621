/*
 * BleDataCommand sending QueryParams with value 209, expecting a QueryResult.
 */
package app.protocol.messages;

import ble.BleDataCommand;
import params.QueryParams;
import results.QueryResult;

public class QueryMessage extends BleDataCommand<QueryParams, QueryResult> {
    public QueryMessage(QueryParams data) {
        super(209, QueryMessage.class.getSimpleName(), data);
    }
}
