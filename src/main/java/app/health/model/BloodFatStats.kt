package app.health.model

/**
 * 血脂统计（时间范围内的最大/最小值），按查询列的顺序：总胆固醇、甘油三酯、高密度、低密度
 */
data class BloodFatStats(
    val maxValue: Float,
    val minValue: Float,
    val maxValue1: Float,
    val minValue1: Float,
    val maxValue2: Float,
    val minValue2: Float,
    val maxValue3: Float,
    val minValue3: Float
)
