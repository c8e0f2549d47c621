/*
 * Small helpers: a null-safe check for a leading digit, and dp or sp to pixel conversion using the
 * system display metrics.
 */
package adapter;

import android.content.res.Resources;
import android.util.TypedValue;

import kotlin.text.StringsKt;

public final class DisplayUtils {
    public static final boolean startsWithDigit(String str) {
        Character first;
        // Null or empty input gives false; Character.isDigit also accepts non-ASCII digits.
        if (str == null || (first = StringsKt.getOrNull(str, 0)) == null) {
            return false;
        }
        return Character.isDigit(first.charValue());
    }

    public static final float dpToPx(float f) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP; unit 2 below is COMPLEX_UNIT_SP.
        return TypedValue.applyDimension(1, f, Resources.getSystem().getDisplayMetrics());
    }

    public static final float spToPx(float f) {
        return TypedValue.applyDimension(2,f,Resources.getSystem().getDisplayMetrics());
    }
}
