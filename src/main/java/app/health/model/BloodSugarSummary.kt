package app.health.model

/**
 * 血糖统计（时间范围内的最大/最小值），无数据时为 null
 */
data class BloodSugarSummary(
    val maxBloodSugar: Float?,
    val minBloodSugar: Float?
)
