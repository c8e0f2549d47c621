/*
 * Treats any value other than CLOSED as a Segment, and isRemoved reports CLOSED.
 */
package app.coroutines.internal

internal inline fun Any.asSegment(): Segment<*> {
    check(this !== CLOSED) { "Does not contain segment" }
    return this as Segment<*>
}

internal inline val Any.isRemoved: Boolean get() = this === CLOSED
