package app.health.model

/**
 * 设备页表盘列表项：imageUrl 为空时显示 imageRes
 */
data class DialItemModel(
    val type: DialType,
    val imageRes: Int,
    var imageUrl: String = "",
    var isBound: Boolean = false,
    var isSelected: Boolean = false,
    var isCustomized: Boolean = false
)
