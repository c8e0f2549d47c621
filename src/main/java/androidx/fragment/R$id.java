/*
 * Holds three integer resource IDs used as view tag keys by fragment code.
 */
package androidx.fragment;

/**
 * The fields are static but not final, so other code can reassign them at runtime.
 */
public final class R$id {
    // 可见删除的Fragment视图标记
    public static int visible_removing_fragment_view_tag = 0x7f080345;
    // Fragment容器视图标记
    public static int fragment_container_view_tag = 0x7f080152;
    // 特殊效果控制器视图标记
    public static int special_effects_controller_view_tag = 0x7f0802aa;
}
