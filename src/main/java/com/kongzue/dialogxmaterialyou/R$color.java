/*
 * Holds int resource ids for two background colors, one dark and one light.
 */
package com.kongzue.dialogxmaterialyou;

public final class R$color {
    public static int dialogxMaterialYouBkgDark = 2131034221;
    public static int dialogxMaterialYouBkgLight = 2131034222;
}
