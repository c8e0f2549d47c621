/*
 * Maps drawable names to int resource ids through public static fields. Every entry comes in a
 * pair: a light or unsuffixed name and its night counterpart. The pairs cover buttons, pressed
 * buttons for low API levels, dialog and bottom backgrounds, forward buttons, tap states, pop
 * menus, pop notifications and pop tips.
 */
package com.kongzue.dialogxmaterialyou;

public final class R$drawable {
    public static int button_dialogx_material_you_light = 2131165317;
    public static int button_dialogx_material_you_night = 2131165318;
    /**
     * The low_api pair names a pressed-button look kept apart from the standard button drawables
     * above.
     */
    public static int rect_dialogx_low_api_material_you_button_press = 2131165458;
    public static int rect_dialogx_low_api_material_you_button_press_night = 2131165459;
    public static int rect_dialogx_material_you_bkg_light = 2131165475;
    public static int rect_dialogx_material_you_bkg_night = 2131165476;
    public static int rect_dialogx_material_you_bottom_bkg_light = 2131165477;
    public static int rect_dialogx_material_you_bottom_bkg_night = 2131165478;
    public static int rect_dialogx_material_you_button_light_forword = 2131165479;
    public static int rect_dialogx_material_you_button_night_forword = 2131165480;
    public static int rect_dialogx_material_you_dialogtap = 2131165481;
    public static int rect_dialogx_material_you_dialogtap_night = 2131165482;
    public static int rect_dialogx_material_you_popmenu_bkg = 2131165483;
    public static int rect_dialogx_material_you_popmenu_bkg_night = 2131165484;
    public static int rect_dialogx_material_you_popnotification_bkg = 2131165485;
    public static int rect_dialogx_material_you_popnotification_bkg_night = 2131165486;
    public static int rect_dialogx_material_you_poptip_bkg = 2131165487;
    public static int rect_dialogx_material_you_poptip_bkg_night = 2131165488;
}
