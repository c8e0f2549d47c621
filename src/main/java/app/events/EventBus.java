/*
 * Stores each posted event in a size-limited cache under increasing numeric string keys. The
 * static block installs PendingPutAction as the cache's entry listener, and that listener writes
 * its key and event into pendingEvents, a WeakHashMap keyed by the same strings. post wraps store
 * in SafeRunner and returns its boolean outcome.
 */
package app.events;

import cache.LimitedCache;
import kotlin.jvm.internal.Intrinsics;

import java.util.WeakHashMap;

import util.SafeRunner;

public final class EventBus {

    /**
     * Starts at 0, so the first stored event gets key "0", the next "1".
     */
    public static long nextKey;
    public static final LimitedCache<String, Event> cache;
    /**
     * Read once by the static initializer, so changing it later does not resize the cache.
     */
    public static int maxEntries = 30;

    public static final WeakHashMap<String, Event> pendingEvents;

    public static final WeakHashMap<String, Event> getPendingEvents() {
        return pendingEvents;
    }

    public static final boolean post(final Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        return SafeRunner.run(() -> store(event));
    }

    public static final void store(Event event) {
        Intrinsics.checkNotNullParameter(event, "$event");
        // Post-increment uses the current value as the key, then advances the counter.
        cache.put(String.valueOf(nextKey++), event);
    }


    static {
        cache = new LimitedCache<>(maxEntries);
        cache.setEntryListener(PendingPutAction.INSTANCE);

        pendingEvents = new WeakHashMap<>();
    }


}
