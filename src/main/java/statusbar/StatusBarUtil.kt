package statusbar

import android.app.Activity
import androidx.core.view.WindowCompat

/**
 * Changes only the colour of the status bar icons and text, not the bar's background.
 */
object StatusBarUtil {

    /** darkText: dark status bar icons and text, for a light screen top. */
    @JvmStatic
    fun setStatusBar(activity: Activity, darkText: Boolean) {
        val window = activity.window
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = darkText
    }
}
