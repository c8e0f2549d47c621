// Stand-in for BRV (com.drake.brv), which no registry serves: the direction of the divider lines a DefaultDecoration draws.
package com.drake.brv.annotation

enum class DividerOrientation {
    /** Horizontal lines between the rows of a vertical list. */
    HORIZONTAL,

    /** Vertical lines between the columns of a horizontal list. */
    VERTICAL,
}
