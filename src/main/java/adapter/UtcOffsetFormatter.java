package adapter;

import cc.j0_2;
import cc.r_2;

import java.util.Arrays;
import java.util.Locale;

public final class UtcOffsetFormatter extends f6.e_2 {
  @Override
  public String d(float f) {
    if (((int) (f % ((float) 21600))) != 0) {
      return "";
    }
    j0_2 companion = j0_2.a;
    String format = String.format(Locale.getDefault(), "", Arrays.copyOf(new Object[]{Integer.valueOf(((int) f) / 3600)}, 1));
    r_2.d(format, "format(...)");
    return format;
  }
}
