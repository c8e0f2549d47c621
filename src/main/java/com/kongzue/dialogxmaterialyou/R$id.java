/*
 * Lists int view id values for dialog layouts as public static fields. They cover background and
 * box containers, three select buttons, icon and image views, a menu list, a scroll view, a
 * spacer, and text views for title, tip, button, pop messages and input.
 */
package com.kongzue.dialogxmaterialyou;

public final class R$id {
    /**
     * These fields are static but not final, so they are not compile-time constants and cannot
     * serve as labels in switch cases.
     */
    public static int bkg = 2131230849;
    public static int box_bkg = 2131230860;
    public static int box_body = 2131230861;
    public static int box_button = 2131230862;
    public static int box_content = 2131230863;
    public static int box_custom = 2131230864;
    public static int box_list = 2131230867;
    public static int box_root = 2131230869;
    public static int btn_selectNegative = 2131230873;
    public static int btn_selectOther = 2131230874;
    public static int btn_selectPositive = 2131230875;
    public static int img_dialogx_pop_icon = 2131231106;
    public static int img_tab = 2131231108;
    public static int img_zoom_activity = 2131231109;
    public static int listMenu = 2131231153;
    public static int scrollView = 2131231352;
    public static int space_other_button = 2131231400;
    public static int txt_dialog_tip = 2131231528;
    public static int txt_dialog_title = 2131231529;
    public static int txt_dialogx_button = 2131231530;
    public static int txt_dialogx_pop_message = 2131231532;
    public static int txt_dialogx_pop_text = 2131231533;
    public static int txt_dialogx_pop_title = 2131231534;
    public static int txt_input = 2131231536;
}
