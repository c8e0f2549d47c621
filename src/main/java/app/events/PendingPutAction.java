package app.events;

import bc.q_2;

import cc.t_2;

import nb.d0_2;

// Cache listener that records the key and first event in the pending events map.
public final class PendingPutAction extends t_2 implements q_2 {
    public static final PendingPutAction INSTANCE = new PendingPutAction();

    public PendingPutAction() {
        // The value 3 is passed on to t_2 unchanged.
        super(3);
    }

    /**
     * otherValue is ignored, and a repeated key overwrites the earlier event.
     */
    public final void put2(final String key, Event value, Event otherValue) {
        EventBus.getPendingEvents().put(key, value);
    }

    @Override // q_2
    public Object e(Object key, Object value, Object otherValue) {
        put2((String) key, (Event) value, (Event) otherValue);
        // Always returns d0_2.a after the put.
        return d0_2.a;
    }
}
