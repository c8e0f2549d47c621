/*
 * Posting maxEntries further events after one StartEvent pushes that event out of EventBus's cache
 * into its pending map, under the decimal form of the nextKey value read before it was posted.
 */
package app.events;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class EventBusTest {

    @Test
    public void eventsPushedOutOfTheCacheBecomePending() {
        // Read before posting: this value, as a string, is the key the oldest event is expected to
        // get.
        long first = EventBus.nextKey;
        StartEvent oldest = new StartEvent("start");
        assertTrue(EventBus.post(oldest));
        String oldestKey = String.valueOf(first);
        assertFalse(EventBus.getPendingEvents().containsKey(oldestKey));
        for (int i = 0; i < EventBus.maxEntries; i++) {
            assertTrue(EventBus.post(new StopEvent("stop" + i)));
        }
        assertSame(oldest, EventBus.getPendingEvents().get(oldestKey));
    }
}
