package app.health.model;

/**
 * 设备页功能列表项：图标、标题（字符串资源）与背景/箭头图。
 */
public record FunctionItem(FunctionType type, int iconRes, int titleRes, int arrowRes) {
}
