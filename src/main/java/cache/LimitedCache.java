package cache;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function3;

/**
 * A map holding at most maxEntries entries. An entry that leaves it, the eldest one pushed out by a
 * put or one replaced under its key, goes to the entry listener as (key, value that left, value
 * that replaced it or null).
 */
public class LimitedCache<K, V> {
    private final int maxEntries;
    /**
     * Insertion order makes the iterator's first entry the eldest. Re-putting an existing key
     * keeps that key's original position.
     */
    private final LinkedHashMap<K, V> map = new LinkedHashMap<>();
    private Function3<? super K, ? super V, ? super V, ?> entryListener;

    public LimitedCache(int maxEntries) {
        this.maxEntries = maxEntries;
    }

    public void setEntryListener(Function3<? super K, ? super V, ? super V, ?> listener) {
        this.entryListener = listener;
    }

    /**
     * The listener runs while the lock is held.
     */
    public synchronized V put(K key, V value) {
        // A replaced non-null value is reported as (key, old, new). A new key reports nothing.
        V previous = map.put(key, value);
        if (previous != null && entryListener != null) {
            entryListener.invoke(key, previous, value);
        }
        // Example: with maxEntries 2, a third new key drops the first key, reported as (key,
        // value, null). A maxEntries of 0 or less empties the map, including the entry just put.
        Iterator<Map.Entry<K, V>> eldest = map.entrySet().iterator();
        while (map.size() > maxEntries && eldest.hasNext()) {
            Map.Entry<K, V> entry = eldest.next();
            eldest.remove();
            if (entryListener != null) {
                entryListener.invoke(entry.getKey(), entry.getValue(), null);
            }
        }
        return previous;
    }
}
