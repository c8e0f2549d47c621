/*
 * Ignores both arguments and always returns value, so ConstIntF(3) gives 3.
 */
package ui.home2

class ConstIntF(val value: Int) : Function2<Any, Int, Int> {
    override fun invoke(p1: Any, p2: Int): Int {
        return value
    }
}
