package app.events;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

// Cache listener that records the key and first event in the pending events map.
public final class PendingPutAction extends Lambda implements Function3 {
    public static final PendingPutAction INSTANCE = new PendingPutAction();

    public PendingPutAction() {
        // The value 3 is passed on to Lambda (the arity) unchanged.
        super(3);
    }

    /**
     * otherValue is ignored, and a repeated key overwrites the earlier event.
     */
    public final void put2(final String key, Event value, Event otherValue) {
        EventBus.getPendingEvents().put(key, value);
    }

    @Override // Function3
    public Object invoke(Object key, Object value, Object otherValue) {
        put2((String) key, (Event) value, (Event) otherValue);
        // Always returns Unit.INSTANCE after the put.
        return Unit.INSTANCE;
    }
}
