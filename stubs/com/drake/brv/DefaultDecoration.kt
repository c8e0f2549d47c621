// Stand-in for BRV (com.drake.brv), which no registry serves: an item decoration drawing a drawable or colour as the divider between rows.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotation.DividerOrientation
import kotlin.math.roundToInt

/**
 * Reserves the divider's thickness in getItemOffsets and paints it in onDraw at each child's edge,
 * shifted by the child's translation. It draws after every row except the last and, with
 * includeVisible, also before the first row and after the last. Unlike BRV's own class, which also
 * has a GRID orientation and separate start and end edge switches, this stub handles plain lists
 * only and treats each child as one row or column.
 */
class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    var orientation: DividerOrientation = DividerOrientation.HORIZONTAL

    /** Also draw a divider before the first row and after the last. */
    var includeVisible: Boolean = false

    private var divider: Drawable? = null
    private var size: Int = 1
    private var marginStart = 0
    private var marginEnd = 0
    private var types: Set<Int> = emptySet()

    fun setDrawable(@DrawableRes drawableRes: Int) {
        val d = ContextCompat.getDrawable(context, drawableRes)
            ?: throw IllegalArgumentException("No drawable $drawableRes")
        divider = d
        val intrinsic = if (orientation == DividerOrientation.HORIZONTAL) d.intrinsicHeight else d.intrinsicWidth
        size = if (intrinsic > 0) intrinsic else 1
    }

    fun setColor(@ColorInt color: Int) {
        divider = ColorDrawable(color)
    }

    /** Insets of the divider from the start and end edges of the row, in dp when [dp] (else px). */
    @JvmOverloads
    fun setMargin(start: Int = 0, end: Int = 0, dp: Boolean = true) {
        val scale = if (dp) context.resources.displayMetrics.density else 1f
        marginStart = (start * scale).roundToInt()
        marginEnd = (end * scale).roundToInt()
    }

    /** Draw dividers only after rows of these view types (layout ids); all rows when none. */
    fun addType(@LayoutRes vararg typeArray: Int) {
        types = types + typeArray.toSet()
    }

    private fun applies(parent: RecyclerView, view: View): Boolean {
        if (types.isEmpty()) return true
        val holder = parent.getChildViewHolder(view) ?: return false
        return holder.itemViewType in types
    }

    private fun isLast(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        return position == count - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null || !applies(parent, view)) return
        val position = parent.getChildAdapterPosition(view)
        val last = isLast(parent, view)
        val after = if (!last || includeVisible) size else 0
        val before = if (position == 0 && includeVisible) size else 0
        if (orientation == DividerOrientation.HORIZONTAL) outRect.set(0, before, 0, after)
        else outRect.set(before, 0, after, 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!applies(parent, child)) continue
            val position = parent.getChildAdapterPosition(child)
            val last = isLast(parent, child)
            if (orientation == DividerOrientation.HORIZONTAL) {
                val left = child.left + marginStart
                val right = child.right - marginEnd
                if (!last || includeVisible) {
                    val top = child.bottom + child.translationY.roundToInt()
                    d.setBounds(left, top, right, top + size); d.draw(canvas)
                }
                if (position == 0 && includeVisible) {
                    val bottom = child.top + child.translationY.roundToInt()
                    d.setBounds(left, bottom - size, right, bottom); d.draw(canvas)
                }
            } else {
                val top = child.top + marginStart
                val bottom = child.bottom - marginEnd
                if (!last || includeVisible) {
                    val left = child.right + child.translationX.roundToInt()
                    d.setBounds(left, top, left + size, bottom); d.draw(canvas)
                }
                if (position == 0 && includeVisible) {
                    val right = child.left + child.translationX.roundToInt()
                    d.setBounds(right - size, top, right, bottom); d.draw(canvas)
                }
            }
        }
    }
}
