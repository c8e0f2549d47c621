package app.health.model

/** One night's sleep in minutes: deep, light and awake, and their total. */
data class DailySleepSummary(
    val deepSleep: Int = 0,
    val lightSleep: Int = 0,
    val awake: Int = 0,
    val totalMinutes: Int = 0
)
