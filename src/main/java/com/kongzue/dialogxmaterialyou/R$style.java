/*
 * Holds int style resource ids for a light compat theme and a night compat theme.
 */
package com.kongzue.dialogxmaterialyou;

public final class R$style {
    public static int DialogXCompatThemeLight = 2131886380;
    public static int DialogXCompatThemeNight = 2131886381;
}
