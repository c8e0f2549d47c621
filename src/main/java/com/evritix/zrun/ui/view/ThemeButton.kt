package com.evritix.zrun.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.evritix.zrun.R

/**
 * The app's main action button: white text on the theme gradient. Screens change its background
 * themselves when they disable it (button_gray_bg).
 */
class ThemeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Set after the super constructor, so this replaces any background or text colour from XML or
     * the style.
     */
    init {
        setBackgroundResource(R.drawable.button_gradient_bg)
        setTextColor(context.getColor(R.color.white))
        isAllCaps = false
    }
}
