package app.coroutines.internal

/**
 * A node of a linked list of segments; a slot holding [CLOSED] instead of a segment marks the
 * list closed (see asSegment / isRemoved).
 */
internal abstract class Segment<S : Segment<S>>

/**
 * Matched by identity; the name only shows in toString.
 */
internal val CLOSED = Symbol("CLOSED")
