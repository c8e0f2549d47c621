// Stand-in for drake spannable (com.drake.spannable), which no registry serves: a text colour span taking an int or a "#RRGGBB" string.
package com.drake.spannable.span

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

class ColorSpan(@ColorInt color: Int) : ForegroundColorSpan(color) {
    constructor(color: String) : this(Color.parseColor(color))
}
