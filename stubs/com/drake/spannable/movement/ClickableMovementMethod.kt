// Stand-in for drake spannable (com.drake.spannable), which no registry serves: a movement method that runs the ClickableSpan under a tap and leaves other touches alone.
package com.drake.spannable.movement

import android.text.Selection
import android.text.Spannable
import android.text.method.BaseMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

open class ClickableMovementMethod : BaseMovementMethod() {

    private var pressed: ClickableSpan? = null

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pressed = spanAt(widget, buffer, event)
                return pressed != null
            }
            MotionEvent.ACTION_UP -> {
                val span = pressed
                pressed = null
                if (span != null && span == spanAt(widget, buffer, event)) {
                    span.onClick(widget)
                    Selection.removeSelection(buffer)
                    return true
                }
            }
            MotionEvent.ACTION_CANCEL -> pressed = null
        }
        return false
    }

    private fun spanAt(widget: TextView, buffer: Spannable, event: MotionEvent): ClickableSpan? {
        val layout = widget.layout ?: return null
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val line = layout.getLineForVertical(y)
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) return null
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        return buffer.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
    }

    companion object {
        private val shared by lazy { ClickableMovementMethod() }

        @JvmStatic
        fun getInstance(): ClickableMovementMethod = shared
    }
}
