/*
 * Names int layout resource ids for six dialog forms, each with a light entry and a _dark twin:
 * bottom, fullscreen, plain dialog, pop menu, pop notification and pop tip. All twelve fields are
 * static and not final.
 */
package com.kongzue.dialogxmaterialyou;

public final class R$layout {
    public static int layout_dialogx_bottom_material_you = 2131427473;
    public static int layout_dialogx_bottom_material_you_dark = 2131427474;
    public static int layout_dialogx_fullscreen_material_you = 2131427479;
    public static int layout_dialogx_fullscreen_material_you_dark = 2131427480;
    public static int layout_dialogx_material_you = 2131427483;
    public static int layout_dialogx_material_you_dark = 2131427484;
    public static int layout_dialogx_popmenu_material_you = 2131427487;
    public static int layout_dialogx_popmenu_material_you_dark = 2131427488;
    public static int layout_dialogx_popnotification_material_you = 2131427491;
    public static int layout_dialogx_popnotification_material_you_dark = 2131427492;
    public static int layout_dialogx_poptip_material_you = 2131427495;
    public static int layout_dialogx_poptip_material_you_dark = 2131427496;
}
