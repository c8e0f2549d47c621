/*
 * Builds a list lazily inside one Any? slot. If the slot is null, the element is returned alone.
 * If it holds one value, a new ArrayList holding both is returned. If it holds an ArrayList, the
 * element is appended to that same list.
 */
package app.coroutines.internal

import java.util.ArrayList

internal inline fun Any?.plus(element: Any?): Any? {
    if (this == null) return element
    if (this is ArrayList<*>) {
        (this as ArrayList<Any?>).add(element)
        return this
    }
    val list = ArrayList<Any?>(4)
    list.add(this)
    list.add(element)
    return list
}
