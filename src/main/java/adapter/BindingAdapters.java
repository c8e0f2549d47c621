package adapter;

import android.widget.TextView;

import java.util.Locale;

/**
 * The binding adapters the home cards' bindings call to write a model value into a TextView
 * (HomeUricAcidCardBindingImpl, HomeTempCardBinding, HomeBloodCardBindingImpl).
 */
public final class BindingAdapters {

    /**
     * No instances are created; every adapter is static and takes the target view first.
     */
    private BindingAdapters() {
    }

    public static void setIntText(TextView view, int value) {
        // Plain digits with no grouping separator: 12000 shows as "12000".
        view.setText(String.valueOf(value));
    }

    /** The temperature of the home card, in degrees with one decimal. */
    public static void setAlpha(TextView view, float value) {
        // The default locale picks the decimal separator, so 36.52 shows as "36.5" or "36,5".
        view.setText(String.format(Locale.getDefault(), "%.1f", value));
    }

    /** Total cholesterol in mmol/L, two decimals. */
    public static void setBloodFat(TextView view, float value) {
        // Rounds to two decimals: 5.126 shows as "5.13".
        view.setText(String.format(Locale.getDefault(), "%.2f", value));
    }

    /** Blood sugar in mmol/L, one decimal. */
    public static void setBloodSugar(TextView view, float value) {
        view.setText(String.format(Locale.getDefault(), "%.1f", value));
    }
}
