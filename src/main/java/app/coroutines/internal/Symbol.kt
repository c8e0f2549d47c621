package app.coroutines.internal

/**
 * A unique marker value, such as ThreadContextUtils.NO_THREAD_ELEMENTS or CLOSED; shown as <name>.
 */
internal class Symbol(@JvmField val symbol: String) {
    /**
     * For example, CLOSED prints as <CLOSED>.
     */
    override fun toString(): String = "<$symbol>"
}
