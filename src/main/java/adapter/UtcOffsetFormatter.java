/*
 * Chart axis formatter that labels only multiples of 21600 and formats the value divided by 3600.
 */
package adapter;

import com.github.mikephil.charting.formatter.ValueFormatter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;
import java.util.Locale;

public final class UtcOffsetFormatter extends ValueFormatter {
  @Override
  public String getFormattedValue(float f) {
    // The remainder is cast to int, so 43200 passes with argument 12, while 10000 returns an empty
    // label.
    if (((int) (f % ((float) 21600))) != 0) {
      return "";
    }
    StringCompanionObject companion = StringCompanionObject.INSTANCE;
    String format = String.format(Locale.getDefault(), "", Arrays.copyOf(new Object[]{Integer.valueOf(((int) f) / 3600)}, 1));
    Intrinsics.checkNotNullExpressionValue(format, "format(...)");
    return format;
  }
}
