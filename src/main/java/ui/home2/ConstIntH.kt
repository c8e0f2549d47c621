/*
 * Ignores both arguments and always returns value, so ConstIntH(3) gives 3.
 */
package ui.home2

class ConstIntH(val value:Int): (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int {
        return value
    }

}
