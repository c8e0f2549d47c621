/*
 * Checks a SimpleObjectPool of capacity 2. On an empty pool, acquire gives null. Release accepts
 * instances until the pool is full and then returns false. Acquire hands instances back last in,
 * first out. Releasing an instance the pool already holds throws IllegalStateException.
 */
package app.pool

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class SimpleObjectPoolTest {

    @Test
    fun releasedInstancesAreReusedLastInFirstOut() {
        val pool = SimpleObjectPool<StringBuilder>(2)
        assertNull(pool.acquire())
        val a = StringBuilder("a")
        val b = StringBuilder("b")
        assertTrue(pool.release(a))
        assertTrue(pool.release(b))
        assertFalse("pool is full", pool.release(StringBuilder("c")))
        assertSame(b, pool.acquire())
        assertSame(a, pool.acquire())
        assertNull(pool.acquire())
        // size counts held instances, so it is zero once both are taken back.
        assertEquals(0, pool.size)
    }

    @Test(expected = IllegalStateException::class)
    fun releasingTheSameInstanceTwiceFails() {
        val pool = SimpleObjectPool<Any>(4)
        val a = Any()
        pool.release(a)
        pool.release(a)
    }
}
