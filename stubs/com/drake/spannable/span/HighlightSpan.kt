// Stand-in for drake spannable (com.drake.spannable), which no registry serves: a clickable span painted in a colour (and typeface), without underline.
package com.drake.spannable.span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

class HighlightSpan @JvmOverloads constructor(
    @ColorInt private val color: Int?,
    private val typeface: Typeface? = null,
    private val onClick: ((View) -> Unit)? = null,
) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        if (color != null) ds.color = color
        if (typeface != null) ds.typeface = typeface
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        onClick?.invoke(widget)
    }
}
